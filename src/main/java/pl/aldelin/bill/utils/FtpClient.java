/*
 * Moves files to and from an FTP server on port 21 with Apache Commons Net, returning 1 on success
 * and 0 otherwise. Each public method builds its own FTPClient, then connects, logs in, uses
 * passive mode and transfers, and every method ends in disconnectQuietly from a finally block.
 * sendToFTP first opens an SSH session to Globals.serverSftpName, after swapping in the bundled
 * BouncyCastle provider, and closes that session in the same finally. Exceptions from the transfer
 * are logged through NLogger and turned into 0.
 */
package pl.aldelin.bill.utils;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Provider;
import java.security.Security;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;

import org.apache.commons.net.ftp.FTPClient;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import pl.aldelin.bill.data.Globals;

public class FtpClient {

    /**
     * Set to true by downloadBinaryFromFtp after any retrieve attempt, successful or not, and
     * never reset in this class.
     */
    boolean fileDownload = false;
    // to send any file to the server using FTP

    public int sendToFTP(String ip, String userName, String pass, InputStream is, String FileName,
                         String destDir) {
        // Relaxes StrictMode for the calling thread so the blocking socket calls below are not
        // rejected on the main thread; the relaxed policy stays in effect after the method
        // returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        SSHClient ssh = new SSHClient();

        // opens an SSH connection to the service server before the FTP upload
        try{

            // Runs before connect so the provider registered as "BC" during the handshake is the
            // bundled class.
            this.setupBouncyCastle();
            ssh.addHostKeyVerifier(new PromiscuousVerifier());
            ssh.connect(Globals.serverSftpName, 22);

            ssh.authPassword("serviceuser", "YOUR_SFTP_PASSWORD");
        }catch (IOException e){
            // An SSH failure is only printed, and the FTP upload below still goes ahead.
            e.printStackTrace();
        }

        FTPClient con = new FTPClient();
        try {

            // Connecting to the server.
            con.connect(ip, 21);


            // After a successful login the target path is "/AldelinBill/" + destDir + FileName
            // with no separator added, so destDir "in/" and FileName "a.txt" give
            // "/AldelinBill/in/a.txt".
            if (con.login(userName, pass)) {
                // using ftp.pasv command for ftp connection
                con.enterLocalPassiveMode();
                // for the required ftp file type setting
                con.setFileType(FTPClient.BINARY_FILE_TYPE);
                // storing file using ftp.
                boolean result = con.storeFile("/AldelinBill/" + destDir + FileName, is);
                // The caller's stream is closed here only on the logged-in path; when login fails
                // it is left open for the caller.
                is.close();


                if (result) {
                    Log.v("upload result", "succeeded");
                }
                con.logout();
                con.disconnect();
                // Because logout and disconnect already ran, disconnectQuietly in the finally
                // block finds the client disconnected and does nothing.
                return result ? 1 : 0;
            }
            return 0;
        } catch (Exception e) {
            NLogger.LogStack("", e);
        } finally {
            disconnectQuietly(con);
            try {
                ssh.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;

    }

    // to download file from server using FTP
    public int downloadFromFtp(String ip, String userName, String pass, String fileRemote, File fileLocal) {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        FTPClient con = new FTPClient();
        try {

            con.connect(ip, 21);


            // using ftp.pasv command for ftp connection
            con.enterLocalPassiveMode();
            // Passive mode was set before login and only affects later data connections; no file
            // type is set here, so the library's default ASCII type applies.
            if (con.login(userName, pass)) {

                // creates output stream for transfering file from server
                OutputStream outputStream1 = new BufferedOutputStream(
                        new FileOutputStream(fileLocal));

                // downloading file from the ftp server
                boolean success;
                try {
                    // The inner finally closes the local file even when retrieveFile throws,
                    // before the outer catch logs the error.
                    success = con.retrieveFile(fileRemote, outputStream1);
                } finally {
                    outputStream1.close();
                }

                if (success) {
                    return 1;
                } else {
                    return 0;
                }

            }
            else
                return 0;
        } catch (Exception e) {
            NLogger.LogStack("", e);
            e.printStackTrace();
        } finally {
            disconnectQuietly(con);
        }
        return 0;
    }


    // replaces a foreign "BC" provider with the bundled BouncyCastle one
    private void setupBouncyCastle() {
        // When no "BC" provider is registered at all, nothing is added; when one is registered but
        // has another class, it is removed and a new BouncyCastleProvider is inserted at position
        // 1, the highest priority.
        Provider bcProvider = Security.getProvider("BC");
        if (bcProvider == null) {
            return;
        }
        if (bcProvider.getClass().equals(BouncyCastleProvider.class)) {
            return;
        }
        Security.removeProvider("BC");
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Unlike downloadFromFtp, this sets UTF-8 control encoding and binary type and flushes before
     * closing; a failed login falls through to the final return 0.
     */
    public int downloadBinaryFromFtp(String ip, String userName, String pass, String fileRemote, File localFile) {
        FTPClient con = new FTPClient();
        try {
            // Set before connect so the encoding applies to every command, including non-ASCII
            // remote file names.
            con.setControlEncoding("UTF-8");

            con.connect(ip, 21);
            // using ftp.pasv command for ftp connection
            con.enterLocalPassiveMode();
            if (con.login(userName, pass)) {
                // for the required ftp file type setting
                con.setFileType(FTPClient.BINARY_FILE_TYPE);
                // creates output stream for transfering file from server
                OutputStream outputStream1 = new BufferedOutputStream(
                        new FileOutputStream(localFile));

                con.enterLocalPassiveMode();
                boolean success;
                try {
                    success = con.retrieveFile(fileRemote, outputStream1);

                    outputStream1.flush();
                } finally {
                    outputStream1.close();
                }

                // Set before success is checked, so it marks an attempt rather than a completed
                // download.
                fileDownload = true;

                if (success) {
                    return 1;
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            NLogger.LogStack("", e);
            e.printStackTrace();
        } finally {
            disconnectQuietly(con);
        }
        return 0;
    }

    /**
     * Disconnects only a connected client, so calling it after an explicit disconnect is harmless;
     * an IOException is just printed.
     */
    private void disconnectQuietly(FTPClient con) {
        if (con.isConnected()) {
            try {
                con.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}

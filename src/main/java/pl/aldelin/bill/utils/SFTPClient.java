/*
 * Uploads and downloads single files over SFTP to Globals.serverSftpName on port 22 with sshj,
 * returning 1 on success, 0 when the host does not answer a ping or the session is not connected,
 * and -1 on a caught exception. Each method relaxes StrictMode, checks reachability, swaps in the
 * bundled BouncyCastle provider, connects and authenticates by password, transfers, and ends with
 * disconnectQuietly.
 */
package pl.aldelin.bill.utils;

import android.os.StrictMode;

import java.io.IOException;
import java.security.Provider;
import java.security.Security;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import pl.aldelin.bill.data.Globals;

public class SFTPClient {

    // to send any file to the server using SFTP

    public int Upload(String fileSource, String fileDestination) {
        int result = 0;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // An unreachable host returns 0 before any SSH client work starts.
        if (!ActivityUtils.executePing(Globals.serverSftpName))
            return 0;

        SSHClient ssh = new SSHClient();


        try{
            this.setupBouncyCastle();
            ssh.addHostKeyVerifier(new PromiscuousVerifier());
            // Both timeouts are 10 seconds and apply only to uploads; Download keeps the library
            // defaults.
            ssh.setConnectTimeout(10000);
            ssh.setTimeout(10000);

            ssh.connect(Globals.serverSftpName, 22);

            ssh.authPassword("serviceuser", "YOUR_SFTP_PASSWORD");

            // An authentication failure throws instead of reaching this check, so it ends as -1
            // rather than 0.
            if(ssh.isConnected()){
                net.schmizz.sshj.sftp.SFTPClient sftpClient = ssh.newSFTPClient();
                sftpClient.put(fileSource, fileDestination);

                // Disconnecting here leaves disconnectQuietly in the finally block with nothing to
                // do.
                ssh.disconnect();

                result = 1;
            }
            else
                result = 0;
        }catch (Exception e){
            NLogger.LogStack("", e);
            // -1 separates an error from the 0 used for an unreachable or unconnected host.
            result = -1;
        }finally {
            disconnectQuietly(ssh);
        }

        return result;

    }

    // to download file from server using SFTP
    public int Download(String fileSource, String fileDestination) {

        int result = 0;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        SSHClient ssh = new SSHClient();

        try{
            // This return still runs the finally block, which finds the client unconnected and
            // skips it.
            if (!ActivityUtils.executePing(Globals.serverSftpName))
                return 0;

            this.setupBouncyCastle();
            ssh.addHostKeyVerifier(new PromiscuousVerifier());

            ssh.connect(Globals.serverSftpName, 22);

            ssh.authPassword("serviceuser", "YOUR_SFTP_PASSWORD");
            if(ssh.isConnected()) {

                net.schmizz.sshj.sftp.SFTPClient sftpClient = ssh.newSFTPClient();

                // Copies the remote path fileSource to the local path fileDestination.
                sftpClient.get(fileSource, fileDestination);

                result = 1;
            }
            else
                result = 0;

        }catch (IOException e){
            // Only IOException is caught here, so other exceptions propagate to the caller after
            // the finally block runs.
            NLogger.LogStack("", e);
            result = -1;
        }finally {
            disconnectQuietly(ssh);
        }

        return result;
    }


    // replaces a foreign "BC" provider with the bundled BouncyCastle one
    private void setupBouncyCastle() {
        // Works as in FtpClient: an absent provider is left absent, and one of another class is
        // replaced at top priority.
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
     * A failed disconnect is logged rather than thrown, so it never hides the transfer result.
     */
    private void disconnectQuietly(SSHClient ssh) {
        try {
            if (ssh.isConnected())
                ssh.disconnect();
        } catch (IOException e) {
            NLogger.LogStack("", e);
        }
    }

}

/*
 * Holds one connection to the EFT terminal, over TCP or over a named Android local socket, and
 * keeps it in static fields so every instance shares the same socket and streams. Connect reads
 * the saved settings and picks ConnectTcp or ConnectLocalSocket from the medium type. Each of
 * those opens a socket only when none is usable and starts a ReadFromEftThread. That thread reads
 * chunks through read and hands each one to a new ECREFTEventParser; on end of stream or an error
 * it calls Disconnect and then Connect. sendPacket calls Connect before each write, so a dropped
 * link is reopened on the next send.
 */
package pl.aldelin.bill.ecreft;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.StrictMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.utils.NLogger;

public class ECREFTClientSocket implements IECREFTConnected {

    protected final long readTimeout;
    protected final long charReadTimeout;

    /**
     * Static, like the streams and flag below, so a second instance reads from and writes to the
     * same connection as the first.
     */
    public static Socket tcpSocket = null;
    public static InputStream nis;
    public static OutputStream nos;
    public static boolean connected = false;
    /**
     * Set by the one-argument constructor and shared by all instances. If it is null, the switch
     * in Connect throws, and Connect catches that and returns false.
     */
    public static ConnectionMediumType connectionMediumType ;
    public static LocalSocket socket = null;
    /**
     * Disconnect clears this flag, and each reader thread sets it again when it starts. Because a
     * new reader sets it back to true, an old reader is stopped only by the readerThread check.
     */
    private boolean mRun = false;
    /**
     * Only the thread stored here keeps looping. Starting a new reader or calling Disconnect
     * replaces it, which ends the previous loop after its current read.
     */
    private static volatile Thread readerThread = null;
    String COM1 = "pl.aldelin.k17.ports.ext1";
    String COM2 = "pl.aldelin.k17.ports.ext2";

    public interface MessageCallback {
        public void callbackMessageReceiver(String message);
    }

    public enum ConnectionMediumType {RS,ETHERNET};

    public ECREFTClientSocket(ConnectionMediumType ConnMediumType) {
        this();
        connectionMediumType =ConnMediumType;
    }
    public ECREFTPacketCreate ecreftPacketCreate = new ECREFTPacketCreate();
    public ECREFTClientSocket() {
        readTimeout = 1000;
        charReadTimeout = 5000;
    }
    long start_time=System.currentTimeMillis();
    /**
     * Deadline for readFromPrinter, which resets it to the current time plus 5000 ms on each call.
     */
    long TIMEOUT=start_time+1000;

    public synchronized boolean ConnectTcp(String ip, int Port) {
        // permitAll lets the blocking connect run on any thread, including the main thread,
        // without StrictMode's network check throwing.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            // Only an absent, unconnected or closed socket is replaced. Repeated calls through
            // sendPacket therefore reuse an open link and start no second reader.
            if (tcpSocket == null || !tcpSocket.isConnected() || tcpSocket.isClosed()) {
                InetSocketAddress serverAddr = new InetSocketAddress(ip, Port);
                tcpSocket = new Socket();
                // The connect waits at most 2000 ms. The 1000 ms read timeout set below makes an
                // idle read return 0 through the general catch in read.
                tcpSocket.connect(serverAddr,2000);
                connected = true;
                tcpSocket.setReceiveBufferSize(320 * 1024);
                tcpSocket.setSendBufferSize(320 * 1024);
                tcpSocket.setSoTimeout(1000);
                nis = tcpSocket.getInputStream();
                nos = tcpSocket.getOutputStream();
                ReadFromEftThread rt = new ReadFromEftThread();
                readerThread = rt;
                rt.start();
            }
        } catch (IOException e) {
            try {
                if (tcpSocket != null)
                    tcpSocket.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        }
        return true;
    }
    public synchronized boolean ConnectLocalSocket(int comType) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            if (socket == null || !socket.isConnected()) {

                 socket = new LocalSocket();

                // A comType of 1 picks the first port name. Any other value, including the default
                // 0 that Connect passes when nothing is saved, picks the second.
                if (comType==1) {
                    socket.connect(new LocalSocketAddress(COM1));
                } else {
                    socket.connect(new LocalSocketAddress(COM2));
                }

                connected = true;
                socket.setReceiveBufferSize(320 * 1024);
                socket.setSendBufferSize(320 * 1024);
                socket.setSoTimeout(1000);
                nis = socket.getInputStream();
                nos = socket.getOutputStream();
                ReadFromEftThread rt = new ReadFromEftThread();
                readerThread = rt;
                rt.start();
            }
        } catch (IOException e) {
            try {
                if (socket != null)
                    socket.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        }
        return true;
    }
    @Override
    public synchronized boolean Connect() {
        try {
            // Settings are read from the "eft" preferences on every call. With EftActive false,
            // nothing is opened and the method still returns true.
            SharedPreferences pref = Globals.GlobalContext.getSharedPreferences("eft", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            boolean m_bEftActive = pref.getBoolean("EftActive", false);
            int m_iConnectionPort = pref.getInt("EftConnectionPort", 0);
            String m_sConnectionIp = pref.getString("EftConnectionIP", "");
            int m_iComId = pref.getInt("EftConnectionCom", 0);

            if (m_bEftActive == true) {
                // ETHERNET uses the saved IP and port, and RS uses the saved COM id. Any exception
                // here, such as a null medium type or a null context, yields false.
                switch (connectionMediumType) {
                    case ETHERNET:
                        return ConnectTcp(m_sConnectionIp, m_iConnectionPort);
                    case RS:
                        return ConnectLocalSocket(m_iComId);
                }
            }
            else return true;

        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Clearing mRun stops the reader loop after its current read of up to 1000 ms. Both the TCP
     * socket and the local socket are closed here.
     */
    @Override
    public boolean Disconnect() {
        mRun = false;
        readerThread = null;
        try {
            if (nis != null) {
                nis.close();
            }
            if (nos != null) {
                nos.close();
            }
            if (tcpSocket != null) {
                tcpSocket.close();
            }
            if (socket != null) {
                socket.close();
            }
            nis = null;
            nos = null;
            tcpSocket = null;
            socket = null;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean sendPacket(byte[] cmd) {
        try {
            // Connect reopens the link if needed; if it fails, the TCP socket is closed and false
            // is returned. The bytes are decoded as UTF-8 only for the log line.
            if(Connect()) {
                nos.write(cmd);
                String s = new String(cmd, StandardCharsets.UTF_8);
                nos.flush();
                NLogger.Log("To EFT -> " + s);
            }
            else
            {
                if(tcpSocket != null)
                    tcpSocket.close();
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Writes straight to the current stream without calling Connect, so a link must already be
     * open. Any failure, including having no stream yet, gives false.
     */
    public boolean sendPacketEFTTestRs(byte[] cmd) {
        try {
            nos.write(cmd);
            String s = new String(cmd, StandardCharsets.UTF_8);
            nos.flush();
            NLogger.Log("To EFT -> " + s);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Calls read until it returns bytes or 5000 ms pass. Each call can block for up to the 1000 ms
     * socket timeout, so the wait can run past the deadline by about that much. Returns a copy
     * trimmed to the bytes read, or null.
     */
    public byte[] readFromPrinter() {
        byte[] data = new byte[1024];
        TIMEOUT=System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < TIMEOUT) {
            int read_count = read(data, data.length);
            if (read_count > 0) {
                byte[] buf = new byte[read_count];
                System.arraycopy(data, 0, buf, 0, read_count);
                return buf;
            }
        }
        return null;
    }

    @Override
    public int read(byte[] data, int length) {
        int read;
        // With no stream, it first tries to connect, which also starts a reader thread.
        if (nis == null)
            Connect();
        try {
            read = nis.read(data, 0, length);
            // -1 means the peer closed the stream. The link is torn down here, and the -1 is still
            // returned so the reader thread reconnects.
            if (read == -1)
            {
                Disconnect();
            }
            return read;
        } catch (SocketException e) {
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void clearBeforeRead() {

    }

    class ReadFromEftThread extends Thread  {
        @Override
        public void run() {
            mRun = true;
            while(mRun && readerThread == this) {
                try {
                    byte[] data = new byte[1024];
                    int read_count = read(data, data.length);
                    // Each chunk of up to 1024 bytes is decoded as ISO-8859-2 and parsed as one
                    // packet string.
                    if (read_count > 0) {
                        byte[] buf = new byte[read_count];
                        System.arraycopy(data, 0, buf, 0, read_count);
                        String s = new String(buf, "ISO-8859-2");

                        ECREFTEventParser parse = new ECREFTEventParser();
                        parse.parseEFTEventPacket(s);

                        Thread.sleep(1);
                    } else if (read_count < 0 && readerThread == this) {
                        mRun=false;
                        Disconnect();
                        // Connect starts a fresh reader thread, which takes over readerThread, so
                        // this loop ends at its next check.
                        Connect();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mRun=false;
                    Disconnect();
                    Connect();
                }
            }
        }
    }
}

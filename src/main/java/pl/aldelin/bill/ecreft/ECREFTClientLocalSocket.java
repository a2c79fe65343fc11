/*
 * Client that talks to a payment terminal over an Android LocalSocket. The socket, its streams and
 * the port choice are static, so every instance shares one connection. Connect opens the socket on
 * the first call or after a drop and starts a reader thread. That thread splits incoming text into
 * STX...ETX frames and hands each frame to ECREFTEventParser. sendPacket connects on demand before
 * writing. read, readFromPrinter and clearBeforeRead poll the same input stream without blocking.
 */
package pl.aldelin.bill.ecreft;

import android.app.Application;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import pl.aldelin.bill.utils.NLogger;

public class ECREFTClientLocalSocket extends Application implements IECREFTConnected {

    public static LocalSocket socket = null;

    public static InputStream nis = null;
    public static OutputStream nos = null;

    public static boolean connected = false;
    /**
     * Static, so constructing an instance with a port number changes the port for all instances; 1
     * selects COM1 and any other value, including the default 0, selects COM2.
     */
    static int comType;
    private boolean mRun = false;
    public ECREFTPacketCreate ecreftPacketCreate = new ECREFTPacketCreate();
    String COM1 = "pl.aldelin.k17.ports.ext1";
    String COM2 = "pl.aldelin.k17.ports.ext2";

    long start_time = System.currentTimeMillis();
    /**
     * readFromPrinter overwrites this on every call, so this initial value matters only until the
     * first read.
     */
    long TIMEOUT = start_time + 1000;

    protected final long readTimeout = 1000;
    protected final long charReadTimeout = 5000;




    public ECREFTClientLocalSocket() {
    }

    public ECREFTClientLocalSocket(int com) {comType = com;}

    @Override
    public synchronized boolean Connect() {
        // Permitting everything on the calling thread lets the socket calls below run even from a
        // thread with a StrictMode policy, such as the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // An existing connected socket is reused and the method returns true without starting
        // another reader.
        if (socket == null || !socket.isConnected()) {

            try {
                socket = new LocalSocket();
                if (comType == 1) socket.connect(new LocalSocketAddress(COM1));
                else socket.connect(new LocalSocketAddress(COM2));
                connected = true;

                ECREFTClientLocalSocket.this.socket.setReceiveBufferSize(327680);
                ECREFTClientLocalSocket.this.socket.setSendBufferSize(327680);

                nis = ECREFTClientLocalSocket.this.socket.getInputStream();
                nos = ECREFTClientLocalSocket.this.socket.getOutputStream();

                // The thread is created after nis is assigned, so it captures this connection's
                // stream and stops once nis points elsewhere.
                ReadFromEftThread readFromEftThread = new ReadFromEftThread();
                readFromEftThread.start();

            } catch (IOException ioException) {
                try {
                    // The failed socket is closed but stays in the static field; isConnected is
                    // false for it, so the next call tries again.
                    if (socket != null) socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }
        return true;
    }


    @Override
    public boolean Disconnect() {
        boolean rc = true;
        try {
            if (nis != null) {
                nis.close();
            }

            if (nos != null) {
                nos.close();
            }

            if (socket != null) {
                socket.close();
            }
            // The fields are nulled only if every close succeeds; if one throws, they keep their
            // old values and false is returned.
            nis = null;
            nos = null;
            socket = null;
        } catch (Exception ex) {
            rc = false;
        }
        return rc;
    }

    @Override
    public boolean sendPacket(byte[] cmd) {
        try {
            if (Connect()) {
                nos.write(cmd);
                // The log decodes the bytes as UTF-8, while the reader thread decodes as
                // ISO-8859-2, so non-ASCII bytes may print differently in the two logs.
                String s = new String(cmd, StandardCharsets.UTF_8);
                Log.d("PEP -> ", s);
                NLogger.Log("To EFT -> " + s);
            }
            else {
                if (socket != null) socket.close();
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public byte[] readFromPrinter() {
        byte[] readBuf = new byte[1024];

        // Busy-polls for up to 2500 ms and returns a copy of the first non-empty chunk; for
        // example, 37 bytes read gives a 37-byte array, and nothing within the window gives null.
        for (TIMEOUT = System.currentTimeMillis() + 2500; (System.currentTimeMillis() < TIMEOUT); ) {
            int cnt = read(readBuf, readBuf.length);
            if (cnt > 0) {
                byte[] tmp = new byte[cnt];
                System.arraycopy(readBuf, 0, tmp, 0, cnt);

                return tmp;
            }
        }
        return null;
    }

    @Override
    public int read(byte[] data, int len) {
        int read_count = 0;
        if (nis == null) {
            Connect();
        }
        try {
            // Reads only what is already available, so the call never blocks; 0 means no data, and
            // any exception, including a stream that could not be opened, also gives 0.
            if (nis.available() > 0) read_count = nis.read(data, 0, len);
            return (read_count);
        } catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public void clearBeforeRead()
    {
        // drain input until no data has arrived for 50 ms
        byte[] readBuf = new byte[1024];
        for (long start_time = System.currentTimeMillis(); (System.currentTimeMillis() < (start_time + 50)); ) {
            int cnt = read(readBuf, readBuf.length);
            if (cnt > 0) {
                // Each non-empty read restarts the 50 ms window; chunks at 0 and 30 ms make the
                // call return at about 80 ms.
                start_time = System.currentTimeMillis();
            }
        }
    }


    class ReadFromEftThread extends Thread {
        private final InputStream mStream = nis;

        @Override
        public void run() {
            // The loop ends once the stream it was started with is closed by Disconnect or
            // replaced by a new connection.
            mRun = true;
            // Kept across reads, so a frame split over two chunks is joined before it is parsed.
            StringBuilder s1 = new StringBuilder();

            while (mRun && nis == mStream) {
                try {
                    byte[] readBuf = new byte[1024];
                    int cnt = mStream.available() > 0 ? mStream.read(readBuf, 0, readBuf.length) : 0;
                    if (cnt > 0) {
                        byte[] tmp = new byte[cnt];
                        System.arraycopy(readBuf, 0, tmp, 0, cnt);
                        // ISO-8859-2 maps every byte to exactly one char, so the STX and ETX byte
                        // values reach the checks below unchanged.
                        String message = new String(tmp, "ISO-8859-2");

                        // split incoming data into STX...ETX frames and pass each to the parser
                        ECREFTEventParser ecreftEventParser = new ECREFTEventParser();
                        for (int i = 0; i < message.length(); i++) {
                            s1.append(message.charAt(i));
                            if (message.charAt(i) == 0x02) {
                                // Starting a new buffer at STX discards any bytes left over since
                                // the previous ETX.
                                s1 = new StringBuilder();
                                s1.append(message.charAt(i));
                            }
                            if (message.charAt(i) == 0x03) {
                                ecreftEventParser.parseEFTEventPacket(s1.toString());
                                // Skips the character right after ETX. For example, the chunk STX
                                // A B ETX X STX C sends "STX A B ETX" to the parser, drops X, and
                                // leaves "STX C" waiting for more data.
                                i++;
                            }
                        }

                    } else {
                        // A zero sleep gives no pause, so the loop busy-polls while no data is
                        // available.
                        Thread.sleep(0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public interface MessageCallback {
        void callbackMessageReceiver(String message);
    }

}

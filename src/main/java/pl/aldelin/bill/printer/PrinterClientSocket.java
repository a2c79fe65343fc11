/*
 * Keeps one process-wide link to the printer and exchanges raw bytes over it. The Globals app
 * flags pick a local socket, a TCP socket or a Bluetooth RFCOMM socket. The sockets and the
 * nis/nos streams are static, so every instance shares them. sendPacket and read call Connect
 * first, so a dropped link is rebuilt on the next use. Replies are read by polling available():
 * readFromPrinter returns the first chunk within 2.5 s, while readStream collects bytes until a
 * count or ESC '\' ends the packet.
 */
package pl.aldelin.bill.printer;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.types.DLEStatus;
import pl.aldelin.bill.printer.types.ENQStatus;
import pl.aldelin.bill.utils.NLogger;

public class PrinterClientSocket extends Application {

    public static LocalSocket socket = null;
    public static Socket socket2 = null;
    public static BluetoothSocket mBTSocket = null;
    static BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Streams of whichever socket is active. In the local-socket mode, read and Connect treat null
     * here as not connected and reconnect.
     */
    public static InputStream nis;
    public static OutputStream nos;
    public static final String SOCKET_NAME = "pl.aldelin.k17.ports.pc";
    public static boolean connected = false;
    /**
     * Interrupted by Disconnect and by sendPacket on a write error, and set to null when connectBT
     * finishes.
     */
    public static Thread connBT;
    public static Set<BluetoothDevice> pairedDevices;

    protected PacketCreatePrinter packetBuilderPrinter = new PacketCreatePrinter();
    String SERVER_IP = "127.0.0.1";
    int SERVER_PORT = 6001;

    long start_time = System.currentTimeMillis();
    long TIMEOUT = start_time + 1000;
    /**
     * Milliseconds readStream waits for the first byte (readTimeout), then after each further byte
     * (charReadTimeout).
     */
    protected final long readTimeout = 1000;
    protected final long charReadTimeout = 5000;

    public synchronized boolean Connect() {
        // Permits network calls on the calling thread, which may be the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Globals.GlobalContext must already be set. The Bluetooth choice is reloaded on every
        // call, so a changed setting applies at the next Connect.
        SharedPreferences pref = Globals.GlobalContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
        if (pref != null)
            Globals.BT = pref.getBoolean("ConnectBT", false);

        if (Globals.ONE_APP) {
            // The local socket is reused while both streams are set, otherwise it is replaced; the
            // streams are set only when it reports connected.
            if (socket == null || nis == null || nos == null) {
                try {
                    if (socket != null)
                        socket.close();
                    socket = new LocalSocket();
                    socket.connect(new LocalSocketAddress(SOCKET_NAME));
                    socket.setReceiveBufferSize(320 * 1024);
                    socket.setSendBufferSize(320 * 1024);
                    if (socket.isConnected()) {
                        nis = socket.getInputStream();
                        nos = socket.getOutputStream();
                    }

                } catch (IOException ex) {
                    return false;
                }catch (Exception ex) {
                    NLogger.LogStack("", ex);
                    return false;
                }
            }
        } else if (Globals.K29_APP || (Globals.TERMINAL_APP && !Globals.BT)) {
            // TCP branch, used by the K29 app and by the terminal app while Bluetooth is off. A
            // missing, unconnected or closed socket is replaced.
            if (socket2 == null || !socket2.isConnected() || socket2.isClosed()) {
                try {
                    if (!Globals.K29_APP) {
                        // The terminal app needs a stored PrinterIp and a non-zero PrinterPort;
                        // otherwise Connect returns false without touching the socket.
                        if (pref == null)
                            return false;

                        String ipPrinter = pref.getString("PrinterIp", null);
                        if (ipPrinter == null)
                            return false;

                        int portPrinter = pref.getInt("PrinterPort", 0);
                        if (portPrinter == 0)
                            return false;

                        boolean hotspot = pref.getBoolean("HOTSPOT", false);
                        // With HOTSPOT set and the access point off, turning it on is only
                        // requested; the empty listeners mean the connect below does not wait for
                        // it.
                        if (hotspot) {
                            APManager apManager = APManager.getApManager(this);
                            if (!apManager.isWifiApEnabled()) {
                                String ssid = pref.getString("PrinterWifiSsid", null);
                                String password = pref.getString("PrinterWifiPassword", null);
                                apManager.turnOnHotspot(ssid, password, this, new APManager.OnSuccessListener() {
                                    @Override
                                    public void onSuccess(String ssid, String password) {
                                    }
                                }, new APManager.OnFailureListener() {
                                    @Override
                                    public void onFailure(int failureCode, Exception e) {
                                    }
                                });
                            }
                        }
                        SERVER_IP = ipPrinter;
                        SERVER_PORT = portPrinter;
                    }
                    // The K29 app always targets the local service on port 6001, whatever the
                    // preferences hold.
                    if (Globals.K29_APP) {
                        SERVER_IP = "127.0.0.1";
                        SERVER_PORT = 6001;
                    }

                    InetSocketAddress serverAddr = new InetSocketAddress(SERVER_IP, SERVER_PORT);

                    socket2 = new Socket();
                    // Gives up after 1000 ms.
                    socket2.connect(serverAddr, 1000);
                    connected = true;

                    socket2.setReceiveBufferSize(320 * 1024);
                    socket2.setSendBufferSize(320 * 1024);

                    nis = socket2.getInputStream();
                    nos = socket2.getOutputStream();
                } catch (IOException ex) {
                    try {
                        if (socket2 != null)
                            socket2.close();
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    return false;
                }
            }
        }else if (Globals.TERMINAL_APP && Globals.BT) {
            // connectBT runs only when there is no connected Bluetooth socket, and its outcome
            // does not change the true returned below.
            if (mBTSocket == null || !mBTSocket.isConnected()) {
                connectBT();
            }
        }
        // Also reached when no app flag matches.
        return true;
    }

    public synchronized boolean Disconnect() {
        boolean rc = true;
        // With Bluetooth selected nothing is closed and true is returned, so the Bluetooth link
        // outlives Disconnect.
        if(!Globals.BT) {
            // If any close throws, the later closes and all resets to null are skipped and false
            // is returned.
            try {
                if (nis != null)
                    nis.close();
                if (nos != null)
                    nos.close();
                if (socket != null)
                    socket.close();
                if (socket2 != null)
                    socket2.close();
                if (mBTSocket != null)
                    mBTSocket.close();

                nis = null;
                nos = null;
                socket = null;
                socket2 = null;
                mBTSocket = null;
                if (connBT != null)
                    connBT.interrupt();
            } catch (Exception ex) {
                rc = false;
            }
        }
        return rc;
    }

    public synchronized boolean sendPacket(byte[] cmd) {
        try {
            if (Connect()) {
                // No flush follows the write.
                nos.write(cmd);
                return true;
            } else {
                // A failed Connect also closes the TCP socket, so the next call reconnects.
                if (socket2 != null)
                    socket2.close();
            }
        } catch (IOException ex) {
            // If a Bluetooth socket exists, the calling thread's interrupt flag is set and the
            // socket is closed, and the streams are left as they are. Only if that close fails
            // does the cleanup below run.
            if (mBTSocket != null) {
                try {
                    Thread.currentThread().interrupt();
                    mBTSocket.close();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    mBTSocket = null;
                }
            }
            // With both streams null, read and the local-socket branch of Connect build a new link
            // on their next call.
            if (nos != null) {
                try {
                    nos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                nos = null;
            }
            if (nis != null){
                try {
                    nis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                nis = null;
            }
            if (connBT != null) {
                connBT.interrupt();
                connBT = null;
            }
            mBTSocket = null;
        }catch (Exception e) {
            try {
                if (socket2 != null)
                    socket2.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Busy-polls read for up to 2.5 s and returns the first non-empty chunk, at most 1024 bytes,
     * trimmed to its length. Later bytes of the same reply stay in the stream. Returns null if
     * nothing arrives.
     */
    public synchronized byte[] readFromPrinter() {
        byte[] data = new byte[1024];
        int read_count;
        TIMEOUT = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < TIMEOUT) {
            read_count = read(data, data.length);
            if (read_count > 0) {
                byte[] buf = new byte[read_count];
                System.arraycopy(data, 0, buf, 0, read_count);
                NLogger.Log("Read from printer <- " + new String(buf));
                return buf;
            }
        }
        return null;
    }

    /**
     * Drains stale input so it is not taken as the reply to the next command. It stops once 50 ms
     * pass with nothing read, and each non-empty read restarts that window, so bytes arriving
     * every 30 ms keep it draining.
     */
    public synchronized void clearBeforeRead() {
        byte[] data = new byte[1024];
        int read_count;
        long wait = 50;

        long start_time = System.currentTimeMillis();

        while (System.currentTimeMillis() < start_time + wait) {
            read_count = read(data, data.length);
            if (read_count > 0) {
                start_time = System.currentTimeMillis();
            }
        }
    }

    /**
     * Reads byte by byte into buffer until len bytes are stored, the stream ends or a timeout
     * passes: readTimeout for the first byte, then charReadTimeout after the last stored byte. In
     * the terminal app it also stops once nis is null. Returns the count stored, or 0 on any
     * exception, even after bytes were read.
     */
    protected synchronized int readStream(byte[] buffer, int len, boolean escEnd) throws IOException {
        long lastAvaliableChange = 0;
        int readValue;
        int readCount = 0;
        boolean escFound = false;

        long startRead = System.currentTimeMillis();
        while (((lastAvaliableChange == 0 && System.currentTimeMillis() - startRead < readTimeout) ||
                (lastAvaliableChange != 0 && System.currentTimeMillis() - lastAvaliableChange < charReadTimeout))
                && (!Globals.TERMINAL_APP || nis != null)) {
            try {
                // Polling available() instead of blocking in read lets the timeouts be checked on
                // every pass.
                if (nis.available() <= 0)
                    continue;
                readValue = nis.read();
                if (readValue != -1) {
                    buffer[readCount++] = (byte) readValue;
                    // with escEnd the packet ends at ESC followed by '\'
                    if (escEnd) {
                        // escFound tells whether the previous byte was ESC, so only a '\'
                        // directly after ESC ends the packet.
                        if (escFound && readValue == '\\')
                            len = readCount;
                        escFound = readValue == 0x1b;
                    }
                    // Example: with len 1, the first byte makes the counts equal and the loop
                    // breaks. With escEnd, a '\' right after ESC sets len to the count, which ends
                    // the loop the same way.
                    if (readCount != len) {
                        lastAvaliableChange = System.currentTimeMillis();
                        continue;
                    }
                }
            } catch (Exception ex) {
                return 0;
            }
            break;
        }
        return readCount;
    }

    public synchronized byte[] readFromPrinter(boolean esc, boolean verifycrc) {
        byte[] data;

        // ESC mode reads up to 1024 bytes, ending at ESC '\'; otherwise a single byte is awaited.
        if (esc)
            data = new byte[1024];
        else
            data = new byte[1];


        int read_count;
        try {
            read_count = readStream(data, data.length, esc);
            if (read_count > 0) {
                byte[] buf = new byte[read_count];
                System.arraycopy(data, 0, buf, 0, read_count);
                NLogger.Log("Read from printer <- " + new String(buf));
                return buf;
            }
        } catch (Exception ex) {
            NLogger.LogStack("PrinterParser", ex);
        }
        return null;

    }

    /**
     * Never blocks: it reads only what available() reports, so 0 means no data yet. Any exception,
     * including nis still null after a failed Connect, also gives 0.
     */
    public synchronized int read(byte[] data, int length) {

        int read = 0;
        if (nis == null)
            Connect();
        try {
            if (nis.available() > 0)
                read = nis.read(data, 0, length);
        } catch (Exception e) {

        }

        return read;
    }

    /**
     * Sends DLE (0x10) and returns the decoded status. Returns null when update marks it incorrect
     * or anything throws, for example when getStatus gets no reply.
     */
    public DLEStatus DLE() {
        DLEStatus s = new DLEStatus();
        try {
            byte b = getStatus((byte) 0x10);
            s.update(b);
        } catch (Exception e) {
            s.isCorrect = false;
        }

        if (s.isCorrect) {
            return s;
        } else {
            return null;
        }
    }

    /**
     * Same exchange as DLE with ENQ (0x05), decoded by ENQStatus.
     */
    public ENQStatus ENQ() {
        ENQStatus s = new ENQStatus();
        try {
            byte b = getStatus((byte) 0x05);
            s.update(b);
        } catch (Exception e) {
            s.isCorrect = false;
        }

        if (s.isCorrect) {
            return s;
        } else {
            return null;
        }
    }

    /**
     * Clears stale input, sends the one command byte and returns the last byte of the first reply
     * chunk. With no reply buf is null, and the exception that follows is handled by DLE or ENQ.
     */
    public byte getStatus(byte c) {
        byte b[] = {c};
        clearBeforeRead();
        sendPacket(b);
        byte[] buf = readFromPrinter();

        if (buf.length > 0)
            return buf[buf.length - 1];

        return -1;

    }

    /**
     * Opens an RFCOMM link to a bonded device. On success it sets its streams as nis/nos and calls
     * ConnectSocket on a new FiscalPrinterProtocol.
     */
    public static void connectBT() {
        mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        // Check if a BT device could be found?
        if (mBTAdapter == null) {
            Log.e("BTManager: ", "No BT adapter avalible");
            return;
        }
        // Is the device on?
        if (mBTAdapter.isEnabled() == false) {
            // An adapter that is off is switched on and given 4 s to come up before the device
            // list is read.
            mBTAdapter.enable();
            Log.i("BTManager", "Turned on BT on device");
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        UUID BT_MODULE_UUID = UUID
                .fromString("00001101-0000-1000-8000-00805f9b34fb");
        pairedDevices = mBTAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            // Connect to the first paired device only
            Iterator<BluetoothDevice> iterator = pairedDevices.iterator();
            if (iterator.hasNext()) {
                // Set iteration order is not defined, so with several bonded devices any one of
                // them may be picked.
                BluetoothDevice mDevice = iterator.next();
                try {
                    mBTSocket = mDevice
                            .createInsecureRfcommSocketToServiceRecord(BT_MODULE_UUID);
                    // Discovery is stopped before the blocking connect, because an active scan
                    // slows connections.
                    mBTAdapter.cancelDiscovery();
                    mBTSocket.connect();
                    if (mBTSocket != null) {
                        if (mBTSocket.isConnected()) {
                            connected = true;
                            nis = mBTSocket.getInputStream();
                            nos = mBTSocket.getOutputStream();
                            FiscalPrinterProtocol fiscalPrinter = new FiscalPrinterProtocol();

                            fiscalPrinter.ConnectSocket();
                        }
                    }
                } catch (IOException e) {
                    // The streams and socket are closed and mBTSocket is cleared, so Connect tries
                    // again on its next call.
                    try {
                        if (nis != null)
                            nis.close();
                        if (nos != null)
                            nos.close();
                        if (mBTSocket != null)
                            mBTSocket.close();
                        mBTSocket = null;
                        if (e.getMessage().equals(
                                "read failed, socket might closed or timeout, read ret: -1")) {

                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }

            }
        }
        // Reached on every path except a missing adapter.
        connBT = null;
    }


}

package pl.aldelin.bill.printer;

import android.os.StrictMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;

import pl.aldelin.bill.printer.types.DLEStatus;
import pl.aldelin.bill.printer.types.ENQStatus;

public class PrinterClientTcp {

    private int read_timeout;

    protected Socket socket = null;
    protected InputStream nis;
    protected OutputStream nos;
    protected PacketCreatePrinter packetBuilderPrinter = new PacketCreatePrinter();
    String SERVER_IP = "127.0.0.1";
    int SERVER_PORT = 6001;

    long start_time = System.currentTimeMillis();
    /**
     * Set once at construction; until this time passes, readFromPrinter returns null without
     * reading.
     */
    long TIMEOUT = start_time + 2000;

    public boolean Connect() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        read_timeout = 5;
        // Only a missing socket is opened; an existing one is reused without checking whether it
        // is still connected.
        if (socket == null) {
            try {
                InetAddress serverAddr = InetAddress.getByName(SERVER_IP);

                socket = new Socket(serverAddr, SERVER_PORT);
                nis = socket.getInputStream();
                nos = socket.getOutputStream();
            } catch (IOException ex) {
                return false;
            }
        }
        return true;
    }

    public boolean Disconnect() {
        boolean rc = true;
        try {
            // If Connect never succeeded, the null fields make this throw, which is reported as
            // false.
            nis.close();
            nos.close();
            socket.close();
        } catch (IOException ex) {
            rc = false;
        } catch (Exception ex) {
            rc = false;
        }
        return rc;
    }

    public boolean sendPacket(byte[] cmd) {
        try {
            if (Connect()) {

                nos.write(cmd);
                nos.flush();
                // The socket stays open so the reply can be read; Disconnect closes it.
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns an exact-length copy of up to 10 KiB. A read error gives null and end of stream
     * gives an empty array.
     */
    public byte[] readFromPrinter() {
        byte[] data = new byte[10*1024];
        int read_count;
        if (System.currentTimeMillis() > TIMEOUT) {
            read_count = read(data, data.length);
            if (read_count < 0)
                return null;
            byte[] buf = new byte[read_count];
            System.arraycopy(data, 0, buf, 0, read_count);
            return buf;
        }
        else
            return null;
    }

    public int read(byte[] data, int length) {
        int read = 0;

        try {
            // Blocks until data arrives and fills at most the whole array. Returns 0 at end of
            // stream and -1 on exception.
            read = socket.getInputStream().read(data);
            if (read < 0)
                read = 0;
        } catch (Exception e) {
            read = -1;
        }

        return read;
    }

    /**
     * Returns null when the status is marked incorrect or the exchange throws.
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
     * Uses the first reply byte, and -1 for an empty reply. A failed send or a null reply throws,
     * and DLE and ENQ turn that into null.
     */
    public byte getStatus(byte c) {
        byte b[] = {c};
        if (!sendPacket(b))
            throw new IllegalStateException("Status command not sent");
        byte[] buf = readFromPrinter();

        if (buf.length > 0)
            return buf[0];

        return -1;

    }

    // take as input an byte array in the format of arrayList<byte>
    // and convert it to byte []

    public static byte[] toByteArray(ArrayList<Byte> in) {
        final int n = in.size();
        byte[] ret = new byte[n];
        for (int i = 0; i < n; i++) {
            ret[i] = in.get(i);
        }
        return ret;
    }

}

// Stand-in for the payment terminal device (ECR-EFT): a TCP server that reads the app's STX token FS code FS fields ETX LRC frames, answers as a terminal does and logs each frame.
package pl.aldelin.bill.stub;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Listens on 127.0.0.1 (port 6002 by default). A frame is STX, the token in hex, FS, a two-letter
 * code, FS-separated fields, ETX and one LRC byte (XOR of every byte after STX up to ETX). Every
 * request of the app gets ACK (a bad LRC gets NAK); T1 is then answered by T2 with the app's token;
 * S1 (start of a card transaction) by an I1 status, the printout in {@link #printout} if set (D2,
 * D6, D3) and S2 (end) carrying the S1 amount, or a refusal while {@link #refuse} is set. The
 * terminal's own frames go one per write, each after the app's answer to the one before.
 * Run alone: java pl.aldelin.bill.stub.TerminalStandIn [port]
 */
public class TerminalStandIn implements Closeable {

    public static final int DEFAULT_PORT = 6002;
    private static final int STX = 2, ETX = 3, ACK = 6, NAK = 0x15, FS = 0x1C;
    private static final Charset CHARSET = Charset.forName("ISO-8859-2");
    // the app's answers to the terminal's own frames, which get no ACK back
    private static final List<String> ANSWERS = Arrays.asList("D0", "D5", "D8", "T2", "T4", "K0", "A2");

    /** One frame received from the app ("ACK" for a bare ACK byte); fields are those after the code. */
    public static class Frame {
        public final String token, code;
        public final List<String> fields;
        public final boolean lrcOk;

        Frame(String token, String code, List<String> fields, boolean lrcOk) {
            this.token = token;
            this.code = code;
            this.fields = fields;
            this.lrcOk = lrcOk;
        }

        @Override
        public String toString() {
            return code.equals("ACK") ? "ACK" : token + " " + code + " " + fields + (lrcOk ? "" : " bad LRC");
        }
    }

    public final List<Frame> frames = Collections.synchronizedList(new ArrayList<>());
    /** Set: the next transactions are refused. */
    public volatile boolean refuse;
    /** Lines the terminal prints on the register's printer during a transaction (null: none). */
    public volatile String[] printout;

    private final ServerSocket server;
    private final List<OutputStream> sessions = Collections.synchronizedList(new ArrayList<>());
    private int token = 0x100;

    public TerminalStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "terminal-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        TerminalStandIn terminal = new TerminalStandIn(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Terminal stand-in on 127.0.0.1:" + terminal.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /** The frames received with this code, in order. */
    public List<Frame> received(String code) {
        List<Frame> list = new ArrayList<>();
        synchronized (frames) {
            for (Frame f : frames)
                if (f.code.equals(code)) list.add(f);
        }
        return list;
    }

    /** Prints the lines on the register's printer (D2 open, D6 text, D3 print) over the latest connection. */
    public boolean printout(String... lines) throws Exception {
        OutputStream out = sessions.get(sessions.size() - 1);
        StringBuilder text = new StringBuilder();
        for (String line : lines)
            text.append("L'").append(line).append('\'');
        return request(out, "D2", "D0") && request(out, "D6", "D0", text.toString()) && request(out, "D3", "D0", "0");
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                new Thread(() -> serve(socket), "terminal-stand-in-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        OutputStream out = null;
        try (Socket s = socket) {
            s.setTcpNoDelay(true);
            InputStream in = s.getInputStream();
            out = s.getOutputStream();
            sessions.add(out);
            ByteArrayOutputStream frame = null;
            int b;
            while ((b = in.read()) != -1) {
                if (frame == null) {
                    if (b == ACK)
                        add(new Frame("", "ACK", new ArrayList<>(), true));
                    else if (b == STX)
                        frame = new ByteArrayOutputStream();
                } else {
                    frame.write(b);
                    if (b == ETX) {
                        handle(out, frame.toByteArray(), in.read());
                        frame = null;
                    }
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            sessions.remove(out);
        }
    }

    private void add(Frame f) {
        System.out.println("TERMINAL <- " + f);
        synchronized (frames) {
            frames.add(f);
            frames.notifyAll();
        }
    }

    /** data: the bytes after STX up to ETX. */
    private void handle(OutputStream out, byte[] data, int lrc) throws IOException {
        List<String> fields = new ArrayList<>(Arrays.asList(new String(data, 0, data.length - 1, CHARSET).split(String.valueOf((char) FS), -1)));
        String token = fields.remove(0);
        String code = fields.isEmpty() ? "" : fields.remove(0);
        if (!fields.isEmpty() && fields.get(fields.size() - 1).isEmpty())
            fields.remove(fields.size() - 1);
        Frame f = new Frame(token, code, fields, lrc == lrc(data));
        add(f);
        if (!f.lrcOk) {
            write(out, new byte[]{NAK});
        } else if (!ANSWERS.contains(code)) {
            write(out, new byte[]{ACK});
            if (code.equals("T1"))
                write(out, frame(token, "T2", "170", "stand-in", "EFT", "00000001", ""));
            if (code.equals("S1"))
                new Thread(() -> transaction(out, f), "terminal-stand-in-transaction").start();
        }
    }

    /** S1 fields: type, register id, document, amount, ... The S2 carries the amount back. */
    private void transaction(OutputStream out, Frame s1) {
        try {
            boolean refused = refuse;
            String[] lines = printout;
            if (!request(out, "I1", null, "20", "Oczekiwanie na dane karty"))
                return;
            if (lines != null && !printout(lines))
                return;
            request(out, "S2", null, refused ? "1" : "0", s1.fields.get(0), s1.fields.get(1), s1.fields.get(2), "************1234",
                    s1.fields.get(3), "PLN", refused ? "" : "123456", refused ? "Odmowa autoryzacji" : "");
        } catch (Exception e) {
            System.out.println("TERMINAL transaction stopped: " + e);
        }
    }

    /** Sends a frame of the terminal's own and waits for the app's ACK and then its answer (if any). */
    private boolean request(OutputStream out, String code, String answer, String... fields) throws Exception {
        int mark = frames.size();
        String t;
        synchronized (this) {
            t = Integer.toHexString(token++).toUpperCase();
        }
        write(out, frame(t, code, fields));
        if (await("ACK", mark) == null)
            return false;
        if (answer == null)
            return true;
        Frame f = await(answer, mark);
        return f != null && f.token.equals(t);
    }

    private Frame await(String code, int from) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        synchronized (frames) {
            while (true) {
                for (int i = from; i < frames.size(); i++)
                    if (frames.get(i).code.equals(code)) return frames.get(i);
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                frames.wait(left);
            }
        }
    }

    /** One frame per write, apart from the one before, so that each arrives on its own. */
    private static synchronized void write(OutputStream out, byte[] bytes) throws IOException {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        out.write(bytes);
        out.flush();
    }

    static int lrc(byte[] data) {
        int lrc = 0;
        for (byte b : data)
            lrc ^= b;
        return lrc & 0xFF;
    }

    static byte[] frame(String token, String code, String... fields) {
        StringBuilder sb = new StringBuilder(token).append((char) FS).append(code).append((char) FS);
        for (String field : fields)
            sb.append(field).append((char) FS);
        byte[] data = (sb.append((char) ETX)).toString().getBytes(CHARSET);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(STX);
        out.write(data, 0, data.length);
        out.write(lrc(data));
        return out.toByteArray();
    }
}

// Stand-in for the fiscal printer device: a TCP server that reads the app's ESC P ... ESC \ frames, answers its queries from its own state and logs each command.
package pl.aldelin.bill.stub;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Listens on 127.0.0.1 (port 6001 by default). A frame is ESC 'P', the parameters separated by
 * ';', a two-character command code, text fields ended by CR or '/', two hex digits of checksum
 * (0xFF XOR every byte after ESC 'P') and ESC '\'. The raw bytes ENQ (5) and DLE (16) get one
 * status byte back; the queries #s, $i and #c get a frame back; every other command is carried
 * out on the state below in silence. Run alone: java pl.aldelin.bill.stub.PrinterStandIn [port]
 */
public class PrinterStandIn implements Closeable {

    public static final int DEFAULT_PORT = 6001;
    private static final int ESC = 27, ENQ = 5, DLE = 16;
    // Polish letters and their Mazovia code page bytes, as the app sends text
    private static final String POLISH = "ĄąĆćĘęŁłŃńÓóŚśŹźŻż";
    private static final int[] MAZOVIA = {143, 134, 149, 141, 144, 145, 156, 146, 165, 164, 163, 162, 152, 158, 160, 166, 161, 167};

    /** One command received: the parameters before the code, the code and the text fields after it. */
    public static class Command {
        public final String code;
        public final List<String> params;
        public final List<String> fields;

        Command(String code, List<String> params, List<String> fields) {
            this.code = code;
            this.params = params;
            this.fields = fields;
        }

        public int param(int i) {
            try {
                return Integer.parseInt(params.get(i));
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public String toString() {
            return code + " " + String.join(";", params) + " " + fields;
        }
    }

    public final List<Command> commands = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket server;

    private final String[] taxRates = {"23.00", "8.00", "5.00", "0.00", "100.00", "101.00", "101.00"};
    private final BigDecimal[] sale = new BigDecimal[7];
    private final BigDecimal[] receipt = new BigDecimal[7];
    private BigDecimal cash = BigDecimal.ZERO;
    private long clockOffset;
    private boolean fiscal, inTransaction, invoice, lastCmdOk = true, transactionOk = true;
    private int lastError, receiptsCount, dailyReports, printouts, invoices, taxChanges;
    private String taxId = "", fiscalStart = "", lastReport = "";
    /**
     * This unique number is fixed and goes into every #s and $i reply unchanged, whereas a real
     * fiscal printer reports the number of its own unit.
     */
    private final String uniqueNumber = "ABC12345678";

    public PrinterStandIn(int port) throws IOException {
        Arrays.fill(sale, BigDecimal.ZERO);
        Arrays.fill(receipt, BigDecimal.ZERO);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "printer-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        PrinterStandIn printer = new PrinterStandIn(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Printer stand-in on 127.0.0.1:" + printer.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /** The commands received with this code, in order. */
    public List<Command> received(String code) {
        List<Command> list = new ArrayList<>();
        synchronized (commands) {
            for (Command c : commands)
                if (c.code.equals(code)) list.add(c);
        }
        return list;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                new Thread(() -> serve(socket), "printer-stand-in-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setTcpNoDelay(true);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream frame = null;
            int b, prev = -1;
            while ((b = in.read()) != -1) {
                if (frame == null) {
                    if (b == ENQ || b == DLE)
                        out.write(status(b));
                    else if (prev == ESC && b == 'P')
                        frame = new ByteArrayOutputStream();
                } else if (prev == ESC && b == '\\') {
                    byte[] data = frame.toByteArray();
                    byte[] reply = handle(Arrays.copyOf(data, data.length - 1));
                    if (reply != null)
                        out.write(reply);
                    frame = null;
                } else {
                    frame.write(b);
                }
                prev = b;
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    private synchronized byte[] status(int query) {
        commands.add(new Command(query == ENQ ? "ENQ" : "DLE", new ArrayList<>(), new ArrayList<>()));
        System.out.println("PRINTER <- " + (query == ENQ ? "ENQ" : "DLE"));
        // In this stub the DLE answer is always the same byte, whatever has happened before,
        // whereas a real printer reports its actual online, paper and mechanism state.
        if (query == DLE)
            return new byte[]{0x74};   // online, paper, no mechanism error
        return new byte[]{(byte) (0x60 | (fiscal ? 8 : 0) | (lastCmdOk ? 4 : 0) | (inTransaction ? 2 : 0) | (transactionOk ? 1 : 0))};
    }

    static String checksum(byte[] data, int length) {
        int crc = 0xFF;
        for (int i = 0; i < length; i++)
            crc ^= data[i] & 0xFF;
        return String.format("%02X", crc);
    }

    private synchronized byte[] handle(byte[] data) {
        int n = data.length - 2;
        String text = decode(data, Math.max(n, 0));
        if (n < 0 || !checksum(data, n).equals(new String(data, n, 2, StandardCharsets.ISO_8859_1))) {
            System.out.println("PRINTER <- bad checksum: " + text);
            fail(2);
            return null;
        }
        int i = 0;
        while (i < n && (Character.isDigit(text.charAt(i)) || text.charAt(i) == ';'))
            i++;
        int end = Math.min(i + 2, n);
        Command c = new Command(text.substring(i, end), split(text.substring(0, i), ";"), split(text.substring(end), "[\r/]"));
        commands.add(c);
        System.out.println("PRINTER <- " + c.toString().replace("\r", "<CR>"));
        return execute(c);
    }

    private static List<String> split(String s, String separator) {
        List<String> list = new ArrayList<>(Arrays.asList(s.split(separator, -1)));
        if (list.get(list.size() - 1).isEmpty())
            list.remove(list.size() - 1);
        return list;
    }

    private static String decode(byte[] data, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int b = data[i] & 0xFF, k = 0;
            while (k < MAZOVIA.length && MAZOVIA[k] != b)
                k++;
            sb.append(k < MAZOVIA.length ? POLISH.charAt(k) : (char) b);
        }
        return sb.toString();
    }

    private byte[] execute(Command c) {
        switch (c.code) {
            case "#s":
                if (c.param(0) == 50)
                    return frame("50#X" + printouts + ";" + dailyReports + ";" + invoices + ";");
                return frame("2#X" + info());
            case "$i":
                return frame("10$I" + infoEx4());
            case "#c":
                return frame("1#C" + new SimpleDateFormat("yy;MM;dd;HH;mm;").format(clock().getTime()));
            case "$h":
                Arrays.fill(receipt, BigDecimal.ZERO);
                inTransaction = true;
                invoice = c.params.size() > 4;
                break;
            case "$l":
                if (!inTransaction)
                    return fail(21);
                int tax = c.fields.get(2).isEmpty() ? -1 : c.fields.get(2).charAt(0) - 'A';
                if (tax < 0 || tax > 6)
                    return fail(39);
                BigDecimal value = new BigDecimal(c.fields.get(4));
                if (c.param(1) == 1)
                    value = value.subtract(new BigDecimal(c.fields.get(5)));
                if (c.param(1) == 2)
                    value = value.multiply(BigDecimal.valueOf(100).subtract(new BigDecimal(c.fields.get(5)))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                receipt[tax] = receipt[tax].add(value);
                break;
            case "$y":
                if (!inTransaction)
                    return fail(29);
                closeReceipt(new BigDecimal(c.fields.get(3 + c.param(0))));
                break;
            case "$e":
                if (c.param(0) == 1 && inTransaction)
                    closeReceipt(new BigDecimal(c.fields.get(2)));
                inTransaction = false;
                break;
            case "#r":
                if (inTransaction)
                    return fail(82);
                Calendar date = clock();
                if (c.params.size() > 3)
                    date.set(2000 + c.param(1), c.param(2) - 1, c.param(3));
                lastReport = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
                Arrays.fill(sale, BigDecimal.ZERO);
        Arrays.fill(receipt, BigDecimal.ZERO);
                receiptsCount = 0;
                dailyReports++;
                printouts++;
                break;
            // A real fiscal printer prints these reports on paper; here the command only raises
            // the printout count that the #s reply with parameter 50 returns.
            case "#o":
            case "#t":
                printouts++;
                break;
            case "$p":
                for (int i = 0; i < 7; i++)
                    taxRates[i] = c.fields.get(2 + i);
                taxChanges++;
                break;
            case "$c":
                // A real printer sets its own clock; here the requested time is kept as an offset
                // from the host clock, which clock() adds back on each read, so the set time keeps
                // running from the moment of the command.
                Calendar set = Calendar.getInstance();
                set.set(2000 + c.param(0), c.param(1) - 1, c.param(2), c.param(3), c.param(4), c.param(5));
                clockOffset = set.getTimeInMillis() - System.currentTimeMillis();
                break;
            case "@f":
                fiscal = true;
                taxId = c.fields.get(0);
                fiscalStart = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(clock().getTime());
                break;
            case "$w":
                if (c.param(0) == 1 && c.param(1) == 200)
                    printouts++;
                break;
        }
        lastError = 0;
        lastCmdOk = true;
        return null;
    }

    private void closeReceipt(BigDecimal total) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal v : receipt)
            sum = sum.add(v);
        // a discount on the whole receipt is spread over the rates in proportion to their sums
        for (int i = 0; i < 7; i++)
            if (sum.signum() > 0)
                sale[i] = sale[i].add(receipt[i].multiply(total).divide(sum, 2, RoundingMode.HALF_UP));
        cash = cash.add(total);
        receiptsCount++;
        printouts++;
        if (invoice)
            invoices++;
        inTransaction = false;
        transactionOk = true;
    }

    private byte[] fail(int error) {
        lastError = error;
        lastCmdOk = false;
        transactionOk = false;
        return null;
    }

    private Calendar clock() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis() + clockOffset);
        return cal;
    }

    private String info() {
        String date = lastReport.isEmpty() ? new SimpleDateFormat("yy;MM;dd;").format(clock().getTime())
                : lastReport.substring(2).replace('-', ';') + ";";
        StringBuilder sb = new StringBuilder();
        sb.append(lastError).append(';').append(fiscal ? 1 : 0).append(';').append(inTransaction ? 1 : 0).append(';')
                .append(transactionOk ? 1 : 0).append(";0;0;").append(date);
        for (String rate : taxRates)
            sb.append(rate).append('/');
        sb.append(receiptsCount).append(';');
        for (BigDecimal v : sale)
            sb.append(v.setScale(2, RoundingMode.HALF_UP)).append('/');
        // the unique number runs into the checksum, which the app cuts off
        return sb.append(cash.setScale(2, RoundingMode.HALF_UP)).append('/').append(uniqueNumber).toString();
    }

    private String infoEx4() {
        int records = dailyReports + taxChanges;
        return "2048;32;" + (fiscal ? 1 : 0) + ";" + uniqueNumber + "\r" + taxId + "\r0;" + records + ";1830;" + dailyReports
                + ";200;0;30;" + taxChanges + ";10;0;" + fiscalStart + "\r\rPLN\r" + lastReport + "\r" + lastReport + "\r";
    }

    private static byte[] frame(String body) {
        byte[] data = body.getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ESC);
        out.write('P');
        out.write(data, 0, data.length);
        out.write(checksum(data, data.length).getBytes(StandardCharsets.ISO_8859_1), 0, 2);
        out.write(ESC);
        out.write('\\');
        return out.toByteArray();
    }
}

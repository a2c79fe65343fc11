// Stand-in for the company-data service (Globals.serverCustomerData): HTTP on 127.0.0.1 answering GET company?nip=... from the companies of its data file (companies.csv beside it).
package pl.aldelin.bill.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /company?nip=N answers, in the shape CustomerInfo reads, {"vatError":false,"gusError":false,
 * "data":{...}} with the data file's line whose nip is N (its header row names the fields), and for
 * any other N both errors with no data: not found. Port 0 picks a free port.
 * Run alone from the project root: java pl.aldelin.bill.stub.CustomerDataStandIn [port [file]]
 */
public class CustomerDataStandIn implements Closeable {

    public static final int DEFAULT_PORT = 8090;
    public static final File DEFAULT_DATA = new File("stubs/pl/aldelin/bill/stub/companies.csv");
    private static final String NOT_FOUND = "{\"vatError\":true,\"gusError\":true,\"vatErrorMessage\":\"Nie znaleziono podmiotu\","
            + "\"gusErrorMessage\":\"Nie znaleziono podmiotu\",\"data\":null}";

    private final Map<String, String> companies = new HashMap<>();   // NIP -> JSON object of its data
    private final HttpServer server;

    public CustomerDataStandIn(int port, File data) throws IOException {
        List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
        lines.removeIf(line -> line.startsWith("#") || line.trim().isEmpty());
        String[] fields = lines.get(0).split(";", -1);
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split(";", -1);
            StringBuilder json = new StringBuilder();
            for (int i = 0; i < fields.length; i++)
                json.append(i == 0 ? "{" : ",").append(quote(fields[i])).append(':').append(quote(values[i]));
            companies.put(values[0], json.append('}').toString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/company", exchange -> {
            String nip = "";
            String query = exchange.getRequestURI().getQuery();
            for (String param : query == null ? new String[0] : query.split("&"))
                if (param.startsWith("nip="))
                    nip = param.substring(4).trim();
            String company = companies.get(nip);
            System.out.println("COMPANY DATA <- nip=" + nip + (company == null ? " (not found)" : ""));
            byte[] body = (company == null ? NOT_FOUND : "{\"vatError\":false,\"gusError\":false,\"data\":" + company + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        CustomerDataStandIn standIn = new CustomerDataStandIn(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? new File(args[1]) : DEFAULT_DATA);
        System.out.println("Company-data stand-in on http://127.0.0.1:" + standIn.getPort() + "/company?nip=...");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}

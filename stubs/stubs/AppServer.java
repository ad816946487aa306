package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, not its code: on 127.0.0.1:PORT (the app's api_base_url) it
 * serves the config in app-data.json (beside this file; paths are from the project root) on
 * /first and /second as {"data": "<Base64 of the file>"}, which ApiConfig.decodeResponse
 * decodes, and answers /ip with the caller's address as "query" and the country code of the
 * setting stub.country (default DE) as "countryCode". It also listens on the 127.0.0.1 port of
 * each server link in the config, except DOWN_PORT, so that the VPN stand-in's connect to those
 * succeeds and to the one entry that names DOWN_PORT fails.
 */
public final class AppServer {
    public static final int PORT = 18480;
    public static final int DOWN_PORT = 18489;
    static final String DATA = "stubs/stubs/app-data.json";

    private final HttpServer http;
    private final List<ServerSocket> servers = new ArrayList<>();

    private AppServer() throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        String data = new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8);
        String envelope = "{\"data\":\"" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)) + "\"}";
        http = HttpServer.create(new InetSocketAddress(local, PORT), 0);
        http.createContext("/first", exchange -> answer(exchange, envelope));
        http.createContext("/second", exchange -> answer(exchange, envelope));
        http.createContext("/ip", exchange -> answer(exchange, "{\"query\":\""
                + exchange.getRemoteAddress().getAddress().getHostAddress()
                + "\",\"countryCode\":\"" + System.getProperty("stub.country", "DE") + "\"}"));
        Matcher link = Pattern.compile("@127\\.0\\.0\\.1:(\\d+)").matcher(data);
        while (link.find()) {
            int port = Integer.parseInt(link.group(1));
            if (port != DOWN_PORT) {
                ServerSocket server = new ServerSocket(port, 50, local);
                servers.add(server);
                Thread accept = new Thread(() -> {
                    while (!server.isClosed()) {
                        try (Socket socket = server.accept()) {
                            // a tunnel stand-in only needs the connect to succeed
                        } catch (IOException e) {
                            // closed by stop()
                        }
                    }
                }, "stub-server-" + port);
                accept.setDaemon(true);
                accept.start();
            }
        }
        http.start();
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static AppServer start() throws IOException {
        return new AppServer();
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket server : servers) {
            try {
                server.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stub server on http://127.0.0.1:" + PORT + "/ (first, second, ip)");
    }
}

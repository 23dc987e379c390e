/*
 * Stand-in for the app's own backend (stubs/, not part of the app): the Nornetor web services
 * (accounts, user data, traces, community, rides, POIs, reports, stations, itineraries, weather,
 * geocoding) cannot be had here, so this small HTTP server on localhost answers the paths and
 * payloads the app's Retrofit and Ktor clients use. What is posted is kept in memory and read back;
 * route computing, loops, geocoding and weather are plain stand-ins computed from the request.
 */
package fr.nornetor.stubs.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts and stops the stand-in backend. {@link #start(int)} binds localhost (0 picks a free port)
 * and returns the bound port; {@link #baseUrl()} is the URL the app's url resources point at.
 *
 * HTTP/1.1 is read here on a plain JDK ServerSocket rather than com.sun.net.httpserver: that server
 * refuses request targets a strict URI would not accept, and OkHttp sends the raw braces of the
 * app's "query={id,geo_point,...}" URLs as they are.
 */
public final class BackendServer {

    private static final int IDLE_TIMEOUT_MS = 120_000;

    private final BackendStore store = new BackendStore();
    private final Router router = new Router();
    private ServerSocket socket;
    private ExecutorService executor;

    public BackendServer() {
        AccountRoutes.register(router, store);
        UserRoutes.register(router, store);
        ItineraryRoutes.register(router, store);
        TraceRoutes.register(router, store);
        ContentRoutes.register(router, store);
        FavoriteRoutes.register(router, store);
        CommunityRoutes.register(router, store);
        MiscRoutes.register(router, store);
    }

    /** The in-memory data, so a run or a test can add what only the real backend would hold. */
    public BackendStore store() {
        return store;
    }

    public synchronized int start(int port) throws IOException {
        if (socket != null) {
            return port();
        }
        socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        ServerSocket listening = socket;
        ExecutorService serving = executor;
        serving.execute(() -> accept(listening, serving));
        return port();
    }

    public synchronized int port() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /**
     * Sends this JVM's plain-http requests (OkHttp, HttpURLConnection) to this server as their
     * proxy, whatever host and port their URL names, localhost included. The server answers by
     * path, so url resources such as "http://localhost/" or "http://api[ENV].localhost/" reach it
     * on whatever free port it was given. Call after start().
     */
    public void proxyPlainHttp() {
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            executor.shutdownNow();
            socket = null;
            executor = null;
        }
    }

    private void accept(ServerSocket listening, ExecutorService serving) {
        while (!listening.isClosed()) {
            try {
                Socket connection = listening.accept();
                serving.execute(() -> serve(connection));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    /** Answers the requests of one connection until the client closes it or asks to. */
    private void serve(Socket connection) {
        try (Socket open = connection) {
            open.setSoTimeout(IDLE_TIMEOUT_MS);
            InputStream in = new BufferedInputStream(open.getInputStream());
            OutputStream out = open.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null) return;
                if (requestLine.isEmpty()) continue;
                String[] parts = requestLine.split(" ");
                if (parts.length < 2) return;
                Map<String, List<String>> headers = new LinkedHashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.computeIfAbsent(line.substring(0, colon).trim(), k -> new ArrayList<>()).add(line.substring(colon + 1).trim());
                    }
                }
                if ("100-continue".equalsIgnoreCase(first(headers, "Expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = readBody(in, headers);
                boolean close = "close".equalsIgnoreCase(first(headers, "Connection"))
                        || (parts.length > 2 && parts[2].equals("HTTP/1.0") && !"keep-alive".equalsIgnoreCase(first(headers, "Connection")));
                Reply reply = handle(parts[0], parts[1], headers, body);
                write(out, parts[0], reply, close);
                if (close) return;
            }
        } catch (SocketException | java.net.SocketTimeoutException ended) {
            // client gone or idle
        } catch (IOException e) {
            // a broken request: the connection is dropped
        }
    }

    private Reply handle(String method, String target, Map<String, List<String>> headers, byte[] body) {
        try {
            Call call = new Call(method, target, headers, body);
            Reply reply = "GET".equals(call.method) ? store.photo(call.path) : null;
            return reply != null ? reply : router.dispatch(call);
        } catch (Reply.Failure failure) {
            return failure.reply;
        } catch (RuntimeException e) {
            return Reply.error(500, String.valueOf(e));
        }
    }

    private static void write(OutputStream out, String method, Reply reply, boolean close) throws IOException {
        byte[] body = reply.bytes != null ? reply.bytes
                : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        boolean noBody = reply.status == 204 || reply.status == 304 || "HEAD".equals(method);
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(' ').append(reason(reply.status)).append("\r\n");
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        if (!noBody && reply.contentType != null) head.append("Content-Type: ").append(reply.contentType).append("\r\n");
        if (reply.status != 204 && reply.status != 304) head.append("Content-Length: ").append(body.length).append("\r\n");
        head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!noBody) out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    private static String first(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) return entry.getValue().get(0);
        }
        return null;
    }

    /** One CRLF (or LF) ended line, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        if (b == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(first(headers, "Transfer-Encoding"))) {
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) break;
                int size = Integer.parseInt(sizeLine.split(";")[0].trim(), 16);
                if (size == 0) {
                    for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                        // trailers are not used
                    }
                    break;
                }
                body.write(in.readNBytes(size));
                readLine(in);
            }
        } else {
            String length = first(headers, "Content-Length");
            if (length != null) body.write(in.readNBytes(Integer.parseInt(length.trim())));
        }
        return body.toByteArray();
    }

    /**
     * Runs the stand-in on its own: the first argument is the port (none or 0: a free one); a
     * second one names a JSON file of rows to add first, keyed by table (see BackendStore.insertAll).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer();
        if (args.length > 1) {
            String rows = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[1])), StandardCharsets.UTF_8);
            System.out.println("rows added: " + backend.store().insertAll(rows));
        }
        backend.start(port);
        System.out.println("stand-in backend listening on " + backend.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}

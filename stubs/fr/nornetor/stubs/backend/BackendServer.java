/*
 * Stand-in for the app's own backend (stubs/, not part of the app): the Nornetor web services
 * (accounts, user data, traces, community, rides, POIs, reports, stations, itineraries, weather,
 * geocoding) cannot be had here, so this small HTTP server on localhost answers the paths and
 * payloads the app's Retrofit and Ktor clients use. What is posted is kept in memory and read back;
 * route computing, loops, geocoding and weather are plain stand-ins computed from the request.
 */
package fr.nornetor.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts and stops the stand-in backend. {@link #start(int)} binds localhost (0 picks a free port)
 * and returns the bound port; {@link #baseUrl()} is the URL the app's url resources point at.
 */
public final class BackendServer {

    private final BackendStore store = new BackendStore();
    private final Router router = new Router();
    private HttpServer server;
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
        if (server != null) {
            return port();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return port();
    }

    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI(),
                    exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            reply = router.dispatch(call);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (reply.body != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        boolean empty = body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** Runs the stand-in on its own: the first argument is the port (none or 0: a free one). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer();
        backend.start(port);
        System.out.println("stand-in backend listening on " + backend.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}

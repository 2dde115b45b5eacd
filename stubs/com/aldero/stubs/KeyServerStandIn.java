/*
 * Binds to the host and port of KEY_SERVER_URL and starts serving in the constructor, so stop
 * frees the port; each request body is read before the empty 403.
 */
package com.aldero.stubs;

import com.aldero.utils.ConfigUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Stand-in for the vendor's key server, which stands for a licence server: a small HTTP server on
 * this machine, at the KEY_SERVER_URL of domain.properties, that refuses every request with 403
 * and records what it was asked ("GET /key?app=…", "POST /auth text").
 */
public class KeyServerStandIn {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public KeyServerStandIn(Consumer<String> listener) throws IOException {
        URI address = URI.create(ConfigUtil.getDomainProperties().getProperty("KEY_SERVER_URL"));
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body);
            requests.add(request);
            listener.accept(request + " -> 403");
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
    }

    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }
}

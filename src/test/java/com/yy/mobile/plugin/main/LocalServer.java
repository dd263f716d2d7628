/*
 * Runs a small HTTP server on a free loopback port for the length of a test and points the app at
 * it through the HttpBase.PROPERTY system property. Each request's URI is appended to asked, then
 * answered from answers by matching the request path's ending against each key. A match gets a 200
 * with the mapped bytes and anything else gets a 404 with no body. close() clears the property and
 * stops the server, so the class is meant for try-with-resources. Tests can fill answers at any
 * time because the map is concurrent.
 */
package com.yy.mobile.plugin.main;

import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.http.HttpBase;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The app's servers for a test, on this machine and set as the HTTP base address while it runs:
 * answers each path that ends with one of its keys, and keeps what it was asked.
 */
public final class LocalServer implements AutoCloseable {
    public final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    public final List<String> asked = new CopyOnWriteArrayList<>();
    public final String base;
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = null;
            // Every entry is checked and a later match overwrites an earlier one, so when several
            // keys end the path, the one the map iterates last wins.
            for (Map.Entry<String, byte[]> e : answers.entrySet()) {
                if (exchange.getRequestURI().getPath().endsWith(e.getKey())) {
                    body = e.getValue();
                }
            }
            // A length of -1 means no body may follow, which fits the 404. An empty byte array
            // gives length 0, which this server treats as chunked output that ends when the
            // exchange closes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // The port the system picked can only be read back from the bound address, so base is
        // built after the server is created.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HttpBase.PROPERTY, base);
    }

    /** A PNG of one colour (0xRRGGBB). */
    public static byte[] png(int width, int height, int rgb) throws IOException {
        // TYPE_INT_RGB keeps only the low 24 bits of rgb, so any alpha byte passed in is dropped.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Override
    public void close() {
        // The property is cleared before the server stops, so later code does not go on using this
        // address.
        System.clearProperty(HttpBase.PROPERTY);
        server.stop(0);
    }
}

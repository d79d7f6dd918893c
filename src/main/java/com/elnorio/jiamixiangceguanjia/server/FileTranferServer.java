package com.elnorio.jiamixiangceguanjia.server;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 局域网传输：在端口上用HTTP提供一个文件夹，根路径列出文件链接，点击链接下载文件。
 */
public class FileTranferServer {

    public enum Status {
        RUNNING, STOPPED
    }

    private Context mContext;
    private int mPort;
    private File mDir;
    private HttpServer mServer;
    private volatile Status mStatus = Status.STOPPED;

    public void setContext(Context context) {
        mContext = context;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public void setDefaultPath(String path) {
        mDir = new File(path);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void start() {
        try {
            mServer = HttpServer.create(new InetSocketAddress(mPort), 0);
            mServer.createContext("/", this::handle);
            mServer.start();
            mStatus = Status.RUNNING;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
        mStatus = Status.STOPPED;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        if (name.isEmpty()) {
            sendList(exchange);
            return;
        }
        File file = new File(mDir, name);
        // 只提供该文件夹下的文件
        if (!mDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
            send(exchange, 403, "text/plain; charset=utf-8", "403 Forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!file.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + encode(file.getName()));
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream os = exchange.getResponseBody()) {
            Files.copy(file.toPath(), os);
        }
    }

    private void sendList(HttpExchange exchange) throws IOException {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(mDir.getName())).append("</title></head><body><ul>");
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    sb.append("<li><a href=\"/").append(encode(file.getName())).append("\">")
                            .append(escape(file.getName())).append("</a></li>");
                }
            }
        }
        sb.append("</ul></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String encode(String name) throws IOException {
        return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

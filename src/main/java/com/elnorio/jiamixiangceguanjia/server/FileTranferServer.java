/*
 * Serves one folder over HTTP on the local network with NanoHTTPD. The root path returns an HTML
 * page that links each file, and any other path downloads the file of that name from the folder.
 * Callers set the port and folder, then call start and stop; status becomes RUNNING only after the
 * listener starts. Names are percent-encoded in links and headers and HTML-escaped in page text.
 */
package com.elnorio.jiamixiangceguanjia.server;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * 局域网传输：在端口上用HTTP（NanoHTTPD）提供一个文件夹，根路径列出文件链接，点击链接下载文件。
 */
public class FileTranferServer {

    public enum Status {
        RUNNING, STOPPED
    }

    private Context mContext;
    private int mPort;
    private File mDir;
    private NanoHTTPD mServer;
    /**
     * Volatile, so a read from another thread sees the latest change made by start or stop.
     */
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

    /**
     * Needs setPort and setDefaultPath first. Each call builds a new server; if start throws, the
     * exception is printed and the status keeps its previous value.
     */
    public void start() {
        mServer = new NanoHTTPD(mPort) {
            @Override
            public Response serve(IHTTPSession session) {
                // Drops the leading slash, so "/" becomes the empty name for the listing and
                // "/a.jpg" becomes "a.jpg".
                return handle(session.getUri().substring(1));
            }
        };
        try {
            mServer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
            mStatus = Status.RUNNING;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works when nothing is running, in which case it only resets the status.
     */
    public void stop() {
        if (mServer != null) {
            mServer.stop();
            mServer = null;
        }
        mStatus = Status.STOPPED;
    }

    private Response handle(String name) {
        if (name.isEmpty()) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", list());
        }
        // Canonical paths resolve ".." and links, so the parent check below rejects names like
        // "../x" and "sub/x" with 403 before the file's existence is even checked.
        File file = new File(mDir, name);
        try {
            // 只提供该文件夹下的文件
            if (!mDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.FORBIDDEN, NanoHTTPD.MIME_PLAINTEXT, "403 Forbidden");
            }
            // Directories and missing names inside the folder get 404.
            if (!file.isFile()) {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "404 Not Found");
            }
            // Guessed from the file extension; when nothing matches, the generic binary type is
            // used.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            Response response = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, type == null ? "application/octet-stream" : type,
                    new FileInputStream(file), file.length());
            // attachment makes browsers download rather than display the file, and the filename*
            // form carries the UTF-8 percent-encoded name so that non-ASCII names keep their
            // characters.
            response.addHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encode(file.getName()));
            return response;
        } catch (IOException e) {
            // An IOException from resolving the canonical path or opening the file becomes a 500
            // that shows the exception text.
            return NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, e.toString());
        }
    }

    private String list() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(mDir.getName())).append("</title></head><body><ul>");
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list; subfolders are skipped.
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    sb.append("<li><a href=\"/").append(encode(file.getName())).append("\">")
                            .append(escape(file.getName())).append("</a></li>");
                }
            }
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String encode(String name) {
        try {
            // URLEncoder turns spaces into plus signs, and replacing them gives %20, so "my
            // photo.jpg" becomes "my%20photo.jpg" in links and headers. UTF-8 is always available,
            // so the catch only wraps the checked exception.
            return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String s) {
        // The ampersand is replaced first so the entities that the later replacements add are not
        // escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

package com.elnorio.jiamixiangceguanjia.account;

import com.elnorio.jiamixiangceguanjia.AppDriver;
import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;

/**
 * A local test server the app's http://api.example calls reach through the JVM proxy properties:
 * it records each request (path and JSON body) and answers with the envelope queued for the path.
 */
public class FakeApi {
    private static HttpServer sServer;
    public static final List<String[]> CALLS = new CopyOnWriteArrayList<>();
    private static final Map<String, Deque<String>> ANSWERS = new ConcurrentHashMap<>();

    /** Receives the app's string events, as the screens that subscribe to them do. */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String msg) {
            got.add(msg);
        }
    }

    /** Starts the server once per JVM and points the app's HTTP at it, with no answers queued. */
    public static void start() throws Exception {
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            sServer.createContext("/", ex -> {
                String path = ex.getRequestURI().getPath();
                CALLS.add(new String[]{path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
                Deque<String> q = ANSWERS.get(path);
                String out = q == null || q.isEmpty() ? fail("404", "no answer") : q.size() > 1 ? q.poll() : q.peek();
                byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            });
            sServer.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(sServer.getAddress().getPort()));
        CALLS.clear();
        AppDriver.freshProcess();
        ANSWERS.clear();
    }

    /** Queues answers for a path; the last one keeps being given. */
    public static void answer(String path, String... outs) {
        ANSWERS.computeIfAbsent(path, k -> new ArrayDeque<>()).addAll(List.of(outs));
    }

    public static String ok(String result) {
        return "{\"success\":true,\"errorCode\":null,\"errorMessage\":null,\"result\":" + result + "}";
    }

    public static String fail(String code, String msg) {
        return "{\"success\":false,\"errorCode\":\"" + code + "\",\"errorMessage\":\"" + msg + "\",\"result\":null}";
    }

    /** The body of the last request to the path, or null. */
    public static String body(String path) {
        String found = null;
        for (String[] c : CALLS) {
            if (c[0].equals(path)) {
                found = c[1];
            }
        }
        return found;
    }

    /** Taps a view past the debounce interval (screens ignore taps within 500 ms). */
    public static void click(Activity a, int id) throws InterruptedException {
        Thread.sleep(510);
        a.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Runs the main looper until the condition holds (the answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppDriver.idle();
        }
        AppDriver.idle();
    }
}

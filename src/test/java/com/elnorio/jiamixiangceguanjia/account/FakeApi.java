package com.elnorio.jiamixiangceguanjia.account;

import com.elnorio.jiamixiangceguanjia.AppDriver;
import android.app.Activity;

import com.lzy.okgo.OkGo;

import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.util.ReflectionHelpers;

/**
 * A local HTTPS test server for api.example that the app's https://api.example calls reach as their
 * tunnelling proxy: it records each request (path and JSON body) and answers with the envelope
 * queued for the path.
 */
public class FakeApi {
    private static MockWebServer sServer;
    private static HandshakeCertificates sTrust;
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

    /**
     * Starts the server once per JVM, with no answers queued, and has the app's HTTP client go
     * through it and trust its certificate for api.example.
     */
    public static void start() throws Exception {
        if (sServer == null) {
            HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("api.example").build();
            sTrust = new HandshakeCertificates.Builder().addTrustedCertificate(cert.certificate()).build();
            sServer = new MockWebServer();
            sServer.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
            sServer.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END); // after CONNECT
                }

                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if ("CONNECT".equals(request.getMethod())) {
                        return peek();
                    }
                    if (request.getHandshake() == null) {
                        return new MockResponse().setResponseCode(426); // plain HTTP is not served
                    }
                    String path = request.getPath();
                    CALLS.add(new String[]{path, request.getBody().readUtf8()});
                    Deque<String> q = ANSWERS.get(path);
                    return new MockResponse().setBody(q == null || q.isEmpty() ? fail("404", "no answer") : q.size() > 1 ? q.poll() : q.peek());
                }
            });
            sServer.start(InetAddress.getByName("127.0.0.1"), 0);
        }
        ReflectionHelpers.setField(OkGo.getInstance(), "mClient", OkGo.getInstance().getOkHttpClient().newBuilder()
                .proxy(sServer.toProxyAddress()).sslSocketFactory(sTrust.sslSocketFactory(), sTrust.trustManager()).build());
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

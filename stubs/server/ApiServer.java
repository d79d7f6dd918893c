// Stand-in for the app's server (https://api.example/...), which cannot be had: a small JDK-only
// HTTPS server that keeps its state in memory and answers the endpoints the app posts to, in the
// envelope the beans read (success, errorCode, errorMessage, result). It never makes an account
// VIP and never marks an order paid. Not part of the app's build.
//
// Start:  java stubs/server/ApiServer.java 8080
// It listens as the app's HTTPS proxy: each "CONNECT api.example:443" is tunnelled to the HTTPS
// server, which shows a certificate for api.example from target/api-server.p12 (made by keytool on
// the first start) and answers by the path. Point the app at it with
// -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=8080 -Djavax.net.ssl.trustStore=target/api-server.p12
// -Djavax.net.ssl.trustStorePassword=changeit (the app then trusts this certificate alone).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    /** 验证码有效期 */
    private static final long CODE_TTL_MS = 5 * 60 * 1000;
    /** 商品：id, 名称, 每月价格（应用把每个商品显示为月价） */
    private static final String[][] PRODUCTS = {
            {"vip_month", "月度会员", "12.9"},
            {"vip_month_auto", "连续包月会员", "9.9"},
            {"vip_month_family", "家庭月度会员", "19.9"},
    };

    private static final SecureRandom RANDOM = new SecureRandom();
    /** mobile -> {code, expiry} */
    private static final Map<String, String[]> CODES = new HashMap<>();
    private static final Map<String, Account> BY_MOBILE = new HashMap<>();
    private static final Map<String, Account> BY_TOKEN = new HashMap<>();
    /** orderId -> productId */
    private static final Map<String, String> ORDERS = new HashMap<>();
    private static final List<String[]> FEEDBACKS = new ArrayList<>();

    static class Account {
        String id;
        String token;
        String mobile;
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File store = new File("target/api-server.p12");
        char[] pass = "changeit".toCharArray();
        if (!store.exists()) {
            store.getAbsoluteFile().getParentFile().mkdirs();
            new ProcessBuilder("keytool", "-genkeypair", "-alias", "api.example", "-keyalg", "RSA", "-dname", "CN=api.example",
                    "-ext", "SAN=dns:api.example", "-validity", "365", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", "changeit").inheritIO().start().waitFor();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // 单线程执行，状态无需加锁
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer listening on 127.0.0.1:" + port);
        try (ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            while (true) {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
            }
        }
    }

    /** 代理隧道：读掉CONNECT请求头，之后双向转发到HTTPS服务 */
    private static void tunnel(Socket client, int httpsPort) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getByName("127.0.0.1"), httpsPort)) {
            InputStream in = c.getInputStream();
            for (int n = 0, b; n < 4 && (b = in.read()) != -1; ) {
                n = b == '\r' || b == '\n' ? n + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException ignored) {
                    // 对方已关闭
                }
            });
            up.start();
            target.getInputStream().transferTo(c.getOutputStream());
            up.join();
        } catch (IOException | InterruptedException e) {
            System.out.println("tunnel closed: " + e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        String out;
        try {
            out = answer(path, body);
        } catch (RuntimeException e) {
            out = fail("500", "服务器错误: " + e);
        }
        System.out.println(path + " " + body + " -> " + out);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String answer(String path, String body) {
        Account account = BY_TOKEN.get(field(body, "token"));
        switch (path) {
            case "/safe-photo/account/sendVerifyCode": {
                String mobile = field(body, "mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return fail("1001", "手机号格式有误");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
                System.out.println("[SMS] verify code for " + mobile + ": " + code);
                return ok("null");
            }
            case "/safe-photo/account/login": {
                String mobile = field(body, "mobile");
                String[] code = CODES.get(mobile);
                if (code == null || Long.parseLong(code[1]) < System.currentTimeMillis()) {
                    return fail("1002", "验证码已过期，请重新获取");
                }
                if (!code[0].equals(field(body, "verifyCode"))) {
                    return fail("1003", "验证码错误");
                }
                CODES.remove(mobile);
                Account a = BY_MOBILE.get(mobile);
                if (a == null) {
                    a = new Account();
                    a.id = newId("A");
                    a.token = newId("T");
                    a.mobile = mobile;
                    BY_MOBILE.put(mobile, a);
                    BY_TOKEN.put(a.token, a);
                }
                return ok("{\"accountId\":" + q(a.id) + ",\"token\":" + q(a.token) + "}");
            }
            case "/safe-photo/account/getAccountInfo":
                if (account == null) {
                    return fail("1004", "登录已失效，请重新登录");
                }
                return ok("{\"accountId\":" + q(account.id) + ",\"mobile\":" + q(account.mobile)
                        + ",\"nickName\":" + q("用户" + account.mobile.substring(7)) + ",\"headImg\":\"\""
                        + ",\"type\":\"NORMAL\",\"vipAccount\":false,\"vipExpireTime\":\"\",\"dataId\":" + q(account.id) + "}");
            case "/standard/account/getNewAccountId":
                if (account == null) {
                    return fail("9991", "登录已失效，请重新登录");
                }
                account.id = newId("A");
                return ok(q(account.id));
            case "/safe-photo/common/addFeedback": {
                String content = field(body, "content");
                if (content == null || content.isEmpty()) {
                    return fail("1005", "反馈内容不能为空");
                }
                FEEDBACKS.add(new String[]{content, field(body, "type"), account == null ? "" : account.id});
                System.out.println("[FEEDBACK #" + FEEDBACKS.size() + "] " + field(body, "type") + ": " + content);
                return ok("null");
            }
            case "/safe-photo/product/productList": {
                StringBuilder sb = new StringBuilder("[");
                for (String[] p : PRODUCTS) {
                    sb.append(sb.length() > 1 ? "," : "").append("{\"id\":").append(q(p[0]))
                            .append(",\"name\":").append(q(p[1])).append(",\"amount\":").append(p[2]).append("}");
                }
                return ok(sb.append("]").toString());
            }
            case "/safe-photo/order/create": {
                String productId = field(body, "productId");
                if (product(productId) == null) {
                    return fail("1006", "商品不存在");
                }
                String orderId = newId("O");
                ORDERS.put(orderId, productId);
                String nonce = newId("");
                long timestamp = System.currentTimeMillis() / 1000;
                String sign = Integer.toHexString((orderId + nonce + timestamp).hashCode()).toUpperCase();
                return ok("{\"orderId\":" + q(orderId) + ",\"partnerid\":\"1900000109\",\"prepayid\":" + q("wx" + orderId)
                        + ",\"noncestr\":" + q(nonce) + ",\"timestamp\":" + timestamp + ",\"package\":\"Sign=WXPay\",\"sign\":" + q(sign) + "}");
            }
            case "/safe-photo/order/queryPayOrder": {
                String orderId = field(body, "orderId");
                if (!ORDERS.containsKey(orderId)) {
                    return fail("1007", "订单不存在");
                }
                // 本服务从不收款：订单永远未支付
                return ok("{\"orderId\":" + q(orderId) + ",\"productId\":" + q(ORDERS.get(orderId))
                        + ",\"payStatus\":\"UNPAID\",\"paid\":false}");
            }
            default:
                return fail("404", "未知接口: " + path);
        }
    }

    private static String[] product(String id) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static String newId(String prefix) {
        return prefix + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    private static String ok(String result) {
        return "{\"success\":true,\"errorCode\":null,\"errorMessage\":null,\"result\":" + result + "}";
    }

    private static String fail(String code, String msg) {
        return "{\"success\":false,\"errorCode\":" + q(code) + ",\"errorMessage\":" + q(msg) + ",\"result\":null}";
    }

    /** JSON字符串 */
    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** 取请求JSON中的一个字段（字符串或数字），没有则null */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\w.]+))").matcher(json);
        if (!m.find()) {
            return null;
        }
        if (m.group(1) == null) {
            return "null".equals(m.group(2)) ? null : m.group(2);
        }
        Matcher e = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(m.group(1));
        StringBuilder sb = new StringBuilder();
        while (e.find()) {
            String g = e.group(1);
            String c = g.length() == 5 ? String.valueOf((char) Integer.parseInt(g.substring(1), 16))
                    : g.equals("n") ? "\n" : g.equals("t") ? "\t" : g.equals("r") ? "\r" : g;
            e.appendReplacement(sb, Matcher.quoteReplacement(c));
        }
        return e.appendTail(sb).toString();
    }
}

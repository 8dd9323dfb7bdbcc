package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own API server, which is not in the repo. It runs on this machine's
 * loopback (an ephemeral port) for the tests and the start command; point the app at it with
 * AppModel.baseUrl = url() (or the system property "a1986.api.url").
 * - Sign-in (token, login) is a plain stand-in that lets the code run: a token is issued for any
 *   app key, and a login is accepted with a token that was issued ("VF " prefix or not).
 * - Pay is a billing stand-in: every order is answered unpaid (HTTP 402) unless a test's own call
 *   to setPaid(true) changes that.
 * - Device, version, share record, forgotten password and phone record what they were sent and
 *   answer from it; one user account holds the phone and password.
 * Replies: {"code":1000,"data":...} on success, {"code":1001,"error":"<code>"} on an error; the
 * token, share and pay replies are bare objects that fail with an HTTP error status.
 */
public class ApiServer {
    private static final Gson GSON = new Gson();

    private HttpServer server;
    private boolean paid;
    private int issued;
    private final Set<String> tokens = new HashSet<>();
    private final Set<String> devices = new HashSet<>();
    private final Map<String, Object> account = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();

    public ApiServer() {
        account.put("user", "a1986");
        account.put("sex", "0");
        account.put("mobile_phone", "");
        account.put("user_pic", "");
    }

    public ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ApiServer.this.handle(exchange);
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing: only a test sets an order paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** What the endpoint (e.g. "sharerecord") was sent, one map of fields per call. */
    public synchronized List<Map<String, String>> records(String endpoint) {
        List<Map<String, String>> list = records.get(endpoint);
        return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(list);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> fields = form(exchange.getRequestBody());
        if (!records.containsKey(endpoint)) {
            records.put(endpoint, new ArrayList<Map<String, String>>());
        }
        records.get(endpoint).add(fields);
        Object reply;
        switch (endpoint) {
            case "gettokenid":
                if (fields.getOrDefault("packagename", "").isEmpty()) {
                    reply = 401;
                    break;
                }
                devices.add(fields.getOrDefault("devicesn", ""));
                reply = token();
                break;
            case "updatetokenid":
                reply = devices.contains(fields.getOrDefault("devicesn", "")) ? token() : 401;
                break;
            case "login":
                if (!tokens.contains(fields.getOrDefault("pass", "").replaceFirst("^VF ", ""))) {
                    reply = error("0X30D42");
                    break;
                }
                if (!fields.getOrDefault("thirdpartynick", "").isEmpty()) {
                    account.put("user", fields.getOrDefault("thirdpartynick", ""));
                    account.put("user_pic", fields.getOrDefault("thirdpartyheadurl", ""));
                }
                Map<String, Object> user = user();
                user.put("token", token().get("token"));
                reply = ok(user);
                break;
            case "forgetpass":
                if (account.get("mobile_phone").equals("") || !account.get("mobile_phone").equals(fields.getOrDefault("userphone", ""))) {
                    reply = error("0X30D49");
                    break;
                }
                account.put("password", fields.getOrDefault("newpwd", ""));
                reply = ok(Collections.singletonMap("userphone", fields.getOrDefault("userphone", "")));
                break;
            case "updateversion":
                reply = fields.getOrDefault("tryonsn", "").isEmpty() ? error("tryonsn") : ok(records(endpoint));
                break;
            case "uploaddeviceinfo":
                reply = fields.getOrDefault("cpuid", "").isEmpty() ? error("cpuid") : ok(fields);
                break;
            case "sharerecord":
                // A record names the platform the picture went to (1 and up).
                reply = fields.getOrDefault("uploadpic", "").equals("0") ? 400 : Collections.singletonMap("shares", records(endpoint).size());
                break;
            case "updateUserPhone":
                if (fields.getOrDefault("userphone", "").isEmpty()) {
                    reply = error("userphone");
                    break;
                }
                account.put("mobile_phone", fields.getOrDefault("userphone", ""));
                reply = ok(user());
                break;
            case "bindingPhone":
                if (!tokens.contains(fields.getOrDefault("thirdpartytoken", "").replaceFirst("^VF ", ""))) {
                    reply = error("0X30D49");
                    break;
                }
                account.put("mobile_phone", fields.getOrDefault("userphone", ""));
                reply = ok(Collections.singletonMap("userphone", fields.getOrDefault("userphone", "")));
                break;
            case "getWinXinData":
            case "getAlipayData":
                reply = paid ? Collections.singletonMap("order", records(endpoint).size()) : 402;
                break;
            default:
                reply = 404;
        }
        byte[] body = reply instanceof Integer ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply instanceof Integer ? (Integer) reply : 200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    private Map<String, Object> user() {
        Map<String, Object> user = new LinkedHashMap<>(account);
        user.remove("password");
        return user;
    }

    private Map<String, String> token() {
        String token = "token" + (++issued);
        tokens.add(token);
        return Collections.singletonMap("token", token);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1000);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> error(String code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1001);
        reply.put("error", code);
        return reply;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                fields.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return fields;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }
}

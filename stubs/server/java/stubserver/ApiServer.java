// Stand-in for the app's backend API (the real one can't be had): plain JDK HttpServer, state in memory, seeded from seed.json.
package stubserver;

import com.game.sdk.util.AuthCodeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import javax.crypto.Cipher;

/**
 * Adding endpoints: one class per area (see LaunchApi) with a static {@code register(ApiServer server)}
 * that calls {@code server.on(path, call -> ...)} per endpoint; add it to AREAS below. A path is the part
 * after "/api/index.php/v7/" or "/api2/" (both bases reach the same endpoint), or after "/" for pages of
 * the other hosts. A handler reads the request through {@link Call} (param, intParam, user/requireUser
 * from user_token, page for lists) and returns call.ok(data) or call.fail(code, msg) (or throws the
 * latter); the server answers in the request's style: encrypted (HttpParamsBuild's rsakey + data: data is
 * authcode({sign, responcedata}) with the request's authkey) or plain (createSignedParams' form fields,
 * MD5 sign checked here: {code, msg, data}). State: {@link #data} (the seed's JSON tree, changed in place;
 * {@link #list}, {@link #find}, {@link #nextId}), {@link #tokens}, {@link #smsCodes} (mobile -> last code
 * sent, for tests); {@link #reset} reloads the seed. "{host}" in an answer becomes this server's address;
 * "static/NAME" serves the resource static/NAME.
 * Standalone: main(port), class path = test classes + main classes + the test class path.
 */
public class ApiServer {
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final List<Consumer<ApiServer>> AREAS = List.of(LaunchApi::register, MainApi::register, GameDetailApi::register, GamesApi::register, AccountApi::register, TradeApi::register, MessageApi::register, ChatServer::register, GiftsApi::register, WalletApi::register, RebateApi::register, PointsApi::register, ShareApi::register, VideoApi::register);
    private static final String[] BASES = {"/api/index.php/v7/", "/api2/", "/"};
    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final PrivateKey privateKey;
    public JsonObject data;
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    public ApiServer(int port) throws Exception {
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(resource("rsa_private_key.txt"))));
        reset();
        AREAS.forEach(area -> area.accept(this));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on http://127.0.0.1:" + api.port() + " (app setting: -Dhuov7.host=127.0.0.1:" + api.port() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed: data reloaded, tokens and SMS codes dropped. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(resource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first item of list name whose field equals value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement item : list(name)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric field of list name. */
    public String nextId(String name, String field) {
        long max = 0;
        for (JsonElement item : list(name)) {
            max = Math.max(max, item.getAsJsonObject().get(field).getAsLong());
        }
        return String.valueOf(max + 1);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String uriPath = exchange.getRequestURI().getPath();
            String path = uriPath;
            for (String base : BASES) {
                if (uriPath.startsWith(base)) {
                    path = uriPath.substring(base.length());
                    break;
                }
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                byte[] file = path.startsWith("static/") ? resourceOrNull(path) : null;
                send(exchange, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            Call call = new Call(this, path, exchange, params);
            synchronized (this) {
                Reply reply;
                try {
                    call.open();
                    reply = handler.handle(call);
                } catch (Reply thrown) {
                    reply = thrown;
                }
                answer(call, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(Call call, Reply reply) throws Exception {
        if (reply.body != null) {
            send(call.exchange, 200, reply.contentType, host(reply.body).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code);
        body.addProperty("msg", reply.msg);
        JsonElement replyData = reply.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(reply.data);
        if (call.authkey == null || replyData.isJsonNull()) {
            body.add("data", replyData);
        } else {
            String responcedata = host(GSON.toJson(replyData));
            JsonObject signed = new JsonObject();
            signed.addProperty("sign", sign(responcedata));
            signed.addProperty("responcedata", responcedata);
            body.addProperty("data", AuthCodeUtil.authcodeEncode(GSON.toJson(signed), call.authkey));
        }
        send(call.exchange, 200, "application/json; charset=utf-8", host(GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
    }

    private String host(String text) {
        return text.replace("{host}", "http://127.0.0.1:" + port());
    }

    String sign(String text) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    String decryptKey(String rsakey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(rsakey)), StandardCharsets.UTF_8);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] resource(String name) throws IOException {
        byte[] bytes = resourceOrNull(name);
        if (bytes == null) {
            throw new IOException("missing resource " + name);
        }
        return bytes;
    }

    private static byte[] resourceOrNull(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}

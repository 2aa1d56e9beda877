// Stand-in API server: one request, its fields (form fields, plus the decrypted JSON of an encrypted request) and answer helpers.
package stubserver;

import com.game.sdk.util.AuthCodeUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

public class Call {
    public final ApiServer server;
    public final String path;
    public final HttpExchange exchange;
    final Map<String, String> params;
    /** The request's authkey when it came encrypted, else null. */
    String authkey;

    Call(ApiServer server, String path, HttpExchange exchange, Map<String, String> params) {
        this.server = server;
        this.path = path;
        this.exchange = exchange;
        this.params = params;
    }

    /** Decrypts an encrypted request into params, or checks a plain request's MD5 sign. */
    void open() throws Exception {
        if (params.containsKey("rsakey") && params.containsKey("data")) {
            JsonObject json;
            try {
                String key = server.decryptKey(params.remove("rsakey"));
                json = JsonParser.parseString(AuthCodeUtil.authcodeDecode(params.remove("data"), key)).getAsJsonObject();
                authkey = key;
            } catch (Exception e) {
                throw fail(1001, "数据解密失败");
            }
            for (Map.Entry<String, JsonElement> field : json.entrySet()) {
                JsonElement value = field.getValue();
                if (!value.isJsonNull()) {
                    params.putIfAbsent(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else if (params.containsKey("sign")) {
            String expected = ApiServer.md5(path + param("timestamp", "") + server.data.get("client_key").getAsString());
            if (!expected.equals(params.get("sign"))) {
                throw fail(400, "签名错误");
            }
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user whose user_token came with the request, or null. */
    public JsonObject user() {
        String userId = server.tokens.get(param("user_token", ""));
        return userId == null ? null : server.find("users", "id", userId);
    }

    /** The user of the request; without one the handler ends with 1002. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw fail(1002, "请先登录");
        }
        return user;
    }

    /** {"count": all, "list": [page]} of items, by the request's page (from 1) and offset (page size, 20). */
    public JsonObject page(JsonArray items) {
        int size = Math.max(1, intParam("offset", 20));
        int from = (Math.max(1, intParam("page", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", items.size());
        page.add("list", list);
        return page;
    }

    public Reply ok(Object data) {
        return new Reply(200, "请求成功", data);
    }

    public Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}

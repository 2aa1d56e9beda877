// Stand-in API server, game page area: a game's details, favourites, server-opening reminders, share data, download addresses, package files and installed games' updates.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GameDetailApi {
    /** Size of a generated package file. */
    static final int PACKAGE_SIZE = 256 * 1024;

    public static void register(ApiServer server) {
        server.on("game/detail", call -> {
            JsonObject game = server.find("games", "gameid", call.param("gameid", ""));
            if (game == null) {
                return call.fail(400, "游戏不存在");
            }
            JsonObject detail = game.deepCopy();
            JsonObject extra = details(server, game);
            for (Map.Entry<String, JsonElement> field : extra.entrySet()) {
                if (!field.getKey().equals("serlist")) {
                    detail.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            JsonObject user = call.user();
            String userId = user == null ? "" : user.get("id").getAsString();
            detail.addProperty("is_collect", has(server, "game_collects", userId, "gameid", game.get("gameid").getAsString()) ? 1 : 0);
            JsonArray servers = new JsonArray();
            for (JsonElement item : extra.getAsJsonArray("serlist")) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                copy.addProperty("is_remind", has(server, "server_reminds", userId, "serid", copy.get("id").getAsString()) ? "1" : "0");
                servers.add(copy);
            }
            detail.add("serlist", servers);
            if (servers.size() > 0) {
                detail.add("server_outer", servers.get(0));
            }
            return call.ok(detail);
        });
        server.on("user/collect/collect", call -> {
            String userId = call.requireUser().get("id").getAsString();
            String gameId = call.param("game_id", "");
            if (server.find("games", "gameid", gameId) == null) {
                return call.fail(400, "游戏不存在");
            }
            boolean add = call.intParam("do_type", 1) == 1;
            toggle(server, "game_collects", userId, "gameid", gameId, add);
            return new Reply(200, add ? "收藏成功" : "取消收藏成功", null);
        });
        server.on("user/kaifu/remind", call -> {
            String userId = call.requireUser().get("id").getAsString();
            String serverId = call.param("serid", "");
            if (!serverExists(server, serverId)) {
                return call.fail(400, "该服不存在");
            }
            boolean add = call.intParam("do_type", 1) == 1;
            toggle(server, "server_reminds", userId, "serid", serverId, add);
            JsonObject result = new JsonObject();
            result.addProperty("status", 1);
            result.addProperty("msg", add ? "提醒设置成功" : "已取消提醒");
            return call.ok(result);
        });
        server.on("game/down", call -> {
            JsonObject game = server.find("games", "gameid", call.param("gameid", ""));
            if (game == null) {
                return call.fail(400, "游戏不存在");
            }
            JsonObject extra = details(server, game);
            JsonArray list = new JsonArray();
            if (!extra.has("no_package")) {
                JsonObject down = new JsonObject();
                down.addProperty("type", "1");
                down.addProperty("name", "本地下载");
                down.addProperty("url", "{host}/down/apk?gameid=" + game.get("gameid").getAsString());
                list.add(down);
            }
            extra.addProperty("downcnt", extra.get("downcnt").getAsInt() + 1);
            JsonObject result = new JsonObject();
            result.addProperty("downcnt", extra.get("downcnt").getAsString());
            result.add("list", list);
            return call.ok(result);
        });
        server.on("down/apk", call -> {
            JsonObject game = server.find("games", "gameid", call.param("gameid", ""));
            if (game == null || details(server, game).has("no_package")) {
                return call.fail(404, "文件不存在");
            }
            if (server.data.has("package_delay_ms")) {
                Thread.sleep(server.data.get("package_delay_ms").getAsLong());
            }
            String content = packageContent(game.get("gameid").getAsString());
            int from = 0;
            String range = call.exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=\\d+-")) {
                from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), content.length());
                call.exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (content.length() - 1) + "/" + content.length());
            }
            JsonObject served = new JsonObject();
            served.addProperty("gameid", game.get("gameid").getAsString());
            served.addProperty("from", from);
            server.list("package_requests").add(served);
            return Reply.raw("application/vnd.android.package-archive", content.substring(from));
        });
        server.on("share/detail", call -> {
            // A game's share (togameid), an account's for sale (toaccountid) or, without either, the invitation to the app.
            JsonObject game = server.find("games", "gameid", call.param("togameid", ""));
            if (game == null && call.param("togameid") != null) {
                return call.fail(400, "游戏不存在");
            }
            JsonObject account = server.find("accounts", "id", call.param("toaccountid", ""));
            if (account == null && call.param("toaccountid") != null) {
                return call.fail(400, "账号不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("shareid", server.nextId("shares", "shareid"));
            if (account != null) {
                share.addProperty("title", account.get("title").getAsString());
                share.addProperty("sharetext", account.get("gamename").getAsString() + " " + account.get("server").getAsString() + " ¥" + account.get("price").getAsString());
                share.addProperty("url", "{host}/share/read?accountid=" + account.get("id").getAsString());
            } else {
                share.addProperty("title", game == null ? "邀请好友" : game.get("gamename").getAsString());
                share.addProperty("sharetext", game == null ? "一起来玩好游戏" : game.get("oneword").getAsString());
                share.addProperty("url", "{host}/share/read" + (game == null ? "" : "?gameid=" + game.get("gameid").getAsString()));
            }
            if (game == null && account == null) {
                ShareApi.addInvite(server, call, share);
            }
            server.list("shares").add(share);
            return call.ok(share);
        });
        server.on("game/ismyapp", call -> {
            Map<String, String> installed = new HashMap<>();
            for (JsonElement app : JsonParser.parseString(call.param("gamelist", "[]")).getAsJsonArray()) {
                JsonObject info = app.getAsJsonObject();
                installed.put(info.get("package").getAsString(), info.has("verid") && !info.get("verid").isJsonNull() ? info.get("verid").getAsString() : "");
            }
            boolean updates = "up".equals(call.param("unorup"));
            JsonArray games = new JsonArray();
            for (JsonElement item : server.list("games")) {
                JsonObject game = item.getAsJsonObject();
                String version = installed.get(game.get("packagename").getAsString());
                if (version != null && (!updates || !version.equals(details(server, game).get("version").getAsString()))) {
                    games.add(game);
                }
            }
            return call.ok(games);
        });
    }

    /** The generated package of a game: the same text each time, PACKAGE_SIZE bytes. */
    public static String packageContent(String gameId) {
        StringBuilder content = new StringBuilder(PACKAGE_SIZE);
        for (int i = 0; content.length() < PACKAGE_SIZE; i++) {
            content.append("game ").append(gameId).append(" block ").append(i).append('\n');
        }
        return content.substring(0, PACKAGE_SIZE);
    }

    private static JsonObject details(ApiServer server, JsonObject game) {
        JsonObject extra = server.find("game_details", "gameid", game.get("gameid").getAsString());
        if (extra == null) {
            extra = new JsonObject();
            extra.addProperty("gameid", game.get("gameid").getAsString());
            extra.addProperty("version", "1.0.0");
            extra.addProperty("downcnt", 0);
            extra.add("serlist", new JsonArray());
            server.list("game_details").add(extra);
        }
        return extra;
    }

    private static boolean serverExists(ApiServer server, String serverId) {
        for (JsonElement extra : server.list("game_details")) {
            for (JsonElement item : extra.getAsJsonObject().getAsJsonArray("serlist")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(serverId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean has(ApiServer server, String list, String userId, String field, String value) {
        for (JsonElement item : server.list(list)) {
            JsonObject mark = item.getAsJsonObject();
            if (mark.get("userid").getAsString().equals(userId) && mark.get(field).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void toggle(ApiServer server, String list, String userId, String field, String value, boolean add) {
        if (add) {
            if (!has(server, list, userId, field, value)) {
                JsonObject mark = new JsonObject();
                mark.addProperty("userid", userId);
                mark.addProperty(field, value);
                server.list(list).add(mark);
            }
            return;
        }
        for (Iterator<JsonElement> it = server.list(list).iterator(); it.hasNext(); ) {
            JsonObject mark = it.next().getAsJsonObject();
            if (mark.get("userid").getAsString().equals(userId) && mark.get(field).getAsString().equals(value)) {
                it.remove();
            }
        }
    }
}

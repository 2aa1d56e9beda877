// Stand-in API server, finding-games area: topics, played games, a game's own activities and the game-list filters (new, hot, server openings, tests, category).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GamesApi {

    public static void register(ApiServer server) {
        // Topics are the home feed's topic blocks.
        server.on("project/list", call -> {
            JsonArray topics = new JsonArray();
            for (JsonElement item : server.data.getAsJsonObject("home").getAsJsonArray("topics")) {
                JsonObject topic = new JsonObject();
                for (String field : new String[]{"id", "title", "description", "publishtime", "image"}) {
                    topic.add(field, item.getAsJsonObject().get(field));
                }
                topics.add(topic);
            }
            return call.ok(call.page(topics));
        });
        server.on("project/read", call -> {
            for (JsonElement item : server.data.getAsJsonObject("home").getAsJsonArray("topics")) {
                JsonObject topic = item.getAsJsonObject();
                if (topic.get("id").getAsString().equals(call.param("id", ""))) {
                    JsonArray games = new JsonArray();
                    for (JsonElement gameid : topic.getAsJsonArray("games")) {
                        games.add(server.find("games", "gameid", gameid.getAsString()));
                    }
                    return call.ok(call.page(games));
                }
            }
            return call.fail(404, "专题不存在");
        });
        server.on("user/game/playlist", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray games = new JsonArray();
            for (JsonElement item : server.list("played_games")) {
                JsonObject played = item.getAsJsonObject();
                JsonObject game = server.find("games", "gameid", played.get("gameid").getAsString());
                if (played.get("user_id").getAsString().equals(userId) && game != null) {
                    JsonObject row = game.deepCopy();
                    // "2" is on line; a stopped game is shown greyed out.
                    row.addProperty("statusOnLine", "1".equals(game.get("is_stopgame").getAsString()) ? "1" : "2");
                    games.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", games);
            return call.ok(data);
        });
        server.on("activity/list", call -> {
            String gameid = call.param("gameid", "");
            if (server.find("games", "gameid", gameid) == null) {
                return call.fail(400, "游戏不存在");
            }
            JsonArray activities = new JsonArray();
            for (JsonElement item : server.list("game_activities")) {
                if (item.getAsJsonObject().get("game_id").getAsString().equals(gameid)) {
                    activities.add(item);
                }
            }
            return call.ok(activities);
        });
        server.on("user/gamemsg/detail", call -> {
            JsonObject activity = server.find("game_activities", "id", call.param("msgid", ""));
            return activity == null ? Reply.raw("text/html; charset=utf-8", "<p>活动不存在</p>")
                    : Reply.raw("text/html; charset=utf-8", "<h3>" + activity.get("title").getAsString() + "</h3>" + activity.get("content").getAsString());
        });
    }

    /**
     * Whether game passes game/list's filters: isnew, hot and test (a new game is in test) = 1 keep
     * those games, server = 1 keeps games with servers opening, vip_coupon = 1 the games the VIP coupon
     * can't be used in (vip_coupon_excluded), category keeps one category.
     */
    static boolean matches(ApiServer server, Call call, JsonObject game) {
        if ((call.intParam("isnew", 0) == 1 || call.intParam("test", 0) == 1) && !"1".equals(game.get("isnew").getAsString())) {
            return false;
        }
        if (call.intParam("hot", 0) == 1 && !"1".equals(game.get("hot").getAsString())) {
            return false;
        }
        if (call.intParam("server", 0) == 1 && firstServer(server, game) == null) {
            return false;
        }
        if (call.intParam("vip_coupon", 0) == 1 && !server.list("vip_coupon_excluded").contains(game.get("gameid"))) {
            return false;
        }
        // is_integral=1: the games whose top-ups earn no shop points (points area's config).
        if (call.intParam("is_integral", 0) == 1 && !server.data.getAsJsonObject("points").getAsJsonArray("no_points_games").contains(game.get("gameid"))) {
            return false;
        }
        String category = call.param("category", "");
        return category.isEmpty() || category.equals(game.get("category").getAsString());
    }

    /** game with the next server it opens (server_outer), when it has one. */
    static JsonObject withServer(ApiServer server, JsonObject game) {
        JsonObject first = firstServer(server, game);
        if (first == null) {
            return game;
        }
        JsonObject copy = game.deepCopy();
        copy.add("server_outer", first);
        return copy;
    }

    private static JsonObject firstServer(ApiServer server, JsonObject game) {
        JsonObject details = server.find("game_details", "gameid", game.get("gameid").getAsString());
        if (details == null || !details.has("serlist") || details.getAsJsonArray("serlist").size() == 0) {
            return null;
        }
        return details.getAsJsonArray("serlist").get(0).getAsJsonObject();
    }
}

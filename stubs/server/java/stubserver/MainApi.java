// Stand-in API server, main-screen area: the agreement pages, the home feed, the rankings tab's first page and the title bar's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MainApi {

    public static void register(ApiServer server) {
        server.on("system/users", call -> call.ok(server.data.get("agreement")));
        server.on("homepage", call -> call.ok(homepage(server)));
        server.on("activity/popup", call -> {
            JsonArray notices = server.list("notices");
            return notices.size() == 0 ? call.fail(404, "暂无公告") : call.ok(notices.get(notices.size() - 1));
        });
        server.on("game/gametype", call -> call.ok(server.list("gametypes")));
        server.on("game/hottype", call -> {
            JsonObject hot = new JsonObject();
            hot.add("list", server.list("gametypes"));
            return call.ok(hot);
        });
        server.on("game/guide", call -> call.ok(server.data.get("search_guide")));
        server.on("game/list", call -> {
            // A ranking sorts by its count (1 sales, 2 downloads, 3 hot), as the app numbers its tabs; typeid keeps one category.
            String[] rankFields = {"", "paycnt", "downcnt", "hot"};
            int rank = call.intParam("rank_type", 0);
            if (call.param("typeid", "").isEmpty() && server.data.has("all_types_delay_ms")) {
                Thread.sleep(server.data.get("all_types_delay_ms").getAsLong());
            }
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement game : server.list("games")) {
                String typeid = call.param("typeid", "");
                if ((typeid.isEmpty() || typeid.equals(game.getAsJsonObject().get("category").getAsString()))
                        && GamesApi.matches(server, call, game.getAsJsonObject())) {
                    games.add(GamesApi.withServer(server, game.getAsJsonObject()));
                }
            }
            if (rank > 0 && rank < rankFields.length) {
                JsonObject counts = server.data.getAsJsonObject("game_counts");
                games.sort(Comparator.comparingLong((JsonObject game) -> {
                    JsonObject count = counts.getAsJsonObject(game.get("gameid").getAsString());
                    JsonElement value = game.has(rankFields[rank]) ? game.get(rankFields[rank]) : count == null ? null : count.get(rankFields[rank]);
                    return value == null ? 0 : value.getAsLong();
                }).reversed());
            }
            return call.ok(call.page(toArray(games)));
        });
        server.on("search/index", call -> {
            String q = call.param("q", "");
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement game : server.list("games")) {
                if (game.getAsJsonObject().get("gamename").getAsString().contains(q)) {
                    games.add(game.getAsJsonObject());
                }
            }
            return call.ok(call.page(toArray(games)));
        });
        server.on("user/msg/marquee", call -> {
            // The app reads msg itself: the unread count, or "无消息".
            JsonObject user = call.user();
            String unread = user == null || !user.has("newmsg") ? "0" : user.get("newmsg").getAsString();
            return new Reply(200, "0".equals(unread) ? "无消息" : unread, null);
        });
        server.on("user/pushConfig/config", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("push")) {
                JsonObject push = new JsonObject();
                for (String kind : new String[]{"information", "announcement", "activity", "mall", "system"}) {
                    push.addProperty(kind, "1");
                }
                user.add("push", push);
            }
            return call.ok(user.get("push"));
        });
    }

    /** The home feed: the shortcut badges, then each game as a featured item, the activities and the topics. */
    private static JsonObject homepage(ApiServer server) {
        JsonObject home = server.data.getAsJsonObject("home");
        JsonArray list = new JsonArray();
        for (JsonElement item : server.list("games")) {
            JsonObject game = item.getAsJsonObject();
            JsonObject featured = new JsonObject();
            for (String[] field : new String[][]{{"gameid", "gameid"}, {"gamename", "gamename"}, {"oneword", "oneword"},
                    {"mobile_icon", "icon"}, {"image", "icon"}, {"first_mem_rate", "discount"}, {"is_hot", "hot"},
                    {"is_new", "isnew"}, {"category", "category"}, {"type", "type"}, {"size", "size"},
                    {"packagename", "packagename"}, {"downlink", "downlink"}, {"runtime", "runtime"}}) {
                featured.add(field[0], game.get(field[1]));
            }
            if (game.has("video")) {
                // A game with a video shows it in its featured row.
                featured.add("image", game.get("video"));
            }
            list.add(feedItem("精选", "1", featured));
        }
        for (JsonElement activity : home.getAsJsonArray("activities")) {
            list.add(feedItem("活动", "1", activity.getAsJsonObject()));
        }
        for (JsonElement item : home.getAsJsonArray("topics")) {
            JsonObject topic = item.getAsJsonObject().deepCopy();
            JsonArray games = new JsonArray();
            for (JsonElement gameid : topic.remove("games").getAsJsonArray()) {
                games.add(server.find("games", "gameid", gameid.getAsString()));
            }
            JsonObject gameList = new JsonObject();
            gameList.add("list", games);
            topic.add("game_list", gameList);
            list.add(feedItem("专题", topic.get("show").getAsString(), topic));
        }
        JsonObject hometopper = new JsonObject();
        hometopper.addProperty("count", list.size());
        hometopper.add("list", list);
        JsonObject data = new JsonObject();
        data.add("icon_flag", home.get("icon_flag"));
        data.add("hometopper", hometopper);
        return data;
    }

    /** One feed entry; its item goes as JSON text, as the app parses it. */
    private static JsonObject feedItem(String type, String show, JsonObject item) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("show", show);
        entry.addProperty("item", ApiServer.GSON.toJson(item));
        return entry;
    }

    /** An account for sale as the trading list shows it. */
    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}

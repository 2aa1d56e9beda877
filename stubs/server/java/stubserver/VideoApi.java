// Stand-in API server, play-together area: the play-together entries (game servers to join) and one entry's detail.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class VideoApi {

    public static void register(ApiServer server) {
        // One page of the entries of a server_type (all without one).
        server.on("gameserver/list", call -> {
            String type = call.param("server_type", "");
            JsonArray entries = new JsonArray();
            for (JsonElement item : server.list("play_servers")) {
                if (type.isEmpty() || type.equals(item.getAsJsonObject().get("server_type").getAsString())) {
                    entries.add(item);
                }
            }
            return call.ok(call.page(entries));
        });
        // One entry, by its server id, or by its game when it has none.
        server.on("gameserver/detail", call -> {
            JsonObject entry = call.param("id", "").isEmpty()
                    ? server.find("play_servers", "gameid", call.param("gameid", ""))
                    : server.find("play_servers", "serid", call.param("id"));
            if (entry == null) {
                return call.fail(404, "活动不存在");
            }
            return call.ok(entry);
        });
    }
}

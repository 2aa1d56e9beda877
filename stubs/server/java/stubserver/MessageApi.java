// Stand-in API server, messages area: the message centre (menu, list, reading, deleting), feedback posts and their threads, the customer-service contacts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MessageApi {

    public static void register(ApiServer server) {
        server.on("user/msg/menu", call -> {
            call.requireUser();
            JsonObject menu = new JsonObject();
            menu.add("list", server.list("msg_menus"));
            return call.ok(menu);
        });
        server.on("user/msg/list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            String types = call.param("types", "");
            JsonArray mine = new JsonArray();
            JsonArray messages = server.list("messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (field(message, "mem_id").equals(userId) && (types.isEmpty() || field(message, "types").equals(types))) {
                    mine.add(message);
                }
            }
            return call.ok(call.page(mine));
        });
        server.on("user/msg/delete", call -> {
            JsonObject user = call.requireUser();
            JsonObject message = ownMessage(server, call, user);
            server.list("messages").remove(message);
            countUnread(server, user);
            return call.ok("删除成功");
        });
        // The page the app's WebView posts to: the message itself; reading it marks it read.
        server.on("user/msg/detail", call -> {
            JsonObject user = call.requireUser();
            JsonObject message = ownMessage(server, call, user);
            message.addProperty("readed", "1");
            countUnread(server, user);
            return Reply.raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + field(message, "title")
                    + "</title></head><body><h3>" + field(message, "title") + "</h3><p>" + field(message, "content") + "</p></body></html>");
        });

        server.on("user/talkshow/list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray mine = new JsonArray();
            JsonArray posts = server.list("talkshows");
            for (int i = posts.size() - 1; i >= 0; i--) {
                JsonObject post = posts.get(i).getAsJsonObject();
                if (field(post, "mem_id").equals(userId)) {
                    mine.add(summary(post));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", String.valueOf(mine.size()));
            result.add("QQ", server.data.get("talkshow_qq"));
            result.add("list", mine);
            return call.ok(result);
        });
        server.on("user/talkshow/add", call -> {
            JsonObject user = call.requireUser();
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                return call.fail(400, "反馈内容不能为空");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", server.nextId("talkshows", "id"));
            post.addProperty("mem_id", user.get("id").getAsString());
            post.addProperty("gameid", call.param("id", ""));
            post.addProperty("title", call.param("gamecontent", ""));
            post.addProperty("msg", content);
            post.addProperty("tel", call.param("linkman", ""));
            post.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            post.addProperty("is_look", "0");
            post.add("replies", new JsonArray());
            server.list("talkshows").add(post);
            return call.ok("提交成功");
        });
        // The whole thread of one post; looking at it marks its replies seen (is_look "1": a reply not seen yet).
        server.on("user/talkshow/add_again", call -> {
            JsonObject post = ownPost(server, call, call.param("id", ""));
            post.addProperty("is_look", "0");
            JsonObject thread = new JsonObject();
            thread.add("parent_id", summary(post));
            thread.add("list", post.get("replies"));
            return call.ok(thread);
        });
        server.on("user/talkshow/again_post", call -> {
            JsonObject post = ownPost(server, call, call.param("parent_id", ""));
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                return call.fail(400, "反馈内容不能为空");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("msg", content);
            reply.addProperty("types", "mem");
            post.getAsJsonArray("replies").add(reply);
            return call.ok("提交成功");
        });

        server.on("system/get_help_info", call -> call.ok(server.data.get("help_info")));
    }

    private static String field(JsonObject item, String name) {
        JsonElement value = item.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The request's msgid among the user's messages; ends the handler when it isn't there. */
    private static JsonObject ownMessage(ApiServer server, Call call, JsonObject user) {
        JsonObject message = server.find("messages", "msgid", call.param("msgid", ""));
        if (message == null || !field(message, "mem_id").equals(user.get("id").getAsString())) {
            throw call.fail(400, "消息不存在或已删除");
        }
        return message;
    }

    /** The user's newmsg (what user/detail and the unread badge show) follows the unread messages. */
    private static void countUnread(ApiServer server, JsonObject user) {
        int unread = 0;
        for (JsonElement item : server.list("messages")) {
            JsonObject message = item.getAsJsonObject();
            if (field(message, "mem_id").equals(user.get("id").getAsString()) && !"1".equals(field(message, "readed"))) {
                unread++;
            }
        }
        user.addProperty("newmsg", String.valueOf(unread));
    }

    private static JsonObject ownPost(ApiServer server, Call call, String id) {
        JsonObject user = call.requireUser();
        JsonObject post = server.find("talkshows", "id", id);
        if (post == null || !field(post, "mem_id").equals(user.get("id").getAsString())) {
            throw call.fail(400, "吐槽不存在");
        }
        return post;
    }

    /** A post without its replies, as the list and the thread's head show it. */
    private static JsonObject summary(JsonObject post) {
        JsonObject summary = post.deepCopy();
        summary.remove("replies");
        return summary;
    }
}

// Stand-in API server, invite and share area: the invitation's figures and texts, a share reported done, and the friends' orders behind an invite income.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public class ShareApi {

    public static void register(ApiServer server) {
        // A completed share: the share handed out by share/detail counts one more time done.
        server.on("share/notify", call -> {
            JsonObject share = server.find("shares", "shareid", call.param("shareid", ""));
            if (share == null) {
                return call.fail(400, "分享不存在");
            }
            share.addProperty("done", share.has("done") ? share.get("done").getAsInt() + 1 : 1);
            return call.ok(share);
        });
        // The orders of the invited friend behind one of the user's invite incomes (share/list's id), by page.
        server.on("share/detail_list", call -> {
            JsonObject income = server.find("share_incomes", "id", call.param("id", ""));
            if (income == null || !income.get("user_id").getAsString().equals(call.requireUser().get("id").getAsString())) {
                return call.fail(400, "收益记录不存在");
            }
            JsonArray orders = new JsonArray();
            for (JsonElement order : server.list("share_orders")) {
                if (order.getAsJsonObject().get("income_id").getAsString().equals(income.get("id").getAsString())) {
                    orders.add(order);
                }
            }
            return call.ok(call.page(orders));
        });
    }

    /** The invitation's texts, QR code and the user's figures (when one is logged in), added to share/detail's share. */
    static void addInvite(ApiServer server, Call call, JsonObject share) {
        JsonObject invite = server.data.getAsJsonObject("share_invite");
        share.add("writing", invite.get("writing"));
        share.add("rule", invite.get("rule"));
        share.addProperty("codeurl", "{host}/static/placeholder.png");
        JsonObject user = call.user();
        if (user == null) {
            return;
        }
        String userId = user.get("id").getAsString();
        share.addProperty("user_id", userId);
        int friends = 0;
        for (JsonElement friend : server.list("share_friends")) {
            if (friend.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                friends++;
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement income : server.list("share_incomes")) {
            if (income.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                total = total.add(income.getAsJsonObject().get("amount").getAsBigDecimal());
            }
        }
        share.addProperty("memcnt", String.valueOf(friends));
        share.addProperty("remain_memcnt", String.valueOf(Math.max(0, invite.get("limit").getAsInt() - friends)));
        share.addProperty("sharetotal", total.stripTrailingZeros().toPlainString());
    }
}

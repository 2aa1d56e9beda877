// Stand-in API server, account trading: accounts for sale, favourites, offers, reserving, selling, want-to-buy posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Account status: 1 under review, 2 for sale, 4 sold, 7 reserved and waiting for payment, 10
 * withdrawn by the seller. is_self is 2 on the viewer's own items, else 1; is_collect 2 when the
 * viewer collected it, else 1. A new or edited listing waits for review (no reviewer here); a
 * reservation is granted at once and leaves 30 minutes to pay; the payment page's order stays unpaid.
 */
public class TradeApi {
    private static final long PAY_WINDOW = 30 * 60;

    public static void register(ApiServer server) {
        server.on("deal/account/list", call -> {
            String gamename = call.param("gamename", "");
            List<JsonObject> found = accounts(server, call.user(), account -> status(account) == 2
                    && account.get("gamename").getAsString().contains(gamename));
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> item.get("total_price").getAsDouble());
            Comparator<JsonObject> byTime = Comparator.comparingLong(item -> item.get("create_time").getAsLong());
            int sortType = call.intParam("sortType", 0);
            found.sort(sortType == 1 ? byPrice : sortType == 2 ? byPrice.reversed() : byTime.reversed());
            JsonObject page = call.page(array(found));
            page.addProperty("account_share_url", "{host}/static/share.html");
            page.addProperty("account_share_title", "账号交易");
            page.addProperty("account_share_desc", "安全放心的游戏账号交易");
            return call.ok(page);
        });
        server.on("deal/account/my_list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            int type = call.intParam("type", 1);
            return call.ok(call.page(array(accounts(server, call.user(), account ->
                    type == 1 ? userId.equals(str(account, "seller_id")) && status(account) != 10
                            : type == 2 ? collected(server, "account_collects", "account_id", account, userId)
                            : type == 3 ? userId.equals(str(account, "buyer_id"))
                            : userId.equals(str(account, "reserve_mem_id")) && status(account) == 7))));
        });
        server.on("deal/account/collect_list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            return call.ok(call.page(array(accounts(server, call.user(),
                    account -> collected(server, "account_collects", "account_id", account, userId)))));
        });
        server.on("deal/account/read", call -> call.ok(detail(server, call, account(server, call, call.param("id", "")))));
        server.on("deal/account/operation_collect", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject account = account(server, call, call.param("id", ""));
            return toggle(server, call, "account_collects", "account_id", str(account, "id"), userId);
        });
        server.on("deal/account/price_list", call -> {
            JsonObject user = call.user();
            JsonObject account = account(server, call, call.param("account_deal_id", ""));
            JsonArray list = new JsonArray();
            for (JsonObject offer : items(server, "price_offers")) {
                boolean seen = user != null && (str(user, "id").equals(str(account, "seller_id")) || str(user, "id").equals(str(offer, "user_id")));
                if (str(offer, "account_id").equals(str(account, "id")) && !offer.get("ignored").getAsBoolean() && seen) {
                    JsonObject item = new JsonObject();
                    item.add("id", offer.get("id"));
                    item.add("price", offer.get("price"));
                    item.add("update_time", offer.get("update_time"));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return call.ok(data);
        });
        server.on("deal/account/ask_price", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject account = account(server, call, call.param("account_deal_id", ""));
            if (userId.equals(str(account, "seller_id"))) {
                return call.fail(400, "不能对自己的账号议价");
            }
            if (status(account) != 2) {
                return call.fail(400, "该账号当前不可议价");
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("id", server.nextId("price_offers", "id"));
            offer.addProperty("account_id", str(account, "id"));
            offer.addProperty("user_id", userId);
            offer.addProperty("price", String.format("%.2f", price(call, "price")));
            offer.addProperty("update_time", String.valueOf(System.currentTimeMillis() / 1000));
            offer.addProperty("ignored", false);
            server.list("price_offers").add(offer);
            return new Reply(200, "议价已提交，请等待卖家回复", null);
        });
        server.on("deal/account/ignore_price", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject offer = server.find("price_offers", "id", call.param("ask_price_id", ""));
            if (offer == null || !userId.equals(str(server.find("accounts", "id", str(offer, "account_id")), "seller_id"))) {
                return call.fail(400, "议价不存在");
            }
            offer.addProperty("ignored", true);
            return new Reply(200, "已忽略该议价", null);
        });
        server.on("deal/account/cancel", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject account = account(server, call, call.param("id", ""));
            if (!userId.equals(str(account, "seller_id")) || status(account) == 4) {
                return call.fail(400, "该账号不能取消出售");
            }
            account.addProperty("status", "10");
            return new Reply(200, "已取消出售", null);
        });
        server.on("account/reserve", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject account = account(server, call, call.param("id", ""));
            if (call.param("qq", "").isEmpty() && call.param("mobile", "").isEmpty()) {
                return call.fail(400, "至少填写一种联系方式");
            }
            if (userId.equals(str(account, "seller_id"))) {
                return call.fail(400, "不能预定自己的账号");
            }
            if (status(account) != 2) {
                return call.fail(400, "该账号已被预定");
            }
            account.addProperty("status", "7");
            account.addProperty("reserve_mem_id", userId);
            account.addProperty("reserve_time", System.currentTimeMillis() / 1000);
            account.addProperty("reserve_qq", call.param("qq", ""));
            account.addProperty("reserve_mobile", call.param("mobile", ""));
            return new Reply(200, "预定成功，请在30分钟内完成支付", null);
        });
        // The payment page (a web checkout): an order for the reserved account, which stays unpaid.
        server.on("account/buy", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject account = account(server, call, call.param("toaccountid", call.param("id", "")));
            if (status(account) != 7 || !userId.equals(str(account, "reserve_mem_id"))) {
                return Reply.raw("text/html; charset=utf-8", "<html><body><p>该账号不可购买</p></body></html>");
            }
            JsonObject order = server.find("account_orders", "account_id", str(account, "id"));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("order_id", "AO" + server.nextId("account_orders", "id"));
                order.addProperty("id", server.nextId("account_orders", "id"));
                order.addProperty("account_id", str(account, "id"));
                order.addProperty("user_id", userId);
                order.addProperty("amount", str(account, "price"));
                order.addProperty("status", "unpaid");
                server.list("account_orders").add(order);
            }
            return Reply.raw("text/html; charset=utf-8", "<html><body><h3>确认订单</h3><p>" + str(account, "title")
                    + "</p><p>订单号：" + str(order, "order_id") + "</p><p>应付：¥" + str(order, "amount")
                    + "</p><p>状态：待支付</p></body></html>");
        });
        server.on("deal/account/mem_list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject little : items(server, "little_accounts")) {
                if (userId.equals(str(little, "user_id")) && str(little, "gameid").equals(call.param("game_id", ""))
                        && onSale(server, str(little, "mg_mem_id")) == null) {
                    list.add(little);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return call.ok(data);
        });
        server.on("deal/account/sell", call -> sell(server, call));
        server.on("deal/account/want_list", call -> {
            String gamename = call.param("gamename", "");
            List<JsonObject> found = wants(server, call.user(), want -> "1".equals(str(want, "status"))
                    && want.get("gamename").getAsString().contains(gamename));
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> number(str(item, "price")));
            Comparator<JsonObject> byId = Comparator.comparingInt(item -> item.get("id").getAsInt());
            int sortType = call.intParam("sortType", 0);
            found.sort(sortType == 1 ? byPrice : sortType == 2 ? byPrice.reversed() : byId.reversed());
            return call.ok(wantPage(call, found));
        });
        server.on("deal/account/want_collect_list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            return call.ok(wantPage(call, wants(server, call.user(), want -> "1".equals(str(want, "status"))
                    && collected(server, "want_collects", "want_id", want, userId))));
        });
        server.on("deal/account/want_account", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = server.find("games", "gameid", call.param("game_id", ""));
            if (game == null) {
                return call.fail(400, "请先选择游戏");
            }
            JsonObject want = new JsonObject();
            want.addProperty("id", server.nextId("wants", "id"));
            want.addProperty("user_id", str(user, "id"));
            want.addProperty("gameid", str(game, "gameid"));
            want.addProperty("create_time", System.currentTimeMillis() / 1000);
            want.addProperty("status", "1");
            fillWant(call, want);
            server.list("wants").add(want);
            return new Reply(200, "求购信息已发布", null);
        });
        server.on("deal/account/edit_account", call -> {
            fillWant(call, ownWant(server, call, call.param("want_id", "")));
            return new Reply(200, "求购信息已修改", null);
        });
        server.on("deal/account/cancel_want", call -> {
            ownWant(server, call, call.param("want_deal_id", "")).addProperty("status", "2");
            return new Reply(200, "求购信息已取消", null);
        });
        server.on("deal/account/collect_want", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject want = server.find("wants", "id", call.param("want_deal_id", ""));
            if (want == null) {
                return call.fail(400, "求购信息不存在");
            }
            return toggle(server, call, "want_collects", "want_id", str(want, "id"), userId);
        });
        server.on("deal/account/want_sell", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject want = server.find("wants", "id", call.param("want_deal_id", ""));
            JsonObject account = server.find("accounts", "deal_id", call.param("deal_id", "").trim());
            if (want == null || !"1".equals(str(want, "status"))) {
                return call.fail(400, "求购信息不存在");
            }
            if (account == null || !userId.equals(str(account, "seller_id")) || status(account) != 2) {
                return call.fail(400, "请输入您出售中账号的交易ID");
            }
            if (userId.equals(str(want, "user_id"))) {
                return call.fail(400, "不能回应自己的求购");
            }
            for (JsonObject sold : items(server, "want_sells")) {
                if (str(sold, "want_id").equals(str(want, "id")) && str(sold, "account_id").equals(str(account, "id"))) {
                    return call.fail(400, "已发送过该账号");
                }
            }
            JsonObject sold = new JsonObject();
            sold.addProperty("want_id", str(want, "id"));
            sold.addProperty("account_id", str(account, "id"));
            server.list("want_sells").add(sold);
            return new Reply(200, "已发送给买家", null);
        });
        server.on("deal/account/want_feed", call -> {
            JsonObject want = ownWant(server, call, call.param("want_deal_id", ""));
            List<String> offered = new ArrayList<>();
            for (JsonObject sold : items(server, "want_sells")) {
                if (str(sold, "want_id").equals(str(want, "id"))) {
                    offered.add(str(sold, "account_id"));
                }
            }
            return call.ok(call.page(array(accounts(server, call.user(), account -> offered.contains(str(account, "id"))))));
        });
        // The games the user collected on their pages (user/collect/collect keeps them in game_collects).
        server.on("user/collect/list_collect", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject collect : items(server, "game_collects")) {
                JsonObject game = server.find("games", "gameid", str(collect, "gameid"));
                if (userId.equals(str(collect, "userid")) && game != null) {
                    JsonObject item = game.deepCopy();
                    item.add("desc", game.get("oneword"));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("collect_list", list);
            return call.ok(data);
        });
        server.on("news/wantNotes", call -> {
            JsonObject notes = new JsonObject();
            notes.addProperty("content", "<p>发布求购后，卖家可将出售中账号的交易ID发送给您，在“查看回应”中查看。</p>");
            return call.ok(notes);
        });
        server.on("news/buyNotes", call -> Reply.raw("text/html; charset=utf-8",
                "<html><body><h3>交易须知</h3><p>预定账号后请在30分钟内完成支付，平台担保交易。</p></body></html>"));
    }

    /** New listing (id 0) or edit of the seller's listing; either way it waits for review again. */
    private static Reply sell(ApiServer server, Call call) {
        String userId = call.requireUser().get("id").getAsString();
        String id = call.param("id", "0");
        JsonObject account;
        if ("0".equals(id)) {
            JsonObject little = server.find("little_accounts", "mg_mem_id", call.param("mg_mem_id", ""));
            if (little == null || !userId.equals(str(little, "user_id")) || !str(little, "gameid").equals(call.param("game_id"))) {
                return call.fail(400, "请选择要出售的小号");
            }
            if (onSale(server, str(little, "mg_mem_id")) != null) {
                return call.fail(400, "该小号已在出售中");
            }
            JsonObject game = server.find("games", "gameid", str(little, "gameid"));
            account = new JsonObject();
            account.addProperty("id", server.nextId("accounts", "id"));
            account.addProperty("deal_id", "D" + (1000 + account.get("id").getAsInt()));
            account.addProperty("gameid", str(game, "gameid"));
            account.addProperty("gamename", str(game, "gamename"));
            account.addProperty("seller_id", userId);
            account.addProperty("mg_mem_id", str(little, "mg_mem_id"));
            account.addProperty("pay_amount", "0");
            account.add("image", new JsonArray());
        } else {
            account = account(server, call, id);
            if (!userId.equals(str(account, "seller_id")) || status(account) == 4) {
                return call.fail(400, "只能修改自己出售中的账号");
            }
        }
        for (String field : new String[]{"server", "title", "description"}) {
            if (call.param(field, "").trim().isEmpty()) {
                return call.fail(400, "请填写完整的出售信息");
            }
        }
        account.addProperty("price", String.format("%.2f", price(call, "price")));
        account.addProperty("server", call.param("server").trim());
        account.addProperty("title", call.param("title").trim());
        account.addProperty("description", call.param("description").trim());
        account.addProperty("status", "1");
        account.addProperty("create_time", System.currentTimeMillis() / 1000);
        if ("0".equals(id)) {
            server.list("accounts").add(account);
        }
        return new Reply(200, "0".equals(id) ? "提交成功，等待审核" : "修改成功，等待审核", null);
    }

    private static JsonObject detail(ApiServer server, Call call, JsonObject account) {
        JsonObject user = call.user();
        String userId = user == null ? "" : str(user, "id");
        boolean mine = userId.equals(str(account, "seller_id"));
        JsonObject game = server.find("games", "gameid", str(account, "gameid"));
        JsonObject data = listing(server, account, user);
        for (String field : new String[]{"deal_id", "gameid", "title", "image"}) {
            data.add(field, account.get(field));
        }
        for (String field : new String[]{"size", "downlink", "packagename"}) {
            data.add(field, game.get(field));
        }
        data.add("sum_amount", account.get("pay_amount"));
        data.addProperty("isShowDownApk", "2");
        String lastPrice = "";
        int unread = 0;
        for (JsonObject offer : items(server, "price_offers")) {
            if (str(offer, "account_id").equals(str(account, "id")) && !offer.get("ignored").getAsBoolean()) {
                unread++;
                if (str(offer, "user_id").equals(userId)) {
                    lastPrice = str(offer, "price");
                }
            }
        }
        data.addProperty("last_price", lastPrice);
        data.addProperty("is_not_read", mine ? String.valueOf(unread) : "0");
        JsonObject order = new JsonObject();
        order.addProperty("is_buy", userId.equals(str(account, "buyer_id")) ? 2 : 1);
        order.addProperty("is_sell", mine && status(account) == 4 ? 2 : 1);
        data.add("order", order);
        if (mine) {
            JsonObject little = server.find("little_accounts", "mg_mem_id", str(account, "mg_mem_id"));
            data.add("mg_mem_id", account.get("mg_mem_id"));
            data.addProperty("nickname", little == null ? "" : str(little, "nickname"));
        }
        return data;
    }

    /** An account as the lists show it to user (null when logged out). */
    private static JsonObject listing(ApiServer server, JsonObject account, JsonObject user) {
        String userId = user == null ? "" : str(user, "id");
        JsonObject game = server.find("games", "gameid", str(account, "gameid"));
        JsonObject item = new JsonObject();
        item.addProperty("id", account.get("id").getAsInt());
        item.addProperty("account_deal_id", str(account, "id"));
        item.add("gamename", account.get("gamename"));
        item.add("icon", game.get("icon"));
        item.add("servername", account.get("server"));
        item.add("description", account.get("description"));
        item.add("pay_amount", account.get("pay_amount"));
        item.add("total_price", account.get("price"));
        item.addProperty("status", status(account));
        item.addProperty("is_collect", collected(server, "account_collects", "account_id", account, userId) ? 2 : 1);
        item.addProperty("is_self", userId.equals(str(account, "seller_id")) ? 2 : 1);
        item.addProperty("reserve_mem_id", str(account, "reserve_mem_id"));
        item.add("create_time", account.get("create_time"));
        if (status(account) == 7) {
            long left = account.get("reserve_time").getAsLong() + PAY_WINDOW - System.currentTimeMillis() / 1000;
            item.addProperty("pay_time", Math.max(0, left) * 1000);
        }
        return item;
    }

    private static List<JsonObject> accounts(ApiServer server, JsonObject user, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject account : items(server, "accounts")) {
            if (which.test(account)) {
                found.add(listing(server, account, user));
            }
        }
        return found;
    }

    /** Want posts as the lists show them to user, with their game's name and icon. */
    private static List<JsonObject> wants(ApiServer server, JsonObject user, Predicate<JsonObject> which) {
        String userId = user == null ? "" : str(user, "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject want : items(server, "wants")) {
            JsonObject game = server.find("games", "gameid", str(want, "gameid"));
            JsonObject item = new JsonObject();
            item.addProperty("id", want.get("id").getAsInt());
            item.add("gamename", game.get("gamename"));
            item.add("icon", game.get("icon"));
            for (String field : new String[]{"server", "price", "description", "status", "user_id"}) {
                item.add(field, want.get(field));
            }
            item.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(want.get("create_time").getAsLong() * 1000)));
            item.addProperty("is_collect", collected(server, "want_collects", "want_id", want, userId) ? "2" : "1");
            item.addProperty("is_self", userId.equals(str(want, "user_id")) ? "2" : "1");
            if (which.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    /** {"count": "n", "list": [page]} (want lists give count as text). */
    private static JsonObject wantPage(Call call, List<JsonObject> wants) {
        JsonObject page = call.page(array(wants));
        page.addProperty("count", page.get("count").getAsString());
        return page;
    }

    private static void fillWant(Call call, JsonObject want) {
        for (String field : new String[]{"server", "price", "description"}) {
            if (call.param(field, "").trim().isEmpty()) {
                throw call.fail(400, "请填写完整的求购信息");
            }
            want.addProperty(field, call.param(field).trim());
        }
    }

    private static JsonObject ownWant(ApiServer server, Call call, String id) {
        String userId = call.requireUser().get("id").getAsString();
        JsonObject want = server.find("wants", "id", id);
        if (want == null || !userId.equals(str(want, "user_id")) || !"1".equals(str(want, "status"))) {
            throw call.fail(400, "求购信息不存在");
        }
        return want;
    }

    private static JsonObject account(ApiServer server, Call call, String id) {
        JsonObject account = server.find("accounts", "id", id);
        if (account == null) {
            throw call.fail(400, "账号不存在");
        }
        return account;
    }

    /** The listing that holds little account mgMemId now (not sold, not withdrawn), or null. */
    private static JsonObject onSale(ApiServer server, String mgMemId) {
        for (JsonObject account : items(server, "accounts")) {
            if (mgMemId.equals(str(account, "mg_mem_id")) && status(account) != 4 && status(account) != 10) {
                return account;
            }
        }
        return null;
    }

    /** operation 1 collects item id for userId, 2 drops it. */
    private static Reply toggle(ApiServer server, Call call, String list, String field, String id, String userId) {
        JsonArray collects = server.list(list);
        for (int i = 0; i < collects.size(); i++) {
            JsonObject collect = collects.get(i).getAsJsonObject();
            if (userId.equals(str(collect, "user_id")) && id.equals(str(collect, field))) {
                collects.remove(i);
                break;
            }
        }
        if ("2".equals(call.param("operation"))) {
            return new Reply(200, "已取消收藏", null);
        }
        JsonObject collect = new JsonObject();
        collect.addProperty("user_id", userId);
        collect.addProperty(field, id);
        collects.add(collect);
        return new Reply(200, "收藏成功", null);
    }

    private static boolean collected(ApiServer server, String list, String field, JsonObject item, String userId) {
        for (JsonObject collect : items(server, list)) {
            if (userId.equals(str(collect, "user_id")) && str(item, "id").equals(str(collect, field))) {
                return true;
            }
        }
        return false;
    }

    private static double price(Call call, String name) {
        double price = number(call.param(name, ""));
        if (!(price > 0)) {
            throw call.fail(400, "请输入正确的价格");
        }
        return price;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int status(JsonObject account) {
        return account.get("status").getAsInt();
    }

    private static String str(JsonObject item, String field) {
        JsonElement value = item == null ? null : item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<JsonObject> items(ApiServer server, String list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : server.list(list)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}

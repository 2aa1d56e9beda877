// Stand-in API server, points area: the points shop and exchanges, points records, points to platform coins, sign-in, tasks, ranking and the delivery address.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's points are its myintegral; every points change here is recorded: earned points in
 * score_records (kind "invite" for invite rewards), goods exchanges in goods_orders, coin swaps in
 * ptb_exchanges. Config (rate, sign-in points, texts) is the seed's "points".
 */
public class PointsApi {

    public static void register(ApiServer server) {
        server.on("goods/category", call -> call.ok(server.list("goods_categories")));
        server.on("goods/list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : server.list("goods")) {
                JsonObject goods = item.getAsJsonObject();
                if ((call.intParam("category_id", 0) == 0 || call.intParam("category_id", 0) == goods.get("category_id").getAsInt())
                        && (call.param("type", "").isEmpty() || call.param("type").equals(str(goods, "type")))) {
                    rows.add(goodsRow(goods, call.user()));
                }
            }
            return call.ok(call.page(rows));
        });
        server.on("goods/detail", call -> call.ok(goodsRow(goods(server, call), call.user())));
        server.on("goods/cent_rule", call -> Reply.raw("text/html; charset=utf-8",
                "<html><head><meta charset=\"utf-8\"><title>积分商城说明</title></head><body>" + str(config(server), "cent_rule") + "</body></html>"));
        server.on("user/goods/add", call -> {
            JsonObject user = call.requireUser();
            JsonObject goods = goods(server, call);
            String type = str(goods, "type");
            if (goods.get("remain").getAsInt() < 1) {
                return call.fail(400, "商品已兑完");
            }
            if (type.equals("1") && call.param("account", "").isEmpty()) {
                return call.fail(400, "请输入充值账号");
            }
            JsonObject address = server.find("addresses", "user_id", str(user, "id"));
            String realname = call.param("realname", str(address, "consignee"));
            String mobile = call.param("mobile", str(address, "mobile"));
            String sendTo = call.param("address", address == null ? "" : str(address, "region") + " " + str(address, "address"));
            if (type.equals("3") && (realname.isEmpty() || mobile.isEmpty() || sendTo.trim().isEmpty())) {
                return call.fail(400, "请填写收货地址");
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "G" + now + (server.list("goods_orders").size() + 1));
            order.add("user_id", user.get("id"));
            order.add("goodsid", goods.get("goodsid"));
            order.add("goodsname", goods.get("goodsname"));
            order.addProperty("num", "1");
            order.add("type", goods.get("type"));
            order.addProperty("account", call.param("account", ""));
            order.addProperty("card_number", "");
            order.addProperty("card_password", "");
            order.addProperty("create_time", now);
            order.addProperty("is_real", type.equals("3") ? 2 : 1);
            order.addProperty("mobile", type.equals("3") ? mobile : "");
            order.addProperty("address", type.equals("3") ? sendTo : "");
            order.addProperty("note", type.equals("3") ? "收件人：" + realname : "");
            order.addProperty("shippingstatus", type.equals("3") ? 1 : 0);
            order.addProperty("shippingname", "");
            order.addProperty("invoice_no", "");
            server.list("goods_orders").add(order);
            int points = user.get("myintegral").getAsInt();
            int need = goods.get("integral").getAsInt();
            JsonObject payinfo = new JsonObject();
            payinfo.add("order_id", order.get("order_id"));
            JsonObject data = new JsonObject();
            data.add("payinfo", payinfo);
            if (points >= need) {
                pay(server, user, goods, order, need);
                payinfo.addProperty("paytype", "integral");
                data.add("card_number", order.get("card_number"));
                data.add("card_password", order.get("card_password"));
                return call.ok(data);
            }
            // Too few points: the rest is paid in money; the order waits for a payment that never comes.
            String payWay = call.param("pay_way", "");
            if (!payWay.equals("IntegralAliPay") && !payWay.equals("Wxpay")) {
                server.list("goods_orders").remove(order);
                return call.fail(400, "积分不足");
            }
            order.addProperty("paid", false);
            order.addProperty("integral", points);
            order.addProperty("pay_money", payMoney(need - points));
            if (payWay.equals("Wxpay")) {
                payinfo.addProperty("paytype", "wxapppay");
                JsonObject token = new JsonObject();
                // The WeChat Pay token is built here, not issued by WeChat Pay. Its appid and
                // partnerid are fixed, its prepayid is the order id with "wx" in front, and its
                // sign is only the hex hash code of the order id. A real token carries a prepayid
                // from WeChat Pay's own order call and a sign made with the merchant key, so this
                // token names no order WeChat Pay knows.
                token.addProperty("appid", "wx0000000000000000");
                token.addProperty("partnerid", "1900000109");
                token.addProperty("prepayid", "wx" + str(order, "order_id"));
                token.addProperty("noncestr", Long.toHexString(now));
                token.addProperty("timestamp", String.valueOf(now));
                token.addProperty("sign", Integer.toHexString(str(order, "order_id").hashCode()));
                payinfo.add("token", token);
            } else {
                // The Alipay order string holds only out_trade_no and total_amount. It has no
                // app_id, method or sign, unlike the signed order string that the Alipay app SDK
                // is handed, so it names no order Alipay knows.
                payinfo.addProperty("paytype", "IntegralAliPay");
                payinfo.addProperty("alipay_token", "out_trade_no=" + str(order, "order_id") + "&total_amount=" + str(order, "pay_money"));
            }
            return call.ok(data);
        });
        server.on("user/goods/orderquery", call -> {
            JsonObject user = call.requireUser();
            JsonObject order = server.find("goods_orders", "order_id", call.param("order_id", ""));
            if (order == null || !str(order, "user_id").equals(str(user, "id"))) {
                return call.fail(400, "订单不存在");
            }
            boolean paid = !order.has("paid") || order.get("paid").getAsBoolean();
            JsonObject status = new JsonObject();
            status.addProperty("status", paid ? "2" : "1");
            status.add("card_number", order.get("card_number"));
            status.add("card_password", order.get("card_password"));
            JsonObject data = new JsonObject();
            data.addProperty("code", 200);
            data.addProperty("msg", paid ? "兑换成功" : "订单未支付");
            data.add("data", status);
            return call.ok(data);
        });
        server.on("user/goods/list", call -> {
            JsonObject user = call.requireUser();
            return call.ok(call.page(newestFirst(mine(server, "goods_orders", user, false))));
        });
        server.on("discount_account/score_record_list", call -> {
            JsonObject user = call.requireUser();
            int type = call.intParam("type", 1);
            if (type == 2) {
                return call.ok(call.page(newestFirst(mine(server, "ptb_exchanges", user, false))));
            }
            return call.ok(call.page(newestFirst(mine(server, "score_records", user, type == 3))));
        });
        server.on("user/ptb/exchange", call -> {
            JsonObject user = call.requireUser();
            int ptbcnt = call.intParam("ptbcnt", 0);
            int cost = ptbcnt * config(server).get("gold_convert_rate").getAsInt();
            int points = user.get("myintegral").getAsInt();
            if (ptbcnt <= 0) {
                return call.fail(400, "请输入正确的数量");
            }
            if (cost > points) {
                return call.fail(400, "积分不足");
            }
            user.addProperty("myintegral", String.valueOf(points - cost));
            user.addProperty("ptbcnt", user.get("ptbcnt").getAsBigDecimal().add(BigDecimal.valueOf(ptbcnt)).stripTrailingZeros().toPlainString());
            JsonObject exchange = new JsonObject();
            exchange.add("user_id", user.get("id"));
            exchange.addProperty("orderid", "E" + System.currentTimeMillis() / 1000 + (server.list("ptb_exchanges").size() + 1));
            exchange.addProperty("integral", cost);
            exchange.addProperty("ptb_cnt", ptbcnt);
            exchange.addProperty("paytype", "integral");
            exchange.addProperty("create_time", System.currentTimeMillis() / 1000);
            server.list("ptb_exchanges").add(exchange);
            JsonObject data = new JsonObject();
            data.add("ptbcnt", user.get("ptbcnt"));
            data.add("myintegral", user.get("myintegral"));
            return call.ok(data);
        });

        server.on("user/sign/list", call -> call.ok(signRow(server, call.requireUser())));
        server.on("user/sign/add", call -> {
            JsonObject user = call.requireUser();
            if (signed(server, user, LocalDate.now())) {
                return call.fail(400, "今日已签到");
            }
            JsonObject day = new JsonObject();
            day.add("user_id", user.get("id"));
            day.addProperty("day", LocalDate.now().toString());
            server.list("sign_days").add(day);
            earn(server, user, "每日签到", config(server).get("sign_integral").getAsInt(), false);
            return call.ok(signRow(server, user));
        });
        server.on("user/task/list", call -> call.ok(tasks(server, call.requireUser())));
        server.on("user/task/receive", call -> {
            JsonObject user = call.requireUser();
            JsonObject task = server.find("score_tasks", "id", call.param("id", ""));
            if (task == null || taskStatus(server, user, task) != 1) {
                return call.fail(400, task == null ? "任务不存在" : "任务未完成或奖励已领取");
            }
            JsonObject claim = new JsonObject();
            claim.add("user_id", user.get("id"));
            claim.add("task_id", task.get("id"));
            claim.addProperty("day", LocalDate.now().toString());
            server.list("task_claims").add(claim);
            earn(server, user, str(task, "title"), task.get("integral").getAsInt(), str(task, "type").equals("invite"));
            return call.ok(tasks(server, user));
        });
        server.on("user/invite/info", call -> {
            JsonObject user = call.requireUser();
            JsonObject info = config(server).getAsJsonObject("invite").deepCopy();
            info.addProperty("invite_count", invites(server, user));
            return call.ok(info);
        });
        server.on("user/score/rank", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> users = new ArrayList<>();
            server.list("users").forEach(item -> users.add(item.getAsJsonObject()));
            users.sort((a, b) -> b.get("myintegral").getAsInt() - a.get("myintegral").getAsInt());
            JsonArray rows = new JsonArray();
            for (JsonObject item : users) {
                JsonObject row = new JsonObject();
                row.add("nickname", item.get("nickname"));
                row.addProperty("integral", item.get("myintegral").getAsInt());
                rows.add(row);
            }
            JsonObject rank = call.page(rows);
            rank.add("myintegral", user.get("myintegral"));
            rank.addProperty("myrank", users.indexOf(user) + 1);
            rank.add("gold_convert_rate", config(server).get("gold_convert_rate"));
            return call.ok(rank);
        });

        server.on("user/address/detail", call -> {
            JsonObject address = server.find("addresses", "user_id", str(call.requireUser(), "id"));
            return call.ok(address == null ? new JsonObject() : address);
        });
        server.on("user/address/edit", call -> {
            JsonObject user = call.requireUser();
            if (call.param("consignee", "").isEmpty() || !call.param("mobile", "").matches("1\\d{10}")
                    || call.param("region", "").isEmpty() || call.param("address", "").isEmpty()) {
                return call.fail(400, "请填写完整的收货信息");
            }
            JsonObject address = server.find("addresses", "user_id", str(user, "id"));
            if (address == null) {
                address = new JsonObject();
                address.add("user_id", user.get("id"));
                server.list("addresses").add(address);
            }
            for (String field : new String[]{"consignee", "mobile", "region", "address", "zipcode"}) {
                address.addProperty(field, call.param(field, ""));
            }
            return call.ok(address);
        });
        server.on("system/region", call -> {
            JsonArray regions = new JsonArray();
            for (JsonElement item : server.list("regions")) {
                if (str(item.getAsJsonObject(), "parent_id").equals(call.param("parent_id", "0"))) {
                    regions.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", regions);
            return call.ok(data);
        });
    }

    private static JsonObject config(ApiServer server) {
        return server.data.getAsJsonObject("points");
    }

    private static JsonObject goods(ApiServer server, Call call) {
        JsonObject goods = server.find("goods", "goodsid", call.param("goodsid", ""));
        if (goods == null) {
            throw call.fail(400, "商品不存在");
        }
        return goods;
    }

    /** goods as the app reads it: with the user's points, the money that tops them up, and its one spec. */
    private static JsonObject goodsRow(JsonObject goods, JsonObject user) {
        JsonObject row = goods.deepCopy();
        row.remove("cards");
        int points = user == null ? 0 : user.get("myintegral").getAsInt();
        row.addProperty("my_integral", String.valueOf(points));
        row.addProperty("pay_money", payMoney(Math.max(0, goods.get("integral").getAsInt() - points)));
        row.add("is_default_specs", goods.get("goodsid"));
        JsonObject spec = new JsonObject();
        spec.add("id", goods.get("goodsid"));
        spec.add("specs", goods.get("spec"));
        JsonArray specs = new JsonArray();
        specs.add(spec);
        row.add("specs", specs);
        return row;
    }

    /** Money for points the user lacks: 100 points a yuan. */
    private static String payMoney(int points) {
        return BigDecimal.valueOf(points, 2).toPlainString();
    }

    /** A points exchange: the points go, the stock goes down, a card goods hands out its next card. */
    private static void pay(ApiServer server, JsonObject user, JsonObject goods, JsonObject order, int need) {
        user.addProperty("myintegral", String.valueOf(user.get("myintegral").getAsInt() - need));
        goods.addProperty("remain", goods.get("remain").getAsInt() - 1);
        order.addProperty("integral", need);
        order.addProperty("pay_money", "0.00");
        if (goods.has("cards") && goods.getAsJsonArray("cards").size() > 0) {
            JsonObject card = goods.getAsJsonArray("cards").remove(0).getAsJsonObject();
            order.add("card_number", card.get("number"));
            order.add("card_password", card.get("password"));
        }
    }

    private static void earn(ApiServer server, JsonObject user, String source, int points, boolean invite) {
        user.addProperty("myintegral", String.valueOf(user.get("myintegral").getAsInt() + points));
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("id"));
        record.addProperty("type", source);
        record.addProperty("give_integral", String.valueOf(points));
        record.addProperty("create_time", System.currentTimeMillis() / 1000);
        if (invite) {
            record.addProperty("kind", "invite");
        }
        server.list("score_records").add(record);
    }

    private static boolean signed(ApiServer server, JsonObject user, LocalDate day) {
        for (JsonElement item : server.list("sign_days")) {
            if (str(item.getAsJsonObject(), "user_id").equals(str(user, "id")) && str(item.getAsJsonObject(), "day").equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** The sign-in page: the rule, the days signed in a row up to today, today's state and this week. */
    private static JsonObject signRow(ApiServer server, JsonObject user) {
        LocalDate today = LocalDate.now();
        int count = 0;
        for (LocalDate day = signed(server, user, today) ? today : today.minusDays(1); signed(server, user, day); day = day.minusDays(1)) {
            count++;
        }
        JsonArray week = new JsonArray();
        for (int back = 6; back >= 0; back--) {
            LocalDate day = today.minusDays(back);
            JsonObject item = new JsonObject();
            item.addProperty("day", day.getMonthValue() + "/" + day.getDayOfMonth());
            item.addProperty("is_sign", signed(server, user, day) ? 1 : 0);
            week.add(item);
        }
        JsonObject row = new JsonObject();
        row.add("signdesc", config(server).get("sign_desc"));
        row.addProperty("count", count);
        row.addProperty("is_sign", signed(server, user, today) ? 1 : 0);
        row.add("integral", config(server).get("sign_integral"));
        row.add("list", week);
        return row;
    }

    private static int invites(ApiServer server, JsonObject user) {
        int count = 0;
        for (JsonElement item : server.list("share_friends")) {
            count += str(item.getAsJsonObject(), "user_id").equals(str(user, "id")) ? 1 : 0;
        }
        return count;
    }

    /** 0 to do, 1 done with the reward waiting, 2 rewarded (a sign-in task once a day, others once). */
    private static int taskStatus(ApiServer server, JsonObject user, JsonObject task) {
        boolean daily = str(task, "type").equals("sign");
        for (JsonElement item : server.list("task_claims")) {
            JsonObject claim = item.getAsJsonObject();
            if (str(claim, "user_id").equals(str(user, "id")) && str(claim, "task_id").equals(str(task, "id"))
                    && (!daily || str(claim, "day").equals(LocalDate.now().toString()))) {
                return 2;
            }
        }
        boolean done = daily ? signed(server, user, LocalDate.now()) : invites(server, user) > 0;
        return done ? 1 : 0;
    }

    private static JsonObject tasks(ApiServer server, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement item : server.list("score_tasks")) {
            JsonObject task = item.getAsJsonObject().deepCopy();
            task.addProperty("status", taskStatus(server, user, item.getAsJsonObject()));
            list.add(task);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The user's items of list name (paid ones for orders); only invite rewards when inviteOnly. */
    private static List<JsonObject> mine(ApiServer server, String name, JsonObject user, boolean inviteOnly) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : server.list(name)) {
            JsonObject item = element.getAsJsonObject();
            if (str(item, "user_id").equals(str(user, "id")) && (!item.has("paid") || item.get("paid").getAsBoolean())
                    && (!inviteOnly || str(item, "kind").equals("invite"))) {
                items.add(item);
            }
        }
        return items;
    }

    private static JsonArray newestFirst(List<JsonObject> items) {
        items.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String str(JsonObject item, String field) {
        JsonElement value = item == null ? null : item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

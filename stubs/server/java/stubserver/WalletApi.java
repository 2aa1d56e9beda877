// Stand-in API server, wallet area: balance, recharge orders (left unpaid), game pay, cash accounts, withdrawals, records, the VIP card.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The platform-coin balance is the user's ptbcnt; the part of it that may be withdrawn is the
 * wallet's ptb_remain. A recharge or VIP order is stored with status 1 (waiting for payment) and no
 * payment ever arrives; a game paid with platform coins and coupons is done at once (status 2).
 * Withdrawals wait for review (cash log status 1).
 */
public class WalletApi {

    public static void register(ApiServer server) {
        server.on("user/money/content", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("ptb_mem", str(user, "ptbcnt"));
            data.addProperty("ptb_mem_remain", str(wallet(server, user), "ptb_remain"));
            JsonArray gmMoney = new JsonArray();
            for (JsonObject money : mine(server, "game_money", user, item -> true)) {
                JsonObject game = server.find("games", "gameid", str(money, "gameid"));
                JsonObject charge = new JsonObject();
                charge.addProperty("name", str(game, "gamename") + "币");
                charge.add("remain", money.get("gmcnt"));
                charge.add("icon", game.get("icon"));
                JsonObject row = new JsonObject();
                row.add("gm_charge", charge);
                JsonArray expire = new JsonArray();
                int total = 0;
                for (JsonObject coupon : mine(server, "game_coupons", user, item -> str(item, "gameid").equals(str(money, "gameid")))) {
                    total += coupon.get("money").getAsInt() * coupon.get("count").getAsInt();
                    JsonObject time = new JsonObject();
                    time.add("time", coupon.get("enttime"));
                    time.addProperty("money", coupon.get("money").getAsInt() * coupon.get("count").getAsInt() + "");
                    expire.add(time);
                }
                if (expire.size() > 0) {
                    JsonObject voucher = new JsonObject();
                    voucher.addProperty("name", "代金券");
                    voucher.addProperty("remain", total + "");
                    voucher.add("icon", game.get("icon"));
                    voucher.add("expire_time", expire);
                    row.add("voucher_mem", voucher);
                }
                gmMoney.add(row);
            }
            data.add("gm_money", gmMoney);
            return call.ok(data);
        });
        server.on("user/Timecoupon/list_blue", call -> {
            JsonArray content = new JsonArray();
            for (JsonObject coupon : mine(server, "blue_coupons", call.requireUser(), item -> true)) {
                JsonObject row = new JsonObject();
                row.add("name", coupon.get("name"));
                row.addProperty("number", coupon.getAsJsonArray("content").size() + "");
                row.add("t_c_id", coupon.get("t_c_id"));
                content.add(row);
            }
            return call.ok(content(content));
        });
        server.on("user/Timecoupon/blue_look", call -> {
            String id = call.param("tcid", "");
            List<JsonObject> found = mine(server, "blue_coupons", call.requireUser(), item -> str(item, "t_c_id").equals(id));
            if (found.isEmpty()) {
                return call.fail(400, "优惠券不存在");
            }
            return call.ok(content(found.get(0).getAsJsonArray("content")));
        });

        // Recharge of platform coins: an unpaid order and what the chosen way needs to pay it.
        server.on("user/ptb_recharge/recharge", call -> {
            JsonObject user = call.requireUser();
            String way = call.param("pay_way", "");
            if (!way.equals("PtbAlipay") && !way.equals("PtbWxpay")) {
                return call.fail(400, "请选择支付方式");
            }
            BigDecimal amount = amount(call.param("account", ""));
            if (amount == null) {
                return call.fail(400, "充值金额不正确");
            }
            JsonObject order = order(server, user, way.equals("PtbAlipay") ? "支付宝" : "微信", amount);
            order.addProperty("ptb", amount.stripTrailingZeros().toPlainString());
            server.list("charge_orders").add(order);
            return call.ok(payInfo(order, way.equals("PtbAlipay") ? "alipay" : "wxapppay"));
        });
        server.on("user/consume/cslist", call -> {
            int status = call.intParam("status", 0);
            String gameid = call.param("gameid", "0");
            List<JsonObject> orders = mine(server, "charge_orders", call.requireUser(), order ->
                    (status == 0 || order.get("status").getAsInt() == status)
                            && ("0".equals(gameid) || gameid.equals(str(order, "gameid"))));
            return call.ok(call.page(newestFirst(orders, "create_time")));
        });
        // The games the user paid in, by name.
        server.on("user/consume/gmlist", call -> {
            JsonObject user = call.requireUser();
            String name = call.param("gamename", "");
            JsonArray games = new JsonArray();
            for (JsonElement item : server.list("games")) {
                JsonObject game = item.getAsJsonObject();
                if (str(game, "gamename").contains(name) && !mine(server, "charge_orders", user,
                        order -> str(game, "gameid").equals(str(order, "gameid"))).isEmpty()) {
                    games.add(game);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", games);
            return call.ok(data);
        });

        // Pay for a game with platform coins and the game's coupons (each with its selectCount); the game's coins grow by the amount.
        server.on("user/game/pay_info", call -> {
            JsonObject user = call.requireUser();
            String gameid = call.param("gameid", "");
            JsonObject data = new JsonObject();
            data.add("ptbcnt", user.get("ptbcnt"));
            JsonArray coupons = new JsonArray();
            mine(server, "game_coupons", user, coupon -> str(coupon, "gameid").equals(gameid)).forEach(coupons::add);
            data.add("coupons", coupons);
            return call.ok(data);
        });
        server.on("user/game/pay", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = server.find("games", "gameid", call.param("gameid", ""));
            BigDecimal amount = amount(call.param("money", ""));
            if (game == null || amount == null) {
                return call.fail(400, game == null ? "游戏不存在" : "充值金额不正确");
            }
            JsonArray used = JsonParser.parseString(call.param("coupons", "[]")).getAsJsonArray();
            BigDecimal couponTotal = BigDecimal.ZERO;
            for (JsonElement item : used) {
                JsonObject coupon = server.find("game_coupons", "id", str(item.getAsJsonObject(), "id"));
                int count = item.getAsJsonObject().get("selectCount").getAsInt();
                if (coupon == null || !owns(coupon, user) || !str(coupon, "gameid").equals(str(game, "gameid"))
                        || count < 0 || count > coupon.get("count").getAsInt()) {
                    return call.fail(400, "代金券不可用");
                }
                couponTotal = couponTotal.add(coupon.get("money").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
            }
            if (couponTotal.multiply(BigDecimal.valueOf(2)).compareTo(amount) > 0) {
                return call.fail(400, "代金券总额不得超过支付总额的一半");
            }
            BigDecimal pay = amount.subtract(couponTotal);
            BigDecimal balance = user.get("ptbcnt").getAsBigDecimal();
            if (balance.compareTo(pay) < 0) {
                return call.fail(400, "平台币余额不足");
            }
            for (JsonElement item : used) {
                JsonObject coupon = server.find("game_coupons", "id", str(item.getAsJsonObject(), "id"));
                coupon.addProperty("count", coupon.get("count").getAsInt() - item.getAsJsonObject().get("selectCount").getAsInt());
            }
            user.addProperty("ptbcnt", balance.subtract(pay).stripTrailingZeros().toPlainString());
            List<JsonObject> money = mine(server, "game_money", user, item -> str(item, "gameid").equals(str(game, "gameid")));
            if (money.isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("user_id", user.get("id"));
                row.add("gameid", game.get("gameid"));
                row.addProperty("gmcnt", "0");
                server.list("game_money").add(row);
                money.add(row);
            }
            money.get(0).addProperty("gmcnt", money.get(0).get("gmcnt").getAsBigDecimal().add(amount).stripTrailingZeros().toPlainString());
            JsonObject order = order(server, user, "平台币", amount);
            order.add("gameid", game.get("gameid"));
            order.add("gamename", game.get("gamename"));
            order.addProperty("ptb", pay.stripTrailingZeros().toPlainString());
            order.addProperty("status", 2);
            server.list("charge_orders").add(order);
            return call.ok(order);
        });
        server.on("user/game/gmlist", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject money : mine(server, "game_money", call.requireUser(), item -> true)) {
                JsonObject row = server.find("games", "gameid", str(money, "gameid")).deepCopy();
                row.add("gmcnt", money.get("gmcnt"));
                rows.add(row);
            }
            return call.ok(call.page(rows));
        });

        // Cash accounts: list (isdefault=1 keeps the default one), add, delete, set the default.
        server.on("cash/list", call -> {
            JsonObject user = call.requireUser();
            boolean onlyDefault = call.intParam("isdefault", 0) == 1;
            JsonObject data = server.data.getAsJsonObject("cash_config").deepCopy();
            data.add("cash_list", call.page(array(mine(server, "cash_accounts", user,
                    account -> !onlyDefault || account.get("isdefault").getAsInt() == 1))).get("list"));
            return call.ok(data);
        });
        server.on("cash/add", call -> {
            JsonObject user = call.requireUser();
            String type = call.param("paytype", "");
            String account = call.param("account", "").trim();
            if (!type.equals("支付宝") && !type.equals("微信") && !type.equals("银行卡")) {
                return call.fail(400, "请选择账户类型");
            }
            if (account.isEmpty() || call.param("cardname", "").trim().isEmpty()
                    || type.equals("银行卡") && call.param("bankname", "").trim().isEmpty()) {
                return call.fail(400, "请填写完整的账户信息");
            }
            if (!mine(server, "cash_accounts", user, item -> str(item, "paytype").equals(type) && str(item, "account").equals(account)).isEmpty()) {
                return call.fail(400, "该账户已添加");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(server.nextId("cash_accounts", "id")));
            row.add("user_id", user.get("id"));
            for (String field : new String[]{"paytype", "cardname", "bankname", "bankbranch"}) {
                row.addProperty(field, call.param(field, "").trim());
            }
            row.addProperty("account", account);
            row.addProperty("isdefault", 0);
            server.list("cash_accounts").add(row);
            if (call.intParam("isdefault", 0) == 1) {
                makeDefault(server, user, row);
            }
            return result(call, "添加成功");
        });
        server.on("cash/del", call -> {
            JsonObject user = call.requireUser();
            server.list("cash_accounts").remove(cashAccount(server, call, user));
            return result(call, "删除成功");
        });
        server.on("cash/update", call -> {
            JsonObject user = call.requireUser();
            JsonObject account = cashAccount(server, call, user);
            if (call.intParam("isdefault", 0) == 1) {
                makeDefault(server, user, account);
            } else {
                account.addProperty("isdefault", 0);
            }
            return result(call, "设置成功");
        });
        // Withdraw: the code last sent to the user's phone, at least cash_min, at most the withdrawable coins.
        server.on("cash/money", call -> {
            JsonObject user = call.requireUser();
            JsonObject account = cashAccount(server, call, user);
            JsonObject config = server.data.getAsJsonObject("cash_config");
            BigDecimal money = amount(call.param("money", ""));
            if (money == null || money.compareTo(config.get("cash_min").getAsBigDecimal()) < 0) {
                return call.fail(400, "提现金额不能低于" + config.get("cash_min").getAsString() + "元");
            }
            String mobile = str(user, "mobile");
            String code = call.param("code", "");
            if (code.isEmpty() || !code.equals(server.smsCodes.get(mobile))) {
                return call.fail(400, "验证码错误");
            }
            server.smsCodes.remove(mobile);
            JsonObject wallet = wallet(server, user);
            BigDecimal remain = wallet.get("ptb_remain").getAsBigDecimal();
            if (money.compareTo(remain) > 0) {
                return call.fail(400, "可提现平台币不足");
            }
            BigDecimal fee = money.multiply(config.get("fee_rate").getAsBigDecimal()).max(config.get("fee_min").getAsBigDecimal())
                    .setScale(2, RoundingMode.HALF_UP);
            wallet.addProperty("ptb_remain", remain.subtract(money).stripTrailingZeros().toPlainString());
            user.addProperty("ptbcnt", user.get("ptbcnt").getAsBigDecimal().subtract(money).stripTrailingZeros().toPlainString());
            JsonObject log = new JsonObject();
            log.addProperty("cash_id", server.nextId("cash_logs", "cash_id"));
            log.add("user_id", user.get("id"));
            log.add("way_name", account.get("paytype"));
            log.add("card", account.get("account"));
            log.addProperty("money", money.stripTrailingZeros().toPlainString());
            log.addProperty("fee", fee.toPlainString());
            log.addProperty("status", "1");
            log.addProperty("reason", "");
            log.addProperty("create_time", System.currentTimeMillis() / 1000);
            server.list("cash_logs").add(log);
            return result(call, "已提交提现申请");
        });
        server.on("cash/cashLog", call -> call.ok(call.page(newestFirst(
                mine(server, "cash_logs", call.requireUser(), item -> true), "create_time"))));

        // Income: rewards from invited friends' payments, and the user's own accounts put up for sale.
        server.on("share/list", call -> {
            List<JsonObject> rows = mine(server, "share_incomes", call.requireUser(), item -> true);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject row : rows) {
                total = total.add(row.get("amount").getAsBigDecimal());
            }
            JsonObject page = call.page(array(rows));
            page.addProperty("total", total.stripTrailingZeros().toPlainString());
            return call.ok(page);
        });
        server.on("deal/account/sell_income_list", call -> {
            String userId = str(call.requireUser(), "id");
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement item : server.list("accounts")) {
                JsonObject account = item.getAsJsonObject();
                if (userId.equals(str(account, "seller_id"))) {
                    JsonObject little = server.find("little_accounts", "mg_mem_id", str(account, "mg_mem_id"));
                    JsonObject row = new JsonObject();
                    row.add("id", account.get("id"));
                    row.add("order_id", account.get("deal_id"));
                    row.add("deal_id", account.get("deal_id"));
                    row.add("gamename", account.get("gamename"));
                    row.add("account", little == null ? account.get("mg_mem_id") : little.get("nickname"));
                    row.add("price", account.get("price"));
                    row.add("ptb", account.get("price"));
                    row.add("status", account.get("status"));
                    row.addProperty("reason", str(account, "reason"));
                    row.addProperty("time", date(account.get("create_time").getAsLong()));
                    rows.add(row);
                    if ("4".equals(str(account, "status"))) {
                        total = total.add(account.get("price").getAsBigDecimal());
                    }
                }
            }
            JsonObject page = call.page(array(rows));
            page.addProperty("total", total.stripTrailingZeros().toPlainString());
            return call.ok(page);
        });

        // The VIP card (蓝晶卡): the member's card, its tasks, invites, the cards for sale and an order to join.
        server.on("Vip/mem_vip", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = server.data.getAsJsonObject("vip").deepCopy();
            List<JsonObject> member = mine(server, "vip_members", user, item -> true);
            data.addProperty("is_vip", member.isEmpty() ? "0" : "1");
            data.addProperty("vip_expire_time", member.isEmpty() ? "" : str(member.get(0), "vip_expire_time"));
            int remain = 0;
            for (JsonElement card : server.list("vip_cards")) {
                remain += card.getAsJsonObject().get("remain").getAsInt();
            }
            data.addProperty("remain", remain + "");
            return call.ok(data);
        });
        server.on("Vip/vip", call -> {
            call.requireUser();
            return call.ok(server.list("vip_cards"));
        });
        server.on("Vip/join_vip", call -> {
            JsonObject user = call.requireUser();
            JsonObject card = server.find("vip_cards", "id", call.param("card_id", ""));
            String way = call.param("pay_way", "");
            if (card == null || card.get("remain").getAsInt() <= 0) {
                return call.fail(400, "该蓝晶卡已售完");
            }
            if (!way.equals("VipAliPay") && !way.equals("Wxpay")) {
                return call.fail(400, "请选择支付方式");
            }
            JsonObject order = order(server, user, way.equals("VipAliPay") ? "支付宝" : "微信", card.get("price").getAsBigDecimal());
            order.add("card_id", card.get("id"));
            server.list("vip_orders").add(order);
            return call.ok(payInfo(order, way.equals("VipAliPay") ? "VipAliPay" : "wxapppay"));
        });
        server.on("Vip/activity", call -> {
            JsonObject user = call.requireUser();
            JsonObject task = server.data.getAsJsonObject("vip_task");
            JsonArray list = new JsonArray();
            int finished = 0;
            for (JsonElement id : task.getAsJsonArray("games")) {
                JsonObject game = server.find("games", "gameid", id.getAsString());
                boolean played = !mine(server, "played_games", user, item -> str(item, "gameid").equals(id.getAsString())).isEmpty();
                finished += played ? 1 : 0;
                JsonObject row = new JsonObject();
                row.add("date", task.getAsJsonObject("task_info").get("date"));
                row.add("game_id", game.get("gameid"));
                row.add("game_name", game.get("gamename"));
                row.add("icon", game.get("icon"));
                row.addProperty("is_finish", played ? "1" : "0");
                row.add("login_limit_minute", task.get("login_limit_minute"));
                row.addProperty("login_time", played ? str(task, "login_limit_minute") : "0");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("task_info", task.get("task_info"));
            data.addProperty("finish", finished + "");
            data.addProperty("is_get", mine(server, "vip_members", user, item -> true).isEmpty() ? "0" : "1");
            data.add("list", list);
            data.addProperty("count", list.size());
            return call.ok(data);
        });
        server.on("Vip/shareuser", call -> {
            JsonObject user = call.requireUser();
            int members = 0;
            int paid = 0;
            for (JsonElement item : server.list("users")) {
                if (str(user, "id").equals(str(item.getAsJsonObject(), "invite_id"))) {
                    members++;
                    paid += mine(server, "charge_orders", item.getAsJsonObject(), order -> order.get("status").getAsInt() == 2).isEmpty() ? 0 : 1;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("members", members + "");
            data.addProperty("pay", paid + "");
            data.addProperty("fulfill", paid > 0 ? "已完成" : "未完成");
            data.addProperty("is_mem", paid > 0 ? "已发放" : "未发放");
            data.add("datas", server.data.getAsJsonObject("vip").get("share_note"));
            return call.ok(data);
        });
    }

    /** The user's wallet (withdrawable coins), made empty on first use. */
    private static JsonObject wallet(ApiServer server, JsonObject user) {
        JsonObject wallet = server.find("wallets", "user_id", str(user, "id"));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.add("user_id", user.get("id"));
            wallet.addProperty("ptb_remain", "0");
            server.list("wallets").add(wallet);
        }
        return wallet;
    }

    /** A new order of the user, waiting for payment. */
    private static JsonObject order(ApiServer server, JsonObject user, String paytype, BigDecimal amount) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "P" + now + (server.list("charge_orders").size() + server.list("vip_orders").size() + 1));
        order.add("user_id", user.get("id"));
        order.addProperty("paytype", paytype);
        order.addProperty("amount", amount.stripTrailingZeros().toPlainString());
        order.addProperty("gameid", "");
        order.addProperty("gamename", "");
        order.addProperty("status", 1);
        order.addProperty("create_time", now);
        return order;
    }

    /** What the app needs to pay order: an Alipay order string or WeChat's pay request fields. */
    private static JsonObject payInfo(JsonObject order, String paytype) {
        JsonObject payinfo = new JsonObject();
        payinfo.addProperty("paytype", paytype);
        payinfo.add("order_id", order.get("order_id"));
        if (paytype.equals("wxapppay")) {
            JsonObject token = new JsonObject();
            // The appid and partnerid are fixed here and the prepayid is built from the order id,
            // where WeChat Pay would issue the prepayid itself; the noncestr comes from the order
            // time rather than being random, and the sign is the order id's Java string hash
            // rather than WeChat Pay's signature over these fields, so WeChat would not take this
            // request as a payment.
            token.addProperty("appid", "wx0000000000000000");
            token.addProperty("partnerid", "1900000109");
            token.addProperty("prepayid", "wx" + str(order, "order_id"));
            token.addProperty("noncestr", Long.toHexString(order.get("create_time").getAsLong()));
            token.add("timestamp", order.get("create_time"));
            token.addProperty("sign", Integer.toHexString(str(order, "order_id").hashCode()));
            payinfo.add("token", token);
        } else {
            // Alipay's app payment expects an order string that also carries the app id, the
            // method, the business content and a signature; this one has only the trade number and
            // the amount, so the Alipay app cannot pay it.
            payinfo.addProperty("alipay_token", "out_trade_no=" + str(order, "order_id") + "&total_amount=" + str(order, "amount"));
        }
        JsonObject data = new JsonObject();
        data.add("payinfo", payinfo);
        return data;
    }

    private static void makeDefault(ApiServer server, JsonObject user, JsonObject account) {
        for (JsonObject other : mine(server, "cash_accounts", user, item -> true)) {
            other.addProperty("isdefault", other == account ? 1 : 0);
        }
    }

    /** The user's cash account named by infoid; ends the handler when there is none. */
    private static JsonObject cashAccount(ApiServer server, Call call, JsonObject user) {
        JsonObject account = server.find("cash_accounts", "id", call.param("infoid", ""));
        if (account == null || !owns(account, user)) {
            throw call.fail(400, "账户不存在");
        }
        return account;
    }

    private static Reply result(Call call, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("status", 1);
        result.addProperty("msg", msg);
        return call.ok(result);
    }

    private static JsonObject content(JsonArray content) {
        JsonObject data = new JsonObject();
        data.add("content", content);
        return data;
    }

    /** A positive amount with at most two decimals, else null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<JsonObject> mine(ApiServer server, String list, JsonObject user, Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : server.list(list)) {
            if (owns(item.getAsJsonObject(), user) && which.test(item.getAsJsonObject())) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    private static boolean owns(JsonObject record, JsonObject user) {
        return str(record, "user_id").equals(str(user, "id"));
    }

    /** Newest first; of two at the same second, the one added later first. */
    private static JsonArray newestFirst(List<JsonObject> items, String field) {
        Collections.reverse(items);
        items.sort((a, b) -> Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong()));
        return array(items);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static String str(JsonObject item, String field) {
        JsonElement value = item == null ? null : item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

// Stand-in API server, compensation and rebate area: compensation for stopped games (offers, packages, claims) and top-up rebates (roles, amount, applications, cancelling).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class RebateApi {

    public static void register(ApiServer server) {
        // The stopped games the user has played (none without a login).
        server.on("game/stop_game_list", call -> {
            JsonObject user = call.user();
            JsonArray games = new JsonArray();
            for (JsonElement item : server.list("games")) {
                JsonObject game = item.getAsJsonObject();
                if (user != null && "1".equals(game.get("is_stopgame").getAsString()) && played(server, user, game.get("gameid").getAsString())) {
                    games.add(game);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", games);
            return call.ok(data);
        });
        // The games offering compensation for one stopped game (all of them without one), similar ones apart.
        server.on("game/compensate_game_list", call -> {
            String stopGameId = call.param("gameid", "");
            JsonArray similar = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonElement item : server.list("compensate_games")) {
                JsonObject offer = item.getAsJsonObject();
                if (stopGameId.isEmpty() || stopGameId.equals(offer.get("stop_gameid").getAsString())) {
                    JsonObject game = server.find("games", "gameid", offer.get("gameid").getAsString());
                    (offer.get("similar").getAsInt() == 1 && !stopGameId.isEmpty() ? similar : other).add(game);
                }
            }
            JsonObject data = new JsonObject();
            data.add("similar_games", similar);
            data.add("other_games", other);
            return call.ok(data);
        });
        // One game's compensation page for a stopped game: the game, the contact and the packages with the user's claims.
        server.on("game/compensate_detail", call -> {
            JsonObject offer = offer(server, call.param("gameid", ""), call.param("stopid", ""));
            if (offer == null) {
                return call.fail(404, "该游戏没有补偿方案");
            }
            JsonObject game = server.find("games", "gameid", offer.get("gameid").getAsString());
            JsonObject data = new JsonObject();
            for (String field : new String[]{"gameid", "gamename", "icon", "oneword", "type", "discount"}) {
                data.add(field, game.get(field));
            }
            for (String field : new String[]{"qq", "qq_type", "and_key", "idkey"}) {
                data.add(field, offer.get(field));
            }
            JsonArray packages = new JsonArray();
            for (JsonElement item : offer.getAsJsonArray("consum_list")) {
                packages.add(withClaim(server, call.user(), item.getAsJsonObject()));
            }
            data.add("consum_list", packages);
            return call.ok(data);
        });
        server.on("compensate/detail", call -> {
            JsonObject[] found = compensatePackage(server, call.param("id", ""));
            if (found == null) {
                return call.fail(404, "补偿礼包不存在");
            }
            JsonObject data = withClaim(server, call.user(), found[1]);
            for (String field : new String[]{"qq", "qq_type", "and_key"}) {
                data.add(field, found[0].get(field));
            }
            return call.ok(data);
        });
        // A claim needs the stopped game the package is for, played by the user, and is made once.
        server.on("user/compensate/add", call -> {
            JsonObject user = call.requireUser();
            String id = call.param("id", "");
            JsonObject[] found = compensatePackage(server, id);
            if (found == null) {
                return call.fail(404, "补偿礼包不存在");
            }
            String stopId = found[0].get("stop_gameid").getAsString();
            if (claim(server, user, id) != null) {
                return result(call, 0, "您已领取过该补偿");
            }
            if (!stopId.equals(call.param("stopid", "")) || !played(server, user, stopId)) {
                return result(call, 0, "您不满足该补偿的领取条件");
            }
            JsonObject claim = new JsonObject();
            claim.add("user_id", user.get("id"));
            claim.addProperty("id", id);
            claim.addProperty("stopid", stopId);
            claim.addProperty("create_time", System.currentTimeMillis() / 1000);
            server.list("compensate_claims").add(claim);
            return result(call, 1, "领取成功，请联系客服发放");
        });
        server.on("user/compensate/list", call -> {
            JsonObject user = call.requireUser();
            JsonArray rows = new JsonArray();
            JsonArray claims = server.list("compensate_claims");
            for (int i = claims.size() - 1; i >= 0; i--) {
                JsonObject claim = claims.get(i).getAsJsonObject();
                if (claim.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    JsonObject row = claim.deepCopy();
                    row.remove("user_id");
                    row.add("gamename", server.find("games", "gameid", claim.get("stopid").getAsString()).get("gamename"));
                    row.add("desc", compensatePackage(server, claim.get("id").getAsString())[1].get("desc"));
                    rows.add(row);
                }
            }
            return call.ok(call.page(rows));
        });
        server.on("game/compensate_rule", call -> page("停服补偿规则", "游戏停服后，玩过该游戏的玩家可在补偿中心为指定游戏领取补偿礼包，每个礼包限领一次。"));

        // The games with a rebate: those whose detail carries a rebate description.
        server.on("rebate/game_list", call -> {
            JsonArray games = new JsonArray();
            for (JsonElement item : server.list("game_details")) {
                JsonObject detail = item.getAsJsonObject();
                if (detail.has("rebate_description") && !detail.get("rebate_description").getAsString().isEmpty()) {
                    JsonObject game = server.find("games", "gameid", detail.get("gameid").getAsString()).deepCopy();
                    game.add("rebate_description", detail.get("rebate_description"));
                    games.add(game);
                }
            }
            return call.ok(call.page(games));
        });
        server.on("user/gamerebate/roles_info", call -> {
            JsonObject user = call.requireUser();
            JsonArray servers = new JsonArray();
            for (JsonElement item : server.list("rebate_roles")) {
                JsonObject role = item.getAsJsonObject();
                if (mine(role, user) && role.get("gameid").getAsString().equals(call.param("game_id", ""))) {
                    JsonObject row = role.deepCopy();
                    row.remove("user_id");
                    servers.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", servers);
            return call.ok(data);
        });
        server.on("user/gamerebate/get_amount", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("amount", amount(openCharges(server, call, user)));
            return call.ok(data);
        });
        // An application takes the open top-ups of its dates; they count again when it is cancelled.
        server.on("user/rebate/add", call -> {
            JsonObject user = call.requireUser();
            JsonObject game = server.find("games", "gameid", call.param("game_id", ""));
            if (game == null) {
                return call.fail(400, "请选择游戏");
            }
            for (String field : new String[]{"server_name", "role_name", "role_id"}) {
                if (call.param(field, "").isEmpty()) {
                    return call.fail(400, "请填写区服和角色信息");
                }
            }
            JsonArray charges = openCharges(server, call, user);
            if (charges.size() == 0) {
                return call.fail(400, "没有可以返利的订单");
            }
            String id = server.nextId("rebate_applies", "id");
            JsonObject apply = new JsonObject();
            apply.addProperty("id", id);
            apply.addProperty("order_id", String.format("FL%010d", Long.parseLong(id)));
            apply.add("user_id", user.get("id"));
            apply.add("gameid", game.get("gameid"));
            apply.add("gamename", game.get("gamename"));
            apply.addProperty("server", call.param("server_name"));
            apply.addProperty("role_id", call.param("role_id"));
            apply.addProperty("role_name", call.param("role_name"));
            apply.addProperty("cash", String.valueOf(amount(charges)));
            apply.addProperty("remark", call.param("remark", ""));
            for (String contact : new String[]{"mobile", "qq", "weixin"}) {
                apply.addProperty(contact, call.param(contact, ""));
            }
            apply.addProperty("status", "1");
            apply.addProperty("reason", "");
            apply.addProperty("create_time", System.currentTimeMillis() / 1000);
            server.list("rebate_applies").add(apply);
            for (JsonElement charge : charges) {
                charge.getAsJsonObject().addProperty("apply_id", id);
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", 1);
            result.addProperty("msg", "申请已提交，请等待审核");
            return call.ok(result);
        });
        server.on("user/rebate/list", call -> {
            JsonObject user = call.requireUser();
            JsonArray rows = new JsonArray();
            JsonArray applies = server.list("rebate_applies");
            for (int i = applies.size() - 1; i >= 0; i--) {
                if (mine(applies.get(i).getAsJsonObject(), user)) {
                    rows.add(applies.get(i));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", call.page(rows).get("list"));
            return call.ok(data);
        });
        server.on("user/rebate/cancel", call -> {
            JsonObject user = call.requireUser();
            JsonObject apply = server.find("rebate_applies", "id", call.param("id", ""));
            if (apply == null || !mine(apply, user)) {
                return call.fail(404, "申请记录不存在");
            }
            if (!"1".equals(apply.get("status").getAsString())) {
                return call.fail(400, "该申请已审核，不能取消");
            }
            apply.addProperty("status", "4");
            for (JsonElement charge : server.list("rebate_charges")) {
                if (charge.getAsJsonObject().get("apply_id").getAsString().equals(apply.get("id").getAsString())) {
                    charge.getAsJsonObject().addProperty("apply_id", "");
                }
            }
            return new Reply(200, "已取消申请", new JsonObject());
        });
        server.on("rebate/explain", call -> page("返利说明", "在活动时间内充值的订单，可在充值后申请返利，每笔订单只能申请一次，审核通过后返利发放到游戏角色。"));
        server.on("explain/roleid", call -> page("角色ID获取说明", "进入游戏后，在角色信息或设置界面可查看角色ID。"));
    }

    private static boolean mine(JsonObject record, JsonObject user) {
        return record.get("user_id").getAsString().equals(user.get("id").getAsString());
    }

    private static boolean played(ApiServer server, JsonObject user, String gameid) {
        for (JsonElement item : server.list("played_games")) {
            if (mine(item.getAsJsonObject(), user) && item.getAsJsonObject().get("gameid").getAsString().equals(gameid)) {
                return true;
            }
        }
        return false;
    }

    /** The offer of game for the stopped game, or any offer of game when stopid is empty. */
    private static JsonObject offer(ApiServer server, String gameid, String stopid) {
        for (JsonElement item : server.list("compensate_games")) {
            JsonObject offer = item.getAsJsonObject();
            if (offer.get("gameid").getAsString().equals(gameid) && (stopid.isEmpty() || stopid.equals(offer.get("stop_gameid").getAsString()))) {
                return offer;
            }
        }
        return null;
    }

    /** {offer, package} of the package id, or null. */
    private static JsonObject[] compensatePackage(ApiServer server, String id) {
        for (JsonElement offer : server.list("compensate_games")) {
            for (JsonElement item : offer.getAsJsonObject().getAsJsonArray("consum_list")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return new JsonObject[]{offer.getAsJsonObject(), item.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject claim(ApiServer server, JsonObject user, String id) {
        for (JsonElement item : server.list("compensate_claims")) {
            if (mine(item.getAsJsonObject(), user) && item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the package with is_used 2 when the user has claimed it (1 otherwise) and can_apply. */
    private static JsonObject withClaim(ApiServer server, JsonObject user, JsonObject item) {
        JsonObject row = item.deepCopy();
        boolean claimed = user != null && claim(server, user, item.get("id").getAsString()) != null;
        row.addProperty("is_used", claimed ? 2 : 1);
        row.addProperty("can_apply", claimed || user == null ? 0 : 1);
        return row;
    }

    private static Reply result(Call call, int status, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("msg", msg);
        return call.ok(result);
    }

    /** The user's top-ups in game_id between date_start and date_end (yyyy-MM-dd, both kept) that no application holds. */
    private static JsonArray openCharges(ApiServer server, Call call, JsonObject user) {
        JsonArray charges = new JsonArray();
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(call.param("date_start", ""));
            end = LocalDate.parse(call.param("date_end", ""));
        } catch (RuntimeException e) {
            return charges;
        }
        for (JsonElement item : server.list("rebate_charges")) {
            JsonObject charge = item.getAsJsonObject();
            LocalDate day = LocalDate.now().minusDays(charge.get("days_ago").getAsLong());
            if (mine(charge, user) && charge.get("gameid").getAsString().equals(call.param("game_id", ""))
                    && charge.get("apply_id").getAsString().isEmpty() && !day.isBefore(start) && !day.isAfter(end)) {
                charges.add(charge);
            }
        }
        return charges;
    }

    /** The rebate of the top-ups: a tenth of their sum. */
    private static float amount(JsonArray charges) {
        float sum = 0;
        for (JsonElement charge : charges) {
            sum += charge.getAsJsonObject().get("amount").getAsFloat();
        }
        return sum / 10;
    }

    private static Reply page(String title, String text) {
        return Reply.raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>");
    }
}

// Stand-in API server, gifts and coupons area: gift codes (a claimed code leaves the pool), limited-time coupons, and coupons bought with points.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GiftsApi {

    public static void register(ApiServer server) {
        server.on("gift/list", call -> {
            String gameid = call.param("gameid", "");
            String keyword = call.param("keyword", "");
            JsonArray gifts = new JsonArray();
            for (JsonElement item : server.list("gifts")) {
                JsonObject gift = item.getAsJsonObject();
                JsonObject game = server.find("games", "gameid", gift.get("gameid").getAsString());
                boolean named = gift.get("giftname").getAsString().contains(keyword)
                        || game != null && game.get("gamename").getAsString().contains(keyword);
                if ((gameid.isEmpty() || gameid.equals(gift.get("gameid").getAsString())) && named) {
                    gifts.add(giftRow(server, gift, call.user()));
                }
            }
            return call.ok(call.page(gifts));
        });
        server.on("gift/detail", call -> call.ok(giftRow(server, gift(server, call), call.user())));
        server.on("user/gift/list", call -> {
            JsonObject user = call.requireUser();
            JsonArray gifts = new JsonArray();
            for (JsonElement claim : server.list("gift_claims")) {
                if (owns(claim, user)) {
                    gifts.add(giftRow(server, server.find("gifts", "giftid", claim.getAsJsonObject().get("giftid").getAsString()), user));
                }
            }
            return call.ok(call.page(gifts));
        });
        server.on("user/gift/add", call -> {
            JsonObject user = call.requireUser();
            JsonObject gift = gift(server, call);
            if (claimedCode(server, gift, user) == null) {
                JsonArray codes = gift.getAsJsonArray("codes");
                if (codes.size() == 0) {
                    return call.fail(400, "礼包已领完");
                }
                JsonObject claim = new JsonObject();
                claim.add("user_id", user.get("id"));
                claim.add("giftid", gift.get("giftid"));
                claim.add("giftcode", codes.remove(0));
                server.list("gift_claims").add(claim);
            }
            return call.ok(giftRow(server, gift, user));
        });

        server.on("limit_coupon/list", call -> {
            String gameid = call.param("gameid", "");
            JsonArray coupons = new JsonArray();
            for (JsonElement item : server.list("limit_coupons")) {
                JsonObject coupon = item.getAsJsonObject();
                if (gameid.isEmpty() || gameid.equals(coupon.get("gameid").getAsString())) {
                    coupons.add(limitCouponRow(server, coupon, call.user()));
                }
            }
            return call.ok(call.page(coupons));
        });
        server.on("limit_coupon/detail", call -> {
            JsonObject coupon = limitCoupon(server, call);
            JsonObject row = limitCouponRow(server, coupon, call.user());
            row.add("desc", coupon.get("desc"));
            row.add("condition", coupon.get("condition"));
            row.add("timetype", coupon.get("time_type"));
            row.add("gamename", server.find("games", "gameid", coupon.get("gameid").getAsString()).get("gamename"));
            return call.ok(row);
        });
        server.on("user/limit_coupon/add", call -> {
            JsonObject user = call.requireUser();
            JsonObject coupon = limitCoupon(server, call);
            if (limitCouponClaim(server, coupon, user) != null) {
                return call.fail(400, "已领取过该优惠券");
            }
            if (coupon.get("remain").getAsInt() <= 0) {
                return call.fail(400, "优惠券已领完");
            }
            coupon.addProperty("remain", coupon.get("remain").getAsInt() - 1);
            JsonObject claim = new JsonObject();
            claim.add("user_id", user.get("id"));
            claim.add("couponid", coupon.get("couponid"));
            claim.addProperty("status", 1);
            server.list("limit_coupon_claims").add(claim);
            JsonObject result = new JsonObject();
            result.addProperty("status", 1);
            result.addProperty("msg", "领取成功");
            return call.ok(result);
        });
        // The user's claimed coupons by status (1 usable, 2 used, 3 expired), of one game or all.
        server.on("user/limit_coupon/list", call -> {
            JsonObject user = call.requireUser();
            String gameid = call.param("gameid", "");
            JsonArray rows = new JsonArray();
            for (JsonElement item : server.list("limit_coupon_claims")) {
                JsonObject claim = item.getAsJsonObject();
                JsonObject coupon = server.find("limit_coupons", "couponid", claim.get("couponid").getAsString());
                if (owns(claim, user) && claim.get("status").getAsInt() == call.intParam("status", 1)
                        && (gameid.isEmpty() || gameid.equals(coupon.get("gameid").getAsString()))) {
                    JsonObject row = gameRow(server, coupon.get("gameid").getAsString());
                    for (String field : new String[]{"couponid", "couponname", "func"}) {
                        row.add(field, coupon.get(field));
                    }
                    row.addProperty("enttime", coupon.get("time_type").getAsInt() == 2 ? "0" : coupon.get("enttime").getAsString());
                    rows.add(row);
                }
            }
            return call.ok(call.page(rows));
        });
        // The games the user holds usable coupons of, with how many.
        server.on("user/limit_coupon/game_list", call -> {
            JsonObject user = call.requireUser();
            JsonObject byGame = new JsonObject();
            for (JsonElement item : server.list("limit_coupon_claims")) {
                JsonObject claim = item.getAsJsonObject();
                if (owns(claim, user) && claim.get("status").getAsInt() == 1) {
                    String gameid = server.find("limit_coupons", "couponid", claim.get("couponid").getAsString()).get("gameid").getAsString();
                    JsonObject row = byGame.has(gameid) ? byGame.getAsJsonObject(gameid) : gameRow(server, gameid);
                    row.addProperty("cnt", String.valueOf(row.has("cnt") ? row.get("cnt").getAsInt() + 1 : 1));
                    byGame.add(gameid, row);
                }
            }
            JsonArray rows = new JsonArray();
            byGame.entrySet().forEach(entry -> rows.add(entry.getValue()));
            return call.ok(call.page(rows));
        });

        server.on("coupon/list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : server.list("vouchers")) {
                if (call.intParam("card", 0) == 0 || item.getAsJsonObject().get("card").getAsInt() == 1) {
                    rows.add(item);
                }
            }
            return call.ok(call.page(rows));
        });
        server.on("coupon/detail", call -> call.ok(voucherRow(voucher(server, call), call.user())));
        server.on("user/coupon/exchange", call -> {
            JsonObject user = call.requireUser();
            JsonObject voucher = voucher(server, call);
            int points = user.get("myintegral").getAsInt();
            if (voucher.get("remain").getAsInt() <= 0) {
                return call.fail(400, "优惠券已兑完");
            }
            if (points < voucher.get("integral").getAsInt()) {
                return call.fail(400, "积分不足");
            }
            user.addProperty("myintegral", String.valueOf(points - voucher.get("integral").getAsInt()));
            voucher.addProperty("remain", voucher.get("remain").getAsInt() - 1);
            JsonObject owned = new JsonObject();
            owned.add("user_id", user.get("id"));
            owned.add("couponid", voucher.get("couponid"));
            owned.addProperty("status", 1);
            server.list("user_vouchers").add(owned);
            return call.ok(voucherRow(voucher, user));
        });
        // The user's bought coupons by status (1 usable, 3 expired), as wallet rows.
        server.on("user/voucher/list", call -> {
            JsonObject user = call.requireUser();
            JsonArray rows = new JsonArray();
            for (JsonElement item : server.list("user_vouchers")) {
                JsonObject owned = item.getAsJsonObject();
                if (owns(owned, user) && owned.get("status").getAsInt() == call.intParam("status", 1)) {
                    JsonObject voucher = server.find("vouchers", "couponid", owned.get("couponid").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("couponid", voucher.get("couponid"));
                    row.add("gamename", voucher.get("couponname"));
                    row.add("icon", voucher.get("image"));
                    row.add("money", voucher.get("money"));
                    row.add("enttime", voucher.get("enttime"));
                    rows.add(row);
                }
            }
            return call.ok(call.page(rows));
        });
    }

    private static boolean owns(JsonElement record, JsonObject user) {
        return record.getAsJsonObject().get("user_id").getAsString().equals(user.get("id").getAsString());
    }

    private static JsonObject gift(ApiServer server, Call call) {
        JsonObject gift = server.find("gifts", "giftid", call.param("giftid", ""));
        if (gift == null) {
            throw call.fail(404, "礼包不存在");
        }
        return gift;
    }

    private static String claimedCode(ApiServer server, JsonObject gift, JsonObject user) {
        for (JsonElement claim : server.list("gift_claims")) {
            if (user != null && owns(claim, user) && claim.getAsJsonObject().get("giftid").equals(gift.get("giftid"))) {
                return claim.getAsJsonObject().get("giftcode").getAsString();
            }
        }
        return null;
    }

    /** A gift as the app reads it: what is left of its pool, and the user's code when claimed. */
    private static JsonObject giftRow(ApiServer server, JsonObject gift, JsonObject user) {
        JsonObject row = gift.deepCopy();
        row.remove("codes");
        row.addProperty("remain", gift.getAsJsonArray("codes").size());
        String code = claimedCode(server, gift, user);
        row.addProperty("giftcode", code == null ? "" : code);
        return row;
    }

    private static JsonObject limitCoupon(ApiServer server, Call call) {
        JsonObject coupon = server.find("limit_coupons", "couponid", call.param("couponid", ""));
        if (coupon == null) {
            throw call.fail(404, "优惠券不存在");
        }
        return coupon;
    }

    private static JsonObject limitCouponClaim(ApiServer server, JsonObject coupon, JsonObject user) {
        for (JsonElement claim : server.list("limit_coupon_claims")) {
            if (user != null && owns(claim, user) && claim.getAsJsonObject().get("couponid").equals(coupon.get("couponid"))) {
                return claim.getAsJsonObject();
            }
        }
        return null;
    }

    /** A limited-time coupon as the lists read it; is_apply 2 once the user has claimed it. */
    private static JsonObject limitCouponRow(ApiServer server, JsonObject coupon, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"couponid", "couponname", "icon", "func", "enttime", "time_type"}) {
            row.add(field, coupon.get(field));
        }
        row.addProperty("is_apply", limitCouponClaim(server, coupon, user) == null ? 1 : 2);
        return row;
    }

    private static JsonObject gameRow(ApiServer server, String gameid) {
        JsonObject game = server.find("games", "gameid", gameid);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"gameid", "gamename", "icon", "oneword"}) {
            row.add(field, game.get(field));
        }
        return row;
    }

    private static JsonObject voucher(ApiServer server, Call call) {
        JsonObject voucher = server.find("vouchers", "couponid", call.param("couponid", ""));
        if (voucher == null) {
            throw call.fail(404, "优惠券不存在");
        }
        return voucher;
    }

    private static JsonObject voucherRow(JsonObject voucher, JsonObject user) {
        JsonObject row = voucher.deepCopy();
        row.addProperty("myintegral", user == null ? 0 : user.get("myintegral").getAsInt());
        return row;
    }
}

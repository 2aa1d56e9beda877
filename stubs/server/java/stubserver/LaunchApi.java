// Stand-in API server, launch area: splash, SDK start-up, SMS codes, register, login and the user's details.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class LaunchApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(ApiServer server) {
        server.on("system/get_splash", call -> call.ok(server.data.get("splash")));
        server.on("system/startup", call -> {
            server.data.addProperty("startups", server.data.has("startups") ? server.data.get("startups").getAsInt() + 1 : 1);
            return call.ok(null);
        });
        server.on("sms/send", call -> {
            String mobile = call.param("mobile", "");
            if (!mobile.matches("\\d{5,15}")) {
                return call.fail(400, "手机号格式不正确");
            }
            boolean registered = server.find("users", "mobile", mobile) != null;
            if ("1".equals(call.param("smstype")) && registered) {
                return call.fail(400, "该手机号已注册");
            }
            if ("2".equals(call.param("smstype")) && !registered) {
                return call.fail(400, "该手机号未注册");
            }
            server.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            return call.ok(sent);
        });
        server.on("user/login", call -> {
            String username = call.param("username", "");
            JsonObject user = server.find("users", "username", username);
            if (user == null) {
                user = server.find("users", "mobile", username);
            }
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                return call.fail(400, "用户名或密码错误");
            }
            return loggedIn(server, call, user);
        });
        server.on("user/dologinmobile", call -> {
            String mobile = call.param("mobile", "");
            checkSmsCode(server, call, mobile);
            JsonObject user = server.find("users", "mobile", mobile);
            if (user == null) {
                return call.fail(400, "该手机号未注册");
            }
            return loggedIn(server, call, user);
        });
        server.on("user/registermobile", call -> {
            String mobile = call.param("mobile", "");
            String password = call.param("password", "");
            if (server.find("users", "mobile", mobile) != null || server.find("users", "username", mobile) != null) {
                return call.fail(400, "该手机号已注册");
            }
            if (password.length() < 6) {
                return call.fail(400, "密码至少6位");
            }
            checkSmsCode(server, call, mobile);
            JsonObject user = new JsonObject();
            user.addProperty("id", server.nextId("users", "id"));
            user.addProperty("username", mobile);
            user.addProperty("password", password);
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", mobile.substring(0, Math.min(3, mobile.length())) + "****");
            user.addProperty("portrait", "{host}/static/portrait.png");
            user.addProperty("truename", call.param("truename", ""));
            user.addProperty("idcard", call.param("idcard", ""));
            // is_verify as the app reads it: 1 not verified (real name still asked for), 2 verified.
            user.addProperty("is_verify", call.param("truename", "").isEmpty() || call.param("idcard", "").isEmpty() ? 1 : 2);
            user.addProperty("ptbcnt", "0");
            user.addProperty("myintegral", "0");
            user.addProperty("newmsg", "0");
            server.list("users").add(user);
            return loggedIn(server, call, user);
        });
        server.on("user/detail", call -> {
            JsonObject user = call.requireUser().deepCopy();
            user.remove("password");
            // The points-to-coin rate (points area's config).
            user.add("gold_convert_rate", server.data.getAsJsonObject("points").get("gold_convert_rate"));
            return call.ok(user);
        });
    }

    /** Issues a user_token for user. */
    private static Reply loggedIn(ApiServer server, Call call, JsonObject user) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        server.tokens.put(token, user.get("id").getAsString());
        JsonObject login = new JsonObject();
        login.addProperty("user_token", token);
        login.addProperty("mem_id", user.get("id").getAsString());
        login.addProperty("is_verify", user.get("is_verify").getAsInt());
        return call.ok(login);
    }

    /** Ends the handler unless smscode is the last code sent to mobile; a code serves once. */
    private static void checkSmsCode(ApiServer server, Call call, String mobile) {
        String code = server.smsCodes.get(mobile);
        if (code == null || !code.equals(call.param("smscode"))) {
            throw call.fail(400, "验证码错误");
        }
        server.smsCodes.remove(mobile);
    }
}

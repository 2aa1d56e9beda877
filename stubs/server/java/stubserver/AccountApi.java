// Stand-in API server, account area: log out, nickname, bind phone/email, passwords, the real-name check and the agreement pages.
package stubserver;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.util.IdcardValidator;

import java.security.SecureRandom;

public class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(ApiServer server) {
        server.on("user/logout", call -> {
            call.requireUser();
            server.tokens.remove(call.param("user_token"));
            return call.ok(new JsonObject());
        });
        server.on("user/nickname/update", call -> {
            JsonObject user = call.requireUser();
            String nickname = call.param("nickname", "").trim();
            if (nickname.isEmpty() || nickname.length() > 16) {
                return call.fail(400, "昵称为1-16个字符");
            }
            user.addProperty("nickname", nickname);
            return result(call, "修改成功");
        });
        server.on("user/phone/bind", call -> {
            JsonObject user = call.requireUser();
            String mobile = call.param("mobile", "");
            JsonObject owner = server.find("users", "mobile", mobile);
            if (owner != null && owner != user) {
                return call.fail(400, "该手机号已被其他账号绑定");
            }
            checkCode(server, call, mobile, call.param("smscode"));
            user.addProperty("mobile", mobile);
            return result(call, "绑定成功");
        });
        server.on("user/phone/verify", call -> {
            JsonObject user = call.requireUser();
            String mobile = user.has("mobile") ? user.get("mobile").getAsString() : "";
            if (mobile.isEmpty()) {
                return call.fail(400, "未绑定手机");
            }
            checkCode(server, call, mobile, call.param("smscode"));
            return result(call, "验证成功");
        });
        server.on("user/email/send", call -> {
            call.requireUser();
            String email = call.param("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return call.fail(400, "邮箱格式不正确");
            }
            // The code is only kept in smsCodes, where tests read it, and no mail is ever sent.
            server.smsCodes.put(email, String.format("%06d", RANDOM.nextInt(1000000)));
            return result(call, "验证码已发送");
        });
        server.on("user/email/bind", call -> {
            JsonObject user = call.requireUser();
            String email = call.param("email", "");
            checkCode(server, call, email, call.param("code"));
            user.addProperty("email", email);
            return result(call, "绑定成功");
        });
        server.on("user/passwd/update", call -> {
            JsonObject user = call.requireUser();
            if (!user.get("password").getAsString().equals(call.param("oldpassword"))) {
                return call.fail(400, "原密码错误");
            }
            return setPassword(call, user);
        });
        server.on("user/passwd/find", call -> {
            String mobile = call.param("mobile", "");
            JsonObject user = server.find("users", "mobile", mobile);
            if (user == null) {
                return call.fail(400, "该手机号未注册");
            }
            checkCode(server, call, mobile, call.param("smscode"));
            return setPassword(call, user);
        });
        // 实名认证: answers {code, info} plainly (HttpCallbackShimingDecode reads no data); code 1 = verified.
        server.on("index.php/wap/identify/set", call -> {
            JsonObject user = call.requireUser();
            String realname = call.param("realname", "").trim();
            String idcard = call.param("idcard", "").trim();
            String info;
            if (realname.isEmpty()) {
                info = "请输入真实姓名";
            } else if (!new IdcardValidator().isValidIdcard(idcard)) {
                info = "身份证号不正确";
            } else {
                user.addProperty("truename", realname);
                user.addProperty("idcard", idcard);
                user.addProperty("is_verify", 2);
                return identified(1, "认证成功");
            }
            return identified(0, info);
        });
        // The agreement and about pages are fixed short texts that are the same on every call.
        server.on("agreement/regagreement", call -> page("平台用户协议", "注册即表示同意本平台的用户协议。"));
        server.on("agreement/privacy", call -> page("隐私协议", "本平台仅为提供服务收集必要的信息。"));
        server.on("agreement/aboutus", call -> page("关于我们", "游戏盒子：发现好玩的游戏。"));
    }

    private static Reply result(Call call, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("status", 1);
        result.addProperty("msg", msg);
        return call.ok(result);
    }

    private static Reply setPassword(Call call, JsonObject user) {
        String password = call.param("password", "");
        if (password.length() < 6 || password.length() > 16) {
            return call.fail(400, "密码由6-16位英文或数字组成");
        }
        user.addProperty("password", password);
        return result(call, "密码已修改");
    }

    /** Ends the handler unless code is the last one sent to that phone or address; a code serves once. */
    private static void checkCode(ApiServer server, Call call, String to, String code) {
        if (code == null || !code.equals(server.smsCodes.get(to))) {
            throw call.fail(400, "验证码错误");
        }
        server.smsCodes.remove(to);
    }

    private static Reply identified(int code, String info) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("info", info);
        return Reply.raw("application/json; charset=utf-8", body.toString());
    }

    private static Reply page(String title, String text) {
        return Reply.raw("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>");
    }
}

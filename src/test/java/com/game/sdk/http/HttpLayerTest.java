/*
 * Robolectric tests of the app's two HTTP request styles against the ApiServer that TestServer
 * starts. The encrypted style builds its parameters with HttpParamsBuild and reads replies through
 * HttpNoLoginCallbackDecode, subclassed here as Recorder so a test can wait for a result and then
 * inspect it. The signed style goes through NetRequest with AppApi.createSignedParams. Each test
 * sends a request, lets TestServer.idleUntil pump the main looper until a callback has set a
 * result, and only then asserts.
 */
package com.game.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AppSpleshBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPairGenerator;

import stubserver.ApiServer;

/** Both request styles against the API stand-in, and the failure paths the decoders check. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Records what a decoder hands on. */
    private abstract static class Recorder<E> extends HttpNoLoginCallbackDecode<E> {
        /**
         * code and msg are filled by the three-argument onDataSuccess or by onFailure, so a
         * non-null code means some answer arrived. dataCalled separates a reply that reached the
         * one-argument onDataSuccess from a failure.
         */
        E data;
        String code;
        String msg;
        boolean dataCalled;

        Recorder(Application app, String authkey) {
            super(app, authkey);
        }

        @Override
        public void onDataSuccess(E data) {
            this.data = data;
            dataCalled = true;
        }

        @Override
        public void onDataSuccess(E data, String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFailure(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    private Recorder<LoginResultBean> login(String username, String password) {
        // Built by string concatenation, so username and password must not contain quotes or
        // backslashes.
        HttpParamsBuild build = new HttpParamsBuild("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
        // The authkey comes from the same HttpParamsBuild that encrypted the request. The braces
        // are needed because Recorder is abstract.
        Recorder<LoginResultBean> recorder = new Recorder<LoginResultBean>(app, build.getAuthkey()) {
        };
        RxVolley.post(AppApi.getApiUrlV7("user/login"), build.getHttpParams(), recorder);
        return recorder;
    }

    @Test
    public void encryptedRequestIsDecryptedVerifiedAndReadIntoTheBean() {
        // user/detail needs a logged-in user, so the seed user logs in before the request.
        TestServer.login();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        Recorder<UserInfoResultBean> recorder = new Recorder<UserInfoResultBean>(app, build.getAuthkey()) {
        };
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), build.getHttpParams(), recorder);
        TestServer.idleUntil(() -> recorder.code != null);

        assertEquals("200", recorder.code);
        assertEquals("测试玩家", recorder.data.getNickname());
    }

    @Test
    public void signedRequestIsReadIntoTheBean() {
        NetRequest request = NetRequest.request(app);
        request.setParams(AppApi.createSignedParams("system/get_splash"));
        AppSpleshBean[] splash = new AppSpleshBean[1];
        request.doRequest(AppApi.getApiUrlV7("system/get_splash"), new HttpJsonCallBackDialog<AppSpleshBean>() {
            @Override
            public void onDataSuccess(AppSpleshBean data) {
                splash[0] = data;
            }
        });
        TestServer.idleUntil(() -> splash[0] != null);

        assertEquals(200, splash[0].getCode());
        assertEquals("1", splash[0].getData().getGameid());
    }

    @Test
    public void codeOf400AndAboveGoesToOnFailureWithTheServersMessage() {
        Recorder<LoginResultBean> recorder = login("tester", "wrong-password");
        TestServer.idleUntil(() -> recorder.code != null);

        assertEquals("400", recorder.code);
        assertEquals("用户名或密码错误", recorder.msg);
        assertFalse(recorder.dataCalled);
    }

    @Test
    public void answerWithoutDataStillCompletesSdkInit() {
        String[] result = new String[2];
        HuosdkManager.getInstance().initSdk(app, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                result[0] = code;
            }

            @Override
            public void initError(String code, String msg) {
                result[1] = code + " " + msg;
            }
        }, null);
        TestServer.idleUntil(() -> result[0] != null || result[1] != null);

        assertEquals("200", result[0]);
        assertNull(result[1]);
        // The server counts startups since setUp's reset, so exactly one init request must have
        // reached it during this test.
        assertEquals(1, server.data.get("startups").getAsInt());
    }

    @Test
    public void signatureThatDoesNotVerifyIsRefused() throws Exception {
        Recorder<LoginResultBean> recorder = login("tester", "123456");
        String publicKey = SdkConstant.RSA_PUBLIC_KEY;
        // The request is already sent, but its reply is only handled on the main looper inside
        // idleUntil. Swapping in a fresh 1024-bit key here therefore makes the signature check run
        // against a key that did not sign the reply.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        SdkConstant.RSA_PUBLIC_KEY = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        try {
            TestServer.idleUntil(() -> recorder.code != null);
        } finally {
            // Restored in finally, so a timeout does not leave later tests checking against the
            // wrong key.
            SdkConstant.RSA_PUBLIC_KEY = publicKey;
        }

        assertEquals("-1", recorder.code);
        assertEquals("数据认证失败，请稍后再试", recorder.msg);
        assertFalse(recorder.dataCalled);
    }

    @Test
    public void connectionFailureGoesToOnFailure() {
        // Port 1 on localhost is expected to refuse the connection. The next setUp's
        // TestServer.start points the host back at the server.
        System.setProperty("huov7.host", "127.0.0.1:1");
        Recorder<LoginResultBean> recorder = login("tester", "123456");
        TestServer.idleUntil(() -> recorder.code != null);

        assertEquals("-1", recorder.code);
        assertEquals("连接失败，请稍后重试！", recorder.msg);
    }
}

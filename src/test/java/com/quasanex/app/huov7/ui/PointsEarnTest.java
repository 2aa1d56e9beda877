/*
 * Exercises the points screens against the stub server for logged-in user 1, who starts with 500
 * points. Helpers imported from PointsShopTest do the stepping: open builds a screen from the next
 * started intent, next returns the started intent for the given screen, row finds the row showing
 * a text and tap clicks. Each test checks both what the screen shows and what points() reads from
 * the server's stored user, so a change shown but never stored still fails. setUp builds the host
 * Activity that the starters need and logs in; tearDown settles replies still pending.
 */
package com.quasanex.app.huov7.ui;

import static com.quasanex.app.huov7.ui.PointsShopTest.next;
import static com.quasanex.app.huov7.ui.PointsShopTest.open;
import static com.quasanex.app.huov7.ui.PointsShopTest.row;
import static com.quasanex.app.huov7.ui.PointsShopTest.tap;
import static com.quasanex.app.huov7.ui.PointsShopTest.text;
import static com.quasanex.app.huov7.ui.PointsShopTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubserver.ApiServer;

/** Points records, swapping points for platform coins, sign-in, tasks, the ranking and the rule pages. */
@RunWith(RobolectricTestRunner.class)
public class PointsEarnTest {
    private ApiServer server;
    /**
     * Starters need an Activity context, so they run from this blank screen.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestServer.login();
        ((AileApplication) RuntimeEnvironment.getApplication()).saveUserInfo("1", "测试玩家", "");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    private String points() {
        // Reads the stored user 1's myintegral as text, for example 500 before any change.
        return server.find("users", "id", "1").get("myintegral").getAsString();
    }

    @Test
    public void theEarnedRecordsListNewestFirstAndLoggedOutTheScreenAsksForALogin() {
        // Started with 0, the screen shows the earned records under the title 获取记录.
        ScoreRecordActivityYY.start(host, 0);
        ScoreRecordActivityYY records = open(ScoreRecordActivityYY.class);
        assertEquals("获取记录", records.tvTitleName.getText().toString());
        row(records, "邀请好友");
        // The newest record comes first: +50 above +10.
        assertEquals(Arrays.asList("+50", "+10"), texts(records.vp, R.id.tv_score));

        ((AileApplication) RuntimeEnvironment.getApplication()).saveString("userId", "");
        ActivityController<ScoreRecordActivityYY> out = Robolectric.buildActivity(ScoreRecordActivityYY.class).setup();
        next(LoginActivity.class);
        assertEquals(true, out.get().isFinishing());
    }

    @Test
    public void theRankingSwapsPointsForCoinsAndShowsTheChange() {
        ActivityController<ScoreRankActivity> screen = Robolectric.buildActivity(ScoreRankActivity.class).setup();
        ScoreRankActivity rank = screen.get();
        // Waits for the server's 500 before reading the rank line.
        TestServer.idleUntil(() -> "我的积分：500".equals(rank.tvMyScore.getText().toString()));
        assertEquals("我的排名：第1名", rank.tvMyRank.getText().toString());
        row(rank, "20积分");
        assertEquals(Arrays.asList("500积分", "20积分"), texts(rank.recyclerView, R.id.tv_score));
        tap(rank.btnExchange);

        ScoreExchangeActivity exchange = open(ScoreExchangeActivity.class);
        // The rate shown is 10 points for 1 coin.
        assertEquals("（10积分 = 1平台币）", exchange.tvRate.getText().toString());
        tap(exchange.findViewById(R.id.btn_exchange));
        assertEquals("请输入正确的积分", ShadowToast.getTextOfLatestToast());
        exchange.etExchangePtb.setText("5");
        // 5 coins at 10 points each shows 50.0 points to spend.
        assertEquals("50.0", exchange.tvExchangeScore.getText().toString());
        tap(exchange.findViewById(R.id.btn_exchange));
        TestServer.idleUntil(exchange::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 500 − 50 leaves 450 points, and coins rise by 5 to 105, so the stored user had 100 coins
        // before.
        assertEquals("450", points());
        assertEquals("105", server.find("users", "id", "1").get("ptbcnt").getAsString());

        // Pausing and resuming the ranking screen is what makes it show 450 without rebuilding it.
        screen.pause().resume();
        TestServer.idleUntil(() -> "我的积分：450".equals(rank.tvMyScore.getText().toString()));
        // Started with 2, the records screen lists the exchange as −50 for 5 coins.
        ScoreRecordActivityYY.start(host, 2);
        ScoreRecordActivityYY records = open(ScoreRecordActivityYY.class);
        assertEquals("-50", text(row(records, "兑换5平台币"), R.id.tv_score));
    }

    @Test
    public void theShopsExchangeDialogSwapsPointsAndTheShopReloadsThemButTheServerRefusesTooMany() {
        ScoreShopActivityYY shop = Robolectric.buildActivity(ScoreShopActivityYY.class).setup().get();
        // The shop shows points as a decimal, 500.0, unlike the ranking's 500.
        TestServer.idleUntil(() -> "我的积分：500.0".equals(shop.tvScore.getText().toString()));
        tap(shop.tvScore);
        DialogFragment dialog = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("exchange");
        View view = dialog.getView();
        ((android.widget.EditText) view.findViewById(R.id.et_score)).setText("3");
        // 3 coins cost 30 points, so after the swap the shop should show 500 − 30 = 470.0.
        assertEquals("消耗积分：30", text(view, R.id.tv_expend_score));
        tap(view.findViewById(R.id.btn_exchange));
        TestServer.idleUntil(() -> "我的积分：470.0".equals(shop.tvScore.getText().toString()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        tap(shop.tvScore);
        view = ((DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("exchange")).getView();
        ((android.widget.EditText) view.findViewById(R.id.et_score)).setText("100");
        tap(view.findViewById(R.id.btn_exchange));
        // 100 coins would cost 1000 points, more than the 470 held, so the server refuses and the
        // stored points stay at 470.
        TestServer.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("470", points());
    }

    @Test
    public void signingInGivesTheDaysPointsOnceADay() {
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Waits until the button shows the day's 10-point reward before tapping.
        TestServer.idleUntil(() -> "签到领10积分".equals(sign.btnSubmit.getText().toString()));
        assertEquals("已连续签到0天", sign.tvSignCount.getText().toString());
        tap(sign.btnSubmit);
        TestServer.idleUntil(() -> "今日已签到".equals(sign.btnSubmit.getText().toString()));
        assertEquals("签到成功，积分+10", ShadowToast.getTextOfLatestToast());
        assertEquals("已连续签到1天", sign.tvSignCount.getText().toString());
        // Seven day cells are expected, with the seventh now marked as signed.
        TestServer.idleUntil(() -> texts(sign.recyclerview, R.id.tv_state).size() == 7 && "已签".equals(texts(sign.recyclerview, R.id.tv_state).get(6)));
        // 500 + 10 = 510 stored.
        assertEquals("510", points());

        tap(sign.btnSubmit);
        // A second sign-in on the same day only shows a toast, and the stored points stay at 510.
        TestServer.idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("510", points());
        tap(sign.tvTitleRight);
        // The explain screen receives the server's sign_desc as its signDesc extra.
        assertEquals(server.data.getAsJsonObject("points").get("sign_desc").getAsString(), next(SignInExplainActivity.class).getStringExtra("signDesc"));
    }

    @Test
    public void aDoneTaskHandsOutItsRewardOnceAndTheInviteRewardIsRecorded() {
        DoScoreTaskActivity tasks = Robolectric.buildActivity(DoScoreTaskActivity.class).setup().get();
        View invite = row(tasks, "邀请好友");
        assertEquals("领取", text(invite, R.id.tv_action));
        // The sign-in task's action only opens SignInActivity.
        tap(row(tasks, "每日签到").findViewById(R.id.tv_action));
        next(SignInActivity.class);
        tap(invite.findViewById(R.id.tv_action));
        TestServer.idleUntil(() -> "已领取".equals(text(row(tasks, "邀请好友"), R.id.tv_action)));
        assertEquals("领取成功，积分+100", ShadowToast.getTextOfLatestToast());
        // Claiming the invite task's reward gives 500 + 100 = 600 stored.
        assertEquals("600", points());

        RecommandTaskActivity recommend = Robolectric.buildActivity(RecommandTaskActivity.class).setup().get();
        TestServer.idleUntil(() -> "已邀请1人".equals(recommend.tvInviteCount.getText().toString()));
        assertEquals("+50积分/人", recommend.tvRewardScore.getText().toString());
        tap(recommend.btnInvite);
        next(MakeMoneyActivity.class);
        tap(recommend.btnAwardRecord);
        AwardRecordActivity awards = open(AwardRecordActivity.class);
        row(awards, "邀请好友");
        // Award records list the +100 just claimed above the +50 invite reward.
        assertEquals(Arrays.asList("+100", "+50"), texts(awards.recyclerview, R.id.tv_score));
    }

    @Test
    public void theRulePagesShowTheServersRuleAndTheGamesThatEarnNoPoints() throws Exception {
        // The same rule URL is expected in both web views.
        String rule = AppApi.getApiUrlV7("goods/cent_rule");
        ScoreRulesActivity rules = Robolectric.buildActivity(ScoreRulesActivity.class).setup().get();
        assertEquals(rule, shadowOf(rules.webViewContent).getLastLoadedUrl());
        // Robolectric's WebView only records the URL, so the page is fetched directly to check
        // that the server serves the rule text.
        try (InputStream page = new URL(rule).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(true, html.contains("游戏内充值1元得1积分"));
        }

        ScoreIllustrationActivity.start(host);
        ScoreIllustrationActivity illustration = open(ScoreIllustrationActivity.class);
        assertEquals(rule, shadowOf(illustration.webView).getLastLoadedUrl());
        tap(illustration.tv_bukeyong);
        // The popup is found under the name popupWindow and awaited until it shows, since its game
        // list loads from the server.
        PopupWindow games = PointsShopTest.popup(illustration, "popupWindow");
        TestServer.idleUntil(games::isShowing);
        row(games.getContentView(), "萌宠农场");
        // Only one game, 萌宠农场, is listed as earning no points.
        assertEquals(Arrays.asList("萌宠农场"), texts(games.getContentView(), R.id.tv_name));
    }
}

/*
 * Tests the feedback screens against the stub server, as user 1 saved in the application under a
 * nickname. openRecords starts the records screen from host and waits until its list holds the
 * expected number of items and has stopped refreshing. row forces a measure and layout so the
 * wanted view holder exists. Posts are stored in the server's "talkshows" table, each with a
 * replies array, and the tests read them back there. A record screen kept as a controller is
 * paused and resumed to make it reload after a child screen finishes.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Feedback ("吐槽"): the records, a new post, a thread and its follow-up, and a game's feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Typed as AileApplication so setUp can call saveUserInfo.
     */
    private AileApplication app;
    /** The screen the app starts these from. */
    private Activity host;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestServer.login();
        // Stores user id "1" with a nickname; the tests' server rows use user and post ids that
        // match this session.
        app.saveUserInfo("1", "测试玩家", "");
    }

    private ActivityController<AdviceRecordActivity> openRecords(int rows) {
        AdviceRecordActivity.start(host);
        ActivityController<AdviceRecordActivity> records = Robolectric.buildActivity(AdviceRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Waiting for the refresh to end as well keeps a late reload from replacing rows while a
        // test reads them.
        TestServer.idleUntil(() -> records.get().record_recyclerview.getAdapter().getItemCount() == rows
                && !records.get().srl.isRefreshing());
        return records;
    }

    /** A tap on a view bound by ButterKnife, which takes one tap per pass of the main looper. */
    private static void click(View view) {
        // Idling before the click keeps two taps in a row from landing in the same looper pass.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay out on its own. An exact 480×1600 measure and layout makes the
        // list bind view holders, and a position without a holder throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aThreadShowsItsReplyTakesAFollowUpAndIsSeenAfterwards() {
        ActivityController<AdviceRecordActivity> records = openRecords(1);
        View post = row(records.get().record_recyclerview, 0);
        assertEquals("星海纪元", ((TextView) post.findViewById(R.id.tv_type)).getText().toString());
        // The message marker is visible while the thread's reply is unseen; it turns GONE once the
        // thread has been opened.
        assertEquals(View.VISIBLE, post.findViewById(R.id.tv_message).getVisibility());

        post.performClick();
        Intent open = shadowOf(records.get()).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("adviceId"));
        AdviceAddContinueDetailActivity thread = Robolectric.buildActivity(AdviceAddContinueDetailActivity.class, open).setup().get();
        // detailBean is set only once the thread has loaded from the server.
        TestServer.idleUntil(() -> thread.detailBean != null);
        assertEquals("更新后登录很慢", thread.tv_first.getText().toString());
        assertEquals(1, thread.recyclerview.getAdapter().getItemCount());

        click(thread.findViewById(R.id.tv_up_advice));
        // An empty follow-up is refused locally with a toast.
        assertEquals("请输入继续吐槽内容！", ShadowToast.getTextOfLatestToast());
        thread.et_tucao_continue.setText("安卓12也一样");
        click(thread.findViewById(R.id.tv_up_advice));
        TestServer.idleUntil(thread::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The follow-up is stored at index 1 of the replies, after the existing reply at index 0.
        assertEquals("安卓12也一样", server.find("talkshows", "id", "1").getAsJsonArray("replies").get(1)
                .getAsJsonObject().get("msg").getAsString());

        // Back on the records: the reply has been seen.
        records.pause().resume();
        // Waits for the reload to finish. The row is then measured again on every poll until the
        // marker hides.
        TestServer.idleUntil(() -> !records.get().srl.isRefreshing());
        TestServer.idleUntil(() -> row(records.get().record_recyclerview, 0).findViewById(R.id.tv_message).getVisibility() == View.GONE);
    }

    @Test
    public void aNewPostNeedsItsFieldsAndThenShowsInTheRecords() {
        ActivityController<AdviceRecordActivity> records = openRecords(1);
        records.get().findViewById(R.id.tv_tucao).performClick();
        Intent open = shadowOf(records.get()).getNextStartedActivity();
        // A new post is opened with an empty adviceId.
        assertEquals("", open.getStringExtra("adviceId"));
        AdviceAddDetailActivity add = Robolectric.buildActivity(AdviceAddDetailActivity.class, open).setup().get();

        click(add.findViewById(R.id.tv_up_advice));
        assertEquals("吐槽对象不能为空！", ShadowToast.getTextOfLatestToast());
        add.et_advice_title.setText("积分商城");
        // Content of only spaces is refused like empty content. The title is checked before it.
        add.et_advice_content.setText("   ");
        add.et_phone_or_continue.setText("13800000001");
        click(add.findViewById(R.id.tv_up_advice));
        assertEquals("反馈内容不能为空！", ShadowToast.getTextOfLatestToast());

        add.et_advice_content.setText("兑换记录看不到");
        click(add.findViewById(R.id.tv_up_advice));
        TestServer.idleUntil(add::isFinishing);
        records.pause().resume();
        // The new post makes two items, and the newest is at position 0.
        TestServer.idleUntil(() -> records.get().record_recyclerview.getAdapter().getItemCount() == 2);
        View newest = row(records.get().record_recyclerview, 0);
        assertEquals("积分商城", ((TextView) newest.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("兑换记录看不到", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void someoneElsesThreadIsRefusedAndCannotBeAnswered() {
        // Thread "9" cannot be loaded for this user; the server answers 吐槽不存在.
        AdviceAddContinueDetailActivity.start(host, "9", "");
        AdviceAddContinueDetailActivity thread = Robolectric.buildActivity(AdviceAddContinueDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TestServer.idleUntil(() -> "吐槽不存在".equals(ShadowToast.getTextOfLatestToast()));
        thread.et_tucao_continue.setText("还在吗");
        click(thread.findViewById(R.id.tv_up_advice));
        // The thread never loaded, so submitting is refused with a loading toast, and talkshows
        // still holds one post.
        assertEquals("数据加载中，请稍等！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("talkshows").size());
    }

    @Test
    public void gameFeedbackGoesInAsAPostAboutTheGame() {
        Intent intent = new Intent(host, GameFeedbackActivity.class).putExtra("gameId", "2");
        GameFeedbackActivity feedback = Robolectric.buildActivity(GameFeedbackActivity.class, intent).setup().get();
        feedback.etFeedbackContent.setText("下载到一半失败");
        click(feedback.btnSubmit);
        assertEquals("请选择反馈类型！", ShadowToast.getTextOfLatestToast());

        // Checking the second feedback type, 无法下载安装, makes it the post's title.
        row(feedback.recyclerReportList, 1).findViewById(R.id.mcheckbox).performClick();
        click(feedback.btnSubmit);
        TestServer.idleUntil(feedback::isFinishing);
        JsonObject post = server.find("talkshows", "id", "2");
        assertEquals("无法下载安装", post.get("title").getAsString());
        assertEquals("2", post.get("gameid").getAsString());
        // The stored post carries the gameId extra, and its msg includes the typed text.
        assertTrue(post.get("msg").getAsString().contains("下载到一半失败"));
    }
}

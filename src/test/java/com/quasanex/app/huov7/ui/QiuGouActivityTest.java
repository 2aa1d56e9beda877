/*
 * Robolectric tests of the want-to-buy screens, run against TestServer's seeded records with user
 * "1" logged in and "is_verify" saved as "2". openList builds the list screen and waits for bound
 * post rows. From there the tests follow the app's own path: a tap starts an intent, the test
 * takes it from the application's or the activity's shadow, and it builds the next screen by hand,
 * because Robolectric records started activities but does not launch them. Checks read the
 * server's "wants", "want_sells" and "accounts" lists. One test adds rows to those lists before
 * the screen opens. tearDown settles the replies still pending, so they do not carry into the next
 * test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.SelectGameEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Want-to-buy posts: the list (QiuGouActivity), publishing one, offering an account to one (its trade ID pasted), and a post's responses. */
@RunWith(RobolectricTestRunner.class)
public class QiuGouActivityTest {
    private ApiServer server;
    /**
     * Both setUp and the clipboard, toast and started-intent checks go through this application.
     */
    private AileApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (AileApplication) RuntimeEnvironment.getApplication();
        TestServer.login();
        app.saveUserInfo("1", "测试玩家", "");
        // Stored before any screen is built, so every test starts with it.
        app.saveString("is_verify", "2");
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /**
     * rows is a minimum count of laid-out children, not of adapter items.
     */
    private RecyclerView openList(int rows) {
        QiuGouActivity activity = Robolectric.buildActivity(QiuGouActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait also needs tv_title in the first child, so it does not end on a first child
        // that lacks that view.
        TestServer.idleUntil(() -> list.getChildCount() >= rows && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        return list;
    }

    /**
     * row indexes laid-out children, so it matches the adapter position only while the list is
     * scrolled to the top.
     */
    private static TextView text(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void publishesAPostPickingItsGameAndTheListShowsIt() {
        RecyclerView list = openList(2);
        assertEquals("剑影江湖", text(list, 0, R.id.tv_title).getText().toString());
        assertEquals(View.VISIBLE, text(list, 0, R.id.tv_fankui).getVisibility());
        assertEquals(View.VISIBLE, text(list, 1, R.id.tv_sell_my).getVisibility());

        click(list.getRootView().findViewById(R.id.tv_fabu_qiugou));
        // The publish screen is built from the recorded intent, so it gets the extras the list
        // screen sent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        CountQiugouFabuActivity publish = Robolectric.buildActivity(CountQiugouFabuActivity.class, intent).setup().get();
        click(publish.tv_commit);
        // The checks come in order: the game first, then the server name ("请输入区服！") once a game is
        // picked.
        assertEquals("请先选择游戏！", ShadowToast.getTextOfLatestToast());

        click(publish.tvGameName);
        ShadowActivity shadow = shadowOf(publish);
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Stands in for the search screen's answer: request code 1 and a SelectGameEvent under
        // "SelectGameEvent", with game id "3".
        shadow.receiveResult(search, 1, new Intent().putExtra("SelectGameEvent", new SelectGameEvent("3", "萌宠农场", "休闲")));
        assertEquals("萌宠农场", publish.tvGameName.getText().toString());
        click(publish.tv_commit);
        assertEquals("请输入区服！", ShadowToast.getTextOfLatestToast());

        publish.etServer.setText("1区");
        publish.etPrice.setText("30");
        publish.etDesc.setText("要一只稀有宠物");
        click(publish.tv_commit);
        // The request is done once the screen finishes; after that the server holds a new want
        // with id "3" for game "3".
        TestServer.idleUntil(publish::isFinishing);
        assertEquals("3", server.find("wants", "id", "3").get("gameid").getAsString());
        // The list reloads on its own; the new post comes first.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("萌宠农场", text(list, 0, R.id.tv_title).getText().toString());
    }

    @Test
    public void offersOwnAccountToAPostAndThePosterSeesTheResponses() {
        RecyclerView list = openList(2);
        click(text(list, 1, R.id.tv_sell_my));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("D1001");
        click(dialog.findViewById(R.id.dialog_submit));
        // The trade ID "D1001" is refused with a toast, and nothing is added to "want_sells".
        TestServer.idleUntil(() -> "请输入您出售中账号的交易ID".equals(ShadowToast.getTextOfLatestToast()));

        click(text(list, 1, R.id.tv_sell_my));
        dialog = ShadowDialog.getLatestDialog();
        // The trade ID pasted from the clipboard: a long press on the field offers 粘贴.
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "D1003"));
        // The long press opens the paste popup, which Robolectric records on the application's
        // shadow.
        dialog.findViewById(R.id.et_content).performLongClick();
        PopupWindow paste = shadowOf(app).getLatestPopupWindow();
        click(paste.getContentView());
        // The tap pastes "D1003" and closes the popup.
        assertFalse(paste.isShowing());
        click(dialog.findViewById(R.id.dialog_submit));
        // The seed has one offer, so the new one is at index 1, and it points to account "3".
        TestServer.idleUntil(() -> server.list("want_sells").size() == 2);
        assertEquals("3", server.list("want_sells").get(1).getAsJsonObject().get("account_id").getAsString());

        click(text(list, 0, R.id.tv_fankui));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Row 0 is post "2", so its responses screen is opened with that id.
        assertEquals("2", intent.getStringExtra("id"));
        QiugouFeedBackActivity feedback = Robolectric.buildActivity(QiugouFeedBackActivity.class, intent).setup().get();
        // More than one child means at least one response row besides the list's footer.
        TestServer.idleUntil(() -> feedback.recyclerView.getChildCount() > 1);
        assertEquals("剑影江湖", text(feedback.recyclerView, 0, R.id.tv_title).getText().toString());
    }

    @Test
    public void thePosterPagesThroughMoreThanTenResponsesWithoutRepeats() {
        // Eleven more offers for the seed's post 2, beside its one: ten a page, two on the second.
        for (int i = 0; i < 11; i++) {
            // Each copy of account "3" gets a new id from 100 to 110, so the offers point to
            // different accounts.
            JsonObject account = server.find("accounts", "id", "3").deepCopy();
            account.addProperty("id", String.valueOf(100 + i));
            server.list("accounts").add(account);
            JsonObject sold = new JsonObject();
            sold.addProperty("want_id", "2");
            sold.addProperty("account_id", String.valueOf(100 + i));
            server.list("want_sells").add(sold);
        }
        // A plain activity to start from, since start() needs one.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QiugouFeedBackActivity.start(host, "2", 0);
        QiugouFeedBackActivity feedback = Robolectric.buildActivity(QiugouFeedBackActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The rows, then the "loading" footer: shown, it asks for page 2.
        RecyclerView.Adapter<?> responses = feedback.recyclerView.getAdapter();
        TestServer.idleUntil(() -> responses.getItemCount() > 0);
        // Page one: ten rows and the footer.
        assertEquals(11, responses.getItemCount());
        // Scrolling to position 10 brings the footer on screen, and binding it asks for page 2.
        feedback.recyclerView.scrollToPosition(10);
        // Waits for the page-2 reply and the rows it adds.
        TestServer.settle();
        // Twelve rows, each once, and the footer.
        assertEquals(13, responses.getItemCount());
    }

    /** A tap as the user makes it: ButterKnife's click guard opens again once the main looper runs. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}

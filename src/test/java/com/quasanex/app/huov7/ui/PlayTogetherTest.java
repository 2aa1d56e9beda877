/*
 * Tests the play-together list and the detail screen each row opens. list builds a fresh
 * PlayListActivity and waits for an exact adapter count, with the footer included. openRow taps a
 * row, checks that the intent targets PlayDetailActivity, sends the intent through a Parcel and
 * builds the detail from the copy, so an extra that cannot be parcelled fails the test here. Tests
 * change the server's play_servers table before opening a screen to produce paging or a missing
 * server.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Play together: the paged list of entries (PlayListActivity) and one entry (PlayDetailActivity) as its row opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTogetherTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * rows includes the footer; for example, three entries give 4.
     */
    private RecyclerView list(int rows) {
        PlayListActivity activity = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        TestServer.idleUntil(() -> activity.recyclerView.getAdapter().getItemCount() == rows);
        return activity.recyclerView;
    }

    /** The detail screen as the row opens it, its extra sent through a Parcel as between processes. */
    private PlayDetailActivity openRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be one already on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayDetailActivity.class.getName(), opened.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        // Rewinding to the start lets createFromParcel read exactly what writeToParcel wrote.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        PlayDetailActivity detail = Robolectric.buildActivity(PlayDetailActivity.class, received).setup().get();
        // The wait ends on either a filled game name or a shown empty view, so both found and
        // unknown entries return.
        TestServer.idleUntil(() -> detail.tvGameName.getText().length() > 0 || detail.tvEmptyView.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void entryOpensItsDetailAndJoinsByQq() {
        // The three entries and the "no more" footer.
        RecyclerView list = list(4);
        assertEquals("一起玩双线1服", ((TextView) list.getChildAt(0).findViewById(R.id.tv_server)).getText().toString());

        PlayDetailActivity detail = openRow(list, 0);
        assertEquals("星海纪元", detail.tvGameName.getText().toString());
        assertEquals("策略", detail.tvType.getText().toString());
        assertEquals("1200", detail.tvNum.getText().toString());
        detail.tvJoin.performClick();
        // Joining starts an intent whose data is the entry's QQ chat link.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800800801", shadowOf(app).getNextStartedActivity().getDataString());
        // ButterKnife takes the next click once the looper ran.
        shadowOf(Looper.getMainLooper()).idle();
        detail.tvDownload.performClick();
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("gameId"));
    }

    @Test
    public void listPagesThroughTheStoredEntries() {
        // Copies the first stored entry 20 times, giving 23 entries, more than one page holds.
        JsonObject entry = server.list("play_servers").get(0).getAsJsonObject();
        for (int i = 0; i < 20; i++) {
            server.list("play_servers").add(entry.deepCopy());
        }
        // The first 20, then the "loading" footer: shown, it asks for page 2.
        RecyclerView list = list(21);
        list.scrollToPosition(20);
        // Page 2 adds the last 3 entries: 23 rows plus the footer makes 24.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 24);
    }

    @Test
    public void entryWithoutServerIsLookedUpByGameAndAnUnknownOneShowsEmpty() {
        // Row 2 is the entry without a server, so its detail is filled from the game.
        PlayDetailActivity byGame = openRow(list(4), 2);
        assertEquals("萌宠农场", byGame.tvGameName.getText().toString());
        // No QQ way to join is set: the screen says so.
        byGame.tvJoin.performClick();
        assertEquals("参数为空", ShadowToast.getTextOfLatestToast());

        RecyclerView list = list(4);
        // Setting serid 99 after the list has loaded leaves the row in place, while the detail's
        // lookup finds nothing.
        server.list("play_servers").get(0).getAsJsonObject().addProperty("serid", 99);
        PlayDetailActivity unknown = openRow(list, 0);
        assertEquals(View.VISIBLE, unknown.tvEmptyView.getVisibility());
        assertEquals(View.GONE, unknown.llContent.getVisibility());
    }
}

/*
 * Tests the compensation screens for stopped games against the local API server. They cover the
 * offers page of CompensateActivity, a game's package list, claiming a package once, a user who
 * may not claim, and the claimed records. The helpers wait on the looper through
 * TestServer.idleUntil: started checks the class of the screen that was just started, next waits
 * for a screen that only starts after a reply, rows waits until a list has enough children, and
 * page waits until a lazy fragment has built its view. Most tests log in; the one that doesn't
 * sees the page as a user with no stopped game.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.fragment.GetCompensateListFragment;
import com.quasanex.app.huov7.ui.fragment.TogetCompensateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Compensation for stopped games: the offers (CompensateActivity, as the personal centre starts it), a game's packages, claiming one, and the claimed records. */
@RunWith(RobolectricTestRunner.class)
public class CompensateTest {
    private ApiServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /**
     * Asserts the started screen's class, so a wrong route fails here and not at a later cast.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen started, once the answer that starts it has come. */
    private static Intent next() {
        Intent[] intent = new Intent[1];
        // The array lets the lambda store the intent it found; the loop keeps going until a start
        // shows up.
        TestServer.idleUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // Counts laid-out children, not adapter items, because the tests read the rows through
        // getChildAt.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() >= count);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View page(CompensateActivity activity, Class<? extends Fragment> type) {
        View[] found = new View[1];
        TestServer.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The fragments build their content view lazily, so a fragment of the right type
                // may still have no view; the loop keeps polling until one does.
                if (type.isInstance(fragment) && ((AutoLazyFragment) fragment).getContentView() != null) {
                    found[0] = ((AutoLazyFragment) fragment).getContentView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private CompensateActivity openCompensate() {
        CompensateActivity.start(host);
        return Robolectric.buildActivity(CompensateActivity.class, started(CompensateActivity.class)).setup().get();
    }

    @Test
    public void listsTheUsersStoppedGameAndTheGamesOfferedForIt() {
        TestServer.login();
        // User 1 has stopped game 萌宠农场; the offers are split into similar and other games.
        View toget = page(openCompensate(), TogetCompensateFragment.class);
        assertEquals("萌宠农场", text(rows(toget, R.id.rv_stop_games, 1).getChildAt(0), R.id.tv_game_name));
        View similar = rows(toget, R.id.rv_similar_games, 1).getChildAt(0);
        assertEquals("剑影江湖", text(similar, R.id.tv_game_name));
        assertEquals("星海纪元", text(rows(toget, R.id.rv_other_games, 1).getChildAt(0), R.id.tv_game_name));

        similar.performClick();
        Intent detail = started(CompensateGameDetailActivity.class);
        // A similar game's detail gets both its own id and the stopped game's id.
        assertEquals("2", detail.getStringExtra("gameId"));
        assertEquals("3", detail.getStringExtra("stopGameid"));
    }

    @Test
    public void withoutAStoppedGameTheEmptyStateShowsAndEveryOfferIsOther() {
        // With no login there is no stopped game: the empty picture shows, the game choice is
        // hidden and both offers land in the other list.
        View toget = page(openCompensate(), TogetCompensateFragment.class);
        RecyclerView other = rows(toget, R.id.rv_other_games, 2);
        assertEquals(View.VISIBLE, toget.findViewById(R.id.iv_bg_empty).getVisibility());
        assertEquals(View.GONE, toget.findViewById(R.id.ll_choice_game).getVisibility());
        assertEquals(2, other.getAdapter().getItemCount());
    }

    @Test
    public void claimsAPackageOnceFromTheGamesPage() {
        TestServer.login();
        Intent intent = new Intent(host, CompensateGameDetailActivity.class).putExtra("gameId", "2").putExtra("stopGameid", "3");
        CompensateGameDetailActivity activity = Robolectric.buildActivity(CompensateGameDetailActivity.class, intent).setup().get();
        // Four rows: a header with the user's spend in the stopped game, then the packages.
        RecyclerView list = rows(activity.findViewById(android.R.id.content), R.id.recyclerView, 4);
        assertEquals("剑影江湖", activity.tvGameName.getText().toString());
        assertEquals("停服游戏消费100.0元", text(list.getChildAt(0), R.id.tv_title));
        View row = list.getChildAt(1);
        assertEquals("剑影江湖新手补偿礼包", text(row, R.id.tv_desc));
        assertEquals("补偿游戏消费：任意", text(row, R.id.tv_condition));

        row.findViewById(R.id.tv_service).performClick();
        // Confirming the dialog sends the claim; the reply then opens a QQ chat with the game's
        // service uin.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestServer.idleUntil(() -> server.list("compensate_claims").size() == 1);
        // Claimed: the QQ chat with the game's service opens.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800001", next().getDataString());

        // A second look: the package is claimed, and its button opens no dialog.
        CompensateGameDetailActivity again = Robolectric.buildActivity(CompensateGameDetailActivity.class, intent).setup().get();
        View claimed = rows(again.findViewById(android.R.id.content), R.id.recyclerView, 4).getChildAt(1);
        // Clearing the last dialog makes the null check prove that the claimed package's button
        // opened none.
        ShadowDialog.reset();
        claimed.findViewById(R.id.tv_service).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aUserWhoNeverPlayedTheStoppedGameIsRefused() {
        // seller never played the stopped game, so the server refuses the claim and nothing is
        // recorded.
        TestServer.login("seller", "654321");
        CompensateDetailActivity.start(host, "1", "3");
        CompensateDetailActivity detail = Robolectric.buildActivity(CompensateDetailActivity.class, started(CompensateDetailActivity.class)).setup().get();
        TestServer.idleUntil(() -> "剑影江湖新手补偿礼包".equals(detail.tvDesc.getText().toString()));
        detail.tvService.performClick();
        TestServer.idleUntil(() -> "您不满足该补偿的领取条件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.list("compensate_claims").size());
    }

    @Test
    public void aClaimFromThePackagePageShowsInTheRecordsAndItsDetail() {
        TestServer.login();
        CompensateDetailActivity.start(host, "3", "3");
        CompensateDetailActivity detail = Robolectric.buildActivity(CompensateDetailActivity.class, started(CompensateDetailActivity.class)).setup().get();
        TestServer.idleUntil(() -> "星海纪元补偿礼包".equals(detail.tvDesc.getText().toString()));
        assertEquals("请加入客服QQ群：123456", detail.tvQqDesc.getText().toString());
        detail.tvService.performClick();
        TestServer.idleUntil(() -> server.list("compensate_claims").size() == 1);
        // This package leads to a QQ group, so the started URI ends with the group key,
        // URL-encoded.
        assertTrue(next().getDataString().endsWith("k%3Dqqgroupkey1"));

        CompensateActivity compensate = openCompensate();
        // The second tab holds the claimed records; its row opens the package's detail, and
        // claiming again is refused locally with 已领取.
        compensate.vp.setCurrentItem(1);
        View record = rows(page(compensate, GetCompensateListFragment.class), R.id.recyclerView, 1).getChildAt(0);
        assertEquals("萌宠农场", text(record, R.id.tv_game_name));
        assertEquals("星海纪元补偿礼包", text(record, R.id.tv_desc));
        record.performClick();
        Intent intent = started(CompensateDetailActivity.class);
        assertEquals("3", intent.getStringExtra("id"));
        CompensateDetailActivity again = Robolectric.buildActivity(CompensateDetailActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "星海纪元补偿礼包".equals(again.tvDesc.getText().toString()));
        again.tvService.performClick();
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
    }
}

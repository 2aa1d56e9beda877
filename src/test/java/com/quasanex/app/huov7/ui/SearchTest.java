/*
 * Robolectric tests of SearchActivity against TestServer's search endpoint and the local
 * search-history database. openFromMain builds the extras the main screen's search popup uses, and
 * waitForResults takes the refresh spinner stopping as the sign that the reply has arrived. The
 * last test starts the screen for a result and reads back the picked game. History is read
 * straight from HistoryDBHelper through SearchHistoryUtil.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.SelectGameEvent;
import com.quasanex.app.huov7.util.HistoryDBHelper;
import com.quasanex.app.huov7.util.SearchHistoryUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Game search (search/index) with its local history, and picking a game from it for CountQiugouFabuActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Replies still on their way (reloads, counts the screens ask for on their own) would land in the next test.
        TestServer.settle();
    }

    /** The intent MainActivity's search popup builds. */
    private SearchActivity openFromMain(String str, String guide) {
        Intent intent = new Intent(app, SearchActivity.class);
        // str is the word searched on open, and searchGuide is the fallback word used when the
        // search field is empty.
        intent.putExtra("str", str);
        intent.putExtra("fromPage", 0);
        intent.putExtra("requestCode", -1);
        intent.putExtra("resultCode", -1);
        intent.putExtra("searchGuide", guide);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void waitForResults(SearchActivity search) {
        // The spinner stops only once the reply has been handled, so results are read after it
        // stops.
        TestServer.idleUntil(() -> !search.swrefresh.isRefreshing());
    }

    @Test
    public void searchesTheTypedWordAndKeepsItInTheHistory() {
        SearchActivity search = openFromMain("星海", "剑影江湖");
        waitForResults(search);
        // The game found and the "no more" footer.
        assertEquals(2, search.rcySearchReault.getAdapter().getItemCount());
        // Once results show, the hot-search block is hidden.
        assertEquals(View.GONE, search.llHotSearch.getVisibility());

        search.etSearch.setText("农场");
        search.ivSearch.performClick();
        waitForResults(search);
        assertEquals(2, search.rcySearchReault.getAdapter().getItemCount());
        // Both the word from the intent and the typed word are stored, in the order they were
        // searched.
        assertEquals(Arrays.asList("星海", "农场"),
                SearchHistoryUtil.queryHistory(new HistoryDBHelper(app, null, 1).getWritableDatabase()));
    }

    @Test
    public void anEmptyWordSearchesTheGuideAndWithoutOneAsksForAWord() {
        SearchActivity guided = openFromMain("", "剑影江湖");
        // With an empty field and a guide word, the search runs on the guide word.
        guided.ivSearch.performClick();
        waitForResults(guided);
        assertEquals(2, guided.rcySearchReault.getAdapter().getItemCount());

        SearchActivity bare = openFromMain("", null);
        // Before a search: the hot game types.
        assertEquals(View.VISIBLE, bare.llHotSearch.getVisibility());
        bare.ivSearch.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Without a guide word no search runs, and the results area stays hidden.
        assertEquals(View.GONE, bare.swrefresh.getVisibility());
    }

    @Test
    public void aPickedGameGoesBackToTheWantToBuyForm() {
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(form, 2, 2, 1);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The request code passed to start comes back on the intent that was started for a result.
        assertEquals(2, started.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        search.etSearch.setText("剑影");
        search.ivSearch.performClick();
        waitForResults(search);

        // TopicsTest.laidOut forces the list to lay out, so child 0 exists to be clicked.
        TopicsTest.laidOut(search.rcySearchReault).getChildAt(0).findViewById(R.id.game_list_item).performClick();
        assertTrue(search.isFinishing());
        // Result code 1 with a SelectGameEvent extra is what the publishing form receives in
        // QiuGouActivityTest.
        assertEquals(1, shadowOf(search).getResultCode());
        SelectGameEvent picked = shadowOf(search).getResultIntent().getParcelableExtra("SelectGameEvent");
        assertEquals("2", picked.getGameId());
        assertEquals("剑影江湖", picked.getGameName());
    }
}

/*
 * Covers the topic list and a topic's detail screen against the stub server. The list's first row
 * opens the detail with its title and games, and a topic id the server lacks shows only the empty
 * footer. Robolectric does not lay out a list on its own, so laidOut measures and lays it out at a
 * fixed 480 by 1600 px so that getChildAt returns bound rows. Opened screens are rebuilt from the
 * captured start Intent.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestServer;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SpecialListBean2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Topics: the paged topic list (project/list) and a topic's games (project/read). */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Lays the list out so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs fix the size whatever the parent is; only rows that fit in 1600 px are
        // created as children.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void topicListOpensATopicWithItsGames() {
        SpecialListActivity list = Robolectric.buildActivity(SpecialListActivity.class).setup().get();
        TestServer.idleUntil(() -> list.recyclerView.getAdapter().getItemCount() > 1);
        RecyclerView rows = laidOut(list.recyclerView);
        assertEquals("本周精选", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Robolectric records the started Intent instead of launching the screen, so the detail is
        // built from it next.
        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialDetailActivity.class.getName(), opened.getComponent().getClassName());
        SpecialDetailActivity detail = Robolectric.buildActivity(SpecialDetailActivity.class, opened).setup().get();
        assertEquals("本周精选", detail.tvTitleName.getText().toString());
        // Waiting for more than three items; the assertion below then pins the count at exactly
        // four.
        TestServer.idleUntil(() -> detail.recyclerView.getAdapter().getItemCount() > 3);
        // The topic's three games, then the "no more" footer.
        assertEquals(4, detail.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTopicTheServerDoesNotKnowShowsAnEmptyList() {
        // Built locally with id 99, which the server's topic data lacks, rather than taken from
        // the list.
        SpecialListBean2.DataBean.ListBeanX gone = new SpecialListBean2.DataBean.ListBeanX();
        gone.setId(99);
        gone.setTitle("已下线专题");
        // start needs an activity as its context, so a list screen is built only to launch from;
        // the last argument is passed as 0.
        SpecialDetailActivity.start(Robolectric.buildActivity(SpecialListActivity.class).setup().get(), gone, 0);
        SpecialDetailActivity detail = Robolectric.buildActivity(SpecialDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The footer-only list looks the same before and after the reply, so the end of refreshing
        // is the sign to wait for.
        TestServer.idleUntil(() -> !detail.swrefresh.isRefreshing());
        // Only the footer with the empty text.
        assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
        assertEquals("暂无数据", ((TextView) laidOut(detail.recyclerView).getChildAt(0)).getText().toString());
    }
}

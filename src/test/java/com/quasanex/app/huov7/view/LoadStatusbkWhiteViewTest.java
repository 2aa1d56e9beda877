/*
 * Inflates the download-list layout and walks its LoadStatusbkWhiteView through its states. It
 * starts at status 1 with the recycler view as its first child. showFailWithMessage moves it to -1
 * and shows the message on R.id.refresh. Tapping that view calls the listener once, moves the
 * status to 0 and removes the refresh view.
 */
package com.quasanex.app.huov7.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadStatusbkWhiteViewTest {

    @Test
    public void showsContentThenFailMessageAndRefreshGoesBackToLoading() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_download_list, null);
        LoadStatusbkWhiteView view = root.findViewById(R.id.loading_view);
        View list = root.findViewById(R.id.recyclerView);
        assertEquals(1, view.getCurrentStatus());
        assertSame(list, view.getChildAt(0));

        // A one-slot array lets the lambda count its calls.
        int[] refreshed = {0};
        view.setOnLoadRefreshListener(() -> refreshed[0]++);
        view.showFailWithMessage("网络错误");
        TextView refresh = view.findViewById(R.id.refresh);
        assertEquals(-1, view.getCurrentStatus());
        assertEquals("网络错误", refresh.getText().toString());

        assertTrue(refresh.performClick());
        assertEquals(1, refreshed[0]);
        assertEquals(0, view.getCurrentStatus());
        assertNull(view.findViewById(R.id.refresh));
    }
}

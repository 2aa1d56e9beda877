/*
 * Looks up the RecyclerView in VideoListActivity's layout and stores it in the activity's field,
 * throwing with the field name if the id is missing or the view is not a RecyclerView. unbind
 * clears that field and throws if it is called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        target.recyclerview_vide_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_vide_list, "field 'recyclerview_vide_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_vide_list = null;
    }
}

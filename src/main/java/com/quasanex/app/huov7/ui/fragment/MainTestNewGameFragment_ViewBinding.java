/*
 * Binds the list and pull-to-refresh frame of MainTestNewGameFragment from a layout root and
 * clears them on unbind; with no click handlers, no view references are kept.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainTestNewGameFragment_ViewBinding implements Unbinder {
    private MainTestNewGameFragment target;

    @UiThread
    public MainTestNewGameFragment_ViewBinding(MainTestNewGameFragment target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or wrong class throws IllegalStateException, and
        // if the first fails the second field stays unset.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTestNewGameFragment target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ptrRefresh = null;
    }
}

/*
 * Wires six layout views of a DownloadFragment into its fields when constructed and clears them
 * again on unbind, so those fields hold views only between the two calls. Each lookup goes through
 * ButterKnife's required-view helpers, which throw if the id is absent or the view has another
 * type. The quoted field name is used only in that error message.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusbkWhiteView;

public class DownloadFragment_ViewBinding implements Unbinder {
    private DownloadFragment target;

    @UiThread
    public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
        // The fragment is kept so unbind can reach the same object later, and clearing it doubles
        // as the already-unbound marker.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.llEditMenu = Utils.findRequiredViewAsType(source, R.id.ll_edit_menu, "field 'llEditMenu'", LinearLayout.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadStatusbkWhiteView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadFragment target = this.target;
        // A binding can be undone once; a second unbind finds target already null and throws
        // rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.iv = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.llEditMenu = null;
        target.loading_view = null;
    }
}

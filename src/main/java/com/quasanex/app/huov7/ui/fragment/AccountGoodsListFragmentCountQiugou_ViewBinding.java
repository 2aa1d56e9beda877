/*
 * Binds the fragment's layout views to its fields and routes clicks on four views to
 * target.onClick, then undoes both in unbind. The constructor looks up each view by id in source
 * and casts it; a view that is missing or of the wrong type makes the lookup fail with a message
 * naming the field. tv_fabu_qiugou gets only a click listener and no field. unbind can run once; a
 * second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Keeps the fragment until unbind so the fields can be cleared and the binder no longer holds it.
 */
public class AccountGoodsListFragmentCountQiugou_ViewBinding implements Unbinder {
    private AccountGoodsListFragmentCountQiugou target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View viewIvBuyArrow;
    private View viewTvMore;
    private View viewTvFabuQiugou;
    private View viewTvShuoming;

    @UiThread
    public AccountGoodsListFragmentCountQiugou_ViewBinding(final AccountGoodsListFragmentCountQiugou target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are found and cast in one step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        // Views with both a field and a click handler are found once, then cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        // The debouncing listener drops a quick second click, so a double tap does not open two
        // popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_buy_arrow, "field 'ivBuyArrow' and method 'onClick'");
        target.ivBuyArrow = Utils.castView(view, R.id.iv_buy_arrow, "field 'ivBuyArrow'", ImageView.class);
        viewIvBuyArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming' and method 'onClick'");
        target.tv_shuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
        viewTvShuoming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is looked up only to attach the click listener; the fragment has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.tv_fabu_qiugou, "method 'onClick'");
        viewTvFabuQiugou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountGoodsListFragmentCountQiugou target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swrefresh = null;
        target.imageView = null;
        target.tvHead = null;
        target.tvMore = null;
        target.ivBuyArrow = null;
        target.llMore = null;
        target.tv_shuoming = null;

        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
        viewIvBuyArrow.setOnClickListener(null);
        viewIvBuyArrow = null;
        viewTvShuoming.setOnClickListener(null);
        viewTvShuoming = null;
        viewTvFabuQiugou.setOnClickListener(null);
        viewTvFabuQiugou = null;
    }
}

/*
 * A dialog showing the offers for one listing. It keeps its own list, shared with YijiaAdapter,
 * and replaces it through updateYijias. When built, it shows the given list at once, then asks
 * detailActivity.loadYijiaList for the current offers. Ignoring a row goes to the listener.
 * Re-pricing closes the dialog and opens SellEditActivity for dealId.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.YijiaAdapter;
import com.quasanex.app.huov7.model.YijiaListBean;
import com.quasanex.app.huov7.ui.SellDetailActivity;
import com.quasanex.app.huov7.ui.SellEditActivity;
import com.quasanex.app.huov7.util.BgColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers made on the seller's account (dealId), in the fromPage colours. Showing it asks the
 * detail screen for the current offers; a row's ignore goes to the ClickInterface, its re-price
 * opens the listing's edit screen. type is the caller's mode (1: the seller's own listing).
 */
public class DialogRemendChakanYijia extends Dialog {
    /**
     * The adapter holds this same list object, so updateYijias changes its contents rather than
     * replacing the reference.
     */
    private final List<YijiaListBean.YijiaBean> yijias = new ArrayList<>();
    private final YijiaAdapter adapter;
    private final TextView tvEmpty;
    private ClickInterface clickListener;

    public DialogRemendChakanYijia(final Activity activity, ArrayList<YijiaListBean.YijiaBean> list, final SellDetailActivity detailActivity,
                                   int type, final String dealId, final int fromPage) {
        super(activity, R.style.dialog_bg_style);
        setContentView(R.layout.dialog_chakan_yijia);
        tvEmpty = findViewById(R.id.tv_empty);
        TextView close = findViewById(R.id.dialog_close);
        // The close button is styled to match the colours of the fromPage the dialog was opened
        // from.
        BgColorUtils.setCircleButtonStyle(fromPage, close, activity);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the close button does nothing.
                if (clickListener != null) {
                    clickListener.onCancel();
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new YijiaAdapter(activity, yijias, fromPage);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_ignore) {
                    if (clickListener != null) {
                        // Only the position is reported. Removing the offer and calling
                        // updateYijias is left to the listener.
                        clickListener.onIgnore(position);
                    }
                } else if (view.getId() == R.id.tv_resetprice) {
                    // The dialog is dismissed before the edit screen starts, so it is not left
                    // behind that screen.
                    dismiss();
                    SellEditActivity.start(activity, dealId, fromPage, 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // This runs after tvEmpty and the adapter are set, because updateYijias uses both. The
        // first list appears before the fresh request returns.
        updateYijias(list);
        detailActivity.loadYijiaList(dealId);
    }

    /** Shows list in place of the offers shown. */
    public void updateYijias(List<YijiaListBean.YijiaBean> list) {
        // The identity check lets a caller pass the dialog's own list back just to refresh the
        // view, without clearing it first.
        if (list != yijias) {
            yijias.clear();
            yijias.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // The empty label appears whenever no offers remain, for example after the last one is
        // ignored and the list is updated.
        tvEmpty.setVisibility(yijias.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(ClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickInterface {
        void onCancel();

        void onIgnore(int position);
    }
}

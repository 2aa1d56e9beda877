/*
 * Shows category choices as radio buttons whose checked state mirrors each item's isChecked flag.
 * Taps are reported by layout position to an optional ClickInterface. The adapter changes no flags
 * itself, so the caller updates them and rebinds to move the selection.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;

import java.util.List;

public class CheckBoxAdapter extends BaseQuickAdapter<GameListFragment.DataBeanHaveChecked, BaseViewHolder> {

    private ClickInterface listener;
    /**
     * Layout position of the most recent tap, written in the click handler.
     */
    private int selectedPosition;

    public CheckBoxAdapter(Context context, List<GameListFragment.DataBeanHaveChecked> entities) {
        super(R.layout.item_rcy_checkbox, entities);
    }

    @Override
    protected void convert(final BaseViewHolder holder, GameListFragment.DataBeanHaveChecked bean) {

        holder.setText(R.id.mcheckbox, bean.getData().getTypename());

        RadioButton checkBox = holder.getView(R.id.mcheckbox);
        // Both states are set explicitly, so a recycled button drops the previous row's checked
        // state.
        if (bean.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPosition = holder.getLayoutPosition();
                // With no listener set the tap is not reported, but selectedPosition is still
                // updated.
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition());
                }

            }
        });

    }

    public void setListener(ClickInterface listener) {
        this.listener = listener;
    }

    public interface ClickInterface {
        void onItemClick(int position);

    }
}

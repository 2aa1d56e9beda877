/*
 * Shows a topic section like the grid variant but lists its games in a single vertical column
 * through HomeZhauntiShuAdapter. bindData sets the title, installs a new LinearLayoutManager and
 * adapter on each call, and attaches a listener on each item's ll_item child that opens the game
 * detail screen, plus one on the section container that opens the topic detail screen. Both
 * listeners read the captured HomeZhuantiListBean at tap time.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;
import com.quasanex.app.huov7.model.HomeZhuantiListBean;
import com.quasanex.app.huov7.model.SpecialListBean2;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.ui.SpecialDetailActivity;

/**
 * 游戏专题
 */
public class RecyclerItemZhuantiShuHolder extends RecyclerItemBaseHolder {
    /**
     * Used for the layout manager, the adapter and the game-detail Intents; null until the
     * constructor sets it.
     */
    protected Context context = null;
    @BindView(R.id.title_zhuanti)
    TextView title_zhuanti;
    @BindView(R.id.zhuanti_recyclerview)
    RecyclerView zhuanti_recyclerview;
    @BindView(R.id.ll_zhuanti)
    LinearLayout ll_zhuanti;

    public RecyclerItemZhuantiShuHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(int position, HomeMultiTypeBean homeMultiTypeBean) {
        final HomeZhuantiListBean zhuanti=homeMultiTypeBean.getZhuantiListBean();
        title_zhuanti.setText(zhuanti.getTitle());
        // LinearLayoutManager defaults to vertical, so games stack one per row; unlike the grid
        // variant, no item cache size or private view pool is set here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        zhuanti_recyclerview.setLayoutManager(layoutManager);
        zhuanti_recyclerview.setHasFixedSize(true);
        zhuanti_recyclerview.setNestedScrollingEnabled(false);
        zhuanti_recyclerview.setFocusableInTouchMode(false);
        zhuanti_recyclerview.setFocusable(false);
        BaseQuickAdapter<HomeZhuantiListBean.HomeZhuantiBean, BaseViewHolder> adapter = new HomeZhauntiShuAdapter(context, zhuanti.getArrayList());
        zhuanti_recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on the ll_item child navigate; other child clicks are ignored.
                if (view.getId() == R.id.ll_item) {
                    Intent intent=new Intent(context, GameDetailActivityBTV2.class);
                    // i indexes the same list passed to the adapter, so the two must hold the same
                    // items in the same order.
                    intent.putExtra("gameId", zhuanti.getArrayList().get(i).getGameid());
                    intent.putExtra("fromPage", 0);
                    context.startActivity(intent);
                }
            }
        });

        ll_zhuanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialListBean2.DataBean.ListBeanX bean=new SpecialListBean2.DataBean.ListBeanX();
                bean.setTitle(zhuanti.getTitle());
                bean.setDescription(zhuanti.getDescription());
                bean.setPublishtime(zhuanti.getPublishtime());
                // The id string must parse as a decimal int; otherwise parseInt throws
                // NumberFormatException when the section is tapped.
                bean.setId(Integer.parseInt(zhuanti.getId()));
                bean.setImage(zhuanti.getIcon_app_id());

                // Started from the tapped view's context with the same third argument, 0, as the
                // grid variant.
                SpecialDetailActivity.start(v.getContext(), bean, 0);
            }
        });
    }
}

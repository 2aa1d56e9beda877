/*
 * Shows one topic section: its title, a four-column grid of the topic's games, and a tap target
 * for the whole section. bindData builds a fresh layout manager, view pool and adapter on each
 * call and attaches two listeners: tapping a grid item's ll_item child opens that game's detail
 * screen by game id, and tapping the section opens the topic detail screen with a ListBeanX filled
 * from the same HomeZhuantiListBean. Both listeners read that captured bean when tapped, not at
 * bind time.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
public class RecyclerItemZhuantiHolder extends RecyclerItemBaseHolder {
    protected Context context = null;
    @BindView(R.id.title_zhuanti)
    TextView title_zhuanti;
    @BindView(R.id.zhuanti_recyclerview)
    RecyclerView zhuanti_recyclerview;
    @BindView(R.id.ll_zhuanti)
    LinearLayout ll_zhuanti;

    public RecyclerItemZhuantiHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(int position, HomeMultiTypeBean homeMultiTypeBean) {
        final HomeZhuantiListBean zhuanti=homeMultiTypeBean.getZhuantiListBean();
        title_zhuanti.setText(zhuanti.getTitle());

        // GridLayoutManager extends LinearLayoutManager, so it can be held by that type; 4 is the
        // column count, and vertical orientation fills rows of four, so nine games give three rows
        // of 4, 4 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zhuanti_recyclerview.setLayoutManager(layoutManager);
        zhuanti_recyclerview.setHasFixedSize(true);
        // Nested scrolling is off so the grid does not scroll by itself inside the outer list;
        // fixed size tells RecyclerView that adapter changes do not alter its own size.
        zhuanti_recyclerview.setNestedScrollingEnabled(false);
        // Up to 200 off-screen item views stay cached, and the pool created next is private to
        // this grid, so its item views are not shared with other lists.
        zhuanti_recyclerview.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        zhuanti_recyclerview.setRecycledViewPool(viewPool);
        zhuanti_recyclerview.setFocusableInTouchMode(false);
        zhuanti_recyclerview.setFocusable(false);
        BaseQuickAdapter<HomeZhuantiListBean.HomeZhuantiBean, BaseViewHolder> adapter = new HomeZhauntiAdapter(context, zhuanti.getArrayList());
        zhuanti_recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on the child with id ll_item navigate; any other child clicks reported
                // by the adapter are ignored.
                if (view.getId() == R.id.ll_item) {
                    Intent intent=new Intent(context, GameDetailActivityBTV2.class);
                    // i is the adapter position, used directly as an index into the same list
                    // handed to the adapter.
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
                // The topic id is held as a string and must parse as a decimal int, or parseInt
                // throws NumberFormatException on tap.
                bean.setId(Integer.parseInt(zhuanti.getId()));
                bean.setImage(zhuanti.getIcon_app_id());
                SpecialDetailActivity.start(v.getContext(), bean, 0);
            }
        });
    }
}

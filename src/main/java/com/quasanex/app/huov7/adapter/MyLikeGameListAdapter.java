/*
 * Binds each favourite-game row: name, discount, description, icon, up to three tag chips, and a
 * download widget fed a GameBean built from the item. Taps on the row container and the like icon
 * are registered as child clicks, for the host to handle through the base adapter. Tapping a tag
 * chip opens RankTypeActivity with that tag's id and the value 3.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.MyLikeGameListBean;
import com.quasanex.app.huov7.ui.RankTypeActivity;
import com.quasanex.app.huov7.view.GameDetailDownView;

import java.util.ArrayList;

public class MyLikeGameListAdapter extends BaseQuickAdapter<MyLikeGameListBean.MyLikeGameBean,BaseViewHolder>{

    /**
     * The context argument is unused; the base adapter's mContext is used for Glide and resources.
     */
    public MyLikeGameListAdapter(Context context, ArrayList<MyLikeGameListBean.MyLikeGameBean> mData){
        super(R.layout.item_game_my_like_item_home,mData);
    }
    @Override
    protected void convert(BaseViewHolder baseHolder, MyLikeGameListBean.MyLikeGameBean myLikeGameBean) {
        bindGameItem(baseHolder,myLikeGameBean);
    }
    /**
     * 填充内容
     */
    private void bindGameItem(final BaseViewHolder baseHolder, final MyLikeGameListBean.MyLikeGameBean gameBean) {
        baseHolder.setText(R.id.tv_game_name,gameBean.getGamename());
        baseHolder.setText(R.id.tv_rate,gameBean.getDiscount());
        baseHolder.setText(R.id.tv_oneword,gameBean.getDesc());

        baseHolder.addOnClickListener(R.id.game_list_item);
        baseHolder.addOnClickListener(R.id.iv_game_like);
        GameDetailDownView gameDetailDownView = baseHolder.getView(R.id.gameDetailDownView);
        // Page code 3 is the same value that MyGameAdapter passes to its download widget.
        gameDetailDownView.setFromPage(3);
        GameBean gameBean1 = new GameBean();
        // Concatenating with "" turns gameid, category and discount into strings; a null value
        // becomes the text "null".
        gameBean1.setGameid(gameBean.getGameid()+"");
        gameBean1.setCategory(gameBean.getCategory()+"");
        gameBean1.setOneword(gameBean.getDesc());
        gameBean1.setDownlink(gameBean.getDownlink());
        gameBean1.setGamename(gameBean.getGamename());
        gameBean1.setPackagename(gameBean.getPackagename());
        gameBean1.setSize(gameBean.getSize());
        gameBean1.setRate(gameBean.getDiscount()+"");
        gameDetailDownView.setGameBean(gameBean1);

        ImageView imageView = baseHolder.getView(R.id.iv_game_img);
        // Shows a placeholder while loading and nut_logo if the load fails; into() replaces any
        // earlier request on this recycled view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.nut_logo);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(gameBean.getIcon());

        requestBuilder.apply(options);

        requestBuilder.into(imageView);
        //ll_type
        LinearLayout ll_type = baseHolder.getView(R.id.ll_type);
        // A null or empty type hides the tag row with GONE, so the row collapses rather than
        // keeping its space.
        if(gameBean.getType() == null || gameBean.getType().length() <= 0){
            ll_type.setVisibility(View.GONE);
        }else {
            ll_type.setVisibility(View.VISIBLE);
            // Each comma-separated entry has the form "label:id". For example, "Action:5" shows
            // Action and opens the ranking with "5".
            final String[] strings = gameBean.getType().split(",");
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 15, 0);
            // Removes chips left from an earlier bind of this recycled row.
            ll_type.removeAllViews();
            int num = 0;
            // At most three chips are shown: four entries give num = 3.
            if (strings.length > 3) {
                num = 3;
            } else {
                num = strings.length;
            }

            for (int i = 0; i < num; i++) {
                final String string = strings[i];
                View tagtv = View.inflate(mContext, R.layout.layout_type_txt, null);
                TextView textview = (TextView) tagtv.findViewById(R.id.tv_type);
                final LinearLayout ll_type_parent = (LinearLayout) tagtv.findViewById(R.id.ll_type_parent);
                // Chips after the first get 20 px of left padding to space them apart.
                if (i != 0) {
                    ll_type_parent.setPadding(20, 0, 0, 0);
                }
                textview.setTextColor(mContext.getResources().getColor(R.color.bg_theme_green));
                textview.setText(string.split(":")[0]);
                textview.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightgreen_nopadding);
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id after the colon is split out at tap time and passed with page
                        // code 3.
                        RankTypeActivity.start(mContext,string.split(":")[1],3);
                    }
                });
                ll_type.addView(tagtv);
            }
        }
    }
}

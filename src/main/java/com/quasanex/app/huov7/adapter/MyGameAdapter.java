/*
 * Binds one game entry to a list row: name, discount text, one-line description, icon, up to three
 * tag chips, and a download widget that receives a copy of the entry. The value of getStatusOnLine
 * picks the style. Only "2" gets the normal style with the download widget. Any other value greys
 * the name, tints the icon, shows the tv_xiajia label and hides the widget. Taps on ll_item are
 * reported to the host through the base adapter's child-click mechanism. Tapping a tag chip opens
 * RankTypeActivity with that tag's id part and the value 3.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.RankTypeActivity;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class MyGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    /**
     * The context argument is not stored; the base adapter's mContext is used for Glide and
     * resources.
     */
    public MyGameAdapter(Context context, List<GameBean> datas) {
        super(R.layout.item_main_new_game_book_shu,datas);
    }


    @Override
    protected void convert(BaseViewHolder baseHolder, final GameBean gameBean) {
        View view_line = baseHolder.getView(R.id.view_line);
        GameDetailDownView gameDetailDownView = baseHolder.getView(R.id.gamedownview);
        // time holds the discount text shown in tv_game_date, and falls back to an empty string.
        String time = "";
        if(gameBean.getDiscount()==null||gameBean.getDiscount()==""){
           time = "";
        }else{
           time = gameBean.getDiscount();
        }
        // Rows are recycled, so every visibility, color and filter is set on each bind; otherwise
        // a row would keep the state of the entry it showed before.
        view_line.setVisibility(View.VISIBLE);
        baseHolder.setText(R.id.tv_game_name,gameBean.getGamename());
        baseHolder.setText(R.id.tv_game_date,time);
        baseHolder.setText(R.id.tv_oneword,gameBean.getOneword());

        baseHolder.addOnClickListener(R.id.ll_item);
        TextView textView = baseHolder.getView(R.id.tv_game_name);
        TextView examine_tv = baseHolder.getView(R.id.tv_oneword);
        RoundedImageView imageView = baseHolder.getView(R.id.iv_game_img);
        TextView xiajia = (TextView) baseHolder.getView(R.id.tv_xiajia);
        LinearLayout ll_type = baseHolder.getView(R.id.ll_type);
        // getStatusOnLine must not be null here, since equals is called on it directly.
        if (gameBean.getStatusOnLine().equals("2")) {
            examine_tv.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#333333"));
            xiajia.setVisibility(View.GONE);
            gameDetailDownView.setVisibility(View.VISIBLE);
            // A fully transparent SRC_ATOP filter clears any grey tint that the recycled view may
            // still carry from an inactive entry.
            imageView.setColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.SRC_ATOP);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so active and inactive
            // rows keep the same layout.
            examine_tv.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#C3C3C3"));
            xiajia.setVisibility(View.VISIBLE);
            gameDetailDownView.setVisibility(View.GONE);
            imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.bg_gray_80), PorterDuff.Mode.SRC_ATOP);
        }

        // The placeholder shows while the icon loads, and nut_logo shows if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.nut_logo);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(gameBean.getIcon());

        requestBuilder.apply(options);

        // into() starts the load and replaces any earlier Glide request on the same recycled image
        // view.
        requestBuilder.into(imageView);

        if(gameBean.getType() == null || gameBean.getType().equals("")){
            ll_type.setVisibility(View.INVISIBLE);
        } else {
            // The type is a comma-separated list of "label:id" entries. For example,
            // "Action:5,Puzzle:8" gives two chips labelled Action and Puzzle, and tapping Action
            // passes "5" on.
            final String[] strings = gameBean.getType().split(",");
            if(strings.length < 1 || !gameBean.getStatusOnLine().equals("2")){
                ll_type.setVisibility(View.INVISIBLE);
                return;
            }else {
                ll_type.setVisibility(View.VISIBLE);
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 15, 0);
                // Clears the chips added by an earlier bind of this recycled row before new ones
                // are added.
                ll_type.removeAllViews();
                int num;
                // At most three chips are shown: five entries give num = 3, and two entries give
                // num = 2.
                if (strings.length > 3) {
                    num = 3;
                } else {
                    num = strings.length;
                }

                for (int i = 0; i < num; i++) {
                    final String string = strings[i];
                    View tagtv = View.inflate(mContext, R.layout.layout_type_txt, null);
                    TextView textview = (TextView) tagtv.findViewById(R.id.tv_type);
                    textview.setTextColor(mContext.getResources().getColor(R.color.bg_theme_green));
                    textview.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightgreen_nopadding);
                    final LinearLayout ll_type_parent = (LinearLayout) tagtv.findViewById(R.id.ll_type_parent);
                    // Every chip after the first gets 20 px of left padding as spacing between
                    // chips.
                    if (i != 0) {
                        ll_type_parent.setPadding(20, 0, 0, 0);
                    }
                    // The label is the text before the first colon; an entry with no colon shows
                    // whole.
                    textview.setText(string.split(":")[0]);
                    textview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The id part is split out at tap time, when the click happens, and
                            // passed to RankTypeActivity with page code 3.
                            RankTypeActivity.start(mContext, string.split(":")[1], 3);
                        }
                    });
                    ll_type.addView(tagtv);
                }
            }
        }
        // The download widget gets a new GameBean copied field by field. hot, icon and isnew are
        // blanked, and rate is filled from the discount.
        GameBean gameBean1 = new GameBean();
        gameBean1.setGameid(gameBean.getGameid());
        gameBean1.setCategory(gameBean.getCategory());
        gameBean1.setOneword(gameBean.getOneword());
        gameBean1.setDownlink(gameBean.getDownlink());
        gameBean1.setHot("");
        gameBean1.setGamename(gameBean.getGamename());
        gameBean1.setIcon("");
        gameBean1.setPackagename(gameBean.getPackagename());
        gameBean1.setSize(gameBean.getSize());
        gameBean1.setRuntime(gameBean.getRuntime());
        gameBean1.setRate(gameBean.getDiscount());
        gameBean1.setIsnew("");
        gameBean1.setType(gameBean.getType());
        gameBean1.setDiscount(gameBean.getDiscount());
        gameDetailDownView.setGameBean(gameBean1);
        gameDetailDownView.setFromPage(3);
    }

}

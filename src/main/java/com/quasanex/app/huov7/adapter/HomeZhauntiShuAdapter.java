/*
 * Binds one topic entry in the item_main_new_game_book_shu layout. Like HomeZhauntiAdapter, it
 * shows name, discount, icon and an ll_item child click. It adds the one-line description, up to
 * three type chips and a download button. Its divider rule differs: every row shows a line except
 * the last.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HomeZhuantiListBean;
import com.quasanex.app.huov7.ui.RankTypeActivity;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeZhauntiShuAdapter extends BaseQuickAdapter<HomeZhuantiListBean.HomeZhuantiBean, BaseViewHolder> {

    private List<HomeZhuantiListBean.HomeZhuantiBean> dataList;

    public HomeZhauntiShuAdapter(Context context, List<HomeZhuantiListBean.HomeZhuantiBean> arrayList) {
        super(R.layout.item_main_new_game_book_shu, arrayList);
        dataList = arrayList;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeZhuantiListBean.HomeZhuantiBean item) {
        View view_line = (View) helper.getView(R.id.view_line);

        String discount = item.getDiscount();
        String discountStr = "";
        // A null discount leaves the date field blank rather than keeping a recycled row's text.
        if (discount != null && item.getDiscount() != "") {
            discountStr = item.getDiscount();
        }

        // Hides the line only on the final row. With 5 entries, position 4 gives 4 + 1 == 5 and
        // hides it. Layout positions count any header view in the list, so this check lines up
        // only while the adapter has no header.
        if (dataList.size() == helper.getLayoutPosition() + 1) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_game_name, item.getGamename());
        helper.setText(R.id.tv_game_date, discountStr);
        helper.setText(R.id.tv_oneword, item.getOneword());
        helper.addOnClickListener(R.id.ll_item);

        final RoundedImageView iv_game_img = (RoundedImageView) helper.getView(R.id.iv_game_img);

        // The placeholder shows while the icon loads, and nut_logo replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.nut_logo);//这里是设置默认显示占位图,
        RequestBuilder<Drawable> thumbnailRequests =
                Glide.with(this.mContext)
                        .load(item.getIcon());
        thumbnailRequests.apply(options);//这里就是对这张图片请求时候是设置option
        thumbnailRequests.into(iv_game_img);

        LinearLayout ll_type = (LinearLayout) helper.getView(R.id.ll_type);
        // Type entries use the same "label:id" format as in HomeJingxuanListAdapter. At most three
        // chips are built, after clearing the ones a recycled holder may carry.
        if (item.getType() != null && !item.getType().equals("")) {
            final String[] typeString = item.getType().split(",");
            if (typeString.length < 1) {
                ll_type.setVisibility(View.INVISIBLE);
            } else {
                ll_type.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams textViewParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textViewParam.setMargins(0, 0, 15, 0);
                ll_type.removeAllViews();
                int typeNum = 0;
                if (typeString.length > 3) {
                    typeNum = 3;
                } else {
                    typeNum = typeString.length;
                }
                for (int i = 0; i < typeNum; i++) {
                    final String typeText = typeString[i];
                    View typeLayout = View.inflate(mContext, R.layout.layout_type_txt, null);
                    TextView tv_type = (TextView) typeLayout.findViewById(R.id.tv_type);
                    LinearLayout ll_type_parent = (LinearLayout) typeLayout.findViewById(R.id.ll_type_parent);
                    // Chips after the first get 20px of left padding, in raw pixels.
                    if (i != 0) {
                        ll_type_parent.setPadding(20, 0, 0, 0);
                    }
                    String typeStr = typeString[i];
                    String[] split = typeStr.split(":");
                    tv_type.setText(split[0]);
                    tv_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The captured typeText gives each chip its own id, which is passed
                            // with the fixed value 3.
                            RankTypeActivity.start(mContext, typeText.split(":")[1], 3);
                        }
                    });

                    ll_type.addView(typeLayout);
                }

            }
        } else {
            ll_type.setVisibility(View.INVISIBLE);
        }

        GameDetailDownView gameDetailDownView = (GameDetailDownView) helper.getView(R.id.gamedownview);

        // The download view needs a GameBean. Hot, icon and isnew are set to empty strings here
        // rather than taken from the entry, and first_mem_rate fills both rate and discount.
        GameBean gameBean2 = new GameBean();
        gameBean2.setGameid(item.getGameid());
        gameBean2.setCategory(item.getCategory());
        gameBean2.setOneword(item.getOneword());
        gameBean2.setDownlink(item.getDownlink());
        gameBean2.setHot("");
        gameBean2.setGamename(item.getGamename());
        gameBean2.setIcon("");
        gameBean2.setPackagename(item.getPackagename());
        gameBean2.setSize(item.getSize());
        gameBean2.setRuntime(item.getRuntime());
        gameBean2.setRate(item.getFirst_mem_rate());
        gameBean2.setIsnew("");
        gameBean2.setType(item.getType());
        gameBean2.setDiscount(item.getFirst_mem_rate());
        gameDetailDownView.setGameBean(gameBean2);
        // fromPage 0 is the same value the featured game card passes.
        gameDetailDownView.setFromPage(0);
    }

}

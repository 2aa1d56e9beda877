/*
 * Binds coupon entries into a list that shows the name, usage text, validity and a claim button.
 * The button's label, colours and background depend on whether getIs_apply() equals 2 and on a
 * theme type fixed at construction. Button taps and whole-row taps are both registered as child
 * click targets.
 */
package com.quasanex.app.huov7.customerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.LimitCouponBean;
import com.quasanex.app.huov7.util.GlideDisplay;

import java.util.ArrayList;

public class GameDetailYouhuiquanAdapter extends BaseQuickAdapter<LimitCouponBean.DataBean.ListBean,BaseViewHolder> {
    Context context;
    /**
     * Theme code: 0 to 3 pick the button resources in convert, and any other value keeps the
     * baseline styling.
     */
    int type=0;
    /**
     * The same list that is handed to the base adapter, used only to count coupons for the
     * divider.
     */
    ArrayList<LimitCouponBean.DataBean.ListBean>  coupons;

    public GameDetailYouhuiquanAdapter(Context context, ArrayList<LimitCouponBean.DataBean.ListBean> list,int type) {
        super(R.layout.item_game_detail_youhuiquans, list);
        this.context = context;
        this.type = type;
        this.coupons = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, LimitCouponBean.DataBean.ListBean item) {

        holder.setText(R.id.tv_title,item.getCouponname());
        holder.setText(R.id.tv_shiyonghsuoming,"使用说明："+item.getFunc());
        String s1 = "无使用期限";
        // A getTime_type() of 2 means no expiry date is shown; every other value shows
        // getEnttime().
        if (item.getTime_type() !=2){
            s1 = "有效期至："+item.getEnttime();
        }
        holder.setText(R.id.tv_youxiaoqi,s1);
        holder.setText(R.id.tv_lingqu,item.getIs_apply() ==2 ?"已领取":"  领取  ");
        // Baseline styling for the claim button; the type branch below overrides it for types 0 to
        // 3.
        holder.setTextColor(R.id.tv_lingqu,item.getIs_apply() ==2 ?  0xffFFFFFF:context.getResources().getColor(R.color.bg_theme_txt));
        holder.setBackgroundRes(R.id.tv_lingqu,item.getIs_apply() ==2 ?  R.drawable.shape_circle_rect_blue:R.drawable.bg_circle_btn);

        holder.addOnClickListener(R.id.tv_lingqu);
        holder.addOnClickListener(R.id.ll_parent);

        TextView tv_lingqu = holder.getView(R.id.tv_lingqu);
        View view_line = holder.getView(R.id.view_line);
        // The divider is hidden on the first row and also whenever the list holds a single coupon.
        if(holder.getLayoutPosition() == 0){
            view_line.setVisibility(View.GONE);
        }else if(coupons.size() > 1){
            view_line.setVisibility(View.VISIBLE);
        }else{
            view_line.setVisibility(View.GONE);
        }
        // Type 0 repeats the baseline, and types 1 to 3 swap in red, yellow or green resources,
        // with *_heart backgrounds when getIs_apply() equals 2.
        if (type == 0) {
            tv_lingqu.setTextColor(item.getIs_apply() ==2 ?   0xffFFFFFF:context.getResources().getColor(R.color.bg_theme_txt));
            tv_lingqu.setBackgroundResource(item.getIs_apply() ==2 ?  R.drawable.shape_circle_rect_blue: R.drawable.bg_circle_btn);
        } else if (type == 1) {

            tv_lingqu.setTextColor(item.getIs_apply() ==2 ?   0xffFFFFFF:context.getResources().getColor(R.color.bg_theme_red));
            tv_lingqu.setBackgroundResource(item.getIs_apply() ==2 ? R.drawable.bg_circle_btn_red_heart:  R.drawable.bg_circle_btn_red);
        } else if (type == 2) {

            tv_lingqu.setTextColor(item.getIs_apply() ==2 ?   0xffFFFFFF:context.getResources().getColor(R.color.bg_theme_yellow));
            tv_lingqu.setBackgroundResource(item.getIs_apply() ==2 ? R.drawable.bg_circle_btn_yellow_heart:R.drawable.bg_circle_btn_yellow);
        } else if (type == 3) {

            tv_lingqu.setTextColor(item.getIs_apply() ==2 ?   0xffFFFFFF:context.getResources().getColor(R.color.bg_theme_green));
            tv_lingqu.setBackgroundResource(item.getIs_apply() ==2 ? R.drawable.bg_circle_btn_green_heart:R.drawable.bg_circle_btn_green);
        }

        ImageView iv_image = holder.getView(R.id.iv_image);
        // ic_launcher is passed as the placeholder for the coupon icon.
        GlideDisplay.loadImageWithPlaceholder(iv_image,item.getIcon(),R.mipmap.ic_launcher);



    }
}

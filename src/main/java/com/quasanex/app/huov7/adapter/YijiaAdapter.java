/*
 * Binds entries into item_yijia rows showing a formatted date, a price with ".00" removed and two
 * buttons. The buttons are registered as child click targets, so the host gets their taps through
 * the base adapter's child-click listener and works out the row from there. The style passed at
 * construction picks one of four button and background themes and applies to every row.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.YijiaListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YijiaAdapter extends BaseQuickAdapter<YijiaListBean.YijiaBean, BaseViewHolder> {

    /**
     * Values 0 to 3 pick a theme; any other value leaves the layout's own look.
     */
    private int style;

    public YijiaAdapter(Context context, List<YijiaListBean.YijiaBean> list, int style) {
        super(R.layout.item_yijia, list);
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, YijiaListBean.YijiaBean item) {
        helper.setText(R.id.tv_time,formatTime(item.getUpdate_time()));
        // replace removes every ".00", so "100.00" becomes "100" while "12.50" stays; a null price
        // throws.
        helper.setText(R.id.tv_price, "¥ "+ item.getPrice().replace(".00",""));
        // Registering the ids routes taps on the two buttons to the adapter's child-click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.tv_resetprice);
        helper.addOnClickListener(R.id.tv_ignore);
        TextView tv_resetprice = helper.getView(R.id.tv_resetprice);
        TextView tv_ignore = helper.getView(R.id.tv_ignore);

        LinearLayout ll_parent_yijia = helper.getView(R.id.ll_parent_yijia);
        // Each branch sets the same three things (button backgrounds, button text color and row
        // background) from one matching resource set.
        if (style == 0) {
            tv_resetprice.setBackgroundResource(R.drawable.bg_circle_btn);
            tv_ignore.setBackgroundResource(R.drawable.bg_circle_btn);
            tv_resetprice.setTextColor(mContext.getResources().getColor(R.color.bg_theme_txt));
            tv_ignore.setTextColor(mContext.getResources().getColor(R.color.bg_theme_txt));
            ll_parent_yijia.setBackgroundResource(R.mipmap.home_item_bk_lanse);
        } else if (style == 1) {
            tv_resetprice.setBackgroundResource(R.drawable.bg_circle_btn_red);
            tv_ignore.setBackgroundResource(R.drawable.bg_circle_btn_red);
            tv_resetprice.setTextColor(mContext.getResources().getColor(R.color.bg_theme_red));
            tv_ignore.setTextColor(mContext.getResources().getColor(R.color.bg_theme_red));
            ll_parent_yijia.setBackgroundResource(R.mipmap.home_item_bk_hongse);

        } else if (style == 2) {
            tv_ignore.setBackgroundResource(R.drawable.bg_circle_btn_yellow);
            tv_resetprice.setBackgroundResource(R.drawable.bg_circle_btn_yellow);
            tv_ignore.setTextColor(mContext.getResources().getColor(R.color.bg_theme_yellow));
            tv_resetprice.setTextColor(mContext.getResources().getColor(R.color.bg_theme_yellow));
            ll_parent_yijia.setBackgroundResource(R.mipmap.home_item_bk_huangse);
        } else if (style == 3) {
            tv_ignore.setBackgroundResource(R.drawable.bg_circle_btn_green);
            tv_resetprice.setBackgroundResource(R.drawable.bg_circle_btn_green);
            tv_ignore.setTextColor(mContext.getResources().getColor(R.color.bg_theme_green));
            tv_resetprice.setTextColor(mContext.getResources().getColor(R.color.bg_theme_green));
            ll_parent_yijia.setBackgroundResource(R.mipmap.home_item_bk_green);
        }
    }

    /**
     * Treats time as epoch seconds and multiplies by 1000 for Date; only the "yyyy年MM月dd日" date is
     * returned, in the default time zone. A non-numeric or null string throws
     * NumberFormatException, which is caught, printed and turned into an empty string.
     */
    public String formatTime(String time) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat z = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat m = new SimpleDateFormat("HH:mm");
        String nowDate = z.format(new Date(System.currentTimeMillis()));
        String timeStemp = "";
        String bestTimeStemp;
        try {
            timeStemp = z.format(new Date(Long.parseLong(time)*1000));
            bestTimeStemp = s.format(new Date(Long.parseLong(time)*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            bestTimeStemp = "";
        }
        return bestTimeStemp;
    }
}

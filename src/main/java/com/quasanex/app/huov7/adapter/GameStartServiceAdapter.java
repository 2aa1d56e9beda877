/*
 * Lists a game's server openings. Each row shows the formatted start time, the server name, and
 * either a remind toggle or an opening-state label, themed by colorIndex. formatStartTime turns
 * the Unix-second starttime into a today or tomorrow label or a month-day-time string, and returns
 * the raw text if it is not a number. Taps on the remind text go through the adapter's child-click
 * listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GameStartServiceAdapter extends BaseQuickAdapter<StartServerInfo, BaseViewHolder> {

    //颜色标记
    private int colorIndex = 0;
    private Context context;

    public GameStartServiceAdapter(Context context, List<StartServerInfo> entities, int colorIndex) {
        super(R.layout.item_game_detail_startservice, entities);
        this.colorIndex = colorIndex;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StartServerInfo o) {

        holder.setText(R.id.tv_time, formatStartTime(o.getStarttime()));
        holder.setText(R.id.tv_content, o.getSername());
        // is_remind "1" means a reminder is set, so the button offers to cancel it; leading spaces
        // pad the shorter label.
        holder.setText(R.id.tv_tixing, o.getIs_remind().equals("1") ? "取消提醒" : "        提醒");
        // is_click "2" gives "即将开启", and any other value gives "已开启".
        holder.setText(R.id.tv_notixing, o.getIs_click().equals("2") ? "即将开启" : "    已开启");
        holder.addOnClickListener(R.id.tv_tixing);

        TextView tv_tixing = holder.getView(R.id.tv_tixing);
        TextView tv_notixing = holder.getView(R.id.tv_notixing);

        // Only is_click "0" shows the remind button; any other value shows the state label
        // instead.
        if (o.getIs_click().equals("0")) {
            tv_notixing.setVisibility(View.GONE);
            tv_tixing.setVisibility(View.VISIBLE);
        } else {
            tv_notixing.setVisibility(View.VISIBLE);
            tv_tixing.setVisibility(View.GONE);
        }


        // colorIndex 0–3 choose the blue, red, yellow or green background and a matching
        // remind-text color; any other value sets neither.
        if (colorIndex == 0) {
            holder.setBackgroundRes(R.id.ll_parent, R.mipmap.home_item_bk_lanse);
            holder.setTextColor(R.id.tv_tixing, context.getResources().getColor(R.color.bg_theme_txt));
        } else if (colorIndex == 1) {
            holder.setBackgroundRes(R.id.ll_parent, R.mipmap.home_item_bk_hongse);
            holder.setTextColor(R.id.tv_tixing, context.getResources().getColor(R.color.bg_theme_red));
        } else if (colorIndex == 2) {
            holder.setBackgroundRes(R.id.ll_parent, R.mipmap.home_item_bk_huangse);
            holder.setTextColor(R.id.tv_tixing, context.getResources().getColor(R.color.bg_theme_yellow));
        } else if (colorIndex == 3) {
            holder.setBackgroundRes(R.id.ll_parent, R.mipmap.home_item_bk_green);
            holder.setTextColor(R.id.tv_tixing, context.getResources().getColor(R.color.bg_theme_green));
        }

    }


    /**
     * Turns starttime, Unix seconds held as a string, into text. A start on today's or tomorrow's
     * day in the device time zone becomes "今天" or "明天" followed by HH:mm; any other day becomes
     * MM月dd日 HH:mm. Only month and day are compared, so the same date in another year also counts
     * as today.
     */
    public String formatStartTime(String dateString) {

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日  HH:mm");
        SimpleDateFormat simpleDateFormatToday = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("HH:mm");
        String today = simpleDateFormatToday.format(new Date(System.currentTimeMillis()));
        // Tomorrow is the current time plus 86,400,000 ms; 1000*60*60*24 still fits in an int.
        String tomorrow = simpleDateFormatToday.format(new Date(System.currentTimeMillis() + (1000 * 60 * 60 * 24)));

        try {

            // Seconds times 1000 gives milliseconds; each branch below parses the string again and
            // gets the same value.
            String dateTimestamp = simpleDateFormatToday.format(new Date(Long.parseLong(dateString) * 1000));

            if (today.equals(dateTimestamp)) {
                dateString = "今天           " + simpleDateFormatTime.format(new Date(Long.parseLong(dateString) * 1000));
            } else if (tomorrow.equals(dateTimestamp)) {
                dateString = "明天           " + simpleDateFormatTime.format(new Date(Long.parseLong(dateString) * 1000));
            } else {
                String d = simpleDateFormat2.format(new Date(Long.parseLong(dateString) * 1000));
                dateString = d;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (dateString == null || dateString.length() <= 0) {
                dateString = "";
            }
        }
        return dateString;
    }

}

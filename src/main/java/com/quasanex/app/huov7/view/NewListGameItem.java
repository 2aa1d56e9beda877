/*
 * Builds a game list row from item_new_list_game in code, with width matching its parent and
 * height wrapping its content, and binds its views with ButterKnife. The caller passes the page it
 * comes from to the embedded small download view, and turns the top line and the rank badge on or
 * off. Row and gift taps are bound to a handler that does nothing.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * A game list row: top line, hot rank, icon, name and the small download button.
 */
public class NewListGameItem extends LinearLayout {

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.game_list_item)
    LinearLayout gameListItem;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.v_time_line)
    View bottomTimeLine;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.gamedownview)
    GameDetailDownViewLittle gamedownview;

    /**
     * There is no (Context, AttributeSet) constructor, so this row cannot be inflated from XML and
     * is only built in code. fromPage goes straight to the download view.
     */
    public NewListGameItem(Context context, int fromPage) {
        super(context);
        // Params are set before inflation, so adding the row to a parent without params keeps full
        // width and wrapped height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.item_new_list_game, this, true);
        ButterKnife.bind(this);
        gamedownview.setFromPage(fromPage);
    }

    /**
     * Only the first row goes without the line above it.
     */
    public void setNotFirstItem(boolean notFirstItem) {
        vLine.setVisibility(notFirstItem ? VISIBLE : GONE);
    }

    public void setIsHotRank(boolean isHotRank, int hotRank) {
        tvHotRank.setVisibility(isHotRank ? VISIBLE : GONE);
        // The number is set even when the badge is hidden, so making the badge visible later shows
        // the last rank passed in.
        tvHotRank.setText(String.valueOf(hotRank));
    }

    @OnClick({R.id.game_list_item, R.id.btn_gift})
    public void onClick(View view) {
        // No game is handed to this row, so neither the row nor its gift button has a page to open.
    }
}

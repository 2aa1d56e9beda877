/*
 * Inflates item_game_list_item_bt into itself and binds the game-row views with ButterKnife. No
 * method sets data on it, so the row shows only what the layout supplies, and its tap handler is
 * empty.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * A game row of the gift search; it shows the same views as the gift list's game row.
 */
public class SearchGameGiftItemView extends LinearLayout {

    /**
     * The bound fields are package-visible, not private, because ButterKnife writes them from
     * generated code; this also lets code in the same package fill them directly.
     */
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.ll_time_line)
    LinearLayout llTimeLine;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.v_time_line)
    View vTimeLine;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;

    public SearchGameGiftItemView(Context context) {
        this(context, null);
    }

    /**
     * Works from code as well as from XML through this AttributeSet constructor; the one-argument
     * constructor passes null here.
     */
    public SearchGameGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this LinearLayout (true), so the inflated views end up beneath it and
        // binding finds their ids.
        LayoutInflater.from(context).inflate(R.layout.item_game_list_item_bt, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.game_list_item)
    public void onClick(View view) {
        // No game is handed to this row, so a tap has no page to open.
    }
}

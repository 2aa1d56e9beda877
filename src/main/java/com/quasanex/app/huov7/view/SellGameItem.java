/*
 * Inflates item_sell_game into itself and binds its views with ButterKnife. The download status
 * text is wired to an empty handler, and no method fills the row.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * A row of a game on sale: icon, name, server, description and a download button.
 */
public class SellGameItem extends LinearLayout {

    /**
     * Fields stay non-private because ButterKnife writes them from generated code in the same
     * package.
     */
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.iv_game_icon)
    RoundedImageView ivGameIcon;

    public SellGameItem(Context context) {
        this(context, null);
    }

    public SellGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach set to true, so the row's views live inside this LinearLayout and
        // binding can find them.
        LayoutInflater.from(context).inflate(R.layout.item_sell_game, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_down_status)
    public void onClick(View view) {
        // No game is handed to this row, so there is nothing to download.
    }
}

/*
 * Shows a gift's detail through everything GiftDetailGreenActivity sets up, then recolours two
 * views for the caller's theme. The theme arrives as the "sourceType" extra, which start() puts in
 * and onCreate reads back, defaulting to 0.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.util.BgColorUtils;

/**
 * The gift detail of a home banner or text ad: the green screen's claim and copy, in the colours
 * of the caller's theme (sourceType).
 */
public class GiftDetailActivity extends GiftDetailGreenActivity {
    LinearLayout ll_parent;

    public static void start(Context context, String giftId, int sourceType) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("sourceType", sourceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate(), because the superclass builds the screen and the
        // recoloured views belong to it.
        int sourceType = getIntent().getIntExtra("sourceType", 0);
        BgColorUtils.setTitleBackground(sourceType, huo_sdk_rl_title, this);
        BgColorUtils.setHomeItemBackground(sourceType, ll_parent, this);
    }
}

/*
 * Stands in for a first-launch guide. It opens the main screen with tab 0 and an empty string,
 * then finishes itself, so pressing back from the main screen never lands on the guide.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * First-launch guide, opened by StartActivity when isFirstLaunch says so. The tree holds no guide
 * pages, so it passes straight on to the main screen.
 */
public class GuideActivity extends ImmerseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.launch(this, 0, "");
        finish();
    }
}

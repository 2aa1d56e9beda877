package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quasanex.app.huov7.R;

/**
 * Base of the app's screens: keeps the context fields the screens read and colours the status bar
 * once the content view is set. Screens change the colour by overriding setStatusBarColor().
 */
public class ImmerseActivity extends AppCompatActivity {
    // Public: ScoreGoodsDetailActivityYY$7, in another package, reads activity.mContext.
    public Context mContext;
    protected Activity mActivity;
    protected Context appContext;
    protected String TAG = getClass().getSimpleName();
    protected Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBarColor();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBarColor();
    }

    protected void setStatusBarColor() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.bg_theme));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

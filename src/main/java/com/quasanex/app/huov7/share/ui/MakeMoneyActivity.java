/*
 * Hosts the main money-making screen. start launches it with an explicit intent, and onCreate
 * binds the layout and places MainMakeMoneyFragment into the R.id.fl container.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.MainMakeMoneyFragment;

public class MakeMoneyActivity extends ImmerseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Adds no extras or flags, so the caller's context decides which task the activity opens in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MakeMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment comes from its newInstance factory, and replace leaves one fragment in the
        // container each time onCreate runs.
        ft.replace(R.id.fl, MainMakeMoneyFragment.newInstance());
        ft.commit();
    }
}

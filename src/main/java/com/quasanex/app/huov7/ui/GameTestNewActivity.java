/*
 * Shows a screen with a title bar and one GameTestNewFragmentNew placed in the frame container;
 * the title's left icon closes the screen. onCreate sets the layout, binds the views, then
 * attaches the fragment.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.GameTestNewFragmentNew;

public class GameTestNewActivity extends ImmerseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_test_new);
        // Binding must come before showFragment, which writes to tvTitleName; without it that
        // field would still be null.
        ButterKnife.bind(this);
        showFragment();
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }

    private void showFragment() {
        tvTitleName.setText("开服");
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        GameTestNewFragmentNew fragment = new GameTestNewFragmentNew();
        // If the activity is recreated, replace swaps out the restored fragment, so the container
        // holds one instance rather than two.
        ft.replace(R.id.fl, fragment);
        ft.commit();

    }
}

/*
 * Shows the coin record list. After binding views, it sets the title and places a new CoinFragment
 * into the R.id.fl container of the activity_make_money layout. The back arrow finishes the
 * activity.
 */
package com.quasanex.app.huov7.share.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.share.ui.fragment.CoinFragment;

/**
 * 金币记录
 */
public class CoinRecordActivity extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain both the fl container and the title views bound below, or
        // binding fails.
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {
        tvTitleName.setText("金币记录");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment already sits in the container, so each run of
        // onCreate leaves exactly one CoinFragment there.
        ft.replace(R.id.fl, new CoinFragment());
        ft.commit();
    }
}

/*
 * Shows the withdrawal record list on its own: after binding, initViews shows and styles the top
 * layout, sets the title and places a CashRecordFragment into the frame container. The back arrow
 * finishes the activity.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.CashRecordFragment;

public class CashRecardActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.common_toolbar_title)
    TextView tvTitleName;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * The field name and the id differ; it is bound to the layout whose id is ll_parent.
     */
    @BindView(R.id.ll_parent)
    LinearLayout ll_chat_top;



    /**
     * Launches the activity from any context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CashRecardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        // The top layout is made visible here and given the green title background; its visibility
        // in the layout file itself cannot be assumed.
        ll_chat_top.setVisibility(View.VISIBLE);
        ll_chat_top.setBackgroundResource(R.mipmap.title_bk_green);
        tvTitleName.setText("提现记录");
        // Replace rather than add, so the frame only ever holds this one record fragment; commit
        // schedules the change asynchronously.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl, CashRecordFragment.newInstance());
        ft.commit();
    }

    /**
     * Takes no View because only one view triggers it.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}

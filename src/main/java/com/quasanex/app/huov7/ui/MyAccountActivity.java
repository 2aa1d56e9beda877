/*
 * Activity that shows a title bar over a frame and fills the frame with a MainShopFragmentMy built
 * with a fixed label. onCreate sets the layout and binds the views with Butter Knife. Only then
 * does it call setupContent, because the annotated fields stay null until bind runs. The back
 * image closes the screen.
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
import com.quasanex.app.huov7.ui.fragment.MainShopFragmentMy;

public class MyAccountActivity extends ImmerseActivity {

    /**
     * Starts the activity with no extras, and setupContent reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.common_toolbar_title)
    TextView tvTitleName;
    /**
     * Container that receives the fragment in setupContent.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_parent)
    LinearLayout ll_chat_top;

    private void setupContent() {
        ll_chat_top.setVisibility(View.VISIBLE);
        ll_chat_top.setBackgroundResource(R.mipmap.title_bk_yellow);
        tvTitleName.setText("我的");
        // replace swaps out whatever fragment already sits in R.id.fl. The transaction is never
        // added to the back stack, so pressing back leaves the activity instead of removing the
        // fragment.
        FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
        MainShopFragmentMy  mainShopFragmentMy = new MainShopFragmentMy("出售");
        transaction.replace(R.id.fl, mainShopFragmentMy);
        transaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        setupContent();
    }

    /**
     * Takes no View argument, and the generated binder calls it as target.onClick().
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
}

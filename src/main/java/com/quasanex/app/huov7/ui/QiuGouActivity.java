/*
 * Hosts a single list fragment under a title bar. onCreate inflates the layout and binds the
 * views, then initView shows the title row, sets its background and text, and puts
 * AccountGoodsListFragmentCountQiugou.newInstance(0) into the fl container. The back icon closes
 * the activity.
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
import com.quasanex.app.huov7.ui.fragment.AccountGoodsListFragmentCountQiugou;

public class QiuGouActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.common_toolbar_title)
    TextView tvTitleName;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_parent)
    LinearLayout ll_chat_top;


    /**
     * Launches with no extras, since this screen reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QiuGouActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        ll_chat_top.setVisibility(View.VISIBLE);
        ll_chat_top.setBackgroundResource(R.mipmap.title_bk_yellow);
        tvTitleName.setText("求购");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so after the commit the container holds only this fragment.
        transaction.replace(R.id.fl, AccountGoodsListFragmentCountQiugou.newInstance(0));
        transaction.commit();
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        initView();
    }

}

/*
 * Hosts one of two list screens in a single fragment container, chosen by an int passed at launch.
 * start builds the launch intent with the type and title extras. onCreate inflates the layout and
 * binds views, then initView reads those extras back to set the header and install either
 * MineGiftFragment or MineCouponFragment. Header clicks either close the screen or hand off to
 * WXCustomerServiceUtil.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MineCouponFragment;
import com.quasanex.app.huov7.ui.fragment.MineGiftFragment;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

public class MineGiftCouponListActivityNew extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;

    /**
     * Set from the "type" extra in initView and defaults to 0 when the extra is absent; any value
     * other than 0 or 1 leaves fl_fragment empty.
     */
    private int tabType;

    /**
     * The "type" and "title" keys must match the ones initView reads, or the screen falls back to
     * type 0 with no title text.
     */
    public static void start(Context context,int type,String title)  {
        Intent intent = new Intent(context,MineGiftCouponListActivityNew.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_coupon_list_new);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tv_service.setVisibility(View.VISIBLE);
        tabType = getIntent().getIntExtra("type",0);
        String title = getIntent().getStringExtra("title");
        tvTitleName.setText(title);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        // type 0 shows the gift list, type 1 the coupon list
        if(tabType==0){
            // replace rather than add, so when the activity is recreated and initView runs again,
            // the new fragment takes the container instead of stacking on top of the restored one.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_fragment,new MineGiftFragment());
            transaction.commit();
        }else if(tabType==1){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_fragment,new MineCouponFragment());
            transaction.commit();
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service: {
                WXCustomerServiceUtil.contactCustomerService(mContext);
            }
                break;
        }
    }
}

/*
 * Shows the details of one cash withdrawal record. start puts the record into the launch intent
 * under "data", and onCreate binds the views and calls showDetail. showDetail reads the record
 * back, formats its creation time, masks bank-card numbers and picks status texts, colours and
 * icon from the record's status code. The title bar's back icon closes the screen and the service
 * link contacts customer service through WXCustomerServiceUtil.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetCashDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.activity_about_us)
    LinearLayout activityAboutUs;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    /**
     * Theme index passed to BgColorUtils for the title bar background; it is fixed at 3 on this
     * screen.
     */
    private int themeIndex = 3;

    private CommRecordListBean.DataBean cashRecord;

    public static void start(Context context, CommRecordListBean.DataBean cashRecord) {
        Intent intent = new Intent(context, GetCashDetailActivity.class);
        // The record is read back with getSerializableExtra under the same "data" key, so both
        // ends must use this key.
        intent.putExtra("data", cashRecord);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cash_detail);
        // bind must follow setContentView so the views exist, and it must come before showDetail,
        // which writes to them.
        ButterKnife.bind(this);
        showDetail();
    }

    /**
     * 显示提现申请记录详情
     */
    private void showDetail() {
        BgColorUtils.setTitleBackground(themeIndex, huoSdkRlTitle, this);
        tv_service.setVisibility(View.VISIBLE);
        tvTitleName.setText("提现申请记录");
        Intent intent = getIntent();
        // Without an intent, only the title, title colour and service link are set up.
        if (intent == null) {
            return;
        }
        cashRecord = (CommRecordListBean.DataBean) intent.getSerializableExtra("data");
        tvOrderId.setText(cashRecord.getCash_id());
        // create_time is in seconds, so it is multiplied by 1000 for Date's milliseconds, e.g.
        // 86400 becomes 86400000; the long literal makes the product long, so an int seconds value
        // cannot overflow.
        tvDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(cashRecord.getCreate_time()*1000l)));
        tvPayWay.setText(cashRecord.getWay_name());

        StringBuilder sb=new StringBuilder();
        // For the way name 银行卡 (bank card) only the first and last four characters show, e.g.
        // 6222000011112222 becomes "6222 **** 2222"; every other way shows the account text
        // unmasked.
        if("银行卡".equals(cashRecord.getWay_name())){
            sb.append(cashRecord.getCard().substring(0,4));
            sb.append(" **** ");
            sb.append(cashRecord.getCard().substring(cashRecord.getCard().length()-4,cashRecord.getCard().length()));
        }else{
            sb.append(cashRecord.getCard());
        }
        tvAccount.setText(sb);
        tvMoney.setText(cashRecord.getMoney());
        // The fee gets 元 (yuan) appended, while the money value is shown exactly as the record
        // gives it.
        tvFee.setText(cashRecord.getFee() + "元");
        // Status codes 1 and 2 both show pending review in red with the in-progress icon, 3 shows
        // settled in green, and 4 shows rejected along with the reason; any other code leaves the
        // layout's default status texts.
        if("1".equals(cashRecord.getStatus())){
            tvStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
            tvOrderStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
            tvStatus.setText("待审核");
            tvOrderStatus.setText("待审核");
            ivStatus.setBackgroundResource(R.mipmap.jg_jxz);
            tvStatusDesc.setText("你的提现申请已提交，正在审核中");
            tvReason.setVisibility(View.GONE);

        }else if("2".equals(cashRecord.getStatus())){
            tvStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
            tvOrderStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
            tvStatus.setText("待审核");
            tvOrderStatus.setText("待审核");
            tvStatusDesc.setText("你的提现申请已提交，正在审核中");
            ivStatus.setBackgroundResource(R.mipmap.jg_jxz);
            tvReason.setVisibility(View.GONE);
        }else if("3".equals(cashRecord.getStatus())){
            tvStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
            tvOrderStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
            tvStatus.setText("已结算");
            tvOrderStatus.setText("已结算");
            tvStatusDesc.setText("你的提现申请已审核通过，金额会及时发放，请注意查收");
            ivStatus.setBackgroundResource(R.mipmap.jg_cg);
            tvReason.setVisibility(View.GONE);
        }else if("4".equals(cashRecord.getStatus())){
            tvStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
            tvOrderStatus.setTextColor(getResources().getColor(R.color.bg_theme_red));
            tvStatus.setText("审核不通过");
            tvOrderStatus.setText("审核不通过");
            tvStatusDesc.setText("你的提现申请经审核被拒绝");
            ivStatus.setBackgroundResource(R.mipmap.jg_sb);
            tvReason.setVisibility(View.VISIBLE);
            // The reason text is shown only in the rejected case and is prefixed with 拒绝原因：
            // (rejection reason).
            tvReason.setText("拒绝原因："+cashRecord.getReason());
        }
    }


    /**
     * ButterKnife sends clicks from both ids to this method, which switches on the view id to
     * decide whether to close the screen or contact service.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            default:
                break;
        }
    }
}

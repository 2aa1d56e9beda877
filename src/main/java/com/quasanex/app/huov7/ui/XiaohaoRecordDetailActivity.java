/*
 * Shows one trade record handed over by start(): its order id, time, account, deal id, game name,
 * price and ptb, plus a status banner. onCreate inflates the layout, binds the views with
 * ButterKnife, and then initData fills them from the record carried in the launching intent. The
 * record's status string picks the status texts, the icon, and whether the rejection reason is
 * shown. Tapping the title-left image closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.util.BgColorUtils;

public class XiaohaoRecordDetailActivity extends ImmerseActivity {
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_account_jiaoyi)
    TextView tv_account_jiaoyi;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Style code passed to BgColorUtils.setTitleBackground for the title bar; it is fixed at 3 and
     * never changed here.
     */
    private int titleStyle = 3;

    /**
     * Stores the record under the "data" key, which initData reads back with getSerializableExtra
     * under that same key.
     */
    public static void start(Context context, CommRecordListBean.DataBean dataBean){
        Intent intent = new Intent(context, XiaohaoRecordDetailActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    /**
     * Filled only in initData from the launching intent; nothing else in this class writes it.
     */
    private CommRecordListBean.DataBean recordData;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;


    /**
     * Must run after ButterKnife.bind, because every view it touches is a bound field.
     */
    private void initData() {
        BgColorUtils.setTitleBackground(titleStyle, huoSdkRlTitle, this);
        tvTitleName.setText("我的收益");
        Intent intent = getIntent();
        if (intent != null){
            recordData = (CommRecordListBean.DataBean) intent.getSerializableExtra("data");
            // Appending "" hands setText a string whatever type the order id has, so a numeric id
            // cannot be taken as a string resource id by the int overload.
            tvOrderId.setText(recordData.getOrder_id() + "");
            //申请时间
            tvDate.setText(recordData.getTime());

            tv_account.setText(recordData.getAccount());
            tv_account_jiaoyi.setText(recordData.getDeal_id());//交易号
            tvGameName.setText(recordData.getGamename());
            // The price is shown with the yuan sign appended, so a price of 30 reads "30元".
            tvMoney.setText(recordData.getPrice() + "元");
            // Same string conversion as the order id, so a numeric ptb value is shown as text and
            // not treated as a resource id.
            tvPtb.setText(recordData.getPtb() + "");

            // Status codes: "1" under review, "2" approved and on sale, "3" taken down, "4" sold,
            // "5" rejected with a reason. Any other value, or null, matches no branch, so the
            // layout's default texts, icon and reason visibility stay as they are.
            if ("1".equals(recordData.getStatus())) {
                tvStatus.setText("审核中");

                tvOrderStatus.setText("审核中");
                tvStatusDesc.setText("你的交易申请已提交，正在审核中");
                tvReason.setVisibility(View.GONE);

                ivStatus.setBackgroundResource(R.mipmap.jg_jxz);

            } else if ("3".equals(recordData.getStatus())) {

                tvStatus.setText("已下架");
                tvOrderStatus.setText("已下架");
                tvStatusDesc.setText("你的交易商品已下架");
                tvReason.setVisibility(View.GONE);

                ivStatus.setBackgroundResource(R.mipmap.jg_sb);


            } else if ("4".equals(recordData.getStatus())) {
                tvStatus.setText("您得账号已出售");
                tvOrderStatus.setText("已出售");
                tvStatusDesc.setText("你的交易商品已出售");
                tvReason.setVisibility(View.GONE);
                ivStatus.setBackgroundResource(R.mipmap.jg_cg);

            } else if ("5".equals(recordData.getStatus())) {
                //审核失败

                tvStatus.setText("审核失败");

                tvOrderStatus.setText("审核失败");

                tvStatusDesc.setText("你的交易申请未通过审核");

                // Only the rejected case fills and shows the reason line, prefixed with a "reason
                // for refusal" label; every other branch hides it.
                tvReason.setText("拒绝理由：" + recordData.getReason());
                tvReason.setVisibility(View.VISIBLE);

                ivStatus.setBackgroundResource(R.mipmap.jg_sb);


            } else if ("2".equals(recordData.getStatus())) {

                tvStatus.setText("审核通过");
                tvOrderStatus.setText("审核通过");
                tvStatusDesc.setText("你的交易申请已通过审核，正在出售");
                tvReason.setVisibility(View.GONE);

                ivStatus.setBackgroundResource(R.mipmap.jg_cg);

            }



        }


    }

    /**
     * Only the title-left image is wired to this handler, and it finishes the activity to return
     * to the previous screen.
     */
    @OnClick({R.id.iv_titleLeft})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind and bind must run before initData, otherwise the
        // bound fields are still null when initData uses them.
        setContentView(R.layout.activity_jiaoyi_detail);
        ButterKnife.bind(this);
        initData();

    }
}

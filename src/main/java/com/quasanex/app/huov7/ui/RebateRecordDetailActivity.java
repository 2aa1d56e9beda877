/*
 * Shows one rebate application, passed in as a Serializable extra, and lets the user withdraw it
 * while it is still under review. start() stores the record under "data". onCreate binds views and
 * then bindData fills the text fields from the record. bindData also picks colours, the visibility
 * of the reason and cancel views, and the status text from the record's status code. The cancel
 * view opens a confirm dialog whose confirm action runs cancelRebate. cancelRebate posts the
 * record id to "user/rebate/cancel" and closes the screen on a "200" response. The order field
 * links bindData and cancelRebate, so cancelling relies on bindData having stored the record
 * first.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.model.ApplyCancelRequestBean;
import com.quasanex.app.huov7.rebate.model.CommResualtBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.ui.dialog.ConfirmDialogUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：返利申请记录详情
 */
public class RebateRecordDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_servername)
    TextView tvServername;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.tv_role_id)
    TextView tvRoleId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.activity_about_us)
    LinearLayout activityAboutUs;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cencel)
    TextView tvCencel;

    /**
     * Set in bindData from the Intent and read by cancelRebate for the id to withdraw.
     */
    private GameRebateOrderListResualtBean.ListBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_record_detail);
        ButterKnife.bind(this);

        bindData();
    }

    private void bindData() {
        huoSdkRlTitle.setBackgroundResource(R.mipmap.title_bk_green);
        tvTitleName.setText("申请记录");

        Intent intent = getIntent();
        if (null != intent) {
            // The cast relies on the caller having used start(), which puts a ListBean under
            // "data".
            this.order = (GameRebateOrderListResualtBean.ListBean) intent.getSerializableExtra("data");
            tvOrderId.setText(order.getOrder_id());
            tvGameName.setText(order.getGamename());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // The creation time is in seconds and Date expects milliseconds. Multiplying by 1000L
            // forces long arithmetic, so 1,000,000,000 s becomes 1,000,000,000,000 ms without int
            // overflow. The pattern prints a four-digit year and two-digit month and day, each
            // followed by its Chinese unit character.
            tvDate.setText(sdf.format(new Date(order.getCreate_time() * 1000L)));
            tvServername.setText(order.getServer());
            tvRoleName.setText(order.getRole_name());
            tvRoleId.setText(order.getRole_id());
            // The amount is shown with the yuan unit appended.
            tvMoney.setText(order.getCash() + "元");
            tvMsg.setText(order.getRemark());

            String statusDesc = "";//1：申请中；2：申请成功；4:撤销；其他：申请失败
            // The status is compared as a string with the literal on the left, so a null status
            // does not throw and falls through to the final branch.
            if("1".equals(order.getStatus())) {
                tvStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
                tvOrderStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
                tvReason.setVisibility(View.GONE);
                // Only a pending application shows the cancel view; every other branch hides it.
                tvCencel.setVisibility(View.VISIBLE);
                tvStatusDesc.setText("你的返利申请已提交，正在审核中");
                statusDesc = "审核中";
            }else if("2".equals(order.getStatus())) {
                tvStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
                tvOrderStatus.setTextColor(getResources().getColor(R.color.bg_theme_green));
                tvReason.setVisibility(View.GONE);
                tvCencel.setVisibility(View.GONE);
                tvStatusDesc.setText("你的返利申请已审核通过，返利金额会及时发放，请注意查收");
                statusDesc = "申请成功";
            }else if("4".equals(order.getStatus())){
                tvStatus.setTextColor(Color.RED);
                tvOrderStatus.setTextColor(Color.RED);
                tvReason.setVisibility(View.GONE);
                tvCencel.setVisibility(View.GONE);
                tvStatusDesc.setText("你的返利申请已取消");
                statusDesc = "申请取消";
            }else {
                tvStatus.setTextColor(Color.RED);
                tvOrderStatus.setTextColor(Color.RED);
                tvReason.setVisibility(View.VISIBLE);
                tvCencel.setVisibility(View.GONE);
                tvStatusDesc.setText("你的返利申请经审核被拒绝");
                tvReason.setText("拒绝理由："+order.getReason());
                statusDesc = "申请失败";
            }
            // Both status views get the same text chosen by the branch above.
            tvStatus.setText(statusDesc);
            tvOrderStatus.setText(statusDesc);
        }
    }


    @OnClick({R.id.iv_titleLeft, R.id.tv_cencel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            // Withdrawal needs a second confirmation; the request is sent only from the dialog's
            // onConfirm.
            case R.id.tv_cencel:
                ConfirmDialogUtil dialogUtil = new ConfirmDialogUtil();
                // The cancel callback is empty, so declining sends nothing and leaves the screen
                // as it is.
                dialogUtil.showConfirm(mContext, "取消申请", "您确定要取消申请返利吗？", "", "", new ConfirmDialogUtil.UpdateTextDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onConfirm() {
                        cancelRebate();
                    }
                }, 3);
                break;
        }
    }

    /**
     * Entry point that puts the record under the "data" key that bindData reads.
     */
    public static void start(Context mContext, GameRebateOrderListResualtBean.ListBean bean) {
        Intent staIntent = new Intent(mContext, RebateRecordDetailActivity.class);
        staIntent.putExtra("data", bean);
        mContext.startActivity(staIntent);
    }

    /**
     * 功能：撤销申请
     */
    private void cancelRebate() {
        ApplyCancelRequestBean requestBean = new ApplyCancelRequestBean();
        // The numeric id is turned into a string by concatenation before it goes into the request
        // bean.
        requestBean.setId(order.getId() + "");
        // The request bean is serialised to JSON and wrapped in HttpParamsBuild; the callback
        // below is built with this same build's auth key.
        final HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<CommResualtBean> callback = new HttpCallbackDecode<CommResualtBean>(this, build.getAuthkey()) {

            @Override
            public void onDataSuccess(CommResualtBean data, String msg, String desc) {
                // Success needs both a "200" code and a non-null body. Then the server's
                // description is toasted and the screen closes; any other result leaves the screen
                // open.
                if ("200".equals(msg) && null != data) {
                    AileApplication.showToast(RebateRecordDetailActivity.this.mContext, desc);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg, String desc) {
                // On failure the server's description is toasted and the detail screen stays open.
                AileApplication.showToast(RebateRecordDetailActivity.this.mContext, desc);
            }

            @Override
            public void onDataSuccess(CommResualtBean data) {

            }
        };

        // Toasts are enabled and no loading indicator is shown for this request.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // AppApi.getApiUrl turns the relative path into the full endpoint address, and the
        // callback receives the response.
        RxVolley.post(AppApi.getApiUrl("user/rebate/cancel"), build.getHttpParams(), callback);
    }
}

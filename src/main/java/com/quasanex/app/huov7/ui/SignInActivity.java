/*
 * Daily sign-in page built around one request helper. onCreate asks user/sign/list for the state,
 * the submit button asks user/sign/add, and both answers go through showSign. showSign refills the
 * streak count, the rule text, the button label and a seven-column grid of days. The rule text is
 * kept in signDesc so the title's right entry can pass it to SignInExplainActivity; it is null
 * until the first answer arrives. The grid's adapter wraps the days list itself, so showSign
 * changes that list in place and then notifies the adapter.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SignInResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到: the days signed in a row, this week's days, the rule, and the button that signs today
 * in (user/sign/add gives the day's points); "签到说明" opens the whole rule.
 */
public class SignInActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    ImageView ivSignTop;
    TextView tvSignCount;
    RecyclerView recyclerview;
    Button btnSubmit;
    LinearLayout activitySignIn;
    TextView tvSignDesc;

    /**
     * Shared with the adapter, so it is cleared and refilled, never reassigned.
     */
    private final List<SignInResultBean.SignDay> days = new ArrayList<>();
    private BaseQuickAdapter<SignInResultBean.SignDay, BaseViewHolder> adapter;
    private String signDesc;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        tvTitleName.setText("每日签到");
        tvTitleRight.setText("签到说明");
        // Seven columns, so the returned days fill rows of seven.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new BaseQuickAdapter<SignInResultBean.SignDay, BaseViewHolder>(R.layout.item_sign_day, days) {
            @Override
            protected void convert(BaseViewHolder helper, SignInResultBean.SignDay item) {
                helper.setText(R.id.tv_day, item.getDay());
                // Only a state of exactly 1 reads as signed; any other value reads as not signed.
                helper.setText(R.id.tv_state, item.getIs_sign() == 1 ? "已签" : "未签");
            }
        };
        recyclerview.setAdapter(adapter);
        send("user/sign/list");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // Passes the last rule text received, or null if no answer has arrived yet.
                SignInExplainActivity.start(this, signDesc);
                break;
            case R.id.btn_submit:
                send("user/sign/add");
                break;
        }
    }

    /** The sign-in state: "user/sign/list" reads it, "user/sign/add" signs today in first. */
    private void send(String path) {
        // The path selects the mode. Only "add" shows the points toast and a loading dialog set
        // with setLoadingCancel(false); reading the list loads quietly.
        final boolean signing = path.endsWith("add");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<SignInResultBean> callback = new HttpCallbackDecode<SignInResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SignInResultBean data) {
                if (data == null) {
                    return;
                }
                if (signing) {
                    // getIntegral is shown as the points gained: 5 gives "签到成功，积分+5".
                    AileApplication.showToast(mContext, "签到成功，积分+" + data.getIntegral());
                }
                showSign(data);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(signing);
        RxVolley.post(AppApi.getApiUrlV7(path), httpParamsBuild.getHttpParams(), callback);
    }

    private void showSign(SignInResultBean data) {
        signDesc = data.getSigndesc();
        tvSignCount.setText("已连续签到" + data.getCount() + "天");
        // The rule arrives as HTML; a null rule clears the text instead of being passed to
        // Html.fromHtml.
        tvSignDesc.setText(signDesc == null ? "" : Html.fromHtml(signDesc));
        // An is_sign of 1 shows the done label; any other value offers the answer's points: 10
        // gives "签到领10积分".
        btnSubmit.setText(data.getIs_sign() == 1 ? "今日已签到" : "签到领" + data.getIntegral() + "积分");
        days.clear();
        // A null list leaves the grid empty instead of failing.
        if (data.getList() != null) {
            days.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows the customer-service contacts. On create it posts one empty base request to
 * system/get_help_info, and a non-null decoded answer fills the phone and hours texts, puts the
 * first service QQ number in the top text and hands both lists to their adapters. The phone and QQ
 * clicks act on whatever those texts hold at the time, which is the layout's own text until the
 * answer arrives. The adapters exist before the request is sent, so the answer only supplies their
 * data.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.system.BasePhone;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqAdapter;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;

/**
 * The customer-service page: the phone line (tap to dial), service hours, the service QQ numbers
 * (tap to chat) and the players' QQ groups (tap to join), as system/get_help_info gives them.
 */
public class ServiceActivity extends ImmerseActivity {
    ImageView btnBack;
    LinearLayout llTel;
    ListView lvServiceQq;
    ListView lvQqGroup;
    TextView tvTel;
    TextView stvServiceTime;
    TextView tvQq;
    LinearLayout llSetviceTop;
    ImageView ivQq;
    ImageView ivTel;

    /**
     * Created with the activity so that onCreate can attach them before any data exists;
     * showHelpInfo feeds them later.
     */
    private final ServiceQqAdapter qqAdapter = new ServiceQqAdapter();
    private final ServiceQqGroupAdapter qqGroupAdapter = new ServiceQqGroupAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        lvServiceQq.setAdapter(qqAdapter);
        lvQqGroup.setAdapter(qqGroupAdapter);
        // Runs after both adapters are attached, because the callback writes to them.
        requestHelpInfo();
    }

    private void requestHelpInfo() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<HelpInfoBean> httpCallback = new HttpCallbackDecode<HelpInfoBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HelpInfoBean data) {
                if (data != null) {
                    showHelpInfo(data);
                }
            }
        };
        httpCallback.setShowTs(true);
        // This request fills the page in the background, so no loading dialog is shown.
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("system/get_help_info"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void showHelpInfo(HelpInfoBean info) {
        tvTel.setText(info.getTel());
        stvServiceTime.setText(info.getService_time());
        // Guarded because get(0) throws on an empty list and the call fails on a null one; with no
        // numbers the top QQ text keeps its layout value, while the adapter still receives the
        // list as it came.
        if (info.getQq() != null && !info.getQq().isEmpty()) {
            tvQq.setText(info.getQq().get(0));
        }
        qqAdapter.setData(info.getQq());
        qqGroupAdapter.setData(info.getQqgroup());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tel:
            case R.id.iv_tel:
                // Dials the text currently shown, so a tap before the answer uses the layout's
                // placeholder.
                BasePhone.callPhone(this, tvTel.getText().toString());
                break;
            case R.id.tv_qq:
            case R.id.iv_qq:
                // Chats with the number in the top text, which is the first of the list:
                // ["123","456"] opens "123".
                ServiceQqAdapter.openQqChat(this, tvQq.getText().toString());
                break;
        }
    }
}

/*
 * Shows the user's complaint posts in a pull-to-refresh list, with web content above it. The list
 * reloads from the server on create, on resume and on swipe. loadAdvices posts an empty base
 * request to the list endpoint. A success fills the shared adviceList that the adapter renders,
 * and both success and failure stop the refresh spinner. Tapping an item opens the continue screen
 * for that item's id. The tucao button opens the new-post screen with an empty id.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.AdviceRecordAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdviceRecordBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.util.WebViewShowUtils;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class AdviceRecordActivity extends ImmerseActivity {
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.record_recyclerview)
    RecyclerView record_recyclerview;
    @BindView(R.id.webview_tucao)
    WebView webview_tucao;
    /**
     * Used by loadAdvices to read the stored userId.
     */
    private AileApplication app;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place, never
     * reassigned.
     */
    private ArrayList<AdviceRecordBean.AdviceBean> adviceList = new ArrayList<>();
    private AdviceRecordAdapter adapter;


    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Lets the first load skip the userId check; loadAdvices sets it to false after sending its
     * first request.
     */
    private Boolean firstLoad = true;

    private void initView() {

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                loadAdvices();
            }
        });

        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        tv_titleName.setText("吐槽产品");

        adapter = new AdviceRecordAdapter(this,adviceList);
        record_recyclerview.setAdapter(adapter);
        record_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.ll_advice_item:
                        // Position i indexes adviceList directly, so it relies on the list and the
                        // adapter staying in step.
                        AdviceAddContinueDetailActivity.start(AdviceRecordActivity.this, adviceList.get(i).getId(), "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_service,R.id.iv_titleLeft,R.id.tv_tucao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.tv_tucao:
                // An empty adviceId makes AdviceAddDetailActivity take its new-post path.
                AdviceAddDetailActivity.start(AdviceRecordActivity.this, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_record);
        ButterKnife.bind(this);
        app = (AileApplication) getApplication();
        initView();
        // On a fresh start, onResume runs right after this call, so two list requests go out. The
        // second request is the first one that checks userId.
        loadAdvices();


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes the list when the user returns from the add or continue screens.
        loadAdvices();

    }
    public void loadAdvices(){
        // On later loads, a missing or empty userId closes the screen without asking the server.
        if(!firstLoad && (app.readString("userId")==null || app.readString("userId").length()<1)){
            finish();
            return;
        }
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<AdviceRecordBean> callback = new HttpCallbackDecode<AdviceRecordBean>(AdviceRecordActivity.this,build.getAuthkey()) {
            @Override
            public void onDataSuccess(AdviceRecordBean data,String status, String msg) {

                // The value of getQq is rendered into the web view above the list.
                WebViewShowUtils.loadContent(webview_tucao,data.getQq());
                // Clearing and refilling the shared list, then notifying the adapter, replaces the
                // shown rows. If the list were reassigned, the adapter would keep the old rows.
                adviceList.clear();
                adviceList.addAll(data.getList());
                adapter.notifyDataSetChanged();
                srl.setRefreshing(false);

            }
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // On failure the current rows stay, and only the spinner is stopped.
                srl.setRefreshing(false);

            }
            // Left empty on purpose: this screen does its work in the three-argument overload
            // above.
            @Override
            public void onDataSuccess(AdviceRecordBean data) {
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/talkshow/list"), build.getHttpParams(), callback);
        // This is set whatever the outcome of the request, because the request is only queued
        // here.
        firstLoad = false;
    }

    public static void start(Context context){
        Intent starter = new Intent(context, AdviceRecordActivity.class);
        context.startActivity(starter);
    }

}

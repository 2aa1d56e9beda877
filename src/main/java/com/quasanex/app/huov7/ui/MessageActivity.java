/*
 * Shows a signed-in user's messages as tabs, one list page for each message category fetched from
 * the server. onCreate binds the views, and initView colours the header from the caller's fromPage
 * and sends a signed-out user to login or to the agreement page. Only if the activity is not
 * finishing does loadMessageMenus post the request. Its success callback builds one
 * MessageListFragment per returned menu and hands them to the pager and the tab strip.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MessageVpAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageMenuListBean;
import com.quasanex.app.huov7.ui.fragment.MessageListFragment;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecodelike;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.activity_message)
    LinearLayout activityMessage;
    @BindView(R.id.sliding_message)
    SlidingTabLayout sliding_message;
    @BindView(R.id.viewpager_message)
    SViewPager viewpager_message;
    @BindView(R.id.ll_message_top)
    LinearLayout ll_message_top;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;

    /**
     * Tells the page which entry point opened it, and is 0 when the intent has no fromPage extra.
     * It picks the header, tab and title colours and is passed to every list fragment and to the
     * adapter.
     */
    private int fromPage = 0;
    MessageVpAdapter adapter;
    private AileApplication app;
    @BindView(R.id.tv_service)
    TextView tv_service;

    private void initView() {
        app = (AileApplication) getApplication();
        tv_service.setVisibility(View.VISIBLE);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        BgColorUtils.setHomeItemBackground(fromPage, ll_message_top, this);
        BgColorUtils.setTabLayoutColor(fromPage, sliding_message, this);
        BgColorUtils.setTitleBackground(fromPage, huo_sdk_rl_title, this);
        // not logged in: go to login, or to the agreement page first
        if (app.readString("userId").length() < 1) {
            if (AileApplication.initFlag) {
                LoginActivity.start(this, "message");
                // The rest of initView still runs; onCreate then skips loadMessageMenus.
                finish();
            } else {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("chat", "message");
                startActivity(intent);
                finish();
            }
        }
        tvTitleName.setText("消息中心");
        sliding_message.setTabSpaceEqual(true);
        sliding_message.setIndicatorWidth(60);

    }

    /**
     * The refresh-listener callback is left empty, so page requests routed here load nothing.
     */
    @Override
    public void requestPageData(int page) {

    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_service, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
        // initView may already have called finish() for a signed-out user, and finish() does not
        // stop onCreate, so this check keeps the menu request from being sent for a page that is
        // closing.
        if (!isFinishing()) {
            loadMessageMenus();
        }

    }

    /**
     * Paired with onPageStart in onResume, so each visible period is reported to TCAgent as one
     * page start and end pair.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "MessageActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, "MessageActivity");
    }

    /**
     * Shared by the fragments and the adapter; it is cleared before refilling so a repeated load
     * does not duplicate tabs.
     */
    private ArrayList<MessageMenuListBean.MessageMenuBean1> messageMenus = new ArrayList<>();


    public void loadMessageMenus() {
        // The request body is an empty BaseRequestBean serialized to JSON, and HttpParamsBuild
        // supplies the auth key the callback uses to decode the reply.
        BaseRequestBean user = new BaseRequestBean();
        String str = GsonUtil.getGson().toJson(user);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(str);
        HttpCallbackDecodelike<MessageMenuListBean> httpCallbackDecodelike = new HttpCallbackDecodelike<MessageMenuListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MessageMenuListBean data) {

                if (data != null && data.getList() != null) {
                    messageMenus.clear();
                    ArrayList<MessageMenuListBean.MessageMenuBean1> list = data.getList();
                    messageMenus.addAll(list);
                    // With 0 or 1 menus the tab strip is hidden: a single menu still gets one
                    // fragment and a pager with one page, while an empty list yields a pager with
                    // no pages.
                    if (messageMenus.size() < 2) {
                        sliding_message.setVisibility(View.GONE);
                    }

                    List<Fragment> fragmentList = new ArrayList<>();
                    for (int i = 0; i < messageMenus.size(); i++) {
                        fragmentList.add(new MessageListFragment(fromPage, messageMenus.get(i).getType()));
                    }
                    adapter = new MessageVpAdapter(getSupportFragmentManager(), messageMenus, fromPage, fragmentList);
                    viewpager_message.setAdapter(adapter);
                    sliding_message.setViewPager(viewpager_message);
                } else {
                    // A null reply or a null list leaves the pager without an adapter and only
                    // hides the tabs.
                    sliding_message.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // After the base handling, a failed request also hides the tab strip, so the page
                // shows an empty pager rather than tabs with nothing behind them.
                sliding_message.setVisibility(View.GONE);
            }

        };
        httpCallbackDecodelike.setShowTs(true);
        httpCallbackDecodelike.setLoadingCancel(false);
        httpCallbackDecodelike.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/msg/menu"), httpParamsBuild.getHttpParams(), httpCallbackDecodelike);
    }

    /**
     * Entry point for callers; the fromPage value put here is the one initView reads back.
     */
    public static void start(Context context, int fromPage) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }
}

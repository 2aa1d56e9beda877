/*
 * Runs the points shop screen: a row of category tabs with their item pages, the user's point
 * balance, and buttons that lead to the records, rules, messages and customer-service screens.
 * onCreate binds the views, registers on the default EventBus (onDestroy unregisters), sets the
 * titles and requests the categories. The category response builds one
 * JifenDuihuanTypeErjiFragment page per category. The user-detail request runs on every onResume
 * and on every UserEvent. Its response refreshes the balance text and sets up the tap that opens
 * ExchangeDialogFragment with the balance and conversion rate.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.JiFenDuihuanTypeBean;
import com.quasanex.app.huov7.model.UserEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.fragment.JifenDuihuanTypeErjiFragment;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.view.ExchangeDialogFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScoreShopActivityYY extends ImmerseActivity {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.sliding_type_one)
    SlidingTabLayout tabLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * One handler serves six ids; both record buttons open ScoreRecordActivityYY and differ only
     * in the position they pass.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_exchange, R.id.tv_recored, R.id.iv_notice, R.id.iv_service, R.id.tv_shuoming})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_shuoming:
                ScoreIllustrationActivity.start(this);
                break;
            case R.id.tv_exchange:
                // 0 opens the first record type and 1 opens the other, matching how
                // ScoreRecordActivityYY reads the extra.
                ScoreRecordActivityYY.start(this, 0);
                break;
            case R.id.tv_recored:
                ScoreRecordActivityYY.start(this, 1);
                break;
            case R.id.iv_service:
                WXCustomerServiceUtil.contactCustomerService(ScoreShopActivityYY.this);
                break;
            case R.id.iv_notice:
                MessageActivity.start(mContext, 0);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_shop_yy);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AileApplication application = (AileApplication) getApplication();

        initTitle();
        loadCategories();
    }


    private void loadCategories() {
        // The signed parameters are built for the same "goods/category" path that the request URL
        // is made from.
        HttpParams httpParams = AppApi.createSignedParams("goods/category");
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("goods/category"), new HttpJsonOnDataSuccessCallBackDialog<JiFenDuihuanTypeBean>() {

            // Failures are ignored, so the pager stays without an adapter and the tabs stay empty.
            @Override
            public void onFailure(int t, String strMsg, String detailMsg) {

            }

            @Override
            public void onDataSuccess(JiFenDuihuanTypeBean bean) {
                if (bean != null && bean.getData() != null) {
                    // With no categories the top strip is hidden and no pager adapter is set.
                    if (bean.getData().size() == 0) {
                        ll_top.setVisibility(View.GONE);
                    } else if (bean.getData().size() == 1) {
                        ll_top.setVisibility(View.GONE);
                        setupViewPager(bean.getData());
                    } else {
                        setupViewPager(bean.getData());
                    }
                }
            }
        });
    }

    private void initTitle() {
        tvTitleName.setText("积分商城");
        tv_shuoming.setText("商城说明");
    }

    /**
     * The request body is a default BaseRequestBean turned into JSON; the same HttpParamsBuild
     * supplies the auth key to the callback and the parameters to the post.
     */
    private void loadUserInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        String json = GsonUtil.getGson().toJson(bean);
        final HttpParamsBuild build = new HttpParamsBuild(json);
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallBack = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mActivity, build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null result leaves the balance text and its tap listener as they were.
                if (data != null) {
                    showUserInfo(data);
                    tvScore.setText("我的积分：" + data.getMyintegral());
                }
            }
        };
        // This refresh runs silently, with no toast and no loading indicator, so a resume or a
        // UserEvent does not interrupt the screen.
        httpCallBack.setShowTs(false);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/detail"), build.getHttpParams(), httpCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the balance after returning from other screens, such
        // as the records or rules screens.
        loadUserInfo();
    }

    /**
     * Each UserEvent posted on the default bus triggers the same reload; it only arrives between
     * registration in onCreate and unregistration in onDestroy.
     */
    @Subscribe
    public void userEvent(UserEvent event) {
        loadUserInfo();
    }

    /**
     * Keeps the points and the points-to-coin rate for the exchange dialog that a tap on the
     * points opens (its UserEvent reloads them here).
     */
    private void showUserInfo(UserInfoResultBean bean) {
        // Float.valueOf throws when the points value is null or not numeric, so that response
        // never reaches the click setup.
        final float allGold = Float.valueOf(bean.getMyintegral());
        final String rate = bean.getGold_convert_rate();
        // Each response replaces the listener, so the dialog always opens with the latest balance
        // and rate.
        tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putFloat("myintegral", allGold);
                // A null or empty rate falls back to 100, while "50" gives 50; a non-numeric rate
                // throws when the balance is tapped.
                args.putInt("gold_convert_rate", rate == null || rate.isEmpty() ? 100 : Integer.parseInt(rate));
                ExchangeDialogFragment dialog = new ExchangeDialogFragment();
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "exchange");
            }
        });
    }

    /**
     * The category list is captured by the adapter and sets both the page count and the tab
     * titles.
     */
    private void setupViewPager(final ArrayList<JiFenDuihuanTypeBean.OneSubData> categories) {
        vp.setCanScroll(true);
        // Up to five pages on each side of the current one are kept alive instead of being
        // rebuilt.
        vp.setOffscreenPageLimit(5);

        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return categories.size();
            }


            @Override
            public Fragment getItem(int position) {
                // Each page gets the category at the same index, so pages and tab titles line up.
                return JifenDuihuanTypeErjiFragment.newInstance(categories.get(position));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getCategory();
            }
        });

        // Linking the tabs here, after the adapter is set, lets the strip build one tab per
        // getPageTitle entry.
        tabLayout.setViewPager(vp);
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ScoreShopActivityYY.class);

        mContext.startActivity(intent);
    }
}

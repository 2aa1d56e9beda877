/*
 * Shows the user agreement as a paged view and sends the user on to StartActivity once they accept
 * it, remembering the acceptance through the application's string storage. onCreate binds the
 * views, reads the "chat" extra and calls initAgreement, which either skips straight ahead (if
 * acceptance is stored) or locks swiping and calls loadAgreements to fetch the page texts. Only a
 * successful load creates the two pages and their dot indicators and makes the agree/refuse bar
 * visible. After that, the agree and refuse buttons in oncLick are the only way to move between
 * pages, and the page-change listener keeps the enabled dot in step through currentPage.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AgreementResultBean;
import com.quasanex.app.huov7.ui.dialog.ConfirmDialogUtil;
import com.quasanex.app.huov7.ui.fragment.TextAgreeMentFragment;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;

public class AgreementActivity extends ImmerseActivity{
    @BindView(R.id.activity_guid)
    LinearLayout activity_guid;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.ll_tongyi)
    LinearLayout ll_tongyi;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    private VpAdapter pagerAdapter;

    /**
     * Index of the dot currently enabled; onPageSelected disables this one before enabling the new
     * position, so it must always match the page shown.
     */
    private int currentPage = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One title per page passed to VpAdapter, matching the two fragments built in loadAgreements.
     */
    private String[] pageTexts = {"", ""} ;

    private AileApplication app;
    private String chatExtra;
    /**
     * Used both as the storage key and as the stored value, so acceptance is recognised only when
     * the value read back equals this string.
     */
    private String agreementId = "AgreementId";

    /**
     * Launches the screen with a "chat" extra that is later forwarded unchanged to StartActivity.
     */
    public static void start(Context context,String chat) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("chat",chat);
        context.startActivity(intent);
    }

    /**
     * Adds one 30x30 dot per page to ll_point, all disabled except the first, so page 0 starts as
     * the marked one.
     */
    private void addPageIndicators(int amount) {
        for (int i = 0; i < amount; i++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.enable_gray_gray1);
            point.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30,30);
            // Only dots after the first get a 20 left margin, which spaces them apart without
            // offsetting the row.
            if(i != 0){
                params.leftMargin = 20;
            }
            ll_point.addView(point,params);
            ll_point.getChildAt(0).setEnabled(true);
        }

    }

    /**
     * Requests the agreement texts with signed parameters for "system/users" and builds the pager
     * from the reply.
     */
    private void loadAgreements() {
        HttpParams params = AppApi.createSignedParams("system/users");

        HttpJsonOnDataSuccessCallBackDialog<AgreementResultBean> callback = new HttpJsonOnDataSuccessCallBackDialog<AgreementResultBean>() {

            @Override
            public void onDataSuccess(AgreementResultBean agreementResultBean) {
                // Pages, indicators and the agree/refuse bar are created only here; both failure
                // callbacks do nothing, so a failed request leaves the screen without pages or
                // buttons.
                if (agreementResultBean != null) {
                    fragments.add(new TextAgreeMentFragment(0, agreementResultBean.getData().getPage1()));
                    fragments.add(new TextAgreeMentFragment(1, agreementResultBean.getData().getPage2()));
                    pagerAdapter = new VpAdapter(getSupportFragmentManager()
                            , fragments
                            , pageTexts
                    );
                    viewpager.setAdapter(pagerAdapter);
                    // Indicators are sized from the fragment list so each page has one dot, which
                    // onPageSelected indexes by position.
                    addPageIndicators(fragments.size());
                    ll_tongyi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
            }

            @Override
            public void onFailure(int code, String msg, String data) {
            }
        };
        //获取协议
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("system/users"),callback);


    }


    /**
     * If acceptance was stored earlier the guide layout is hidden and control passes straight to
     * StartActivity; the return stops the pager setup and the network load for a screen that is
     * finishing.
     */
    private void initAgreement() {
        if (app.readString(agreementId) != null &&
                app.readString(agreementId).equals(agreementId)){
            activity_guid.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(AgreementActivity.this, StartActivity.class);
            intent.putExtra("chat",chatExtra);
            startActivity(intent);
            finish();
            return;
        }else {
            activity_guid.setVisibility(View.VISIBLE);
        }
        // Swiping is turned off so the user can move between pages only through the agree and
        // refuse buttons.
        viewpager.setCanScroll(false);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ll_point.getChildAt(currentPage).setEnabled(false);
                ll_point.getChildAt(position).setEnabled(true);
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        loadAgreements();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, and bind plus the "chat" extra have to
        // be ready before initAgreement, which uses both.
        setContentView(R.layout.activity_agreement);
        app = (AileApplication) getApplication();
        ButterKnife.bind(this);
        chatExtra = getIntent().getStringExtra("chat");
        initAgreement();
    }

    @OnClick({R.id.tv_agree, R.id.tv_refuse})
    public void oncLick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // With two pages, agree on page 0 gives 0 < 1 and advances to page 1; on page 1, 1
                // < 1 is false, so acceptance is saved and StartActivity opens.
                if (viewpager.getCurrentItem()<fragments.size()-1){
                    viewpager.setCurrentItem(viewpager.getCurrentItem()+1);
                }else {
                    app.saveString(agreementId,agreementId);
                    Intent intent = new Intent(AgreementActivity.this, StartActivity.class);
                    intent.putExtra("chat",chatExtra);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_refuse:
                // On the first page, refuse opens a confirmation dialog whose cancel callback
                // closes the activity and whose onConfirm does nothing here; on a later page it
                // just goes back one page.
                if (viewpager.getCurrentItem()<=0) {
                        new ConfirmDialogUtil().showConfirm(mContext, "用户协议", "很遗憾我们将无法提供服务，您需要同意本协议，方可使用", "退出", "查看协议", new ConfirmDialogUtil.UpdateTextDialogListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    }, -10);
                }else {
                    viewpager.setCurrentItem(viewpager.getCurrentItem()-1);
                }
                break;
        }
    }
}

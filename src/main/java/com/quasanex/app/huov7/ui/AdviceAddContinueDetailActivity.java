/*
 * Shows one feedback thread, named by the "adviceId" intent extra, and lets the user post a
 * follow-up message to it. onCreate binds the views, then setupViews attaches an adapter to the
 * records list, then loadDetail posts the id. On success it fills the title, first message, phone,
 * last-message preview and the list. A tap on submit goes to checkAndSubmit, which waits until
 * detailBean has loaded; submitContinue then posts the trimmed text with the id as parent and
 * closes the screen on success. The arrow icon switches between the one_line block and the
 * last-message preview.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.AdviceRecordContinueAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ContinueTucaoListBean;
import com.quasanex.app.huov7.model.FeedbackRequestBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class AdviceAddContinueDetailActivity extends ImmerseActivity {

    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.iv_setting_one_line)
    ImageView iv_setting_one_line;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_advice_title)
    TextView tv_advice_title;
    @BindView(R.id.et_tucao_continue)
    EditText et_tucao_continue;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.one_line)
    LinearLayout one_line;
    @BindView(R.id.tv_tucao_last)
    TextView tv_tucao_last;
    @BindView(R.id.ll_last)
    LinearLayout ll_last;
    @BindView(R.id.tv_last_content)
    TextView tv_last_content;
    @BindView(R.id.tv_first)
    TextView tv_first;

    /**
     * onCreate overwrites this with getStringExtra, which returns null when the extra is missing,
     * so the "" default does not hold after onCreate.
     */
    private String adviceId = "";
    /**
     * Starts false, so the first arrow tap passes true and shows the compact preview.
     */
    private Boolean oneLineShown = false;

    AdviceRecordContinueAdapter adapter;
    /**
     * Stays null until the first successful load. checkAndSubmit and toggleOneLine both read null
     * as "not loaded yet".
     */
    ContinueTucaoListBean detailBean = null;

    /**
     * This list instance is shared with the adapter. It is changed in place and then notified;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ContinueTucaoListBean.ContinueTucaoBean> records = new ArrayList();

    /**
     * Sends only the thread id as a JSON body. The response fills detailBean, the header views and
     * records.
     */
    private void loadDetail() {
        FeedbackRequestBean logId = new FeedbackRequestBean();
        logId.setId(adviceId);

        //创建传输map
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(logId));

        // The callback gets the auth key from the same HttpParamsBuild that built the request
        // parameters.
        HttpCallbackDecode<ContinueTucaoListBean> httpCallback = new HttpCallbackDecode<ContinueTucaoListBean>(this,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ContinueTucaoListBean data, String message, String t_data) {
                super.onDataSuccess(data, message, t_data);
                detailBean = data;

                tv_advice_title.setText(detailBean.getParent_id().getTitle());
                tv_first.setText(detailBean.getParent_id().getMsg());
                tv_phone.setText(detailBean.getParent_id().getTel());
                if (detailBean.getList() != null && detailBean.getList().size() > 0){
                    // The newest entry is taken as the last item. For example, with a list of 3
                    // entries it reads index 2.
                    ContinueTucaoListBean.ContinueTucaoBean bean = detailBean.getList().get(detailBean.getList().size()-1);
                    tv_last_content.setText(bean.getMsg());
                    // Only a types value of "mem" selects the first label. Any other value selects
                    // the second.
                    if (bean.getTypes().equals("mem")) {
                        tv_tucao_last.setText("吐槽内容");
                    } else {
                        tv_tucao_last.setText("吐槽反馈");
                    }
                }

                // Clearing first makes a reload replace the list instead of appending to it. A
                // null list from the server leaves it empty.
                records.clear();
                if (data.getList() != null) {
                    records.addAll(data.getList());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }

            // This single-argument success hook does nothing. All handling is in the
            // three-argument version above.
            @Override
            public void onDataSuccess(ContinueTucaoListBean data) {

            }
        };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/talkshow/add_again"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Must run before loadDetail, because loadDetail's success path calls
     * adapter.notifyDataSetChanged, which would fail on a null adapter.
     */
    private void setupViews() {
        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        tv_titleName.setText("吐槽信息");

        iv_setting_one_line.setVisibility(View.VISIBLE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdviceRecordContinueAdapter(this, records);
        recyclerview.setAdapter(adapter);

    }

    /**
     * The text is trimmed before the check, so input of "   " becomes "" and stops here with a
     * toast.
     */
    private void submitContinue() {

        FeedbackRequestBean logId = new FeedbackRequestBean();
        String content = et_tucao_continue.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AileApplication.showToast(mContext, "反馈内容不能为空");
            return;
        }
        logId.setContent(content);
        logId.setParent_id(adviceId);

        //创建传输map
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(logId));

        // On success the screen shows a toast and finishes. It does not reload the thread.
        HttpCallbackDecode<String> httpCallback = new HttpCallbackDecode<String>(this,httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(String data) {
                AileApplication.showToast(AdviceAddContinueDetailActivity.this.mContext, "反馈成功");
                AdviceAddContinueDetailActivity.this.finish();
            }
        };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        //执行请求
        RxVolley.post(AppApi.getApiUrlV7("user/talkshow/again_post"), httpParamsBuild.getHttpParams(), httpCallback);

    }

    /**
     * The detailBean check comes first, so a submit before loading ends shows a toast and sends
     * nothing.
     */
    private void checkAndSubmit() {
        if (detailBean == null){
            AileApplication.showToast(this, "数据加载中，请稍等！");
            return;
        }
        // This length check uses untrimmed text, so whitespace-only input passes here.
        // submitContinue's trim check then catches it.
        if (adviceId != null && adviceId.length() > 0 && et_tucao_continue.getText().length() < 1 ){
            AileApplication.showToast(this, "请输入继续吐槽内容！");
            return ;
        }

        submitContinue();
    }

    /**
     * The four IDs here are the same views the binding class attaches listeners to, and this
     * method tells them apart with the switch.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_service, R.id.iv_setting_one_line, R.id.tv_up_advice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(AdviceAddContinueDetailActivity.this);
                break;
            case R.id.iv_setting_one_line:
                // The flag is flipped first and then applied, so repeated taps alternate the two
                // layouts.
                oneLineShown = !oneLineShown;
                toggleOneLine(oneLineShown);
                break;
            case R.id.tv_up_advice:
                checkAndSubmit();
                break;
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and adviceId must be read before
     * loadDetail, which sends it in the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_continue_detail);

        ButterKnife.bind(this);

        AileApplication app = (AileApplication) getApplication();
        adviceId = getIntent().getStringExtra("adviceId");
        String fankui = getIntent().getStringExtra("fankui");
        setupViews();
        loadDetail();

    }

    /**
     * If shown is true, one_line is hidden, the arrow rotates to 90, and the preview appears only
     * when the list has at least one entry. If false, one_line comes back, the arrow rotates to
     * 270, and the preview is hidden.
     */
    private void toggleOneLine(Boolean shown) {
        if (shown == true) {
            one_line.setVisibility(View.GONE);
            iv_setting_one_line.setRotation(90);

            if (detailBean != null && detailBean.getList() != null && detailBean.getList().size() >= 1) {
                tv_tucao_last.setVisibility(View.VISIBLE);
                ll_last.setVisibility(View.VISIBLE);
            } else {
                tv_tucao_last.setVisibility(View.GONE);
                ll_last.setVisibility(View.GONE);
            }


        } else {
            one_line.setVisibility(View.VISIBLE);
            iv_setting_one_line.setRotation(270);
            tv_tucao_last.setVisibility(View.GONE);
            ll_last.setVisibility(View.GONE);
        }
    }

    /**
     * The extra keys set here must match the ones onCreate reads.
     */
    public static void start(Context context, String adviceId, String fankui) {
        Intent intent = new Intent(context, AdviceAddContinueDetailActivity.class);
        intent.putExtra("adviceId", adviceId);
        intent.putExtra("fankui", fankui);
        context.startActivity(intent);
    }

}

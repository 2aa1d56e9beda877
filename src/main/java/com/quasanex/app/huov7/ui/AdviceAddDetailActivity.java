/*
 * Collects either a new complaint post or a follow-up reply and sends it to the server, closing
 * the screen once the server reports success. start puts adviceId into the intent, and onCreate
 * reads it back into the adviceId field. When the submit button is tapped, onSubmitClick uses
 * adviceId to pick a path. An empty id goes to submitAdvice, which posts the title, content and
 * contact to the add endpoint. A non-empty id goes to submitReply, which posts the reply text with
 * adviceId as its parent to the again_post endpoint. Both paths serialize a FeedbackRequestBean to
 * JSON, wrap it in HttpParamsBuild, and give RxVolley a callback built with that same build's auth
 * key.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.FeedbackRequestBean;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

public class AdviceAddDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_setting_one_line)
    ImageView iv_setting_one_line;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.et_advice_content)
    EditText et_advice_content;
    @BindView(R.id.et_tucao_fankui)
    EditText et_tucao_fankui;
    @BindView(R.id.et_advice_title)
    EditText et_advice_title;
    @BindView(R.id.tv_first_message)
    TextView tv_first_message;
    @BindView(R.id.ll_fankui)
    LinearLayout ll_fankui;
    @BindView(R.id.tv_fankui)
    TextView tv_fankui;

    @BindView(R.id.ll_continue_tucao)
    LinearLayout ll_continue_tucao;
    @BindView(R.id.tv_tucao_continue)
    TextView tv_tucao_continue;

    @BindView(R.id.et_phone_or_continue)
    EditText et_phone_or_continue;
    @BindView(R.id.et_tucao_continue)
    EditText et_tucao_continue;
    @BindView(R.id.ll_hide_view)
    LinearLayout ll_hide_view;
 

    /**
     * Replaced in onCreate by the intent extra; an empty value selects the new-post path in
     * onSubmitClick.
     */
    private String adviceId = "";
    /**
     * Flipped on each click of iv_setting_one_line; true means ll_hide_view is gone.
     */
    private Boolean contentHidden = false;


    /**
     * Lays the screen out as the new-post form: the reply and feedback sections are hidden, the
     * first-message section is shown, and the toggle icon is hidden.
     */
    private void initView() {
        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        tv_titleName.setText("提交吐槽");
        ll_continue_tucao.setVisibility(View.GONE);
        tv_tucao_continue.setVisibility(View.GONE);
        ll_fankui.setVisibility(View.GONE);
        tv_fankui.setVisibility(View.GONE);
        tv_first_message.setVisibility(View.VISIBLE);

        iv_setting_one_line.setVisibility(View.GONE);

    }

    /**
     * Content is trimmed here, but onSubmitClick checks only the raw length, so input of three
     * spaces passes that check and is stopped by this one. The title is sent untrimmed.
     */
    private void submitAdvice(){
        FeedbackRequestBean bean = new FeedbackRequestBean();
        String content = et_advice_content.getText().toString().trim();
        String lmText = et_phone_or_continue.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            AileApplication.showToast(mContext, "反馈内容不能为空！");
            return;
        }
        // The contact is set only when it is non-empty; otherwise the bean keeps its default
        // linkman.
        if(!TextUtils.isEmpty(lmText)){
            bean.setLinkman(lmText);
        }
        bean.setContent(content);
        bean.setGamecontent(et_advice_title.getText().toString());
        // The JSON of the bean becomes the request parameters, and the same build's auth key is
        // handed to the callback below.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(AdviceAddDetailActivity.this,build.getAuthkey()) {

            @Override
            public void onDataSuccess(String data) {
                AileApplication.showToast(AdviceAddDetailActivity.this.mContext, "反馈成功！");
                // The screen closes only on success, so after a failure the typed text stays for
                // another try.
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/talkshow/add"), build.getHttpParams(), callback);
    }
    /**
     * Posts only the trimmed reply text and the parent id; the title and contact fields are not
     * read on this path.
     */
    private void submitReply(){
        FeedbackRequestBean bean = new FeedbackRequestBean();
        String content = et_tucao_continue.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AileApplication.showToast(mContext, "反馈内容不能为空！");
            return;
        }
        bean.setContent(content);
        // Links the reply to the post identified by adviceId.
        bean.setParent_id(adviceId);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(AdviceAddDetailActivity.this,build.getAuthkey()) {

            @Override
            public void onDataSuccess(String data) {
                AileApplication.showToast(AdviceAddDetailActivity.this.mContext, "反馈成功！");
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/talkshow/again_post"), build.getHttpParams(), callback);
    }
    /**
     * For a new post, the fields are checked in a fixed order: title, then content, then contact.
     * The first empty one shows its toast and stops the submit. For example, a title of "A" with
     * empty content shows the content toast and sends nothing.
     */
    private void onSubmitClick(){

        if(adviceId.length()<1){
            if(et_advice_title.getText().length()<1){
                AileApplication.showToast(mContext, "吐槽对象不能为空！");
                return;
            }
            if(et_advice_content.getText().length()<1){
                AileApplication.showToast(mContext, "吐槽内容不能为空！");
                return;
            }
            if(et_phone_or_continue.getText().length()<1){
                AileApplication.showToast(mContext, "请留下您的联系方式！");
                return;
            }
            //adviceId为空直接提交帖子
            submitAdvice();

        }else{
            //adviceId不为空 提交回复
            if(adviceId!=null && adviceId.length()>0){
                if(et_tucao_continue.getText().length()<1){
                    AileApplication.showToast(mContext, "请输入继续吐槽内容！");
                    return;
                }
            }

            // submitReply checks the trimmed text again, so a reply made only of spaces is still
            // rejected.
            submitReply();
        }




    }


    @OnClick({R.id.tv_service,R.id.iv_titleLeft,R.id.tv_up_advice,R.id.iv_setting_one_line})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.iv_setting_one_line:
                // The first click sets the flag to true, which hides ll_hide_view; a second click
                // shows it again.
                contentHidden = !contentHidden;
                setContentVisible(contentHidden);
                break;
            case R.id.tv_up_advice:
                onSubmitClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_add_detail);
        ButterKnife.bind(this);
        AileApplication app = (AileApplication) getApplication();

        // start always puts this extra, and AdviceRecordActivity passes "" to open a new post.
        adviceId = getIntent().getStringExtra("adviceId");
        getIntent().getStringExtra("fankui");

        initView();
    }





    /**
     * The flag is inverted: true hides the section, and false shows it.
     */
    private void setContentVisible(Boolean isShow) {
        if (isShow) {
            ll_hide_view.setVisibility(View.GONE);
        } else {
            ll_hide_view.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Both extras are always set. Only adviceId drives behaviour on the new screen.
     */
    public static void start(Context context,String adviceId,String fankui){
        Intent starter = new Intent(context, AdviceAddDetailActivity.class);
        starter.putExtra("adviceId",adviceId);
        starter.putExtra("fankui",fankui);
        context.startActivity(starter);
    }



}

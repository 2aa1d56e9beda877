/*
 * Loads the invite-reward summary once, when the screen is created, and fills the banner, reward
 * and count views from it. The buttons then lead on to sharing or to the reward history. The
 * request body is an empty BaseRequestBean turned into JSON. One HttpParamsBuild supplies both the
 * posted params and the auth key the callback decodes the reply with, so both must come from the
 * same builder.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.InviteTaskBean;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.AdImageView;

/**
 * 推荐任务 (invite friends): the reward each invited friend brings and how many the user has
 * invited (user/invite/info); "邀请好友" opens the share screen, "奖励记录" the rewards received.
 */
public class RecommandTaskActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout activityRecommandTask;
    AdImageView ivTgytop;
    TextView tvRewardDesc;
    TextView tvRewardScore;
    TextView tvInviteCount;
    Button btnInvite;
    Button btnAwardRecord;
    TextView tvInviteDesc;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecommandTaskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommand_task);
        // ButterKnife.bind must run after setContentView and before any view field is used,
        // because every view field stays null until it runs.
        ButterKnife.bind(this);
        tvTitleName.setText("邀请好友");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The callback gets the auth key of this very builder; a key taken from a different
        // HttpParamsBuild would not belong to this request's params.
        HttpCallbackDecode<InviteTaskBean> callback = new HttpCallbackDecode<InviteTaskBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(InviteTaskBean data) {
                // A null payload leaves the layout's default texts as they are instead of filling
                // the views with "null".
                if (data == null) {
                    return;
                }
                GlideDisplay.loadImage(ivTgytop, data.getImage());
                tvRewardDesc.setText(data.getReward_desc());
                // When getReward_score() is 50 this shows "+50积分/人".
                tvRewardScore.setText("+" + data.getReward_score() + "积分/人");
                tvInviteCount.setText("已邀请" + data.getInvite_count() + "人");
                tvInviteDesc.setText(data.getInvite_desc());
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("user/invite/info"), httpParamsBuild.getHttpParams(), callback);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The title's back arrow and its right-hand text both just close the screen.
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.btn_invite:
                MakeMoneyActivity.start(this);
                break;
            case R.id.btn_award_record:
                AwardRecordActivity.start(this);
                break;
        }
    }
}

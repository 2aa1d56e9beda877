/*
 * Collects a feedback reason and a text for one game and posts them. onCreate fills a
 * single-choice list from a string array of reasons. The submit button runs submit, which checks
 * that a reason is picked and the text is not blank. It then packs the id, the reason text and the
 * content into a request bean and posts it as JSON to user/talkshow/add. On success it shows a
 * toast and closes.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.FeedbackRequestBean;

import java.util.Arrays;

/**
 * Feedback on one game (extra "gameId", from the game's detail page): pick what is wrong, describe
 * it, submit. It goes in as a feedback post (user/talkshow/add), so it shows in the feedback records.
 */
public class GameFeedbackActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerReportList;
    LinearLayout activityGameFeedback;
    Button btnSubmit;
    EditText etFeedbackContent;

    /**
     * Sent as the bean's id; null if the extra is absent.
     */
    private String gameId;
    /**
     * Holds both the reasons and the current pick, which submit reads.
     */
    private ReasonAdapter reasonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_feedback);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameId");
        tvTitleName.setText("游戏反馈");
        reasonAdapter = new ReasonAdapter();
        recyclerReportList.setLayoutManager(new LinearLayoutManager(this));
        recyclerReportList.setAdapter(reasonAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Surrounding spaces are cut, so text made only of spaces counts as empty.
        String content = etFeedbackContent.getText().toString().trim();
        // -1 means no reason has been picked. The reason is checked before the content, so with
        // both missing only the reason toast appears.
        if (reasonAdapter.selected < 0) {
            AileApplication.showToast(this, "请选择反馈类型！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            AileApplication.showToast(this, "反馈内容不能为空！");
            return;
        }
        FeedbackRequestBean bean = new FeedbackRequestBean();
        bean.setId(gameId);
        // The reason goes out as its text from the array, not as its index.
        bean.setGamecontent(reasonAdapter.getItem(reasonAdapter.selected));
        bean.setContent(content);
        // The bean becomes JSON, and HttpParamsBuild turns it into the post parameters. The same
        // build supplies the auth key the decoding callback is given.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<String> callback = new HttpCallbackDecode<String>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                AileApplication.showToast(GameFeedbackActivity.this, "反馈成功！");
                finish();
            }
        };
        callback.setShowTs(true);
        // Loading is shown and cannot be cancelled, so the user waits for the answer before the
        // screen can close.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/talkshow/add"), build.getHttpParams(), callback);
    }

    /** The kinds of problem; one can be picked. */
    private class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Layout position of the picked row; -1 until a row is tapped.
         */
        int selected = -1;

        ReasonAdapter() {
            super(R.layout.item_rcy_checkbox, Arrays.asList(getResources().getStringArray(R.array.game_feedback_reasons)));
        }

        @Override
        protected void convert(final BaseViewHolder holder, String reason) {
            RadioButton button = holder.getView(R.id.mcheckbox);
            button.setText(reason);
            // The checked state comes only from selected, so a recycled row never keeps an old
            // check.
            button.setChecked(holder.getLayoutPosition() == selected);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap records the row's position and redraws every row, which clears the
                    // previously checked one. Tapping the checked row again keeps it picked.
                    selected = holder.getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}

/*
 * Lets the user turn points into platform coins. The points balance and the conversion rate come
 * from the launching Intent. As the user types a coin count, the screen previews the points cost.
 * The exchange button posts the coin count to the user/ptb/exchange endpoint. onCreate has to bind
 * the views before initData runs, because initData writes to them and attaches the text watcher.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultExchange;
import com.quasanex.app.huov7.model.ScoreExchangeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

public class ScoreExchangeActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.et_exchange_ptb)
    EditText etExchangePtb;

    @BindView(R.id.tv_my_score)
    TextView tvMyScore;

    @BindView(R.id.tv_exchange_score)
    TextView tvExchangeScore;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    /**
     * myIntegral is the points balance and exchangeScore is the last previewed cost.
     * goldConvertRate is the number of points per coin, and it stays 0 if there is no Intent.
     */
    private float myIntegral = 0f;
    private float exchangeScore = 0f;
    private int goldConvertRate = 0;

    /**
     * Returns 0 for empty text or text that is not an int, such as "12a" or a value beyond the int
     * range, and callers treat 0 as invalid input. A leading minus sign parses, so "-5" gives -5.
     */
    private int getExchangeAmount() {
        String ptb = etExchangePtb.getText().toString();
        if (TextUtils.isEmpty(ptb)) {
            return 0;
        }
        int exchangeAmount = 0;
        try {
            exchangeAmount = Integer.parseInt(ptb);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return exchangeAmount;
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            myIntegral = intent.getFloatExtra("myintegral", 0f);
            // The default of 100 applies only when the extra is missing from an existing Intent.
            goldConvertRate = intent.getIntExtra("gold_convert_rate", 100);
        }
        tvTitleName.setText("兑换平台币");
        tvMyScore.setText("" + myIntegral);
        tvRate.setText("（" + goldConvertRate + "积分 = 1平台币）");
        etExchangePtb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cost is coins times rate, so 3 coins at a rate of 100 give 300 points. It is
                // computed in int and then stored as float.
                exchangeScore = getExchangeAmount() * goldConvertRate;
                // If the cost exceeds the balance, the preview shows the balance instead and a
                // toast warns the user. The typed coin count itself is left as entered.
                if (exchangeScore > myIntegral) {
                    tvExchangeScore.setText(myIntegral + "");
                    AileApplication.showToast(ScoreExchangeActivity.this.mContext, "超过积分上限");
                } else {
                    tvExchangeScore.setText(exchangeScore + "");
                }
            }
        });
    }

    @OnClick({R.id.btn_exchange, R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                int exchangeAmount = getExchangeAmount();
                // A non-positive amount covers empty, unparsable and negative input, and it stops
                // the request before anything is sent.
                if (exchangeAmount <= 0) {
                    AileApplication.showToast(mContext, "请输入正确的积分");
                    return;
                }
                ScoreExchangeRequestBean scoreExchangeRequestBean = new ScoreExchangeRequestBean();
                // The request carries only the coin count, not the points cost previewed above.
                scoreExchangeRequestBean.setPtbcnt(exchangeAmount);
                String json=GsonUtil.getGson().toJson(scoreExchangeRequestBean);
                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);
                // The callback gets the auth key from the same HttpParamsBuild that supplies the
                // posted params, so the response is decoded against this request.
                HttpCallbackDecode<ResultExchange> callback = new HttpCallbackDecode<ResultExchange>(mContext, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ResultExchange data) {
                        // A success with null data shows nothing and leaves the screen open.
                        if (null != data) {
                            AileApplication.showToast(ScoreExchangeActivity.this.mContext, "兑换成功");
                            ScoreExchangeActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        L.log(ScoreExchangeActivity.this.TAG, String.format("code: %s ; msg: %s", code, msg));
                        AileApplication.showToast(ScoreExchangeActivity.this.mContext, msg);
                        // A failure also closes the screen after showing the server's message, so
                        // the user has to reopen it to retry.
                        ScoreExchangeActivity.this.finish();
                    }
                };
                callback.setShowTs(true);
                // The loading indicator cannot be dismissed, which keeps the user on the request
                // until it completes.
                callback.setLoadingCancel(false);
                callback.setShowLoading(true);
                RxVolley.post(AppApi.getApiUrlV7("user/ptb/exchange"), httpParamsBuild.getHttpParams(), callback);

                break;

            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_exchange);
        // Binding must happen before initData, which reads tvTitleName, tvMyScore, tvRate and
        // etExchangePtb.
        ButterKnife.bind(this);
        initData();
    }
}

/*
 * Shows a centred dialog where the user enters an amount, previews the points it would cost, and
 * posts the exchange request to the server. The caller must supply an arguments bundle with the
 * available points under "myintegral" and the rate under "gold_convert_rate", which onCreate reads
 * before any view exists. onCreateView binds the views and only then attaches the text watcher,
 * which recomputes the cost on every edit. The exchange button sends the entered amount and closes
 * the dialog once a reply arrives. Whenever the view is torn down, a UserEvent is posted on the
 * default EventBus.
 */
package com.quasanex.app.huov7.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultExchange;
import com.quasanex.app.huov7.model.ScoreExchangeRequestBean;
import com.quasanex.app.huov7.model.UserEvent;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

public class ExchangeDialogFragment extends DialogFragment {
    /**
     * Points the user has, read from the arguments; used only as the ceiling in the cost preview.
     */
    private float myIntegral;
    private static final String TAG = ExchangeDialogFragment.class.getSimpleName();

    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.tv_expend_score)
    TextView tvExpendScore;

    /**
     * How many points one unit of input costs; multiplied by the parsed input to give expendScore.
     */
    private int goldConvertRate;
    private int expendScore;

    private void watchScoreInput(){
        etScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: input "5" with rate 10 gives 50. If myIntegral is 40, the label shows
                // 40.0 (a float) and a toast warns of the limit; otherwise it shows 50. Empty or
                // unparsable text counts as 0, so the cost shown is 0.
                expendScore = getInputScore() * goldConvertRate;
                if(expendScore > myIntegral){
                    tvExpendScore.setText("消耗积分：" + myIntegral);
                    AileApplication.showToast(getContext(), "超过积分上限");
                }else{
                    tvExpendScore.setText("消耗积分：" + expendScore);
                }


            }
        });
    }


    @OnClick(R.id.btn_exchange)
    public void actionExchange(){
        // The request carries the raw entered amount, not the computed point cost. Zero from empty
        // or invalid text, or any negative number, is rejected here with a toast and no request is
        // sent.
        int inputScore = getInputScore();
        if (inputScore <= 0) {
            AileApplication.showToast(getContext(), "请输入正确的积分");
            return;
        }

        ScoreExchangeRequestBean bean = new ScoreExchangeRequestBean();
        bean.setPtbcnt(inputScore);
        // The bean is serialized to JSON and wrapped by HttpParamsBuild; the same builder's auth
        // key is also passed to the callback.
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultExchange> httpCallback =
                new HttpCallbackDecode<ResultExchange>(getActivity(),builder.getAuthkey()) {

                    @Override
                    public void onDataSuccess(ResultExchange data) {
                        // A null payload leaves the dialog open and shows no message.
                        if (data != null) {
                            AileApplication.showToast(ExchangeDialogFragment.this.getContext(), "兑换成功");
                            ExchangeDialogFragment.this.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the server's message is logged and shown, and the dialog
                        // closes, so the user must reopen it to retry.
                        L.log(TAG, String.format("code: %s ; msg: %s", code, msg));
                        AileApplication.showToast(ExchangeDialogFragment.this.getContext(), msg);
                        ExchangeDialogFragment.this.dismiss();
                    }

                };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/ptb/exchange"), builder.getHttpParams(), httpCallback);
    }




    private int getInputScore() {
        // Returns 0 for empty text and for text Integer.parseInt rejects, such as "12a" or a
        // number beyond int range. "-3" parses to -3, which callers must reject themselves.
        String the_score = etScore.getText().toString();
        int score = 0;
        if(!TextUtils.isEmpty(the_score)){
            try{
                score = Integer.parseInt(the_score);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return score;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // getArguments must be non-null here. A missing key yields 0 for either value, and a zero
        // rate makes every previewed cost 0.
        myIntegral = arguments.getFloat("myintegral");
        goldConvertRate = arguments.getInt("gold_convert_rate");

    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which happens
        // after this method returns the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = inflater.inflate(R.layout.dialog_fragment_exchange, container, false);
        ButterKnife.bind(this, view);

        // Must follow the bind call, since etScore is null until then.
        watchScoreInput();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every view teardown, whether the exchange succeeded, failed or the dialog was
        // simply closed.
        UserEvent ue = new UserEvent();
        EventBus.getDefault().post(ue);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gravity and full width are applied each time the dialog starts. The transparent
        // background means only the inflated layout's own drawing is visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }
}

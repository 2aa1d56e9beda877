/*
 * Shows a dialog for entering a price for one deal and posts it, with the deal id, to
 * deal/account/ask_price. showYijiaDialog builds the view and stores the context, dialog and input
 * field in fields. submitAskPrice and its HTTP callback read those fields, so submitAskPrice works
 * only after showYijiaDialog has run on the same instance. The dialog stays open while the request
 * runs and closes when either success callback runs; after onFailure it stays open with the typed
 * price kept. The Listener interface declares no methods, so the callback argument is only
 * accepted.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.YijiaRequestBean;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

public class YijiaDialogUtil {
    private Dialog dialog;
    private View dialogView ;
    private EditText editContent;
    private LinearLayout contentLayout;
    /**
     * Set by showYijiaDialog and used by the HTTP callback for its toasts; null until the first
     * show.
     */
    private Context context;
    TextView lastPriceView ;
    public void showYijiaDialog(final Context context, final Listener callback, int type, final String dealId, String lastprice) {
        // Closes any dialog left from an earlier call so one instance never shows two at once.
        dismissDialog();

        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sell_detail_yijia, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        this.context = context;
        dialog.setContentView(dialogView);
        editContent = (EditText)dialogView.findViewById(R.id.et_content);
        contentLayout = (LinearLayout)dialogView.findViewById(R.id.ll_content);

        lastPriceView = (TextView)dialogView.findViewById(R.id.tv_last);
        // A null or empty lastprice hides the line; otherwise, for "88", it reads 您上次议价的金额是：88元.
        if(lastprice!=null && lastprice.length()>0){
            lastPriceView.setVisibility(View.VISIBLE);
            lastPriceView.setText("您上次议价的金额是："+lastprice+"元");
        }else{
            lastPriceView.setVisibility(View.GONE);
        }


        TextView closeButton = (TextView)dialogView.findViewById(R.id.dialog_close);
        TextView submitButton = (TextView)dialogView.findViewById(R.id.dialog_submit);
        closeButton.setText("返回");
        submitButton.setText("确认");

        BgColorUtils.setHomeItemBackground(type, contentLayout, context);
        BgColorUtils.setCircleButtonStyle(type, submitButton, context);
        BgColorUtils.setCircleButtonStyle(type, closeButton, context);

        // Return closes the dialog directly and sends nothing; the typed text is lost anyway
        // because the next show inflates a fresh view.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked: any non-empty text goes to the server as the price,
                // with no numeric check here.
                if (editContent.getText().length()< 1) {
                    AileApplication.showToast(context,"请输入内容后提交！");
                    return;
                }
                // The dialog stays open here; concatenating a null dealId sends the string "null".
                submitAskPrice(dealId+"",editContent.getText().toString()); //议价

            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 30 dp narrower than the screen, e.g. 1080 − 90 = 990 px if dip2px gives 90
        // px for 30 dp.
        attributes.width = BaseAppUtil.getScreenWidth(context)- BaseAppUtil.dip2px(context, 30f);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface Listener {
    }

    public void submitAskPrice(String dealId,String price){
        YijiaRequestBean yijiaRequestBean = new YijiaRequestBean();
        yijiaRequestBean.setAccount_deal_id(dealId);
        yijiaRequestBean.setPrice(price);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(yijiaRequestBean));
        // The callback uses the context field, not a parameter, which is why showYijiaDialog must
        // run first.
        HttpCallbackDecode<ResultBean> callbackDecode = new HttpCallbackDecode<ResultBean>(context,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // Both success overloads close the dialog and clear the field, so a finished
                // request leaves nothing to resend.
                dialog.dismiss();
                editContent.setText("");
            }

            @Override
            public void onDataSuccess(ResultBean data, String code,String msg) {
                if("200".equals(code)) {
                    AileApplication.showToast(context,msg);
                } else {
                    AileApplication.showToast(context,msg);
                }
                dialog.dismiss();
                editContent.setText("");
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure only toasts the message, so the dialog and the typed price remain for
                // another try.
                AileApplication.showToast(context,msg);
            }

        };
        callbackDecode.setShowTs(true);
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/ask_price"),httpParamsBuild.getHttpParams(),callbackDecode);
    }

}

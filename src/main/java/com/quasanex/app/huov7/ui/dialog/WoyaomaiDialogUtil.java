/*
 * Builds and shows a dialog that asks for the trade ID of an account to sell. It sends that ID,
 * together with the id of the given QiugouListBean.QiuGoubean, to deal/account/want_sell.
 * showWoyaomaiDialog inflates the layout, wires the buttons, and keeps the dialog, input field and
 * paste popup in fields that dismissDialog and the paste handler WoyaomaiDialogUtil$7 reach later.
 * Submitting starts the request and closes the dialog at once, so the outcome reaches the user
 * only through the HTTP callback's toast and its ShopListRefreshEvent. The Listener is called only
 * from the cancel and submit buttons.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.QiugouListBean;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

public class WoyaomaiDialogUtil {
    /**
     * Kept across calls so dismissDialog and the next showWoyaomaiDialog can close the current
     * dialog; null until the first show.
     */
    private Dialog dialog;
    View dialogView ;
    /**
     * Replaced on every long press of the input; WoyaomaiDialogUtil$7 dismisses whichever popup
     * was stored here last.
     */
    PopupWindow popupWindow;
    Handler handler = new Handler();
    /**
     * Shared with WoyaomaiDialogUtil$7, which writes clipboard text into it, so it must be
     * assigned before the long-press listener can open a paste popup.
     */
    EditText editContent;
    public void showWoyaomaiDialog(final Activity context, final QiugouListBean.QiuGoubean qiugouBean,
                                   final Listener callback, int type) {
        // Closes the dialog from any earlier call so repeated calls on one instance don't stack
        // dialogs; on the first call dialog is null and nothing happens.
        dismissDialog();

        // Inflated with no parent; the dialog's size comes from the window attributes set near the
        // end instead.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sell_qiugou_woyaomai, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(dialogView);

        // The explanation image and the question-mark icon work as a pair: tapping the question
        // mark shows the image, and tapping the image hides it again.
        final ImageView explainIcon = (ImageView) dialogView.findViewById(R.id.iv_shuoming);
        explainIcon.setOnClickListener(new View.OnClickListener() { //点击说明 关闭说明
            @Override
            public void onClick(View view) {
                explainIcon.setVisibility(View.GONE);
            }
        });

        final ImageView wenHaoIcon = (ImageView) dialogView.findViewById(R.id.iv_wenhao);
        // Type 2 tints the question mark with the theme yellow, and other types keep the
        // drawable's own colours; the same type also drives the BgColorUtils backgrounds and
        // button styles below.
        if(type == 2){
            wenHaoIcon.setColorFilter(context.getResources().getColor(R.color.bg_theme_yellow));
        }
        wenHaoIcon.setVisibility(View.VISIBLE);
        wenHaoIcon.setOnClickListener(new View.OnClickListener() { //点击 展示说明
            @Override
            public void onClick(View view) {
               explainIcon.setVisibility(View.VISIBLE);
            }
        });
        final TextView nowButton = (TextView)dialogView.findViewById(R.id.dialog_now);
        nowButton.setVisibility(View.VISIBLE);
        nowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the plain string "switch-sell" on the default EventBus and closes the
                // dialog without calling the Listener.
                EventBus.getDefault().post("switch-sell"); //立即出售
                dialog.dismiss();
            }
        });
        ((TextView)dialogView.findViewById(R.id.tv_yuan)).setVisibility(View.GONE);
        ((TextView)dialogView.findViewById(R.id.tip)).setText("请输入出售账号的交易ID");
        TextView lastPriceView = (TextView)dialogView.findViewById(R.id.tv_last);

        lastPriceView.setVisibility(View.GONE);
        TextView tvMessage = (TextView)dialogView.findViewById(R.id.tv_message);
        tvMessage.setText("还未发布,现在去发布?");
        tvMessage.setVisibility(View.GONE);
        editContent = (EditText)dialogView.findViewById(R.id.et_content);
        final LinearLayout contentLayout = (LinearLayout)dialogView.findViewById(R.id.ll_content);
        // A long press offers 粘贴 in a popup (WoyaomaiDialogUtil$7 puts the clipboard's text in the
        // field). Returning false leaves the EditText's default long-press handling in place.
        editContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A new TextView and a focusable PopupWindow (last constructor argument true) are
                // built on each long press and anchored below the pressed field.
                TextView pasteView = new TextView(context);
                pasteView.setText(R.string.trade_paste);
                pasteView.setBackgroundColor(Color.WHITE);
                // The handler gets its context and this instance through fields rather than a
                // constructor, so both must be set before the paste view can be clicked.
                WoyaomaiDialogUtil$7 paste = new WoyaomaiDialogUtil$7();
                paste.context = context;
                paste.dialogUtil = WoyaomaiDialogUtil.this;
                pasteView.setOnClickListener(paste);
                popupWindow = new PopupWindow(pasteView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.showAsDropDown(v);
                return false;
            }
        });

        BgColorUtils.setHomeItemBackground(type,contentLayout, context);

        TextView closeButton = (TextView)dialogView.findViewById(R.id.dialog_close);
        closeButton.setText("取消");
        TextView submitButton = (TextView)dialogView.findViewById(R.id.dialog_submit);
        submitButton.setText("发送给商家");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel notifies the Listener before closing; a touch outside the dialog, allowed
                // below, dismisses it without Listener.cancel.
                if (callback != null) {
                    callback.cancel(); //回调如果需要做什么
                }
                dismissDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() { //出售账号
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and leaves the dialog open; any non-empty text, even
                // spaces only, is sent unchanged.
                if (editContent.getText().length()< 1) {
                    AileApplication.showToast(context, "请输入内容后提交!");
                    return;
                }
                // The bean id becomes a string by concatenation, e.g. 15 gives "15". The dialog
                // closes right after this call without waiting for the server.
                submitWantSell(qiugouBean.getId()+"",editContent.getText().toString(),context);
                editContent.setText("");
                if (callback != null) {
                    callback.onSubmit(); //回调如果需要做什么
                }
                dismissDialog();
            }
        });

        BgColorUtils.setCircleButtonStyle(type,nowButton,context);
        BgColorUtils.setCircleButtonStyle(type, closeButton, context);
        BgColorUtils.setCircleButtonStyle(type, submitButton, context);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 50 dp narrower than the screen: if dip2px gives 150 px for that, a
        // 1080-px-wide screen yields a 930-px dialog.
        attributes.width = BaseAppUtil.getScreenWidth(context)- BaseAppUtil.dip2px(context, 50f);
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
        /**
         * 取消
         */
        void cancel();

        /**
         * 提交
         */
        void onSubmit();

    }

    /**
     * 获取剪切板文字
     */
    public static String getClipboardText(Context context){
        // Each path that finds no text returns an empty string rather than null, so the result can
        // go straight into setText. Those paths are: no clipboard service, no primary clip, zero
        // items, a null first item, or a first item with no text. Only the first item is read.
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard == null){
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if(clip != null && clip.getItemCount() > 0 ){
            ClipData.Item item = clip.getItemAt(0);
            if(item == null){
                return "";
            }
            CharSequence text = item.getText();
            if(text == null){
                return "";
            }
            return text.toString();
        }else{
            return "";
        }
    }

    /**
     * want_deal_id is the id of the bean the dialog was opened for, and deal_id is the ID the user
     * typed. One HttpParamsBuild, built from the Gson JSON of the request bean, supplies both the
     * posted params and the auth key given to the callback.
     */
    public void submitWantSell(String want_deal_id,String deal_id,final Context context){
        RequestBeanBaseRequestBean.WoyaomaiQiugouRequestBean requestBean = new RequestBeanBaseRequestBean.WoyaomaiQiugouRequestBean();
        requestBean.setWant_deal_id(want_deal_id);
        requestBean.setDeal_id(deal_id);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(context,httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // Code "200" toasts the server message or 操作成功, and any other code toasts the
                // message or 操作失败. Both branches post ShopListRefreshEvent, and so does onFailure,
                // so the refresh event goes out whichever of these runs.
                if("200".equals(code)) { //操作成功
                    AileApplication.showToast(context,msg == null?"操作成功":msg);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                } else {
                    AileApplication.showToast(context,msg == null?"操作失败":msg);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                }
            }

            // Left empty: this callback reacts only through the three-argument overload and
            // onFailure.
            @Override
            public void onDataSuccess(ResultBean data) {

            }


            @Override
            public void onFailure(String code, String msg) {
                AileApplication.showToast(context,msg == null?"操作失败":msg); //失败了 刷新列表
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }

        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);

        RxVolley.post(AppApi.getApiUrlV7("deal/account/want_sell"),httpParamsBuild.getHttpParams(),httpCallbackDecode);
    }
}

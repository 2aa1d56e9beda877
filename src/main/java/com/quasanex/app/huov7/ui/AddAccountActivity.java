/*
 * Form that adds a withdrawal account. The text in the type field decides the layout: showType
 * shows the bank and card-number rows for 银行卡 and the plain account row for anything else, and the
 * popup list calls it when an item is picked. submit reads the same text again to decide which
 * field holds the account. It then validates, fills an AddAccountRequestBean, posts it to cash/add
 * and closes the page on success.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddAccountRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.util.SwitchButton;

/**
 * 添加提现账户: the type (支付宝, 微信 or 银行卡; a bank card also asks for the bank, branch and card
 * number), the account and its holder, and whether it becomes the default. Sent to cash/add.
 */
public class AddAccountActivity extends ImmerseActivity {
    /**
     * Order matters here. The popup lists these in order, the picked position indexes back into
     * this array, and TYPES[0] is the type the form opens with.
     */
    private static final String[] TYPES = {"支付宝", "微信", "银行卡"};

    ImageView ivTitleLeft;
    TextView tvTitleName;
    EditText etAccountType;
    ImageView ivArray;
    EditText etBank;
    LinearLayout trBank;
    EditText etBankBlanch;
    EditText etBankCode;
    LinearLayout trBankCode;
    EditText etAccountId;
    LinearLayout trAccountId;
    EditText etAccountName;
    LinearLayout trAccountName;
    TextView btnOk;
    SwitchButton cbSetDefault;
    FrameLayout flArray;
    RelativeLayout huo_sdk_rl_title;
    LinearLayout ll_switch;

    /**
     * The most recently shown popup; the item listener dismisses through this field, and each new
     * popup replaces it.
     */
    private PopupWindow popupWindow;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);
        tvTitleName.setText("添加提现账户");
        // Sets the first layout before any choice is made; the first type hides the bank rows and
        // shows the account row.
        showType(TYPES[0]);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.et_account_type:
            case R.id.fl_array:
                showTypePopup();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    /** Shows the type and the fields it needs: bank, branch and card number only for a bank card. */
    private void showType(String type) {
        etAccountType.setText(type);
        // Only an exact match on 银行卡 counts as a bank card; any other text gets the plain account
        // layout.
        boolean bank = "银行卡".equals(type);
        trBank.setVisibility(bank ? View.VISIBLE : View.GONE);
        trBankCode.setVisibility(bank ? View.VISIBLE : View.GONE);
        trAccountId.setVisibility(bank ? View.GONE : View.VISIBLE);
    }

    private void showTypePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_account_type, null);
        ListView listView = view.findViewById(R.id.lv_type);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_account_type, TYPES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showType(TYPES[position]);
                popupWindow.dismiss();
            }
        });
        // A new popup is inflated on every tap. It is full width, as tall as its content, and not
        // focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Older Android releases need a background on a PopupWindow before setOutsideTouchable can
        // dismiss it, so an empty BitmapDrawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(etAccountType, 0, 0);
    }

    private void submit() {
        String type = etAccountType.getText().toString();
        boolean bank = "银行卡".equals(type);
        // For a bank card the card number is the account; for other types the account field is
        // used. Whatever sits in the hidden field is ignored.
        String account = (bank ? etBankCode : etAccountId).getText().toString().trim();
        String name = etAccountName.getText().toString().trim();
        // Checks run in this order and stop at the first failure: the bank name (cards only), then
        // the account or card number, then the holder's name. The branch is never required.
        if (bank && TextUtils.isEmpty(etBank.getText().toString().trim())) {
            AileApplication.showToast(this, "请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            AileApplication.showToast(this, bank ? "请输入银行卡号" : "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            AileApplication.showToast(this, "请输入真实姓名");
            return;
        }
        AddAccountRequestBean requestBean = new AddAccountRequestBean();
        // The type is sent as the shown label itself, such as 微信.
        requestBean.setPaytype(type);
        // The bank name and branch are set only for a bank card; for other types they stay unset
        // in the request.
        if (bank) {
            requestBean.setBankname(etBank.getText().toString().trim());
            requestBean.setBankbranch(etBankBlanch.getText().toString().trim());
        }
        requestBean.setAccount(account);
        requestBean.setCardname(name);
        // The switch maps to 1 when on and 0 when off.
        requestBean.setIsdefault(cbSetDefault.isChecked() ? 1 : 0);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // Only a successful reply shows 添加成功 and closes the form; otherwise the typed
                // values stay on screen for another try.
                AileApplication.showToast(mContext, "添加成功");
                finish();
            }
        };
        callback.setShowTs(true);
        // Asks for a loading indicator that the user can't cancel while the account is being
        // submitted.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrl("cash/add"), httpParamsBuild.getHttpParams(), callback);
    }
}

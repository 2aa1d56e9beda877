/*
 * Edits the user's single delivery address through a shared send helper. onCreate posts an empty
 * AddressBean to user/address/detail and, if the answer has a consignee, fills the five fields.
 * The submit button validates the form and posts the filled AddressBean to user/address/edit. The
 * region is never typed; it is copied from SelectAddressDialog's selected text, and that text is
 * what gets saved. AddressBean serves as both request body and response type, which is why send
 * accepts any BaseRequestBean.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddressBean;
import com.quasanex.app.huov7.model.AddressInfo;
import com.quasanex.app.huov7.ui.dialog.SelectAddressDialog;

/**
 * 收货地址: the delivery address physical goods are sent to (user/address/detail); the region is
 * picked level by level in SelectAddressDialog, "保存" stores it (user/address/edit).
 */
public class UpdateAddressActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    Button btnSubmit;
    LinearLayout activityUpdateAddress;
    EditText etConsignee;
    EditText etMobile;
    TextView tvShowAddress;
    EditText etAddressDetail;
    EditText etZipcode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateAddressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.bind(this);
        tvTitleName.setText("收货地址");
        send("user/address/detail", new AddressBean());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            // The right title entry also just leaves, without saving.
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.tv_show_address:
                // A new dialog is made per tap; it is final so the listener can read its selected
                // text once a choice is made.
                final SelectAddressDialog dialog = new SelectAddressDialog(this);
                dialog.show(new SelectAddressDialog.SelectAddressInfoListener() {
                    @Override
                    public void onAddressSelected(AddressInfo addressInfo) {
                        // Shows the dialog's whole selected text and ignores the fields of the
                        // AddressInfo.
                        tvShowAddress.setText(dialog.getSelectedText());
                    }
                });
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        AddressBean address = new AddressBean();
        address.setConsignee(etConsignee.getText().toString().trim());
        address.setMobile(etMobile.getText().toString().trim());
        // Not trimmed, because the text comes from the dialog rather than from typing.
        address.setRegion(tvShowAddress.getText().toString());
        address.setAddress(etAddressDetail.getText().toString().trim());
        address.setZipcode(etZipcode.getText().toString().trim());
        // Checks run in order and stop at the first failure with one toast. The zip code is never
        // checked, so it may be saved empty.
        if (TextUtils.isEmpty(address.getConsignee())) {
            AileApplication.showToast(mContext, "请输入收件人");
        } else if (!address.getMobile().matches("1\\d{10}")) {
            AileApplication.showToast(mContext, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(address.getRegion())) {
            AileApplication.showToast(mContext, "请选择所在地区");
        } else if (TextUtils.isEmpty(address.getAddress())) {
            AileApplication.showToast(mContext, "请输入详细地址");
        } else {
            send("user/address/edit", address);
        }
    }

    /** "user/address/detail" fills the form; "user/address/edit" saves it and closes the screen. */
    private void send(String path, BaseRequestBean requestBean) {
        // The path selects the mode: only a save shows the non-cancellable loading dialog and
        // closes the screen.
        final boolean saving = path.endsWith("edit");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<AddressBean> callback = new HttpCallbackDecode<AddressBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AddressBean data) {
                // Any decoded success closes the screen; the save answer's body is not read.
                if (saving) {
                    AileApplication.showToast(mContext, "保存成功");
                    finish();
                } else if (data != null && data.getConsignee() != null) {
                    etConsignee.setText(data.getConsignee());
                    etMobile.setText(data.getMobile());
                    tvShowAddress.setText(data.getRegion());
                    etAddressDetail.setText(data.getAddress());
                    etZipcode.setText(data.getZipcode());
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(saving);
        RxVolley.post(AppApi.getApiUrlV7(path), httpParamsBuild.getHttpParams(), callback);
    }
}

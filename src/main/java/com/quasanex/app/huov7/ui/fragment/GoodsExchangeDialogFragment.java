/*
 * Shows the result of a points exchange as a centered, full-width dialog with a transparent window
 * background. onCreate reads the outcome flag under "state" and the failure text under "msg" from
 * the arguments. onCreateView inflates and binds the layout, then fills the icon, title,
 * description and button text from that state, and onStart adjusts the window. The confirm button
 * opens the score record screen after a success or the earn-points screen after a failure, and
 * both buttons dismiss the dialog.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.ScoreRecordActivityYY;

public class GoodsExchangeDialogFragment extends DialogFragment {
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Stays false when no arguments are given, so the dialog then shows the failure layout.
     */
    private boolean exchangeSuccess = false;
    //积分兑换失败提示信息
    private String message = "";

    /**
     * ib_close only dismisses; btn_confirm starts the next screen first and then dismisses, so the
     * dialog does not stay over the opened screen.
     */
    @OnClick({R.id.ib_close, R.id.btn_confirm})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (exchangeSuccess) {
                    ScoreRecordActivityYY.start(getContext(), 1);
                } else {
                    MakeMoneyActivity.start(getContext());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Needs the bound views, so it can only run after ButterKnife.bind in onCreateView.
     */
    private void updateViews() {
        int ivRes = exchangeSuccess ? R.mipmap.huosdk_yy_duihuan_01: R.mipmap.huosdk_yy_duihuan_02;
        String title = exchangeSuccess ? "恭喜您，兑换成功！" : "兑换失败！";
        // A success shows an empty description, so a failure message passed in is not displayed.
        String desc = exchangeSuccess ? "" : message;
        String btnText = exchangeSuccess ? "查看奖励" : "赚取积分";

        ivState.setImageResource(ivRes);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        btnConfirm.setText(btnText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            exchangeSuccess = getArguments().getBoolean("state", false);
            getArguments().getFloat("my_score");
            getArguments().getInt("need_score");
            // Bundle.getString returns null when "msg" is missing, and that null replaces the
            // empty default.
            message = getArguments().getString("msg");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, which has not
        // happened yet at this point in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_goods_exchange, container, false);
        ButterKnife.bind(this, view);
        updateViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // Full width combined with the transparent background below lets the inflated layout alone
        // decide the visible shape and margins.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


}

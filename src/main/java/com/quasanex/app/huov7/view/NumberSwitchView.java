package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.CouponPay;
import com.quasanex.app.huov7.ui.GamePayActivity;

/**
 * 数字加减组件
 */
public class NumberSwitchView extends LinearLayout {
    View rootView;
    EditText etNumber;
    private Context context;
    private GamePayActivity activity;
    private CouponPay couponPay;

    public NumberSwitchView(Context context) {
        this(context, null);
    }

    public NumberSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        // Inflating with this as root attaches the layout and returns this view, so bind wires
        // this view's clicks.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_widget_switchnumber, this);
        ButterKnife.bind(rootView);
        // The binding wires only the clicks; the number field is looked up here.
        etNumber = rootView.findViewById(R.id.et_widget_number);

        etNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed input goes through setCount, so it gets the same clamping and validity
                // check as button clicks.
                // setCount's own setText comes back here: the count it already holds is skipped (it
                // looped without end), and so is an emptied field.
                if (s.length() > 0 && Integer.parseInt(s.toString()) != couponPay.getSelectCount()) {
                    setCount(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tv_widget_number_up, R.id.tv_widget_number_down})
    public void onClick(View view) {
        int count;
        switch (view.getId()) {
            case R.id.tv_widget_number_up:
                // Steps from the count stored in couponPay, not from the text field.
                count = couponPay.getSelectCount();
                setCount(count + 1);
                break;
            case R.id.tv_widget_number_down:
                count = couponPay.getSelectCount();
                setCount(count - 1);
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before any click or text change, because setCount and onClick dereference
     * both values.
     */
    public void setGamePayActivity(GamePayActivity activity, CouponPay couponPay) {
        this.activity = activity;
        this.couponPay = couponPay;
    }

    /**
     * Negative counts clamp to 0. Pressing down at 0 asks for -1, which is stored as 0.
     */
    public void setCount(int count) {
        if (count < 0) {
            count = 0;
        }
        int oldCount = couponPay.getSelectCount();
        // The new count is stored before the check so that isCouponAmountValid judges the proposed
        // value.
        couponPay.setSelectCount(count);
        if (activity.isCouponAmountValid()) {
            etNumber.setText(count + "");
        } else {
            // Revert to the previous count when the selection is rejected
            couponPay.setSelectCount(oldCount);
            etNumber.setText(oldCount + "");
            // Tells the user why the selection was rejected.
            AileApplication.showToast(context, "所选坚果币的总额不得支付总额的一半");
        }
    }
}

/*
 * A plain AppCompatButton with the three standard view constructors, so layouts can inflate it
 * with or without a style.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The chat's send button (its look comes from the layout). ChatUiHelper shows it while the input
 * holds text and hides it otherwise.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

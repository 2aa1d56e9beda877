/*
 * An empty FrameLayout with the two standard constructors, so it can be inflated from XML; it adds
 * no children or behaviour of its own.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view of the login screen's view stack (bound by LoginActivity, kept hidden there); the saved
 * accounts are offered through the login form, which fills in the last one (UserLoginInfodao).
 */
public class SelectAccountView extends FrameLayout {
    public SelectAccountView(Context context) {
        super(context);
    }

    public SelectAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Looks up six views of a LoginActivity layout by id and stores each, cast to its expected type,
 * in the activity's fields; unbind later nulls those same fields. Build it once after the layout
 * is set, then call unbind exactly once, since a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoginView;
import com.quasanex.app.huov7.view.RegisterView;
import com.quasanex.app.huov7.view.SelectAccountView;
import com.flyco.tablayout.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null value is what marks the bindings as
     * already cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws at once, with the
        // quoted field name in the message, instead of leaving a null field.
        target.loginView = Utils.findRequiredViewAsType(source, R.id.loginView, "field 'loginView'", LoginView.class);
        target.registerView = Utils.findRequiredViewAsType(source, R.id.registerView, "field 'registerView'", RegisterView.class);
        target.selectAccountView = Utils.findRequiredViewAsType(source, R.id.selectAccountView, "field 'selectAccountView'", SelectAccountView.class);
        target.login_sliding = Utils.findRequiredViewAsType(source, R.id.login_sliding, "field 'login_sliding'", SlidingTabLayout.class);
        target.login_viewpager = Utils.findRequiredViewAsType(source, R.id.login_viewpager, "field 'login_viewpager'", ViewPager.class);
        target.ll_hide_parent = Utils.findRequiredViewAsType(source, R.id.ll_hide_parent, "field 'll_hide_parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginView = null;
        target.registerView = null;
        target.selectAccountView = null;
        target.login_sliding = null;
        target.login_viewpager = null;
        target.ll_hide_parent = null;
    }
}

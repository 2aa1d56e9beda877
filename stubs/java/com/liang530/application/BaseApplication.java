// Small replacement for com.liang530 (not served): the application base class.
package com.liang530.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.liang530.control.LoginControl;
import com.liang530.manager.AppManager;

/** The running application; a subclass names the screen that an expired sign-in leads to. */
public abstract class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /** The activity opened when the server answers that the user must sign in again. */
    public abstract Class<? extends Activity> getRedirectActivityClass();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LoginControl.init(this);
        // Keeps AppManager's stack of open activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { AppManager.getInstance().addActivity(activity); }
            @Override public void onActivityDestroyed(Activity activity) { AppManager.getInstance().removeActivity(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
    }
}

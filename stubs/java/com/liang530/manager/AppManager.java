// Small replacement for com.liang530 (not served): the stack of the app's open activities.
package com.liang530.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * BaseApplication adds each activity when it is created ({@link #addActivity}) and removes it when
 * it is destroyed ({@link #removeActivity}), so the top of the stack is the activity in front.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity added last and not yet removed, or null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}

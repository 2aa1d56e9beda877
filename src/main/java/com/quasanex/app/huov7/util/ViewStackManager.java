/*
 * Keeps the stack list in step with the children it adds to the activity's content view, so both
 * change together; the later a view was added, the higher it is drawn. One instance is kept
 * statically and replaced when a different activity asks for it. Replacing it drops the old stack
 * list but leaves any views already in that activity's content.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of full-screen views over an activity's content (the login screen's register view...).
 * addView pushes a view on top; showView goes back to a view of the stack, dropping those above
 * it (back to the screen itself when the view is not in the stack).
 */
public class ViewStackManager {
    private static ViewStackManager instance;
    private final Activity activity;
    private final ViewGroup container;
    private final List<View> stack = new ArrayList<>();

    private ViewStackManager(Activity activity) {
        this.activity = activity;
        this.container = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public static ViewStackManager getInstance(Activity activity) {
        // Comparing activities, not just testing for null, means one screen never pushes views
        // onto another screen's container.
        if (instance == null || instance.activity != activity) {
            instance = new ViewStackManager(activity);
        }
        return instance;
    }

    /** A new view of the class, made with its (Context) constructor; null when that fails. */
    public View createView(Class<? extends View> viewClass) {
        try {
            // Needs a public constructor that takes only a Context; if it is missing or throws,
            // the result is null, which addView ignores.
            return viewClass.getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            return null;
        }
    }

    public void addView(View view) {
        if (view == null) {
            return;
        }
        stack.add(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view of this class in the stack, null when there is none. */
    public View findView(Class<? extends View> viewClass) {
        // Searches from the bottom, so if two views share a class, the older one is found.
        for (View view : stack) {
            if (viewClass.isInstance(view)) {
                return view;
            }
        }
        return null;
    }

    public void showView(View view) {
        // indexOf gives -1 for a view not in the stack, so keep is 0 and every stacked view goes.
        // Example: with stack A, B, C, showView(A) gives keep 1, so C and then B are removed, top
        // first.
        int keep = stack.indexOf(view) + 1;
        while (stack.size() > keep) {
            container.removeView(stack.remove(stack.size() - 1));
        }
    }
}

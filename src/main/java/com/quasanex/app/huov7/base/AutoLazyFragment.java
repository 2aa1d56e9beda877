/*
 * Returns an empty FrameLayout from onCreateView and builds the real content into it only when the
 * fragment is both user-visible and not hidden. That can be known at view creation, or learned
 * later through setUserVisibleHint or onHiddenChanged. Two flags tie the hooks together: isInit
 * says the content exists and gates every lifecycle hook, and isStarted pairs the start and stop
 * calls. onDestroyView resets both, so a recreated view is built lazily again.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that builds its content only when it is first shown to the user. The hooks, in order:
 * onLazyPrepare() when the empty frame is made; onCreateViewLazy(Bundle) when the fragment is
 * first visible (subclasses call setContentView there; the views are bound to the fragment), then
 * onLazyLoad(). Once built: onFragmentStartLazy()/onFragmentStop() on start/stop,
 * onFragmentResume()/onFragmentPause() on resume/pause, onFragmentShow()/onFragmentHidden() and
 * onVisibleChanged() when the user-visible state changes (pager page or hide/show), and
 * onDestroyViewLazy() when the view goes.
 */
public class AutoLazyFragment extends Fragment {
    /**
     * The runtime class's simple name, so each subclass gets its own tag.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Shared with subclasses; every pending message and callback on it is dropped in
     * onDestroyView.
     */
    protected Handler handler = new Handler();
    /**
     * Saved in onCreateView for setContentView(int), which therefore works only after
     * onCreateView.
     */
    private LayoutInflater inflater;
    private FrameLayout rootView;
    private View contentView;
    private Bundle savedInstanceState;
    private Unbinder unbinder;
    /**
     * True from initLazy until onDestroyView; the lifecycle hooks fire only while it is set.
     */
    private boolean isInit;
    private boolean isStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        rootView = new FrameLayout(inflater.getContext());
        onLazyPrepare();
        // A fragment that is already visible and shown is built at once; otherwise
        // setUserVisibleHint or onHiddenChanged builds it later.
        if (getUserVisibleHint() && !isHidden()) {
            initLazy();
        }
        return rootView;
    }

    private void initLazy() {
        isInit = true;
        // onFragmentStartLazy() marks a later start, not the first one.
        isStarted = true;
        onCreateViewLazy(savedInstanceState);
        onLazyLoad();
        if (isResumed()) {
            // Built after onResume (first shown in a pager): resumed now, as when built before it.
            onFragmentResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView. It is ignored then, and onCreateView reads
        // getUserVisibleHint itself.
        if (rootView == null) {
            return;
        }
        // Before the build, only a becoming-visible hint matters, and it builds the content
        // without a show dispatch.
        if (!isInit) {
            if (isVisibleToUser) {
                initLazy();
            }
            return;
        }
        dispatchVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView == null) {
            return;
        }
        // Same rule as in setUserVisibleHint, applied to hide and show transactions.
        if (!isInit) {
            if (!hidden) {
                initLazy();
            }
            return;
        }
        dispatchVisible(!hidden);
    }

    private void dispatchVisible(boolean visible) {
        if (visible) {
            onFragmentShow();
        } else {
            onFragmentHidden();
        }
        // Runs after the show or the hide hook, whichever direction the change went.
        onVisibleChanged();
    }

    /** Sets the fragment's content from a layout and binds its views to the fragment. */
    public void setContentView(int layoutResID) {
        // Inflated with rootView as parent only for layout params, not attached;
        // setContentView(View) adds it.
        setContentView(inflater.inflate(layoutResID, rootView, false));
    }

    public void setContentView(View view) {
        // Replaces any earlier content, and the new views are bound again.
        rootView.removeAllViews();
        rootView.addView(view);
        contentView = view;
        unbinder = ButterKnife.bind(this, view);
    }

    public Context getApplicationContext() {
        // mContext is set in onAttach, so this needs an attached fragment.
        return mContext.getApplicationContext();
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        // Null until content is set, and again after the view is destroyed.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips the start that follows a build in onCreateView, because initLazy already set
        // isStarted. After a stop clears the flag, later starts do fire.
        if (isInit && !isStarted) {
            isStarted = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit && isStarted) {
            isStarted = false;
            onFragmentStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is not yet built gets no resume hook; initLazy sends the missed resume
        // itself when it runs after onResume.
        if (isInit) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs whether or not the content was built.
        handler.removeCallbacksAndMessages(null);
        if (isInit) {
            onDestroyViewLazy();
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        }
        // Reset so that a view created again goes back through the lazy path in onCreateView.
        isInit = false;
        isStarted = false;
        rootView = null;
        contentView = null;
    }

    protected void onLazyPrepare() {
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onLazyLoad() {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStop() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentHidden() {
    }

    protected void onVisibleChanged() {
    }

    protected void onDestroyViewLazy() {
    }
}

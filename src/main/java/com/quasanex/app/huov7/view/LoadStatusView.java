/*
 * Switches a frame between a loading view, a fail view and the content child declared in XML. The
 * loading and fail views are inflated once in every constructor and attached only while shown.
 * onFinishInflate picks up the content child and its layout params, and every view swapped in
 * reuses those params. Each show call removes every child except the target and the content, shows
 * or hides the content, then attaches the target if it is not already a child. A tap on the fail
 * view's refresh control switches to loading before calling the listener, but only when a listener
 * is set.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quasanex.app.huov7.R;

/**
 * Frame that shows one child at a time: a loading view, a fail view whose refresh control calls
 * the OnLoadRefreshListener, or the content child declared in XML (shown at first).
 */
public class LoadStatusView extends FrameLayout implements View.OnClickListener {
    /**
     * The last child declared in XML, or null when the layout declared none; showContentView then
     * just empties the frame, since every child is removed and nothing is added.
     */
    private View contentView;
    private View loadingView;
    private View failView;
    /**
     * Reused for the loading and fail views so they fill the same space as the content. Taken from
     * the content child, or match-parent both ways when there is none.
     */
    private ViewGroup.LayoutParams childLayoutParams;
    private OnLoadRefreshListener refreshListener;

    public LoadStatusView(Context context) {
        super(context);
        initViews();
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against this frame but not attached (false), so the view gets this frame's
        // layout params type while staying out of the hierarchy until shown.
        loadingView = inflater.inflate(R.layout.include_load_loading, this, false);
        failView = inflater.inflate(R.layout.include_load_fail, this, false);
        // Registered once here; the fail view object is reused, so the listener survives each
        // removal and re-adding.
        failView.findViewById(R.id.refresh).setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the last child becomes the content. Earlier declared children are removed by the
        // first show call, because they are neither the target nor the content.
        if (getChildCount() > 0) {
            contentView = getChildAt(getChildCount() - 1);
            childLayoutParams = contentView.getLayoutParams();
        } else {
            childLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showFailView() {
        show(failView);
    }

    public void showContentView() {
        show(contentView);
    }

    /** The content stays attached (hidden) while another view shows, so the screen can still look its views up. */
    private void show(View view) {
        // Walks backwards so removing a child does not shift the indices still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != view && getChildAt(i) != contentView) {
                removeViewAt(i);
            }
        }
        if (contentView != null) {
            contentView.setVisibility(view == contentView ? VISIBLE : GONE);
        }
        // The parent check keeps an already-shown view from being added a second time, which would
        // throw because it already has a parent.
        if (view != null && view.getParent() != this) {
            addView(view, childLayoutParams != null ? childLayoutParams
                    : new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View view) {
        if (refreshListener != null) {
            // Switches to loading before the callback, so the listener can itself call
            // showContentView or showFailView when its work ends; with no listener the tap does
            // nothing.
            showLoadingView();
            refreshListener.onRefresh();
        }
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener listener) {
        refreshListener = listener;
    }

    public interface OnLoadRefreshListener {
        void onRefresh();
    }
}

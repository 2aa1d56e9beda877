/*
 * Swaps a container between three states: loading, failure with a retry text, and the content
 * declared inside it in XML. Each switch removes all children and re-adds the one that matches the
 * status field. onFinishInflate captures the content child and its layout params and then shows
 * the content; every show method reuses those params. Tapping the retry text calls the refresh
 * listener and switches to loading.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

public class LoadStatusbkWhiteView extends FrameLayout implements View.OnClickListener {
	private View contentView;
	private OnLoadRefreshListener refreshListener;
	private int status=0;//0:加载中 -1:错误 1:数据加载完成
	private View loadingView;
	private View failView;
	private ViewGroup.LayoutParams childLayoutParams;
	private TextView messageView;

	public LoadStatusbkWhiteView(Context context) {
		super(context);
		initViews();
	}


    public LoadStatusbkWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadStatusbkWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

	private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both state screens are inflated without attaching; they only join the hierarchy through
        // the show methods.
        loadingView = inflater.inflate(R.layout.include_load_loading,this ,false);
        failView = inflater.inflate(R.layout.include_load_fail,this, false);
		messageView = (TextView) failView.findViewById(R.id.refresh);
		RelativeLayout loadingImg = (RelativeLayout) loadingView.findViewById(R.id.rl_load_loading);
		RelativeLayout failImg = (RelativeLayout) failView.findViewById(R.id.rl_load_loading);
		// Both state screens get a white background on their root layout, which is found by the
		// same id in each.
		loadingImg.setBackgroundResource(R.color.white);
		failImg.setBackgroundResource(R.color.white);
        messageView.setOnClickListener(this);
    }

	public void showFailView() {
		status=-1;
		removeAllViews();
		addView(failView, childLayoutParams);
	}

	/**
	 * 显示失败提示信息
	 * 
	 * @param message
	 */
	public void showFailWithMessage(String message) {
		status=-1;
		removeAllViews();
		// The same text view that shows this message is also the retry tap target handled in
		// onClick.
		messageView.setText(message);
		addView(failView, childLayoutParams);
	}

	public void showLoadingView() {
		status=0;
		removeAllViews();
		addView(loadingView, childLayoutParams);
	}

	/**
	 * Returns early when content is already showing, so repeated calls do nothing. If no content
	 * child was found, the container is left empty.
	 */
	public void showContentView() {
		if(status==1){
			return;
		}
		status=1;
		removeAllViews();
		if (contentView != null) {
			addView(contentView, childLayoutParams);
		}
	}

	public int getCurrentStatus(){
		return status;
	}

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Without a listener the tap does nothing. With one, the listener runs first and the
        // loading view then replaces the failure view.
        if (id == R.id.refresh) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
                showLoadingView();

            }
        }
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Each child that is not a state screen overwrites the previous one, so the last such XML
		// child becomes the content view.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != loadingView && getChildAt(i) != failView) {
				contentView = getChildAt(i);
				childLayoutParams = contentView.getLayoutParams();
			}
		}
		// Falls back to match-parent sizing when no content child was declared.
		if(childLayoutParams==null){
			childLayoutParams=new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// status starts at 0, so this first call always passes the early return and shows the
		// content.
		showContentView();
	}

	public void setOnLoadRefreshListener(OnLoadRefreshListener listener) {
		refreshListener = listener;
	}

	public interface OnLoadRefreshListener {
		void onRefresh();
	}
}

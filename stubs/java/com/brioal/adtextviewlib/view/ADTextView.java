// Small replacement for com.brioal ADTextView (not served): only what the app calls.
package com.brioal.adtextviewlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brioal.adtextviewlib.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text that shows its entries in turn, moving on every interval; a click hands the
 * shown entry's url to the listener.
 */
public class ADTextView extends TextView {

    public interface OnItemClickListener {
        void onClick(String url);
    }

    private final List<AdEntity> texts = new ArrayList<>();
    private int interval = 3000;
    private int current;
    private OnItemClickListener onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.size() > 1) {
                current = (current + 1) % texts.size();
                show();
                postDelayed(this, interval);
            }
        }
    };

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && current < texts.size()) {
                    onItemClickListener.onClick(texts.get(current).getUrl());
                }
            }
        });
    }

    /** Shows {@code list} from its first entry, rotating when it has more than one. */
    public void setTexts(List<AdEntity> list) {
        texts.clear();
        texts.addAll(list);
        current = 0;
        show();
        restart();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        restart();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void show() {
        if (texts.isEmpty()) {
            setText("");
            return;
        }
        AdEntity entity = texts.get(current);
        String back = entity.getBack();
        setText(back == null || back.isEmpty() ? entity.getFront() : entity.getFront() + " " + back);
    }

    private void restart() {
        removeCallbacks(next);
        if (texts.size() > 1) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }
}

/*
 * Draws a row of filled circles, one per indicator, with the one at currentIndex in the selected
 * colour. Callers set the count and the index; setCurrentIndicator triggers a redraw through a
 * Handler message, while setIndicatorCount only stores the value, which appears at the next draw.
 * Colours and dot size come from XML attributes.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;

public class IndicatorView
        extends LinearLayout {

    private int normalColor;
    private int selectedColor;
    private int dotSize;
    private int alignment;
    private int indicatorCount;
    private int currentIndex;

    public IndicatorView(Context context) {
        super(context);
        // Without setWillNotDraw(false), the LinearLayout would skip onDraw.
        setWillNotDraw(false);
        this.normalColor = Color.rgb(0, 0, 0);
        this.selectedColor = Color.rgb(0, 0, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.normalColor = Color.rgb(0, 0, 0);
        this.selectedColor = Color.rgb(0, 0, 0);
        this.dotSize = 0;
        this.alignment = 0;
        this.indicatorCount = 0;
        this.currentIndex = 0;
        if (attrs != null) {
            // Reads the styleable by index: 0 is the normal colour, 1 the selected colour, 2 the
            // dot size in dp; missing values fall back to black and 0.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            this.normalColor = attributes.getColor(0,
                    Color.rgb(0, 0, 0));
            this.selectedColor = attributes.getColor(1,
                    Color.rgb(0, 0, 0));
            this.dotSize = dpToPx(context, attributes.getInt(2, 0));
            this.alignment = 0;
            attributes.recycle();
        }
    }

    public int dpToPx(Context paramContext, int paramInt) {
        float scale = paramContext.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 2.75 gives
        // 16.5 + 0.5, which is 17.
        return (int) (paramInt * scale + 0.5F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        // Dots sit one diameter apart, so n dots span dotSize * (2n - 1). For example, dotSize 10
        // and 3 dots give 50; centred in width 200, the x values are 75, 95 and 115.
        int someSize = this.dotSize * (1 + 2 * (this.indicatorCount - 1));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (this.indicatorCount > 0) {
            for (int i = 0; i < this.indicatorCount; ++i) {
                int x = 0;
                if (i == this.currentIndex) {
                    paint.setColor(this.selectedColor);
                } else {
                    paint.setColor(this.normalColor);
                }
                // Case 1 starts at the left edge, case 2 ends flush at the right, and 0 or any
                // other value centres the row.
                switch (this.alignment) {
                    default:
                    case 0:
                        x = (width - someSize) / 2 + 2 * i * this.dotSize;
                        break;
                    case 1:
                        x = 2 * i * this.dotSize;
                        break;
                    case 2:
                        x = width - someSize + 2 * i * this.dotSize;
                }
                int y = ((height - this.dotSize) / 2);
                RectF oval = new RectF(x, y, x + this.dotSize, y + this.dotSize);
                canvas.drawOval(oval, paint);
            }
        }
    }

    public void setCurrentIndicator(int currentIndex) {
        this.currentIndex = currentIndex;
        // The Handler was created with the view, so invalidate runs on that thread's looper
        // whichever thread calls this method.
        handler.sendEmptyMessage(18);
    }

    public void setIndicatorCount(int count) {
        this.indicatorCount = count;
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 18:
                    invalidate();
                    break;
            }
        }
    };
}

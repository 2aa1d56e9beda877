/*
 * Draws text as a transparent cut-out in a colored background. The text is first rendered into an
 * offscreen mask bitmap and the background into a second bitmap; the mask is then erased out of
 * the background with DST_OUT inside a saved layer. onSizeChanged creates both bitmaps and their
 * canvases, so onDraw depends on it having run first. The color and corner radius come from the
 * HollowTextView styleable.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quasanex.app.huov7.R;

/**
 * 空心字体
 */

public class HollowTextView extends AppCompatTextView {
    private Paint erasePaint;
    private Paint fillPaint;
    private Canvas textCanvas;
    private Canvas maskCanvas;
    private int hollowColor;
    private Bitmap textBitmap;
    private Bitmap maskBitmap;
    private float cornerRadius;
    private RectF bounds;

    public HollowTextView(Context context) {
        this(context, null);
    }

    public HollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initPaints();
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
        initPaints();
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.HollowTextView, defStyle, 0);
        // Attributes are read by index 0 and 1, so the styleable's attribute order must match.
        // Both default to 0, which gives a transparent fill and square corners.
        hollowColor = attributes.getColor(0, 0);
        cornerRadius = attributes.getDimension(1, 0.0f);
        attributes.recycle();
    }

    /**
     * fillPaint copies hollowColor at this moment, so initPaints must run after readAttributes, as
     * both constructors do.
     */
    public void initPaints() {
        erasePaint = new Paint();
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(hollowColor);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clearing first removes the previous frame's text. super.onDraw then paints the text into
        // the mask instead of onto the screen.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        super.onDraw(maskCanvas);
        drawBackground(textCanvas);

        int sc;
        // saveLayer confines the erase to an offscreen layer, so DST_OUT removes only the
        // background bitmap's pixels and not what lies behind the view. The flags overload is used
        // below API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sc = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        } else {
            sc = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
        }
        canvas.drawBitmap(textBitmap, 0, 0, null);
        canvas.drawBitmap(maskBitmap, 0, 0, erasePaint);
        canvas.restoreToCount(sc);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Math.max(..., 1) keeps createBitmap from rejecting a zero size. ARGB_4444 halves memory
        // per pixel compared with ARGB_8888 but keeps the alpha channel the mask needs.
        textBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_4444);
        textCanvas = new Canvas(textBitmap);

        maskBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_4444);
        maskCanvas = new Canvas(maskBitmap);

        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    public void drawBackground(Canvas canvas) {
        if (cornerRadius > 0) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            canvas.drawColor(hollowColor);
        }
    }
}

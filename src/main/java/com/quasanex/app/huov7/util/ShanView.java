/*
 * Sweeps a translucent white band diagonally across the image once. onSizeChanged builds the
 * gradient shader, its matrix and the paint for the first non-zero size. The animator then moves
 * the shader's local matrix over 2 seconds, and onDraw fills the bounds with that paint only while
 * running is true and the matrix exists. With autoRun the sweep starts at the first global layout;
 * startShine starts a new sweep when none is running.
 */
package com.quasanex.app.huov7.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ShanView extends ImageView {

    private int viewWidth = 0;
    private int viewHeight = 0;
    private float translateX = 0;
    private float translateY = 0;

    private Shader shader;
    private Matrix matrix;

    /**
     * Set when a sweep starts; onDraw paints the band only while it is true.
     */
    private boolean running = false;
    /**
     * Read again inside the layout listener, so calling setAutoRun(false) before the first layout
     * stops the automatic sweep.
     */
    private boolean autoRun = true;

    private Paint paint;

    private Rect bounds;

    private ValueAnimator animator;

    public ShanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShanView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (running) {
            if (matrix != null) {
                canvas.drawRect(bounds, paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        // Bounds follow every measure, so the band covers the current measured size.
        bounds = new Rect(0, 0, measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero size builds the shader; later size changes keep the gradient
        // built for that first width and height.
        if (viewWidth == 0) {
            viewWidth = this.getMeasuredWidth();
            viewHeight = this.getMeasuredHeight();

            if (viewWidth > 0) {
                paint = new Paint();
                // The colours are ARGB: transparent, then white with partial alpha at 90% along
                // the diagonal, then transparent again, so one narrow bright band sits near the
                // end of the gradient.
                float[] pos = {0.0f, 0.9f, 1.0f};
                int[] colors = {0x00FFFFFF, 0x55FFFFFF, 0x00FFFFFF};
                shader = new LinearGradient(0, 0, viewWidth, viewHeight, colors, pos, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                // LIGHTEN keeps the lighter of band and image at each pixel, so the band can only
                // brighten the picture.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

                matrix = new Matrix();
                // Starts the band two widths to the left, outside the view.
                matrix.setTranslate(-2 * viewWidth, viewHeight);
                shader.setLocalMatrix(matrix);
                bounds = new Rect(0, 0, w, h);
            }
        }
    }

    public void setAutoRun(boolean autoRun)
    {
        this.autoRun = autoRun;
    }

    private void setupAnimator()
    {

        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(2000);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames before the view has a size (and so a shader) are skipped.
                if (matrix == null) {
                    return;
                }
                float value = (Float) animation.getAnimatedValue();
                // The band moves from minus two widths to plus two widths and down by one height.
                // With a width of 100, value 0 gives -200, 0.5 gives 0 and 1 gives 200.
                translateX = viewWidth * 4 * value - 2 * viewWidth;
                translateY = viewHeight * value;
                matrix.setTranslate(translateX, translateY);
                shader.setLocalMatrix(matrix);
                invalidate();
            }

        });
        // This runs from the constructor, where autoRun still holds its initial true, so the
        // listener is always added; the check inside it honours a later setAutoRun(false).
        if (autoRun) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout()
                {
                    // Removed on its first call, so the automatic sweep starts only once per view.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (!autoRun) {
                        return;
                    }
                    running = true;
                    animator.start();
                }
            });
        }
    }

    private void init()
    {
        setupAnimator();
    }

    public void startShine()
    {
        if (!running) {
            running = true;

            // Builds a fresh animator with the same update logic instead of restarting the one
            // made by setupAnimator.
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(2000);
            animator.setRepeatCount(0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Started before the view has a size (shown again after loading), the shine
                    // has no shader yet: those frames are skipped.
                    if (matrix == null) {
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    translateX = viewWidth * 4 * value - 2 * viewWidth;
                    translateY = viewHeight * value;
                    matrix.setTranslate(translateX, translateY);
                    shader.setLocalMatrix(matrix);
                    invalidate();
                }

            });
            animator.start();
        }

    }

}

/*
 * Draws a vertical letter index for a list, with 21 letters in equal slots, and maps the finger's
 * height to one of them. dispatchTouchEvent reports a letter to the listener and the hint TextView
 * only when the touched letter changes, and hides the hint on release. onLayout must run before
 * onDraw so that the text size, the letter height and the text offset are set.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

public class SideBar extends View {

    /**
     * 默认的字母分类索引
     */
    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N",
            "P", "R", "S", "T", "W", "X", "Y", "Z" };
    /**
     * 当前选中item的位置
     */
    private int selectedIndex = -1;

    /**
     * 每个字母索引的高度
     */
    private int letterHeight;

    /**
     * Bounds of "A", measured in onLayout; its height is the baseline offset for every row.
     */
    Rect textBounds = new Rect();

    /**
     * 画笔
     */
    private Paint paint = new Paint();

    /**
     * 文本显示框
     */
    private TextView letterHint;

    /**
     * 手指滑动接口
     */
    private OnTouchLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 手指Y坐标
        // 上一次选中item的下标
        final int oldSelectedIndex = selectedIndex;
        // 选中item的下标
        final int newSelectedIndex = (int) (y / ((getHeight() - getPaddingTop() - getPaddingBottom()) * 1f) * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 手指抬起，文本框隐藏
                selectedIndex = -1;
                invalidate();
                if (letterHint != null) {
                    letterHint.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Only a change of letter fires, so sliding within one slot does not repeat the
                // callback; the reset to -1 on ACTION_UP lets the next touch report the same
                // letter again.
                if (oldSelectedIndex != newSelectedIndex) {
                    if (newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
                        // 滑动监听
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[newSelectedIndex]);
                        }
                        // 显示输出的字母
                        if (letterHint != null) {
                            letterHint.setText(LETTERS[newSelectedIndex]);
                            letterHint.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = newSelectedIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Consuming every event, including the first down, keeps the following moves coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < LETTERS.length; i++) {
            if (i == selectedIndex) {
                // 设置选中item的颜色
                paint.setColor(getResources().getColor(R.color.bg_theme_txt));
            }else {
                paint.setColor(getResources().getColor(R.color.black));
            }
            // x坐标等于中间-字符串宽度的一半.
            float posX = getWidth() / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline is the slot top plus the height of "A". Example: letterHeight 20,
            // padding 0 and text height 25 put the third letter (i = 2) at 65.
            float posY = letterHeight * i + getPaddingTop() + textBounds.height();
            canvas.drawText(LETTERS[i], posX, posY, paint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);

        paint.setAntiAlias(true);
        paint.setTextSize(35);
        // Slots are counted as 21 here while touch mapping uses LETTERS.length, so the two agree
        // only while LETTERS has 21 entries. The integer division leaves a remainder: 430 px of
        // content gives 20 px slots, with 10 px unused at the bottom.
        paint.getTextBounds("A", 0, 1, textBounds);

        // 按21个字母平分可用高度
        letterHeight = (getHeight() - getPaddingTop()
                - getPaddingBottom()) / 21;
    }

    /**
     * 设置字母变化的监听
     */
    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener onTouchLetterChangedListener) {
        this.listener = onTouchLetterChangedListener;
    }

    /**
     * 设置显示当前字母的文本框
     */
    public void setTextView(TextView letterHint) {
        this.letterHint = letterHint;
    }

    /**
     * 接口
     */
    public interface OnTouchLetterChangedListener {
        /**
         * 手指滑动事件
         */
        void onLetterChanged(String letter);
    }




}

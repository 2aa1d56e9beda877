/*
 * Draws text with an outline by keeping an unattached TextView whose paint is a 2 px black stroke
 * and painting it beneath the normal text. onMeasure copies the text into the overlay and measures
 * it with the same specs, while onLayout and setLayoutParams pass on the same bounds and params,
 * so the outline lines up with the filled glyphs drawn over it.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {
  private TextView strokeOverlay = null;

  public StrokeTextView(Context context) {
    super(context);
    strokeOverlay = new TextView(context);
    setupStrokePaint();
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    strokeOverlay = new TextView(context, attrs);
    setupStrokePaint();
  }

  public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    strokeOverlay = new TextView(context, attrs, defStyle);
    setupStrokePaint();
  }

  public void setupStrokePaint() {
    TextPaint paint = strokeOverlay.getPaint();
    paint.setStrokeWidth(2);                      // 描边宽度
    paint.setStyle(Paint.Style.STROKE);          // 描边种类
    strokeOverlay.setTextColor(Color.parseColor("#000000"));
    // Gravity is copied only once, here, so later gravity changes on this view do not reach the
    // outline.
    strokeOverlay.setGravity(getGravity());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    strokeOverlay.draw(canvas);                  // 先画描边
    super.onDraw(canvas);                       // 再画父类（文字上层覆盖文字下层）
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    strokeOverlay.layout(left, top, right, bottom);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Text is synced only during measure; a change posts a redraw so the outline shows the new
    // text.
    if (strokeOverlay.getText() == null || !strokeOverlay.getText().equals(getText())) {
      strokeOverlay.setText(getText());
      postInvalidate();                        //父类文字改变，则描边文字也改变
    }
    strokeOverlay.measure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    super.setLayoutParams(params);
    strokeOverlay.setLayoutParams(params);
  }
}

/*
 * Draws itself entirely in onDraw from the checked state and the colour list; CompoundButton does
 * the checking and toggling.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track in the back colour (a colour or a selector over the checked
 * state) with a round thumb at the right when on, at the left when off. A tap toggles it, unless the
 * layout made it not clickable.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The first matching state wins: checked gives the blue, and any other state gives the light
     * grey.
     */
    private ColorStateList backColor = new ColorStateList(
            new int[][]{{android.R.attr.state_checked}, {}}, new int[]{0xFF2F80ED, Color.LTGRAY});

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:clickable from the raw attributes, with a missing value meaning true, so a
        // layout can make the switch display-only.
        setClickable(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
    }

    public void setBackColorRes(int colorRes) {
        // invalidate makes the new colours show without waiting for a state change.
        backColor = getResources().getColorStateList(colorRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so no button drawable or text appears, only the track and
        // the thumb.
        float height = getHeight();
        float width = getWidth();
        rect.set(0, 0, width, height);
        paint.setColor(backColor.getColorForState(getDrawableState(), Color.LTGRAY));
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        float radius = height / 2 - 2;
        // Example: 80 by 40 px gives a track with a corner radius of 20 and a thumb of radius 18,
        // centred at x 60 when checked and x 20 when not. The 2 px difference leaves a rim of
        // track around the thumb.
        canvas.drawCircle(isChecked() ? width - height / 2 : height / 2, height / 2, radius, paint);
    }
}

/*
 * Holds a count in an editable field between a down control and an up control. onClick reads the
 * field, steps the count by one according to the clicked id, and writes it back, never below 1.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

/**
 * A count with "-" and "+" beside it; the count stays 1 or more.
 */
public class NumUpDownView extends LinearLayout {
    TextView tvWidgetNumberDown;
    EditText etWidgetNumber;
    TextView tvWidgetNumberUp;

    public NumUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_num_up_down, this);
        ButterKnife.bind(this, this);
    }

    public void onClick(View view) {
        int number;
        // Empty or non-numeric text counts as 1. "-" on "abc" gives 0, which is raised back to 1,
        // while "+" gives 2.
        try {
            number = Integer.parseInt(etWidgetNumber.getText().toString());
        } catch (NumberFormatException e) {
            number = 1;
        }
        if (view.getId() == R.id.tv_widget_number_down) {
            number--;
        } else if (view.getId() == R.id.tv_widget_number_up) {
            number++;
        }
        // Clamped after stepping, so "-" on 1 leaves 1.
        etWidgetNumber.setText(String.valueOf(Math.max(1, number)));
    }
}

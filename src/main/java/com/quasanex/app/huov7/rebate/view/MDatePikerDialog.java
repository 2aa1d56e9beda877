/*
 * A DatePickerDialog subclass that adds no behaviour: its single constructor hands the context,
 * listener and starting date straight to the platform dialog.
 */
package com.quasanex.app.huov7.rebate.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The date picker of the rebate form: the picked year, month (0-based) and day go to the listener.
 */
public class MDatePikerDialog extends DatePickerDialog {

    public MDatePikerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}

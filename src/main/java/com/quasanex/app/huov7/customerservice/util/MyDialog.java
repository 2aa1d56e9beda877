/*
 * Dialog subclass whose only constructor passes a null context to Dialog.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.app.Dialog;

/**
 * 自定义dialog
 *
 */
public class MyDialog extends Dialog {
    protected MyDialog() {
        super(null);
    }
}

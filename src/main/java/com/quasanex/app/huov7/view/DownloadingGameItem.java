/*
 * Only passes its constructors to NewDownloadingGameView, so it looks and behaves the same.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A downloading game's row without the icon: the row of NewDownloadingGameView.
 */
public class DownloadingGameItem extends NewDownloadingGameView {

    public DownloadingGameItem(Context context) {
        super(context);
    }

    public DownloadingGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

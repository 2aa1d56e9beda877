// Small replacement for com.liang530's ConvenientBanner (not served): makes and fills one banner page.
package com.liang530.views.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void updateUI(Context context, int position, T data);
}

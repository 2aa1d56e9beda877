// Small replacement for com.liang530's ConvenientBanner (not served): a tap on a banner page.
package com.liang530.views.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}

// Small replacement for com.liang530's refresh.mvc (not served): the refresh layout over an ultra-ptr view (served).
package com.liang530.views.refresh.mvc;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class UltraRefreshLayout<T> extends BaseRefreshLayout<T> {

    private final PtrClassicFrameLayout ptrFrameLayout;

    public UltraRefreshLayout(PtrClassicFrameLayout ptrFrameLayout) {
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
                // The pull header closes as soon as getPageData(1) returns, before any page data
                // has arrived.
                frame.refreshComplete();
            }
        });
    }

    @Override
    protected View getContentView() {
        View content = ptrFrameLayout.getContentView();
        return content != null ? content : ptrFrameLayout;
    }
}

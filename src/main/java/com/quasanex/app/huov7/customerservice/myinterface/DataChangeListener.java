package com.quasanex.app.huov7.customerservice.myinterface;

import android.content.Intent;

/**
 * 数据改变的反馈接口
 */
public interface DataChangeListener {
    /**
     * @param intent 反馈的intent
     */
    void onDataChanged(Intent intent);
}

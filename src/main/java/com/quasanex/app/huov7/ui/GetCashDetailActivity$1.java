/*
 * Callback for AboutUsInfo responses whose success, data-failure and failure handlers all do
 * nothing, so every result is discarded.
 */
package com.quasanex.app.huov7.ui;

import com.quasanex.app.huov7.model.AboutUsInfo;
import com.liang530.rxvolley.HttpJsonCallBackDialog;

class GetCashDetailActivity$1 extends HttpJsonCallBackDialog<AboutUsInfo>
{
    @Override
    public void onDataFailure(int statusCode, String errorNo, String strMsg)
    {
    }

    @Override
    public void onDataSuccess(AboutUsInfo data)
    {
    }

    @Override
    public void onFailure(int statusCode, String errorNo, String strMsg)
    {
    }
}

/*
 * Shows the customer service screen. On lazy view creation it inflates the layout, attaches the QQ
 * group list adapter and the grid adapter, and then posts a help-info request to
 * system/get_help_info. A non-null successful reply fills in the phone number, the service time
 * and the QQ groups through showHelpInfo. Tapping the phone row dials whatever number tvTel is
 * showing at that moment.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.HelpInfoBean;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.system.BasePhone;
import com.liang530.views.listview.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends AutoLazyFragment {
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.lv_qq_group)
    NoScrollListView lvQqGroup;
    @BindView(R.id.gv_service_qq)
    GridView gridView;

    private QQAdapter qqAdapter;
    private ServiceQqGroupAdapter qqGroupAdapter;

    /**
     * 获取在线客服
     */
    private void requestHelpInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The request body is the JSON of a new BaseRequestBean. The callback is built with the
        // auth key from this same builder, so the builder is created before the callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<HelpInfoBean> httpCallback = new HttpCallbackDecode<HelpInfoBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(HelpInfoBean data) {
                if (null != data) {
                    showHelpInfo(data);
                }
            }

            @Override
            public void onFailure(String errorcode, String message) {
                String tag = ServiceFragment.this.TAG;
                String errorText = errorcode + " " + message;
            }
        };
        // The ts, loading-cancel and loading flags are all switched off on the callback before
        // posting.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("system/get_help_info"), httpParamsBuild.getHttpParams(), httpCallback);
    }


    /**
     * Both adapters are attached before the request is sent, so showHelpInfo can hand data to
     * qqGroupAdapter as soon as a reply comes back.
     */
    private void initAdapters() {
        qqGroupAdapter = new ServiceQqGroupAdapter();
        lvQqGroup.setAdapter(qqGroupAdapter);

        qqAdapter = new QQAdapter();
        gridView.setAdapter(qqAdapter);


        requestHelpInfo();

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_service);
        initAdapters();
    }

    @OnClick({R.id.ll_tel})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.ll_tel:
                // Reads the number from the view itself, so before any help info arrives this
                // dials whatever text the layout puts there.
                BasePhone.callPhone(mContext, tvTel.getText().toString());
                break;
            default:
                break;
        }
    }

    public void showHelpInfo(HelpInfoBean info) {
        // Must run after initAdapters, because qqGroupAdapter is assigned there.
        tvTel.setText(info.getTel());
        tvTime.setText(info.getService_time());
        qqGroupAdapter.setData(info.getQqgroup());
    }


    /**
     * Backs the QQ grid; its count and items come from the data list, and each item's id is its
     * position.
     */
    class QQAdapter extends BaseAdapter {
        private List<String> data = new ArrayList<String>();

        QQAdapter() {
            List<String> list = new ArrayList<String>();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }

    }

    static class ViewHolder {
    }
}

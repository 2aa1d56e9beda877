/*
 * Shows each compensation offer of a game as a list row and handles claiming it. Binding shows the
 * description and spending condition, opens the detail screen when the row is tapped, and wires up
 * the service button. That button asks for confirmation in a dialog, then posts a claim request
 * with the offer id and the stop id given at construction. On a successful response the row's bean
 * gets is_used 2 and the shared adapter is refreshed, which greys out the button and blocks
 * further claims.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqAdapter;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyCompensateRequestBean;
import com.quasanex.app.huov7.model.CompensateGameDetailBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.ui.CompensateDetailActivity;
import com.quasanex.app.huov7.ui.dialog.GetCompensateDialogUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class CompensateDetailListItemViewProvider extends ItemViewProvider<CompensateGameDetailBean.DataBean.ConsumListBean, CompensateDetailListItemViewProvider.ViewHolder> {
     /**
      * Sent with every claim and passed to the detail screen; it is the same value for every row
      * this provider binds.
      */
     String stopId;
     /**
      * Used only to redraw the list after a successful claim changes a bean.
      */
     private MultiTypeAdapter adapter;

    public CompensateDetailListItemViewProvider(MultiTypeAdapter adapter, String stopId){
        this.stopId = stopId;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_compensate_detail_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CompensateGameDetailBean.DataBean.ConsumListBean bean) {
        holder.tvDesc.setText(bean.getDesc());
        // A required spend of 0 shows "任意"; any other value shows the number itself, so 50 gives
        // "补偿游戏消费：50".
        holder.tvCondition.setText("补偿游戏消费："+(bean.getRecoup_consum() == 0?"任意":bean.getRecoup_consum()));
        //item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompensateDetailActivity.start(v.getContext(), bean.getId(), stopId);
            }
        });
        //设置服务按钮背景
        holder.tvService.setBackgroundResource(bean.getIs_used() == 2?R.drawable.shape_circle_rect_gray_30:R.drawable.shape_circle_rect_oringe_30);
        //联系客服
        holder.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Value 2 is what a successful claim sets, so tapping an offer that is already
                // claimed does nothing.
                if(bean.getIs_used() == 2){
                    return;
                }
                GetCompensateDialogUtil getCompensateDialogUtil = new GetCompensateDialogUtil();
                getCompensateDialogUtil.showGetCompensate(v.getContext(), new GetCompensateDialogUtil.Listener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The claim request runs only after the user confirms; cancel does
                        // nothing.
                        applyCompensate(v.getContext(), bean, stopId);

                    }
                });
            }
        });
    }

    /**
     * 补偿申请
     */
    public void applyCompensate(final Context context, final CompensateGameDetailBean.DataBean.ConsumListBean bean, String stopId){
        ApplyCompensateRequestBean requestStrBean = new ApplyCompensateRequestBean();
        requestStrBean.setId(bean.getId());
        requestStrBean.setStopid(stopId);
        // The request bean is serialized to JSON and handed to HttpParamsBuild, whose auth key
        // then goes to the callback, so both must come from this same build.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestStrBean));
        HttpCallbackDecode<ResultBean> dataCallback = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // Status 1 counts as success: the user is sent to a QQ group when qq_type is 2,
                // otherwise to a QQ chat.
                if(data != null && data.getStatus() == 1){//成功
                    if(bean.getQq_type() == 2){
                        ServiceQqGroupAdapter.joinQqGroup(context, bean.getAnd_key());
                    } else {
                        ServiceQqAdapter.openQqChat(context, bean.getQq());
                    }
                    // Changing the bean in place and calling notifyDataSetChanged rebinds the
                    // rows, which switches this one to the grey, inactive button.
                    bean.setIs_used(2);
                    adapter.notifyDataSetChanged();
                } else if(data != null && data.getStatus() != 1){//领取失败
                    AileApplication.showToast(context, data.getMsg());
                } else if(data != null){
                    AileApplication.showToast(context, data.getMsg());
                }
            }
        };
        dataCallback.setShowTs(true);
        dataCallback.setLoadingCancel(false);
        dataCallback.setShowLoading(true);
        // Posts to the v7 "user/compensate/add" endpoint; the result arrives through the callback
        // above.
        RxVolley.post(AppApi.getApiUrlV7("user/compensate/add"), httpParamsBuild.getHttpParams(), dataCallback);
    }
    static  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_service)
        TextView tvService;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows limited coupons as list rows and lets the user claim one from its row. onBindViewHolder
 * fills the icon, name, description, expiry and claim button from a ListBean, and wires two click
 * targets: the row opens the coupon detail, the button calls applyCoupon. applyCoupon posts the
 * coupon id to the server. On a non-null result it shows a dialog, marks the bean claimed and
 * refreshes the shared adapter, so the next bind draws the button in its claimed state.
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyLimitCouponRequestBean;
import com.quasanex.app.huov7.model.LimitCouponBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.ui.LimitCouponDetailActivity;
import com.quasanex.app.huov7.ui.MyWalletActivity;
import com.quasanex.app.huov7.ui.dialog.GetLimitCouponDialogUtil;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class LimitCouponListItemViewProvider extends ItemViewProvider<LimitCouponBean.DataBean.ListBean, LimitCouponListItemViewProvider.ViewHolder> {
    /**
     * Adapter holding this provider's items, kept so that a successful claim can redraw the list
     * after the bean changes.
     */
    private MultiTypeAdapter adapter;
    public LimitCouponListItemViewProvider(MultiTypeAdapter adapter) {
        new SimpleDateFormat("yyyy-MM-dd");
        this.adapter = adapter;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_limit_coupon_list_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final LimitCouponBean.DataBean.ListBean dataBean) {
        //设置折扣券图片
        GlideDisplay.loadImageWithPlaceholder(viewHolder.ivGiftImage, dataBean.getIcon(), R.mipmap.ic_launcher);
        viewHolder.tvName.setText(dataBean.getCouponname());
        viewHolder.tvCondition.setText("使用说明："+dataBean.getFunc());

        //设置折扣券使用期限：time_type为2时无期限
        viewHolder.tvGiftEndTime.setText(dataBean.getTime_type() == 2 ? "无使用期限" : "有效期至："+dataBean.getEnttime());
        //设置折扣券的领取状态：is_apply为2表示已领取
        viewHolder.tvApply.setBackgroundResource(dataBean.getIs_apply()==2?R.drawable.shape_circle_rect_gray_3:R.drawable.shape_circle_rect_blue);
        // Background and label both read is_apply, so the button's colour and text change
        // together.
        viewHolder.tvApply.setText(dataBean.getIs_apply()==2?"已领取":"领取");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LimitCouponDetailActivity.start(v.getContext(),dataBean.getCouponid(),0);
            }
        });
        viewHolder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose bean already reads 2 ignores the tap, so a claimed coupon sends no
                // further request from here.
                if (dataBean.getIs_apply()==2){
                    return;
                }
                applyCoupon(v.getContext(),dataBean);
            }
        });
    }

    /**
     * The request carries only the coupon id, serialised to JSON and wrapped by HttpParamsBuild;
     * its auth key is passed to the callback together with the context used for the dialog.
     */
    public void applyCoupon(final Context context,final LimitCouponBean.DataBean.ListBean dataBean){
        ApplyLimitCouponRequestBean requestBean = new ApplyLimitCouponRequestBean();
        requestBean.setCouponid(dataBean.getCouponid());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        final HttpCallbackDecode<ResultBean> decode = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                if (data!=null){
                    new GetLimitCouponDialogUtil()
                            .showDialog(context, new GetLimitCouponDialogUtil.Listener() {
                                @Override
                                public void onConfirm() {
                                    //打开钱包页并定位到第2项（优惠券）
                                    MyWalletActivity.startWithPosition(context,1);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    // Changing the bound bean and calling notifyDataSetChanged rebinds the visible
                    // rows, which turns this button gray with the claimed label and makes later
                    // taps return early.
                    dataBean.setIs_apply(2);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // These flags are set on the callback before it is handed to the post below; the loading
        // indicator cannot be cancelled while the request runs.
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(true);
        // POSTs to the URL built by AppApi.getApiUrlV7 for user/limit_coupon/add. A null result
        // leaves both the bean and the list unchanged.
        RxVolley.post(AppApi.getApiUrlV7("user/limit_coupon/add"),httpParamsBuild.getHttpParams(),decode);
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_gift_image)
        RoundedImageView ivGiftImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_gift_endTime)
        TextView tvGiftEndTime;
        @BindView(R.id.tv_apply)
        TextView tvApply;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

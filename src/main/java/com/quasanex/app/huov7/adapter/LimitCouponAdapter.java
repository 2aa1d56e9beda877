/*
 * Lists limit coupons in a RecyclerView and lets the user open a coupon or claim it.
 * onBindViewHolder fills each row from couponData and wires two clicks. A row click opens
 * LimitCouponDetailActivity with the coupon id and sourceType. An apply click on an unclaimed item
 * calls applyCoupon. applyCoupon posts the coupon id to the user/limit_coupon/add endpoint. On a
 * non-null result it shows a dialog that can open the wallet, marks the item as claimed by setting
 * is_apply to 2, and redraws the list.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Shows the coupons in couponData. getItemCount shows no rows while couponData is null;
 * otherwise couponData.getList() must be non-null whenever the list is laid out.
 */
public class LimitCouponAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read from this object's list by position, both when counting and when binding.
     */
    private LimitCouponBean.DataBean couponData;
    /**
     * Passed unchanged to the detail page when a row is clicked.
     */
    private int sourceType;

    @Override
    public int getItemCount() {
        return couponData == null ? 0 : couponData.getList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final LimitCouponBean.DataBean.ListBean item = couponData.getList().get(i);
        GlideDisplay.loadImageWithPlaceholder(holder.ivGiftImage, item.getIcon(), R.mipmap.ic_launcher);
        holder.tvName.setText(item.getCouponname());
        holder.tvCondition.setText("使用说明：" + item.getFunc());
        // A time_type of 2 shows the fixed no-expiry text. Any other value shows enttime after the
        // valid-until label.
        holder.tvGiftEndTime.setText(item.getTime_type() == 2 ? "无使用期限" : ("有效期至：" + item.getEnttime()));
        // An is_apply of 2 marks a claimed coupon and gets the gray shape and the claimed label.
        // Every other value gets the blue shape and the claim label.
        holder.tvApply.setBackgroundResource(item.getIs_apply() == 2 ? R.drawable.shape_circle_rect_gray_3 : R.drawable.shape_circle_rect_blue);
        holder.tvApply.setText(item.getIs_apply() == 2 ? "已领取" : "领取");
        // Both listeners are set again on every bind, replacing those left by the row's previous
        // item. The final item is captured so each click acts on this row's coupon.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LimitCouponDetailActivity.start(v.getContext(), item.getCouponid(),sourceType);
            }
        });

        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_apply is read at click time rather than bind time. After a successful claim
                // has set it to 2, further taps send no new request.
                if (item.getIs_apply() != 2)
                    applyCoupon(v.getContext(), item);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_limit_coupon_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void applyCoupon(final Context context, final LimitCouponBean.DataBean.ListBean coupon) {
        ApplyLimitCouponRequestBean requestBean = new ApplyLimitCouponRequestBean();
        requestBean.setCouponid(coupon.getCouponid());
        // The request bean is serialized to JSON for HttpParamsBuild. The callback receives that
        // same builder's auth key, so both must come from one builder.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // A null result leaves the coupon unclaimed and the list untouched, so the button
                // stays active.
                if (data != null) {
                    new GetLimitCouponDialogUtil().showDialog(context, new GetLimitCouponDialogUtil.Listener() {
                        @Override
                        public void onConfirm() {
                            // The wallet's second tab (index 1) is its coupons.
                            MyWalletActivity.startWithPosition(context, 1);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    // Updating the bean in place and then calling notifyDataSetChanged rebinds the
                    // row, which turns its button gray.
                    coupon.setIs_apply(2);
                    notifyDataSetChanged();
                }
            }
        };
        callback.setShowTs(true);
        // While the post is in flight, the loading indicator is shown and the user cannot cancel
        // it.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/limit_coupon/add"), httpParamsBuild.getHttpParams(), callback);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

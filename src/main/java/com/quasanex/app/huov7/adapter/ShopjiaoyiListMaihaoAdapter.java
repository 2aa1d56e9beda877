/*
 * Binds each shop listing entry to one row of the item_shop_jiaoyi_list layout: convert fills in
 * the server, recharge total, description, game name, listing date, price, status label and icon,
 * and wires up the star icon. A star click picks an id according to mode and calls toggleFavorite,
 * which posts a collect operation to the deal/account/operation_collect endpoint through RxVolley.
 * On success the optional LikeClickListner receives the row position so the host can update that
 * entry. On failure a toast is shown and a ShopListRefreshEvent is posted on the default EventBus
 * so the list can reload.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.util.StringUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopjiaoyiListMaihaoAdapter extends BaseQuickAdapter<ShopListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Set through setLikeClickListener and may stay null, in which case a successful toggle
     * reaches nobody.
     */
    LikeClickListner likeClickListener;
    /**
     * Fixed at construction; only the value 3 changes behaviour, and only for the id sent when
     * toggling a favourite.
     */
    int mode = 0;

    public ShopjiaoyiListMaihaoAdapter(@Nullable List<ShopListBean.DataBean.ListBean> data, int mode) {
        super(R.layout.item_shop_jiaoyi_list, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopListBean.DataBean.ListBean item) {
        // Taps on the row container go to the host's item-child click listener in
        // BaseQuickAdapter, not to this class.
        helper.addOnClickListener(R.id.ll_parent_shop);

        TextView tvServer = helper.getView(R.id.tv_server);
        TextView tvLiushui = helper.getView(R.id.tv_liushui);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_money_bottom = helper.getView(R.id.tv_money_bottom);
        ImageView ivJiaoyiShoucang = helper.getView(R.id.iv_jiaoyi_shoucang);

        // Rows with is_collect 1 get the hollow star; every other value gets the solid star.
        if (item.getIs_collect() == 1) {
            ivJiaoyiShoucang.setImageResource(R.mipmap.wujiaoxing_kongxin_yellow);
        } else {
            ivJiaoyiShoucang.setImageResource(R.mipmap.wujiaoxing_shixin_yellow);

        }
        TextView tv_status = helper.getView(R.id.tv_status);

        RoundedImageView ivIcon = helper.getView(R.id.iv_icon);

        tvServer.setText("区服：" + item.getServername());

        tvLiushui.setText("充值流水：" + StringUtils.formatThousands(item.getPay_amount()) + "元");

        tv_desc.setText(item.getDescription());

        tv_title.setText(item.getGamename());

        // create_time is in seconds and is converted to milliseconds. The 1000L forces long
        // arithmetic: 3,000,000 times an int 1000 would be 3,000,000,000, which exceeds the int
        // maximum of 2,147,483,647. The date is formatted in the device's default time zone.
        tv_time.setText(new SimpleDateFormat("yyyy年MM月dd日")
                .format(new Date(item.getCreate_time() * 1000L)));

        tv_money_bottom.setText("¥ " + StringUtils.formatThousands(item.getTotal_price()));

        ivJiaoyiShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id ;
                // in mode 3 the entry is identified by its account deal id
                if(mode ==3){
                    id = ""+item.getAccount_deal_id();
                }else{
                    id = ""+item.getId();
                }

                // is_collect 1 means not collected (2 collected), so a click adds it; any other
                // value removes it.
                if(item.getIs_collect()!=1){
                    // The position is read when the click happens, not when the row is bound, so
                    // it matches the row's current place in the list.
                    toggleFavorite(true,id,v.getContext(),helper.getLayoutPosition());
                }else{
                    toggleFavorite(false,id,v.getContext(),helper.getLayoutPosition());
                }
            }
        });

        // The label is hidden for every row, so the text and colours set below are not visible
        // unless something else shows the view.
        tv_status.setVisibility(View.GONE);

        // Statuses 5, 10, 11 and 12 also turn the label red. A status with no branch here keeps
        // whatever text the view already had.
        if (item.getStatus() == 1) {
            tv_status.setText("待审核");
        } else if (item.getStatus() == 2) {
            tv_status.setText("出售中");
        } else if (item.getStatus() == 3) {
            tv_status.setText("已下架");
        } else if (item.getStatus() == 4) {
            tv_status.setText("已出售");
        } else if (item.getStatus() == 5) {
            tv_status.setText("审核失败");
            tv_status.setTextColor(0xffff0000);
        } else if (item.getStatus() == 6) {
            tv_status.setText("审核中");
        } else if (item.getStatus() == 7) {
            tv_status.setText("待支付");
        } else if (item.getStatus() == 10) {
            tv_status.setText("卖家取消出售");
            tv_status.setTextColor(0xffff0000);
        } else if (item.getStatus() == 11) {
            tv_status.setText("卖家删除了卖号信息");
            tv_status.setTextColor(0xffff0000);
        } else if (item.getStatus() == 12) {
            tv_status.setText("卖家编辑卖号信息");
            tv_status.setTextColor(0xffff0000);
        }

        // The icon_load placeholder is shown while the icon URL loads.
        GlideDisplay.loadImageWithPlaceholder(ivIcon,item.getIcon(), R.mipmap.icon_load);
    }

    /**
     * operation true removes the favourite, false adds it; position is only passed back to the
     * listener on success.
     */
    public void toggleFavorite(final boolean operation, final String id, final Context context, final int position) {
        AccountOperationFavorRequestBean bean = new AccountOperationFavorRequestBean();
        bean.setId(id);
        // Remove maps to "2" and add to "1".
        bean.setOperation(operation? "2":"1");
        // The request bean is sent as JSON. Its authkey is handed to the callback so that the
        // callback can decode the response.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            // This single-argument overload does nothing; success handling lives in the
            // three-argument overload below.
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String msg, String ret) {
                if(likeClickListener!=null){
                    likeClickListener.onLikeClick(position);
                }
            }

            @Override
            public void onFailure(String msg, String code) {
                // The toast shows the error code, or 连接失败 ("connection failed") when the code is
                // null; msg is not shown.
                AileApplication.showToast(context, code == null ? "连接失败" : code);
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }
        };
        // A toast is shown and the loading dialog cannot be dismissed until the request finishes.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), callback);

    }

    public void setLikeClickListener(LikeClickListner likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    /**
     * Implemented by the host to react after a favourite toggle has succeeded, for example by
     * updating the item at that position.
     */
    public interface LikeClickListner{
        void onLikeClick(int position);
    }
}

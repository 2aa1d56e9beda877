/*
 * Lists favourited account-trade listings. Each row shows the server, the pay amount with
 * thousands formatting, the description, the game name, the price, a status label and an icon.
 * Each row gets the filled green star image. Tapping the star sends operation "2" for that listing
 * to deal/account/operation_collect. When the reply is decoded, a ShopListRefreshEvent is posted
 * on EventBus and the FlaverClickListner is told the row position. That listener is called without
 * a null check, so setFlaverClickListener must be called before any star tap's reply arrives.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyLikeListMaihaoAdapter extends BaseQuickAdapter<ShopListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Set through setFlaverClickListener and called from the request callback after a decoded
     * reply.
     */
    private FlaverClickListner flaverClickListener;

    /**
     * The type argument is accepted but not stored.
     */
    public MyLikeListMaihaoAdapter(@Nullable List<ShopListBean.DataBean.ListBean> mData, int type) {
        super(R.layout.item_shop_jiaoyi_list,mData);
    }

    @Override
    protected void convert(final BaseViewHolder baseHolder, final ShopListBean.DataBean.ListBean listBean) {
        // Taps on the row container go to the host through the base adapter's child-click
        // mechanism.
        baseHolder.addOnClickListener(R.id.ll_parent_shop);
        TextView serverTv = baseHolder.getView(R.id.tv_server);
        View view_line = baseHolder.getView(R.id.view_line);
        view_line.setVisibility(View.VISIBLE);
        TextView liushuiTv = baseHolder.getView(R.id.tv_liushui);
        TextView desTv = baseHolder.getView(R.id.tv_desc);
        TextView titleTv = baseHolder.getView(R.id.tv_title);
        TextView moneyTv = baseHolder.getView(R.id.tv_money_bottom);
        ImageView jiaoyiShoucang = baseHolder.getView(R.id.iv_jiaoyi_shoucang);
        LinearLayout parentShop = (LinearLayout) baseHolder.getView(R.id.ll_parent_shop);
        // The background and the star image are set on every bind, so recycled rows always show
        // white with a filled star.
        parentShop.setBackgroundColor(Color.WHITE);
        jiaoyiShoucang.setImageResource(R.mipmap.wujiaoxing_shixin_green);
        final TextView itemViewStatus = (TextView) baseHolder.getView(R.id.tv_status);
        RoundedImageView roundedImageView =  baseHolder.getView(R.id.iv_icon);
        serverTv.setText("区服："+listBean.getServername());
        // The amount goes through StringUtils.formatThousands and is shown with the 元 suffix.
        liushuiTv.setText("充值流水："+ StringUtils.formatThousands(listBean.getPay_amount())+ "元");
        desTv.setText(listBean.getDescription());
        titleTv.setText(listBean.getGamename());
        moneyTv.setText("¥ "+listBean.getTotal_price());

        jiaoyiShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String id = listBean.getId()+"";
                // getLayoutPosition is read when the star is tapped, not when the row is bound, so
                // it gives the row's position at tap time.
                sendFavorOperation(id,view.getContext(),baseHolder.getLayoutPosition());
            }
        });

        // The green text color is set before the switch, so it applies to every status.
        itemViewStatus.setTextColor(mContext.getResources().getColor(R.color.bg_theme_green));
        switch (listBean.getStatus()){
            case 1://1待审核 2出售中 3已下架 4已出售 5审核失败
                itemViewStatus.setText("待审核");
                break;
            case 2:
                itemViewStatus.setText("出售中");

                break;
            case 3:
                itemViewStatus.setText("已下架");
                break;
            case 4:
                itemViewStatus.setText("已出售");
                break;
            case 5:
                itemViewStatus.setText("审核失败");
                break;
        }
        // Loads the icon through GlideDisplay with icon_load as the placeholder.
        GlideDisplay.loadImageWithPlaceholder(roundedImageView,listBean.getIcon(),R.mipmap.icon_load);
    }

    /**
     * The game_id parameter carries the listing id from the tapped row. Operation "2" is sent with
     * it as JSON, wrapped by HttpParamsBuild. Its authkey is handed to the decode callback.
     */
    public void sendFavorOperation(String game_id,final Context mContext,final int postion){
        AccountOperationFavorRequestBean accountOperationFavorRequestBean = new AccountOperationFavorRequestBean();
        accountOperationFavorRequestBean.setId(game_id);
        accountOperationFavorRequestBean.setOperation("2");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(accountOperationFavorRequestBean));
        HttpCallbackDecode<ResultBean> resultBeanHttpCallbackDecode = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data,String sign,String message) {
                // A sign of "200" counts as success. Otherwise a toast shows the server message.
                // Both branches post ShopListRefreshEvent so the list reloads either way.
                if("200".equals(sign)){
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                }else{
                    AileApplication.showToast(mContext,"操作失败 "+message);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                }
                // Called after both sign outcomes, but not from onFailure.
                flaverClickListener.onFlaverClick(postion);
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }

            // On request failure, a toast shows the message and the list is still asked to
            // refresh, but the click listener is not called.
            @Override
            public void onFailure(String errorNo, String strMsg) {
                AileApplication.showToast(mContext,"操作失败 "+strMsg);
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }


        };
        resultBeanHttpCallbackDecode.setShowTs(true);
        resultBeanHttpCallbackDecode.setLoadingCancel(false);
        resultBeanHttpCallbackDecode.setShowLoading(true);
        // The request is posted to the v7 API path, and the reply goes to the callback built
        // above.
        RxVolley.post(AppApi.getApiUrlV7("deal/account/operation_collect"),httpParamsBuild.getHttpParams(),resultBeanHttpCallbackDecode);
    }

    public void setFlaverClickListener(MyLikeListMaihaoAdapter.FlaverClickListner flaverClickListener) {
        this.flaverClickListener = flaverClickListener;
    }

    //回调接口
    public interface FlaverClickListner{
        /**
         * position is the layout position read when the star was tapped.
         */
        void onFlaverClick(int position);
    }
}

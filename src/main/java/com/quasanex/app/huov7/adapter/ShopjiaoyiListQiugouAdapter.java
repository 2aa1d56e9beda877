/*
 * Shows a list of QiugouListBean.QiuGoubean entries in a RecyclerView and sends the row actions to
 * the server. onBindViewHolder fills each row from the item at its position and wires the click
 * handlers. The star button calls setCollect, and cancel asks for confirmation before calling
 * cancelWant. Edit and feedback open other screens, and sell opens a dialog. cancelWant refreshes
 * the adapter's BaseRefreshLayout directly, while setCollect posts a ShopListRefreshEvent on
 * EventBus so that a listener reloads the list.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.QiugouListBean;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.ui.CountQiugouFabuActivity;
import com.quasanex.app.huov7.ui.QiugouFeedBackActivity;
import com.quasanex.app.huov7.ui.dialog.ConfirmDialogUtil;
import com.quasanex.app.huov7.ui.dialog.WoyaomaiDialogUtil;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopjiaoyiListQiugouAdapter extends RecyclerView.Adapter implements IDataAdapter<List<QiugouListBean.QiuGoubean>> {
    /**
     * Starts as an empty list so getItemCount works when the constructor gets null. Otherwise the
     * caller's list object is used directly, so getData returns that same list.
     */
    List<QiugouListBean.QiuGoubean> items = new ArrayList<>();
    /**
     * Package-private, which lets the separate callback class reach it through its adapter field
     * and call refresh().
     */
    BaseRefreshLayout refreshLayout;
    private Activity activity;

    public ShopjiaoyiListQiugouAdapter(BaseRefreshLayout refreshLayout, List<QiugouListBean.QiuGoubean> list, int mode, Boolean isSelect, Activity activity) {
        if (list != null) {
            this.items = list;
        }
        this.refreshLayout = refreshLayout;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One field shared by every row. It is overwritten on each bind and at the start of most click
     * handlers, so it holds whichever item was last bound or clicked.
     */
    QiugouListBean.QiuGoubean selectedItem;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        selectedItem = items.get(position);
        final ViewHolder holders = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holders.tvServer.setText("区服：" + selectedItem.getServer());
        holders.tv_liushui.setText("购买价格范围：" + selectedItem.getPrice());
        holders.tvDesc.setText(selectedItem.getDescription());
        holders.tvTitle.setText(selectedItem.getGamename());
        holders.tvInfo.setText(selectedItem.getCreate_time());

        // An Is_collect value of "1" selects the hollow star, and any other value selects the
        // solid one. The tap handler below toggles based on the same flag.
        holders.iv_jiaoyi_shoucang.setImageResource(selectedItem.getIs_collect().equals("1")?R.mipmap.wujiaoxing_kongxin_yellow:R.mipmap.wujiaoxing_shixin_yellow);
        holders.iv_jiaoyi_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the position captured when the row was bound, not at the
                // holder's current adapter position.
                selectedItem = items.get(position);
                String want_deal_id = items.get(position).getId()+"";
                // If Is_collect is "1", the handler passes isCollect false, which setCollect
                // encodes as operation "1". Any other value passes true, which becomes operation
                // "2".
                if(items.get(position).getIs_collect().equals("1")){
                    setCollect(false,want_deal_id,v.getContext());
                }else {
                    setCollect(true,want_deal_id,v.getContext());
                }
            }
        });
        // Is_self "1" hides the feedback button, and every other value shows it.
        if (items.get(position).getIs_self().equals("1")) {
            holders.tv_fankui.setVisibility(View.GONE);
        } else {
            holders.tv_fankui.setVisibility(View.VISIBLE);

        }


        holders.tv_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = items.get(position);
                // Opens the feedback screen with the item id as a string and the constant 2.
                QiugouFeedBackActivity.start(v.getContext(), items.get(position).getId()+"", 2);
            }
        });

        GlideDisplay.loadImageWithPlaceholder(holders.ivIcon, selectedItem.getIcon(), R.mipmap.icon_load);

        // Is_self "1" hides ll_bainji and, in the check further down, shows tv_sell_my. Any other
        // value does the reverse, so each row shows only one of these two controls.
        if (selectedItem.getIs_self().equals("1")) {
            holders.ll_bainji.setVisibility(View.GONE);
        } else {
            holders.ll_bainji.setVisibility(View.VISIBLE);
        }
        holders.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = items.get(position);
                // Only Is_self "2" opens the confirm dialog, and for other values the tap does
                // nothing. Confirming calls cancelWant with the item's id.
                if (items.get(position).getIs_self().equals("2")) {
                    new ConfirmDialogUtil().showConfirm(v.getContext(), "确认取消该条求购信息", "", "再想想", "取消发布", new ConfirmDialogUtil.UpdateTextDialogListener() {
                                @Override
                                public void onConfirm() {
                                    cancelWant(v.getContext(),items.get(position).getId() );
                                }

                                @Override
                                public void cancel() {

                                }
                            }, 2
                    );
                }
            }
        });
        holders.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with the whole item and the constant 2, using the
                // adapter's activity rather than the view's context.
                CountQiugouFabuActivity.start(activity, items.get(position), 2);

            }
        });
        if (selectedItem.getIs_self().equals("1")) {
            holders.tv_sell_my.setVisibility(View.VISIBLE);

        } else {
            holders.tv_sell_my.setVisibility(View.GONE);
        }
        holders.tv_sell_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = items.get(position);
                // The dialog's submit and cancel callbacks are empty, so nothing in this adapter
                // reacts to the dialog's result.
                new WoyaomaiDialogUtil().showWoyaomaiDialog(activity, selectedItem, new WoyaomaiDialogUtil.Listener() {
                            @Override
                            public void onSubmit() {

                            }

                            @Override
                            public void cancel() {

                            }
                        }, 2
                );
            }
        });
    }

    //取消求购
    private void cancelWant(final Context context, int id) {
        // Puts the id into the request as a string and serializes it to JSON for HttpParamsBuild.
        // The callback takes its auth key from that same HttpParamsBuild, so the params must be
        // built before the callback. The request is posted to deal/account/cancel_want.
        RequestBeanBaseRequestBean.QuxiaoQiugouRequestBean requestBean = new RequestBeanBaseRequestBean.QuxiaoQiugouRequestBean();
        requestBean.setWant_deal_id(id+"");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));


        // Only status "200" refreshes the list. Other statuses and failures just show the server
        // message, or a default when it is null.
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String status, String message) {
                if ("200".equals(status)) {
                    AileApplication.showToast(context, message == null ? "操作成功" : message);
                    refreshLayout.refresh();
                } else {
                    AileApplication.showToast(context, message == null ? "操作失败" : message);
                }

            }


            @Override
            public void onFailure(String errorEvent, String message) {
                AileApplication.showToast(context, message == null ? "操作失败" : message);
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }
        };
        // Turns on a loading indicator that the user cannot dismiss while the request runs.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/cancel_want"), httpParamsBuild.getHttpParams(), callback);


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_jiaoyi_qiugou_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Lets the owner drop the adapter's reference to the refresh layout.
     */
    public void clearRefreshLayout() {
        this.refreshLayout = null;
    }

    @Override
    public List<QiugouListBean.QiuGoubean> getData() {
        return items;
    }

    /**
     * Left empty, so data reaches items only through the list passed to the constructor.
     */
    @Override
    public void notifyDataChanged(List<QiugouListBean.QiuGoubean> list, boolean b) {

    }

    /**
     * Returns false whatever the size of items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated ViewHolder_ViewBinding class
     * and are cleared again by that class's unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.ll_bainji)
        LinearLayout ll_bainji;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_liushui)
        TextView tv_liushui;
        @BindView(R.id.tv_sell_my)
        TextView tv_sell_my;

        @BindView(R.id.iv_jiaoyi_shoucang)
        ImageView iv_jiaoyi_shoucang;

        @BindView(R.id.tv_fankui)
        TextView tv_fankui;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isCollect true sends operation "2" and false sends "1", together with the entry id, to
     * deal/account/collect_want. The auth key comes from the same HttpParamsBuild as the request
     * body.
     */
    public void setCollect(boolean isCollect, String want_deal_id,Context context) {
        RequestBeanBaseRequestBean.QuxiaoCollcetQiugouRequestBean bean = new RequestBeanBaseRequestBean.QuxiaoCollcetQiugouRequestBean();
        bean.setWant_deal_id(want_deal_id);
        bean.setOperation(isCollect?"2":"1");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));


        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String status, String message) {
                // Every outcome, failure included, posts ShopListRefreshEvent. The star state is
                // therefore reloaded from the list data rather than toggled in place.
                if ("200".equals(status)) {
                    AileApplication.showToast(context, message == null ? "操作成功" : message);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                } else {
                    AileApplication.showToast(context, message == null ? "操作失败" : message);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                }

            }


            @Override
            public void onFailure(String errorEvent, String message) {
                AileApplication.showToast(context, message == null ? "操作失败" : message);
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }

            @Override
            public void onDataSuccess(ResultBean data) {

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/collect_want"), httpParamsBuild.getHttpParams(), callback);


    }
}

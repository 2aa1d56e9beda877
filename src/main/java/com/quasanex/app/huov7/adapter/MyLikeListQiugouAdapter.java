/*
 * Shows buy-request listings in a RecyclerView, one row per bean in items, and turns the row's
 * buttons into server calls or screen launches. onBindViewHolder fills the row text and hides the
 * cancel, feedback and tv_sell_my controls on listings whose is_self flag is "1". It also wires a
 * click handler for each control. Tapping the star posts a collect_want request, and every branch
 * of its reply posts a ShopListRefreshEvent on EventBus. Cancelling goes through a confirm dialog
 * to cancel_want, which calls refresh on the refresh layout passed in when the reply reports
 * success.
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

public class MyLikeListQiugouAdapter extends RecyclerView.Adapter implements IDataAdapter<List<QiugouListBean.QiuGoubean>> {
    /**
     * Backing list. The constructor replaces it with the caller's list when that is non-null, so
     * adapter and caller then share one list object.
     */
    List<QiugouListBean.QiuGoubean> items = new ArrayList<>();
    /**
     * Refreshed after a successful cancel. releaseRefreshLayout drops this reference.
     */
    private BaseRefreshLayout refreshLayout;
    private Activity activity;

    public MyLikeListQiugouAdapter(BaseRefreshLayout refreshLayout, List<QiugouListBean.QiuGoubean> updataList, int type, Boolean family, Activity activity) {
        // A null updataList keeps the empty list, so getItemCount returns 0 rather than failing.
        if (updataList != null) {
            items = updataList;
        }
        this.refreshLayout = refreshLayout;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is captured as final by the click handlers below, so they read items at the
        // index the row had when it was bound. The other handlers use the item captured here.
        final QiugouListBean.QiuGoubean item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.tvServer.setText("区服：" + item.getServer() + "区");
        viewHolder.tv_liushui.setText("购买价格范围：" + item.getPrice());
        viewHolder.tvDesc.setText(item.getDescription());
        viewHolder.tv_info.setText(item.getCreate_time());
        viewHolder.tvTitle.setText(item.getGamename());
        viewHolder.iv_jiaoyi_shoucang.setImageResource(item.getIs_collect().equals("1") ? R.mipmap.wujiaoxing_kongxin_green : R.mipmap.wujiaoxing_shixin_green);
        viewHolder.iv_jiaoyi_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String want_deal_id;
                // The numeric id becomes a string by concatenation with an empty string, e.g. 42
                // becomes "42".
                want_deal_id = items.get(position).getId() + "";
                collectWant(want_deal_id, v.getContext());
            }
        });

        viewHolder.ll_view.setVisibility(View.VISIBLE);

        // Both branches set visibility because a recycled row keeps the visibility left by the
        // item it showed before.
        if (items.get(position).getIs_self().equals("1")) {//是自己收藏并且自己发布的求购我不需要反馈按钮
            viewHolder.tv_fankui.setVisibility(View.GONE);
        } else {
            viewHolder.tv_fankui.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_fankui.setBackgroundResource(R.drawable.bg_circle_btn_green);
        viewHolder.tv_fankui.setTextColor(viewHolder.tv_fankui.getResources().getColor(R.color.bg_theme_green));
        viewHolder.tv_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing id is passed as a string, together with the constant 3.
                QiugouFeedBackActivity.start(v.getContext(), item.getId() + "", 3);
            }
        });
        viewHolder.iv_jiaoyi_shoucang.setImageResource(R.mipmap.wujiaoxing_shixin_green);
        // icon_load is shown until the icon URL finishes loading.
        GlideDisplay.loadImageWithPlaceholder(viewHolder.ivIcon, item.getIcon(), R.mipmap.icon_load);

        // Same rule as the feedback button: listings flagged is_self "1" get no cancel button.
        if (item.getIs_self().equals("1")) {
            viewHolder.tvCancel.setVisibility(View.GONE);

        } else {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);

        }
        viewHolder.tvCancel.setTextColor(viewHolder.tvCancel.getResources().getColor(R.color.bg_theme_green));

        viewHolder.tvCancel.setBackgroundResource(R.drawable.bg_circle_btn_green);
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //求购取消
                new ConfirmDialogUtil().showConfirm(v.getContext(), "确认取消该条求购信息", "", "再想想", "取消发布",
                        new ConfirmDialogUtil.UpdateTextDialogListener() {
                            @Override
                            public void onConfirm() {
                                // cancelWant runs only when the user confirms in the dialog. The
                                // cancel callback does nothing.
                                cancelWant(v.getContext(), item.getId());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, 3);
            }
        });

        if (item.getIs_self().equals("1")) {//是自己收藏并且自己发布的求购我不需要一键卖我按钮
            viewHolder.ll_bainji.setVisibility(View.GONE);
        } else {
            viewHolder.ll_bainji.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_sell_my.setTextColor(viewHolder.tv_sell_my.getResources().getColor(R.color.bg_theme_green));
        viewHolder.tv_sell_my.setBackgroundResource(R.drawable.bg_circle_btn_green);
        viewHolder.tv_edit.setBackgroundResource(R.drawable.bg_circle_btn_green);
        viewHolder.tv_edit.setTextColor(activity.getResources().getColor(R.color.bg_theme_green));

        viewHolder.tv_sell_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedBean records the tapped listing before the dialog opens. The dialog
                // itself receives the item captured at bind time.
                selectedBean = items.get(position);
                new WoyaomaiDialogUtil().showWoyaomaiDialog(activity, item, new WoyaomaiDialogUtil.Listener() {
                    @Override
                    public void onSubmit() {

                    }

                    @Override
                    public void cancel() {

                    }
                }, 3);
            }
        });

        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with the listing at this row's bound position and the
                // constant 3.
                CountQiugouFabuActivity.start(activity, items.get(position), 3);
            }
        });
    }

    /**
     * Listing whose tv_sell_my button was tapped last. It is set only inside the click handler in
     * onBindViewHolder.
     */
    QiugouListBean.QiuGoubean selectedBean;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's params apply.
        View v = inflater.inflate(R.layout.item_shop_jiaoyi_qiugou_list_mylike, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    public void releaseRefreshLayout() {
        // Afterwards the adapter holds no reference to the refresh layout.
        refreshLayout = null;
    }

    @Override
    public List<QiugouListBean.QiuGoubean> getData() {
        // Returns the live backing list, not a copy, so changes made through it change what the
        // adapter shows.
        return items;
    }

    @Override
    public void notifyDataChanged(List<QiugouListBean.QiuGoubean> list, boolean isClearData) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_bainji)
        LinearLayout ll_bainji;//编辑
        @BindView(R.id.tv_liushui)
        TextView tv_liushui;
        @BindView(R.id.tv_sell_my)
        TextView tv_sell_my;
        @BindView(R.id.tv_fankui)
        TextView tv_fankui;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        @BindView(R.id.ll_parent_item)
        LinearLayout ll_parent_item;
        @BindView(R.id.iv_jiaoyi_shoucang)
        ImageView iv_jiaoyi_shoucang;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //取消求购
    private void cancelWant(final Context context, int want_deal_id) {
        // The id goes into a request bean, which is serialised to JSON with Gson and wrapped by
        // HttpParamsBuild. The callback is built with the same params' auth key.
        RequestBeanBaseRequestBean.QuxiaoQiugouRequestBean quxiaoqiugou = new RequestBeanBaseRequestBean.QuxiaoQiugouRequestBean();
        quxiaoqiugou.setWant_deal_id(want_deal_id + "");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(quxiaoqiugou));

        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>
                (context, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ResultBean data, String encrypttype, String decryptData) {
                // The success branch is taken only when the encrypttype argument equals "200". Any
                // other value shows the decrypted text after the failure message.
                if ("200".equals(encrypttype)) {
                    AileApplication.showToast(context, "操作成功");
                    // Reloads the list through the refresh layout so the cancelled listing leaves
                    // the screen.
                    refreshLayout.refresh();
                } else {
                    AileApplication.showToast(context, "操作失败 " + decryptData);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                AileApplication.showToast(context, "操作失败 " + message);
            }

            @Override
            public void onDataSuccess(ResultBean data) {
            }
        };

        // The callback's flags are set before RxVolley.post, because the request is sent from that
        // call.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/cancel_want"),
                httpParamsBuild.getHttpParams(), callback);
    }

    //求购收藏操作，完成后通知列表刷新
    public void collectWant(final String want_deal_id, final Context context) {
        // Sends collect_want for the given id with operation "2". The id arrives as a string, e.g.
        // "42" from the star handler.
        RequestBeanBaseRequestBean.QuxiaoCollcetQiugouRequestBean quxiaoCollcetQiugouRequestBean = new RequestBeanBaseRequestBean.QuxiaoCollcetQiugouRequestBean();
        quxiaoCollcetQiugouRequestBean.setWant_deal_id(want_deal_id);
        quxiaoCollcetQiugouRequestBean.setOperation("2");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(quxiaoCollcetQiugouRequestBean));

        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>
                (context, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ResultBean data, String encrypttype, String decryptData) {
                if ("200".equals(encrypttype)) {
                    // The success, error and failure branches all post ShopListRefreshEvent, so
                    // subscribers reload and the row reflects the server's state even after an
                    // error.
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                } else {
                    AileApplication.showToast(context, "操作失败 " + decryptData);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                AileApplication.showToast(context, "操作失败 " + message);
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }

            @Override
            public void onDataSuccess(ResultBean data) {
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/collect_want"),
                httpParamsBuild.getHttpParams(), callback);
    }
}

/*
 * Shows account-trade listings in a RecyclerView. Each row shows the game, server, recharge total,
 * price, creation date and a favorite star, plus a status label chosen from the listing's status
 * code. The mode passed in decides which id opens the detail screen and is sent on favorite
 * toggles, whether the status label shows, and whether the cancel, delete and edit buttons act. A
 * Timer started in the constructor ticks every second on the UI thread: it lowers each row's
 * remaining pay time and rebinds the row, and status-7 rows show that time as HH:mm:ss. Actions
 * post JSON bodies with RxVolley and then reload the list through the refresh layout or an
 * EventBus event. release stops the timer.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.quasanex.app.huov7.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SellCancelRequestBean;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.ui.SellDetailActivity;
import com.quasanex.app.huov7.ui.SellEditActivity;
import com.quasanex.app.huov7.ui.dialog.ConfirmDialogUtil;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.util.StringUtils;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ShopjiaoyiListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<ShopListBean.DataBean.ListBean>> {
    /**
     * Reloaded after a successful cancel or delete. release sets it to null.
     */
    private BaseRefreshLayout refreshLayout;
    /**
     * When the caller passes a list, the adapter keeps that same list object, so the countdown
     * changes the caller's beans directly.
     */
    List<ShopListBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Any other value shows the status label, hides the button row and opens details by the
     * listing id.
     */
    private int mode = 0;// 1：可编辑（取消、删除、编辑）；3：按交易id打开详情并隐藏状态
    private AileApplication app;
    private SimpleDateFormat df = new SimpleDateFormat("MM:ss");//设置日期格式
    Activity activity;
    /**
     * Runs from construction until release cancels it.
     */
    private Timer countdownTimer;

    public ShopjiaoyiListAdapter(Activity activity, BaseRefreshLayout refreshLayout, List<ShopListBean.DataBean.ListBean> items, int mode, Boolean timer) {
        if (items != null) {
            this.items = items;
        }
        this.mode = mode;
        this.refreshLayout = refreshLayout;
        // The cast requires the activity's application to be an AileApplication. app is later used
        // to read the stored userId.
        this.app = (AileApplication) activity.getApplication();
        this.activity = activity;

        // Called last because the first tick fires at once on the timer thread and reads activity
        // and items, which must already be assigned.
        startCountdown();
    }

    /**
     * 每秒减少各条目的支付倒计时并刷新对应条目
     */
    private void startCountdown() {
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() { //定时器，每秒更新支付倒计时
            @Override
            public void run() {
                // The tick runs on a Timer thread, so the bean changes and notifyItemChanged are
                // posted to the UI thread where binding also happens.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < items.size(); i++) {
                            long time = items.get(i).getPay_time();
                            // pay_time counts down in steps of 1000. For example, 5000 becomes
                            // 4000, while a value of 1000 or less is never changed again, so the
                            // count stops there rather than at zero.
                            if (time > 1 * 1000) {
                                long newtime = time - 1 * 1000;
                                items.get(i).setPay_time(newtime);
                                // The tick that first brings the time to 1000 or below clears
                                // timeFlag, and every other tick sets it. Both branches rebind the
                                // row, so every row still above 1000 is redrawn each second
                                // whatever its status.
                                if (newtime <= 1 * 1000 && items.get(i).getTimeFlag()) {
                                    items.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    items.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1 * 1000);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both are final so the click listeners below use this row's own bean and holder at click
        // time.
        final ShopListBean.DataBean.ListBean bean = items.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 rows open by the trade id and all others by the listing id. The favorite
                // toggle picks its id the same way.
                if (mode == 3) {
                    SellDetailActivity.start4(v.getContext(), bean.getAccount_deal_id() + "", 2);
                } else {
                    SellDetailActivity.start4(v.getContext(), bean.getId() + "", 2);
                }
            }
        });


        viewHolder.tvServer.setText("区服："+bean.getServername());
        viewHolder.tv_liushui.setText("充值流水："+StringUtils.formatThousands(bean.getPay_amount())+"元");
        viewHolder.tvDesc.setText(bean.getDescription());
        viewHolder.tvTitle.setText(bean.getGamename());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // create_time is read as seconds and scaled to milliseconds for Date; for example,
        // 1,000,000,000 becomes 1,000,000,000,000.
        String times = simpleDateFormat.format(new java.util.Date(bean.getCreate_time()*1000L));
        viewHolder.tv_time.setText(times);

        viewHolder.tvMoneyBottom.setText("¥ "+ StringUtils.formatThousands(bean.getTotal_price()));
        // Any value other than 1 gets the filled star.
        if (bean.getIs_collect() == 1){//收藏  1：否  2：是
            viewHolder.iv_jiaoyi_shoucang.setImageResource(R.mipmap.wujiaoxing_kongxin_yellow);
        }else {
            viewHolder.iv_jiaoyi_shoucang.setImageResource(R.mipmap.wujiaoxing_shixin_yellow);
        }
        viewHolder.iv_jiaoyi_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = mode == 3?(bean.getAccount_deal_id()+""):(bean.getId() + "");
                // The current is_collect value is passed back as the operation: "2" when it is 2,
                // otherwise "1".
                if(bean.getIs_collect() == 2){
                    toggleCollect(true,id,v.getContext(),position);
                }else {
                    toggleCollect(false,id,v.getContext(),position);
                }
            }
        });

        // The cancel, delete and edit row shows where its buttons act (mode 1).
        viewHolder.llSell.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        if (mode != 3) {
            viewHolder.tv_status.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_status.setVisibility(View.GONE);
        }
        // Restores the layout's own text colours before the branches below. Several of them set
        // red or a theme colour, and a recycled row would otherwise keep that colour.
        viewHolder.tv_status.setTextColor(viewHolder.statusColors);
        // Every status except 7 clears the timer and makes it INVISIBLE, which keeps its space.
        // Status 7 is the only one that can show the countdown.
        if (bean.getStatus() == 1) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("待审核");
        }else if (bean.getStatus() == 2) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("出售中");
        } else if (bean.getStatus() == 3) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("已下架");
        }else if (bean.getStatus() == 4) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("已出售");
        } else if (bean.getStatus() == 5) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            // A reserve member id counts as set only when it is non-null, non-empty and not "0".
            // With one set, the label is 审核失败 in red when is_self is 2 or the id equals the stored
            // userId, and 已下架 in theme colour 2 otherwise. Without one, only is_self 2 gives the
            // red failure label.
            if(bean.getReserve_mem_id()!= null &&!bean.getReserve_mem_id().equals("") && !bean.getReserve_mem_id().equals("0")){
                if (bean.getIs_self() == 2) {
                    viewHolder.tv_status.setText("审核失败");
                    viewHolder.tv_status.setTextColor(Color.RED);
                } else if (bean.getReserve_mem_id().equals(app.readString("userId"))) {
                    viewHolder.tv_status.setText("审核失败");
                    viewHolder.tv_status.setTextColor(Color.RED);
                } else {
                    viewHolder.tv_status.setText("已下架");
                    BgColorUtils.setTextColorByTheme(2, viewHolder.tv_status, viewHolder.tv_status.getContext());
                }
            } else {
                if (bean.getIs_self() == 2) {
                    viewHolder.tv_status.setText("审核失败");
                    viewHolder.tv_status.setTextColor(Color.RED);
                } else{
                    viewHolder.tv_status.setText("已下架");
                    BgColorUtils.setTextColorByTheme(2, viewHolder.tv_status, viewHolder.tv_status.getContext());
                }
            }
        }else if(bean.getStatus() == 6) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            // Here equals is called on reserve_mem_id directly, so it must be non-null for status
            // 6. The label reads 交易中 only when another member holds the reservation and is_self is
            // 1.
            if(!bean.getReserve_mem_id().equals(app.readString("userId")) && bean.getIs_self() == 1){
                viewHolder.tv_status.setText("交易中");
            } else {
                viewHolder.tv_status.setText("审核中");
            }
        } else if(bean.getStatus() == 7) {
            // Any exception from the countdown is swallowed so the status text below is still set.
            try {
                updateCountdown(viewHolder, position);
            } catch (Exception e) {
            }
            // Also needs a non-null reserve_mem_id. The current user's reservation, or an is_self
            // other than 1, reads 待支付; otherwise the label is 交易中.
            if(bean.getReserve_mem_id().equals(app.readString("userId")) || bean.getIs_self() != 1){
                viewHolder.tv_status.setText("待支付");
            } else {
                viewHolder.tv_status.setText("交易中");
            }
        } else if (bean.getStatus() == 10) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("已下架");
            viewHolder.tv_status.setTextColor(Color.RED);
        }else if (bean.getStatus() == 11) {
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("已下架");
            viewHolder.tv_status.setTextColor(Color.RED);
        }else if (bean.getStatus() == 12){
            viewHolder.tv_timer.setVisibility(View.INVISIBLE);
            viewHolder.tv_timer.setText("");
            viewHolder.tv_status.setText("出售中");
            viewHolder.tv_status.setTextColor(Color.RED);
        }


        GlideDisplay.loadImageWithPlaceholder(viewHolder.ivIcon, bean.getIcon(),R.mipmap.icon_load);

        // Listeners are set in every mode, but they return at once outside mode 1, which matches
        // the button row being visible only in mode 1.
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != 1) {
                    return;
                }
                new ConfirmDialogUtil().showConfirm(v.getContext(), "取消出售",
                        "取消出售后，小号将转回到您的账号。如登录未见小号，请点悬浮球切换。", "",
                        "", new ConfirmDialogUtil.UpdateTextDialogListener() {
                            @Override
                            public void onConfirm() {
                                cancelSell(v.getContext(), bean.getId());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, 2);

            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != 1) {
                    return;
                }
                // Delete shows its own message but calls the same cancelSell as the cancel button,
                // so both send deal/account/cancel with the listing id.
                new ConfirmDialogUtil().showConfirm(v.getContext(), "取消出售",
                        "删除后无法恢复，是否确认删除？", "",
                        "", new ConfirmDialogUtil.UpdateTextDialogListener() {
                            @Override
                            public void onConfirm() {
                                cancelSell(v.getContext(), bean.getId());
                            }

                            @Override
                            public void cancel() {

                            }
                        }, 2);

            }
        });
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != 1) {
                    return;
                }
                SellEditActivity.start(v.getContext(), bean.getId() + "", 2, 0);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_jiaoyi_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * ShopjiaoyiListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_money_bottom)
        TextView tvMoneyBottom;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_status_sell)
        LinearLayout llSell;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_timer)
        TextView tv_timer;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_liushui)
        TextView tv_liushui;
        @BindView(R.id.iv_jiaoyi_shoucang)
        ImageView iv_jiaoyi_shoucang;
        /**
         * The status label's colours as the layout defines them, captured once and reapplied on
         * each bind.
         */
        ColorStateList statusColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow bind, since tv_status is null until then.
            statusColors = tv_status.getTextColors();
        }
    }

    @Override
    public void notifyDataChanged(List<ShopListBean.DataBean.ListBean> data, boolean reflash) {
    }

    @Override
    public List<ShopListBean.DataBean.ListBean> getData() {
        return items;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Stops the countdown. Until it is called, the timer task keeps ticking and holds a reference
     * to this adapter and its activity.
     */
    public void release() {
        this.refreshLayout = null;
        countdownTimer.cancel();
    }

    /**
     * Posts the listing id as JSON to deal/account/cancel. Only a "200" status shows the success
     * toast and reloads through refreshLayout. Other statuses and failures show the message and
     * leave the list as it is.
     */
    private void cancelSell(Context context, int id) {
        SellCancelRequestBean requestBean = new SellCancelRequestBean();
        requestBean.setId(id + "");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback is built with the auth key of the same HttpParamsBuild whose params are
        // posted below, so both must come from this one builder.
        HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String status, String message) {
                if ("200".equals(status)) {
                    AileApplication.showToast(context, "操作成功");
                    refreshLayout.refresh();
                } else {
                    AileApplication.showToast(context, "操作失败 " + message);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AileApplication.showToast(context, "操作失败 " + message);
            }

            @Override
            public void onDataSuccess(ResultBean data) {
            }
        };
        // These settings are made before RxVolley.post hands the callback off, so they apply to
        // this request.
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/cancel"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Posts the id and operation to deal/account/operation_collect. Unlike cancelSell, every
     * outcome posts ShopListRefreshEvent. This method changes no bean, so the star changes only
     * when new data is bound.
     */
    public void toggleCollect(boolean isCollect,String id,Context context,int position) {
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        requestBean.setId(id);
        // For example, tapping a row whose is_collect is 2 passes true and sends "2".
        requestBean.setOperation(isCollect ? "2" : "1");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallbackDecode = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String status, String message) {
                if ("200".equals(status)) {
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                } else {
                    AileApplication.showToast(context, "操作失败 " + message);
                    EventBus.getDefault().post(new ShopListRefreshEvent());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AileApplication.showToast(context, "操作失败 " + message);
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }

            @Override
            public void onDataSuccess(ResultBean data) {
            }
        };

        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * 更新待支付倒计时
     *
     * @param viewHolder 要显示倒计时的条目
     */
    private void updateCountdown(final ViewHolder viewHolder, final int position) {
        // Looks up the bean by position, so position must be valid for the current items list.
        ShopListBean.DataBean.ListBean bean = items.get(position);
        // Only times above 1000 are shown, converted to whole seconds; for example, 65500 becomes
        // 65.
        if (bean.getPay_time() > 1 * 1000) {
            viewHolder.tv_timer.setVisibility(View.VISIBLE);
            showCountdown(bean.getPay_time() / 1000, viewHolder);
        } else {
            // GONE rather than the INVISIBLE used by the other statuses, so the timer's space
            // collapses.
            viewHolder.tv_timer.setVisibility(View.GONE);
        }

    }

    /**
     * 显示倒计时的时间
     *
     * @param countdownTime 倒计时的时间
     */
    private void showCountdown(long countdownTime, ViewHolder viewHolder) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        int day = 0;

        hour = (int) (countdownTime / 3600);
        minute = (int) (countdownTime / 60 % 60);
        second = (int) (countdownTime % 60);
        day = (int) (hour / 24);
        // The display runs one second behind the stored value. 65 seconds gives 0 h 1 min 5 s,
        // minus one, which is 00:01:04. At 3600 seconds both second and minute go negative, so the
        // hour drops to 0 and the text reads 00:59:59.
        second -= 1;
        if (second < 0) {//时，分 每走一小时，倒计时再从 分60、秒60开始。
            minute -= 1;
            if (minute < 0) {
                hour -= 1;
                minute = 59;
                second = 59;
            } else {
                second = 59;
            }
        }

        // Hours are not wrapped into days, and values under 10 get a leading zero. For example,
        // 100000 seconds is hour 27, minute 46, second 40, shown as 27:46:39.
        String HH = (hour < 10 ? "0" + hour : hour + "");
        String mm = (minute < 10 ? "0" + minute : minute + "");
        String ss = (second < 10 ? "0" + second : second + "");
        String countdown = HH + ":" + mm + ":" + ss;

        viewHolder.tv_timer.setText(countdown);

    }
}

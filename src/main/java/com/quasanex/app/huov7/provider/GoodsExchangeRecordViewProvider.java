/*
 * Renders one points-exchange record as a row in a multitype RecyclerView list. The row shows the
 * exchange time, goods name, order account, points spent, any money paid, and an area that depends
 * on the record type. One popup is built in the constructor and shared by all rows. Tapping a
 * row's view button stores that row's bean in exchangeRecord, fills the popup from it and shows
 * it, so the two copy buttons act on the record chosen most recently. Tapping anywhere else on the
 * row opens GoodsExchangeDetailActivity with the bean as the "data" extra.
 */
package com.quasanex.app.huov7.provider;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.ExchangeRecordData;
import com.quasanex.app.huov7.ui.GoodsExchangeDetailActivity;
import com.liang530.utils.BaseAppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsExchangeRecordViewProvider extends ItemViewProvider<ExchangeRecordData.ListBean, GoodsExchangeRecordViewProvider.ViewHolder> {
    /**
     * Used for screen metrics, inflation, the clipboard, toasts and starting the detail screen. It
     * must be set before initPopup runs in the constructor.
     */
    Activity activity;
    private View popupView;
    private PopupWindow popupWindow;
    private TextView cardPasswordView;
    private TextView cardNumberView;

    /**
     * Holds the record whose view button was tapped last. The popup text and both copy listeners
     * read it, and it stays null until the first tap.
     */
    private ExchangeRecordData.ListBean exchangeRecord;

    /**
     * Formats the milliseconds built from create_time as year, month, day, hour and minute, with
     * Chinese unit characters between them.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public GoodsExchangeRecordViewProvider(Activity activity) {
        this.activity = activity;
        // Runs here so the popup and its card views exist before any bind attaches a listener that
        // calls showPopup.
        initPopup();
    }

    public void initPopup() {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Makes the popup 95% of the screen width, truncated to an int. For example, 1080 px gives
        // 1026.
        int width = (int) (metric.widthPixels * 0.95);

        popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_copy_kami, null);
        EditText et_name = popupView.findViewById(R.id.et_name);
        EditText et_card_number = popupView.findViewById(R.id.et_card_number);

        // 参数为1.View 2.宽度 3.高度
        popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        TextView dialog_close = popupView.findViewById(R.id.dialog_close);
        TextView ka_tv_title = popupView.findViewById(R.id.ka_tv_title);
        TextView tv_tishi = popupView.findViewById(R.id.tv_tishi);
        TextView tv_cancel = popupView.findViewById(R.id.dialog_close);
        TextView tv_copy_kahao = popupView.findViewById(R.id.tv_copy_kahao);
        TextView tv_copy_kami = popupView.findViewById(R.id.tv_copy_kami);
        // These two views are kept as fields because showPopup rewrites their text for each chosen
        // record.
        cardNumberView = popupView.findViewById(R.id.tv_kahao);
        cardPasswordView = popupView.findViewById(R.id.tv_kami);

        // tv_cancel and dialog_close are both looked up by R.id.dialog_close, so they are the same
        // view: it is made visible and it dismisses the popup.
        ka_tv_title.setVisibility(View.GONE);
        tv_tishi.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_copy_kahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying does nothing until a view button has set exchangeRecord.
                if (null != exchangeRecord) {
                    // Copies the raw card number, without the "卡号：" prefix shown in the popup.
                    BaseAppUtil.copyToClipboard(activity, exchangeRecord.getCard_number());
                    AileApplication.showToast(activity, "复制成功");
                    AileApplication.showToast(activity, "复制成功");
                }
            }
        });

        tv_copy_kami.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != exchangeRecord) {
                    BaseAppUtil.copyToClipboard(activity, exchangeRecord.getCard_password());
                    AileApplication.showToast(activity, "复制成功");
                }
            }
        });
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_goods_record,
                viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ExchangeRecordData.ListBean bean) {
        // 兑换时间
        holder.timeView.setText("兑换时间：" + dateFormat.format(new Date(bean.getCreate_time() * 1000L)));
        // 兑换详情
        holder.titleView.setText(bean.getGoodsname());
        // 订单账号
        holder.orderIdView.setText("订单账号：" + bean.getOrder_id());
        // 消耗积分
        holder.scoresView.setText("-"+bean.getIntegral() + "积分");
        // The amount is shown with a minus sign, for example "12.5" becomes "-12.5元". Only the
        // exact strings "0", "0.0" and "0.00" hide it.
        holder.moneyView.setText("-" + bean.getPay_money() + "元");
        if (bean.getPay_money().equals("0") || bean.getPay_money().equals("0.0") || bean.getPay_money().equals("0.00")) {
            holder.moneyView.setVisibility(View.GONE);
        } else {
            holder.moneyView.setVisibility(View.VISIBLE);
        }
        // 关联账号 or 快递信息
        String status = "";
        // The type strings "1", "2" and "3" choose which of the account text, view button and
        // status text are shown. A value outside these changes none of their visibilities.
        if (bean.getType().equals("1")) {
            // 充值账号
            holder.accountView.setText("充值帐号：" + bean.getAccount());
            holder.accountView.setVisibility(View.VISIBLE);
            holder.viewKamiButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        } else if (bean.getType().equals("2")) {
            // 拿到卡密
            holder.accountView.setText("");
            holder.accountView.setVisibility(View.GONE);
            holder.viewKamiButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        } else if (bean.getType().equals("3")) {
            // 实体物品
            holder.viewKamiButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            // Shipping status 1 hides the account line and sets status to "未发货". Status 2 shows
            // shipping name and invoice number joined by "/" and sets status to "已发货". Any other
            // value hides the line and leaves status empty.
            switch (bean.getShippingstatus()) {
                case 1:
                    holder.accountView.setText("");
                    holder.accountView.setVisibility(View.GONE);
                    status = "未发货";
                    break;
                case 2:
                    holder.accountView.setVisibility(View.VISIBLE);
                    holder.accountView.setText("快递信息：" + bean.getShippingname() + "/" + bean.getInvoice_no());
                    status = "已发货";
                    break;
                default:
                    holder.accountView.setVisibility(View.GONE);
                    holder.accountView.setText("");
                    break;
            }
        }
        holder.statusView.setText(status);

        // Listeners are reset on every bind so they capture this bind's bean. putExtra compiles
        // only if ListBean is Serializable or Parcelable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, GoodsExchangeDetailActivity.class).putExtra("data", bean));
            }
        });

        holder.viewKamiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This must be set before showPopup, which reads exchangeRecord.
                exchangeRecord = bean;
                showPopup(popupWindow, holder.viewKamiButton);
            }
        });
    }

    /**
     * Needs exchangeRecord to be non-null. The popupWindow parameter shadows the field.
     * Gravity.CENTER with zero offsets centres the popup in the window that holds locatView.
     */
    public void showPopup(PopupWindow popupWindow, View locatView) {
        cardNumberView.setText("卡号：" + exchangeRecord.getCard_number());
        cardPasswordView.setText("卡密：" + exchangeRecord.getCard_password());
        int[] locat = new int[2];
        locatView.getLocationOnScreen(locat);
        popupWindow.showAtLocation(locatView, Gravity.CENTER, 0, 0);
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse them instead of searching
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView scoresView;
        TextView statusView;
        TextView orderIdView;
        TextView accountView;
        TextView viewKamiButton;
        TextView moneyView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            scoresView = itemView.findViewById(R.id.tv_scores);
            statusView = itemView.findViewById(R.id.tv_status);
            orderIdView = itemView.findViewById(R.id.tv_order_id);
            accountView = itemView.findViewById(R.id.tv_acount);
            viewKamiButton = itemView.findViewById(R.id.tv_kami_chakan);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }
}

/*
 * Displays one exchange record passed in by the launching intent as a serializable extra under
 * "data"; nothing is fetched. initData fills the order, goods, price, time and status fields, and
 * toggles the address, mobile, shipping name and invoice rows from the record's values. There are
 * only two actions. The title back icon finishes the activity, and tapping a shown invoice number
 * copies it to the clipboard.
 */
package com.quasanex.app.huov7.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.ExchangeRecordData;
import com.quasanex.app.huov7.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsExchangeDetailActivity extends ImmerseActivity{

    /**
     * Stays null when there is no intent or no "data" extra, in which case only the title is set.
     */
    ExchangeRecordData.ListBean exchangeRecord;


    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shipingname)
    TextView tvShipingname;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;

    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ll_shipingname)
    LinearLayout llShipingname;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_note)
    LinearLayout llNote;

    /**
     * Bound only to the left title icon; the right title view is bound but has no handler here.
     */
    @OnClick({R.id.iv_titleLeft})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_exchange_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            exchangeRecord = (ExchangeRecordData.ListBean) intent.getSerializableExtra("data");
        }
        tvTitleName.setText("商品详情");
        if (exchangeRecord != null) {
            // is_real 1 hides the address and mobile rows and 2 shows them; any other value keeps
            // whatever visibility the layout declares.
            if (exchangeRecord.getIs_real() == 1) {
                llAddress.setVisibility(View.GONE);
                llMobile.setVisibility(View.GONE);
            } else if (exchangeRecord.getIs_real() == 2) {
                llAddress.setVisibility(View.VISIBLE);
                llMobile.setVisibility(View.VISIBLE);
            }
            tvOrderId.setText(exchangeRecord.getOrder_id());
            tvAddress.setText(exchangeRecord.getAddress());
            // Shown as name and quantity joined by an asterisk, so num 3 reads as the name
            // followed by *3.
            tvGoodsName.setText(exchangeRecord.getGoodsname() + "*" + exchangeRecord.getNum());
            tvMobile.setText(exchangeRecord.getMobile());
            tvNote.setText(exchangeRecord.getNote());
            // Concatenating with an empty string passes text to setText, so a numeric value is
            // shown as digits rather than taken as a resource id.
            tvPrice.setText(exchangeRecord.getIntegral() + "");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            // create_time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, so an int seconds value cannot overflow.
            tvTime.setText(simpleDateFormat.format(new Date(exchangeRecord.getCreate_time() * 1000L)));
            //1未发货2已发货3发货失败
            String status = "";
            // Codes outside 1 to 3 fall to default and leave the status text empty.
            switch (exchangeRecord.getShippingstatus()) {
                case 1:
                    status = "未发货";
                    break;
                case 2:
                    status = "已发货";
                    break;
                case 3:
                    status = "发货失败";
                    break;
                default:
                    break;

            }
            tvStatus.setText(status);
            // The shipping name and invoice rows become visible only for non-blank values;
            // otherwise they keep the layout's visibility.
            if (!StringUtils.isBlank(exchangeRecord.getShippingname())) {
                llShipingname.setVisibility(View.VISIBLE);
                tvShipingname.setText(exchangeRecord.getShippingname());
            }
            if (!StringUtils.isBlank(exchangeRecord.getInvoice_no())) {
                llInvoice.setVisibility(View.VISIBLE);
                tvInvoice.setText(exchangeRecord.getInvoice_no());
                tvInvoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the invoice number as plain text and confirms with a toast.
                        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("text", exchangeRecord.getInvoice_no());
                        clip.setPrimaryClip(clipData);
                        AileApplication.showToast(GoodsExchangeDetailActivity.this.mContext, "已复制");
                    }
                });
            }
        }

    }
}

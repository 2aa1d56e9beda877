/*
 * Shows four shortcut entries with a badge on each. bindData reads four strings from the bean's
 * top-type part and passes them to updateRedDots in a fixed order, then attaches one click
 * listener per entry, each opening another screen or the customer-service contact. Views are found
 * by ButterKnife in the constructor, so the entry and badge fields are only usable once
 * construction finishes; the context passed in is kept and used to start screens.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.BlueCrystalActivity;
import com.quasanex.app.huov7.ui.ScoreShopActivityYY;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

public class RecyclerItemTypeHolder extends RecyclerItemBaseHolder {
    /**
     * Context from the creator, used by most click listeners to start screens; null until the
     * constructor sets it.
     */
    protected Context context = null;

    @BindView(R.id.home_ll_share)
    LinearLayout home_ll_share;
    @BindView(R.id.home_ll_lanjingka)
    LinearLayout home_ll_lanjingka;
    @BindView(R.id.home_ll_jifen)
    LinearLayout home_ll_jifen;
    @BindView(R.id.home_ll_kefuzhongxin)
    LinearLayout home_ll_kefuzhongxin;

    @BindView(R.id.tv_lanjingka_txt_red)
    TextView tv_lanjingka_txt_red;
    @BindView(R.id.rl_lanjingka_txt_red)
    RelativeLayout rl_lanjingka_txt_red;
    @BindView(R.id.tv_fenxaing_txt_red)
    TextView tv_fenxaing_txt_red;
    @BindView(R.id.rl_fenxaing_txt_red)
    RelativeLayout rl_fenxaing_txt_red;
    @BindView(R.id.tv_jifenshangcheng_txt_red)
    TextView tv_jifenshangcheng_txt_red;
    @BindView(R.id.rl_jifenshangcheng_txt_red)
    RelativeLayout rl_jifenshangcheng_txt_red;
    @BindView(R.id.tv_service_txt_red)
    TextView tv_service_txt_red;
    @BindView(R.id.rl_sevice_txt_red)
    RelativeLayout rl_sevice_txt_red;

    public RecyclerItemTypeHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bindData(int position, final HomeMultiTypeBean bean) {

        // Values map by position: getOne to the lanjingka badge pair, getTwo to the fenxaing pair,
        // getThree to the jifenshangcheng pair, getFour to the service pair, matching
        // updateRedDots' parameter order.
        updateRedDots(bean.getHomeTopTypeBean().getOne(),bean.getHomeTopTypeBean().getTwo(),bean.getHomeTopTypeBean().getThree(),bean.getHomeTopTypeBean().getFour());

        // Listeners are set again on every bind, replacing any left from an earlier bind of this
        // recycled holder.
        home_ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeMoneyActivity.start(context);
            }
        });

        home_ll_lanjingka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlueCrystalActivity.start(context);
            }
        });

        home_ll_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener starts the screen from the clicked view's context rather than the
                // stored field.
                ScoreShopActivityYY.start(v.getContext());
            }
        });

        home_ll_kefuzhongxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXCustomerServiceUtil.contactCustomerService(context);
            }
        });

    }

    /**
     * Each argument controls one badge pair independently: a non-empty string shows both the text
     * and its container and puts the string in the text, an empty one hides both with GONE so they
     * take no space. For example "3" shows a badge reading 3 and "" hides it. Every argument must
     * be non-null, since length() is called on each directly.
     */
    public void updateRedDots(String lanjingka,String fenxaing,String jifen,String service) {
        if (lanjingka.length() > 0) {
            tv_lanjingka_txt_red.setVisibility(View.VISIBLE);
            rl_lanjingka_txt_red.setVisibility(View.VISIBLE);
            tv_lanjingka_txt_red.setText(lanjingka);
        } else {
            tv_lanjingka_txt_red.setVisibility(View.GONE);
            rl_lanjingka_txt_red.setVisibility(View.GONE);
        }
        if (fenxaing.length() > 0) {
            tv_fenxaing_txt_red.setVisibility(View.VISIBLE);
            rl_fenxaing_txt_red.setVisibility(View.VISIBLE);
            tv_fenxaing_txt_red.setText(fenxaing);
        } else {
            tv_fenxaing_txt_red.setVisibility(View.GONE);
            rl_fenxaing_txt_red.setVisibility(View.GONE);
        }
        if (jifen.length() > 0) {
            rl_jifenshangcheng_txt_red.setVisibility(View.VISIBLE);
            tv_jifenshangcheng_txt_red.setVisibility(View.VISIBLE);
            tv_jifenshangcheng_txt_red.setText(jifen);
        } else {
            tv_jifenshangcheng_txt_red.setVisibility(View.GONE);
            rl_jifenshangcheng_txt_red.setVisibility(View.GONE);
        }

        if (service.length() > 0) {
            tv_service_txt_red.setVisibility(View.VISIBLE);
            rl_sevice_txt_red.setVisibility(View.VISIBLE);
            tv_service_txt_red.setText(service);
        } else {
            tv_service_txt_red.setVisibility(View.GONE);
            rl_sevice_txt_red.setVisibility(View.GONE);
        }
    }
}

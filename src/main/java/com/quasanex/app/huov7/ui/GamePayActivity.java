/*
 * Pays an amount into a game with platform coins, less any coupons the user picks. onCreate builds
 * a grid of fixed amount chips and a typed-amount field that cancel each other out. It then loads
 * the balance and the game's coupons from user/game/pay_info before showing the content. The
 * amount comes from the field when it has text and from the chip list's tag otherwise. Every
 * amount change runs onAmountChanged, which drops all picked coupons once they exceed half the
 * amount; updatePayMoney then shows the coupon total and the sum left to pay. Coupon counts change
 * in NumberSwitchView rows, which ask isCouponAmountValid. submit checks the amount and the
 * balance, then posts the amount with the whole coupon list to user/game/pay.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CouponPay;
import com.quasanex.app.huov7.model.GamePayInfoBean;
import com.quasanex.app.huov7.model.GamePayRequestBean;
import com.quasanex.app.huov7.model.MoneySelect;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.provider.MoneySelectViewProvider;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.NumberSwitchView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 游戏充值: pay an amount (a chip or typed) into a game with platform coins, less the game's
 * coupons the user picks; the coupons may cover at most half of the amount. Sent to user/game/pay.
 */
public class GamePayActivity extends ImmerseActivity {
    /**
     * Amounts offered as chips, in yuan. Each becomes a MoneySelect labelled with the amount
     * followed by 元.
     */
    private static final int[] MONEYS = {10, 30, 50, 100, 200, 500};

    TextView tvUserName;
    TextView tvGameName;
    RecyclerView recyclerMoney;
    EditText etInputMoney;
    TextView textView2;
    TextView tvAilebi;
    TextView tvUseCouponHint;
    RecyclerView recyclerviewCoupon;
    TextView tvPayMoney;
    Button btnSubmit;
    TextView tvRewardScoreHint;
    TextView tvPayDesc;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout activityGamePay;
    TextView tvCouponUseDesc;
    LoadStatusView loadview;

    private String gameId;
    /**
     * Platform coin balance from pay_info; 0 until it loads.
     */
    private float balance;
    /**
     * The game's coupons, each with the count held and the count picked. The same objects are
     * bound to the rows and sent on submit.
     */
    private final List<CouponPay> coupons = new ArrayList<>();
    /**
     * Reads coupons directly, so it must be notified whenever the list or a picked count changes.
     */
    private final RecyclerView.Adapter couponAdapter = new CouponAdapter();

    public static void start(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GamePayActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("gamename", gameName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_pay);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameid");
        tvTitleName.setText("游戏充值");
        tvTitleRight.setText("充值记录");
        tvUserName.setText(LoginControl.getUserName());
        tvGameName.setText(getIntent().getStringExtra("gamename"));

        Items moneys = new Items();
        for (int money : MONEYS) {
            moneys.add(new MoneySelect(money + "元", money));
        }
        // The picked chip's money lives in the list's tag (0: none), which the chips read as they bind.
        recyclerMoney.setTag(0);
        MultiTypeAdapter moneyAdapter = new MultiTypeAdapter(moneys);
        moneyAdapter.register(MoneySelect.class, new MoneySelectViewProvider(recyclerMoney, this));
        recyclerMoney.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerMoney.setAdapter(moneyAdapter);
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed amount replaces the picked chip.
                if (s.length() > 0 && (int) recyclerMoney.getTag() != 0) {
                    recyclerMoney.setTag(0);
                    recyclerMoney.getAdapter().notifyDataSetChanged();
                }
                onAmountChanged();
            }
        });
        recyclerviewCoupon.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewCoupon.setAdapter(couponAdapter);
        // The content stays covered until the pay info arrives; a failure shows the fail view.
        loadview.showLoadingView();
        loadPayInfo();
    }

    private void loadPayInfo() {
        GamePayRequestBean requestBean = new GamePayRequestBean();
        requestBean.setGameid(gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GamePayInfoBean> callback = new HttpCallbackDecode<GamePayInfoBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GamePayInfoBean data) {
                // Shown with Java's float text, e.g. 12.0 for a balance of twelve.
                balance = data.getPtbcnt();
                tvAilebi.setText(balance + "");
                coupons.clear();
                // Refills the same list in place, so the adapter, which reads this list, sees the
                // new coupons.
                coupons.addAll(data.getCoupons());
                couponAdapter.notifyDataSetChanged();
                tvUseCouponHint.setText(coupons.isEmpty() ? "暂无可用代金券" : "可用代金券" + coupons.size() + "种");
                loadview.showContentView();
                // Recomputes the shown sums now that the coupons and their counts are known.
                updatePayMoney();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                loadview.showFailView();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/game/pay_info"), httpParamsBuild.getHttpParams(), callback);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                startActivity(new Intent(this, UserSpendRecordActivity.class));
                break;
            case R.id.tv_couponUseDesc:
                // The dialog states the same half-of-amount rule that isCouponAmountValid and
                // onAmountChanged enforce.
                new AlertDialog.Builder(this).setTitle("代金券使用说明")
                        .setMessage("代金券只能用于对应的游戏，所选代金券的总额不得超过支付总额的一半。")
                        .setPositiveButton("知道了", null).show();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /** A chip was picked (its money is the list's tag): the typed amount gives way. */
    public void onMoneySelected() {
        // Clearing the text fires afterTextChanged on an empty field. That leaves the tag alone
        // but calls onAmountChanged, so the check runs twice for one pick.
        if (etInputMoney.length() > 0) {
            etInputMoney.setText("");
        }
        onAmountChanged();
    }

    /** The picked coupons: none above the count held, and together at most half of the amount. */
    public boolean isCouponAmountValid() {
        // Any row picked above the count held fails at once, before the half check.
        for (CouponPay coupon : coupons) {
            if (coupon.getSelectCount() > coupon.getCount()) {
                return false;
            }
        }
        // The pay sum follows once the count settles (kept, or put back when refused).
        handler.post(new Runnable() {
            @Override
            public void run() {
                updatePayMoney();
            }
        });
        // Coupons may cover at most half the amount. For example, an amount of 50 allows up to 25
        // in coupons, while 30 in coupons is refused because 60 > 50.
        return couponTotal() * 2 <= getMoney();
    }

    /** A smaller amount may no longer carry the picked coupons: they are dropped then. */
    private void onAmountChanged() {
        // Applies the same half rule as isCouponAmountValid, but resets every pick to 0 instead of
        // refusing one change. For example, 20 in coupons stays with 50 typed but is dropped when
        // the amount falls to 30.
        if (couponTotal() * 2 > getMoney()) {
            for (CouponPay coupon : coupons) {
                coupon.setSelectCount(0);
            }
            couponAdapter.notifyDataSetChanged();
        }
        updatePayMoney();
    }

    private int getMoney() {
        try {
            // Typed text takes priority over the chip. Text that Integer.parseInt rejects, such as
            // a number beyond the int range, gives 0.
            return etInputMoney.length() > 0 ? Integer.parseInt(etInputMoney.getText().toString()) : (int) recyclerMoney.getTag();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int couponTotal() {
        int total = 0;
        for (CouponPay coupon : coupons) {
            // Each coupon adds its value times the count picked; for example, two of 10 and one of
            // 5 make 25.
            total += coupon.getMoney() * coupon.getSelectCount();
        }
        return total;
    }

    private void updatePayMoney() {
        tvPayDesc.setText("代金券抵扣" + couponTotal() + "元");
        // The amount minus the coupons; for example, 100 with 25 in coupons shows 75.
        tvPayMoney.setText(getMoney() - couponTotal() + "");
    }

    private void submit() {
        final int money = getMoney();
        // No chip and no typed amount gives 0 and stops here.
        if (money <= 0) {
            AileApplication.showToast(this, "请选择充值金额");
            return;
        }
        // Only the part not covered by coupons must fit in the balance; for example, 100 with 30
        // in coupons needs 70 coins.
        if (money - couponTotal() > balance) {
            AileApplication.showToast(this, "平台币余额不足，请先充值");
            return;
        }
        GamePayRequestBean requestBean = new GamePayRequestBean();
        requestBean.setGameid(gameId);
        requestBean.setMoney(money);
        // The whole list goes, including coupons with no count picked.
        requestBean.setCoupons(coupons);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                AileApplication.showToast(mContext, "充值成功");
                finish();
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // Loading is shown and cannot be cancelled while the payment request runs.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/game/pay"), httpParamsBuild.getHttpParams(), callback);
    }

    /** Coupon rows: name and value, and the count picked. */
    private class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return coupons.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_pay_coupon, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CouponPay coupon = coupons.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(coupon.getCouponname() + " ×" + coupon.getCount());
            NumberSwitchView count = holder.itemView.findViewById(R.id.nsv_count);
            // Each row's switch gets the activity and its coupon, so it can change the picked
            // count and ask isCouponAmountValid.
            count.setGamePayActivity(GamePayActivity.this, coupon);
            // The row shows the count currently picked, so a reset by onAmountChanged shows once
            // the adapter is notified.
            count.setCount(coupon.getSelectCount());
        }
    }
}

/*
 * Collects a sale listing and posts it to deal/account/sell. The game and the little account are
 * picked on other screens (MyGameListActivity, MyAccountListActivity), which report back through
 * EventBus events received while the view exists; the other fields are typed in. A nonzero id
 * fills the form from the arguments and locks the game and account. After a successful save it
 * posts ShopListRefreshEvent so open trade lists reload, then either clears the form and posts a
 * string event (type 1) or finishes the activity.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SelectGameEvent;
import com.quasanex.app.huov7.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.model.SellAccountRequestBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MyAccountListActivity;
import com.quasanex.app.huov7.ui.MyGameListActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.view.ZzImageBox;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The sell form: a game the user plays, one of its little accounts, server, price, title and
 * description. Type 1 (the trade tab's sell page) lists a new account and then shows "my" sales;
 * any other type edits listing id and closes its screen when saved.
 */
public class SellFragment extends AutoLazyFragment {
    TextView tvGameName;
    TextView tvLittleAccount;
    EditText etServer;
    EditText etPrice;
    EditText etTitle;
    EditText etDesc;
    TextView tvCommit;
    ZzImageBox imagebox;

    /**
     * 0 for a new listing, otherwise the listing being edited; it is sent back as the request's
     * id.
     */
    private int id;
    /**
     * Kept as a string; "" means no game is chosen yet, which commit and the little-account picker
     * both check.
     */
    private String gameId = "";
    /**
     * "" means no little account is chosen yet.
     */
    private String mgMemId = "";
    /**
     * Decides what happens after a save: 1 clears the form, any other value finishes the activity.
     */
    private int type;

    /**
     * id 0 is a new listing. gameIcon and dealId ride along with the listing; the form itself
     * does not show them.
     */
    public static SellFragment newInstance(int id, String gameName, int gameId, String mgMemId, String nickname,
                                           String server, String title, String description, float price,
                                           ArrayList<String> images, String gameIcon, String dealId, int type) {
        SellFragment fragment = new SellFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("gameName", gameName);
        args.putInt("gameId", gameId);
        args.putString("mgMemId", mgMemId);
        args.putString("nickname", nickname);
        args.putString("server", server);
        args.putString("title", title);
        args.putString("description", description);
        args.putFloat("price", price);
        args.putStringArrayList("images", images);
        args.putString("gameIcon", gameIcon);
        args.putString("dealId", dealId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_sell);
        // Missing arguments act as an empty bundle, so id and type read 0: a new listing whose
        // successful save finishes the activity.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        id = args.getInt("id");
        type = args.getInt("type");
        if (id != 0) {
            // The int game id becomes a string, e.g. 123 becomes "123", the form that events and
            // the request use.
            gameId = args.getInt("gameId") + "";
            mgMemId = args.getString("mgMemId", "");
            tvGameName.setText(args.getString("gameName"));
            tvLittleAccount.setText(args.getString("nickname"));
            etServer.setText(args.getString("server"));
            // String.valueOf on the float keeps a decimal part, e.g. 12.5f shows "12.5" and 10f
            // shows "10.0".
            etPrice.setText(String.valueOf(args.getFloat("price")));
            etTitle.setText(args.getString("title"));
            etDesc.setText(args.getString("description"));
            imagebox.setImages(args.getStringArrayList("images"));
            tvCommit.setText("保存修改");
        }
        // Registered here and unregistered in onDestroyViewLazy, so selection events reach the
        // form only while its view exists; EventBus throws if the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_game_name:
            case R.id.ll_top_game_name:
                // The game and the little account of a listing stay as they were listed.
                if (id != 0) {
                    return;
                }
                // A logged-out tap opens LoginActivity instead of the game picker and chooses
                // nothing.
                if (!AppLoginControl.isLoggedIn()) {
                    LoginActivity.start(mContext, "");
                    return;
                }
                // The "sell" tag is what onSelectGameEvent matches, so only a game picked for this
                // form fills it.
                MyGameListActivity.start(mContext, "sell", 2);
                break;
            case R.id.tv_little_account:
            case R.id.ll_top_little_account:
                if (id != 0) {
                    return;
                }
                // The account list is per game, so a game must be picked first.
                if (TextUtils.isEmpty(gameId)) {
                    AileApplication.showToast(mContext, "请先选择游戏！");
                    return;
                }
                MyAccountListActivity.start(mContext, gameId);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGameEvent(SelectGameEvent event) {
        // Game events with any other tag leave the form untouched.
        if ("sell".equals(event.getType())) {
            gameId = event.getGameId();
            tvGameName.setText(event.getGameName());
            // A little account belongs to one game.
            mgMemId = "";
            tvLittleAccount.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectLittleAccountEvent(SelectLittleAccountEvent event) {
        // No tag check here: any SelectLittleAccountEvent received while registered fills the
        // form.
        mgMemId = event.mg_mem_id;
        tvLittleAccount.setText(event.nickname);
    }

    /** Checks the form in order and stops at the first gap with its toast. */
    private void commit() {
        // The trimmed price is checked only for emptiness and is sent as the typed text.
        String price = etPrice.getText().toString().trim();
        String message = null;
        // Checks run in this order: game, account, server, price, title, description. With an
        // empty server and an empty title, only the server toast appears.
        if (TextUtils.isEmpty(gameId)) {
            message = "请先选择游戏！";
        } else if (TextUtils.isEmpty(mgMemId)) {
            message = "请选择要出售的小号！";
        } else if (etServer.getText().toString().trim().isEmpty()) {
            message = "请输入区服！";
        } else if (price.isEmpty()) {
            message = "请输入出售价格！";
        } else if (etTitle.getText().toString().trim().isEmpty()) {
            message = "请输入标题！";
        } else if (etDesc.getText().toString().trim().isEmpty()) {
            message = "请输入账号描述！";
        }
        if (message != null) {
            AileApplication.showToast(mContext, message);
            return;
        }
        SellAccountRequestBean bean = new SellAccountRequestBean();
        // A new listing sends "0".
        bean.setId(id + "");
        bean.setGame_id(gameId);
        bean.setMg_mem_id(mgMemId);
        bean.setServer(etServer.getText().toString().trim());
        bean.setPrice(price);
        bean.setTitle(etTitle.getText().toString().trim());
        bean.setDescription(etDesc.getText().toString().trim());
        // The bean is sent as a JSON body; the callback gets the same build's auth key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            // Left empty; the three-argument overload below holds the success handling.
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                // The toast shows the server's message.
                AileApplication.showToast(mContext, msg);
                // Lets any open ShopListFragment reload from its first page.
                EventBus.getDefault().post(new ShopListRefreshEvent());
                if (type == 1) {
                    // gameId and mgMemId are cleared along with the fields, so the next listing
                    // must pick both again.
                    gameId = "";
                    mgMemId = "";
                    tvGameName.setText("");
                    tvLittleAccount.setText("");
                    etServer.setText("");
                    etPrice.setText("");
                    etTitle.setText("");
                    etDesc.setText("");
                    EventBus.getDefault().post("跳转我的出售");
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
        callback.setShowTs(true);
        // The loading dialog cannot be dismissed by the user while the post runs.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/sell"), httpParamsBuild.getHttpParams(), callback);
    }
}

/*
 * A dialog that lists a game's servers, each with a reminder toggle. The dialog keeps its own copy
 * of the server list and shares it with the adapter. A tap on a row's reminder view posts the add
 * or cancel request, and success is reported through onRemindSuccess. The owner is then expected
 * to supply fresh data with updateServers. A hint row appears while the app's notifications are
 * switched off.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameStartServiceAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.KaifuTixingRequstBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服提醒：一款游戏的开服列表，每一服可设置或取消提醒；通知被关闭时提示去系统设置打开。
 */
public class DialogRemend1 extends Dialog {
    /**
     * This activity is used by the HTTP callback. The context passed to the constructor is used
     * for the views and the notification check.
     */
    private final Activity activity;
    /**
     * This is the dialog's own list, so later changes to the caller's list are not shown until
     * updateServers is called.
     */
    private final List<StartServerInfo> servers = new ArrayList<>();
    private final GameStartServiceAdapter adapter;
    private final View llNotifyHint;
    private ClickInterface clickListener;

    public DialogRemend1(Activity context, List<StartServerInfo> servers, Activity activity, int fromPage) {
        super(context, R.style.dialog_bg_style);
        this.activity = activity;
        setContentView(R.layout.dialog_remind_server);
        this.servers.addAll(servers);
        adapter = new GameStartServiceAdapter(context, this.servers, fromPage);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcy_servers);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_tixing) {
                    // The position indexes this.servers, which is the same list object the adapter
                    // displays.
                    remind(DialogRemend1.this.servers.get(position));
                }
            }
        });
        llNotifyHint = findViewById(R.id.ll_notify_hint);
        // Notification permission is checked only once, when the dialog is built. The hint does
        // not change if the user enables notifications while the dialog is open.
        llNotifyHint.setVisibility(NotificationManagerCompat.from(context).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_open_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSure();
                }
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the close button dismisses the dialog itself. With a
                // listener, that listener is responsible for closing it.
                if (clickListener != null) {
                    clickListener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setClickListener(ClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    /** The game's servers again, after a change. */
    public void updateServers(List<StartServerInfo> servers) {
        // The identity check avoids clearing a list and then copying from itself. Passing the
        // dialog's own list would otherwise leave it empty, so in that case only the adapter is
        // refreshed.
        if (servers != this.servers) {
            this.servers.clear();
            this.servers.addAll(servers);
        }
        adapter.notifyDataSetChanged();
    }

    /** Sets the server's reminder, or cancels it when set (do_type 1 add, 2 cancel). */
    private void remind(StartServerInfo server) {
        KaifuTixingRequstBean bean = new KaifuTixingRequstBean();
        bean.setSerid(server.getId());
        // The request toggles the server's current state: is_remind "1" sends do_type 2 (cancel),
        // and any other value, including null, sends do_type 1 (add).
        bean.setDo_type("1".equals(server.getIs_remind()) ? 2 : 1);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(activity, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // The server row's is_remind is not changed here. Until the listener supplies
                // fresh data through updateServers, a second tap sends the same do_type again.
                if (clickListener != null) {
                    clickListener.onRemindSuccess();
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/kaifu/remind"), paramsBuild.getHttpParams(), callback);
    }

    public interface ClickInterface {
        void onCancel();

        void onSure();

        void onRemindSuccess();
    }
}

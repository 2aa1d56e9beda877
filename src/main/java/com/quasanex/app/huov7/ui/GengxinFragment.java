/*
 * Lists the games that the server matches against apps installed on the device. reloadData shows
 * the loading state, refreshes the download task manager and collects each installed app's version
 * name and package name into appInfoList. requestInstalledGameStatus then posts them as a JSON
 * array to the signed game/ismyapp endpoint. Its response replaces gameList, which the adapter
 * shares, and switches the loading view to content, empty message or failure. Reloads come from
 * view setup, lazy load, the loading view's refresh action and install-success events received
 * while registered on EventBus.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.InstallRefreshListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.DownFreshGameBean;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.ApkTool;
import com.quasanex.app.huov7.view.LoadStatusbkWhiteView;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Use the {@link GengxinFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GengxinFragment extends AutoLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;
    @BindView(R.id.loading_view)
    LoadStatusbkWhiteView loading_view;

    /**
     * Refilled from the package manager on every reload; it is cleared first so repeated reloads
     * don't send duplicate apps.
     */
    private List<ApkTool.AppInfoBean> appInfoList = new ArrayList<>();

    /**
     * This same list instance is handed to the adapter in initViews, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<GameBean> gameList = new ArrayList<>();
    private InstallRefreshListAdapter installAdapter;


    public GengxinFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GengxinFragment.
     */
    public static GengxinFragment newInstance(int fromPage) {
        GengxinFragment fragment = new GengxinFragment();
        Bundle args = new Bundle();
        // The key must match the one read in initViews; without arguments fromPage falls back to
        // 0.
        args.putInt("fromPage",fromPage);
        fragment.setArguments(args);
        return fragment;
    }


    private void initViews() {
        Bundle arguments = getArguments();
        int fromPage=0;
        if(arguments!=null){
            fromPage=arguments.getInt("fromPage",0);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        installAdapter=new InstallRefreshListAdapter(gameList, "更新");
        recyclerView.setAdapter(installAdapter);


        loading_view.setOnLoadRefreshListener(new LoadStatusbkWhiteView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        // The first load runs here as soon as the views are bound, separately from the call in
        // onLazyLoad.
        reloadData();
    }


    /**
     * 计算已安装游戏状态，统一用
     */
    private void requestInstalledGameStatus() {
        JSONArray gameListArr = new JSONArray();
        // Each installed app becomes an object with verid set to its version name and package set
        // to its package name; two installed apps give a two-element array.
        for (int i = 0, list_size = appInfoList.size(); i < list_size; i++) {
            try {
                JSONObject imei = new JSONObject();
                imei.put("verid", appInfoList.get(i).getVersionName());
                imei.put("package", appInfoList.get(i).getPackageName());
                gameListArr.put(imei);
            } catch (Exception ex) {
                // On a JSON error the loop stops, so only the apps before the failing one are
                // sent.
                break;
            }
        }
        String gameList2=gameListArr.toString();

        HttpParams params= AppApi.createSignedParams("game/ismyapp");
        params.put("gamelist",gameList2);
        params.put("unorup","up");
        NetRequest request=NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/ismyapp"),new HttpJsonOnDataSuccessCallBackDialog<DownFreshGameBean>() {
            @Override
            public void onFailure(int statusCode, String errorNo, String strMsg) {
                // A network failure shows the failure view, whose refresh listener set in
                // initViews calls reloadData again.
                loading_view.showFailView();
            }

            @Override
            public void onDataFailure(int statusCode, String errorNo, String strMsg) {
            }

            @Override
            public void onDataSuccess(DownFreshGameBean data) {
                // A null body or null list shows the empty message 空空如也 and leaves the current
                // list as it was; an empty but non-null list still goes to the content view.
                if(data==null||data.getData()==null){
                    loading_view.showFailWithMessage("空空如也");
                    return;
                }
                // Clearing and refilling keeps the list reference the adapter holds.
                gameList.clear();
                gameList.addAll(data.getData());
                installAdapter.notifyDataSetChanged();
                loading_view.showContentView();
            }
        });
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reloadData();
    }

    public void reloadData() {
        loading_view.showLoadingView();
        // While the RecyclerView is computing layout it rejects adapter notifications, so this
        // returns before touching any data and the loading view stays up until the next reload.
        if (recyclerView.isComputingLayout()) {
            String message = TAG + " " + "更新下载中下载完成列表数据, rcy为准备好，返回";
            return;
        }
        String message = TAG + " " + "更新下载中下载完成列表数据";
        appInfoList.clear();
        TasksManager.getInstance().refreshTasks();
        // This local list shadows the field; this.appInfoList on the next line is the field.
        ArrayList<ApkTool.AppInfoBean> appInfoList=ApkTool.getInstalledApps(getContext().getPackageManager());
        this.appInfoList.addAll(appInfoList);

        requestInstalledGameStatus();

    }


    /**
     * Delivered on the main thread for each install-success event; it rescans installed apps and
     * queries again, but unlike reloadData it neither shows the loading view nor checks the layout
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent event) {
        appInfoList.clear();
        ArrayList<ApkTool.AppInfoBean> appInfoList = ApkTool.getInstalledApps(getContext().getPackageManager());
        this.appInfoList.addAll(appInfoList);
        requestInstalledGameStatus();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // EventBus registration is paired with unregister in onDestroyViewLazy.
        setContentView(R.layout.fragment_download_list);
        // EventBus throws if the same subscriber registers twice, so this must run only once for
        // each view creation.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
}

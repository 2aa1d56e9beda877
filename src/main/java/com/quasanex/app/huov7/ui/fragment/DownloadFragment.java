/*
 * Lists games matched against the apps installed on the device. refreshList reads the installed
 * packages through ApkTool, and checkMyApps sends their version names and package names as a JSON
 * array to the "game/ismyapp" endpoint. The returned games replace the adapter's list in place,
 * and the loading view switches between loading, content and failure states. A refresh runs when
 * the view is built, on lazy load, when the loading view's refresh is triggered, and when a
 * DownInstallSuccessEvent arrives through EventBus while the view exists.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.UninstallListAdapter;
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

public class DownloadFragment extends AutoLazyFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadStatusbkWhiteView loading_view;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Rebuilt from the package manager before every server check.
     */
    private List<ApkTool.AppInfoBean> installedApps = new ArrayList<>();
    private UninstallListAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed with clear and addAll and never
     * reassigned.
     */
    private List<GameBean> gameList = new ArrayList<>();
    /**
     * Read from the fragment arguments in initView, and stays 0 if no arguments were set.
     */
    private int fromPage = 0;


    @BindView(R.id.ll_edit_menu)
    LinearLayout llEditMenu;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    public static DownloadFragment newInstance(int fromPage) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initView.
        bundle.putInt("fromPage", fromPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            fromPage = bundle.getInt("fromPage", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter receives the gameList reference itself, a label string and the fromPage
        // value.
        adapter = new UninstallListAdapter(gameList, "卸载", fromPage);
        recyclerView.setAdapter(adapter);

        // The loading view's refresh runs a full refreshList.
        loading_view.setOnLoadRefreshListener(new LoadStatusbkWhiteView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        refreshList();
    }


    private void checkMyApps() {
        JSONArray array = new JSONArray();
        try {
            // Each entry becomes an object holding "verid", the version name, and "package", the
            // package name.
            for (int i = 0, size = installedApps.size(); i < size; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("verid", installedApps.get(i).getVersionName());
                jsonObject.put("package", installedApps.get(i).getPackageName());
                array.put(jsonObject);
            }
        } catch (Exception e) {
        }
        String params = array.toString();

        // The signed parameters are built for the same path that the request is posted to.
        HttpParams httpParams = AppApi.createSignedParams("game/ismyapp");
        httpParams.put("gamelist", params);
        httpParams.put("unorup", "un");  //固定字段
        // The request is created against this fragment.
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("game/ismyapp"), new HttpJsonOnDataSuccessCallBackDialog<DownFreshGameBean>() {

            @Override
            public void onDataSuccess(DownFreshGameBean data) {
                if (null != data && null != data.getData()) {
                    // Replaces the contents in place so that the adapter, which shares this list,
                    // sees the new data.
                    gameList.clear();
                    gameList.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    loading_view.showContentView();
                } else {
                    //空空如也
                    loading_view.showFailWithMessage("空空如也");
                }
            }

            @Override
            public void onFailure(int type, String statusCode, String msg) {

                // Both failure callbacks show the plain failure view, whose refresh listener calls
                // refreshList again.
                loading_view.showFailView();
            }

            @Override
            public void onDataFailure(int httpStatusCode, String loginStatusCode, String msg) {
                loading_view.showFailView();
            }
        });
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshList();
    }

    public void refreshList() {
        // While the RecyclerView is computing layout, the whole refresh is skipped and nothing
        // here schedules a retry.
        if (recyclerView.isComputingLayout()) {
            String msg = TAG + " 更新下载中下载完成列表数据, rcy为准备好，返回";
            return;
        }
        String msg = TAG + " 更新下载中下载完成列表数据";
        // Shown before the synchronous package scan, and replaced when the request finishes.
        loading_view.showLoadingView();
        installedApps.clear();
        // Download tasks are refreshed first, then the installed apps are read again.
        TasksManager.getInstance().refreshTasks();
        installedApps.addAll(ApkTool.getInstalledApps(getContext().getPackageManager()));
        checkMyApps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent event) {
        installedApps.clear();
        installedApps.addAll(ApkTool.getInstalledApps(getContext().getPackageManager()));
        checkMyApps();
    }

    @Override
    protected void onCreateViewLazy(Bundle arguments) {
        super.onCreateViewLazy(arguments);
        setContentView(R.layout.fragment_download_list);
        // Paired with the EventBus call in onDestroyViewLazy; keep both when moving either one.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Lets the user pick a region one level at a time in a list dialog, loading each level from
 * system/region by the id of the region just picked, starting from parent "0". Picks are kept in a
 * TreeMap keyed by level, so they stay ordered from the top level down, and the same map is handed
 * to the row provider. A tap below LAST_LEVEL replaces the list with that region's children, while
 * a tap at LAST_LEVEL or deeper closes the dialog and reports the region. show must run before any
 * load, because loadRegions uses the adapter that show creates.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddressInfo;
import com.quasanex.app.huov7.model.AddressInfoList;
import com.quasanex.app.huov7.provider.AddressInfoViewProvider;

import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Picks a region level by level (province, city, district; system/region lists the regions under
 * the one picked). Picking a district closes the dialog and tells the listener.
 */
public class SelectAddressDialog {
    /** The last level's region picked; also what each row reports when it is tapped. */
    public interface SelectAddressInfoListener {
        void onAddressSelected(AddressInfo addressInfo);
    }

    /**
     * A pick whose getLevel is 3 or more ends the dialog instead of loading further regions.
     */
    private static final int LAST_LEVEL = 3;

    private final Context context;
    /**
     * Level to pick; TreeMap order makes values() run from the lowest level number up, which
     * getSelectedText relies on for its order.
     */
    private final Map<Integer, AddressInfo> selectedAddresses = new TreeMap<>();
    /**
     * The adapter's backing list; every load replaces its contents, so only one level is listed at
     * a time.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private Dialog dialog;

    public SelectAddressDialog(Context context) {
        this.context = context;
    }

    public void show(final SelectAddressInfoListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_address, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiTypeAdapter(items);
        adapter.register(AddressInfo.class, new AddressInfoViewProvider(new SelectAddressInfoListener() {
            @Override
            public void onAddressSelected(AddressInfo addressInfo) {
                // A new pick drops the picks below it.
                selectedAddresses.keySet().removeIf(level -> level >= addressInfo.getLevel());
                selectedAddresses.put(addressInfo.getLevel(), addressInfo);
                // Example: with picks at levels 1 and 2, picking another level-2 city drops key 2,
                // stores the new city and loads its children; a level-3 pick then stores it,
                // closes the dialog and reports it.
                if (addressInfo.getLevel() >= LAST_LEVEL) {
                    dialog.dismiss();
                    listener.onAddressSelected(addressInfo);
                } else {
                    loadRegions(addressInfo.getId());
                }
            }
        }, selectedAddresses));
        recyclerView.setAdapter(adapter);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Parent id "0" requests the top level of the tree.
        loadRegions("0");
    }

    /** The names picked, from the province down, e.g. "广东省 深圳市 南山区". */
    public String getSelectedText() {
        // Gives an empty string when nothing has been picked, and puts a space only between names,
        // never before the first.
        StringBuilder text = new StringBuilder();
        for (AddressInfo info : selectedAddresses.values()) {
            text.append(text.length() == 0 ? "" : " ").append(info.getName());
        }
        return text.toString();
    }

    private void loadRegions(String parentId) {
        // Every request posts a fresh BaseRequestBean plus parent_id, and the builder's authkey
        // goes to the callback that decodes the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        httpParamsBuild.getHttpParams().put("parent_id", parentId);
        HttpCallbackDecode<AddressInfoList> callback = new HttpCallbackDecode<AddressInfoList>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AddressInfoList data) {
                // Clearing before adding means a null or empty reply shows an empty list instead
                // of leaving the previous level on screen.
                items.clear();
                if (data != null && data.getList() != null) {
                    items.addAll(data.getList());
                }
                adapter.notifyDataSetChanged();
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("system/region"), httpParamsBuild.getHttpParams(), callback);
    }
}

/*
 * Shows messages in a RecyclerView, loads them page by page from user/msg/list, and deletes a
 * message through user/msg/delete after a confirmation dialog. onCreateViewLazy reads providerType
 * and types back from the arguments, then initRecycler wires the adapter into the refresh helper
 * and starts the first load. Loaded pages and deletions both change the single items list the
 * adapter renders. A "loginSuccess" string posted on EventBus reloads page 1.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.model.MessageDeleteRequestBean;
import com.quasanex.app.huov7.model.MessageRequestBean;
import com.quasanex.app.huov7.provider.MessageViewProvider;
import com.quasanex.app.huov7.ui.dialog.DeleteMessageDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpCallbackDecodelike;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged message list for one providerType and one types filter. The refresh helper drives requestPageData
 * and merges each page into items.
 */
public class MessageListFragment extends AutoLazyFragment implements AdvRefreshListener {

    private MultiTypeAdapter adapter;

    BaseRefreshLayout refreshHelper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private int providerType = 0;
    /**
     * This one list is shared by the adapter, the refresh helper's handleLoadResult calls and
     * deleteMessage.
     */
    private Items items = new Items();

    private String types = "";

    /**
     * Both values also go into the arguments, so an instance recreated through the no-argument
     * constructor gets them back in onCreateViewLazy.
     */
    public MessageListFragment(int providerType, String types) {
        this.providerType = providerType;
        this.types = types;
        Bundle arguments = new Bundle();
        arguments.putInt("providerType", providerType);
        arguments.putString("types", types);
        setArguments(arguments);
    }

    /** The system's way back after a recreate: providerType and types come from the arguments. */
    public MessageListFragment() {
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        // This runs before initRecycler, so the provider built there sees the argument values and
        // not only the field defaults.
        if (getArguments() != null) {
            providerType = getArguments().getInt("providerType");
            types = getArguments().getString("types");
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycler();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    private void initRecycler() {
        getArguments();
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // Every Message item is drawn by MessageViewProvider, which gets this fragment and the
        // providerType read above.
        adapter.register(Message.class, new MessageViewProvider(this, providerType));

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        // Because this fragment is the helper's AdvRefreshListener, the first load comes back
        // through requestPageData.
        refreshHelper.refresh();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event){
        if (event.equals("loginSuccess")){
            // After a login, page 1 is requested again so the list reflects the signed-in user.
            requestPageData(1);
        }
    }

    @Override
    public void requestPageData(final int page){
        ListRequestBean requestBean = new ListRequestBean();
        requestBean.setPage(("" + page));
        // The page size of 10 sent here must match the 10.0 divisor used in the page count below.
        requestBean.setOffset("10");
        requestBean.setTypes(types);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecodelike<MessageRequestBean> httpCallback = new HttpCallbackDecodelike<MessageRequestBean>(getActivity(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MessageRequestBean data) {
                // A missing list is reported as an empty page with a total one below the requested
                // page. For example, page 3 reports a total of 2, which marks this page as past
                // the end.
                if(data==null || data.getList()==null){
                    refreshHelper.handleLoadResult(items, new ArrayList(), page - 1);
                    return;
                }

                // The count is rounded up to whole pages: 23 messages gives 2.3, so 3 pages, and 0
                // messages gives 0.
                int totalPage = (int) Math.ceil(data.getCount() / 10.0);
                refreshHelper.handleLoadResult(items, data.getList(), totalPage);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failure passes a null list with the requested page as the total. Code "1002"
                // also closes the hosting activity.
                refreshHelper.handleLoadResult(items, null, page);
                if(code.equals("1002")) {
                    getActivity().finish();
                }
            }

        };
        //显示提示
        httpCallback.setShowTs(true);
        //不可取消
        httpCallback.setLoadingCancel(false);
        //不显示loading
        httpCallback.setShowLoading(false);
        // The request body is the JSON of requestBean, wrapped by HttpParamsBuild together with
        // its auth key.
        RxVolley.post(AppApi.getApiUrlV7("user/msg/list"),
                httpParamsBuild.getHttpParams(), httpCallback);

    }

    private void deleteMessage(final Message message) {
        MessageDeleteRequestBean requestBean = new MessageDeleteRequestBean();
        requestBean.setMsgid(message.getMsgid());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<String> httpCallback = new HttpCallbackDecode<String>(getActivity(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String string) {
                // The message is removed only after the server reports success. It is matched by
                // equality, and the adapter then redraws the whole list.
                items.remove(message);
                adapter.notifyDataSetChanged();
            }
        };
        //显示提示
        httpCallback.setShowTs(true);
        //不可取消
        httpCallback.setLoadingCancel(false);
        //不显示loading
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/msg/delete"),
                httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Shows the message title in a dialog and calls deleteMessage only when the user confirms.
     * Cancelling leaves the list unchanged.
     */
    public void showDeleteDialog(final Message message) {
        DeleteMessageDialogUtil deleteMessageDialogUtil = new DeleteMessageDialogUtil();
        deleteMessageDialogUtil.show(getActivity(),
                message.getTitle(), new DeleteMessageDialogUtil.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        deleteMessage(message);
                    }
                });
    }
}

/*
 * Shows a paged list of account purchase requests from deal/account/want_list, with a sort
 * dropdown, a notes popup rendered in a WebView, and a real-name check that gates the publish
 * action. onCreateViewLazy builds the notes popup, then initViews attaches the adapter and refresh
 * helper and starts a refresh. requestPageData, the AdvRefreshListener method this fragment
 * registers with that helper, sends the page with the shared sortType and gameName and passes each
 * outcome to handleLoadResult. EventBus events arriving between onCreateViewLazy and
 * onDestroyViewLazy change gameName or trigger a new refresh.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ShopjiaoyiListQiugouAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.customerservice.bean.ShimingReslutBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.QiugouListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.model.WantNotesResultBean;
import com.quasanex.app.huov7.ui.CountQiugouFabuActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackShimingDecode;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号求购列表
 */
public class AccountGoodsListFragmentCountQiugou extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Not bound by the view binder: showAuthPopup points it at the field in each newly inflated
     * auth popup, so it is null until that method first runs.
     */
    EditText etName;

    /**
     * Same as etName: set by showAuthPopup, read by the submit listener and cleared after a
     * successful check.
     */
    EditText etCardNumber;

    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_more)
    TextView tvMore;

    //选择箭头
    @BindView(R.id.iv_buy_arrow)
    ImageView ivBuyArrow;
    //选择更多
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;

    /**
     * Created in initViews and null before it, which is why the EventBus handlers check it before
     * refreshing.
     */
    BaseRefreshLayout refreshHelper;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopjiaoyiListQiugouAdapter adapter;
    /**
     * Replaced on every showSortPopup call, so dismissSortPopup only reaches the most recent
     * popup.
     */
    private PopupWindow sortPopup;
    private AileApplication application;
    /**
     * Built once in initNotesPopup and reused by every showWantNotes response.
     */
    private PopupWindow notesPopup;
    private View notesPopupView;
    private WebView notesWebView;
    /**
     * Index of the chosen sort item (0 newest, 1 lowest price, 2 highest price). It starts from
     * the "type" argument and is sent as sortType on every list request.
     */
    private int sortType = 0;
    /**
     * Search keyword sent as gamename. requestPageData turns "all" into "", which means no filter.
     */
    private String gameName = "";

    private void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    //用户说明弹框
    private void showWantNotes() {
        // The notes popup appears only when the response carries data with non-null content. A
        // response without it shows nothing and no toast.
        HttpParams params = AppApi.createSignedParams("news/wantNotes");
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(params);
        netRequest.doRequest(AppApi.getApiUrlV7("news/wantNotes"), new HttpJsonOnDataSuccessCallBackDialog<WantNotesResultBean>() {
            @Override
            public void onDataSuccess(WantNotesResultBean resultBean) {
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getContent() != null) {
                    showNotesPopup(notesPopup, tv_shuoming, resultBean.getData().getContent());
                }
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                // Both failure paths show the message s as a toast and leave the popup closed.
                AileApplication.showToast(AccountGoodsListFragmentCountQiugou.this.mContext, s);
            }

            @Override
            public void onDataFailure(int i, String s, String s1) {
                AileApplication.showToast(AccountGoodsListFragmentCountQiugou.this.mContext, s);
            }
        });
    }

    /**
     * Runs once from onCreateViewLazy. Every view used here must already be bound, and the field
     * qiugouList must already hold its initial empty list, which it does because field
     * initialisers run before this.
     */
    private void initViews() {
        // Takes the keyword from MainActivity's static searchKeyword, so both screens share one
        // search term at start.
        gameName = MainActivity.searchKeyword;
        application = (AileApplication) getActivity().getApplication();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(v.getContext(), "交易须知", AppApi.getApiUrlV7("news/buyNotes"), 2);
            }
        });
        // The "type" argument written by newInstance. When there are no arguments, sortType keeps
        // its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            sortType = bundle.getInt("type", 0);
        }

        // Wraps the SwipeRefreshLayout. The adapter, the listener and then refresh() follow in
        // that order, so the adapter and listener are attached before the first load runs.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The adapter gets the field qiugouList. The list built in requestPageData's callback is a local
        // that only shadows it.
        adapter = new ShopjiaoyiListQiugouAdapter(refreshHelper,
                qiugouList, sortType, false, getActivity());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();//自动刷新
    }

    /**
     * Inflates a fresh three-item list each time it is called. While the popup is open the arrow
     * shows the down icon, and the dismiss listener restores the up icon.
     */
    private void showSortPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_shop_tab, null);
        ListView lvTab = (ListView) view.findViewById(R.id.lv_tab);
        final String[] sortItems = new String[]{"最新发布", "价格最低", "价格最高"};
        lvTab.setAdapter(new ArrayAdapter(getContext(), R.layout.item_shop_tab, sortItems));
        lvTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the popup first, then applies the sort and updates the label. For
                // example, choosing position 1 while sortType is 0 sets it to 1 and refreshes;
                // choosing it again only closes the popup and resets the label.
                dismissSortPopup();
                setSortType(position);
                tvMore.setText(sortItems[position]);
            }
        });
        sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable, set together with outside-touchable on this non-focusable popup,
        // lets a tap outside close it.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);
        sortPopup.showAsDropDown(tvMore, 0, 0);
        ivBuyArrow.setBackgroundResource(R.mipmap.huosdk_down);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivBuyArrow.setBackgroundResource(R.mipmap.huosdk_up);
            }
        });
    }

    /**
     * Reads searchKeyword again and asks for page 0 directly, without going through refreshHelper.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        gameName = MainActivity.searchKeyword;
        requestPageData(0);
    }

    /**
     * Must run before any notes response arrives, because showNotesPopup writes into notesWebView.
     * The popup is 90% of the screen width (1080 px gives 972) and focusable. The WebView has
     * JavaScript and DOM storage on, an 8 MiB (8,388,608 byte) app cache and 90% text zoom.
     */
    public void initNotesPopup() {
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = (int) (display.widthPixels * 0.9); // 设置PopupWindow的宽为屏幕宽度的0.9倍
        notesPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_qiugoushuoming,
                null);
        notesPopup = new PopupWindow(notesPopupView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        notesPopup.setContentView(notesPopupView);

        //设置html
        notesWebView = (WebView) notesPopupView.findViewById(R.id.webview_html_want_notes);

        notesPopup.setOutsideTouchable(true);
        notesPopup.setFocusable(true);
        WebSettings settings = notesWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAppCacheEnabled(true);
        settings.supportMultipleWindows();
        settings.setTextZoom(90);
        notesWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);


        notesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The popup's only button just closes it.
        TextView dialog_submit = notesPopupView.findViewById(R.id.dialog_submit);

        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notesPopup.dismiss();
            }
        });
    }

    /**
     * Always loads content into notesWebView, whichever popup is passed, then shows popup centred
     * in the window that view belongs to.
     */
    public void showNotesPopup(PopupWindow popup, View view, String content) {

        loadHtml(notesWebView, content);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Wraps the HTML fragment in a minimal UTF-8 document whose style scales images to at most the
     * page width, keeping their aspect ratio. The fragment is inserted as is, so its markup is
     * rendered, and it is loaded with no base URL.
     */
    public static void loadHtml(WebView webView, String htmlDetailContent) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        StringBuilder htmlcontent = new StringBuilder();
        htmlcontent.append("<!Doctype html>" + "<html xmlns=http://www.w3.org/1999/xhtml>" +
                "<head><meta http-equiv=Content-Type" + " content=\"text/html;charset=utf-8\">" +
                "</head><body>");
        htmlcontent.append(htmlDetailContent);
        htmlcontent.append("</body><style>img{ max-width:100%;height:auto}</style></html>");
        webView.loadDataWithBaseURL(null, htmlcontent.toString(), "text/html", "UTF-8", null);

    }

    /**
     * Rebuilt on every showAuthPopup call. onClick shows it with showPopupCentered right after
     * building it.
     */
    private PopupWindow authPopup;
    private View authPopupView;

    //实名认证
    public void showAuthPopup() {

        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = (int) (display.widthPixels * 0.9); // 设置PopupWindow的宽为屏幕宽度的0.9倍
        authPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shiming_renzheng,
                null);

        etName = authPopupView.findViewById(R.id.et_name);
        etCardNumber = authPopupView.findViewById(R.id.et_card_number);
        authPopup = new PopupWindow(authPopupView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        authPopup.setContentView(authPopupView);
        authPopup.setOutsideTouchable(true);
        authPopup.setFocusable(true);

        authPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        TextView dgColose = authPopupView.findViewById(R.id.dialog_close);
        TextView dialog_submit = authPopupView.findViewById(R.id.dialog_submit);
        LinearLayout ll_name_real = (LinearLayout) authPopupView.findViewById(R.id.ll_name_real);
        LinearLayout ll_idcard_real = (LinearLayout) authPopupView.findViewById(R.id.ll_idcard_real);

        BgColorUtils.setCircleButtonStyle(themeColor, dgColose, mContext);
        BgColorUtils.setCircleButtonStyle(themeColor, dialog_submit, mContext);
        BgColorUtils.setHomeItemBackground(themeColor, ll_name_real, mContext);
        BgColorUtils.setHomeItemBackground(themeColor, ll_idcard_real, mContext);

        dgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authPopup.dismiss();
            }
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Argument order matches submitAuth(number, name): card number first, then name.
                submitAuth(etCardNumber.getText().toString(), etName.getText().toString());

            }
        });

    }

    /**
     * Read only by the BgColorUtils calls in showAuthPopup, and always 2 here.
     */
    private int themeColor = 2;

    /**
     * Routes the four bound clicks. Publishing needs a stored userId; a null or empty one shows a
     * toast and opens login. After that, is_verify "1" opens the real-name popup, "2" opens the
     * publish screen, and any other value does nothing.
     */
    @OnClick({R.id.iv_buy_arrow, R.id.tv_more, R.id.tv_shuoming, R.id.tv_fabu_qiugou})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_shuoming:
                showWantNotes();
                break;
            case R.id.iv_buy_arrow:
            case R.id.tv_more://选择排序
                showSortPopup();
                break;
            case R.id.tv_fabu_qiugou: //发布求购点击事件

                if (application.readString("userId") == null || application.readString("userId").length() < 1) {
                    AileApplication.showToast(mContext, "使用该功能请先登录");
                    LoginActivity.start(mContext, "");
                    return;
                }

                if (application.readString("is_verify").equals("1")) {//1:未验证2:已验证
                    showAuthPopup();
                    showPopupCentered(authPopup, tv_shuoming);
                } else if (application.readString("is_verify").equals("2")) {//跳转发布求购界面

                    startActivity(new Intent(getContext(), CountQiugouFabuActivity.class));

                }
                break;
            default:
                break;
        }
    }

    //   刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ShopListRefreshEvent event) {
        if (refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    /**
     * Receives every String posted on the bus, but acts only on those starting with "count-". That
     * prefix is stripped, so "count-Foo" becomes gameName "Foo". replace removes every occurrence,
     * not only the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSearchList(String gameName) {
        if (gameName.startsWith("count-")) {
            this.gameName = gameName.replace("count-", "");
            if (refreshHelper != null) {
                refreshHelper.refresh();
            }
        }
    }

    /**
     * Stores type under "type", which initViews reads into sortType.
     */
    public static AccountGoodsListFragmentCountQiugou newInstance(int type) {
        AccountGoodsListFragmentCountQiugou fragment = new AccountGoodsListFragmentCountQiugou();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The layout is set before initViews because initViews uses the bound views. The bus is
     * registered last, after initViews, so a refresh event finds refreshHelper already set.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list_qiugou);

        initNotesPopup();
        initViews();

        // Registered after initViews so a refresh event finds refreshHelper set. onDestroyViewLazy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Drops the adapter's link to the refresh layout and stops EventBus delivery, which pairs with
     * the register call in onCreateViewLazy.
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (adapter != null) {
            adapter.clearRefreshLayout();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Initial, empty list handed to the adapter in initViews. Field initialisers run before any
     * method, so it is already set at that point.
     */
    private ArrayList<QiugouListBean.QiuGoubean> qiugouList = new ArrayList<QiugouListBean.QiuGoubean>();

    /**
     * Requests 10 rows per page. The total page count is ceil(count / 10) with count parsed from a
     * string, so "23" gives 2.3, which rounds up to 3 pages. The adapter's current rows are always
     * passed as the existing data.
     */
    @Override
    public void requestPageData(final int page) {
        // Overwrites the field itself, so later requests also send an empty filter.
        if (gameName.equals("all")) {
            gameName = "";
        }
        HttpParams params = AppApi.createSignedParams("deal/account/want_list");
        params.put("page", page);
        params.put("offset", 10);
        params.put("sortType", sortType);
        params.put("gamename", gameName);
        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(params);
        netRequest.doRequest(AppApi.getApiUrlV7("deal/account/want_list"), new HttpJsonOnDataSuccessCallBackDialog<QiugouListBean>() {
            @Override
            public void onDataSuccess(QiugouListBean resultBean) {
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().getList() != null) {

                    int totalPage = (int) Math.ceil(Integer.parseInt(resultBean.getData().getCount()) / 10.0);
                    final ArrayList<QiugouListBean.QiuGoubean> qiugouList = resultBean.getData().getList();
                    refreshHelper.handleLoadResult(adapter.getData(), qiugouList, totalPage);

                } else {
                    ArrayList<QiugouListBean.QiuGoubean> list = new ArrayList<QiugouListBean.QiuGoubean>();
                    // A response without a list reports page - 1 as the total, so a failed page 3
                    // reports 2 pages.
                    refreshHelper.handleLoadResult(adapter.getData(), list, page - 1);
                }
            }

            @Override
            public void onFailure(int i, String s, String s1) {
                ArrayList<QiugouListBean.QiuGoubean> list = new ArrayList<QiugouListBean.QiuGoubean>();
                // The adapter's items on every page (a later page passed the empty list as the
                // current items, so the list under the loaded rows was reported empty).
                refreshHelper.handleLoadResult(adapter.getData(), list, null);
            }

            @Override
            public void onDataFailure(int i, String s, String s1) {
                ArrayList<QiugouListBean.QiuGoubean> list = new ArrayList<QiugouListBean.QiuGoubean>();
                refreshHelper.handleLoadResult(adapter.getData(), list, null);
            }
        });
    }

    /**
     * Does nothing if the value is unchanged; otherwise it stores the new value and reloads from
     * the start.
     */
    public void setSortType(int sortType) {
        if (this.sortType == sortType) {
            return;
        }
        this.sortType = sortType;
        refreshHelper.refresh();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();

    }


    /**
     * Posts type "1", realname and idcard to index.php/wap/identify/set, decoding the reply with
     * the authkey from the same HttpParamsBuild. The callback's own toasts and loading indicator
     * are turned off, so the overrides below show messages themselves.
     */
    private void submitAuth(final String number, final String name) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        httpParamsBuild.getHttpParams().put("type", "1");
        httpParamsBuild.getHttpParams().put("realname", name);
        httpParamsBuild.getHttpParams().put("idcard", number);

        HttpCallbackShimingDecode<ShimingReslutBean> noDialogCallback = new HttpCallbackShimingDecode<ShimingReslutBean>(
                getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShimingReslutBean resultBean) {


                // A non-zero code clears both inputs and closes the popup, with no navigation.
                if (resultBean.getCode() != 0) {

                    etName.setText("");
                    etCardNumber.setText("");
                    authPopup.dismiss();

                }


            }
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);

                AileApplication.showToast(mContext, msg);

            }


            @Override
            public void onDataSuccess(ShimingReslutBean reslutBean, String type, String msg) {
                super.onDataSuccess(reslutBean, type, msg);

                AileApplication.showToast(mContext, msg);

                // Type "1" opens the publish screen and saves is_verify as "2", so the next
                // publish tap skips the popup. It then clears the inputs and closes the popup.
                if (type.equals("1")) {//跳转发布求购界面
                    Intent intent = new Intent(getContext(), CountQiugouFabuActivity.class);
                    startActivity(intent);
                    application.saveString("is_verify", "2");
                    etName.setText("");
                    etCardNumber.setText("");
                    authPopup.dismiss();
                }
            }

        };
        noDialogCallback.setShowTs(false);
        noDialogCallback.setLoadingCancel(false);
        noDialogCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrl("index.php/wap/identify/set"), httpParamsBuild.getHttpParams(), noDialogCallback);
    }

    /**
     * Centres popup in the window that view belongs to; onClick passes tv_shuoming as the anchor
     * for the auth popup.
     */
    public void showPopupCentered(final PopupWindow popup, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}

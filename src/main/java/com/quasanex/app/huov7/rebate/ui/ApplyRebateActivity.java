/*
 * Collects a rebate application for one game: the game, a date range, a server, a role and at
 * least one contact, then posts it to the user/rebate/add endpoint. The game comes either from
 * intent extras or later from a SelectGameEvent sent by the game list screen. In both cases
 * loadRoleInfo fills in server and role defaults, and loadRebateAmount fetches the amount for the
 * dates on screen. The date pickers and the server/role popups edit shared fields (startDate,
 * endDate, serverId, selectedServerIndex), and each accepted date change asks for the amount
 * again. submitApply sends nothing until a game is chosen and the last fetched amount is above
 * zero.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.SelectGameEvent;
import com.quasanex.app.huov7.rebate.model.GameRebateApplyRequestBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateAmountResultBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceRequestBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceResultBean;
import com.quasanex.app.huov7.rebate.view.MDatePikerDialog;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MyGameListActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends ImmerseActivity, whose mContext is the Context used here for toasts, dialogs, popups and
 * request callbacks.
 */
public class ApplyRebateActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.ll_choose_game)
    LinearLayout llChooseGame;
    @BindView(R.id.iv_server_array)
    ImageView ivServerArray;
    @BindView(R.id.iv_rolename_array)
    ImageView ivRolenameArray;
    @BindView(R.id.ll_role_id)
    LinearLayout llRoleId;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.ll_role_name)
    LinearLayout llRoleName;
    @BindView(R.id.et_wc)
    EditText etWc;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.activity_game_list)
    LinearLayout activityGameList;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.et_role_id)
    EditText etRoleId;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;

    private String gameName;
    private String gameId;
    private String account;
    /**
     * Last non-empty server list returned by roles_info. It is null until that request succeeds,
     * and showSelectPopup will not open while it is null or empty.
     */
    private UserGameRebateServiceResultBean serverListResult;
    /**
     * Position of the chosen server in serverListResult's list. It is reset to 0 on each
     * successful roles_info load and set by a server pick, and it decides which role list the role
     * popup shows.
     */
    private int selectedServerIndex = 0;
    private String roleId;
    /**
     * Id of the chosen server. It starts empty, so a server typed by hand goes out with an empty
     * server_id and only the typed name.
     */
    private String serverId = "";
    /**
     * Amount from the latest successful get_amount response. It stays 0 until a fetch succeeds,
     * and submitApply refuses to send while it is zero or negative.
     */
    private float rebateAmount = 0;

    private Date startDate;
    private Date endDate;
    /**
     * Holds the date being replaced, so a picker can put it back when the new range is rejected.
     */
    private Date previousDate;

    /**
     * Most recently built popup. The list click listener dismisses whichever window this field
     * holds at the moment of the click.
     */
    private PopupWindow popupWindow;
    /**
     * Options of the popup last built by showSelectPopup. Both arrays are filled in the same
     * order, so index i in each describes the same server or role.
     */
    String[] optionNames;
    String[] optionIds;
    private AileApplication aileApplication;

    /**
     * 提交申请
     */
    private void submitApply() {
        // Checks run in order and stop at the first failure, so only one toast shows: game,
        // positive amount, server, role name, role id, then contact.
        if (TextUtils.isEmpty(gameId)){
            AileApplication.showToast(mContext, "请选择游戏游戏");
            return;
        }
        // rebateAmount reflects the last successful amount fetch, not necessarily the dates now
        // shown, because a failed refetch keeps the previous value.
        if (rebateAmount <= 0){
            AileApplication.showToast(mContext, "没有可以返利的订单");
            return;
        }
        if (TextUtils.isEmpty( etServer.getText().toString())){
            AileApplication.showToast(mContext, "请选择或输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty( etRoleName.getText().toString())){
            AileApplication.showToast(mContext, "请选择或输入角色名");
            return;
        }
        if (TextUtils.isEmpty( etRoleId.getText().toString())){
            AileApplication.showToast(mContext, "请输入角色id");
            return;
        }
        // Passes if any one of QQ, WeChat or phone is non-empty.
        if (TextUtils.isEmpty( etQq.getText().toString()) && TextUtils.isEmpty( etWc.getText().toString()) && TextUtils.isEmpty( etPhone.getText().toString())){
            AileApplication.showToast(mContext, "请选择其中一种联系方式填写，以便我们联系您");
            return;
        }

        GameRebateApplyRequestBean bean = new GameRebateApplyRequestBean();
        bean.setGame_id(gameId);
        // Maps a null serverId to an empty string. A hand-typed server keeps the empty id set at
        // construction.
        bean.setServer_id(TextUtils.isEmpty(serverId)? "" : serverId);
        bean.setServer_name(etServer.getText().toString());
        bean.setRole_id(etRoleId.getText().toString());
        bean.setRole_name(etRoleName.getText().toString());
        // Both dates are sent as the yyyy-MM-dd text shown on screen, not read from startDate or
        // endDate.
        bean.setDate_start(tvTimeStart.getText().toString());
        bean.setDate_end( tvTimeEnd.getText().toString());
        bean.setMobile(etPhone.getText().toString());
        bean.setQq(etQq.getText().toString());
        bean.setWeixin(etWc.getText().toString());
        bean.setRemark(etMsg.getText().toString());

        // The bean is serialized to JSON and wrapped by HttpParamsBuild, and the callback is built
        // with that same builder's auth key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String authkey, String msg) {
                // Only the value "200" counts as accepted. In that case the server message is
                // shown, a RefreshEvent is posted to subscribers and the screen closes. Any other
                // value shows the message and leaves the form open for another try.
                if ("200".equals(authkey)) {

                    AileApplication.showToast(mContext, data.getMsg());
                    EventBus.getDefault().post(new RefreshEvent());
                    finish();
                } else{
                    AileApplication.showToast(mContext, data.getMsg());
                }
            }

            // Left empty; results for this request are handled by the three-argument override
            // above.
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                AileApplication.showToast(mContext, strMsg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在提交申请...");

        RxVolley.post(AppApi.getApiUrlV7("user/rebate/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 获取角色信息
     */
    private void loadRoleInfo(){
        // Requests servers and roles for gameId only; the date range plays no part here.
        UserGameRebateServiceRequestBean serviceRequestBean = new UserGameRebateServiceRequestBean();
        serviceRequestBean.setGame_id(gameId);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(serviceRequestBean));
        HttpCallbackDecode<UserGameRebateServiceResultBean> callback = new HttpCallbackDecode<UserGameRebateServiceResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserGameRebateServiceResultBean data) {
                // Only a non-empty list replaces serverListResult; otherwise the previous list and
                // fields stay. The first server and its first role are prefilled. For example, a
                // list [S1, S2] where S1 has roles [R1] fills server S1, role R1 and index 0.
                if (data != null && data.getList().size() > 0){
                    serverListResult = data;
                    selectedServerIndex = 0;
                    etServer.setText(data.getList().get(0).getServer_name());
                    serverId = data.getList().get(0).getServer_id();
                    etRoleName.setText(data.getList().get(0).getRole_list().get(0).getRole_name());
                    etRoleId.setText(data.getList().get(0).getRole_list().get(0).getRole_id());
                    roleId = data.getList().get(0).getRole_list().get(0).getRole_id();
                }
            }
            @Override
            public void onFailure(String errorNo, String strMsg) {
                // The toast includes both the error number and the message.
                AileApplication.showToast(mContext, "获取区服信息失败 " +errorNo+" "+strMsg);
            }
        };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在获取区服信息..");

        RxVolley.post(AppApi.getApiUrlV7("user/gamerebate/roles_info"), httpParamsBuild.getHttpParams(), callback);

    }

    /**
     * 选择结束时间
     */
    private void showEndDatePicker(){
        // The dialog always opens on today's date, not on the currently chosen end date.
        Date date = new Date(System.currentTimeMillis());

        MDatePikerDialog dlg = new MDatePikerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                previousDate = endDate;
                // The picked day is written onto a new Date, so it keeps the current time of day.
                // setYear takes years since 1900, and the month is zero-based as DatePicker
                // supplies it.
                endDate = new Date();
                endDate.setYear(year - 1900);
                endDate.setMonth(month);
                endDate.setDate(dayOfMonth);
                // Rejects an end before the start unless both fall on the same calendar day. The
                // two Dates carry different times of day, so a plain millisecond compare could
                // reject an equal day. Example: start on day 10 at 09:00 and end picked as day 10
                // at 08:00 gives a smaller getTime, but the same-day test lets it through. An end
                // on day 8 is rejected and endDate is restored.
                if (endDate.getTime() < startDate.getTime() && !((startDate.getYear() == endDate.getYear()) && (startDate.getMonth() == endDate.getMonth()) && (startDate.getDate() == endDate.getDate()))){
                    AileApplication.showToast(mContext, "结束时间不能在开始时间前");
                    endDate = previousDate;
                    return;
                }

                // The text field changes only for an accepted date, so the shown range always
                // matches the date rules.
                SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyy-MM-dd");
                String nowYMD = simpleDateFormat.format(endDate);
                tvTimeEnd.setText(nowYMD);
                // Without a game there is nothing to price, so the range is only shown and a toast
                // asks for a game. The amount is fetched once onSelectGameEvent sets one.
                if (!TextUtils.isEmpty(gameId)){
                    loadRebateAmount(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString());
                } else {
                    AileApplication.showToast(mContext, "请先选择游戏");
                }
            }
        }, date.getYear() + 1900, date.getMonth(), date.getDate());
        dlg.show();
    }


    /**
     * 选择开始时间
     */
    private void showStartDatePicker(){
        Date date = new Date(System.currentTimeMillis());
        MDatePikerDialog dlg = new MDatePikerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Mirrors the end picker: it rebuilds the Date from the picked day the same way
                // and allows the same-day case, but a rejected pick restores startDate.
                previousDate = startDate;
                startDate = new Date();
                startDate.setYear(year - 1900);
                startDate.setMonth(month);
                startDate.setDate(dayOfMonth);
                if (endDate.getTime() < startDate.getTime() && !((startDate.getYear() == endDate.getYear()) && (startDate.getMonth() == endDate.getMonth()) && (startDate.getDate() == endDate.getDate()))){
                    AileApplication.showToast(mContext, "结束时间不能在开始时间前");
                    startDate = previousDate;
                    return;
                }

                SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyy-MM-dd");
                String nowYMD = simpleDateFormat.format(startDate);
                tvTimeStart.setText(nowYMD);
                if (!TextUtils.isEmpty(gameId)){
                    loadRebateAmount(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString());
                } else {
                    AileApplication.showToast(mContext, "请先选择游戏");
                }
            }
        }, date.getYear() + 1900, date.getMonth(), date.getDate());
        dlg.show();
    }

    private void initViews() {
        huoSdkRlTitle.setBackgroundResource(R.mipmap.title_bk_green);
        tvTitleName.setText("申请返利");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("申请记录");

        // Extras use the keys written by start(); a missing extra leaves the field null.
        Intent intent = getIntent();
        if (intent != null){
            gameId = intent.getStringExtra("gameid");
            gameName = intent.getStringExtra("gamename");
            account = intent.getStringExtra("account");
        }

        tvGameName.setText(gameName);
        tvAccount.setText(account);

        // The default range is the last 30 days. 30*24*60*60 is 2,592,000 seconds, and multiplying
        // by 1000L switches to long arithmetic, giving 2,592,000,000 ms, which is past the int
        // range.
        startDate = new Date(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L);
        endDate = new Date(System.currentTimeMillis());

        SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyy-MM-dd");
        String startDateStr = simpleDateFormat.format(startDate);
        tvTimeStart.setText(startDateStr);
        String endDateStr = simpleDateFormat.format(endDate);
        tvTimeEnd.setText(endDateStr);

        // The game chooser row is shown only when no game id came with the intent.
        llChooseGame.setVisibility(TextUtils.isEmpty(gameId) ? View.VISIBLE : View.GONE);

        // With a game known up front, server/role defaults and the amount for the default range
        // are fetched right away as two independent requests.
        if (!TextUtils.isEmpty(gameId)){
            loadRoleInfo();
            loadRebateAmount(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString());
        }
    }

    /**
     * One handler serves every bound view. The server row and its arrow both pass ivServerArray,
     * and the role row and its arrow both pass ivRolenameArray, because showSelectPopup picks its
     * mode from the anchor's id.
     */
    @OnClick({R.id.iv_titleLeft, R.id.iv_server_array, R.id.iv_rolename_array, R.id.ll_role_id, R.id.ll_role_name, R.id.ll_server, R.id.btn_commit, R.id.ll_select_game, R.id.ll_select_game_bottom, R.id.ll_choose_game, R.id.tv_time_start, R.id.tv_time_end, R.id.iv_expland, R.id.tv_titleRight, R.id.iv_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // A null or empty stored userId counts as logged out, and the user is sent to
                // LoginActivity instead.
                if (aileApplication.readString("userId") == null || aileApplication.readString("userId").length() < 1) {
                    LoginActivity.start(mContext, "");
                } else {
                    ApplyRecordActivity.start(mContext);
                }
                break;
            case R.id.iv_expland:
                WebViewActivity.start(mContext, "返利说明", AppApi.getApiUrlV7("rebate/explain"), 3);
                break;
            case R.id.iv_explain:
                WebViewActivity.start(mContext, "角色ID获取说明", AppApi.getApiUrlV7("explain/roleid"), 3);
                break;
            case R.id.tv_time_start:
                showStartDatePicker();
                break;
            case R.id.tv_time_end:
                showEndDatePicker();
                break;
            case R.id.btn_commit:
                submitApply();
                break;
            case R.id.ll_choose_game:
            case R.id.ll_select_game:
            case R.id.ll_select_game_bottom:
                if (aileApplication.readString("userId") == null || aileApplication.readString("userId").length() < 1) {
                    LoginActivity.start(mContext, "");
                } else {
                    // The "rebate" tag must match the type checked in onSelectGameEvent, or the
                    // chosen game is ignored here.
                    MyGameListActivity.start(mContext, "rebate", 3);
                }
                break;

            case R.id.iv_server_array:
            case R.id.ll_server:
                showSelectPopup(ivServerArray);
                break;
            case R.id.iv_rolename_array:
            case R.id.ll_role_name:
                showSelectPopup(ivRolenameArray);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_rebate);
        // Views are bound and aileApplication is set before initViews, which writes to bound views
        // and may start requests. Registering with EventBus here pairs with unregister in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        aileApplication = (AileApplication)getApplication();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SelectGameEvent delivery to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views, and handles only events typed "rebate". It
     * replaces gameId, then refetches roles and the amount for the dates currently shown. Old
     * server and role text is overwritten only if the new list is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGameEvent(SelectGameEvent event) {
        if ("rebate".equals(event.getType())) {
            tvGameName.setText(event.getGameName());
            gameId = event.getGameId();
            loadRoleInfo();
            loadRebateAmount(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString());
        }
    }

    /**
     * Builds options from serverListResult: all servers for the server arrow, or the roles of the
     * server at selectedServerIndex for the role arrow.
     */
    private void showSelectPopup(final View anchor){
        if (serverListResult == null || serverListResult.getList().size() == 0){
            AileApplication.showToast(mContext, "无信息");
            return;
        }

        if (anchor.getId() == R.id.iv_server_array){
            String[] names = new String[serverListResult.getList().size()];
            String[] ids = new String[serverListResult.getList().size()];
            for (int i = 0; i < names.length; i++){
                names[i] = serverListResult.getList().get(i).getServer_name();
                ids[i] = serverListResult.getList().get(i).getServer_id();
            }
            // Stored in the shared fields so the item listener can read the picked entry by
            // position.
            optionIds = ids;
            optionNames = names;
        } else if (anchor.getId() == R.id.iv_rolename_array){
            String[] names = new String[serverListResult.getList().get(selectedServerIndex).getRole_list().size()];
            String[] ids = new String[serverListResult.getList().get(selectedServerIndex).getRole_list().size()];
            for (int i = 0; i < names.length; i++){
                names[i] = serverListResult.getList().get(selectedServerIndex).getRole_list().get(i).getRole_name();
                ids[i] = serverListResult.getList().get(selectedServerIndex).getRole_list().get(i).getRole_id();
            }
            optionIds = ids;
            optionNames = names;
        }
        // Stops on an empty role list. If the anchor matches neither branch, the arrays still hold
        // the previous popup's options.
        if (optionIds == null || optionNames == null || optionNames.length == 0 || optionIds.length == 0){
            AileApplication.showToast(mContext, "无信息");
            return;
        }

        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_account_type, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_type);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                this, R.layout.item_account_type, optionNames);

        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a server clears the role fields and moves selectedServerIndex, so the
                // next role popup lists that server's roles. For example, picking position 1 of
                // [S1, S2] sets serverId to S2's id and empties role name and id.
                if (anchor.getId() == R.id.iv_server_array){
                    etServer.setText(optionNames[position]);
                    serverId = optionIds[position];
                    etRoleName.setText("");
                    etRoleId.setText("");
                    roleId = "";
                    selectedServerIndex = position;
                } else if (anchor.getId() == R.id.iv_rolename_array){
                    // A role pick fills both the role name and the role id fields, plus roleId.
                    etRoleName.setText(optionNames[position]);
                    etRoleId.setText(optionIds[position]);
                    roleId = optionIds[position];
                }

                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        // Not focusable (last argument false). With a background drawable set and outside touches
        // allowed, a tap outside closes it; it drops down under the anchor with no offset.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);

    }

    /**
     * 获取可返利金额
     */
    private void loadRebateAmount(String start, String end){
        // Reuses the service request bean, this time with the date range set.
        UserGameRebateServiceRequestBean bean = new UserGameRebateServiceRequestBean();
        bean.setGame_id(gameId);
        bean.setDate_start(start);
        bean.setDate_end(end);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<UserGameRebateAmountResultBean> callback = new HttpCallbackDecode<UserGameRebateAmountResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserGameRebateAmountResultBean data) {
                // Shows the amount followed by the yuan suffix and stores it for submitApply's
                // check. A null body leaves both the text and rebateAmount unchanged.
                if (data != null){
                    tvMoney.setText(data.getAmount() + "元");
                    rebateAmount = data.getAmount();
                }
            }
            @Override
            public void onFailure(String errorNo, String strMsg) {
                // A failure keeps the previous amount in place.
                AileApplication.showToast(mContext, "获取金额信息失败 " +errorNo+" "+strMsg);
            }
        };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // No loading indicator for this request, unlike the other two requests.
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getApiUrlV7("user/gamerebate/get_amount"), httpParamsBuild.getHttpParams(), callback);

    }


    /**
     * 跳转到申请返利页面
     */
    public static void start(Context mActivity, String gameId, String gameName, String account, int fromPage) {
        // Extra keys match those read in initViews; fromPage is stored as an int extra.
        Intent mIntent = new Intent(mActivity, ApplyRebateActivity.class);
        mIntent.putExtra("gameid", gameId);
        mIntent.putExtra("gamename", gameName);
        mIntent.putExtra("account", account);
        mIntent.putExtra("fromPage", fromPage);
        mActivity.startActivity(mIntent);
    }
}

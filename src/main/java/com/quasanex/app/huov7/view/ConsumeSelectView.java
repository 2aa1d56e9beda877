/*
 * Implements a filter bar with two drop-down popups. One popup offers a fixed list of three order
 * states. The other lists games that the server returns for the text typed in etConsumeGame.
 * Picking an entry updates orderStatusIndex or gameId, and the listener then receives both values
 * together. Each real text change starts a new search unless ignoreTextChange is set. A successful
 * search refills the shared name and game lists and opens the game popup if it is not already
 * showing. The reset button clears both filters and reports state 0 with game id "0".
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ConsumeSearchListRequestBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

public class ConsumeSelectView extends FrameLayout {

    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.iv_order_arow)
    ImageView ivOrderArow;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;


    @BindView(R.id.ll_consume_search)
    LinearLayout llConsumeSearch;
    @BindView(R.id.iv_game_arow)
    ImageView ivGameArow;

    @BindView(R.id.et_consume_game)
    EditText etConsumeGame;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Holds null until a game is picked or reset is pressed, and it is passed to the listener as
     * it stands. Reset and a failed pick both set it to "0".
     */
    private String gameId;
    /**
     * Holds the position in the three-entry status list, which doubles as the state value sent to
     * the listener. It returns to 0 on reset.
     */
    private int orderStatusIndex;

    /**
     * gameNames and games are parallel lists: entry i here is the name of games.get(i). The game
     * item click relies on both lists sharing the same positions.
     */
    private List<String> gameNames = new ArrayList<>();
    private ArrayAdapter<String> gameNameAdapter;
    private List<GameBean> games = new ArrayList<>();
    private PopupWindow gameSearchPopup;
    /**
     * Set around each setText made by the code, so that the TextWatcher skips the search request
     * it would otherwise start.
     */
    private boolean ignoreTextChange;

    private PopupWindow orderStatusPopup;

    private SelectOrderListener selectOrderListener;

    public ConsumeSelectView(Context context) {
        super(context);
        setupUI();
    }

    public ConsumeSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public ConsumeSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI();
    }

    public SelectOrderListener getSelectOrderListener() {
        return selectOrderListener;
    }


    /**
     * Tapping the search row or the edit field only opens the game popup when it is not already
     * showing, so repeated taps do not stack popups.
     */
    @OnClick({R.id.ll_order_status, R.id.ll_consume_search,R.id.et_consume_game, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_status:
                showOrderStatusPopup();
                break;
            case R.id.ll_consume_search:
                toggleGameSearchPopup();
                break;
            case R.id.et_consume_game:
                toggleGameSearchPopup();
                break;
            case R.id.btn_submit:
                //重置
                ignoreTextChange = true;
                etConsumeGame.setText("");
                ignoreTextChange = false;
                tvOrderStatus.setText("全部");
                gameId = "0";
                orderStatusIndex = 0;
                selectOrderListener.onOrderChanged(0, "0");
                break;
        }
    }


    public interface SelectOrderListener {
        void onOrderChanged(int state, String gameId);
    }

    public void setSelectOrderListener(SelectOrderListener selectOrderListener) {
        this.selectOrderListener = selectOrderListener;
    }

    /**
     * Inflates the layout into this view and binds the fields first, because etConsumeGame is null
     * until ButterKnife.bind runs. Each constructor calls this exactly once.
     */
    public void setupUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_consume_tab, this);
        ButterKnife.bind(this);

        etConsumeGame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ignoreTextChange) {
                    return;
                }
                loadGameList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 显示游戏搜索弹窗
     */
    private void showGameSearchPopup() {
        // Builds a new popup on every open. The adapter wraps the same gameNames list, so a later
        // notifyDataSetChanged refreshes what this popup shows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_game_search_tab, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_tab);
        gameNameAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_game_search_tab, gameNames);
        listView.setAdapter(gameNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissOrderStatusPopup();
                ignoreTextChange = true;
                try {
                    // Relies on games and gameNames sharing positions. If the lookup throws, for
                    // example because the list was just replaced, gameId falls back to "0" below.
                    gameId = games.get(position).getGameid();
                    // The TextWatcher ignores this text change, so no new search starts and the
                    // popup stays closed.
                    etConsumeGame.setText(games.get(position).getGamename());
                } catch (Exception e) {
                    e.printStackTrace();
                    gameId = "0";
                }
                ignoreTextChange = false;
                if (selectOrderListener != null) {
                    selectOrderListener.onOrderChanged(orderStatusIndex, gameId);
                }
                gameSearchPopup.dismiss();
            }
        });
        // The width follows the search row's current width and the height is fixed at 550 px. The
        // popup is not focusable, so the edit field keeps receiving typed text while it is open.
        gameSearchPopup = new PopupWindow(view,
                llConsumeSearch.getWidth(),
                550, false);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it, and that dismissal fires the arrow reset below.
        gameSearchPopup.setBackgroundDrawable(new BitmapDrawable());
        gameSearchPopup.setOutsideTouchable(true);
        ivGameArow.setBackgroundResource(R.mipmap.huosdk_down);
        gameSearchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivGameArow.setBackgroundResource(R.mipmap.huosdk_up);
            }
        });
        gameSearchPopup.showAsDropDown(llConsumeSearch, 0, 0);
        // Runs a search for whatever text is in the field right after the popup opens, so its list
        // reflects the current input.
        loadGameList();
    }

    /**
     * 加载游戏列表
     */
    private void loadGameList() {
        String searchText = etConsumeGame.getText().toString();

            ConsumeSearchListRequestBean bean = new ConsumeSearchListRequestBean();
            // Requests page 1 with up to 100 games whose name matches the field. Empty text sends
            // an empty name.
            bean.setPage(1);
            bean.setOffset(100);
            bean.setGamename(searchText + "");

            HttpParamsBuild buildParams = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GameBeanList.DataBean> searchCallback = new HttpCallbackDecode<GameBeanList.DataBean>(getContext(), buildParams.getAuthkey()) {
                @Override
                public void onDataSuccess(GameBeanList.DataBean data) {
                    // A null response or null list leaves the previous results and the popup state
                    // untouched.
                    if (data != null && data.getList() != null) {
                        gameNames.clear();
                        games.clear();
                        for (GameBean gameBean : data.getList()) {
                            gameNames.add(gameBean.getGamename());
                            games.add(gameBean);
                        }
                        if (gameNameAdapter != null) {
                            gameNameAdapter.notifyDataSetChanged();
                        }
                        // If the popup is already open, only the adapter refresh above applies. If
                        // it was closed before the response arrived, this reopens it, and opening
                        // issues one more search whose reply then finds the popup showing.
                        toggleGameSearchPopup();
                    }
                }

                // Failures are ignored, so the lists keep their last contents.
                @Override
            public void onFailure(String t, String errorMsg) {

            }

        };
        searchCallback.setShowTs(true);
        searchCallback.setLoadingCancel(false);
        searchCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/consume/gmlist"), buildParams.getHttpParams(), searchCallback);
    }

    /**
     * 未显示时显示游戏搜索弹窗
     */
    private void toggleGameSearchPopup() {

        // The popup is null before the first open.
        if (null == gameSearchPopup || !gameSearchPopup.isShowing()) {
            showGameSearchPopup();
        }
    }

    /**
     * 显示交易状态筛选弹窗
     */
    private void showOrderStatusPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_shop_tab, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_tab);
        // Array positions 0, 1 and 2 become the state values sent to the listener.
        final String[] statuses = new String[]{"全部", "待支付", "已完成"};
        listView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_shop_tab, statuses));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // Closes this same status popup once an entry is chosen. The dismiss listener then
                // turns the arrow back up.
                dismissOrderStatusPopup();
                // For example, tapping the third label sets index 2 and sends (2, gameId) with
                // whatever game is currently selected.
                orderStatusIndex = position;
                tvOrderStatus.setText(statuses[position]);
                if (selectOrderListener != null) {
                    selectOrderListener.onOrderChanged(orderStatusIndex, gameId);
                }
            }
        });
        // Matches the status row's width and wraps the list's height.
        orderStatusPopup = new PopupWindow(view,
                llOrderStatus.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        orderStatusPopup.setBackgroundDrawable(new BitmapDrawable());
        orderStatusPopup.setOutsideTouchable(true);
        orderStatusPopup.showAsDropDown(llOrderStatus, 0, 0);
        ivOrderArow.setBackgroundResource(R.mipmap.huosdk_down);
        orderStatusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivOrderArow.setBackgroundResource(R.mipmap.huosdk_up);
            }
        });
    }

    /**
     * 关闭交易状态筛选弹窗
     */
    private void dismissOrderStatusPopup() {
        // Does nothing when the popup was never created or is already closed.
        if (null != orderStatusPopup && orderStatusPopup.isShowing()) {
            orderStatusPopup.dismiss();
        }
    }

}

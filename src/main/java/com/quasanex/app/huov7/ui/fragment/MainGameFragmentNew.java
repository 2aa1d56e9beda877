/*
 * Shows the game ranking screen: a tab strip over a three-page ViewPager of GameListFragment
 * rankings, beside a list of game categories with one checked. Arguments from newInstance are read
 * once in initViews to pick the starting rank and category, and loadGameTypes then fetches the
 * categories and checks the remembered one. The selected category id is kept in one of two static
 * fields, chosen by whether fromWhere is -1, so it outlives this instance. Clicking a category
 * updates that field and posts a "typeId:" string event on EventBus.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CheckBoxAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.TabEntity;
import com.quasanex.app.huov7.view.widget.AileTabView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页游戏界面 */
public class MainGameFragmentNew extends AutoLazyFragment {

    /** fromWhere 不为 -1 时记录的选中分类 */
    public static String typeIdFromWhere = "";
    /** fromWhere 为 -1 时记录的选中分类 */
    public static String typeIdDefault = "";
    /** 排行筛选关键字, RankTypeActivity.start 打开新的排行前清空 */
    public static String filterKey = "";
    @BindView(R.id.paihang_tab)
    AileTabView paihang_tab;
    @BindView(R.id.vp_main_game)
    ViewPager vpMainGame;
    @BindView(R.id.type_recyclerView)
    RecyclerView type_recyclerView;
    /**
     * Built in initViews, so loadGameTypes must run after initViews or its success callback would
     * find this null.
     */
    private CheckBoxAdapter checkBoxAdapter;

    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pager index, not rank type: index 0 holds rank 3, index 1 rank 2 and index 2 rank 1.
     */
    private int currentPage = 0;

    private String[] rankTitles = {"热搜榜", "下载榜", "畅销榜"};
    /**
     * Stays -1 when no rank_type argument is given; then no tab is preselected and the pager stays
     * on currentPage.
     */
    private int rankType = -1;
    /**
     * Per-rank category ids from the arguments, handed to the matching GameListFragment; at most
     * one is non-null, since only the branch for the given rankType assigns one.
     */
    private String typeIdRank1 = null;
    private String typeIdRank2 = null;
    private String typeIdRank3 = null;
    /**
     * -1 makes every read and write of the selected category go to typeIdDefault; any other value
     * uses typeIdFromWhere.
     */
    private int fromWhere = -1;

    private String selectedTypeId = null;
    /**
     * The same list object is handed to CheckBoxAdapter in initViews, so it is refilled in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<GameListFragment.DataBeanHaveChecked> checkedList = new ArrayList<>();


    /** 请求游戏分类 */
    private void loadGameTypes() {
        HttpParams httpParams = AppApi.createSignedParams("game/gametype");
        httpParams.put("page", 1);
        // Requests page 1 with offset Integer.MAX_VALUE, the only page this screen ever asks for.
        httpParams.put("offset", Integer.MAX_VALUE);


        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("game/gametype"), new HttpJsonOnDataSuccessCallBackDialog<GameClassifyListModel>() {

            @Override
            public void onDataSuccess(GameClassifyListModel gameClassifyListModel) {
                if (gameClassifyListModel == null || gameClassifyListModel.getData() == null){
                    return;
                }
                if (gameClassifyListModel == null||gameClassifyListModel.getData() == null){
                    return ;
                }
                // Cleared first so a repeated load does not append duplicates to rows already
                // shown.
                checkedList.clear();
                int scrollToPosition = -1;
                for (int i = 0; i < gameClassifyListModel.getData().size(); i++) {

                    GameListFragment.DataBeanHaveChecked dataBeanHaveChecked = new GameListFragment.DataBeanHaveChecked();
                    dataBeanHaveChecked.setData(gameClassifyListModel.getData().get(i));

                    // With an empty stored id, row 0 is checked and its id is stored. Otherwise
                    // only the row whose id equals the stored id is checked. Example: stored "7"
                    // and rows with ids "3","7" check row 1 and scroll to it. If no row matches,
                    // none is checked and no scroll happens.
                    if (fromWhere == -1){
                        if (typeIdDefault == null || typeIdDefault.length() <1){
                            if (i ==0){
                                //设置第一个默认被选中
                                dataBeanHaveChecked.setChecked(true);
                                typeIdDefault = gameClassifyListModel.getData().get(i).getTypeid();
                            }else {
                                dataBeanHaveChecked.setChecked(false);
                            }

                        }else {
                            //读取记录中的选中分类
                            if (!gameClassifyListModel.getData().get(i).getTypeid().equals(typeIdDefault)){
                                dataBeanHaveChecked.setChecked(false);
                            }else {
                                dataBeanHaveChecked.setChecked(true);
                                scrollToPosition = i;
                            }
                        }
                    }else {
                        if (typeIdFromWhere == null || typeIdFromWhere.length() <1){
                            if (i ==0){
                                //设置第一个默认被选中
                                dataBeanHaveChecked.setChecked(true);
                                typeIdFromWhere = gameClassifyListModel.getData().get(i).getTypeid();
                            }else {
                                dataBeanHaveChecked.setChecked(false);
                            }

                        }else {
                            //读取记录中的选中分类
                            if (!gameClassifyListModel.getData().get(i).getTypeid().equals(typeIdFromWhere)){
                                dataBeanHaveChecked.setChecked(false);
                            }else {
                                dataBeanHaveChecked.setChecked(true);
                                scrollToPosition = i;
                            }
                        }
                    }



                    checkedList.add(dataBeanHaveChecked);
                }

                checkBoxAdapter.notifyDataSetChanged();
                // Only set when a stored id matched a row; choosing row 0 by default needs no
                // scroll.
                if (scrollToPosition != -1){
                    type_recyclerView.scrollToPosition(scrollToPosition);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg, String type) {
                Log.e(TAG, "加载失败:" + type);
            }

            @Override
            public void onDataFailure(int i, String s, String s1) {
                Log.e(TAG,"数据解析失败");
            }
        });
    }


    private void initViews() {

        Bundle bundle = getArguments();
        if(bundle != null) {
            rankType = bundle.getInt("rank_type", -1);
            fromWhere = bundle.getInt("fromWhere", -1);
            //保存选择类型
            if (fromWhere == -1){
                if (rankType == 1){
                    // Chained assignment stores the argument both in the per-rank field for the
                    // page and in the static selection; a rankType outside 1..3 leaves the static
                    // value from earlier use unchanged.
                    typeIdDefault = typeIdRank1 = bundle.getString("typeId", null);;
                }else if (rankType == 2){
                    typeIdDefault = typeIdRank2 = bundle.getString("typeId", null);;
                } else if (rankType == 3){
                    typeIdDefault = typeIdRank3 = bundle.getString("typeId", null);;
                }
            }else {
                if (rankType == 1){
                    typeIdFromWhere = typeIdRank1 = bundle.getString("typeId", null);;
                }else if (rankType == 2){
                    typeIdFromWhere = typeIdRank2 = bundle.getString("typeId", null);;
                } else if (rankType == 3){
                    typeIdFromWhere = typeIdRank3 = bundle.getString("typeId", null);;
                }
            }

        }

        fragments.clear();
        // Added in rank order 3, 2, 1, so tab and pager index 0 shows rank 3.
        fragments.add(GameListFragment.createFragment(true, true, 3, typeIdRank3,fromWhere));
        fragments.add(GameListFragment.createFragment(true, true, 2, typeIdRank2,fromWhere));
        fragments.add(GameListFragment.createFragment(true, true, 1, typeIdRank1,fromWhere));

        // With three pages, a limit of 3 keeps every page alive once built, so switching tabs does
        // not rebuild the lists.
        vpMainGame.setOffscreenPageLimit(3);
        vpMainGame.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        vpMainGame.setCurrentItem(currentPage, false);


        type_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        checkBoxAdapter = new CheckBoxAdapter(getContext(), checkedList);
        type_recyclerView.setAdapter(checkBoxAdapter);
        checkBoxAdapter.setListener(new CheckBoxAdapter.ClickInterface() {
            @Override
            public void onItemClick(int position) {
                // Stores the clicked id in whichever static field matches fromWhere, so a later
                // loadGameTypes rechecks it.
                selectedTypeId = checkedList.get(position).getData().getTypeid();
                if (fromWhere == -1){
                    typeIdDefault = selectedTypeId;
                }else {
                    typeIdFromWhere = selectedTypeId;
                }

                // Clears every other row so exactly one row stays checked.
                for (int i = 0; i < checkedList.size(); i++) {
                    if (position == i) {
                        checkedList.get(i).setChecked(true);
                    } else {
                        checkedList.get(i).setChecked(false);
                    }
                }
                checkBoxAdapter.notifyDataSetChanged();
                // Broadcast as a plain String prefixed with "typeId:".
                EventBus.getDefault().post("typeId:"+selectedTypeId);
            }
        });

        tabEntities.clear();
        // Tab order matches the pager order from the fragments list, so a tab position can be
        // passed straight to setCurrentPage.
        tabEntities.add(new TabEntity("推荐榜", R.mipmap.icon_paihang_tuijian_hong,
                R.mipmap.icon_paihang_tuijain_hui));
        tabEntities.add(new TabEntity("下载榜", R.mipmap.icon_paihang_xiazai_hong,
                R.mipmap.icon_paihang_xiazai_hui));
        tabEntities.add(new TabEntity("畅销榜", R.mipmap.icon_paihang_changxiao_hong,
                R.mipmap.icon_paihang_changxiao_hui));


        paihang_tab.setTabSpaceEqual(true);
        paihang_tab.setTabData(tabEntities);
        paihang_tab.setTextSelectColor(mContext.getResources().getColor(R.color.bg_theme_red));


        paihang_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The strip has already moved itself, so only the pager needs updating.
                setCurrentPage(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Maps rankType to the page built for it: 1 goes to index 2, 2 to index 1 and 3 to index
        // 0, moving both the strip and the pager.
        if (rankType != -1){
            if (rankType == 1) {
                paihang_tab.setCurrentTab(2);
                setCurrentPage(2);
            }else if (rankType == 2){
                paihang_tab.setCurrentTab(1);
                setCurrentPage(1);
            }else if (rankType == 3){
                paihang_tab.setCurrentTab(0);
                setCurrentPage(0);
            }
        }


        // Replays the latest sticky MessageEvent, or null when none has been posted, through the
        // handler used for live events.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Must come before initViews, which uses the views declared in this layout.
        setContentView(R.layout.fragment_main_game_new);

        // Registered here and unregistered in onDestroyViewLazy, pairing the subscription with the
        // lazy view's lifetime.
        EventBus.getDefault().register(this);
        initViews();
        loadGameTypes();
    }

    /**
     * Moves only the pager, without animation; it does not move the tab strip.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        vpMainGame.setCurrentItem(currentPage, false);
    }

    /** Shows ranking page position, moving the tab strip with it (MainActivity.showGameTab). */
    public void switchTab(int position) {
        paihang_tab.setCurrentTab(position);
        setCurrentPage(position);
    }

    //实例化这个fragment并绑定参数
    public static MainGameFragmentNew newInstance(String typeId, int rankType, int fromWhere) {
        // The keys set here are the ones initViews reads, with -1 as the default for both ints
        // when a key is absent.
        MainGameFragmentNew fragment = new MainGameFragmentNew();
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putInt("rank_type", rankType);
        args.putInt("fromWhere", fromWhere);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Serves pages from the fragments list, so the count and order follow what initViews added.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three after initViews, matching the three entries in rankTitles used by
            // getPageTitle.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //Generate title based on item position
            return rankTitles[position];
        }
    }


    @Override
    protected void onDestroyViewLazy() {
        // Checked first so unregister only runs for an instance that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Receives MessageEvent posts on the main thread; initViews also calls it directly with the
     * sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Priority 1 makes EventBus deliver SwitchFragmentEvent here before subscribers with the
     * default priority 0 in the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {

    }
}

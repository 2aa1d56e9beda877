/*
 * Pages through the games of each game type. onCreate wires the horizontal tab strip, the pager
 * and the hidden tag cloud, then loadTypes fetches every type in one request. showTypes builds one
 * GameListFragment per type plus the matching tags, and opens on the type passed in as typeId. The
 * tab strip, the tags and swiping all move the pager, and the pager's page-change listener calls
 * markChecked, so the checked tab follows the page however it changed. types, fragments and the
 * server list share indexes, which lets a position from any of the three views mean the same type.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CheckBoxAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.ui.fragment.GameListFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The games of each game type (game/gametype): a strip of types over a pager with one game list per
 * type. The title's "全部" unfolds all types as tags to jump to one.
 */
public class ClassifyGameListActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    SViewPager vpGame;
    LinearLayout activityClassifyGameList;
    TagFlowLayout flowlayout;
    RecyclerView tabClassifyRecy;

    /**
     * One entry per type, in server order, with the checked flag the tab adapter draws; cleared
     * and refilled by showTypes.
     */
    private final List<GameListFragment.DataBeanHaveChecked> types = new ArrayList<>();
    /**
     * Same order and length as types, so a tab position is also a pager position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private CheckBoxAdapter typeAdapter;

    public static void start(Context context, String typeId) {
        Intent intent = new Intent(context, ClassifyGameListActivity.class);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_game_list);
        ButterKnife.bind(this);
        tvTitleName.setText("游戏分类");
        tvTitleRight.setText("全部");
        flowlayout.setVisibility(View.GONE);

        tabClassifyRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new CheckBoxAdapter(this, types);
        typeAdapter.setListener(new CheckBoxAdapter.ClickInterface() {
            @Override
            public void onItemClick(int position) {
                // Jumps without animation; the page-change listener then moves the checked mark.
                vpGame.setCurrentItem(position, false);
            }
        });
        tabClassifyRecy.setAdapter(typeAdapter);
        vpGame.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markChecked(position);
            }
        });
        loadTypes();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // Toggles the tag cloud; picking a tag hides it again.
                flowlayout.setVisibility(flowlayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void loadTypes() {
        HttpParams params = AppApi.createSignedParams("game/gametype");
        params.put("page", 1);
        // Page 1 with an offset of Integer.MAX_VALUE asks for all types in a single reply, so the
        // tabs have no paging.
        params.put("offset", Integer.MAX_VALUE);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/gametype"), new HttpJsonOnDataSuccessCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                // isFinishing stops fragments being built for a screen that closed while the
                // request was running.
                if (data == null || data.getData() == null || isFinishing()) {
                    return;
                }
                showTypes(data.getData());
            }
        });
    }

    private void showTypes(final List<GameClassifyListModel.DataBean> list) {
        // If no type id equals this extra, or the extra is absent, current stays 0 and the first
        // type opens.
        String typeId = getIntent().getStringExtra("typeId");
        int current = 0;
        types.clear();
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            GameListFragment.DataBeanHaveChecked type = new GameListFragment.DataBeanHaveChecked();
            type.setData(list.get(i));
            types.add(type);
            // Created once per type. The pager adapter hands out these same instances, so the list
            // must be filled before the adapter is set below.
            fragments.add(GameListFragment.createFragment(false, true, 0, list.get(i).getTypeid(), 1));
            if (list.get(i).getTypeid().equals(typeId)) {
                current = i;
            }
        }
        vpGame.setOffscreenPageLimit(1);
        vpGame.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Reads the captured server list, whose indexes match fragments.
                return list.get(position).getTypename();
            }
        });
        flowlayout.setAdapter(new TagAdapter<GameClassifyListModel.DataBean>(list) {
            @Override
            public View getView(FlowLayout parent, final int position, GameClassifyListModel.DataBean type) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_game, parent, false);
                tag.setText(type.getTypename());
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the cloud before jumping, so picking a tag also closes it.
                        flowlayout.setVisibility(View.GONE);
                        vpGame.setCurrentItem(position, false);
                    }
                });
                return tag;
            }
        });
        // Opens on the matched type. markChecked is also called directly rather than relying on
        // the page-change listener for this first page.
        vpGame.setCurrentItem(current, false);
        markChecked(current);
    }

    /**
     * Leaves exactly one type checked when position is in range, redraws the whole strip and
     * scrolls it so the checked tab is in view.
     */
    private void markChecked(int position) {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setChecked(i == position);
        }
        typeAdapter.notifyDataSetChanged();
        tabClassifyRecy.scrollToPosition(position);
    }
}

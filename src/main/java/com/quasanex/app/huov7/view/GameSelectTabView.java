/*
 * Two-tab selector header that drives an attached ViewPager. The classify tab jumps straight to
 * page 0, and the rank tab opens a drop-down list of three rank labels that map to pages 1 to 3.
 * Clicks arrive through the ButterKnife-bound onClick and go either directly to selectTab or
 * through showRankPopup. selectTab both switches the page and restyles the two tabs' text colour,
 * icon and rank label. setViewPager must be called before any tab click changes anything, because
 * selectTab does nothing while the pager is null.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;

public class GameSelectTabView extends FrameLayout {
    @BindView(R.id.fl_classify)
    FrameLayout flClassify;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.iv_arow)
    ImageView ivArow;
    /**
     * Set only through setViewPager; while null, tab selection is ignored entirely, including the
     * restyling.
     */
    private ViewPager vp;
    /**
     * Replaced on every showRankPopup call, so dismissPopup only ever acts on the most recently
     * created popup.
     */
    private PopupWindow popupWindow;

    public GameSelectTabView(Context context) {
        super(context);
        setupUI();
    }

    public GameSelectTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public GameSelectTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI();
    }

    /**
     * Switches pages without smooth scrolling, then restyles. Position 0 highlights classify and
     * resets the rank label to its default text, while positions 1 to 3 highlight the rank tab and
     * show that rank's label. Any other position changes the page but leaves the styling
     * untouched.
     */
    private void selectTab( int position){
        if(vp!=null){
            vp.setCurrentItem(position, false);
            switch (position){
                case 0:
                    // 分类
                    tvClassify.setTextColor(getResources().getColor(R.color.text_green));
                    ivClassify.setBackgroundResource(R.mipmap.fenlei_s);

                    tvRank.setTextColor(getResources().getColor(R.color.text_black));
                    ivRank.setBackgroundResource(R.mipmap.remenbang_u);
                    tvRank.setText("综合榜");
                    break;
                case 1:
                    // 畅销榜
                    tvClassify.setTextColor(getResources().getColor(R.color.text_black));
                    ivClassify.setBackgroundResource(R.mipmap.fenlei_u);

                    tvRank.setTextColor(getResources().getColor(R.color.text_green));
                    ivRank.setBackgroundResource(R.mipmap.remenbang_s);

                    tvRank.setText("畅销榜");
                    break;
                case 2:
                    // 下载榜
                    tvClassify.setTextColor(getResources().getColor(R.color.text_black));
                    ivClassify.setBackgroundResource(R.mipmap.fenlei_u);

                    tvRank.setTextColor(getResources().getColor(R.color.text_green));
                    ivRank.setBackgroundResource(R.mipmap.remenbang_s);

                    tvRank.setText("下载榜");
                    break;
                case 3:
                    // 热搜榜
                    tvClassify.setTextColor(getResources().getColor(R.color.text_black));
                    ivClassify.setBackgroundResource(R.mipmap.fenlei_u);

                    tvRank.setTextColor(getResources().getColor(R.color.text_green));
                    ivRank.setBackgroundResource(R.mipmap.remenbang_s);

                    tvRank.setText("热搜榜");
                    break;
            }
        }
    }

    /**
     * Both ids are wired by ButterKnife during setupUI; tapping the rank tab does not change the
     * page itself, the page only changes once a popup item is picked.
     */
    @OnClick({R.id.fl_classify, R.id.rl_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_classify:
                //分类
                selectTab(0);
                break;
            case R.id.rl_rank:
                // 排行榜
                showRankPopup();
                break;
        }
    }

    /**
     * A new list layout and PopupWindow are built on each call. List item index i selects page
     * i+1, so the second item (index 1) calls selectTab(2).
     */
    private void showRankPopup() {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.pop_game_tab,null);

        ListView listView= (ListView) view.findViewById(R.id.lv_tab);
        listView.setAdapter(new ArrayAdapter<>(
                getContext(),R.layout.item_game_tab,
                new String[]{"畅销榜","下载榜" ,"热搜榜"} ));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Dismiss runs before selectTab because the dismiss listener resets the rank icon
                // to its unselected image; calling selectTab afterwards makes its selected icon
                // the last one applied.
                dismissPopup();
                if(position==0){
                    selectTab(1);
                }else if(position==1){
                    selectTab(2);
                }else if(position==2){
                    selectTab(3);
                }
            }
        });
        // The last argument makes the popup non-focusable; the empty BitmapDrawable background
        // together with setOutsideTouchable lets a touch outside the popup close it.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(rlRank,0,0);

        // The arrow shows the down image while the list is open. The dismiss listener below
        // restores the up image and resets the rank icon to unselected, however the popup closes.
        ivArow.setBackgroundResource(R.mipmap.huosdk_down);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivArow.setBackgroundResource(R.mipmap.huosdk_up);
                ivRank.setBackgroundResource(R.mipmap.remenbang_u);
            }
        });

    }

    /**
     * Guards against a popup that was never created or is already closed.
     */
    private void dismissPopup(){
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }

    }

    /**
     * Inflates the layout into this view and binds it before any styling, because the bound fields
     * stay null until the bind call. The initial look marks classify as selected even before a
     * pager is attached.
     */
    public void setupUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_select_tab,this);
        ButterKnife.bind(this);
        tvClassify.setTextColor(getResources().getColor(R.color.text_green));
        ivClassify.setBackgroundResource(R.mipmap.fenlei_s);

        tvRank.setTextColor(getResources().getColor(R.color.text_black));
        ivRank.setBackgroundResource(R.mipmap.remenbang_u);
    }

    public void setViewPager(ViewPager vp) {
        this.vp = vp;
    }
}

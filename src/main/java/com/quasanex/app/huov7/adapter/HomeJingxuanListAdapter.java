/*
 * Binds a home feed that has three row kinds: a header of shortcut buttons (type 1), one featured
 * game card (type 2), and a topic block that holds a horizontal nested list (type 3). convert
 * picks a branch from the row's view type. Each branch first applies the shared edit-mode
 * visibility rule, driven by isEditMode and selectedPosition, then hands off to bindGameItem or
 * bindZhuantiList. Header buttons, the game card and the topic header are registered as child
 * clicks, so the screen that owns the adapter handles them. Taps on topic entries open the game
 * detail screen directly. isEditMode is unboxed on every bind, so it has to be set to a non-null
 * value before the first row is bound.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameListJingxuanBean;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;
import com.quasanex.app.huov7.model.HomeZhuantiListBean;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.ui.RankTypeActivity;
import com.quasanex.app.huov7.view.GameDetailDownView;

import java.util.List;

public class HomeJingxuanListAdapter extends BaseMultiItemQuickAdapter<HomeMultiTypeBean, BaseViewHolder> {
    /**
     * Maps each view type to its layout. The ids 1, 2 and 3 must match the item types reported by
     * HomeMultiTypeBean, or a row gets the wrong layout.
     */
    public HomeJingxuanListAdapter(List<HomeMultiTypeBean> data) {
        super(data);
        addItemType(1, R.layout.home_jingxuan_type_title);
        addItemType(2, R.layout.item_huomw_jingxuan_game);
        addItemType(3, R.layout.item_home_jingxuan_zhuanti);
    }

    /**
     * Layout position of the only row kept visible while isEditMode is true. It starts at 0, so by
     * default edit mode shows just the first row, and nothing in this class changes it.
     */
    private int selectedPosition = 0;
    /**
     * Read on every bind, so after it changes the rows must be bound again (for example with
     * notifyDataSetChanged) before the new mode shows.
     */
    Boolean isEditMode;

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiTypeBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                LinearLayout linearLayout = helper.getView(R.id.ll_type_background);
                // In edit mode only the row at selectedPosition stays. With selectedPosition 0,
                // the row at position 0 shows and the row at position 5 collapses. Other rows get
                // both GONE and a 0x0 size so they take no space. Each visible branch restores
                // MATCH_PARENT/WRAP_CONTENT because holders are recycled and would otherwise keep
                // a 0x0 size from an earlier bind.
                if (isEditMode) {
                    if (selectedPosition == helper.getLayoutPosition()) {
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        linearLayout.setVisibility(View.GONE);
                        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                    }
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // These shortcut buttons are reported through the owner's item-child click
                // listener with the header row's position, so the owner tells them apart by view
                // id.
                helper.addOnClickListener(R.id.home_ll_lanjingka);
                helper.addOnClickListener(R.id.home_ll_share);
                helper.addOnClickListener(R.id.home_ll_newgame);
                helper.addOnClickListener(R.id.home_ll_huodong);
                helper.addOnClickListener(R.id.home_ll_qiandao);
                helper.addOnClickListener(R.id.home_ll_jifen);
                helper.addOnClickListener(R.id.home_ll_youxiyuyue);
                helper.addOnClickListener(R.id.home_ll_kefuzhongxin);


                TextView tv_lanjingka_txt_red = (TextView) helper.getView(R.id.tv_lanjingka_txt_red);
                RelativeLayout rl_lanjingka_txt_red = (RelativeLayout) helper.getView(R.id.rl_lanjingka_txt_red);
                TextView tv_fenxaing_txt_red = (TextView) helper.getView(R.id.tv_fenxaing_txt_red);
                RelativeLayout rl_fenxaing_txt_red = (RelativeLayout) helper.getView(R.id.rl_fenxaing_txt_red);
                TextView tv_jifenshangcheng_txt_red = (TextView) helper.getView(R.id.tv_jifenshangcheng_txt_red);
                RelativeLayout rl_jifenshangcheng_txt_red = (RelativeLayout) helper.getView(R.id.rl_jifenshangcheng_txt_red);
                TextView tv_service_txt_red = (TextView) helper.getView(R.id.tv_service_txt_red);
                RelativeLayout rl_sevice_txt_red = (RelativeLayout) helper.getView(R.id.rl_sevice_txt_red);

                break;
            case 2:
                RelativeLayout game_list_item = helper.getView(R.id.game_list_item);
                // Applies the same edit-mode rule as the header, to the game card's root layout.
                if (isEditMode) {
                    if (selectedPosition == helper.getLayoutPosition()) {
                        game_list_item.setVisibility(View.VISIBLE);
                        game_list_item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        game_list_item.setVisibility(View.GONE);
                        game_list_item.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                    }
                } else {
                    game_list_item.setVisibility(View.VISIBLE);
                    game_list_item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                // The featured game data comes from the row bean's GameListJingxuanBean entry, not
                // from the row bean itself.
                bindGameItem(helper, item.getGameListJingxuanBean());
                break;
            case 3:// 专题
                LinearLayout linearLayout2 = helper.getView(R.id.zhunti_bk_item);
                // Applies the same edit-mode rule as the header and game card, to the topic block.
                if (isEditMode) {
                    if (selectedPosition == helper.getLayoutPosition()) {
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        linearLayout2.setVisibility(View.GONE);
                        linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                    }
                } else {
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                bindZhuantiList(helper, item);
                break;
        }
    }

    /**
     * Fills the topic block. It creates a fresh layout manager and a fresh HomeZhauntiAdapter on
     * every bind, so a recycled holder never keeps the previous topic's entries. The inner adapter
     * owns the entry rows, and this method listens for their ll_item clicks.
     */
    private void bindZhuantiList(BaseViewHolder helper, final HomeMultiTypeBean item) {
        helper.addOnClickListener(R.id.ll_zhuanti);
        helper.setText(R.id.title_zhuanti, item.getZhuantiListBean().getTitle());
        RecyclerView zhuanti_recyclerview = (RecyclerView) helper.getView(R.id.zhuanti_recyclerview);

        // 超过 7 项时用两行的横向网格
        LinearLayoutManager linearLayoutManager;
        // This threshold must stay in step with the "> 7" divider rule in HomeZhauntiAdapter. For
        // example, 8 entries give 2 rows of 4 columns, and 7 entries give a single row of 7.
        if (item.getZhuantiListBean().getArrayList().size()>7){
            linearLayoutManager = new GridLayoutManager(mContext, 2);
        }else {
            linearLayoutManager = new GridLayoutManager(mContext, 1);
        }

        // GridLayoutManager extends LinearLayoutManager, so it fits this variable. With HORIZONTAL
        // orientation the span count is the number of rows, and items fill each column top to
        // bottom before moving right.
        linearLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

        zhuanti_recyclerview.setLayoutManager(linearLayoutManager);
        // Keeps the inner list from joining nested scrolling with the outer feed and from taking
        // focus when it is bound.
        zhuanti_recyclerview.setNestedScrollingEnabled(false);
        zhuanti_recyclerview.setFocusableInTouchMode(false);
        zhuanti_recyclerview.setFocusable(false);

        BaseQuickAdapter<HomeZhuantiListBean.HomeZhuantiBean, BaseViewHolder> adapter = new HomeZhauntiAdapter(mContext, item.getZhuantiListBean().getArrayList());
        zhuanti_recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // The position is an index into the inner adapter. It is looked up in the same
                    // list that was handed to HomeZhauntiAdapter, so the two must stay the same
                    // list. fromPage 0 matches the value that bindGameItem gives the download
                    // view.
                    case R.id.ll_item:
                        int fromPage = 0;
                        Intent intent0 = new Intent(mContext, GameDetailActivityBTV2.class);
                        intent0.putExtra("gameId", item.getZhuantiListBean().getArrayList().get(position).getGameid());
                        intent0.putExtra("fromPage", fromPage);
                        mContext.startActivity(intent0);
                        break;
                }
            }
        });
    }

    /**
     * Fills the featured game card in this order: text fields, edit-mode styling, the download
     * button, the icon, up to three type chips, and then a choice between the picture card and the
     * video card.
     */
    private void bindGameItem(BaseViewHolder helper, GameListJingxuanBean.GameJingxuanBean gameBean) {
        helper.setText(R.id.tv_game_name, gameBean.getGamename());
        helper.setText(R.id.tv_rate, gameBean.getFirst_mem_rate());
        helper.setText(R.id.tv_oneword, gameBean.getOneword());
        helper.addOnClickListener(R.id.game_list_item);

        LinearLayout ll_top_home_game_item = (LinearLayout) helper.getView(R.id.ll_top_home_game_item);
        LinearLayout ll_howme_jingxuan_item = (LinearLayout) helper.getView(R.id.ll_howme_jingxuan_item);
        TextView tv_oneword = (TextView) helper.getView(R.id.tv_oneword);
        GameDetailDownView gameDetailDownView = (GameDetailDownView) helper.getView(R.id.gameDetailDownView);
        CardView cornerImageView = (CardView) helper.getView(R.id.cv_corner_image);
        RelativeLayout gamelist_item = (RelativeLayout) helper.getView(R.id.game_list_item);
        CardView cardView = (CardView) helper.getView(R.id.card_view_video);
        ImageView iv_jingxuan = (ImageView) helper.getView(R.id.image_jingxuan);
        // Edit mode strips the top row, the one-line description, the corner radius, the
        // background and the padding. The else branch restores every one of these, because a
        // recycled holder may carry the edit-mode look. Padding is 15dp converted by dpToPx, so at
        // density 2.0 it is 30px on each side.
        if (isEditMode) {

            ll_top_home_game_item.setVisibility(View.GONE);
            tv_oneword.setVisibility(View.GONE);
            cardView.setRadius(0);//设置圆角
            ll_howme_jingxuan_item.setBackgroundColor(mContext.getResources().getColor(R.color.tranparent));
            ll_howme_jingxuan_item.setPadding(0, 0, 0, 0);
        } else {
            ll_top_home_game_item.setVisibility(View.VISIBLE);
            tv_oneword.setVisibility(View.VISIBLE);
            cardView.setRadius(dpToPx(mContext, 5));//设置圆角
            ll_howme_jingxuan_item.setBackgroundResource(R.mipmap.home_item_bk_lanse);
            ll_howme_jingxuan_item.setPadding(dpToPx(mContext, 15), dpToPx(mContext, 15), dpToPx(mContext, 15), dpToPx(mContext, 15));
        }

        // The download view takes a GameBean, so the featured bean is copied field by field.
        // mobile_icon becomes the icon, and first_mem_rate fills both rate and discount.
        GameBean gameBean2 = new GameBean();
        gameBean2.setGameid(gameBean.getGameid());
        gameBean2.setCategory(gameBean.getCategory());
        gameBean2.setOneword(gameBean.getOneword());
        gameBean2.setDownlink(gameBean.getDownlink());
        gameBean2.setHot(gameBean.getIs_hot());
        gameBean2.setGamename(gameBean.getGamename());
        gameBean2.setIcon(gameBean.getMobile_icon());
        gameBean2.setPackagename(gameBean.getPackagename());
        gameBean2.setSize(gameBean.getSize());
        gameBean2.setRuntime(gameBean.getRuntime());
        gameBean2.setRate(gameBean.getFirst_mem_rate());
        gameBean2.setIsnew(gameBean.getIs_new());
        gameBean2.setType(gameBean.getType());
        gameBean2.setDiscount(gameBean.getFirst_mem_rate());
        gameDetailDownView.setGameBean(gameBean2);
        gameDetailDownView.setFromPage(0);

        final ImageView iv_game_img = (ImageView) helper.getView(R.id.iv_game_img);


        // The placeholder shows while the icon loads, and nut_logo replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.nut_logo);//这里是设置默认显示占位图,
        RequestBuilder<Drawable> thumbnailRequests =
                Glide.with(this.mContext)
                        .load(gameBean.getMobile_icon());

        thumbnailRequests.apply(options);//这里就是对这张图片请求时候是设置option
        thumbnailRequests.into(iv_game_img);
        LinearLayout ll_type = (LinearLayout) helper.getView(R.id.ll_type);
        // Each comma-separated entry has the form "label:id". The label is shown, and the id is
        // passed to RankTypeActivity. For example, "RPG:12,Card:7" gives chips "RPG" and "Card",
        // and tapping "RPG" starts the activity with "12".
        if (gameBean.getType() != null && !gameBean.getType().equals("")) {
            final String[] typeString = gameBean.getType().split(",");
            // Only a string made of commas alone, such as ",,", splits to zero parts.
            if (typeString.length < 1) {
                ll_type.setVisibility(View.INVISIBLE);
            } else {
                ll_type.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams textViewParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textViewParam.setMargins(0, 0, 15, 0);
                // Clears chips left by a previous game in this recycled holder before new ones are
                // added.
                ll_type.removeAllViews();
                int typeNum = 0;
                // Caps the chips at three. Five entries give three chips, and two entries give
                // two.
                if (typeString.length > 3) {
                    typeNum = 3;
                } else {
                    typeNum = typeString.length;
                }
                for (int i = 0; i < typeNum; i++) {
                    final String typeText = typeString[i];
                    View typeLayout = View.inflate(mContext, R.layout.layout_type_txt, null);
                    TextView tv_type = (TextView) typeLayout.findViewById(R.id.tv_type);
                    LinearLayout ll_type_parent = (LinearLayout) typeLayout.findViewById(R.id.ll_type_parent);
                    // Chips after the first get 20px of left padding. This is a raw pixel value
                    // and is not scaled by dpToPx.
                    if (i != 0) {
                        ll_type_parent.setPadding(20, 0, 0, 0);
                    }
                    String typeStr = typeString[i];
                    String[] split = typeStr.split(":");
                    tv_type.setText(split[0]);
                    tv_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // typeText is captured per loop pass, so each chip opens its own id.
                            // The value 3 is passed unchanged as the third argument.
                            RankTypeActivity.start(mContext, typeText.split(":")[1], 3);
                        }
                    });

                    ll_type.addView(typeLayout);
                }

            }
        } else {
            ll_type.setVisibility(View.INVISIBLE);
        }

        // An image URL ending in .jpg, .png, .jpeg or .gif is loaded into image_jingxuan and shown
        // in cv_corner_image, and the video card is hidden. Any other ending, including upper-case
        // ones such as ".JPG", hides the picture and shows card_view_video. This method loads
        // nothing into the video card.
        if (gameBean.getImage().endsWith(".jpg") || gameBean.getImage().endsWith(".png") || gameBean.getImage().endsWith(".jpeg") || gameBean.getImage().endsWith(".gif")) {
            cardView.setVisibility(View.GONE);
            cornerImageView.setVisibility(View.VISIBLE);
            RequestOptions o = new RequestOptions()
                    .placeholder(R.mipmap.icon_image_default)
                    .error(R.mipmap.nut_logo);//这里是设置默认显示占位图,
            RequestBuilder<Drawable> loading =
                    Glide.with(this.mContext)
                            .load(gameBean.getImage());
            loading.apply(o);//这里就是对这张图片请求时候是设置option
            loading.into(iv_jingxuan);
        } else {
            cornerImageView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        }

    }


    public interface StartClickListener {
    }

    public interface PlayCompleteListener {
    }

    public interface PauseClickListener {
    }

    //dp转pix
    public static int dpToPx(Context context, float dp) {
        // Multiplies by screen density, then adds 0.5 before truncating, which rounds to the
        // nearest pixel. At density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

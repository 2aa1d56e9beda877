/*
 * Renders the top block of a home list: a banner carousel built from the TjAdTop banner list, plus
 * rebate, invite and game-list shortcut buttons. onCreateViewHolder inflates the row and, when
 * bannerHeight is nonzero, forces the banner container to that height. onBindViewHolder wires the
 * shortcut clicks, fills the banner, maps banner clicks to detail screens by ad type, and then
 * starts or stops auto-turning.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.liang530.views.convenientbanner.listener.OnItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTopViewProviderBT extends
        ItemViewProvider<TjAdTop, TjAdTopViewProviderBT.ViewHolder> {

    private int sourceType=0;
    /**
     * Height in pixels applied to rlBanner when nonzero; 0 leaves the height from the layout file.
     */
    private int bannerHeight;


    /**
     * Holds the views ButterKnife binds in the constructor; the generated binding class assigns
     * these fields by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_goto_msg)
        RelativeLayout rlGotoMsg;
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.iv_tj_downManager)
        ImageView ivTjDownManager;
        @BindView(R.id.main_tjSearch)
        TextView mainTjSearch;
        @BindView(R.id.ll_rebate)
        LinearLayout ll_rebate;
        @BindView(R.id.ll_invite)
        LinearLayout ll_invite;
        @BindView(R.id.ll_gongyi)
        LinearLayout ll_gongyi;
        @BindView(R.id.rl_banner)
        RelativeLayout rlBanner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tj_module_top_bt, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        // Zero keeps the layout's own banner height; any other value overrides it below.
        if (bannerHeight==0) {
        }else{
            ViewGroup.LayoutParams params=viewHolder.rlBanner.getLayoutParams();
            // Without existing params, new ones are built with MATCH_PARENT width and the chosen
            // height; otherwise only the height changes and the other fields are kept.
            if(params==null){
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
            }else{
                params.height = bannerHeight;
            }
            // setLayoutParams is called even after editing the existing params so the view
            // requests a new layout with the new height.
            viewHolder.rlBanner.setLayoutParams(params);
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final TjAdTop item) {
        final Context context=holder.itemView.getContext();
        // The three shortcut listeners are set only when the row sits inside MainActivity; in any
        // other context those views get no listener from this method.
        if(context instanceof MainActivity) {
            holder.ll_gongyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    GameListActivity.start(0,v.getContext(),"公益大厅",0,0,0,
                            0,0,2,null,true);

                }
            });
            holder.ll_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MakeMoneyActivity.start(v.getContext());

                }
            });
            holder.ll_rebate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The username is read from the last stored login on each click, so it
                    // reflects the login at click time rather than at bind time.
                    ApplyRebateActivity.start(v.getContext(),null,null,
                            UserLoginInfodao.getInstance(v.getContext()).getLastLoginInfo().username,0);
                }
            });
        }

        // 首页顶部数据
        ConvenientBanner convenientBanner = holder.convenientBanner;
        // setPages gets a creator that makes a new NetImageHolderView for each page, together with
        // the item's banner list.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetImageHolderView>() {
                    @Override
                    public NetImageHolderView createHolder() {
                        return new NetImageHolderView();
                    }
                }, item.getBannerList());
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // i is the clicked page position, used directly as an index into the same list
                // that was passed to setPages.
                AdImage adImage =item.getBannerList().get(i);
                // A type "1" ad also needs a URL that is not null or empty; otherwise it matches
                // no branch and the click does nothing. Types "2" to "4" pass the target as a
                // string.
                if ("1".equals(adImage.getType()) && !TextUtils.isEmpty(adImage.getUrl())) {
                    //html
                    WebViewActivity.start(context, "",
                            adImage.getUrl(), sourceType);
                } else if ("2".equals(adImage.getType())) {
                    //游戏详情
                    GameDetailV2Activity.start(context,
                            adImage.getTarget()+"", sourceType);
                } else if ("3".equals(adImage.getType())) {
                    //礼包
                    GiftDetailActivity.start(context,
                            adImage.getTarget()+"", sourceType);
                } else if ("4".equals(adImage.getType())) {
                    //优惠券
                    CouponDetailActivity.start(context,
                            adImage.getTarget()+"");
                }
            }
        });
        //开始自动翻页
        if (!holder.convenientBanner.isTurning()) {
            // This branch is reached only when the banner is not turning. More than one
            // banner starts turning every 3000 ms; one or none stops it.
            if(item.getBannerList().size()>1){
                holder.convenientBanner.startTurning(3000L);
            }else{
                holder.convenientBanner.stopTurning();
            }
        }
    }


}

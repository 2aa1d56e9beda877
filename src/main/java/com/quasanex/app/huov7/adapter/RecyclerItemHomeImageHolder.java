/*
 * Fills a home-feed game row that may carry a picture. bindData reads a GameJingxuanBean from the
 * HomeMultiTypeBean, sets the name, rate and one-line text, loads the icon, and copies the fields
 * into a new GameBean for GameDetailDownView. The type string becomes up to three tappable tag
 * views that open RankTypeActivity. The optional image link is shown in a rounded card only when
 * it ends in a picture extension. Tapping the row opens GameDetailActivityBTV2 with the game id
 * and a from-page value of 0.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameListJingxuanBean;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.ui.RankTypeActivity;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class RecyclerItemHomeImageHolder extends RecyclerItemBaseHolder {
    protected Context context = null;
    @BindView(R.id.image_jingxuan)
    ImageView image_jingxuan;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_oneword)
    TextView tv_oneword;
    @BindView(R.id.gameDetailDownView)
    GameDetailDownView gameDetailDownView;
    @BindView(R.id.iv_game_img)
    ImageView iv_game_img;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.cv_corner_image)
    CardView cv_corner_image;

    @BindView(R.id.game_list_item)
    RelativeLayout game_list_item;

    @BindView(R.id.ll_top_home_game_item)
    LinearLayout ll_top_home_game_item;
    @BindView(R.id.ll_howme_jingxuan_item)
    LinearLayout ll_howme_jingxuan_item;

    public RecyclerItemHomeImageHolder(Context context, View view){
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void bindData(int position , HomeMultiTypeBean homeMultiTypeBean){

        final GameListJingxuanBean.GameJingxuanBean gameJingxuanBean = homeMultiTypeBean.getGameListJingxuanBean();
        // The same 0 goes into the detail intent and into GameDetailDownView; it is final so the
        // click listener can capture it.
        final int fromPage = 0;

        ll_top_home_game_item.setVisibility(View.VISIBLE);

        ll_howme_jingxuan_item.setBackgroundResource(R.mipmap.home_item_bk_lanse);
        // On every bind, 15 dp converted to pixels is applied on each side, together with the blue
        // background.
        ll_howme_jingxuan_item.setPadding(CommonUtil.dip2px(context,15),CommonUtil.dip2px(context,15),CommonUtil.dip2px(context,15),CommonUtil.dip2px(context,15));

        game_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GameDetailActivityBTV2.class);
                intent.putExtra("gameId", gameJingxuanBean.getGameid());
                intent.putExtra("fromPage", fromPage);
                context.startActivity(intent);
            }
        });
        tv_game_name.setText(gameJingxuanBean.getGamename());
        tv_rate.setText(gameJingxuanBean.getFirst_mem_rate());
        tv_oneword.setText(gameJingxuanBean.getOneword());
        // A fresh GameBean is built on each bind. first_mem_rate fills both rate and discount, and
        // mobile_icon fills icon.
        GameBean gameBean = new GameBean();
        gameBean.setGameid(gameJingxuanBean.getGameid());
        gameBean.setCategory(gameJingxuanBean.getCategory());
        gameBean.setOneword(gameJingxuanBean.getOneword());
        gameBean.setDownlink(gameJingxuanBean.getDownlink());
        gameBean.setHot(gameJingxuanBean.getIs_hot());
        gameBean.setGamename(gameJingxuanBean.getGamename());
        gameBean.setIcon(gameJingxuanBean.getMobile_icon());
        gameBean.setPackagename(gameJingxuanBean.getPackagename());
        gameBean.setSize(gameJingxuanBean.getSize());
        gameBean.setRuntime(gameJingxuanBean.getRuntime());
        gameBean.setRate(gameJingxuanBean.getFirst_mem_rate());
        gameBean.setIsnew(gameJingxuanBean.getIs_new());
        gameBean.setType(gameJingxuanBean.getType());
        gameBean.setDiscount(gameJingxuanBean.getFirst_mem_rate());
        gameDetailDownView.setGameBean(gameBean);
        gameDetailDownView.setFromPage(fromPage);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_default).error(R.mipmap.image_default);
        RequestBuilder<Drawable> builder = Glide.with(context).load(gameJingxuanBean.getMobile_icon());
        builder.apply(requestOptions);
        builder.into(iv_game_img);

        String type = gameJingxuanBean.getType();
        // Each comma-separated entry is read as label:id. For "A:5,B:7,C:9,D:1" three tags A, B
        // and C are shown, tapping B passes "7" to RankTypeActivity.start with 3, and entries past
        // the third are dropped.
        if (type != null && !type.equals("")) {
            String[] typeArray = type.split(",");
            // A string of only commas, such as ",,", splits to no elements. The return then also
            // skips the image step below, so cv_corner_image stays as the previous bind left it.
            if (typeArray.length < 1) {
                ll_type.setVisibility(View.INVISIBLE);
                return;
            } else {
                ll_type.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 15, 0);
                // Tags from an earlier bind of this reused row are removed before the new ones are
                // added.
                ll_type.removeAllViews();
                int createLen;
                if (typeArray.length > 3) {
                    createLen = 3;
                } else {
                    createLen = typeArray.length;
                }
                for (int i = 0; i < createLen; i++) {
                    final String typeSub = typeArray[i];
                    View view = View.inflate(context,R.layout.layout_type_txt,null);

                    TextView tv_tpye = (TextView) view.findViewById(R.id.tv_type);
                    LinearLayout ll_type_parent = (LinearLayout) view.findViewById(R.id.ll_type_parent);

                    // Every tag after the first gets 20 pixels of left padding to space it from
                    // the one before.
                    if(i!=0){
                        ll_type_parent.setPadding(20,0,0,0);
                    }
                    // The text before the first colon is the label, so "A:5" shows "A".
                    tv_tpye.setText(typeSub.split(":")[0]);
                    tv_tpye.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RankTypeActivity.start(context,typeSub.split(":")[1],3);
                        }
                    });
                    ll_type.addView(view);
                }
            }
        } else {
            ll_type.setVisibility(View.INVISIBLE);
        }

        String imageUrl = homeMultiTypeBean.getGameListJingxuanBean().getImage();

        // A null or empty link hides the card entirely.
        if (imageUrl == null || imageUrl.length() < 1) {
            cv_corner_image.setVisibility(View.GONE);
        }else{
            // The match is on the exact lowercase ending. "x.png" is loaded into the card, while
            // "x.PNG" or a video link leaves the card's visibility and image unchanged.
            if(imageUrl.endsWith(".jpg")||imageUrl.endsWith(".png")||imageUrl.endsWith(".jpeg")||imageUrl.endsWith(".gif")){
                cv_corner_image.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> builder1 = Glide.with(context).load(imageUrl);
                builder1.apply(requestOptions);
                builder1.into(image_jingxuan);
            }
        }
    }


}

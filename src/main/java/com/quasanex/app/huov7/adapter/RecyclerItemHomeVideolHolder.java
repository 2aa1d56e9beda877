/*
 * Fills a home-feed game row that may carry a video. The game name, rate, one-line text, icon, tag
 * views and GameDetailDownView are set as in the picture row, and a row click opens
 * GameDetailActivityBTV2. When the bean's image link is not a picture, it goes to the
 * SampleCoverVideo player through a GSYVideoOptionBuilder kept per holder, and the same link is
 * loaded as the cover. Sound follows the screen mode through GSYVideoManager.instance(): muted in
 * the list and unmuted in fullscreen. The player's fullscreen button opens fullscreen through
 * enterFullscreen.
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
import com.quasanex.app.huov7.video.GSYVideoOptionBuilder;
import com.quasanex.app.huov7.video.SampleCoverVideo;
import com.quasanex.app.huov7.video.StandardGSYVideoPlayer;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放
 */
public class RecyclerItemHomeVideolHolder extends RecyclerItemBaseHolder {
    /**
     * Kept from the constructor for Glide, for dp conversion, for the cover view and for starting
     * activities.
     */
    protected Context context = null;

    @BindView(R.id.video_item_player)
    SampleCoverVideo gsyVideoPlayer;
    @BindView(R.id.card_view_video)
    CardView card_view_video;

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

    @BindView(R.id.game_list_item)
    RelativeLayout game_list_item;

    @BindView(R.id.ll_top_home_game_item)
    LinearLayout ll_top_home_game_item;
    @BindView(R.id.ll_howme_jingxuan_item)
    LinearLayout ll_howme_jingxuan_item;

    /**
     * Created once per holder and reused as the player's thumbnail on every bind, so each new
     * Glide load into it replaces the previous row's cover.
     */
    ImageView coverImage;
    /**
     * One builder per holder; each bind sets all the options it uses again before build applies
     * them to gsyVideoPlayer.
     */
    GSYVideoOptionBuilder videoOptionBuilder;

    public RecyclerItemHomeVideolHolder(Context context, View view){
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);

        coverImage = new ImageView(context);
        videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public void bindData(int position , HomeMultiTypeBean homeMultiTypeBean){
        final GameListJingxuanBean.GameJingxuanBean gameJingxuanBean = homeMultiTypeBean.getGameListJingxuanBean();
        // Final so the row click listener can capture it; the same 0 is also passed to
        // GameDetailDownView.
        final int fromPage = 0;

        ll_top_home_game_item.setVisibility(View.VISIBLE);


        // The card corners are rounded by 5 dp converted to pixels, set again on each bind.
        card_view_video.setRadius(CommonUtil.dip2px(context,5));

        ll_howme_jingxuan_item.setBackgroundResource(R.mipmap.home_item_bk_lanse);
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
        // The rate shows first_mem_rate, which below also becomes both the rate and the discount
        // of the GameBean.
        tv_rate.setText(gameJingxuanBean.getFirst_mem_rate());
        tv_oneword.setText(gameJingxuanBean.getOneword());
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
        // Unlike the picture row, the icon uses one picture as its placeholder and a different one
        // as its fallback.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_image_default).error(R.mipmap.nut_logo);
        RequestBuilder<Drawable> builder = Glide.with(context).load(gameJingxuanBean.getMobile_icon());
        builder.apply(requestOptions);
        builder.into(iv_game_img);

        String type = gameJingxuanBean.getType();
        if (type != null && !type.equals("")) {
            String[] typeArray = type.split(",");
            // As in the picture row, a type of only commas splits to no elements. The return then
            // also skips the video set-up, so the player keeps the previous bind's state.
            if (typeArray.length < 1) {
                ll_type.setVisibility(View.INVISIBLE);
                return;
            } else {
                ll_type.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 15, 0);
                ll_type.removeAllViews();
                int createLen;
                // At most three tags are shown: "A:5,B:7,C:9,D:1" shows A, B and C, and tapping C
                // passes "9" to RankTypeActivity.start.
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

                    // Each tag after the first gets 20 raw pixels of left padding.
                    if(i!=0){
                        ll_type_parent.setPadding(20,0,0,0);
                    }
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

        String videoUrl = homeMultiTypeBean.getGameListJingxuanBean().getImage();

        // A null or empty link hides the video card. A picture link leaves the card's visibility
        // as the last bind set it.
        if (videoUrl == null || videoUrl.length() < 1) {
            card_view_video.setVisibility(View.GONE);
        } else {
            // a link that is not a picture is played as a video
            if (!videoUrl.endsWith(".jpg") && !videoUrl.endsWith(".png") && !videoUrl.endsWith(".jpeg")
                    && !videoUrl.endsWith(".gif")) {
                card_view_video.setVisibility(View.VISIBLE);
                // This map, with its single fixed entry, is handed to the builder through
                // setMapHeadData.
                Map<String,String> map = new HashMap<>();
                map.put("ee","33");
                // Glide loads the video link itself into the shared cover view.
                Glide.with(context).load(videoUrl).into(coverImage);
                // initUIState is called on the reused player before this row's options are
                // applied.
                gsyVideoPlayer.initUIState();
                videoOptionBuilder.setIsTouchWiget(false);
                videoOptionBuilder.setThumbImageView(coverImage);
                videoOptionBuilder.setUrl(videoUrl);
                videoOptionBuilder.setVideoTitle("");
                videoOptionBuilder.setCacheWithPlay(false);
                videoOptionBuilder.setRotateViewAuto(true);
                videoOptionBuilder.setLockLand(true);
                videoOptionBuilder.setPlayTag("RecyclerView2List");
                videoOptionBuilder.setMapHeadData(map);
                videoOptionBuilder.setShowFullAnimation(false);
                videoOptionBuilder.setNeedLockFull(true);
                // The adapter position passed to bindData is stored in the options next to the
                // play tag "RecyclerView2List".
                videoOptionBuilder.setPlayPosition(position);
                videoOptionBuilder.setReleaseWhenLossAudio(false);
                videoOptionBuilder.setStartAfterPrepared(true);
                // Mute is set on GSYVideoManager.instance(), which all rows share, not on this
                // player. A video prepared in the list starts muted, entering fullscreen unmutes
                // it, and leaving fullscreen mutes it again.
                videoOptionBuilder.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The fullscreen title comes from objects[0], cast to String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                });
                // build applies the collected options to gsyVideoPlayer. The button images and the
                // hidden title and back views are set after it.
                videoOptionBuilder.build(gsyVideoPlayer);
                gsyVideoPlayer.getCurrentPlayer().setEnlargeImageRes(R.mipmap.screen_full);
                gsyVideoPlayer.getCurrentPlayer().setShrinkImageRes(R.mipmap.screen_exit);
                gsyVideoPlayer.getFullscreenButton().setImageResource(R.mipmap.screen_full);
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                // The button's listener is replaced so that a tap calls enterFullscreen.
                gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterFullscreen(gsyVideoPlayer);
                    }
                });
            }
        }
    }

    /**
     * Opens the given player full screen through startWindowFullscreen, with this holder's context
     * and both flags true.
     */
    private void enterFullscreen(StandardGSYVideoPlayer player){
        player.startWindowFullscreen(context,true,true);
    }


}

/*
 * Renders a ranked game list. convert numbers each row from its layout position, opens the game
 * detail screen on tap, and hands the rest to updateDownloadView. That method reads the download
 * status text and progress from the TasksManager singleton, fills in the name, tagline, icon and
 * discount, and rebuilds up to three tag chips from the comma-separated type field. fromPage is
 * fixed at construction; it selects the chip colors and is passed both to the download view and to
 * the detail screen.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.GameDetailDownViewLittle;

import java.util.List;

public class GameRankTopAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    //来源标记
    private int fromPage = 0;
    /**
     * Used to inflate chips, read colors and start the detail activity; startActivity is called
     * without FLAG_ACTIVITY_NEW_TASK, so this needs to be an Activity context.
     */
    private Context context;

    public GameRankTopAdapter(Context context, List<GameBean> entities, int fromPage) {
        super(R.layout.item_game_list_item, entities);

        this.fromPage = fromPage;

        this.context = context;
    }


    //加载下载view
    public void updateDownloadView(BaseViewHolder holder, GameBean bean) {
        GameDetailDownViewLittle downloadStatusView = holder.getView(R.id.gamedownview);
        TextView tv_down_status = holder.getView(R.id.tv_down_status);

        TextView tv_game_name = holder.getView(R.id.tv_game_name);
        TextView tv_oneword = holder.getView(R.id.tv_oneword);

        TextView tv_rate = holder.getView(R.id.tv_rate);


        LinearLayout ll_type = holder.getView(R.id.ll_type);
        ImageView iv_game_img = holder.getView(R.id.iv_game_img);


        ProgressBar pd = holder.getView(R.id.pb_down);

        // Both setters run on every bind, so the recycled download view holds this row's game and
        // source page.
        downloadStatusView.setFromPage(fromPage);
        downloadStatusView.setGameBean(bean);


        // The status text is looked up by gameid, while the progress further down is looked up by
        // getId, a different field.
        tv_down_status.setText(TasksManager.getInstance().getDownStatusText(bean.getGameid()));


        // The "下载" status gets no color here; "安装" and "打开" get white, and any other status gets
        // black.
        if (!TasksManager.getInstance().getDownStatusText(bean.getGameid()).equals("下载")) {
            if (TasksManager.getInstance().getDownStatusText(bean.getGameid()).equals("安装")) {
                tv_down_status.setTextColor(context.getResources().getColor(R.color.white));
            } else if (TasksManager.getInstance().getDownStatusText(bean.getGameid()).equals("打开")) {
                tv_down_status.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tv_down_status.setTextColor(context.getResources().getColor(R.color.black));
            }
        }


        tv_game_name.setText(bean.getGamename());
        tv_oneword.setText(bean.getOneword());

        GlideDisplay.loadImageWithPlaceholder(iv_game_img, bean.getIcon(), R.mipmap.ic_launcher);


        pd.setProgress(TasksManager.getInstance().getProgress(bean.getId()));


        // The discount badge needs more than one character to show; a single-character value hides
        // it, as null does.
        if (bean.getDiscount() != null && bean.getDiscount().length() > 1) {

            tv_rate.setVisibility(View.VISIBLE);
            tv_rate.setText(bean.getDiscount());
        } else {
            tv_rate.setVisibility(View.GONE);
        }



        if(bean.getType()!=null && bean.getType().length()>0){

            // Each comma-separated entry may carry a colon suffix, and only the text before the
            // first colon is shown. For example, "RPG:1,Card:2" gives the chips "RPG" and "Card".
            String type[] = bean.getType().split(",");


            FrameLayout.LayoutParams params = new    FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(0, 0, 15, 0);



            // The container is reused across rows, so it is cleared first or chips from earlier
            // binds would pile up.
            ll_type.removeAllViews();

            // At most three chips are added; with five types, only the first three appear.
            int lengthTemp = type.length >3?3:type.length;
            for(int i=0;i<lengthTemp;i++){

                String item = type[i];

                View parent = View.inflate(context, R.layout.layout_type_little,null);

                TextView tv_type = parent.findViewById(R.id.tv_type);
                LinearLayout ll_type_parent = parent.findViewById(R.id.ll_type_parent);

                // Every chip except the first gets 20px of left padding to space it from its
                // neighbour.
                if(i!=0){
                    int left = 20;

                    ll_type_parent.setPadding(left,0,0,0);
                }

                String[] typeItem = item.split(":");

                tv_type.setText(typeItem[0]);


                // fromPage 0 gives blue, 1 red on pink, 2 yellow on orange and 3 green; any other
                // value falls back to blue.
                if (fromPage == 0) {
                    tv_type.setTextColor(context.getResources().getColor(R.color.bg_theme_txt));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightblue_nopadding);
                } else if (fromPage == 1) {

                    tv_type.setTextColor(context.getResources().getColor(R.color.bg_theme_red));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightpink_nopadding);

                } else if (fromPage == 2) {
                    tv_type.setTextColor(context.getResources().getColor(R.color.bg_theme_yellow));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightorange_nopadding);
                } else if (fromPage == 3) {
                    tv_type.setTextColor(context.getResources().getColor(R.color.bg_theme_green));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightgreen_nopadding);
                } else {
                    tv_type.setTextColor(context.getResources().getColor(R.color.bg_theme_txt));
                    tv_type.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightblue_nopadding);
                }

                ll_type.addView(parent);
            }


        }else{

            // With a null or empty type, the container is left holding a single hidden chip.
            ll_type.removeAllViews();
            View parent = View.inflate(context, R.layout.layout_type_little,null);

            TextView tv_type = parent.findViewById(R.id.tv_type);
            tv_type.setText("不可见");
            tv_type.setVisibility(View.GONE);
            ll_type.addView(parent);
        }

    }


    @Override
    protected void convert(BaseViewHolder holder, final GameBean bean) {

        TextView tv_hot_rank = holder.getView(R.id.tv_hot_rank);
        tv_hot_rank.setVisibility(View.VISIBLE);
        // The rank is position + 1, so position 0 shows "1".
        tv_hot_rank.setText("" + (holder.getLayoutPosition() + 1));

        // Positions above 98 (rank 100 and up, three digits) use the smaller 10sp text size.
        if (holder.getLayoutPosition() > 98) {
            tv_hot_rank.setTextSize(10);
        } else {
            tv_hot_rank.setTextSize(15);
        }


        LinearLayout game_list_item = holder.getView(R.id.game_list_item);
        // The listener captures this row's bean and passes its gameid and fromPage as the "gameId"
        // and "fromPage" extras.
        game_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GameDetailActivityBTV2.class);
                intent.putExtra("gameId", bean.getGameid());
                intent.putExtra("fromPage", fromPage);

                context.startActivity(intent);

            }
        });

        // Called last on every bind, so the download status, progress and chips are refreshed
        // whenever the row is recycled.
        updateDownloadView(holder, bean);


    }


}

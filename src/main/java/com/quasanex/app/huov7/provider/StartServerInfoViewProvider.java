/*
 * Renders one game activity entry as a row: its date, a type label coloured by type, a title and
 * its content. Tapping the row builds signed request parameters carrying the entry id and opens
 * WebViewActivity on the detail API URL, passing the sourceId given at construction. The holder's
 * fields are filled through ButterKnife by the binding class above.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDetailZhuanshuhuodongBean;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.kymjs.rxvolley.client.HttpParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfoViewProvider extends ItemViewProvider<GameDetailZhuanshuhuodongBean.GameZhuanshuHuodongBean, StartServerInfoViewProvider.ViewHolder> {

    /**
     * Shows month, day and time with no year. The spaces between the day and the time are part of
     * the output.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日    HH:mm");

    /**
     * Set once in the constructor and forwarded unchanged to WebViewActivity on every click.
     */
    private int sourceId = 0;

    public StartServerInfoViewProvider(int sourceId) {
        this.sourceId = sourceId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_start_server_info,
                viewGroup, false);
        return new StartServerInfoViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GameDetailZhuanshuhuodongBean.GameZhuanshuHuodongBean bean) {
        String dateString = null;
        try {
            dateString = dateFormat.format(new Date(bean.getCreate_time() * 1000L));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // If formatting threw, the text is cleared so a recycled row does not keep an earlier
        // date.
        if (dateString != null) {
            holder.tvInfo.setText(dateString);
        } else {
            holder.tvInfo.setText("");
        }
        holder.tv_biaoqian.setText(bean.getType_name());
        holder.tvServername.setText(bean.getTitle());
        holder.tv_huodong_content.setText(bean.getContent());
        // Type 1 gets the light blue background and every other type gets light pink.
        if (bean.getType() == 1)
            holder.tv_biaoqian.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightblue);
        else
            holder.tv_biaoqian.setBackgroundResource(R.drawable.shape_type_bk_6coners_lightpink);
        ((ViewHolder)holder).ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed parameters are created for "activity/list", then the entry id is added as
                // msgid in string form. They are serialised into a query string for the web view.
                HttpParams hp = AppApi.createSignedParams("activity/list");
                hp.put("msgid", bean.getId()+"");

                StringBuilder url =  hp.getUrlParams();

                // The page title is empty. sourceId is passed on as the last argument.
                WebViewActivity.startWithParams(v.getContext(), "", AppApi.getApiUrlV7("user/gamemsg/detail"), url.toString(),sourceId);
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_servername)
        TextView tvServername;
        @BindView(R.id.tv_biaoqian)
        TextView tv_biaoqian;
        @BindView(R.id.tv_huodong_content)
        TextView tv_huodong_content;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

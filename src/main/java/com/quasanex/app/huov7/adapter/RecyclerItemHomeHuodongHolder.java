/*
 * Shows one home-feed activity entry in a list row. bindData fills the title, the contribution
 * text and a Glide-loaded picture from the HomeHuodongBean held in the HomeMultiTypeBean, then
 * wires a click on the row. On click, the stored user id decides the path: a signed-in user gets
 * the entry's page opened in WebViewNoBkActivity with the activity id sent as URL parameters, and
 * anyone else is sent to LoginActivity.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HomeHuodongBean;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;
import com.quasanex.app.huov7.model.HuodongWebRequestBean;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.WebViewNoBkActivity;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;

public class RecyclerItemHomeHuodongHolder extends RecyclerItemBaseHolder{
    /**
     * Kept from the constructor for Glide, for SharedPreferences and for starting activities on
     * click.
     */
    protected Context context = null;
    @BindView(R.id.image_jingxuan)
    ImageView image_jingxuan;
    @BindView(R.id.tv_oneword)
    TextView tv_oneword;
    @BindView(R.id.tv_title_huodong)
    TextView tv_title_huodong;

    @BindView(R.id.game_list_item)
    RelativeLayout game_list_item;

    public RecyclerItemHomeHuodongHolder(Context context, View view){
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void bindData(int position , HomeMultiTypeBean homeMultiTypeBean){
        final HomeHuodongBean homeHuodongBean = homeMultiTypeBean.getHomeHuodongBean();
        // The same default picture serves as the placeholder while loading and as the fallback if
        // the load fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.image_default).error(R.mipmap.image_default);

        tv_title_huodong.setText(homeHuodongBean.getTitle());
        tv_oneword.setText(homeHuodongBean.getContribution());
        RequestBuilder<Drawable> builder = Glide.with(context).load(homeHuodongBean.getImage());
        builder.apply(requestOptions);
        builder.into(image_jingxuan);

        // Holders are reused as the list scrolls, so each bind replaces the listener and a click
        // always uses the bean bound last.
        game_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
                String uid = sp.getString("userId", "");
                // An empty stored id, which is the default when "userId" was never saved, counts
                // as signed out.
                if (uid != null && uid.length() > 0) {
                    HuodongWebRequestBean parmBean = new HuodongWebRequestBean();
                    parmBean.setActivity_id(homeHuodongBean.getActivity_id());
                    // The bean is serialized to JSON, and HttpParamsBuild turns it into a URL
                    // parameter string, which goes with the page URL, 0 and the activity id to
                    // WebViewNoBkActivity.start.
                    String jsonStr = GsonUtil.getGson().toJson(parmBean);
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(jsonStr);
                    StringBuilder builder = httpParamsBuild.getHttpParams().getUrlParams();
                    WebViewNoBkActivity.start(context, "",homeHuodongBean.getUrl(),builder.toString(),0,homeHuodongBean.getActivity_id());
                } else {
                    LoginActivity.start(context, "");
                }
            }
        });
    }
}

/*
 * Shows a TjAdText item as a scrolling ADTextView of ad names plus a "more" text view, as one row
 * type in a multitype RecyclerView list. onCreateViewHolder inflates the row and ButterKnife binds
 * its views. onBindViewHolder turns each AdImage into an AdEntity that carries its list index,
 * then maps a click back through that index to the AdImage and opens a screen chosen by its type
 * string.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.entity.AdEntity;
import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class TjAdTextViewProvider extends
        ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    /**
     * Passed to the web, game and gift screens; this class never changes it from 0.
     */
    private int sourceType = 0;


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_textview)
        ADTextView adTextview;
        @BindView(R.id.tv_more)
        TextView tvMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_recommand_ad_text, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull TjAdText item) {
        List<AdEntity> adTextList = new ArrayList<>();
        final  List<AdImage>  adImages = item.getAdTextList();
        // the entity's third value carries the index, used to look the ad up on click
        for (int i = 0; i < adImages.size(); i++) {
            // For three ads the entities carry "0", "1" and "2", so a click on the third yields
            // "2" and index 2 in the lookup below.
            adTextList.add(new AdEntity(adImages.get(i).getName(), "", i+""));
        }
        // An empty list skips both calls, so the ADTextView keeps whatever texts and listener it
        // already had.
        if (adTextList.size() > 0) {
            holder.adTextview.setTexts(adTextList);
            holder.adTextview.setOnItemClickListener(new ADTextView.OnItemClickListener() {
                @Override
                public void onClick(String name) {
                    // adImages is the final list captured when this item was bound, so the parsed
                    // index refers back to the same ads that were passed to setTexts.
                    AdImage adImage =adImages.get(Integer.parseInt(name));
                    // Type "1" opens a web page, "2" game details, "3" gift details and "4" coupon
                    // details, and any other type does nothing. Only the coupon screen is started
                    // without sourceType.
                    if ("1".equals(adImage.getType())) {
                        //html
                        WebViewActivity.start(holder.itemView.getContext(), "",
                                adImage.getUrl(), sourceType);
                    } else if ("2".equals(adImage.getType())) {
                        //游戏详情
                        GameDetailV2Activity.start(holder.itemView.getContext(),
                                adImage.getTarget()+"", sourceType);
                    } else if ("3".equals(adImage.getType())) {
                        //礼包
                        GiftDetailActivity.start(holder.itemView.getContext(),
                                adImage.getTarget()+"", sourceType);
                    } else if ("4".equals(adImage.getType())) {
                        //优惠券
                        CouponDetailActivity.start(holder.itemView.getContext(),
                        adImage.getTarget()+"");
                    }
                }
            });
        }


    }


}

/*
 * The constructor sizes the row to full width, inflates item_list_game_gift into it and binds the
 * views. setGiftItem fills the views from one GiftListItem and keeps that item for clicks. Whether
 * a gift code is present decides the code line, the button label and the button's action, so the
 * display and onClick follow one rule.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.ui.GiftDetailGreenActivity;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.utils.BaseAppUtil;

/**
 * One gift row: icon, name, content and what is left. A gift the user holds shows its code and
 * copies it; any other opens the gift's detail, where it is claimed.
 */
public class ListGameGiftItem extends LinearLayout {
    @BindView(R.id.iv_gift_image)
    ImageView ivGiftImage;
    @BindView(R.id.tv_gift_title)
    TextView tvGiftTitle;
    @BindView(R.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R.id.tv_gift_surplus)
    TextView tvGiftSurplus;
    @BindView(R.id.tv_gift_code)
    TextView tvGiftCode;
    @BindView(R.id.tv_gift_get)
    TextView tvGiftGet;

    private GiftListItem giftItem;

    public ListGameGiftItem(Context context) {
        super(context);
        // Set before inflating, so the row fills its parent's width when it is added without its
        // own params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.item_list_game_gift, this);
        ButterKnife.bind(this);
    }

    public void setGiftItem(GiftListItem giftItem) {
        this.giftItem = giftItem;
        GlideDisplay.loadImageWithPlaceholder(ivGiftImage, giftItem.getIcon(), R.mipmap.ic_launcher);
        tvGiftTitle.setText(giftItem.getGiftname());
        tvGiftContent.setText(giftItem.getContent());
        // For example, with remain 3 and total 10 the line reads 剩余：3/10.
        tvGiftSurplus.setText("剩余：" + giftItem.getRemain() + "/" + giftItem.getTotal());
        boolean claimed = !TextUtils.isEmpty(giftItem.getGiftcode());
        // With a null or empty code, the code line is GONE and the button reads 领取.
        tvGiftCode.setVisibility(claimed ? View.VISIBLE : View.GONE);
        tvGiftCode.setText("礼包码：" + giftItem.getGiftcode());
        tvGiftGet.setText(claimed ? "复制" : "领取");
    }

    /**
     * The whole row and the button share this one handler.
     */
    @OnClick({R.id.ll_parent, R.id.tv_gift_get})
    public void onClick(View view) {
        // A tap before setGiftItem has run does nothing.
        if (giftItem == null) {
            return;
        }
        // Only the button copies; a tap elsewhere on the row opens the detail page even for a gift
        // the user holds.
        if (view.getId() == R.id.tv_gift_get && !TextUtils.isEmpty(giftItem.getGiftcode())) {
            BaseAppUtil.copyToClipboard(view.getContext(), giftItem.getGiftcode());
            AileApplication.showToast(view.getContext(), "复制成功");
        } else {
            // The button of a gift the user does not hold also lands here, so claiming happens on
            // the detail page.
            GiftDetailGreenActivity.start(view.getContext(), giftItem.getGiftid());
        }
    }
}

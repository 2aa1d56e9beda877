/*
 * Applies one of four color themes to views. Each method that takes a theme maps the index 0 to 3
 * onto a matching drawable, mipmap or color resource and sets it on the given view. The order is
 * the same everywhere: 0 maps to the blue or bg_theme_txt resources, 1 to red, 2 to yellow and 3
 * to green, so one stored theme value styles every view the same way. Any other index leaves the
 * view unchanged, because no chain ends in an else. The Context is only used to look up color
 * resources.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BgColorUtils {
    /**
     * Sets the item card background, e.g. theme 2 gives home_item_bk_huangse.
     */
    public static void setHomeItemBackground(int theme, View itemView, Context context) {
        if (theme == 0) {
            itemView.setBackgroundResource(R.mipmap.home_item_bk_lanse);
        } else if (theme == 1) {

            itemView.setBackgroundResource(R.mipmap.home_item_bk_hongse);
        } else if (theme == 2) {

            itemView.setBackgroundResource(R.mipmap.home_item_bk_huangse);

        } else if (theme == 3) {
            itemView.setBackgroundResource(R.mipmap.home_item_bk_green);

        }
    }

    /**
     * Title bars use the title_bk images in the same index order. An unmatched theme keeps
     * whatever background the view already had.
     */
    public static void setTitleBackground(int theme, View itemView, Context context) {
        if (theme == 0) {
            itemView.setBackgroundResource(R.mipmap.title_bk_blue);
        } else if (theme == 1) {

            itemView.setBackgroundResource(R.mipmap.title_bk_red);
        } else if (theme == 2) {

            itemView.setBackgroundResource(R.mipmap.title_bk_yellow);
        } else if (theme == 3) {
            itemView.setBackgroundResource(R.mipmap.title_bk_green);

        }
    }

    /**
     * Filled star for the theme. It pairs with setHollowStarImage, which uses the same order, so
     * switching a star between filled and hollow keeps its color.
     */
    public static void setFilledStarImage(int theme, ImageView imageView, Context context) {
        if (theme == 0) {
            imageView.setImageResource(R.mipmap.wujiaoxing_shixin_blue);
        } else if (theme == 1) {

            imageView.setImageResource(R.mipmap.wujiaoxing_shixin_red);
        } else if (theme == 2) {

            imageView.setImageResource(R.mipmap.wujiaoxing_shixin_yellow);
        } else if (theme == 3) {
            imageView.setImageResource(R.mipmap.wujiaoxing_shixin_green);

        }
    }

    /**
     * The selected tab text and the indicator get the same theme color in every branch, so the
     * highlighted label and its underline match.
     */
    public static void setTabLayoutColor(int theme, SlidingTabLayout tabLayout, Context context) {
        if (theme == 0) {
            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.bg_theme_txt));
            tabLayout.setIndicatorColor(context.getResources().getColor(R.color.bg_theme_txt));
        } else if (theme == 1) {

            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.bg_theme_red));
            tabLayout.setIndicatorColor(context.getResources().getColor(R.color.bg_theme_red));


        } else if (theme == 2) {
            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.bg_theme_yellow));
            tabLayout.setIndicatorColor(context.getResources().getColor(R.color.bg_theme_yellow));


        } else if (theme == 3) {

            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.bg_theme_green));
            tabLayout.setIndicatorColor(context.getResources().getColor(R.color.bg_theme_green));

        }
    }

    /**
     * Only the text color changes; the background and other text attributes are left as they are.
     */
    public static void setTextColorByTheme(int theme, TextView textView, Context context) {
        if (theme == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_txt));
        } else if (theme == 1) {

            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_red));


        } else if (theme == 2) {
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_yellow));

        } else if (theme == 3) {
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_green));

        }
    }

    /**
     * Hollow counterpart of setFilledStarImage with identical index mapping.
     */
    public static void setHollowStarImage(int theme, ImageView imageView, Context context) {
        if (theme == 0) {
            imageView.setImageResource(R.mipmap.wujiaoxing_kongxin_blue);
        } else if (theme == 1) {

            imageView.setImageResource(R.mipmap.wujiaoxing_kongxin_red);
        } else if (theme == 2) {

            imageView.setImageResource(R.mipmap.wujiaoxing_kongxin_yellow);
        } else if (theme == 3) {
            imageView.setImageResource(R.mipmap.wujiaoxing_kongxin_green);

        }
    }

    /**
     * ImageView.setColorFilter(int) tints the drawn image with the theme color, keeping its shape
     * while replacing its colors, so one monochrome icon serves all four themes.
     */
    public static void setImageColorFilter(int theme, ImageView imageView, Context context) {
        if (theme == 0) {
            imageView.setColorFilter(context.getResources().getColor(R.color.bg_theme_txt));
        } else if (theme == 1) {

            imageView.setColorFilter(context.getResources().getColor(R.color.bg_theme_red));
        } else if (theme == 2) {

            imageView.setColorFilter(context.getResources().getColor(R.color.bg_theme_yellow));
        } else if (theme == 3) {
            imageView.setColorFilter(context.getResources().getColor(R.color.bg_theme_green));

        }
    }


    /**
     * Independent if statements are used rather than else-if, but the cases exclude each other, so
     * at most one runs. Each case sets both the round background and the matching text color so
     * the outline and label agree.
     */
    public static void setCircleButtonStyle(int theme, TextView textView, Context context) {
        if (theme == 0) {
            textView.setBackgroundResource(R.drawable.bg_circle_btn);
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_txt));
        }
        if (theme == 1) {
            textView.setBackgroundResource(R.drawable.bg_circle_btn_red);
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_red));

        }
        if (theme == 2) {
            textView.setBackgroundResource(R.drawable.bg_circle_btn_yellow);
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_yellow));


        }
        if (theme == 3) {
            textView.setBackgroundResource(R.drawable.bg_circle_btn_green);
            textView.setTextColor(context.getResources().getColor(R.color.bg_theme_green));


        }
    }

    /**
     * The gray background and text plus setClickable(false) mark the button inactive. Nothing in
     * setCircleButtonStyle sets clickability back, so re-theming alone does not make the button
     * clickable again.
     */
    public static void setCircleButtonDisabled(TextView textView, Context context) {
        textView.setBackgroundResource(R.drawable.bg_circle_btn_gray);
        textView.setTextColor(context.getResources().getColor(R.color.gray1));
        textView.setClickable(false);
    }

}

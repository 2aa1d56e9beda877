/*
 * Shows one installed game as a list row and sends the user to the system's app details screen for
 * it. A constructor inflates the row layout and binds its views; setModel then fills the name,
 * package, size, discount, icon and tag from a GameBean and installs the button's click handler.
 * The button label and tag style come from the three-argument constructor, while the XML
 * constructors leave them at null and 0.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class UnInstallListItem extends BaseDownView {

    private GameBean game;

    private String uninstallText;

    private int gameTagStyle = 0;
    private Context context;

    @BindView(R.id.iv_game_img) RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name) TextView tvGameName;
    @BindView(R.id.tv_progress) TextView tv_progress;
    @BindView(R.id.gameTagView) GameTagView gameTagView;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    @BindView(R.id.tv_uninstall) TextView tv_uninstall;
    @BindView(R.id.tv_size) TextView tv_size;
    @BindView(R.id.tv_rate) TextView tv_rate;

    public UnInstallListItem(Context context, String uninstallText, int gameTagStyle) {
        super(context);
        this.uninstallText = uninstallText;
        this.gameTagStyle = gameTagStyle;
        this.context = context;
        initView();
    }


    public UnInstallListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnInstallListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. It forces full width and content height, creating params when
     * none exist yet, then inflates item_uninstall_list into this view so ButterKnife.bind(this)
     * can find its ids here.
     */
    private void initView() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp == null){
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.item_uninstall_list, this, true);
        // The view fields are null until this returns, so setModel must not run before
        // construction ends.
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (game == null) {
            return;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (game == null) {
            return;
        }
    }

    /**
     * game must be non-null, since a null value fails on the first getter. Each call replaces the
     * button's listener, so a reused row acts on its latest game.
     */
    public void setModel(final GameBean game){
        this.game = game;
        tvGameName.setText(game.getGamename());
        tv_progress.setText(game.getPackagename());
        tv_size.setText(game.getSize());
        // Only discounts longer than one character are shown: a one-character value such as "9"
        // hides the label, while "9.5" shows it.
        if (game.getDiscount() != null && game.getDiscount().length() > 1) {
            tv_rate.setVisibility(View.VISIBLE);
            tv_rate.setText(game.getDiscount());
        }else{
            tv_rate.setVisibility(View.GONE);
        }
        // 游戏图标
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, game.getIcon(), R.mipmap.ic_launcher);
        // 游戏标签
        if(game.getType() != null && game.getType().length() >= 1){
            // Falls back to the label when type is null or empty.
            gameTagView.setGameType(game.getType(),gameTagStyle);
        }else{
            gameTagView.setGameType(game.getLabel(),gameTagStyle);
        }
        tv_uninstall.setText(uninstallText);
        tv_uninstall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a package name no details screen can be targeted, so the click stops
                // with a toast.
                if(game.getPackagename() == null){
                    AileApplication.showToast(context,"获取数据失败!");
                    return;
                }
                // 打开系统设置中该应用的详情页
                Intent mIntent = new Intent();
                // Needed because getContext() may not be an Activity, and starting an activity
                // from a non-Activity context requires a new task.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int sdkVersion = Build.VERSION.SDK_INT;
                // API 9 and above accept the public details action with a URI of the form
                // package:<name>; older releases are sent straight to the Settings component with
                // the name passed as an extra.
                if (sdkVersion >= 9) {
                    mIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", game.getPackagename(), null));
                } else if (sdkVersion <= 8) {
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    mIntent.putExtra("com.android.settings.ApplicationPkgName", game.getPackagename());
                }
                getContext().startActivity(mIntent);
            }
        });
    }
}

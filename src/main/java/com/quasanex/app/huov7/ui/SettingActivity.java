/*
 * Settings page with two kinds of state. The two switches mirror strings stored through the
 * application object: only "1" means on, they are read once in onCreate and written back on every
 * toggle. The cache line is measured from the app cache directory each time it is shown. Clicks
 * dispatch by view id to the toggles, the system notification page, cache clearing, web pages or
 * the update check. The update check makes no request: it takes the sticky UpdateInfo that startup
 * posted on the EventBus and either reports the latest version or offers the download in
 * UpdateVersionDialog.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.util.SwitchButton;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 设置: delete the package after install and download over 4G (switches kept as "installDel" and
 * "open4gDown", "1" on), push notices, the cache (size, clear), about us, the platform agreement, the
 * version and its update.
 */
public class SettingActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout activitySetting;
    LinearLayout llAboutUs;
    RelativeLayout rlInstallDel;
    RelativeLayout rlAcceptDownMsg;
    TextView tvCacheSize;
    LinearLayout llClearCache;
    LinearLayout llPlatformAgreement;
    RelativeLayout rlOpen4gDown;
    SwitchButton sbtnInstallDel;
    SwitchButton sbtn4gDown;
    ImageView ivTitleDown;
    RelativeLayout huoSdkRlTitle;
    RelativeLayout rlSwitchJpush;
    TextView tv_currentVersion;
    LinearLayout ll_update_apk;

    /**
     * Cast once in onCreate; supplies readString and saveString for the switch keys.
     */
    private AileApplication app;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        app = (AileApplication) getApplication();
        tvTitleName.setText("设置");
        // Only the exact string "1" turns a switch on, so a key that was never saved shows off.
        sbtnInstallDel.setChecked("1".equals(app.readString("installDel")));
        sbtn4gDown.setChecked("1".equals(app.readString("open4gDown")));
        // If the package info cannot be read, the version text is left empty instead of the page
        // failing.
        try {
            tv_currentVersion.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            tv_currentVersion.setText("");
        }
        showCacheSize();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.rl_install_del:
                // The switch is flipped first and its new state is what gets saved, which keeps
                // view and store in step: on becomes off and "0" is stored.
                sbtnInstallDel.setChecked(!sbtnInstallDel.isChecked());
                app.saveString("installDel", sbtnInstallDel.isChecked() ? "1" : "0");
                break;
            case R.id.rl_open4gDown:
                sbtn4gDown.setChecked(!sbtn4gDown.isChecked());
                app.saveString("open4gDown", sbtn4gDown.isChecked() ? "1" : "0");
                break;
            case R.id.rl_accept_downMsg:
            case R.id.rl_switch_jpush:
                // Both rows open the same system page, which is given this app's package name so
                // it shows this app's notification settings.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                break;
            case R.id.ll_clear_cache:
                // Empties the cache directory, then measures it again, so the size line counts
                // whatever could not be deleted.
                delete(getCacheDir());
                showCacheSize();
                AileApplication.showToast(this, "缓存已清除");
                break;
            case R.id.ll_aboutUs:
                WebViewActivity.start(this, "关于我们", AppApi.getApiUrlV7("agreement/aboutus"), 3);
                break;
            case R.id.ll_platform_agreement:
                WebViewActivity.start(this, "平台用户协议", AppApi.getApiUrlV7("agreement/regagreement"), 3);
                break;
            case R.id.ll_update_apk:
                checkUpdate();
                break;
        }
    }

    /** The update system/startup announced (up_status "1" optional, "2" forced), else none. */
    private void checkUpdate() {
        // Because the event is sticky, this returns the last UpdateInfo posted, even one posted
        // before this screen existed; it is null when none was posted.
        final StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if (updateInfo == null || !("1".equals(updateInfo.getUp_status()) || "2".equals(updateInfo.getUp_status()))
                || updateInfo.getUrl() == null || !updateInfo.getUrl().startsWith("http")) {
            AileApplication.showToast(this, "已是最新版本");
            return;
        }
        // Passes whether the update is forced (status "2") and the release notes; the dialog
        // decides how a forced update behaves.
        new UpdateVersionDialog().show(3, this, "2".equals(updateInfo.getUp_status()), updateInfo.getContent(), new UpdateVersionDialog.ConfirmDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                // Confirming hands the url to whichever app can view it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl())));
            }
        });
    }

    private void showCacheSize() {
        // Converts bytes to megabytes with two decimals: 3,145,728 bytes / 1024 / 1024 = "3.00M".
        tvCacheSize.setText(String.format("%.2fM", size(getCacheDir()) / 1024f / 1024f));
    }

    /**
     * Recursive total. listFiles returns null for a plain file, so that node counts its own
     * length. A directory sums its children, and an empty directory gives 0.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /**
     * Deletes depth first, so a child's contents go before the child itself, because File.delete
     * fails on a non-empty directory. The directory passed in stays; only what is under it is
     * removed, and failed deletions are ignored.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}

/*
 * Reads installed packages from the PackageManager. One method lists the user-installed ones as
 * small package-name and version pairs; the other looks up a single package and turns "not
 * installed" into null. Both are static and keep no state.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * The apps installed on the device, as the download, update and uninstall lists need them.
 */
public class ApkTool {

    /** Apps the user installed (system apps left out). */
    public static ArrayList<AppInfoBean> getInstalledApps(PackageManager packageManager) {
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        // Flags 0 asks only for the basic PackageInfo, which is enough for the name, the version
        // and the applicationInfo flags.
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            // A package whose applicationInfo is null can't be tested for the system flag, so it
            // stays in the list.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            apps.add(new AppInfoBean(info.packageName, info.versionName));
        }
        return apps;
    }

    /** The installed package of that name, or null when it is not installed (or the name is null). */
    public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static class AppInfoBean {
        private final String packageName;
        private final String versionName;

        /**
         * Package-private, so only code in this package builds beans and callers can only read
         * them.
         */
        AppInfoBean(String packageName, String versionName) {
            this.packageName = packageName;
            this.versionName = versionName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}

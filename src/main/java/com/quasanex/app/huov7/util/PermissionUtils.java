/*
 * The builder collects permissions; request() filters them down to those not yet granted and, if
 * any remain, stores itself in the static current and starts PermissionActivity. The activity
 * picks that request up in onCreate and asks the system for its toRequest list. On the answer it
 * clears current, finishes and hands the result to onRequestResult, which sorts it into granted or
 * denied lists for FullCallback. Only one request can be pending at a time, since a second one
 * replaces current.
 */
package com.quasanex.app.huov7.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quasanex.app.huov7.base.AileApplication;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions: permission(...).callback(...).theme(...).request(). What is not
 * granted yet is asked for on a small screen of its own (PermissionActivity, which the theme
 * callback styles); then the callback hears onGranted with all of them, or onDenied with those
 * refused ("don't ask again" ones also in the first list).
 */
public class PermissionUtils {
    /** The request the permission screen works for. */
    private static PermissionUtils current;
    /**
     * A LinkedHashSet drops duplicates and keeps the caller's order, which is also the order
     * onGranted reports.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    /**
     * Filled by request() and read by PermissionActivity and onRequestResult, so it must stay
     * unchanged while the screen is open.
     */
    private final List<String> toRequest = new ArrayList<>();
    private FullCallback fullCallback;
    private ThemeCallback themeCallback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            // The storage group is replaced by its read and write permissions, since single
            // permissions are what checkSelfPermission and the system dialog take.
            if (Manifest.permission_group.STORAGE.equals(permission)) {
                this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        fullCallback = callback;
        return this;
    }

    public PermissionUtils theme(ThemeCallback callback) {
        themeCallback = callback;
        return this;
    }

    public void request() {
        Context context = AileApplication.getInstance();
        toRequest.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(permission);
            }
        }
        // Nothing is left to ask: onGranted runs at once on the caller's thread and no screen
        // opens.
        if (toRequest.isEmpty()) {
            if (fullCallback != null) {
                fullCallback.onGranted(new ArrayList<>(permissions));
            }
            return;
        }
        current = this;
        // The application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void onRequestResult(Activity activity, String[] requested, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (int i = 0; i < requested.length; i++) {
            // If the result array is shorter than the request, the missing entries count as
            // refused.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(requested[i]);
                // For a refused permission, a false rationale answer means the system won't show
                // the dialog again, so the permission also goes into deniedForever.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, requested[i])) {
                    deniedForever.add(requested[i]);
                }
            }
        }
        // An empty answer means the request was interrupted. Every permission that was asked for
        // then counts as denied, but none as denied forever.
        if (requested.length == 0) {
            denied.addAll(toRequest);
        }
        if (fullCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            // Reports the full set, including permissions that were already granted, not just
            // those the dialog asked for.
            fullCallback.onGranted(new ArrayList<>(permissions));
        } else {
            fullCallback.onDenied(deniedForever, denied);
        }
    }

    /** The screen that shows the system permission dialog; it closes when the answer is in. */
    public static class PermissionActivity extends Activity {
        private PermissionUtils request;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Takes the pending request before super.onCreate, so the theme callback can style the
            // activity before its window is made.
            request = current;
            if (request != null && request.themeCallback != null) {
                request.themeCallback.onActivityCreate(this);
            }
            super.onCreate(savedInstanceState);
            if (request == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, request.toRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Clears current and finishes before calling back, so a callback that starts a new
            // request finds no stale request and the old screen already closing.
            current = null;
            finish();
            request.onRequestResult(this, permissions, grantResults);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {
        void onActivityCreate(Activity activity);
    }
}

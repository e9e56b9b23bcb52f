package com.belvaro.tool;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

/**
 * Page bridge of the screen filter: turns the tint overlay on with a colour (ARGB int) or off, and
 * tells whether it runs. Without the overlay permission it opens that permission's settings page.
 */
public final class ScreenFilterBridge {
    public final MainActivity activity;

    public ScreenFilterBridge(MainActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean setFilter(boolean enabled, int color) {
        activity.getSharedPreferences("screen_filter", MainActivity.MODE_PRIVATE).edit().putBoolean("enabled", enabled).putInt("color", color).apply();
        Intent service = new Intent(activity, ScreenFilterService.class);
        if (!enabled) {
            activity.stopService(service);
            return true;
        }
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return false;
        }
        if (ScreenFilterService.instance != null) activity.runOnUiThread(ScreenFilterService::refreshFilter);
        else activity.startService(service);
        return true;
    }

    @JavascriptInterface
    public boolean isFilterRunning() {
        return ScreenFilterService.instance != null;
    }
}

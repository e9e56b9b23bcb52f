/*
 * Keeps a full-screen overlay window tinted with the colour stored in the "screen_filter"
 * preferences. onCreate adds the overlay and publishes the service in the static instance;
 * refreshFilter rereads the stored colour, so callers save the colour first and then call it on
 * the UI thread. onDestroy clears instance before removing the overlay.
 */
package com.belvaro.tool;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen filter: a full-screen overlay that lets touches through and tints the screen with the
 * colour (ARGB) saved in prefs "screen_filter" under "color".
 */
public final class ScreenFilterService extends Service {
    public static volatile ScreenFilterService instance;

    public View overlay;

    @Override
    public void onCreate() {
        super.onCreate();
        overlay = new View(this);
        // Not focusable and not touchable, so all input passes to the apps below;
        // TYPE_APPLICATION_OVERLAY needs the overlay permission.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        getSystemService(WindowManager.class).addView(overlay, lp);
        // Set before refreshFilter, which reads instance and would otherwise return early.
        instance = this;
        refreshFilter();
    }

    public static void refreshFilter() {
        ScreenFilterService service = instance;
        if (service == null) return;
        // With no stored colour the default 0 is fully transparent ARGB.
        service.overlay.setBackgroundColor(service.getSharedPreferences("screen_filter", MODE_PRIVATE).getInt("color", 0));
    }

    @Override
    public void onDestroy() {
        // Cleared first so refreshFilter returns early instead of touching a removed view.
        instance = null;
        getSystemService(WindowManager.class).removeView(overlay);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Each test takes an activity from Ui.activity and calls the page-facing JavaScriptInterface, or a
 * bridge or WebCommandTask directly. It then reads back what Android was asked to do: the next
 * started or stopped activity or service, the latest toast, or fields on a service that
 * Robolectric built. The test creates each service itself after its start request, so running
 * flags change only when the controller creates, connects or destroys the service.
 * AdSkipService.pendingEnabled is static and is set by config calls, so it is cleared after each
 * test.
 */
package com.belvaro.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.ui.WebCommandTask;

/** Settings pages, app lists, ad-skip config, screen filter, FPS monitor and close app, as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBridgeTest {
    MainActivity a;
    MainActivity.JavaScriptInterface js;

    @Before
    public void setUp() {
        a = Ui.activity();
        // JavaScriptInterface is an inner class, so each instance is bound to this activity.
        js = a.new JavaScriptInterface();
    }

    @After
    public void tearDown() {
        AdSkipService.pendingEnabled = null;
    }

    /**
     * Takes one recorded activity start off the shadow's list, so consecutive calls see different
     * intents.
     */
    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void settingsAndPermissionPages() throws Exception {
        // The overlay page is opened for this app's own package, which shows in its package: data
        // URI.
        js.requestPermission("overlay");
        Intent overlay = next();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:com.belvaro.tool", overlay.getDataString());
        js.openPermSettings("usage");
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next().getAction());
        js.openAccessibilitySettings();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next().getAction());
        js.openStorageSettings();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, next().getAction());
        // Grants overlay drawing and enables accessibility with this app's service in the secure
        // settings before the permission report is read.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putInt(a.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.belvaro.tool/.AdSkipService");
        JSONObject missing = new JSONObject(js.getMissingPermissions());
        assertTrue(missing.optBoolean("accessibility"));
        assertTrue(missing.optBoolean("overlay"));
    }

    @Test
    public void appListsAreValidJson() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        // The tab, quotes and newline in the label check that the JSON built for the page escapes
        // each of them, so the parsed name comes back exactly as set.
        info.applicationInfo.nonLocalizedLabel = "My\t\"Game\"\n";
        shadowOf(a.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with a MAIN/LAUNCHER filter makes the package show up in launcher-intent
        // queries as well as in the plain package list.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(main, filter);
        JSONArray apps = new JSONArray(js.getNonSystemApps());
        assertEquals("My\t\"Game\"\n", apps.getJSONObject(0).getString("name"));
        String launchable = js.getInstalledApps();
        // This is only a substring check on the raw string, so field order and any other entries
        // do not matter.
        assertTrue(new JSONArray(launchable).length() > 0 && launchable.contains("\"pkg\":\"com.example.game\""));
    }

    @Test
    public void adSkipConfigWaitsForTheServiceThenReachesIt() throws Exception {
        // Config sent before any service exists must not fail; the service reads as not running
        // and the stats start at zero.
        js.updateAdSkipConfig("{\"enabled\":true,\"monitorApps\":[\"com.example.video\"]}");
        assertFalse(js.isAdSkipServiceRunning());
        assertEquals("{\"today\":0,\"total\":0}", js.getAdSkipStats());
        // create() alone does not connect the accessibility service, so the test calls
        // onServiceConnected itself; only after that does the service read as running, with the
        // earlier config applied.
        ServiceController<AdSkipService> controller = Robolectric.buildService(AdSkipService.class).create();
        AdSkipService service = controller.get();
        service.onServiceConnected();
        assertTrue(js.isAdSkipServiceRunning());
        assertTrue(service.enabled);
        assertEquals("com.example.video", service.monitorApps.get(0));
        // Once the service is connected, a config carrying only enabled reaches the live service
        // directly and switches it off.
        js.updateAdSkipConfig("{\"enabled\":false}");
        assertFalse(service.enabled);
        // Two skips give today 2 and total 2, so each countSkip adds one to both counters, even
        // while the service is disabled.
        service.countSkip();
        service.countSkip();
        JSONObject stats = new JSONObject(js.getAdSkipStats());
        assertEquals(2, stats.getInt("today"));
        assertEquals(2, stats.getInt("total"));
        controller.destroy();
        assertFalse(js.isAdSkipServiceRunning());
    }

    @Test
    public void screenFilterNeedsOverlayThenTintsTheScreen() {
        ScreenFilterBridge bridge = new ScreenFilterBridge(a);
        // Without overlay permission, setFilter returns false and opens the overlay settings page
        // instead of starting the service.
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(bridge.setFilter(true, 0x40FF0000));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(bridge.setFilter(true, 0x40FF0000));
        // A successful call only records a start request; the service object comes from the
        // controller on the next line, and only then does isFilterRunning read true.
        assertEquals(ScreenFilterService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        ServiceController<ScreenFilterService> controller = Robolectric.buildService(ScreenFilterService.class).create();
        assertTrue(bridge.isFilterRunning());
        // The colour passed in becomes the overlay view's ColorDrawable background unchanged.
        assertEquals(0x40FF0000, ((ColorDrawable) controller.get().overlay.getBackground()).getColor());
        // A second call while the service runs changes the colour on the same service's overlay.
        bridge.setFilter(true, 0x20000000);
        assertEquals(0x20000000, ((ColorDrawable) controller.get().overlay.getBackground()).getColor());
        bridge.setFilter(false, 0);
        // Turning the filter off is only recorded as a stop request, so the test destroys the
        // service itself before checking that the filter reads as stopped.
        assertEquals(ScreenFilterService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertFalse(bridge.isFilterRunning());
    }

    @Test
    public void fpsMonitorToggles() {
        // Pausing the Choreographer means no frame callbacks are delivered while the monitor runs.
        ShadowChoreographer.setPaused(true);
        ShadowSettings.setCanDrawOverlays(false);
        // With overlay drawing denied, #fps opens the overlay settings page, as the screen filter
        // does.
        new WebCommandTask(a, "#fps", 1).run();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        new WebCommandTask(a, "#fps", 1).run();
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals(FpsMonitorService.class.getName(), start.getComponent().getClassName());
        // The service is created from the same intent the command sent, then started with startId
        // 1.
        ServiceController<FpsMonitorService> controller = Robolectric.buildService(FpsMonitorService.class, start).create().startCommand(0, 1);
        assertTrue(FpsMonitorService.isRunning);
        // A third #fps while the monitor runs turns it off: it shows the stop toast and sends
        // STOP_FPS as a start request, not through stopService.
        new WebCommandTask(a, "#fps", 1).run();
        assertEquals("帧率监测已停止", ShadowToast.getTextOfLatestToast());
        Intent stop = shadowOf(a).getNextStartedService();
        assertEquals("com.belvaro.tool.action.STOP_FPS", stop.getAction());
        // The stop intent is delivered as start command 2 and the service is then destroyed, after
        // which isRunning reads false.
        controller.withIntent(stop).startCommand(0, 2).destroy();
        assertFalse(FpsMonitorService.isRunning);
    }

    @Test
    public void closeAppFinishes() {
        // closeApp finishes the hosting activity.
        js.closeApp();
        assertTrue(a.isFinishing());
    }
}

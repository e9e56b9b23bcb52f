/*
 * Builds a MainActivity through Ui.activity, installs packages through the shadow package manager,
 * and checks what the page bridge reports or starts for each plugin package. Version checks
 * install the same package again with another versionName, so later calls see the newer install.
 * Work that the bridge hands to the activity's executor is flushed by drainWorker before results
 * are read, and dialogs are read and clicked through Ui.
 */
package com.belvaro.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Apps and plugins through the page's bridge: table, status, launch, uninstall, app info, minimum versions. */
@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {
    MainActivity a;
    MainActivity.JavaScriptInterface js;
    ShadowPackageManager pm;

    @Before
    public void setUp() {
        a = Ui.activity();
        js = a.new JavaScriptInterface();
        pm = shadowOf(a.getPackageManager());
        // A one-thread pool replaces the activity's executor so that drainWorker can shut it down
        // and wait; a shut-down pool takes no new work, which is why each test gets a fresh one.
        a.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    /**
     * Registers a package with the given versionName; launcher adds an activity named pkg +
     * ".Main" with a MAIN/LAUNCHER filter so that launch-intent lookups find it.
     */
    void install(String pkg, String version, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Waits up to 10 seconds for queued background work, then runs whatever that work posted to
     * the main looper, so its UI effects can be seen. The executor accepts nothing afterwards.
     */
    void drainWorker() throws Exception {
        a.executor.shutdown();
        a.executor.awaitTermination(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gateFindsNoSigningCertificateOnThisBuild() {
        // The app as run under Robolectric carries no signing certificate here, so verification
        // fails and no fingerprint is produced.
        assertFalse(SignatureVerifier.verify(a));
        assertNull(SignatureVerifier.getCertSha256Fingerprint(a));
    }

    @Test
    public void tableAndStatusFollowInstalledPackages() throws Exception {
        install("com.belvaro.hd", "9.3.0", false);
        JSONArray plugins = new JSONArray(js.getInstalledPlugins());
        // The table always has three rows in a fixed order: row 1 is com.belvaro.hd with its
        // installed version, and row 0 is a plugin that is not installed in this test.
        assertEquals(3, plugins.length());
        assertTrue(plugins.getJSONObject(1).getBoolean("installed"));
        assertEquals("9.3.0", plugins.getJSONObject(1).getString("versionName"));
        assertFalse(plugins.getJSONObject(0).getBoolean("installed"));
        assertEquals("9.3.0", new JSONObject(js.getPluginStatus("com.belvaro.hd")).getString("versionName"));
        assertFalse(new JSONObject(js.getPluginStatus("com.belvaro.ad")).getBoolean("installed"));
        // isShieldAppInstalled turns true once com.belvaro.hd is installed, so that package backs
        // the shield entry.
        assertTrue(js.isShieldAppInstalled());
        assertFalse(js.isPackageInstalled("com.belvaro.ad"));
    }

    @Test
    public void launchUninstallAndAppInfo() {
        install("com.belvaro.hd", "9.3.0", false);
        js.launchPlugin("com.belvaro.hd");
        // The plugin's MainActivity is started by its full class name, even though install added
        // no launcher activity.
        assertEquals("com.belvaro.hd.MainActivity", next().getComponent().getClassName());
        js.launchPlugin("com.belvaro.ad");
        // A plugin that is not installed produces a toast naming it instead of an intent.
        assertEquals("「广告拦截」尚未安装", ShadowToast.getTextOfLatestToast());
        js.uninstallPlugin("com.belvaro.hd");
        Intent uninstall = next();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.belvaro.hd", uninstall.getDataString());
        js.openAppInfo("com.belvaro.hd");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
    }

    @Test
    public void shieldAndAiProAskForInstallBelowMinimumVersion() {
        // Versions are compared part by part as numbers: 9.2.8 is below the 9.2.9 minimum and the
        // dialog shows both, while 9.10.0 passes even though it would sort before 9.2.9 as a
        // string.
        install("com.belvaro.hd", "9.2.8", false);
        js.launchOrInstallShieldApp();
        assertTrue(Ui.dialogText().contains("v9.2.8 < v9.2.9"));
        install("com.belvaro.hd", "9.10.0", false);
        js.launchOrInstallShieldApp();
        assertEquals("com.belvaro.hd.MainActivity", next().getComponent().getClassName());
        // With com.belvaro.ai not installed, the AI Pro entry offers the bundled v3.0.0; once
        // 3.0.0 is installed it launches instead.
        js.launchOrInstallAiProApp();
        assertTrue(Ui.dialogText().contains("将安装 v3.0.0 版本插件"));
        install("com.belvaro.ai", "3.0.0", false);
        js.launchOrInstallAiProApp();
        assertEquals("com.belvaro.ai.MainActivity", next().getComponent().getClassName());
    }

    @Test
    public void adBlockLaunchesFromMinimumVersionElseInstallsBundled() throws Exception {
        // 7.0.1 is accepted, and the started activity's class lives outside the com.belvaro.ad
        // package name.
        install("com.belvaro.ad", "7.0.1", false);
        js.openAdBlockApp();
        assertEquals("app.pwhs.blockads.MainActivity", next().getComponent().getClassName());
        // 6.9 is not accepted, so the bundled APK is prepared on the executor; drainWorker lets
        // that finish before the next intent is read.
        install("com.belvaro.ad", "6.9", false);
        js.openAdBlockApp();
        drainWorker();
        // Without the install permission the bundled APK waits for it
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next().getAction());
    }

    @Test
    public void externalAppsOpenOrOfferInstall() throws Exception {
        // For an uninstalled com.belvaro.computer the dialog mentions the browser, and confirming
        // opens a web address as the intent's data.
        js.openExternalApp("com.belvaro.computer");
        assertTrue(Ui.dialogText().contains("浏览器"));
        Ui.click("立即安装");
        assertEquals("https://tools.example/computer", next().getDataString());
        install("com.example.nolauncher", "1", false);
        // The package is installed but has no launcher activity, so it cannot be started and a
        // toast names it.
        js.openExternalApp("com.example.nolauncher");
        assertEquals("无法启动「com.example.nolauncher」", ShadowToast.getTextOfLatestToast());
        install("com.example.app", "1", true);
        js.openExternalApp("com.example.app");
        // With a launcher activity present, the start goes to that activity.
        assertEquals("com.example.app.Main", next().getComponent().getClassName());
        // Built-in plugin: confirming installs it (here: asks for the install permission first)
        js.openExternalApp("com.belvaro.ai");
        assertTrue(Ui.dialogText().contains("内置插件包"));
        Ui.click("立即安装");
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next().getAction());
    }
}

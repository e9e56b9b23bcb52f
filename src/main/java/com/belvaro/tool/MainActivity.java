/*
 * Hosts the app's web UI in a WebView placed inside a Compose screen, and lets page scripts call
 * native code through three JavaScript bridges: plugin install and launch, sensor, permission and
 * app queries, and Shizuku shell commands. onCreate first runs signature and tamper checks and
 * seeds the asset decryption key from the signing certificate. It then wires the WebView, download
 * manager, notification rechecks, sensors, orientation tracking and a loading overlay guarded by
 * timeout tasks. Page assets go through loadAssetResponse, which decrypts them and serves the
 * plaintext in a stream that zeroes itself after reading. Bundled plugin APKs are extracted from a
 * tar.xz asset or copied into the cache, then handed to the system installer while
 * PluginPrepProgress shows a progress dialog.
 */
package com.belvaro.tool;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.StrX;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.json.JSONException;
import org.json.JSONObject;
import org.tukaani.xz.XZInputStream;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuProvider;

import app.ui.CoroutineErrors;
import app.ui.ActionRunnable;
import app.ui.ClickHandler;
import app.ui.JsActionRunnable;
import app.ui.AppActionRunnable;
import app.ui.InstallLauncher;
import app.ui.ToastErrorRunnable;
import app.ui.HotfixApkFilter;
import app.ui.ShizukuCommandRunner;
import app.ui.MainActivityLambda;
import app.ui.MainActivityActionLambda;
import app.ui.MainActivityTask;
import app.ui.WebCommandTask;
import app.ui.OpenDownloadRunnable;
import app.ui.BinderReceivedListener;
import app.ui.BinderDeadListener;
import app.ui.NavigatePageCallback;
import app.ui.LoadingTimeoutTask;
import app.ui.InstallPluginDialogRunnable;
import app.ui.NamedDaemonThreadFactory;
import app.ui.RejectedTaskHandler;

/**
 * The activity is also the SensorEventListener for every sensor that regSensor registers, so each
 * reading arrives in onSensorChanged and is forwarded to dispatchSensorEvent.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Prefix from which page URLs are built; the home page is this value plus "index.html". It is
     * computed once, at class load, by StrX.decode.
     */
    public static final String baseUrl = StrX.decode(StrX.encodedBytes16);
    /**
     * Same value as baseUrl. ShizukuBridge.executeCommand compares the current page against it to
     * decide whether shell commands may run, and tryOpenLocalPage loads pages under it.
     */
    public static final String LOCAL_URL_PREFIX = baseUrl;
    public static final String TAG = "MainActivity";
    /**
     * Set in onCreate only after the integrity checks pass. onDestroy clears it only while it
     * still points at this activity, so destroying an older instance does not wipe a newer one's
     * reference.
     */
    public static MainActivity instance;

    /**
     * Each row holds {display name, package, description, launch activity class}.
     * getInstalledPlugins reads only the first three columns. The third row has an empty activity
     * class.
     */
    public static final String[][] pluginTable = {
            {"广告拦截", "com.belvaro.ad",        "本地 VPN 广告拦截",    "app.pwhs.blockads.MainActivity"},
            {"星河安全护盾", "com.belvaro.hd",      "安全防护插件",          "com.belvaro.hd.MainActivity"},
            {"手机变电脑", "com.belvaro.computer", "把手机变成电脑模式",    ""},
    };

    /**
     * A single worker thread (core and max size 1) with an unbounded queue, so background tasks
     * run one at a time in the order they are submitted. It is created in onCreate and shut down
     * in onDestroy.
     */
    public ThreadPoolExecutor executor;
    public WebView webView;
    public ComposeView composeView;
    public android.widget.ImageButton backButton;

    /**
     * Set by the first back press on the root page. A second press while it is still set finishes
     * the activity. ExitPendingResetRunnable is posted 2 seconds after the first press.
     */
    public boolean exitPending = false;
    /**
     * Filled by updateStatusBarHeight. It stays 0 only until the first call, because that method
     * falls back to 24 dp.
     */
    public int statusBarHeight = 0;
    public final Handler mainHandler = new Handler();

    public DownloadManager downloadManager;

    /**
     * The pending WebView file-chooser callback. onActivityResult answers it once with the chosen
     * URIs, or with null on cancel, and then clears it.
     */
    public android.webkit.ValueCallback<android.net.Uri[]> filePathCallback;

    static final int FILE_SELECT_CODE = 1000;

    public SensorManager sensorManager;

    /**
     * Time of the last low-frequency dispatch for each sensor group, in wall-clock ms.
     * dispatchSensorEvent drops an event when less than the group's interval has passed since this
     * value.
     */
    public long lastAccelTime = 0L;
    public long lastGyroTime = 0L;
    public long lastMagTime = 0L;
    public long lastOtherTime = 0L;

    /**
     * Latest three-axis readings of each motion sensor. Every onImu call sends all nine values
     * together, even though each event updates only one sensor's array.
     */
    public final float[] sharedAccel = new float[3];
    public final float[] sharedGyro = new float[3];
    public final float[] sharedMag = new float[3];
    /**
     * Time of the last combined onImu call, used for its 50 ms throttle.
     */
    public long lastOnImuDispatchTime = 0L;

    /**
     * When true, dispatchSensorEvent sends combined onImu calls and never reaches the per-sensor
     * onSensorData path.
     */
    public volatile boolean highFrequencyImuEnabled = false;

    /**
     * Gate for the per-sensor onSensorData path. It is only checked when highFrequencyImuEnabled
     * is false.
     */
    public volatile boolean lowFrequencySensorEnabled = false;

    /**
     * Holds sensor names as produced by sensorName. An empty set lets every sensor through the
     * filter. It is wrapped as a synchronized set so it can be read and changed from different
     * threads.
     */
    public final java.util.Set<String> enabledSensors = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /**
     * Cleared in onPause and onDestroy and set in onResume. dispatchSensorEvent sends nothing
     * while it is false.
     */
    public volatile boolean isActivityResumedState = true;
    public volatile boolean isDestroyed = false;

    /**
     * Incremented each time the loading overlay is shown. The LoadingTimeoutTask instances posted
     * at that moment receive the number that was current then.
     */
    public volatile int loadAttempt = 0;
    public Vibrator vibrator;
    /**
     * In-memory copy of the haptic_prefs flag. The preference is read first, and this field is
     * used only when that read throws.
     */
    public boolean hapticEnabled = true;

    public FrameLayout loadingOverlay;

    /**
     * Tap-tracking state for trackTap: where and when the last ACTION_DOWN happened, and whether
     * the pointer has since moved beyond touchSlop.
     */
    public float tapStartX = 0.0F, tapStartY = 0.0F;
    public long tapStartTime = 0;
    public boolean tapMoved = false;
    /**
     * Defaults to 24 px. onCreate replaces it with the system's scaled touch slop for this
     * display.
     */
    public int touchSlop = 24;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, the time between notification rechecks.
     */
    private static final long TZ_RECHECK_INTERVAL_MS = 30L * 60L * 1000L;
    public android.os.Handler uiHandler;
    /**
     * The runnable reschedules itself after each check. onDestroy removes it and nulls uiHandler,
     * and the null check below then stops the chain even if a run was already in progress.
     */
    public final Runnable tzRecheckRunnable = new Runnable() {
        @Override public void run() {
            try { TzNotifier.checkAndNotify(MainActivity.this); } catch (Throwable ignored) {}
            Handler h = uiHandler;
            if (h != null) h.postDelayed(this, TZ_RECHECK_INTERVAL_MS);
        }
    };

    /**
     * When true, navigatePage calls page-switching functions in the loaded home page instead of
     * reloading index.html.
     */
    public volatile boolean homeReady = false;
    // The main frame's page, set as each page starts; the shell bridge runs commands only for the
    // app's own pages.
    public volatile String pageUrl = null;
    /**
     * resetPageState clears pendingPage back to null.
     */
    public String pendingPage = null;
    public int pendingPageIndex = -1;
    public String pendingScript = null;
    public volatile int orientationState = -1;

    public volatile int lastScreenWidth = -1;

    /**
     * When set, the next onBackPressed consumes it and switches UI mode instead of navigating web
     * history.
     */
    public volatile boolean webBackPressed = false;

    public boolean isFullscreen = false;

    /**
     * A WebView permission request waiting for the runtime permission result.
     * onRequestPermissionsResult answers it for request code 101 and then clears it.
     */
    public PermissionRequest pendingPermissionRequest;

    /**
     * Container for a page's custom fullscreen view. exitFullscreen empties it, hides it and calls
     * customViewCallback.
     */
    public FrameLayout fullscreenContainer;
    public android.webkit.WebChromeClient.CustomViewCallback customViewCallback;

    public class JavaScriptInterface {
        public final MainActivity activity = MainActivity.this;

        /**
         * Compares dot-separated numbers part by part. Missing or non-numeric parts count as 0,
         * and the result is the difference of the first unequal parts. For example, "1.10" vs
         * "1.9" gives 10 − 9 = 1, and "2.0" vs "2" gives 0.
         */
        public static int compareVersions(String v1, String v2) {
            String[] parts1 = v1.split("\\.");
            String[] parts2 = v2.split("\\.");
            int maxLen = Math.max(parts1.length, parts2.length);
            for (int i = 0; i < maxLen; i++) {
                int n1 = 0;
                if (i < parts1.length) { try { n1 = Integer.parseInt(parts1[i].trim()); } catch (Exception e) { n1 = 0; } }
                int n2 = 0;
                if (i < parts2.length) { try { n2 = Integer.parseInt(parts2[i].trim()); } catch (Exception e) { n2 = 0; } }
                if (n1 != n2) return n1 - n2;
            }
            return 0;
        }

        /**
         * createOneShot throws IllegalArgumentException for a duration of zero or less. Without a
         * vibrator service, the call does nothing.
         */
        @JavascriptInterface
        public void vibrate(int durationMs) {
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }

        /**
         * The base64 payload from the page is handed to AppActionRunnable with action 4 on the UI
         * thread.
         */
        @JavascriptInterface
        public void onBlobData(final String base64Data) {
            runOnUiThread(new AppActionRunnable(this, base64Data, 4));
        }

        @JavascriptInterface
        public void onBlobError(final String errorMsg) {
            runOnUiThread(new AppActionRunnable(this, errorMsg, 1));
        }

        /**
         * Null or blank names are ignored. The trimmed name goes to AppActionRunnable action 3 on
         * the UI thread.
         */
        @JavascriptInterface
        public void openExternalApp(String packageName) {
            if (packageName == null || packageName.trim().isEmpty()) return;
            final String pkg = packageName.trim();
            runOnUiThread(new AppActionRunnable(this, pkg, 3));
        }

        /**
         * Deletes cache files matched by HotfixApkFilter that are older than 10 minutes (600,000
         * ms). It then copies the APK to a new timestamped file in the cache, reporting progress
         * per 64 KB chunk, and launches the system installer through a FileProvider URI. Any
         * exception is shown by ToastErrorRunnable.
         */
        public final void installApkFile(File apkFile, PluginPrepProgress progress) {
            try {
                File cacheDir = getCacheDir();
                long cleanOlderThan = System.currentTimeMillis() - 10 * 60 * 1000L;
                File[] oldFiles = cacheDir.listFiles(new HotfixApkFilter());
                if (oldFiles != null) {
                    for (File f : oldFiles) {
                        // Files modified exactly at the cutoff are deleted too. Deletion errors
                        // are skipped so one locked file does not stop the rest.
                        try { if (f.lastModified() <= cleanOlderThan) f.delete(); } catch (Exception ignored) {}
                    }
                }
                // The millisecond timestamp in the name means each call writes a new file rather
                // than overwriting an earlier copy.
                File copy = new File(cacheDir, "hd-" + System.currentTimeMillis() + ".apk");
                long total = apkFile.length();
                InputStream in = new BufferedInputStream(new FileInputStream(apkFile), 65536);
                FileOutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buf = new byte[65536];
                    int len; long done = 0;
                    // Each chunk reports (done, total) to PluginPrepProgress, which maps it into
                    // the 72–99 percent band.
                    while ((len = in.read(buf)) != -1) { out.write(buf, 0, len); done += len; progress.updateWriteProgress(done, total); }
                    out.flush();
                } catch (Throwable t) {
                    try { in.close(); } catch (Exception ignored) {}
                    try { out.close(); } catch (Exception ignored) {}
                    throw t;
                }
                // The file descriptor is synced before the installer is given the file, so the
                // copied bytes are on disk when it reads them.
                try { out.getFD().sync(); } catch (Exception ignored) {}
                try { in.close(); } catch (Exception ignored) {}
                try { out.close(); } catch (Exception ignored) {}
                runOnUiThread(new PluginProgressTask(1, progress, "正在呼起系统安装界面..."));
                // The authority "<package>.fileprovider" must match a FileProvider declared for
                // the app. Otherwise getUriForFile throws, and the outer catch reports it.
                Uri apkUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", copy);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // setFlags replaces any existing flags with NEW_TASK. The URI grant flags are then
                // added on top of it.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                installIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                installIntent.putExtra(Intent.EXTRA_ALLOW_REPLACE, true);
                runOnUiThread(new InstallLauncher(this, installIntent, 1));
            } catch (Exception e) {
                runOnUiThread(new ToastErrorRunnable(this, e, 1));
            }
        }

        /**
         * If the app may not request package installs, JsActionRunnable action 6 runs instead and
         * nothing is installed. If the permission check itself throws, the error is ignored and
         * the install task is queued anyway.
         */
        public final void installBundledAiPro() {
            try {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    runOnUiThread(new JsActionRunnable(this, 6));
                    return;
                }
            } catch (Throwable ignored) {}
            executor.execute(new InstallPermissionTask(this, 0));
        }

        /**
         * Same flow as installBundledAiPro, using action 7 and task variant 1. Here the permission
         * check is not wrapped, so an exception from it propagates to the caller.
         */
        public final void installBundledShield() {
            if (!getPackageManager().canRequestPackageInstalls()) {
                runOnUiThread(new JsActionRunnable(this, 7));
                return;
            }
            executor.execute(new InstallPermissionTask(this, 1));
        }

        /**
         * Starts the plugin's activity by explicit component. If the start fails, the exception
         * message is shown in a long toast.
         */
        public final void launchShieldApp() {
            String pkg = "com.belvaro.hd";
            String cls = "com.belvaro.hd.MainActivity";
            Context ctx = MainActivity.this;
            Intent launch = new Intent();
            launch.setComponent(new ComponentName(pkg, cls));
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try { ctx.startActivity(launch); } catch (Exception e) { Toast.makeText(ctx, "启动星河安全护盾失败：" + e.getMessage(), Toast.LENGTH_LONG).show(); }
        }

        @JavascriptInterface
        public void openMiuixUi() {
            runOnUiThread(new JsActionRunnable(this, 1));
        }

        @JavascriptInterface
        public void openNativeUi() {
            runOnUiThread(new JsActionRunnable(this, 12));
        }

        @JavascriptInterface
        public void openAdBlockApp() {
            runOnUiThread(new MainActivityTask(MainActivity.this, 3));
        }

        @JavascriptInterface
        public void requestAdSkipPermission() {
            openAccessibilitySettings();
        }

        @JavascriptInterface
        public void openAccessibilitySettings() {
            runOnUiThread(new JsActionRunnable(this, 0));
        }

        /**
         * Parses the page's JSON and stores each array re-serialized as a string. If the ad-skip
         * service instance exists, it writes them to that service's adskip_config preferences and
         * reloads its config. Otherwise it parks them in AdSkipService's static pending fields.
         * Malformed JSON is silently ignored.
         */
        @JavascriptInterface
        public void updateAdSkipConfig(String jsonConfig) {
            boolean serviceRunning = AdSkipService.running;
            try {
                org.json.JSONObject json = new org.json.JSONObject(jsonConfig);
                final boolean enabled = json.optBoolean("enabled", false);
                // optJSONArray returns null for a missing key or a non-array value, so both cases
                // store "[]".
                final String monitorApps = json.optJSONArray("monitorApps") != null ? json.getJSONArray("monitorApps").toString() : "[]";
                final String blacklistApps = json.optJSONArray("blacklistApps") != null ? json.getJSONArray("blacklistApps").toString() : "[]";
                final String customKeywords = json.optJSONArray("customKeywords") != null ? json.getJSONArray("customKeywords").toString() : "[]";
                Context ctx = AdSkipService.instance;
                if (ctx != null) {
                    ctx.getSharedPreferences("adskip_config", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("enabled", enabled)
                            .putString("monitor_apps", monitorApps)
                            .putString("blacklist_apps", blacklistApps)
                            .putString("custom_keywords", customKeywords)
                            .apply();
                    AdSkipService.instance.reloadConfig();
                } else {
                    // Service not running yet: keep the config until it starts
                    AdSkipService.pendingEnabled = enabled;
                    AdSkipService.pendingMonitorApps = monitorApps;
                    AdSkipService.pendingBlacklistApps = blacklistApps;
                    AdSkipService.pendingCustomKeywords = customKeywords;
                }
            } catch (org.json.JSONException e) { }
        }

        @JavascriptInterface
        public boolean isAdSkipServiceRunning() {
            return AdSkipService.running;
        }

        /**
         * Returns zeros while the service instance is null. The "today" count is kept only if the
         * stored date equals today's date in yyyy-MM-dd (default locale). On a new day it reads as
         * 0, while "total" is still returned.
         */
        @JavascriptInterface
        public String getAdSkipStats() {
            Context ctx = AdSkipService.instance;
            if (ctx == null) return "{\"today\":0,\"total\":0}";
            android.content.SharedPreferences sp = ctx.getSharedPreferences("adskip_stats", Context.MODE_PRIVATE);
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String stored = sp.getString("date", "");
            int todayCount = today.equals(stored) ? sp.getInt("today", 0) : 0;
            int total = sp.getInt("total", 0);
            return "{\"today\":" + todayCount + ",\"total\":" + total + "}";
        }

        @JavascriptInterface
        public void launchOrInstallAiProApp() {
            runOnUiThread(new JsActionRunnable(this, 10));
        }

        /**
         * Null or blank names are ignored. The trimmed name goes to AppActionRunnable action 0 on
         * the UI thread.
         */
        @JavascriptInterface
        public void uninstallPlugin(String packageName) {
            if (packageName == null || packageName.trim().isEmpty()) return;
            final String pkg = packageName.trim();
            runOnUiThread(new AppActionRunnable(this, pkg, 0));
        }

        @JavascriptInterface
        public void launchOrInstallShieldApp() {
            runOnUiThread(new JsActionRunnable(this, 11));
        }

        /**
         * Always returns the fixed marker "sensorReady". Actual readings reach the page through
         * onImu and onSensorData calls.
         */
        @JavascriptInterface
        public String getSensorData() {
            return "sensorReady";
        }

        @JavascriptInterface
        public void hapticClick() {
            hapticFeedback();
        }

        /**
         * Accepts several aliases, compared in lower case; for example "Compass" maps to
         * TYPE_MAGNETIC_FIELD. Unknown names, null, a missing SensorManager or any exception all
         * give false.
         */
        @JavascriptInterface
        public boolean hasSensor(String type) {
            try {
                if (sensorManager == null) sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager == null) return false;
                if (type == null) return false;
                int sensorType;
                switch (type.toLowerCase()) {
                    case "accel": case "accelerometer": sensorType = Sensor.TYPE_ACCELEROMETER; break;
                    case "gyro": case "gyroscope": sensorType = Sensor.TYPE_GYROSCOPE; break;
                    case "magnetic": case "magnetometer": case "compass": sensorType = Sensor.TYPE_MAGNETIC_FIELD; break;
                    case "light": sensorType = Sensor.TYPE_LIGHT; break;
                    case "proximity": sensorType = Sensor.TYPE_PROXIMITY; break;
                    case "pressure": sensorType = Sensor.TYPE_PRESSURE; break;
                    case "temperature": sensorType = Sensor.TYPE_AMBIENT_TEMPERATURE; break;
                    case "humidity": sensorType = Sensor.TYPE_RELATIVE_HUMIDITY; break;
                    default: return false;
                }
                return sensorManager.getDefaultSensor(sensorType) != null;
            } catch (Throwable ignored) { return false; }
        }

        @JavascriptInterface
        public String listSensors() {
            try {
                if (sensorManager == null) sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager == null) return "[]";
                List<Sensor> all = sensorManager.getSensorList(Sensor.TYPE_ALL);
                StringBuilder sb = new StringBuilder("[");
                for (int i = 0; i < all.size(); i++) {
                    if (i > 0) sb.append(",");
                    sb.append("\"").append(sensorName(all.get(i).getType())).append("\"");
                }
                sb.append("]");
                return sb.toString();
            } catch (Throwable e) { return "[]"; }
        }

        /**
         * For "overlay", settings are opened only when the permission is not yet granted. "usage"
         * always opens usage-access settings. Any other type does nothing.
         */
        @JavascriptInterface
        public void requestPermission(String type) {
            if ("overlay".equals(type)) {
                if (!Settings.canDrawOverlays(MainActivity.this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else if ("usage".equals(type)) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        /**
         * getPackageInfo throws NameNotFoundException for a missing package, and that exception is
         * turned into false.
         */
        @JavascriptInterface
        public boolean isPackageInstalled(String packageName) {
            if (packageName == null || packageName.trim().isEmpty()) return false;
            try { getPackageManager().getPackageInfo(packageName.trim(), 0); return true; } catch (Exception e) { return false; }
        }

        @JavascriptInterface
        public void launchPlugin(String packageName) {
            if (packageName == null || packageName.trim().isEmpty()) return;
            final String pkg = packageName.trim();
            runOnUiThread(new AppActionRunnable(this, pkg, 2));
        }

        /**
         * Returns a JSON object with installed=false and an empty version for null, blank or
         * unknown packages. Otherwise it returns the trimmed versionName, escaped for JSON.
         */
        @JavascriptInterface
        public String getPluginStatus(String packageName) {
            if (packageName == null || packageName.trim().isEmpty())
                return "{\"installed\":false,\"versionName\":\"\"}";
            try {
                String pkg = packageName.trim();
                android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(pkg, 0);
                String ver = (info.versionName != null) ? info.versionName.trim() : "";
                return "{\"installed\":true,\"versionName\":\"" + escapeJson(ver) + "\"}";
            } catch (Exception e) {
                return "{\"installed\":false,\"versionName\":\"\"}";
            }
        }

        /**
         * Backslashes are escaped first, so the backslashes added for quotes and control
         * characters are not doubled. For example, a"b becomes a\"b. Control characters other than
         * \n, \r and \t are left as they are.
         */
        public static String escapeJson(String s) {
            if (s == null) return "";
            return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
        }

        /**
         * Produces one JSON object per pluginTable row, in table order, adding installed and
         * versionName from PackageManager. A lookup failure marks the row as not installed.
         */
        @JavascriptInterface
        public String getInstalledPlugins() {
            StringBuilder sb = new StringBuilder("[");
            android.content.pm.PackageManager pm = getPackageManager();
            boolean first = true;
            for (String[] p : pluginTable) {
                String name = p[0], pkg = p[1], desc = p[2];
                boolean installed = false; String ver = "";
                try { android.content.pm.PackageInfo info = pm.getPackageInfo(pkg, 0); installed = true; ver = info.versionName != null ? info.versionName.trim() : ""; } catch (Exception e) {}
                if (!first) sb.append(",");
                sb.append("{\"name\":\"").append(escapeJson(name)).append("\",\"pkg\":\"").append(escapeJson(pkg))
                  .append("\",\"desc\":\"").append(escapeJson(desc)).append("\",\"installed\":").append(installed)
                  .append(",\"versionName\":\"").append(escapeJson(ver)).append("\"}");
                first = false;
            }
            sb.append("]");
            return sb.toString();
        }

        /**
         * Opens the system app-details page. If no activity can handle it, a short toast is shown.
         */
        @JavascriptInterface
        public void openAppInfo(String packageName) {
            Context ctx = MainActivity.this;
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (Exception e) { Toast.makeText(ctx, "无法打开应用信息页面", Toast.LENGTH_SHORT).show(); }
        }

        /**
         * Skips this app itself, apps with the system or updated-system flag, and apps whose APK
         * lives under /system/. Labels are JSON-escaped; package names are written as they are.
         * Any failure returns "[]".
         */
        @JavascriptInterface
        public String getNonSystemApps() {
            try {
                Context ctx = MainActivity.this;
                PackageManager pm = ctx.getPackageManager();
                List<ApplicationInfo> allApps = pm.getInstalledApplications(0);
                StringBuilder sb = new StringBuilder("[");
                boolean first = true;
                for (ApplicationInfo appInfo : allApps) {
                    String pkg = appInfo.packageName;
                    if (pkg == null || pkg.equals(ctx.getPackageName())) continue;
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
                    if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) continue;
                    String srcDir = appInfo.sourceDir;
                    if (srcDir != null && srcDir.startsWith("/system/")) continue;
                    String name = appInfo.loadLabel(pm).toString();
                    name = escapeJson(name);
                    if (!first) sb.append(",");
                    sb.append("{\"name\":\"").append(name).append("\",\"pkg\":\"").append(pkg).append("\"}");
                    first = false;
                }
                sb.append("]");
                return sb.toString();
            } catch (Exception e) { return "[]"; }
        }

        /**
         * Lists packages that have a launcher activity. The LinkedHashSet keeps only the first
         * entry for a package with several launcher activities, while preserving the query order.
         * A null label falls back to the package name.
         */
        @JavascriptInterface
        public String getInstalledApps() {
            try {
                Context ctx = MainActivity.this;
                PackageManager pm = ctx.getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
                if (list == null) return "[]";
                java.util.Set<String> seen = new java.util.LinkedHashSet<>();
                StringBuilder sb = new StringBuilder("[");
                boolean first = true;
                for (ResolveInfo ri : list) {
                    String pkg = ri.activityInfo.packageName;
                    if (pkg == null || seen.contains(pkg)) continue;
                    seen.add(pkg);
                    CharSequence labelCs = ri.loadLabel(pm);
                    String name = labelCs != null ? labelCs.toString() : pkg;
                    // Same escaping as escapeJson, done inline.
                    name = name.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
                    if (!first) sb.append(",");
                    sb.append("{\"name\":\"").append(name).append("\",\"pkg\":\"").append(pkg).append("\"}");
                    first = false;
                }
                sb.append("]");
                return sb.toString();
            } catch (Exception e) { return "[]"; }
        }

        @JavascriptInterface
        public void openShizukuPage() {
            runOnUiThread(new JsActionRunnable(this, 9));
        }

        /**
         * Tries internal-storage settings first and falls back to memory-card settings. If the
         * fallback also fails, nothing is shown.
         */
        @JavascriptInterface
        public void openStorageSettings() {
            Context ctx = MainActivity.this;
            try {
                Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (Exception e) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
            }
        }

        @JavascriptInterface
        public boolean isShieldAppInstalled() {
            try { getPackageManager().getPackageInfo("com.belvaro.hd", 0); return true; } catch (PackageManager.NameNotFoundException e) { return false; }
        }

        /**
         * Updates the field, persists the flag, and mirrors it to the page as
         * window.__hapticEnabled through WebCommandTask variant 2 on the UI thread. Every step
         * swallows its own errors.
         */
        @JavascriptInterface
        public void setHapticEnabled(boolean enabled) {
            hapticEnabled = enabled;
            try { getSharedPreferences("haptic_prefs", MODE_PRIVATE).edit().putBoolean("haptic_enabled", enabled).apply(); } catch (Throwable ignored) {}
            try {
                if (webView != null) {
                    String js = "window.__hapticEnabled=" + (enabled ? "true" : "false") + ";";
                    runOnUiThread(new WebCommandTask(MainActivity.this, js, 2));
                }
            } catch (Throwable ignored) {}
        }

        /**
         * Maps "accessibility", "overlay" or "usage" to a settings intent. Any other type leaves
         * intent null, so nothing is started.
         */
        @JavascriptInterface
        public void openPermSettings(String type) {
            Context ctx = MainActivity.this;
            Intent intent = null;
            if ("accessibility".equals(type)) {
                intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            } else if ("overlay".equals(type)) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.getPackageName()));
            } else if ("usage".equals(type)) {
                intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            }
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try { ctx.startActivity(intent); } catch (Exception e) { Toast.makeText(ctx, "无法打开设置", Toast.LENGTH_SHORT).show(); }
            }
        }

        /**
         * Reports whether each permission is granted, not which ones are missing. Example result:
         * {"accessibility":false,"overlay":true,"usage":false}. Accessibility counts only when it
         * is globally on and the enabled-services list contains "<this package>/".
         */
        @JavascriptInterface
        public String getMissingPermissions() {
            Context ctx = MainActivity.this;
            boolean accessibility;
            try {
                // getInt without a default throws SettingNotFoundException when the setting is
                // absent. The catch then reports accessibility as false.
                if (Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1) {
                    String services = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                    accessibility = services != null && services.contains(ctx.getPackageName() + "/");
                } else {
                    accessibility = false;
                }
            } catch (Exception e) {
                accessibility = false;
            }
            boolean overlay = Settings.canDrawOverlays(ctx);
            boolean usage = true;
            try {
                AppOpsManager appOps = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
                // Usage access counts only when the app-op mode is exactly MODE_ALLOWED. A missing
                // AppOpsManager or any other mode reports false.
                if (appOps == null || appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), ctx.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    usage = false;
                }
            } catch (Exception e) {
                usage = false;
            }
            return "{\"accessibility\":" + accessibility + ",\"overlay\":" + overlay + ",\"usage\":" + usage + "}";
        }

        /**
         * The stored preference (default true) is the source of truth. The field is returned only
         * if reading the preferences throws.
         */
        @JavascriptInterface
        public boolean isHapticEnabled() {
            try { return getSharedPreferences("haptic_prefs", MODE_PRIVATE).getBoolean("haptic_enabled", true); } catch (Throwable ignored) {}
            return hapticEnabled;
        }

        /**
         * Routes by package name. Two packages go to their bundled installers, the ad-block
         * package goes to FallbackLaunchTask on the executor, and anything else, including null
         * (which becomes ""), opens the download flow on the UI thread.
         */
        @JavascriptInterface
        public void installPlugin(String packageName) {
            String pkg = packageName == null ? "" : packageName.trim();
            if ("com.belvaro.hd".equals(pkg)) installBundledShield();
            else if ("com.belvaro.ai".equals(pkg)) installBundledAiPro();
            else if ("com.belvaro.ad".equals(pkg)) executor.execute(new FallbackLaunchTask(1, MainActivity.this));
            else runOnUiThread(new OpenDownloadRunnable(MainActivity.this, false, null, pkg));
        }

        @JavascriptInterface
        public void closeApp() {
            runOnUiThread(new JsActionRunnable(this, 8));
        }

    }

    /**
     * Registered in onCreate under a name produced by StrX.decode. Its results are user-facing
     * strings passed through Tr for translation.
     */
    public class ShizukuBridge {
        public final MainActivity mainActivity = MainActivity.this;

        /**
         * Checks three things in order: the current page is under LOCAL_URL_PREFIX, the Shizuku
         * binder is available, and permission is granted (if not, it requests permission and
         * returns). The command then runs later on the executor through ShizukuCommandRunner. The
         * return value is only a status message, not the command's output.
         */
        @JavascriptInterface
        public String executeCommand(String command) {
            // The volatile field is read once, so the null check and the prefix check test the
            // same value.
            String page = pageUrl;
            if (page == null || !page.startsWith(LOCAL_URL_PREFIX)) return com.belvaro.gj.Tr.INSTANCE.translate("错误：此页面不能执行命令");
            if (!isShizukuAvailable()) return com.belvaro.gj.Tr.INSTANCE.translate("错误：Shizuku服务未启动，请先安装并启动Shizuku APP");
            boolean granted;
            try {
                granted = Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable t) {
                granted = false;
            }
            if (!granted) {
                runOnUiThread(new ActionRunnable(7, this));
                return com.belvaro.gj.Tr.INSTANCE.translate("正在请求权限，请在弹窗中授权");
            }
            detectRefreshRates();
            // Falls back to 120 when detectRefreshRates found no mode above 60 Hz.
            float rate = maxRefreshRate > 0 ? maxRefreshRate : 120f;
            // Raise hard-coded 120 Hz values in the command to the display's maximum rate
            if (command != null && !command.isEmpty() && rate > 120f) {
                int newRate = Math.round(rate);
                // Example with a 144 Hz display: "settings put system peak_refresh_rate 120"
                // becomes "... peak_refresh_rate 144". "120.0" is replaced as well, while "1200"
                // is left alone because of the word boundary.
                command = command.replaceAll("([A-Za-z_.]*refresh_rate\\s+)120(\\.0)?\\b", "$1" + newRate)
                        .replaceAll("([A-Za-z_.]*screen_refresh[A-Za-z_]*\\s+)120(\\.0)?\\b", "$1" + newRate)
                        .replaceAll("([A-Za-z_.]*fps_max\\s+)120\\b", "$1" + newRate);
            }
            executor.execute(new ShizukuCommandRunner(this, command, 0));
            return com.belvaro.gj.Tr.INSTANCE.translate("命令执行中...");
        }

        /**
         * Returns one of three translated states: not started, connected (permission granted), or
         * waiting for authorization.
         */
        @JavascriptInterface
        public String getServiceStatus() {
            if (!isShizukuAvailable()) return com.belvaro.gj.Tr.INSTANCE.translate("Shizuku未启动");
            try { if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) return com.belvaro.gj.Tr.INSTANCE.translate("Shizuku已连接"); } catch (Throwable ignored) {}
            return com.belvaro.gj.Tr.INSTANCE.translate("Shizuku待授权");
        }

        @JavascriptInterface
        public boolean isShizukuReady() {
            if (!isShizukuAvailable()) return false;
            try { return Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED; } catch (Throwable ignored) { return false; }
        }

        /**
         * Returns plain text with one "package:<pkg> label:<label>" line per app, excluding only
         * FLAG_SYSTEM apps. On failure it returns "error:" followed by the exception message.
         */
        @JavascriptInterface
        public String getInstalledApps() {
            try {
                PackageManager pm = MainActivity.this.getPackageManager();
                List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                StringBuilder sb = new StringBuilder();
                for (ApplicationInfo info : apps) {
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
                    String pkg = info.packageName; String label = info.loadLabel(pm).toString();
                    sb.append("package:").append(pkg).append(" label:").append(label).append("\n");
                }
                return sb.toString();
            } catch (Exception e) { return "error:" + e.getMessage(); }
        }

        /**
         * Returns the detected maximum rate as a string, or "120.0" when none above 60 Hz was
         * found.
         */
        @JavascriptInterface
        public String getMaxRefreshRate() {
            detectRefreshRates();
            float rate = maxRefreshRate > 0 ? maxRefreshRate : 120f;
            return String.valueOf(rate);
        }
    }

    /**
     * Taps are tracked before normal dispatch. Tracking errors are swallowed so touch delivery
     * always continues.
     */
    @Override public final boolean dispatchTouchEvent(MotionEvent ev) {
        try { trackTap(ev); } catch (Throwable ignored) {}
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A tap is a DOWN followed by an UP within 400 ms with no move beyond touchSlop on either
     * axis, and only a tap triggers haptic feedback. For example, with a slop of 24 px, a 30 px
     * drift marks the gesture as moved and no vibration happens.
     */
    public final void trackTap(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tapStartX = ev.getX(); tapStartY = ev.getY();
                tapStartTime = SystemClock.uptimeMillis(); tapMoved = false; break;
            case MotionEvent.ACTION_MOVE:
                if (!tapMoved && (Math.abs(ev.getX() - tapStartX) > touchSlop || Math.abs(ev.getY() - tapStartY) > touchSlop)) tapMoved = true; break;
            case MotionEvent.ACTION_UP:
                if (!tapMoved && SystemClock.uptimeMillis() - tapStartTime < 400) hapticFeedback();
                tapMoved = false; break;
            case MotionEvent.ACTION_CANCEL: tapMoved = false; break;
        }
    }

    /**
     * Order matters. The integrity checks run before any UI is built, the asset key is set before
     * the WebView can request assets, and instance is published only after both have passed.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed signature check, a detected debugger or instrumentation tool, or a missing
        // certificate fingerprint kills the process before setContentView.
        if (!SignatureVerifier.verify(this)) { killAndExit(); return; }
        if (isTampered()) { killAndExit(); return; }
        byte[] fp = SignatureVerifier.getCertSha256Fingerprint(this);
        if (fp == null) { killAndExit(); return; }
        // loadAssetResponse decrypts page assets with this key, so it has to be initialized before
        // the first page load.
        AssetsEncryptor.initKey(fp);
        instance = this;
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Core and max size are both 1, with a 30 s keep-alive. Because the queue is unbounded,
        // RejectedTaskHandler only sees tasks submitted after shutdown.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedDaemonThreadFactory(0), new RejectedTaskHandler());
        // DownloadManager's fields are wired directly here. Its own pool of three threads lets up
        // to three downloads run at once.
        downloadManager = new DownloadManager();
        downloadManager.context = this;
        downloadManager.activity = this;
        downloadManager.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        downloadManager.executor = Executors.newFixedThreadPool(3);
        downloadManager.tasks = new HashMap<>();
        // Creating a channel that already exists is allowed, so this runs on every launch. Low
        // importance keeps the progress notifications silent.
        NotificationChannel channel = new NotificationChannel("download_channel", "文件下载", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("显示文件下载进度");
        channel.setShowBadge(false);
        downloadManager.notificationManager.createNotificationChannel(channel);
        try {
            TzNotifier.setup(this);
            // On API 33+ without notification permission, the app asks at most once:
            // "permission_asked" is saved before the request, so a denial is not prompted again
            // from here. Request code 3003 has no branch in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT>=33&&ContextCompat.checkSelfPermission(this,android.Manifest.permission.POST_NOTIFICATIONS)!=android.content.pm.PackageManager.PERMISSION_GRANTED){SharedPreferences tp=getSharedPreferences("belvaro_tz",MODE_PRIVATE);if(!tp.getBoolean("permission_asked",false)){tp.edit().putBoolean("permission_asked",true).apply();try{ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.POST_NOTIFICATIONS},3003);}catch(Exception ignored){}}}
        } catch (Throwable ignored) {}
        try { TzNotifier.checkAndNotify(this); } catch (Throwable ignored) {}
        try { TzAlarmReceiver.schedule(this); } catch (Throwable ignored) {}
        uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The first recheck runs 30 minutes after creation. tzRecheckRunnable reschedules every
        // recheck after that.
        uiHandler.postDelayed(tzRecheckRunnable, TZ_RECHECK_INTERVAL_MS);
        // The WebView is created in code rather than from the layout. setMainContent later
        // receives it to embed inside the Compose screen.
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        backButton = findViewById(R.id.backButton);
        fullscreenContainer = findViewById(R.id.fullscreenContainer);
        WebView fullscreenWebView = findViewById(R.id.fullscreenWebView);
        android.widget.ImageButton exitFsBtn = findViewById(R.id.exitFullscreenButton);
        exitFsBtn.setOnClickListener(new ClickHandler(0, this));
        android.webkit.WebSettings settings = webView.getSettings();
        // This is a static, process-wide switch that turns off remote debugging of WebView
        // contents.
        WebView.setWebContentsDebuggingEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, and goes to the network
        // only when nothing is cached.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
        settings.setOffscreenPreRaster(true);
        settings.setDatabasePath(getApplicationContext().getFilesDir().getPath()+"/databases");
        settings.setSaveFormData(true);
        settings.setSavePassword(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        webView.setDownloadListener(new WebDownloadListener(this));
        // Three bridges are exposed to page scripts: this activity's JavaScriptInterface,
        // ScreenFilterBridge and ShizukuBridge. The last two use names decoded by StrX.
        webView.addJavascriptInterface(new JavaScriptInterface(), "Android");
        webView.addJavascriptInterface(new ScreenFilterBridge(this), StrX.decode(StrX.encodedBytes17));
        webView.addJavascriptInterface(new ShizukuBridge(), StrX.decode(StrX.encodedBytes18));
        // Haptics default to on when the preference is missing or unreadable.
        try { hapticEnabled = getSharedPreferences("haptic_prefs", MODE_PRIVATE).getBoolean("haptic_enabled", true); } catch (Throwable ignored) { hapticEnabled = true; }
        try { touchSlop = ViewConfiguration.get(this).getScaledTouchSlop(); } catch (Throwable e5) { touchSlop = 24; }
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setWebChromeClient(new MainWebChromeClient(this));
        composeView = findViewById(R.id.mainContent);
        // Each callback is a MainActivityLambda or MainActivityActionLambda chosen by its action
        // code. setMainContent receives them together with the WebView to embed.
        MainActivityLambda navToUrl = new MainActivityLambda(this, 2);
        MainActivityActionLambda pageAction = new MainActivityActionLambda(this, 1);
        MainActivityLambda onSkinChanged = new MainActivityLambda(this, 3);
        MainActivityLambda onFetchCategories = new MainActivityLambda(this, 0);
        MainActivityLambda onTagStateChanged = new MainActivityLambda(this, 1);
        MainScreenKt.setMainContent(composeView, webView, navToUrl, pageAction, onSkinChanged, onFetchCategories, onTagStateChanged);
        // The same status-bar, margin and refresh-rate steps run again in onConfigurationChanged.
        updateStatusBarHeight();
        adjustLayoutMargins();
        applyMaxRefreshRate();
        backButton.setOnClickListener(new BackButtonClickListener(this));
        backButton.setOnTouchListener(new BackButtonTouchListener(this));
        MainScreenKt.setWebBackClickHandler(new MainActivityActionLambda(this, 0));
        startService(new Intent(this, ForegroundService.class));
        // Orientation follows the system auto-rotate setting: full user rotation when it is on,
        // portrait when it is off. rotationObserver keeps it in sync with later changes.
        boolean autoRotate = false;
        try { autoRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1; } catch (Settings.SettingNotFoundException e5) { autoRotate = false; }
        setRequestedOrientation(autoRotate ? ActivityInfo.SCREEN_ORIENTATION_FULL_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationObserver);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Motion sensors are registered at GAME rate and environmental sensors at UI rate.
        // regSensor skips types the device lacks. dispatchSensorEvent throttles the events again
        // before they reach the page.
        if (sensorManager != null) {
            regSensor(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
            regSensor(Sensor.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_GAME);
            regSensor(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_DELAY_GAME);
            regSensor(Sensor.TYPE_LIGHT, SensorManager.SENSOR_DELAY_UI);
            regSensor(Sensor.TYPE_PROXIMITY, SensorManager.SENSOR_DELAY_UI);
            regSensor(Sensor.TYPE_PRESSURE, SensorManager.SENSOR_DELAY_UI);
            regSensor(Sensor.TYPE_AMBIENT_TEMPERATURE, SensorManager.SENSOR_DELAY_UI);
            regSensor(Sensor.TYPE_RELATIVE_HUMIDITY, SensorManager.SENSOR_DELAY_UI);
        }
        try { getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this)); } catch (Throwable ignored) {}
        // The listeners are kept in fields so onDestroy can remove these exact instances. Shizuku
        // errors here are ignored and do not block startup.
        try { ShizukuProvider.enableMultiProcessSupport(false); binderReceivedListener = new BinderReceivedListener(this); Shizuku.addBinderReceivedListener(binderReceivedListener); binderDeadListener = new BinderDeadListener(this); Shizuku.addBinderDeadListener(binderDeadListener); } catch (Throwable ignored) {}
        // The overlay is built once, in code: a full-screen white layer with a spinner and a
        // label, added on top of the content view.
        if (loadingOverlay == null) {
            loadingOverlay = new FrameLayout(this);
            loadingOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            loadingOverlay.setBackgroundColor(0xFFFFFFFF);
            LinearLayout loadingContent = new LinearLayout(this);
            loadingContent.setOrientation(LinearLayout.VERTICAL);
            loadingContent.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER;
            loadingContent.setLayoutParams(linearParams);
            loadingContent.addView(new ProgressBar(this));
            TextView loadingText = new TextView(this);
            loadingText.setText("正在加载资源...");
            loadingText.setTextColor(0xFF333333);
            loadingText.setTextSize(14f);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // 20 raw pixels, not scaled by density.
            textParams.topMargin = 20;
            loadingText.setLayoutParams(textParams);
            loadingContent.addView(loadingText);
            loadingOverlay.addView(loadingContent);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingOverlay);
        }
        loadingOverlay.setVisibility(View.VISIBLE);
        // Both timeout tasks carry this attempt number. One is posted at 5 s (variant 0) and one
        // at 12 s (variant 1).
        loadAttempt = loadAttempt+1;
        final int curAttempt = loadAttempt;
        new Handler().postDelayed(new LoadingTimeoutTask(this, curAttempt, 0), 5000L);
        new Handler().postDelayed(new LoadingTimeoutTask(this, curAttempt, 1), 12000L);
        // MainActivityTask 6 runs on the background executor. MainActivityTask 0 is posted to the
        // main thread 800 ms later.
        executor.execute(new MainActivityTask(this, 6));
        (new android.os.Handler()).postDelayed(new MainActivityTask(this, 0), 800L);
    }

    /**
     * Recomputes the layout values and refresh rate, then tells the page through
     * window.onScreenChanged, if the page defines it. Width and height are in pixels. Any
     * orientation other than landscape is reported as "portrait".
     */
    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateStatusBarHeight();
        adjustLayoutMargins();
        applyMaxRefreshRate();
        if (webView != null) {
            webView.requestLayout();
            String js = "if(window.onScreenChanged) { "
                    + "window.onScreenChanged({ "
                    + "width:" + getResources().getDisplayMetrics().widthPixels + ", "
                    + "height:" + getResources().getDisplayMetrics().heightPixels + ", "
                    + "density:" + getResources().getDisplayMetrics().density + ", "
                    + "orientation:'" + (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait") + "' "
                    + "}); }";
            webView.evaluateJavascript(js, null);
        }
        if (isFullscreen && fullscreenContainer != null) fullscreenContainer.requestLayout();
    }

    /**
     * setIntent makes later getIntent calls return this newest intent instead of the one that
     * created the activity.
     */
    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override public final void onPause() {
        super.onPause();
        isActivityResumedState = false;
        if (webView != null) webView.onPause();
    }

    /**
     * The resumed flag is set first so sensor dispatch restarts. MainActivityTask 2 is queued on
     * the executor, the page is asked to refresh its plugin list, and the WebView is resumed only
     * when not in native mode.
     */
    @Override public final void onResume() {
        super.onResume();
        isActivityResumedState = true;
        if (executor != null) { try { executor.execute(new MainActivityTask(this, 2)); } catch (Throwable ignored) {} }
        try { TzNotifier.checkAndNotify(this); } catch (Throwable ignored) {}
        applyMaxRefreshRate();
        try {
            if (webView != null) webView.evaluateJavascript("if(typeof window.refreshPluginList==='function'){try{window.refreshPluginList();}catch(e){}}", null);
        } catch (Throwable ignored) {}
        if (!MainScreenKt.isNativeMode()) resumeWebView();
    }

    /**
     * Resumes both the WebView's own processing and the process-wide JavaScript timers.
     */
    public final void resumeWebView() {
        if (webView != null) { webView.onResume(); webView.resumeTimers(); }
    }

    /**
     * The flags are flipped first so sensor events arriving during teardown are dropped. The
     * cache/web folder is cleared on a daemon thread, which cannot keep the process alive.
     * Executor shutdown lets queued tasks finish but rejects new ones.
     */
    @Override public final void onDestroy() {
        isDestroyed = true;
        isActivityResumedState = false;
        try { if (sensorManager != null) sensorManager.unregisterListener(this); } catch (Throwable ignored) {}
        try { if (webView != null) webView.destroy(); } catch (Throwable ignored) {}
        try { getContentResolver().unregisterContentObserver(rotationObserver); } catch (Throwable ignored) {}
        try { if (uiHandler != null) { uiHandler.removeCallbacks(tzRecheckRunnable); uiHandler = null; } } catch (Throwable ignored) {}
        File tempDir = new File(getCacheDir(), "web");
        if (tempDir.exists()) {
            Thread cleaner = new Thread(new ActionRunnable(this, tempDir), "cache-clean");
            cleaner.setDaemon(true);
            cleaner.start();
        }
        if (executor != null) executor.shutdown();
        if (downloadManager != null && downloadManager.executor instanceof java.util.concurrent.ExecutorService) ((java.util.concurrent.ExecutorService) downloadManager.executor).shutdown();
        try { if (binderReceivedListener != null) Shizuku.removeBinderReceivedListener(binderReceivedListener); if (binderDeadListener != null) Shizuku.removeBinderDeadListener(binderDeadListener); } catch (Throwable ignored) {}
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Kills the process directly. System.exit runs only if killProcess has not already ended it.
     */
    private void killAndExit() { android.os.Process.killProcess(android.os.Process.myPid()); System.exit(0); }

    /**
     * Reports tampering when a debugger is attached or waiting, when one of four fixed
     * instrumentation-tool paths exists, or when a line of /proc/self/maps contains one of four
     * marker strings. If the maps file cannot be read, the result is false.
     */
    private boolean isTampered() {
        try {
            if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) return true;
            // The result of the Xposed probe is not used
            try { getClassLoader().loadClass("de.robv.android.xposed.XposedBridge"); } catch (Throwable ignored) {}
            String[] fridaPaths = {"/data/local/tmp/frida-server","/data/local/tmp/frida-agent","/data/local/tmp/re.frida.server","/sdcard/frida-agent"};
            for (String p : fridaPaths) { if (new File(p).exists()) return true; }
            FileInputStream fis = null; InputStreamReader isr = null; BufferedReader br = null;
            try { fis = new FileInputStream("/proc/self/maps"); isr = new InputStreamReader(fis); br = new BufferedReader(isr);
                String line;
                // The double negation means a line containing any one of the markers returns true.
                while ((line = br.readLine()) != null) { if (!(!line.contains("frida") && !line.contains("gum-js-loop") && !line.contains("frida-gadget") && !line.contains("linjector"))) return true; }
            } catch (Exception e) { return false; } finally { try { if (br != null) br.close(); } catch (Exception ignored) {} try { if (isr != null) isr.close(); } catch (Exception ignored) {} try { if (fis != null) fis.close(); } catch (Exception ignored) {} }
            return false;
        } catch (Exception e) { return false; }
    }

    /**
     * The layout's backButton is hidden in every branch; visibility is expressed through the
     * Compose web back button. It shows only on a non-home page that has web history. Each call
     * cancels the previous fade runnable and posts a new one 3 s later.
     */
    public final void updateBackButton() {
        if (MainScreenKt.isNativeMode()) {
            backButton.setVisibility(View.GONE);
            MainScreenKt.setWebBackButtonVisible(false);
            if (backHideRunnable != null) mainHandler.removeCallbacks(backHideRunnable);
            return;
        }
        String rawUrl = webView.getUrl();
        String cleanUrl = rawUrl;
        if (cleanUrl != null && cleanUrl.contains("?")) cleanUrl = cleanUrl.substring(0, cleanUrl.indexOf("?"));
        // The query string is removed first, so ".../app.local/index.html?page=PAGES2" still
        // counts as home.
        boolean isHome = cleanUrl != null && cleanUrl.contains("app.local/index.html");
        if (isHome) {
            backButton.setVisibility(View.GONE);
            MainScreenKt.setWebBackButtonVisible(false);
            if (backHideRunnable != null) mainHandler.removeCallbacks(backHideRunnable);
            return;
        }
        if (webView.canGoBack()) {
            backButton.setVisibility(View.GONE);
            MainScreenKt.setWebBackButtonVisible(true);
            MainScreenKt.onWebBackButtonShown();
            backButton.setAlpha(1.0F);
            if (backHideRunnable != null) mainHandler.removeCallbacks(backHideRunnable);
            backHideRunnable = new BackButtonFadeRunnable(this);
            mainHandler.postDelayed(backHideRunnable, 3000L);
        } else {
            backButton.setVisibility(View.GONE);
            MainScreenKt.setWebBackButtonVisible(false);
            if (backHideRunnable != null) mainHandler.removeCallbacks(backHideRunnable);
        }
    }

    public Runnable backHideRunnable;

    /**
     * Reads the platform status_bar_height dimension. If that is missing and the field is still 0,
     * it uses 24 dp; for example, at density 2.75 that is (int)66.0 = 66 px.
     */
    public final void updateStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        if (statusBarHeight == 0) statusBarHeight = (int)(24 * getResources().getDisplayMetrics().density);
    }

    public final void hideLoadingOverlay() {
        View overlay = loadingOverlay;
        if (overlay != null) overlay.setVisibility(View.GONE);
    }

    /**
     * onBackPressed reads this value. Mode 2 selects MainActivityTask 1, and any other mode
     * selects task 4.
     */
    public final void saveUiMode(int uiMode) {
        getSharedPreferences("ui_mode_prefs", MODE_PRIVATE).edit().putInt("ui_mode", uiMode).apply();
    }

    /**
     * The spacer is set to 1 dp tall. The back button's top margin is 8 dp plus 50 raw pixels; at
     * density 3 that is 24 + 50 = 74 px.
     */
    public final void adjustLayoutMargins() {
        View spacer = findViewById(R.id.statusBarSpacer);
        ViewGroup.LayoutParams spacerParams = spacer.getLayoutParams();
        spacerParams.height = (int)(1 * getResources().getDisplayMetrics().density);
        spacer.setLayoutParams(spacerParams);
        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) backButton.getLayoutParams();
        backParams.topMargin = (int)(8 * getResources().getDisplayMetrics().density) + 50;
        backButton.setLayoutParams(backParams);
    }

    /**
     * Handles two results: 2002 is the save location chosen for a pending download, and
     * FILE_SELECT_CODE is the WebView file chooser.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DownloadManager manager = downloadManager;
        if (manager != null) {
            Context context = manager.context;
            if (requestCode == 2002) {
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    Uri saveUri = data.getData();
                    if (saveUri != null) {
                        // A persistable grant keeps the chosen save location readable and writable
                        // after this activity ends.
                        context.getContentResolver().takePersistableUriPermission(saveUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        manager.saveUri = saveUri;
                        String url = manager.pendingUrl;
                        String fileName = manager.pendingFileName;
                        Executor downloadExecutor = manager.executor;
                        HashMap tasks = manager.tasks;
                        String blobData;
                        // blob: URLs are downloaded from the base64 data the page has already sent
                        // (pendingBlobData); all other URLs are fetched. Tasks are keyed by file
                        // name, so a second download with the same name replaces the map entry.
                        if (url != null && url.startsWith("blob:") && (blobData = manager.pendingBlobData) != null) {
                            DownloadManager.BlobDownloadTask task = manager.new BlobDownloadTask(blobData, fileName, saveUri);
                            tasks.put(fileName, task);
                            downloadExecutor.execute(task);
                            manager.notifyDownloadStarted(fileName);
                            manager.pendingBlobData = null;
                        } else {
                            DownloadManager.DownloadTask task = manager.new DownloadTask(url, fileName, saveUri);
                            tasks.put(fileName, task);
                            downloadExecutor.execute(task);
                            manager.notifyDownloadStarted(fileName);
                        }
                    }
                } else {
                    // Cancelling the save picker also drops any pending blob data, so it is not
                    // reused by a later download.
                    manager.pendingBlobData = null;
                    Toast.makeText(context, "用户取消了下载", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Multi-select results come through ClipData, single results through getData. A null array
        // tells WebView the chooser was cancelled. The callback is cleared after answering,
        // because WebView expects exactly one answer per chooser.
        if (requestCode == FILE_SELECT_CODE) {
            if (filePathCallback != null) {
                android.net.Uri[] results = null;
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    ClipData clipData = data.getClipData();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        results = new android.net.Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            android.net.Uri fileUri = clipData.getItemAt(i).getUri();
                            results[i] = fileUri;
                            try { getContentResolver().takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); } catch (Exception ignored) {}
                        }
                    } else {
                        android.net.Uri fileUri = data.getData();
                        if (fileUri != null) {
                            results = new android.net.Uri[]{fileUri};
                            try { getContentResolver().takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); } catch (Exception ignored) {}
                        }
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        }
    }

    /**
     * Priority order: leave fullscreen, then consume a pending web-back flag by switching UI mode,
     * then navigate back within non-root pages, and finally require a second press within 2 s to
     * exit.
     */
    @Override public final void onBackPressed() {
        if (isFullscreen) { exitFullscreen(); return; }
        if (webBackPressed) {
            webBackPressed = false;
            SharedPreferences prefs = getSharedPreferences("ui_mode_prefs", MODE_PRIVATE);
            int uiMode = prefs.getInt("ui_mode", 0);
            if (uiMode == 2) { runOnUiThread(new MainActivityTask(this, 1)); return; }
            runOnUiThread(new MainActivityTask(this, 4));
            return;
        }
        String currentUrl = "";
        try { currentUrl = webView != null ? webView.getUrl() : ""; } catch (Throwable ignored) {}
        if (currentUrl == null) currentUrl = "";
        // An empty URL, or any URL containing "index.html", counts as the root page and falls
        // through to the exit logic.
        boolean notRoot = !currentUrl.isEmpty() && !currentUrl.contains("index.html");
        if (notRoot) {
            // Without back history, the page goes straight to the home page instead.
            try { if (webView != null && webView.canGoBack()) goBackInWeb(); else if (webView != null) webView.loadUrl(baseUrl + "index.html"); } catch (Throwable ignored) {}
            return;
        }
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            new android.os.Handler().postDelayed(new ExitPendingResetRunnable(this), 2000L);
        } else {
            finish();
        }
    }

    /**
     * When the original URL is empty or about:blank, going back would land on a blank page, so the
     * home page is loaded instead.
     */
    public final void goBackInWeb() {
        if (!webView.canGoBack()) return;
        String lastUrl = webView.getOriginalUrl();
        if (lastUrl == null) lastUrl = "";
        boolean isFallback = lastUrl.contains("about:blank") || lastUrl.isEmpty();
        if (isFallback) {
            String indexUrl = baseUrl + "index.html";
            webView.loadUrl(indexUrl);
            return;
        }
        webView.goBack();
    }

    /**
     * Reads the preference on every call, so a change made from the page takes effect immediately.
     * Devices with amplitude control get a 15 ms pulse at amplitude 110 of 255; others get the
     * default amplitude.
     */
    public final void hapticFeedback() {
        boolean enabled; try { enabled = getSharedPreferences("haptic_prefs", MODE_PRIVATE).getBoolean("haptic_enabled", true); } catch (Throwable e) { enabled = hapticEnabled; }
        if (!enabled) return;
        try {
            if (vibrator == null) vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) return;
            VibrationEffect effect = vibrator.hasAmplitudeControl() ? VibrationEffect.createOneShot(15, 110) : VibrationEffect.createOneShot(15, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(effect);
        } catch (Throwable ignored) {}
    }

    /**
     * Does nothing when the SensorManager is missing or the device has no sensor of that type.
     */
    public final void regSensor(int type, int rate) { if (sensorManager == null) return; try { Sensor s = sensorManager.getDefaultSensor(type); if (s != null) sensorManager.registerListener(this, s, rate); } catch (Throwable ignored) {} }

    @Override public final void onSensorChanged(SensorEvent event) { try { dispatchSensorEvent(event); } catch (Throwable ignored) {} }
    @Override public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Compares against the fixed version "7.0.1" and returns -1, 0 or 1. Only the leading digits
     * of each part count: "7.0.1-beta" is read as 7.0.1 and returns 0, "7.1" returns 1, and a part
     * like "beta" counts as 0.
     */
    public static int compareToAppVersion(String version) {
        String[] parts1 = version.trim().split("\\."); String[] parts2 = "7.0.1".split("\\.");
        int maxLen = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < maxLen; i++) {
            int n1 = 0; if (i < parts1.length) { try { String num1 = parts1[i]; String digits = num1 == null ? "" : num1.replaceAll("[^0-9].*$", ""); if (!digits.isEmpty()) n1 = Integer.parseInt(digits); } catch (Throwable t){ n1 = 0; } }
            int n2 = 0; if (i < parts2.length) { try { String num2 = parts2[i]; String digits = num2 == null ? "" : num2.replaceAll("[^0-9].*$", ""); if (!digits.isEmpty()) n2 = Integer.parseInt(digits); } catch (Throwable t){ n2 = 0; } }
            if (n1 != n2) return n1 > n2 ? 1 : -1;
        }
        return 0;
    }

    /**
     * Available means the binder answers a ping and the server is not older than version 11.
     */
    public static boolean isShizukuAvailable() {
        try { return Shizuku.pingBinder() && !Shizuku.isPreV11(); } catch (Throwable ignored) {}
        return false;
    }

    /** Shizuku's binder while it is connected: set by BinderReceivedListener, cleared by BinderDeadListener. */
    public static android.os.IBinder shizukuService;

    private BinderReceivedListener binderReceivedListener;
    private BinderDeadListener binderDeadListener;

    public static boolean isShizukuRunning() {
        return isShizukuAvailable();
    }

    public static boolean isShizukuGranted() {
        try { return Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED; } catch (Throwable ignored) { return false; }
    }

    public static boolean hasShizukuPermission() {
        return isShizukuGranted();
    }

    /**
     * Runs ActionRunnable action 7 synchronously on the calling thread, using a new ShizukuBridge.
     */
    public void requestShizukuPermission() {
        new ActionRunnable(7, new ShizukuBridge()).run();
    }

    /** Runs the command through Shizuku on the calling thread and returns its output or failure text. */
    public static String runShell(String command) {
        return new ShizukuCommandRunner(null, command, 1).runCommand();
    }

    /**
     * The Handler is created when the field is initialized, on the thread constructing the
     * activity. exitFullscreen also calls onChange directly to restore the auto-rotate
     * orientation.
     */
    public final ContentObserver rotationObserver = new ContentObserver(new Handler()) {
        @Override public void onChange(boolean selfChange) {
            boolean auto = false;
            try { auto = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1; } catch (Settings.SettingNotFoundException e) { auto = false; }
            setRequestedOrientation(auto ? ActivityInfo.SCREEN_ORIENTATION_FULL_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    };

    /**
     * -1 means detection has not run yet. 0 means it ran and found nothing above 60 Hz;
     * detectRefreshRates never repeats after that.
     */
    public float maxRefreshRate = -1f;
    public int maxRefreshModeId = 0;

    /**
     * First picks the fastest mode at the current physical resolution. If that is 60 Hz or less,
     * it widens the search to modes with the same aspect ratio, and then raises the rate using the
     * chosen mode's alternative rates. Example: on 1080×2400 with only 60 Hz, a 720×1600 mode at
     * 90 Hz qualifies (720×2400 = 1600×1080 = 1,728,000).
     */
    public final void detectRefreshRates() {
        if (maxRefreshRate >= 0) return;
        float r = 0f; int id = 0;
        try {
            DisplayManager dm = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
            Display d = dm != null ? dm.getDisplay(Display.DEFAULT_DISPLAY) : null;
            if (d != null) {
                Display.Mode cur = d.getMode();
                int w = cur != null ? cur.getPhysicalWidth() : 0;
                int h = cur != null ? cur.getPhysicalHeight() : 0;
                Display.Mode[] modes = d.getSupportedModes();
                if (modes != null) {
                    for (Display.Mode m : modes) { if (m.getPhysicalWidth() == w && m.getPhysicalHeight() == h && m.getRefreshRate() > r) { r = m.getRefreshRate(); id = m.getModeId(); } }
                    // Fall back to modes with the same aspect ratio
                    if (r <= 60f && w > 0 && h > 0) { for (Display.Mode m : modes) { long as = (long) m.getPhysicalWidth() * h; long bs = (long) m.getPhysicalHeight() * w; if (as == bs && m.getRefreshRate() > r) { r = m.getRefreshRate(); id = m.getModeId(); } } }
                    // Alternative rates (API 31+) can raise the rate without changing the chosen
                    // mode id. On older APIs the method call throws and is ignored.
                    if (id != 0) { for (Display.Mode m : modes) { if (m.getModeId() != id) continue; try { float[] alts = m.getAlternativeRefreshRates(); if (alts != null) { for (float a : alts) { if (a > r) r = a; } } } catch (Throwable ignored) {} } }
                }
            }
        } catch (Throwable ignored) {}
        // A best rate of 60 Hz or less is stored as 0, and the mode id is then reset to 0 as well.
        maxRefreshRate = r > 60f ? r : 0f;
        maxRefreshModeId = maxRefreshRate > 0 ? id : 0;
    }

    /**
     * Does nothing unless a rate above 60 Hz was found. Window attributes are rewritten only when
     * a value differs. On API 31+ frame-rate hints are also set through reflection; if the final
     * WebView call fails, the outer catch ends the method, and nothing comes after it.
     */
    public final void applyMaxRefreshRate() {
        try {
            Window w = getWindow();
            if (w == null) return;
            detectRefreshRates();
            if (maxRefreshRate <= 0) return;
            WindowManager.LayoutParams lp = w.getAttributes();
            boolean wantChange = false;
            if (lp.preferredRefreshRate != maxRefreshRate) { lp.preferredRefreshRate = maxRefreshRate; wantChange = true; }
            if (maxRefreshModeId != 0 && lp.preferredDisplayModeId != maxRefreshModeId) { lp.preferredDisplayModeId = maxRefreshModeId; wantChange = true; }
            if (wantChange) w.setAttributes(lp);
            if (Build.VERSION.SDK_INT >= 31) {
                try { Window.class.getMethod("setFrameRate", float.class, int.class).invoke(w, maxRefreshRate, 0); } catch (Throwable ignored) {}
                try { View decor = w.getDecorView(); if (decor != null) View.class.getMethod("setRequestedFrameRate", float.class).invoke(decor, maxRefreshRate); } catch (Throwable ignored) {}
                if (webView != null) WebView.class.getMethod("setRequestedFrameRate", float.class).invoke(webView, maxRefreshRate);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Deletes every cache file matching the name pattern (an age of 0 means all matches), then
     * copies the source to "<prefix>-<millis>.apk". For "hd.apk" the prefix is "hd". An empty
     * result is deleted, reported through CoroutineErrors, and returned as null.
     */
    public final File copyApkToCache(File src, String fileName, PluginPrepProgress progress) throws IOException {
        File cacheDir = getCacheDir();
        String prefix = fileName.endsWith(".apk") ? fileName.substring(0, fileName.length() - 4) : fileName;
        cleanOldFiles(cacheDir, fileName, 0L);
        long fileSize = src.length();
        File target = new File(cacheDir, prefix + "-" + System.currentTimeMillis() + ".apk");
        InputStream in = null; FileOutputStream out = null;
        try { in = new BufferedInputStream(new FileInputStream(src), 65536); out = new FileOutputStream(target); byte[] buf = new byte[65536]; int len; long done = 0; while ((len = in.read(buf)) != -1) { out.write(buf, 0, len); done += len; progress.updateWriteProgress(done, fileSize); } out.flush(); try { out.getFD().sync(); } catch (Throwable ignored) {} }
        finally { try { if (in != null) in.close(); } catch (Throwable ignored) {} try { if (out != null) out.close(); } catch (Throwable ignored) {} }
        if (target.length() <= 0) { target.delete(); CoroutineErrors.reportError("安装副本写出失败（文件为空）"); return null; }
        return target;
    }

    /**
     * Streams assets/apk.tar.xz and reads other entries through to keep progress moving. The
     * matching entry is written to a .tmp file, checked against the tar header size, and renamed
     * to its final name. Returns null after reporting on directory, delete, rename or empty-file
     * failures, and throws when the entry is missing.
     */
    public final File extractPluginApk(String fileName, PluginPrepProgress progress) throws IOException {
        File cacheDir = new File(getCacheDir(), "plugin_apk");
        // mkdirs returns false if the directory appeared in the meantime, so existence is checked
        // again before failing.
        if (!cacheDir.exists()) { if (!cacheDir.mkdirs()) { if (!cacheDir.exists()) { CoroutineErrors.reportErrorWithPrefix(cacheDir.getAbsolutePath(), "无法创建解压目录："); return null; } } }
        String targetName = fileName;
        cleanOldFiles(cacheDir, targetName, 0L);
        File target = new File(cacheDir, targetName);
        File tmp = new File(cacheDir, targetName + ".tmp");
        // Removes any leftover temp file from an earlier interrupted extraction.
        tmp.delete();
        runOnUiThread(new PluginProgressTask(1, progress, "正在解压「" + fileName + "」..."));
        boolean found = false;
        InputStream fin = null; XZInputStream xzIn = null; TarArchiveInputStream tarIn = null; FileOutputStream out = null;
        // Expected uncompressed sizes ("name:bytes") used for extraction progress
        long totalSize = 0;
        try {
            // Looks up the expected size of the matching entry by base name, ignoring case. For
            // example, "HD.apk" matches "hd.apk" and gives 39,881,728 bytes.
            for (String entry : "hd.apk:39881728,ylads.apk:99133440,".split(",")) {
                int lastColon = entry.lastIndexOf(':');
                if (lastColon > 0) { String e = entry.substring(0, lastColon); int sl = e.lastIndexOf('/'); if (sl >= 0) e = e.substring(sl + 1); if (e.equalsIgnoreCase(fileName)) { long parsed = Long.parseLong(entry.substring(lastColon + 1).trim()); if (parsed > 0) { totalSize = parsed; break; } } }
            }
        } catch (Throwable t) {}
        if (totalSize <= 0) {
            // When no entry matches, the list is scanned from the end. split drops the trailing
            // empty element, so the last listed size, 99,133,440, is used.
            try { String[] arr = "hd.apk:39881728,ylads.apk:99133440,".split(","); for (int i = arr.length - 1; i >= 0; i--) { int lc = arr[i].lastIndexOf(':'); if (lc > 0) { long parsed = Long.parseLong(arr[i].substring(lc + 1).trim()); if (parsed > 0) { totalSize = parsed; break; } } } } catch (Throwable t) { totalSize = 0; }
        }
        try {
            CountingInputStream countIn = null;
            fin = getAssets().open("apk.tar.xz");
            // The counter sits between the XZ decoder and the tar reader's buffer. It therefore
            // counts every decompressed byte, including headers and skipped entries, so progress
            // runs across the whole archive.
            xzIn = new XZInputStream(new BufferedInputStream(fin, 65536)); countIn = new CountingInputStream(xzIn); tarIn = new TarArchiveInputStream(new BufferedInputStream(countIn, 65536));
            TarArchiveEntry entry;
            byte[] buf = new byte[65536];
            while ((entry = tarIn.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                String name = entry.getName(); int sl = name.lastIndexOf('/'); if (sl >= 0) name = name.substring(sl + 1);
                // Non-matching entries are read to their end so progress reflects bytes consumed
                // before the target entry is reached.
                if (!name.equalsIgnoreCase(fileName)) { while (tarIn.read(buf) != -1) { progress.updateExtractProgress(countIn.count, totalSize); } continue; }
                out = new FileOutputStream(tmp); int len; long wrote = 0; while ((len = tarIn.read(buf)) != -1) { out.write(buf, 0, len); wrote += len; progress.updateExtractProgress(countIn.count, totalSize); }
                out.flush(); try { out.getFD().sync(); } catch (Throwable ignored) {} out.close(); out = null;
                if (wrote <= 0) throw new IOException("解压出的安装包为空");
                // A length mismatch throws before found is set. The finally block closes the
                // streams, and the partial .tmp stays until the next call deletes it.
                if (wrote != entry.getSize()) throw new IOException("解压长度不符：期望 " + entry.getSize() + "，实得 " + wrote);
                found = true; break;
            }
        } finally {
            try { if (out != null) out.close(); } catch (Throwable ignored) {}
            // Closing the outermost stream closes the whole chain. The inner streams are closed
            // directly only when an outer one was never created.
            try { if (tarIn != null) tarIn.close(); else if (xzIn != null) xzIn.close(); else if (fin != null) fin.close(); } catch (Throwable ignored) {}
        }
        if (!found) { tmp.delete(); throw new FileNotFoundException("apk.tar.xz 中找不到 " + fileName); }
        // An old target that cannot be deleted blocks the rename, so the temp file is removed and
        // null is returned.
        if (target.exists() && !target.delete()) { tmp.delete(); CoroutineErrors.reportErrorWithPrefix(target.getName(), "无法覆盖旧安装包："); return null; }
        if (!tmp.renameTo(target)) { tmp.delete(); CoroutineErrors.reportError("安装包重命名失败：" + fileName); return null; }
        if (target.length() <= 0) { target.delete(); CoroutineErrors.reportError("安装包写出失败（文件为空）"); return null; }
        return target;
    }

    /**
     * Counts the bytes actually returned by read and skip. extractPluginApk reads this count for
     * progress while the tar reader consumes the stream.
     */
    public static final class CountingInputStream extends java.io.FilterInputStream {
        public volatile long count;
        public CountingInputStream(XZInputStream in) { super(in); }
        @Override public final int read() throws IOException { int b = super.read(); if (b != -1) count++; return b; }
        @Override public final int read(byte[] b, int o, int l) throws IOException { int n = super.read(b, o, l); if (n > 0) count += n; return n; }
        @Override public final long skip(long n) throws IOException { long s = super.skip(n); if (s > 0) count += s; return s; }
        /**
         * Mark and reset are reported unsupported because a reset could not undo bytes already
         * added to the count.
         */
        @Override public final boolean markSupported() { return false; }
    }

    /**
     * Hides the page's own loading overlay first, so it does not sit over the dialog. The dialog
     * runs at once on the main thread or is posted there from any other thread.
     */
    public final void showConfirmDialog(final String shortName, final String message, final Runnable onConfirm) {
        try { if (webView != null) webView.evaluateJavascript("(function(){var o=document.getElementById('pageLoadingOverlay');if(o)o.classList.remove('show');})();", null); } catch (Throwable ignored) {}
        InstallPluginDialogRunnable task = new InstallPluginDialogRunnable(this, shortName, message, onConfirm);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) task.run(); else runOnUiThread(task);
    }

    /**
     * Returns true after launching an installed app or showing the install dialog for a missing
     * one. An installed app with no launch intent, or whose start fails, gets a toast and false.
     */
    public final boolean openOrInstallPlugin(String packageName, String shortName, String downloadUrl) {
        String fullName = "「" + shortName + "」";
        boolean installed = false;
        try { getPackageManager().getPackageInfo(packageName, 0); installed = true; } catch (Exception ignored) {}
        if (installed) {
            try { Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName); if (launchIntent != null) { launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(launchIntent); return true; } } catch (Exception ignored) {}
        }
        if (!installed) {
            boolean hasUrl = downloadUrl != null && !downloadUrl.isEmpty();
            String msg = hasUrl ? "确认后将为你打开下载页面（浏览器），下载安装完成后即可使用。" : "确认后将安装内置插件包。";
            // With a URL, confirming opens the download page. Without one, confirming calls
            // installPlugin, which routes by package name.
            showConfirmDialog(shortName, msg, hasUrl ? new OpenDownloadRunnable(this, true, downloadUrl, shortName) : () -> new JavaScriptInterface().installPlugin(packageName));
            return true;
        }
        Toast.makeText(this, "无法启动" + fullName, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Matches package names anywhere in the URL, checking the computer plugin first, and returns
     * true whenever a branch handled it.
     */
    public final boolean handleUrlIntent(String url) {
        if (url == null) return false;
        if (url.contains("com.belvaro.computer")) { openOrInstallPlugin("com.belvaro.computer", "手机变电脑", "https://plugins.example/computer"); return true; }
        if (url.contains("com.belvaro.ai")) { new JavaScriptInterface().launchOrInstallAiProApp(); return true; }
        return false;
    }

    /**
     * Page 1 calls showHome, page 2 calls showFavorites, and any other number calls showProfile.
     * The script returns true or false depending on whether the function exists, and
     * NavigatePageCallback receives that result. Before the home page is ready, index.html is
     * loaded with "?page=PAGES<n>".
     */
    public final void navigatePage(final int page) {
        if (homeReady) {
            String fn = (page == 1) ? "showHome" : (page == 2) ? "showFavorites" : "showProfile";
            String js = "if(typeof " + fn + "==='function'){" + fn + "();true}else{false}";
            webView.evaluateJavascript(js, new NavigatePageCallback(this, page));
        } else {
            webView.loadUrl(baseUrl + "index.html?page=PAGES" + page);
        }
    }

    public final void resetPageState() { pendingPage = null; }

    /**
     * Page 0 falls into runPageAction's last branch, MainActivityTask 5.
     */
    public final void applyDefaultUiMode() { runPageAction(0); }

    public final void afterPageLoad() { hideLoadingOverlay(); updateBackButton(); }

    public static String parsePluginUrl(String url) {
        String id = url.substring("plugin://cj/".length());
        int slash = id.indexOf('/'), q = id.indexOf('?');
        int end = slash >= 0 && (q < 0 || slash < q) ? slash : q;
        return end >= 0 ? id.substring(0, end) : id;
    }

    /**
     * An empty id is shown as "cj". With no download URL, confirming falls through installPlugin's
     * last branch for this package.
     */
    public final void openPlugin(String id) { openOrInstallPlugin("com.belvaro.cj", id.isEmpty() ? "cj" : id, null); }

    public final void openInBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) { Toast.makeText(this, "无法打开此链接", Toast.LENGTH_SHORT).show(); }
    }

    /**
     * Loads the page only when its packaged ".java" asset exists; for example, ".../help.html"
     * needs the asset "help.java". A name without a dot makes substring throw inside the try, so
     * the method returns false.
     */
    public final boolean tryOpenLocalPage(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        try { getAssets().open(name.substring(0, name.lastIndexOf('.')) + ".java").close(); } catch (Exception e) { return false; }
        webView.loadUrl(LOCAL_URL_PREFIX + name);
        return true;
    }

    public final void navigateTo(String url) { webView.loadUrl(baseUrl + url); }

    /**
     * Mirrors onBackPressed's mode handling: 2 runs task 1, 1 runs task 4, and everything else
     * runs task 5, always on the UI thread.
     */
    public final void runPageAction(int page) {
        if (page == 2) runOnUiThread(new MainActivityTask(this, 1));
        else if (page == 1) runOnUiThread(new MainActivityTask(this, 4));
        else runOnUiThread(new MainActivityTask(this, 5));
    }

    /**
     * Acts only while fullscreen with a live callback. It tells WebView the custom view is hidden,
     * empties the container, shows the WebView again, restores the auto-rotate orientation and
     * clears the fullscreen window flag.
     */
    public final void exitFullscreen() {
        if (!isFullscreen || customViewCallback == null) return;
        customViewCallback.onCustomViewHidden(); customViewCallback = null;
        fullscreenContainer.removeAllViews(); fullscreenContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE); isFullscreen = false;
        rotationObserver.onChange(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 2001 is the notification permission for download progress. 101 answers the pending WebView
     * request, granting all the resources it asked for or denying it, and then clears it. Other
     * codes are ignored here.
     */
    @Override public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DownloadManager manager = downloadManager;
        if (manager != null && requestCode == 2001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                manager.onNotificationPermissionGranted();
            } else {
                Toast.makeText(manager.context, "没有通知权限，无法显示下载进度", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == 101 && pendingPermissionRequest != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
            else pendingPermissionRequest.deny();
            pendingPermissionRequest = null;
        }
    }

    /**
     * Shows one progress dialog over two phases: extraction maps to 0–72 percent and file writing
     * to 72–99 percent. setProgress keeps the value monotonic and never shows 100.
     */
    public final class PluginPrepProgress {
        public Dialog dialog; public TextView tTitle; public TextView tProgress; public ProgressBar barDeterminate;
        public volatile boolean dismissed; public volatile boolean cancelled; public volatile int lastPct = -1; public int pendingStep = 0;
        /**
         * Creates views, so it must run on the main thread. Later calls return early once the
         * dialog exists.
         */
        public final void ensureDialog() {
            if (dialog != null) return;
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(MainActivity.this); box.setOrientation(LinearLayout.VERTICAL); box.setPadding(pad, pad, pad, pad);
            tTitle = new TextView(MainActivity.this); tTitle.setTextSize(16f); box.addView(tTitle);
            barDeterminate = new ProgressBar(MainActivity.this, null, android.R.attr.progressBarStyleHorizontal); barDeterminate.setMax(100); box.addView(barDeterminate);
            tProgress = new TextView(MainActivity.this); box.addView(tProgress);
            dialog = new Dialog(MainActivity.this); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setCancelable(false); dialog.setContentView(box); dialog.show();
        }
        /**
         * Example: 50 MB written of 100 MB gives 72 + 27×50/100 = 72 + 13 = 85. An unknown total
         * stays at 72.
         */
        public final void updateWriteProgress(long written, long total) { int pct = total > 0 ? 72 + (int)(27L * written / total) : 72; setProgress("正在写入安装文件..." + formatSize(written) + " / " + formatSize(total), pct); }
        /**
         * Example: 19,940,864 of 39,881,728 bytes gives 72 × 0.5 = 36. An unknown total stays at
         * 0.
         */
        public final void updateExtractProgress(long count, long total) { int pct = total > 0 ? (int)(72L * count / total) : 0; setProgress("正在解压安装包..." + formatSize(count) + " / " + formatSize(total), pct); }
        /**
         * Runs once. The cancelled state is captured before posting, so the UI task sees the value
         * as it was at dismissal.
         */
        public final void dismiss() { if (dismissed) return; dismissed = true; boolean wasCancelled = cancelled; runOnUiThread(new PluginDismissTask(this, wasCancelled)); }
        public final void finish(String doneMsg) {
            try { if (webView != null) webView.evaluateJavascript("(function(){var o=document.getElementById('pageLoadingOverlay');if(o)o.classList.remove('show');})();", null); } catch (Throwable ignored) {}
            runOnUiThread(new PluginProgressTask(0, this, doneMsg));
        }
        /**
         * Clamps to 0–99 and drops any value not above the last one, so the UI thread gets at most
         * one post per percent. lastPct starts at -1, so the first 0 still goes through.
         */
        public final void setProgress(String text, int pct) {
            if (pct < 0) pct = 0; if (pct > 99) pct = 99; if (pct <= lastPct) return; lastPct = pct;
            runOnUiThread(new PluginProgressUpdateTask(pct, this, text));
        }
        /**
         * Integer division truncates. For example, 1,572,864 bytes prints "1 MB" and 1,023 bytes
         * prints "1023 B".
         */
        public static String formatSize(long bytes) {
            if (bytes >= 1024 * 1024) return (bytes / (1024 * 1024)) + " MB";
            if (bytes >= 1024) return (bytes / 1024) + " KB";
            return bytes + " B";
        }
    }

    /**
     * Matches the exact name, name.tmp, or names starting with "<prefix>-" or "<prefix>_". For
     * "hd.apk" that covers "hd-123.apk" and "hd.apk.tmp". An age of 0 or less deletes every match,
     * whatever its timestamp.
     */
    public static void cleanOldFiles(File dir, String fileName, long olderThanMs) {
        if (dir == null) return;
        File[] files = dir.listFiles(); if (files == null) return;
        long cutoff = olderThanMs > 0 ? System.currentTimeMillis() - olderThanMs : Long.MIN_VALUE;
        String oldPrefix = fileName.endsWith(".apk") ? fileName.substring(0, fileName.length() - 4) : fileName;
        for (File f : files) {
            String fn = f.getName();
            boolean match = fn.equals(fileName) || fn.equals(fileName + ".tmp") || fn.startsWith(oldPrefix + "-") || fn.startsWith(oldPrefix + "_");
            if (!match) continue;
            if (cutoff == Long.MIN_VALUE || f.lastModified() <= cutoff) {
                try { f.delete(); } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Deletes depth-first, so a directory is already empty when its own delete runs.
     */
    public static void deleteRecursive(File f) { if (f.isDirectory()) { File[] c = f.listFiles(); if (c != null) for (File x : c) deleteRecursive(x); } f.delete(); }

    /**
     * The type is chosen by lower-cased extension, with application/octet-stream for anything
     * unlisted.
     */
    public static String mimeTypeOf(String assetPath) {
        String p = assetPath.toLowerCase();
        if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html";
        if (p.endsWith(".css")) return "text/css";
        if (p.endsWith(".js")) return "application/javascript";
        if (p.endsWith(".json")) return "application/json";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".svg")) return "image/svg+xml";
        if (p.endsWith(".ico")) return "image/x-icon";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".woff")) return "font/woff";
        if (p.endsWith(".woff2")) return "font/woff2";
        if (p.endsWith(".ttf")) return "font/ttf";
        if (p.endsWith(".txt")) return "text/plain";
        if (p.endsWith(".xml")) return "application/xml";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /**
     * HTML requests are mapped to their ".java" asset name. The asset is read whole, decrypted
     * with the AssetsEncryptor key unless it is 16 bytes or shorter, and returned with a MIME type
     * and, for text types, UTF-8. Any failure returns null.
     */
    public static WebResourceResponse loadAssetResponse(MainActivity ctx, String assetPath) {
        InputStream encIs = null; byte[] encData = null;
        try {
            String resolvePath = assetPath;
            // HTML pages are packaged under a ".java" name
            if (resolvePath.endsWith(".html") || resolvePath.endsWith(".htm")) resolvePath = resolvePath.substring(0, resolvePath.lastIndexOf('.')) + ".java";
            encIs = ctx.getAssets().open(resolvePath);
            encData = AssetsEncryptor.readAll(encIs);
            encIs.close(); encIs = null;
            // Too short to be encrypted: served as is
            if (encData.length <= 16) {
                String mimeType = mimeTypeOf(assetPath);
                String encoding = (mimeType.startsWith("text/") || mimeType.equals("application/javascript") || mimeType.equals("application/json")) ? "UTF-8" : null;
                // The caller gets a copy, and the buffer read from the asset is zeroed.
                byte[] copy = new byte[encData.length]; System.arraycopy(encData, 0, copy, 0, encData.length); java.util.Arrays.fill(encData, (byte) 0);
                return new WebResourceResponse(mimeType, encoding, new ByteArrayInputStream(copy));
            }
            // The ciphertext is zeroed right after decryption. Setting it to null keeps the
            // finally block from zeroing it a second time.
            byte[] plain = AssetsEncryptor.decrypt(encData); java.util.Arrays.fill(encData, (byte) 0); encData = null;
            String mimeType = mimeTypeOf(assetPath);
            String encoding = (mimeType.startsWith("text/") || mimeType.equals("application/javascript") || mimeType.equals("application/json")) ? "UTF-8" : null;
            // WipeInputStream zeroes the plaintext once WebView has read it all or closes the
            // stream. A null result from decrypt gives an empty stream.
            WipeInputStream wis = new WipeInputStream(); wis.data = plain; wis.position = 0; wis.limit = plain != null ? plain.length : 0; return new WebResourceResponse(mimeType, encoding, wis);
        } catch (Throwable t) {
            return null;
        } finally {
            try { if (encIs != null) encIs.close(); } catch (Exception ignored) {}
            // On the error path, whatever ciphertext was read is still zeroed.
            if (encData != null) java.util.Arrays.fill(encData, (byte) 0);
        }
    }

    /**
     * These names are sent to the page, used to filter through enabledSensors, and also accepted
     * by hasSensor.
     */
    public static String sensorName(int type) {
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER: return "accelerometer";
            case Sensor.TYPE_GYROSCOPE: return "gyroscope";
            case Sensor.TYPE_MAGNETIC_FIELD: return "magnetic";
            case Sensor.TYPE_LIGHT: return "light";
            case Sensor.TYPE_PROXIMITY: return "proximity";
            case Sensor.TYPE_PRESSURE: return "pressure";
            case Sensor.TYPE_AMBIENT_TEMPERATURE: return "temperature";
            case Sensor.TYPE_RELATIVE_HUMIDITY: return "humidity";
            default: return "unknown";
        }
    }

    /**
     * Drops events while destroyed, paused, in native mode or filtered out. It then stores motion
     * readings and either sends a combined onImu call or, in low-frequency mode, a throttled
     * per-sensor onSensorData call.
     */
    public final void dispatchSensorEvent(SensorEvent event) {
        if (webView == null || isDestroyed || !isActivityResumedState || event == null || event.values == null) return;
        if (MainScreenKt.isNativeMode()) return;
        int type = event.sensor.getType();
        String name = sensorName(type);
        if (!enabledSensors.isEmpty() && !enabledSensors.contains(name)) return;
        long now = System.currentTimeMillis();
        // Motion sensors pass at most every 70 ms (about 14 per second) and other sensors every
        // 500 ms (2 per second). These intervals apply only on the low-frequency path.
        int sensorDelayMs = (type == Sensor.TYPE_ACCELEROMETER || type == Sensor.TYPE_GYROSCOPE || type == Sensor.TYPE_MAGNETIC_FIELD) ? 70 : 500;
        if (type == Sensor.TYPE_ACCELEROMETER) {
            int len = Math.min(3, event.values.length);
            System.arraycopy(event.values, 0, sharedAccel, 0, len);
        } else if (type == Sensor.TYPE_GYROSCOPE) {
            int len = Math.min(3, event.values.length);
            System.arraycopy(event.values, 0, sharedGyro, 0, len);
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            int len = Math.min(3, event.values.length);
            System.arraycopy(event.values, 0, sharedMag, 0, len);
        }
        if (highFrequencyImuEnabled) {
            // The 50 ms throttle allows at most 20 onImu calls per second, whichever sensor's
            // event triggers them.
            if (now - lastOnImuDispatchTime < 50) return;
            lastOnImuDispatchTime = now;
            String js = "if(window.onImu)window.onImu(" + now + "," + sharedAccel[0] + "," + sharedAccel[1] + "," + sharedAccel[2] + "," + sharedGyro[0] + "," + sharedGyro[1] + "," + sharedGyro[2] + "," + sharedMag[0] + "," + sharedMag[1] + "," + sharedMag[2] + ");";
            webView.evaluateJavascript(js, null);
            return;
        }
        if (!lowFrequencySensorEnabled) return;
        // All non-motion sensors share lastOtherTime, so they throttle each other. A light event
        // within 500 ms of a proximity dispatch is dropped.
        long last = (type == Sensor.TYPE_ACCELEROMETER) ? lastAccelTime : (type == Sensor.TYPE_GYROSCOPE) ? lastGyroTime : (type == Sensor.TYPE_MAGNETIC_FIELD) ? lastMagTime : lastOtherTime;
        if (now - last < sensorDelayMs) return;
        if (type == Sensor.TYPE_ACCELEROMETER) lastAccelTime = now; else if (type == Sensor.TYPE_GYROSCOPE) lastGyroTime = now; else if (type == Sensor.TYPE_MAGNETIC_FIELD) lastMagTime = now; else lastOtherTime = now;
        StringBuilder arr = new StringBuilder(24); arr.append('[');
        int len = Math.min(3, event.values.length);
        for (int i = 0; i < len; i++) { if (i > 0) arr.append(','); arr.append(event.values[i]); }
        arr.append(']');
        // Example: "if(window.onSensorData)window.onSensorData('light',[312.0]);". Only the first
        // three values are sent.
        String js = "if(window.onSensorData)window.onSensorData('" + name + "'," + arr + ");";
        webView.evaluateJavascript(js, null);
    }

    // Serves a byte buffer once and zeroes it when fully read or closed
    public static class WipeInputStream extends InputStream {
        public byte[] data; public int position; public int limit;

        @Override public final int read() {
            if (data == null) return -1;
            if (position >= limit) { wipe(); return -1; }
            return data[position++] & 0xFF;
        }

        @Override public final int read(byte[] b, int off, int len) {
            if (data == null) return -1;
            // Rejects an offset or length outside the target array, as InputStream's contract
            // requires.
            if (off < 0 || len < 0 || len > b.length - off) throw new IndexOutOfBoundsException();
            if (position >= limit) { wipe(); return -1; }
            int available = limit - position;
            int toCopy = Math.min(len, available);
            System.arraycopy(data, position, b, off, toCopy);
            position += toCopy;
            // Wipes as soon as the last byte is copied, without waiting for the next read to hit
            // the end.
            if (position >= limit) wipe();
            return toCopy;
        }

        @Override public final long skip(long n) {
            if (data == null || n <= 0) return 0;
            // Skips no more than the bytes left, and returns 0 for a zero or negative count.
            int skipped = (int) Math.min(n, limit - position);
            position += skipped;
            if (position >= limit) wipe();
            return skipped;
        }

        @Override public final int available() {
            if (data == null) return 0;
            return limit - position;
        }

        @Override public final void close() { wipe(); }

        /**
         * Zeroes the buffer before dropping the reference, so the plaintext does not stay in
         * memory. Repeated calls do nothing.
         */
        public final void wipe() {
            if (data != null) { java.util.Arrays.fill(data, (byte) 0); data = null; }
        }
    }
}

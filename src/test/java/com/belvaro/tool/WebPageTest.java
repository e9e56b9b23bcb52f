/*
 * Robolectric tests call the activity's web-facing objects directly (download listener, chrome
 * client, web view client, JavaScript interface, back callback) and then read shadows to see which
 * intents were started, which permissions were asked for, what JavaScript ran, and which toasts
 * and notifications appeared. The tests also play the user's part by feeding results back through
 * onActivityResult or onRequestPermissionsResult, using the request codes the activity asked with
 * (2001, 2002, 101). setUp wires the activity's DownloadManager by hand. pickSaveLocation finishes
 * the save-document step that both download tests share.
 */
package com.belvaro.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import app.ui.ClickHandler;
import app.ui.WebCommandTask;

/** What the page asks of the activity: downloads, file chooser, fullscreen video, permissions, sensors, haptics, links, back. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Reassigned in setUp before each test. js is an inner-class instance bound to a, so its calls
     * act on that activity.
     */
    MainActivity a;
    MainActivity.JavaScriptInterface js;
    MainWebChromeClient chrome;

    @Before
    public void setUp() {
        a = Ui.activity();
        js = a.new JavaScriptInterface();
        chrome = new MainWebChromeClient(a);
        a.backButton = new ImageButton(a);
        a.fullscreenContainer = new FrameLayout(a);
        // context and activity both point at a. Runnable::run runs each submitted task at once on
        // the calling thread, so queued work has finished before the submitting call returns and
        // the assertions after it can see the outcome.
        DownloadManager dm = a.downloadManager = new DownloadManager();
        dm.context = dm.activity = a;
        dm.notificationManager = a.getSystemService(NotificationManager.class);
        dm.executor = Runnable::run;
        dm.tasks = new HashMap<>();
    }

    ByteArrayOutputStream pickSaveLocation(String expectedName) {
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2002, picker.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals(expectedName, picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri save = Uri.parse("content://docs/" + expectedName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(save, out);
        a.onActivityResult(2002, Activity.RESULT_OK, new Intent().setData(save));
        return out;
    }

    @Test
    public void httpDownloadAsksNotificationPermissionThenSavesWithNotification() throws Exception {
        // Port 0 makes the server take any free local port; the URL below reads the port back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f.txt", ex -> { ex.sendResponseHeaders(200, 5); ex.getResponseBody().write("hello".getBytes()); ex.close(); });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.txt";
            // Content-Disposition is null, so the "f.txt" that pickSaveLocation expects can only
            // come from the URL path.
            new WebDownloadListener(a).onDownloadStart(url, "ua", null, "text/plain", 5);
            // POST_NOTIFICATIONS is not granted yet, so the notification permission request (code
            // 2001) comes before any save picker.
            assertEquals(2001, shadowOf(a).getLastRequestedPermission().requestCode);
            a.onRequestPermissionsResult(2001, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals("hello", pickSaveLocation("f.txt").toString());
            List<Notification> all = shadowOf(a.downloadManager.notificationManager).getAllNotifications();
            assertEquals("下载完成", all.get(all.size() - 1).extras.getString(Notification.EXTRA_TEXT));
        } finally {
            // Stopped in finally so the listening socket is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void blobDownloadReadsThePageBlobAndSavesIt() {
        // With the permission already held, no 2001 request happens and the flow goes straight to
        // the page script.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new WebDownloadListener(a).onDownloadStart("blob:https://app.local/1", "ua", "attachment; filename=\"a.txt\"", "text/plain", 2);
        // The listener evaluates a script in the page that reports the blob back through
        // Android.onBlobData.
        assertTrue(shadowOf(a.webView).getLastEvaluatedJavascript().contains("Android.onBlobData"));
        // Plays the page's reply as a base64 data URL. The saved bytes are checked against "hi",
        // and the name "a.txt" comes from the Content-Disposition.
        js.onBlobData("data:text/plain;base64,aGk=");
        assertEquals("hi", pickSaveLocation("a.txt").toString());
        // A second blob, but this time the picker is taken off the queue and cancelled with null
        // data, which must end in the cancellation toast.
        js.onBlobData("data:text/plain;base64,aGk=");
        shadowOf(a).getNextStartedActivityForResult();
        a.onActivityResult(2002, Activity.RESULT_CANCELED, null);
        assertEquals("用户取消了下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileChooserReturnsPickedFilesToThePage() {
        // A one-element array, because the callback lambda can only write to an effectively final
        // variable.
        Uri[][] got = new Uri[1][];
        chrome.onShowFileChooser(a.webView, uris -> got[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        // MODE_OPEN_MULTIPLE must turn into EXTRA_ALLOW_MULTIPLE on the chooser intent.
        assertTrue(chooser.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri picked = Uri.parse("content://docs/a.png");
        // Reuses whatever request code the chooser was started with. A single Uri in the data
        // comes back to the page as an array of one.
        a.onActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, got[0]);
    }

    @Test
    public void micRequestOfThePageIsGrantedOnlyWhenTheUserAllows() {
        // Stays null until the page's request is granted or denied.
        String[] result = new String[1];
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://app.local/"); }
            public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { result[0] = "grant"; }
            public void deny() { result[0] = "deny"; }
        };
        // RECORD_AUDIO is not held, so the activity asks for it with code 101 and keeps the page
        // request pending.
        chrome.onPermissionRequest(request);
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        // A result for an unrelated code (3003) with empty arrays must leave the pending page
        // request unanswered.
        a.onRequestPermissionsResult(3003, new String[0], new int[0]);
        assertNull(result[0]);
        a.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("deny", result[0]);
        // Once the app holds the permission, a new page request is granted at once without asking,
        // and nothing is left pending.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chrome.onPermissionRequest(request);
        assertEquals("grant", result[0]);
        assertNull(a.pendingPermissionRequest);
    }

    @Test
    public void sensorsReachThePageOnlyWhenItListens() {
        SensorManager sm = a.getSystemService(SensorManager.class);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sm).addSensor(accel);
        shadowOf(sm).addSensor(light);
        // "accel" finds the accelerometer added above. "humidity" has no sensor, so it gives
        // false.
        assertTrue(js.hasSensor("accel"));
        assertFalse(js.hasSensor("humidity"));
        assertTrue(js.listSensors().contains("\"light\""));
        new MainWebViewClient(a).onPageFinished(a.webView, "https://app.local/game.html");
        // Answers the state script that onPageFinished evaluated. With "1|0|", accelerometer
        // readings are forwarded to window.onImu.
        shadowOf(a.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"1|0|\"");
        a.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{1, 2, 3}).build());
        assertTrue(shadowOf(a.webView).getLastEvaluatedJavascript().startsWith("if(window.onImu)window.onImu("));
        // The reply "0|1|light" moves forwarding to onSensorData for the light sensor. The float
        // value 5 is written as 5.0.
        new SensorStateCallback(a).onReceiveValue("\"0|1|light\"");
        a.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{5}).build());
        assertEquals("if(window.onSensorData)window.onSensorData('light',[5.0]);", shadowOf(a.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void hapticsFollowTheSetting() {
        Vibrator vibrator = a.getSystemService(Vibrator.class);
        // Haptics are on by default here, and one click gives a 15 ms vibration.
        js.hapticClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
        // Cancelled so that isVibrating afterwards reflects only the click made while haptics are
        // off.
        vibrator.cancel();
        js.setHapticEnabled(false);
        assertEquals("window.__hapticEnabled=false;", shadowOf(a.webView).getLastEvaluatedJavascript());
        assertFalse(js.isHapticEnabled());
        js.hapticClick();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /**
     * Reads the static field performanceGuideVisible of MainScreenKt. setAccessible lets the test
     * reach it even if it is not public, and get(null) works because the field is static. A
     * reflection failure becomes an AssertionError so the test fails instead of throwing a checked
     * exception.
     */
    @SuppressWarnings("unchecked")
    static MutableState<Boolean> performanceGuide() {
        try {
            Field f = MainScreenKt.class.getDeclaredField("performanceGuideVisible");
            f.setAccessible(true);
            return (MutableState<Boolean>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loadedHomePageSwitchesTabsWithoutReload() {
        // Finishing index.html counts as the home page being ready.
        new MainWebViewClient(a).onPageFinished(a.webView, "https://app.local/index.html");
        // Switching to tab 2 on a ready home page calls showFavorites in the page. A null last
        // loaded URL shows that no reload took place.
        a.navigatePage(2);
        assertTrue(shadowOf(a.webView).getLastEvaluatedJavascript().startsWith("if(typeof showFavorites==='function')"));
        assertNull(shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void errorPageIsNotTakenForTheHomePage() {
        // An about:blank finish must neither mark home ready nor use up the queued script.
        a.pendingScript = "init()";
        new MainWebViewClient(a).onPageFinished(a.webView, "about:blank");
        assertFalse(a.homeReady);
        assertEquals("init()", a.pendingScript);
    }

    @Test
    public void linksAreRoutedInsideOrOutside() {
        MainWebViewClient client = new MainWebViewClient(a);
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "browser://example.org/p"));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals("https://example.org/p", browser.getDataString());
        // The component this intent: URI names is dropped (null) and CATEGORY_BROWSABLE is added
        // before it starts.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "intent://scan/#Intent;scheme=zxing;package=com.example.scan;component=com.example.scan/.Inner;end"));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNull(intent.getComponent());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "mailto:a@example.org"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // Plain https stays inside the WebView, so the method returns false.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, "https://example.org/"));
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "app://performance"));
        assertTrue(performanceGuide().getValue());
        performanceGuide().setValue(false);
        // A relative link is loaded against MainActivity.baseUrl with no toast.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "about.html"));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(MainActivity.baseUrl + "about.html", shadowOf(a.webView).getLastLoadedUrl());
        // Both plugin forms show a dialog naming 「tools」, the segment after cj. A trailing path or
        // a query containing slashes does not change the name.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "plugin://cj/tools/x"));
        assertTrue(Ui.dialogText().contains("「tools」"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "plugin://cj/tools?from=a/b"));
        assertTrue(Ui.dialogText().contains("「tools」"));
    }

    @Test
    public void backLeavesFullscreenThenReturnsToNativeThenGoesBackThenAsksOnceAndExits() {
        // Registered on the dispatcher, so each onBackPressed below goes through
        // BackPressedCallback.
        a.getOnBackPressedDispatcher().addCallback(new BackPressedCallback(a));
        boolean[] hidden = {false};
        // A custom view (fullscreen) forces sensor landscape. The first back hides it through its
        // callback, shows the WebView again and returns to portrait.
        chrome.onShowCustomView(new FrameLayout(a), () -> hidden[0] = true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(hidden[0]);
        assertFalse(a.isFullscreen);
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        chrome.onShowCustomView(new FrameLayout(a), () -> {});
        // ClickHandler(0, a) also has to leave fullscreen.
        new ClickHandler(0, a).onClick(null);
        assertFalse(a.isFullscreen);
        // A page opened from the native UI: back returns to it
        a.saveUiMode(1);
        new WebCommandTask(a, "page.html", 1).run();
        assertFalse(MainScreenKt.isNativeMode());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(MainScreenKt.isNativeMode());
        // Web mode: back goes back in the web, then asks once, then exits
        new app.ui.MainActivityTask(a, 5).run();
        // In web mode after MainActivityTask(a, 5), back from a page loads baseUrl + index.html
        // instead of finishing.
        a.webView.loadUrl("https://app.local/page.html");
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.baseUrl + "index.html", shadowOf(a.webView).getLastLoadedUrl());
        // On the home page, the first back only shows the exit toast.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // After 2100 ms on the main looper, the next back is treated as a first press again. It
        // does not finish, and only the press right after it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savedUiModeIsRestoredAtStart() {
        // Saves UI mode 1 and then opens a page in the web, leaving native mode.
        a.saveUiMode(1);
        new WebCommandTask(a, "page.html", 1).run();
        assertFalse(MainScreenKt.isNativeMode());
        // LaunchDialogRunnable(a, true), once the main looper is idle, has to bring native mode
        // back.
        new app.ui.LaunchDialogRunnable(a, true).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainScreenKt.isNativeMode());
        new app.ui.MainActivityTask(a, 5).run();
    }
}

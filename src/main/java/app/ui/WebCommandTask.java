/*
 * Runs one action on the main activity, chosen by variant. Variant 0 maps a named action to a
 * JavaScript snippet, 1 routes a link or hash command, 2 evaluates a raw script, and any other
 * value shows the payload as a long toast. Branches 0 and 1 bring the web view back by resuming it
 * and setting the compose UI mode to 0, and most of their paths set webBackPressed before
 * navigating.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.tool.FpsMonitorService;
import com.belvaro.tool.MainActivity;

public final class WebCommandTask implements Runnable {
    public final int variant;
    public final MainActivity activity;
    public final String payload;

    public WebCommandTask(MainActivity activity, String payload, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        String str = this.payload;
        MainActivity mainActivity = this.activity;
        switch (variant) {
            case 0:
                // A null or empty payload does nothing, not even the switch back to the web view.
                // An unrecognized name still switches the view but leaves script null, so no
                // JavaScript runs.
                if (str != null && !str.isEmpty()) {
                    mainActivity.webBackPressed = true;
                    mainActivity.resumeWebView();
                    MainScreenKt.setUiMode(mainActivity.composeView, 0);
                    String script = null;
                    switch (str) {
                        case "clear_fav":
                            script = "if(typeof showFavorites==='function'){showFavorites();} if(typeof clearAllFavoritesBtn!=='undefined'&&clearAllFavoritesBtn){clearAllFavoritesBtn.click();}";
                            break;
                        case "add_favorite":
                            script = "if(typeof showFavorites==='function'){showFavorites();} if(typeof showServicePicker==='function'){showServicePicker();}";
                            break;
                        case "appreciate":
                            script = "if(typeof showProfile==='function'){showProfile();} if(window.openNativeAppreciate){window.openNativeAppreciate();}";
                            break;
                        case "settings":
                            script = "if(typeof showProfile==='function'){showProfile();} if(window.openNativeSettings){window.openNativeSettings();}";
                            break;
                        case "wallpaper":
                            script = "if(typeof showProfile==='function'){showProfile();} if(window.openNativeWallpaper){window.openNativeWallpaper();}";
                            break;
                    }
                    // With the router ready, the script runs at once. Otherwise it is stored in
                    // pendingScript and index.html is reloaded; the home page's onPageFinished runs the
                    // script.
                    if (script != null && mainActivity.webView != null) {
                        if (mainActivity.homeReady) {
                            mainActivity.webView.evaluateJavascript(script, null);
                        } else {
                            mainActivity.pendingScript = script;
                            mainActivity.webView.loadUrl(MainActivity.baseUrl + "index.html");
                            return;
                        }
                    }
                }
                return;
            case 1:
                // With no web view, every link and hash command is dropped without notice, #fps
                // included.
                if (mainActivity.webView != null) {
                    if (str != null && str.startsWith("intent://")) {
                        // handleUrlIntent gets the first chance, and the URL is parsed as an
                        // intent URI only when it returns false.
                        if (!mainActivity.handleUrlIntent(str)) {
                            try {
                                Intent parseUri = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
                                if (parseUri != null) {
                                    // The parsed intent is limited to browsable targets, loses any
                                    // explicit component or selector, and has all four URI-grant
                                    // flags cleared. Resolution then depends only on its remaining
                                    // action, data and categories.
                                    parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                                    parseUri.setComponent(null);
                                    parseUri.setSelector(null);
                                    parseUri.setFlags(parseUri.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                                    mainActivity.startActivity(parseUri);
                                }
                            } catch (Exception unused) {
                                // A malformed URI and a missing handler both end in the same short
                                // toast saying the link cannot be opened.
                                Toast.makeText(mainActivity, "无法打开此链接", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (str != null && str.startsWith("#")) {
                        if (str.equals("#shield")) {
                            mainActivity.new JavaScriptInterface().launchOrInstallShieldApp();
                        } else if (str.equals("#adblock")) {
                            mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 3));
                        } else if (!str.equals("#ai")) {
                            if (str.equals("#fps")) {
                                // Without overlay permission the service is not started: a long
                                // toast explains the requirement, and the system overlay settings
                                // screen for this package is opened, with any launch failure
                                // ignored.
                                if (!Settings.canDrawOverlays(mainActivity)) {
                                    Toast.makeText(mainActivity, "需要开启「显示在其他应用上层」权限才能使用帧率监测", Toast.LENGTH_LONG).show();
                                    try {
                                        mainActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())));
                                    } catch (Exception ignored) {
                                    }
                                } else if (FpsMonitorService.isRunning) {
                                    // While the service reports that it is running, the same
                                    // command sends it a STOP_FPS action instead, so repeated taps
                                    // toggle monitoring.
                                    Intent intent = new Intent(mainActivity, FpsMonitorService.class);
                                    intent.setAction("com.belvaro.tool.action.STOP_FPS");
                                    mainActivity.startService(intent);
                                    Toast.makeText(mainActivity, "帧率监测已停止", Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // A start failure is reported in a toast that includes the
                                        // exception message.
                                        mainActivity.startForegroundService(new Intent(mainActivity, FpsMonitorService.class));
                                        Toast.makeText(mainActivity, "帧率监测已启动，胶囊将显示在屏幕上", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Toast.makeText(mainActivity, "启动失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                mainActivity.resumeWebView();
                                MainScreenKt.setUiMode(mainActivity.composeView, 0);
                                mainActivity.webBackPressed = true;
                                mainActivity.navigatePage(1);
                            }
                        }
                    } else {
                        // Absolute app.local, http and https URLs load as given, anything else is
                        // resolved against baseUrl, and null or empty loads index.html. Example:
                        // "games/list.html" loads baseUrl + "games/list.html".
                        mainActivity.resumeWebView();
                        MainScreenKt.setUiMode(mainActivity.composeView, 0);
                        if (str != null && !str.isEmpty()) {
                            if (str.startsWith("app.local://") || (str.startsWith("http://") || str.startsWith("https://"))) {
                                mainActivity.webBackPressed = true;
                                mainActivity.webView.loadUrl(str);
                                return;
                            }
                            mainActivity.webBackPressed = true;
                            mainActivity.webView.loadUrl(MainActivity.baseUrl + str);
                            return;
                        }
                        mainActivity.webBackPressed = true;
                        mainActivity.webView.loadUrl(MainActivity.baseUrl + "index.html");
                    }
                }
                return;
            case 2:
                try {
                    // Any Throwable, including one from a null web view, is swallowed, so a failed
                    // script leaves no trace.
                    mainActivity.webView.evaluateJavascript(str, null);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            default:
                // The payload becomes the toast text as given.
                Toast.makeText(mainActivity, str, Toast.LENGTH_LONG).show();
                return;
        }
    }
}

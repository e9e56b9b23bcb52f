/*
 * Carries out one UI action for MainActivity, chosen by mode and shaped by target. Mode 0 runs a
 * short script in the web page for a named action; mode 1 routes a link or tag to a native
 * feature, an intent, a plugin, a local page or a WebView load; modes 2 and 3 show target as a
 * long toast; any other mode evaluates target as JavaScript. Several paths clear content and set
 * loadingPage before loading, so the activity's page state changes together with the load.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.Tr;
import com.belvaro.tool.FpsMonitorService;
import com.belvaro.tool.MainActivity;

public final class WebAppActionRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String target;

    public WebAppActionRunnable(final MainActivity activity, final String target, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final MainActivity activity = this.activity;
                final String target = this.target;
                final MainActivity instance = MainActivity.instance;
                // A null or empty target leaves the activity untouched.
                if (target == null || target.isEmpty()) {
                    break;
                }
                // These steps run before the action is matched, so an unknown target still leaves
                // content cleared, the UI mode at 0 and loadingPage true.
                activity.loadingPage = true;
                activity.clearContent();
                MainScreenKt.setUiMode(activity.rootView, 0);
                final String script;
                // Each script tests with typeof or a property check before calling, so a page
                // lacking a function skips that call instead of raising a JavaScript error.
                switch (target) {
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
                    default:
                        return;
                }
                // With no WebView the script is dropped, though the state changes above have
                // already happened.
                if (activity.webView != null) {
                    // A loaded page runs the script at once; otherwise pendingScript holds it
                    // while index.html loads from baseUrl.
                    if (activity.pageLoaded) {
                        activity.webView.evaluateJavascript(script, null);
                    } else {
                        // run the script once the index page has loaded
                        activity.pendingScript = script;
                        activity.webView.loadUrl(MainActivity.baseUrl + "index.html");
                    }
                }
                break;
            }

            case 3: {
                final MainActivity activity = this.activity;
                final String target = this.target;
                final MainActivity instance = MainActivity.instance;
                // Duration 1 is Toast.LENGTH_LONG; modes 2 and 3 behave the same.
                Toast.makeText(activity, target, 1).show();
                return;
            }

            case 2: {
                final MainActivity activity = this.activity;
                final String target = this.target;
                final MainActivity instance = MainActivity.instance;
                Toast.makeText(activity, target, 1).show();
                return;
            }

            case 1: {
                final MainActivity activity = this.activity;
                final String target = this.target;
                // Without a WebView nothing in this mode runs, not even the branches that never
                // touch it.
                if (activity.webView == null) {
                    return;
                }
                // Branch order matters: a target containing shield_protect is taken here even if
                // it also starts with a prefix matched further down.
                if (target != null && (target.contains("shield_protect") || target.contains("shield.html"))) {
                    activity.new JavaScriptInterface().launchOrInstallShieldApp();
                } else if (target != null && target.startsWith("browser://")) {
                    activity.openUrl("https://" + target.substring(10));
                } else if (target != null && target.startsWith("intent://")) {
                    // handleIntentUrl is tried first; the URI is parsed here only when it returns
                    // false.
                    if (!activity.handleIntentUrl(target)) {
                        try {
                            // Flag 1 is Intent.URI_INTENT_SCHEME, which parses the intent: URI
                            // syntax.
                            final Intent intent = Intent.parseUri(target, 1);
                            if (intent != null) {
                                // With component and selector cleared and CATEGORY_BROWSABLE
                                // added, the intent resolves only by implicit matching against
                                // browsable activities, and the URI permission grant flags are
                                // removed so none are passed on.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                                activity.startActivity(intent);
                            }
                        } catch (Exception ex) {
                            // Reached both when parsing fails and when startActivity throws, such
                            // as when no activity matches.
                            Toast.makeText(activity, Tr.INSTANCE.translate("无法打开此链接"), 0).show();
                        }
                    }
                } else if (target != null && target.startsWith("plugin://cj/")) {
                    // extractPluginId receives the whole target, prefix included.
                    activity.openPlugin(MainActivity.extractPluginId(target));
                } else if (target != null && target.startsWith("#")) {
                    if (target.equals("#performance")) {
                        MainScreenKt.showPerformanceGuide();
                    } else if (target.equals("#shield")) {
                        activity.new JavaScriptInterface().launchOrInstallShieldApp();
                    } else if (target.equals("#adblock")) {
                        // Posted to the UI thread rather than run inline.
                        activity.runOnUiThread(new ActivityTask(activity, 4));
                    } else if (!target.equals("#ai")) {
                        // #ai matches no branch and does nothing; from here on the target is #fps
                        // or some other # tag.
                        if (target.equals("#fps")) {
                            // Without the overlay permission the service is not started; the user
                            // is sent to this package's overlay settings page, and any failure to
                            // open it is ignored.
                            if (!Settings.canDrawOverlays(activity)) {
                                Toast.makeText(activity, Tr.INSTANCE.translate("需要开启「显示在其他应用上层」权限才能使用帧率监测"), 1).show();
                                try {
                                    activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())));
                                } catch (Exception ex) {
                                }
                            } else if (FpsMonitorService.running) {
                                // Stopping is requested by sending the STOP_FPS action to the
                                // service through startService.
                                final Intent intent = new Intent(activity, FpsMonitorService.class);
                                intent.setAction("com.belvaro.tool.action.STOP_FPS");
                                activity.startService(intent);
                                Toast.makeText(activity, Tr.INSTANCE.translate("帧率监测已停止"), 0).show();
                            } else {
                                try {
                                    // A failure to start is reported through a formatted toast
                                    // that carries the exception message.
                                    activity.startForegroundService(new Intent(activity, FpsMonitorService.class));
                                    Toast.makeText(activity, Tr.INSTANCE.translate("帧率监测已启动，胶囊将显示在屏幕上"), 0).show();
                                } catch (Exception ex) {
                                    Toast.makeText(activity, Tr.INSTANCE.translateFormat("启动失败：%s", new Object[] { ex.getMessage() }), 0).show();
                                }
                            }
                        } else {
                            // Any other # tag clears content and switches to tab 1.
                            activity.clearContent();
                            MainScreenKt.setUiMode(activity.rootView, 0);
                            activity.loadingPage = true;
                            activity.switchTab(1);
                        }
                    }
                } else if (target != null && !target.contains("://") && !target.startsWith("#")
                        && (target.endsWith(".html") || target.endsWith(".htm")) && !activity.isLocalPage(target)) {
                    // Relative .html or .htm names with no scheme go to loadLocalPage, unless
                    // isLocalPage already accepts them.
                    activity.loadLocalPage(target);
                } else {
                    activity.clearContent();
                    MainScreenKt.setUiMode(activity.rootView, 0);
                    if (target != null && !target.isEmpty()) {
                        if (!target.startsWith("app.local://") && !target.startsWith("http://") && !target.startsWith("https://")) {
                            activity.loadingPage = true;
                            activity.webView.loadUrl(MainActivity.baseUrl + target);
                        } else {
                            activity.loadingPage = true;
                            activity.webView.loadUrl(target);
                        }
                    } else {
                        // A null or empty target loads index.html from baseUrl.
                        activity.loadingPage = true;
                        activity.webView.loadUrl(MainActivity.baseUrl + "index.html");
                    }
                }
                return;
            }

            default: {
                final MainActivity activity = this.activity;
                final String target = this.target;
                final MainActivity instance = MainActivity.instance;
                try {
                    // Any Throwable, including one from a null WebView, is swallowed, so a failed
                    // evaluation leaves no trace.
                    activity.webView.evaluateJavascript(target, null);
                } catch (Throwable t) {
                }
                return;
            }
        }
    }
}

/*
 * Controls loading and navigation for the activity's WebView. Page-start resets per-page state on
 * MainActivity and injects blob tracking; page-finish probes the page's sensor handlers, sets nav
 * bar visibility and, once the home page has loaded, runs a queued script and a queued page
 * navigation. Failed main-frame loads are replaced with an inline restart page. URL overriding
 * sends custom schemes and known paths to native actions, relative .html links to local pages,
 * lets http, https, file and javascript URLs load in place and hands other schemes to other apps,
 * while requests under MainActivity.LOCAL_URL_PREFIX are answered from assets.
 */
package com.belvaro.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.Tr;

import app.ui.WebCommandTask;

class MainWebViewClient extends WebViewClient {
    public static final int DEFAULT_FLAGS = 0;

    public final MainActivity activity;

    public MainWebViewClient(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Clearing the queued page index means no deferred page navigation runs after a failed
        // load.
        this.activity.pendingPageIndex = -1;
        this.activity.resetPageState();
        // The restart button calls Android.closeApp(), the native method the page reaches under
        // the name Android.
        webView.loadDataWithBaseURL(null,
            "<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1,user-scalable=no'></head>"
                + "<body style='display:flex;justify-content:center;align-items:center;height:100vh;margin:0;background:#f5f5f5;font-family:-apple-system,BlinkMacSystemFont,sans-serif;'>"
                + "<div style='text-align:center;padding:40px;'>"
                + "<p style='font-size:1.1rem;color:#333;line-height:1.8;margin-bottom:30px;'>软件资源加载出现问题。<br>请重启软件。</p>"
                + "<button onclick='Android.closeApp()' style='padding:12px 40px;font-size:1rem;color:#fff;background:#007aff;border:none;border-radius:8px;cursor:pointer;'>重启软件</button>"
                + "</div></body></html>",
            "text/html", "UTF-8", null);
    }

    /**
     * Failed subresources such as images or scripts are ignored here, so one missing file does not
     * replace a page that did load.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // 只有主页面加载失败才显示错误页
        if (request.isForMainFrame()) {
            this.activity.pendingPageIndex = -1;
            this.activity.resetPageState();
            webView.loadDataWithBaseURL(null,
                "<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1,user-scalable=no'></head>"
                    + "<body style='display:flex;justify-content:center;align-items:center;height:100vh;margin:0;background:#f5f5f5;font-family:-apple-system,BlinkMacSystemFont,sans-serif;'>"
                    + "<div style='text-align:center;padding:40px;'>"
                    + "<p style='font-size:1.1rem;color:#333;line-height:1.8;margin-bottom:30px;'>软件资源加载出现问题。<br>请重启软件。</p>"
                    + "<button onclick='Android.closeApp()' style='padding:12px 40px;font-size:1rem;color:#fff;background:#007aff;border:none;border-radius:8px;cursor:pointer;'>重启软件</button>"
                    + "</div></body></html>",
                "text/html", "UTF-8", null);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        try {
            // The script answers "imu|data|sensors", which SensorStateCallback parses; for example
            // a page with onImu, no onSensorData and __ylSensors = ["accel","gyro"] yields
            // "1|0|accel,gyro". Any failure is ignored so the rest of page-finish handling still
            // runs.
            webView.evaluateJavascript("(function(){var s=window.__ylSensors;if(Object.prototype.toString.call(s)==='[object Array]')s=s.join(',');else if(typeof s!=='string')s='';return [typeof window.onImu==='function'?1:0,typeof window.onSensorData==='function'?1:0,s].join('|');})()", new SensorStateCallback(this.activity));
        } catch (Throwable ignored) { }
        this.activity.afterPageLoad();
        boolean navBarVisible = false;
        String path = null;
        if (url != null && url.contains("?")) {
            path = url.substring(0, url.indexOf("?"));
            url = path;
        }
        boolean isHomePage;
        if (url != null && !url.startsWith("about:")) {
            int indexOf = url.indexOf("://");
            url = indexOf >= 0 ? url.substring(indexOf + 3) : url;
            int indexOf2 = url.indexOf('/');
            path = indexOf2 < 0 ? "" : url.substring(indexOf2 + 1);
            isHomePage = path.isEmpty() || path.equals("index.html");
        } else {
            isHomePage = false;
        }
        // The nav bar shows on the home page, and on every page while native mode is on.
        if (MainScreenKt.isNativeMode() || isHomePage)
            navBarVisible = true;
        MainScreenKt.getNavBarVisible().setValue(navBarVisible);
        if (isHomePage) {
            this.activity.homeReady = true;
            // The pending script is cleared before it is posted so it runs only once, on the first
            // home-page finish after it was queued.
            String script = this.activity.pendingScript;
            if (script != null) {
                this.activity.pendingScript = null;
                webView.post(new WebCommandTask(this.activity, script, 2));
            }
            if (this.activity.pendingPageIndex >= 0) {
                // The index is cleared and page state reset before navigating, so the next
                // home-page finish does not navigate to it again.
                int index = this.activity.pendingPageIndex;
                this.activity.pendingPageIndex = -1;
                this.activity.resetPageState();
                this.activity.navigatePage(index);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // Sensor forwarding is switched off for the new page until the probe in onPageFinished
        // turns it back on, so a page gets no events before its handlers are checked. The blob
        // script's __blobStore guard stops the wrappers stacking if it runs twice on one page, and
        // revokes wait 30000 ms so a download started just before a revoke can still read the
        // blob.
        this.activity.pageUrl = url;
        this.activity.highFrequencyImuEnabled = false;
        this.activity.lowFrequencySensorEnabled = false;
        this.activity.enabledSensors.clear();
        // 注入 Blob URL 跟踪，确保 onDownloadStart 能通过 Android 接口读取 blob 数据
        webView.evaluateJavascript(
            "(function(){if(window.__blobStore)return;"
            + "window.__blobStore={};"
            + "var _c=URL.createObjectURL;"
            + "URL.createObjectURL=function(b){var u=_c.call(URL,b);"
            + "window.__blobStore[u]=b;return u;};"
            + "var _r=URL.revokeObjectURL;"
            + "URL.revokeObjectURL=function(u){"
            + "setTimeout(function(){"
            + "delete window.__blobStore[u];_r.call(URL,u);},30000);};"
            + "})();", null);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Checks run top to bottom and the first match wins. The shield test matches the substring
        // anywhere, including inside http URLs.
        if (url != null && url.startsWith("app://performance")) {
            MainScreenKt.showPerformanceGuide();
            return true;
        } else if (url != null && url.startsWith("plugin://cj/")) {
            this.activity.openPlugin(MainActivity.parsePluginUrl(url));
            return true;
        } else if (url != null && url.startsWith("browser://")) {
            this.activity.openInBrowser("https://" + url.substring(10));
            return true;
        } else if (url != null && (url.contains("shield_protect") || url.contains("shield.html"))) {
            // A fresh JavaScriptInterface instance is made just for this call.
            MainActivity.JavaScriptInterface jsi = this.activity.new JavaScriptInterface();
            jsi.launchOrInstallShieldApp();
            return true;
        } else if (url != null && !url.startsWith("http") && !url.contains("://") && !url.startsWith("data:") && !url.startsWith("blob:")) {
            // Scheme-less links such as "guide.html?tab=2#top" are reduced to "guide.html" for the
            // local-page test; when tryOpenLocalPage fails, navigateTo receives the full original
            // URL with query and fragment.
            String path = url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
            String path2 = path.indexOf('#') >= 0 ? path.substring(0, path.indexOf('#')) : path;
            if (path2.endsWith(".html") || path2.endsWith(".htm")) {
                if (!this.activity.tryOpenLocalPage(path2)) {
                    this.activity.navigateTo(url);
                }
                return true;
            }
        }
        if (url != null) {
            String lowerCase = url.toLowerCase();
            // Matched case-insensitively in any scheme, so ".../Vivo.html" also opens the
            // performance guide.
            if (lowerCase.contains("/vivo.html") || lowerCase.contains("/oppo.html") || lowerCase.contains("/xiaomi.html") || lowerCase.contains("/rongyao.html") || lowerCase.contains("/paofen.html")) {
                MainScreenKt.showPerformanceGuide();
                return true;
            }
        }
        // Returning false lets WebView load http, https, file and javascript URLs itself.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        } else if (url.startsWith("javascript:")) {
            return false;
        } else if (url.startsWith("intent://")) {
            // handleUrlIntent gets first try. Otherwise the parsed intent gets CATEGORY_BROWSABLE,
            // loses its component and selector and has all URI-grant flags cleared, so it can only
            // resolve to activities that accept browsable intents and carries none of this app's
            // URI grants.
            if (this.activity.handleUrlIntent(url)) {
                return true;
            }
            try {
                Intent parseUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (parseUri != null) {
                    parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                    parseUri.setComponent(null);
                    parseUri.setSelector(null);
                    parseUri.setFlags(parseUri.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    this.activity.startActivity(parseUri);
                }
                return true;
            } catch (Exception ignored) {
                Toast.makeText(this.activity, Tr.INSTANCE.translate("无法打开此链接"), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            try {
                // Other schemes, for example tel: or mailto:, go to whichever app handles
                // ACTION_VIEW; when none does, a toast shows.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            } catch (Exception ignored) {
                Toast.makeText(this.activity, Tr.INSTANCE.translate("无法打开此链接"), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Local-prefix requests lose query and fragment, and an empty path maps to "index.html";
        // when loadAssetResponse returns null the request falls through to WebView's default
        // handling.
        String uri = webResourceRequest.getUrl().toString();
        if (uri.startsWith(MainActivity.LOCAL_URL_PREFIX)) {
            String path = uri.substring(MainActivity.LOCAL_URL_PREFIX.length());
            if (path.indexOf('?') >= 0) {
                path = path.substring(0, path.indexOf('?'));
            }
            if (path.indexOf('#') >= 0) {
                path = path.substring(0, path.indexOf('#'));
            }
            WebResourceResponse response = MainActivity.loadAssetResponse(this.activity, path.isEmpty() ? "index.html" : path);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (url != null && url.startsWith(MainActivity.LOCAL_URL_PREFIX)) {
            String path = url.substring(MainActivity.LOCAL_URL_PREFIX.length());
            if (path.indexOf('?') >= 0)
                path = path.substring(0, path.indexOf('?'));
            if (path.indexOf('#') >= 0)
                path = path.substring(0, path.indexOf('#'));
            WebResourceResponse response = MainActivity.loadAssetResponse(this.activity, path.isEmpty() ? "index.html" : path);
            if (response != null)
                return response;
        }
        return super.shouldInterceptRequest(webView, url);
    }
}

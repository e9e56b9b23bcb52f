/*
 * Handles WebView download requests by passing them to the activity's downloadManager object. For
 * an ordinary URL it stores the URL and a guessed file name on that object, then starts the
 * download, unless notification permission must first be requested. For a blob: URL it stores the
 * same fields and injects script into the page. The script reads the blob and returns it as a
 * base64 data URL through the page's Android bridge, calling onBlobData on success or onBlobError
 * on failure.
 */
package com.belvaro.tool;

import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// 处理 WebView 的下载回调，并把实际下载动作交给 DownloadManager。
class WebDownloadListener implements DownloadListener {
    public final MainActivity activity;

    public WebDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Without a download manager the request is dropped silently.
        if (this.activity.downloadManager == null) {
            return;
        }
        // A null URL also takes this branch, because only a URL starting with "blob:" needs the
        // in-page read.
        if (url == null || !url.startsWith("blob:")) {
            DownloadManager dm = this.activity.downloadManager;
            MainActivity owner = dm.activity;
            dm.pendingUrl = url;
            String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            // Falls back to a name taken from the URL when the guess is null, empty or has no dot,
            // such as a name without an extension.
            if (guessFileName == null || guessFileName.isEmpty() || !guessFileName.contains(".")) {
                guessFileName = DownloadManager.fileNameFromUrl(url);
            }
            dm.pendingFileName = guessFileName;
            // Android 13 起需要通知权限才能显示下载进度
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(owner, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // Returns without starting; pendingUrl and pendingFileName stay set on the
                // download manager.
                ActivityCompat.requestPermissions(owner, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2001);
                return;
            }
            dm.startDownload();
            return;
        }
        DownloadManager dm2 = this.activity.downloadManager;
        // Clears any blob data left from an earlier request before the page sends new data.
        dm2.pendingBlobData = null;
        dm2.pendingUrl = url;
        String guessFileName2 = URLUtil.guessFileName(url, contentDisposition, mimeType);
        if (guessFileName2 == null || guessFileName2.isEmpty() || !guessFileName2.contains(".")) {
            guessFileName2 = DownloadManager.fileNameFromUrl(url);
        }
        dm2.pendingFileName = guessFileName2;
        // blob: URL 无法直接由 DownloadManager 处理，注入 JS 将内容以 base64 传回
        String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
        // The script first looks the URL up in window.__blobStore; if it is not there, it fetches
        // the URL with an XHR as a blob. Either way it reads the blob with readAsDataURL and hands
        // the result to Android.onBlobData. No result callback is needed because the answer comes
        // back through the bridge.
        this.activity.webView.evaluateJavascript(
            "(function(){try{"
            + "var blob=window.__blobStore&&window.__blobStore['" + escapedUrl + "'];"
            + "if(blob){"
            + "var reader=new FileReader();"
            + "reader.onloadend=function(){Android.onBlobData(reader.result);};"
            + "reader.onerror=function(){Android.onBlobError('读取文件内容失败');};"
            + "reader.readAsDataURL(blob);"
            + "}else{"
            + "var xhr=new XMLHttpRequest();"
            + "xhr.open('GET','" + escapedUrl + "',true);"
            + "xhr.responseType='blob';"
            + "xhr.onload=function(){"
            + "var r2=new FileReader();"
            + "r2.onloadend=function(){Android.onBlobData(r2.result);};"
            + "r2.readAsDataURL(xhr.response);"
            + "};"
            + "xhr.onerror=function(){Android.onBlobError('读取文件内容失败');};"
            + "xhr.send();"
            + "}"
            + "}catch(e){Android.onBlobError(e.message||'未知错误');}"
            + "})();", null);
    }
}

/*
 * Connects the activity's WebView to browser-level events: it suppresses page console output,
 * swaps the web view for the fullscreen container while the page shows a custom view and restores
 * it on hide, grants page permission requests while holding back audio capture until RECORD_AUDIO
 * is granted, and turns file-input requests into a system picker. All state lives in MainActivity
 * fields (customViewCallback, fullscreenContainer, isFullscreen, pendingPermissionRequest,
 * filePathCallback), so a request stored here is completed elsewhere in the activity.
 */
package com.belvaro.tool;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvaro.gj.Tr;

class MainWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public MainWebChromeClient(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returning true tells WebView the message was handled, which stops its default logging of it.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // 禁止一切日志输出（控制台、错误、调试信息）
        return true;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();

        // The null check lets hide run even when onShowCustomView returned early, and clearing the
        // callback after the call keeps a second hide from notifying WebView twice.
        if (this.activity.customViewCallback != null) {
            this.activity.customViewCallback.onCustomViewHidden();
            this.activity.customViewCallback = null;
        }
        this.activity.fullscreenContainer.removeAllViews();
        this.activity.fullscreenContainer.setVisibility(View.GONE);
        this.activity.webView.setVisibility(View.VISIBLE);
        this.activity.isFullscreen = false;
        // A failure in the rotation observer is swallowed so the fullscreen window flag below is
        // still cleared.
        try { this.activity.rotationObserver.onChange(false); } catch (Throwable th) { /* ignore */ }
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        String[] resources = permissionRequest.getResources();
        // Only audio capture without RECORD_AUDIO defers the request: the whole request, with
        // every resource it asked for, is stored on the activity and the app permission is
        // requested with code 101. Any other combination grants all requested resources at once.
        for (String resource : resources) {
            if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource) && ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                this.activity.pendingPermissionRequest = permissionRequest;
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.RECORD_AUDIO"}, 101);
                return;
            }
        }
        permissionRequest.grant(resources);
    }

    @Override
    public final void onShowCustomView(android.view.View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // H5 请求进入全屏
        super.onShowCustomView(view, customViewCallback);
        // A custom view that is not a ViewGroup is ignored and its callback is not kept, so the
        // page stays in its normal layout.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        // Kept so onHideCustomView can tell WebView the custom view was closed.
        this.activity.customViewCallback = customViewCallback;
        this.activity.fullscreenContainer.setVisibility(View.VISIBLE);
        this.activity.fullscreenContainer.addView(view);
        this.activity.webView.setVisibility(View.GONE);
        this.activity.isFullscreen = true;
        // A failure to force landscape is ignored so the window still goes fullscreen.
        try { this.activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); } catch (Throwable th) { /* ignore */ }
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The callback waits on the activity for the FILE_SELECT_CODE result; if the picker cannot
        // start, it is answered with null at once so the page's file input is not left waiting.
        this.activity.filePathCallback = valueCallback;
        Intent createIntent = fileChooserParams.createIntent();
        // The extra is added only for multiple-selection inputs, letting the picker return more
        // than one Uri.
        if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            createIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        createIntent.addCategory("android.intent.category.OPENABLE");
        createIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        createIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            this.activity.startActivityForResult(createIntent, MainActivity.FILE_SELECT_CODE);
            return true;
        } catch (Exception ignored) {
            Toast.makeText(this.activity, Tr.INSTANCE.translate("无法打开文件选择器"), Toast.LENGTH_SHORT).show();
            this.activity.filePathCallback.onReceiveValue(null);
            this.activity.filePathCallback = null;
            return false;
        }
    }
}

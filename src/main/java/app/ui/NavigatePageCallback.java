package app.ui;

import android.webkit.ValueCallback;

import com.belvaro.tool.MainActivity;

/**
 * Answer of the page to navigatePage's script: "false" means the page has no such function yet,
 * so index.html is loaded with the page number instead.
 */
public final class NavigatePageCallback implements ValueCallback<String> {
    public final MainActivity activity;
    public final int page;

    public NavigatePageCallback(MainActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onReceiveValue(String value) {
        if ("false".equals(value) && this.activity.webView != null) {
            this.activity.webView.loadUrl(MainActivity.baseUrl + "index.html?page=" + this.page);
        }
    }
}

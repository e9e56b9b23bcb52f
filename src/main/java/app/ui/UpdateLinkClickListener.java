package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvaro.tool.MainActivity;

public final class UpdateLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final String url;

    public UpdateLinkClickListener(MainActivity activity, Dialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before any launch, so it closes even when every attempt fails.
        this.dialog.dismiss();
        try {
            String str = this.url;
            if (str != null && str.startsWith("intent://")) {
                this.activity.startActivity(restrictToBrowsable(Intent.parseUri(this.url, Intent.URI_INTENT_SCHEME)));
                return;
            }
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (Exception e) {
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url.replace("intent://", "https://").replaceAll("#Intent;.*", ""))));
            } catch (Exception ex) {
                Toast.makeText(this.activity, "无法打开更新链接", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clears the explicit component on the intent and on any selector, adds the BROWSABLE category
     * to both, and strips the URI permission grant flags from the intent. The parsed intent can
     * then match only activities whose filters declare that category.
     */
    private static Intent restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        Intent selector = intent.getSelector();
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE);
            selector.setComponent(null);
        }
        return intent;
    }
}

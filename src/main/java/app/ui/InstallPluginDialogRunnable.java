/*
 * On run, builds and shows a rounded prompt dialog that names a plugin, adds an optional extra
 * note, and offers a not-now button and an install-now button. All views are created in code,
 * sized in pixels scaled by screen density, and nested in one vertical layout that becomes the
 * dialog content. The install button's listener receives the dialog, the fallback runnable and the
 * plugin name. If any step throws, fallback runs instead, so the caller gets the fallback whenever
 * the dialog cannot be shown.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvaro.tool.MainActivity;

public final class InstallPluginDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final String pluginName;
    public final String extraMessage;
    public final Runnable fallback;

    public InstallPluginDialogRunnable(MainActivity activity, String pluginName, String extraMessage, Runnable fallback) {
        this.activity = activity;
        this.pluginName = pluginName;
        this.extraMessage = extraMessage;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        final AppCompatActivity act = activity;
        final String plugin = pluginName;
        final String extra = extraMessage;
        final Runnable fb = fallback;
        try {
            Dialog dialog = new Dialog(act);
            // Window features must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A back press can still cancel the dialog, but a tap outside it does not.
            dialog.setCanceledOnTouchOutside(false);
            float density = act.getResources().getDisplayMetrics().density;
            int screenWidth = act.getResources().getDisplayMetrics().widthPixels;
            LinearLayout outer = new LinearLayout(act);
            outer.setOrientation(LinearLayout.VERTICAL);
            // Dimensions are dp values times density; at density 2.0 the side padding is 40 px,
            // the top 52 px and the bottom 36 px.
            int edgePad = (int) (20.0f * density);
            outer.setPadding(edgePad, (int) (26.0f * density), edgePad, (int) (18.0f * density));
            GradientDrawable dialogBg = new GradientDrawable();
            dialogBg.setColor(-460289);
            dialogBg.setCornerRadius(28.0f * density);
            dialogBg.setStroke((int) (1.0f * density), 436207616);
            outer.setBackground(dialogBg);
            TextView titleView = new TextView(act);
            titleView.setText("🧩 需要安装插件");
            titleView.setTextColor(-15066578);
            titleView.setTextSize(18.0f);
            titleView.setTypeface(null, Typeface.BOLD);
            outer.addView(titleView);
            StringBuilder msg = new StringBuilder();
            msg.append("「");
            msg.append(plugin);
            msg.append("」此功能需要额外安装插件才能使用。");
            // extra must be non-null; a null here throws, and the catch below turns that into a
            // fallback run.
            if (!extra.isEmpty()) {
                msg.append("\n\n");
                msg.append(extra);
            }
            msg.append("\n\n是否立即安装？");
            TextView msgView = new TextView(act);
            msgView.setText(msg.toString());
            msgView.setTextColor(-12303274);
            msgView.setTextSize(15.0f);
            msgView.setLineSpacing(6.0f * density, 1.0f);
            msgView.setPadding(0, (int) (14.0f * density), 0, edgePad);
            outer.addView(msgView);
            LinearLayout btnBar = new LinearLayout(act);
            btnBar.setOrientation(LinearLayout.HORIZONTAL);
            btnBar.setGravity(Gravity.CENTER);
            TextView btnLater = new TextView(act);
            btnLater.setText("暂不");
            btnLater.setTextColor(-7829351);
            btnLater.setTextSize(15.0f);
            btnLater.setGravity(Gravity.CENTER);
            int hp = (int) (24.0f * density);
            int vp = (int) (12.0f * density);
            btnLater.setPadding(hp, vp, hp, vp);
            GradientDrawable bgLater = new GradientDrawable();
            bgLater.setColor(-986891);
            bgLater.setCornerRadius(22.0f * density);
            btnLater.setBackground(bgLater);
            // Width 0 with weight 1 on both buttons splits the row evenly, and the vp margins on
            // their inner sides leave a gap of 2 × vp between them.
            LinearLayout.LayoutParams paramsLater = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            paramsLater.rightMargin = vp;
            btnLater.setLayoutParams(paramsLater);
            // The not-now button's listener receives only the dialog and the value 1.
            btnLater.setOnClickListener(new DialogDismissListener(dialog, 1));
            btnBar.addView(btnLater);
            TextView btnInstall = new TextView(act);
            btnInstall.setText("立即安装");
            btnInstall.setTextColor(-1);
            btnInstall.setTextSize(15.0f);
            btnInstall.setTypeface(null, Typeface.BOLD);
            btnInstall.setGravity(Gravity.CENTER);
            btnInstall.setPadding(hp, vp, hp, vp);
            GradientDrawable bgInstall = new GradientDrawable();
            bgInstall.setColor(-16745729);
            bgInstall.setCornerRadius(22.0f * density);
            btnInstall.setBackground(bgInstall);
            LinearLayout.LayoutParams paramsInstall = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            paramsInstall.leftMargin = vp;
            btnInstall.setLayoutParams(paramsInstall);
            btnInstall.setOnClickListener(new DialogDismissClickListener(dialog, fb, plugin));
            btnBar.addView(btnInstall);
            outer.addView(btnBar);
            // Content is set only after the window feature request above and after every child
            // view has been added.
            dialog.setContentView(outer);
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // The dialog is 88% of the screen width, for example 950 px on a 1080 px screen
                // after truncation, and its height follows the content.
                lp.width = (int) (screenWidth * 0.88d);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
                // A transparent window background lets the rounded corners of the outer layout's
                // drawable show instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            dialog.show();
        } catch (Throwable th) {
            // Exceptions from fallback are swallowed too, so run never throws; a null fallback
            // also ends here without effect.
            try {
                fb.run();
            } catch (Throwable th2) {
            }
        }
    }
}

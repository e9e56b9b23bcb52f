/*
 * Runs the launch step on a MainActivity after startup has reported success or failure. On failure
 * it builds a non-cancelable dialog in code (a vertical layout holding a title, a message and an
 * exit button) and shows it. If building or showing that dialog throws, the activity is finished
 * instead. On success it reads the saved UI mode from shared preferences into the activity's
 * orientationState and applies that mode or the default. It then loads index.html from the
 * activity's baseUrl into its WebView and schedules a follow-up task 1.5 seconds later.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaro.tool.MainActivity;

public final class LaunchDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean succeeded;

    public LaunchDialogRunnable(MainActivity thisRef, boolean succeeded) {
        this.activity = thisRef;
        this.succeeded = succeeded;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode;
        MainActivity thisRef = this.activity;
        boolean succeeded = this.succeeded;
        if (!succeeded) {
            // Startup failed: show a blocking error dialog whose button leaves the app
            try {
                // The default UI mode is applied first. If that call throws, the catch below
                // finishes the activity and no dialog appears.
                thisRef.applyDefaultUiMode();
                Dialog dialog = new Dialog(thisRef);
                // Without a title bar only the custom layout shows.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Neither back nor a tap outside the dialog closes it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Sizes are written in dp and multiplied by density. At density 2.75, the 20dp
                // padding becomes (int) 55.0, which is 55px.
                float density = thisRef.getResources().getDisplayMetrics().density;
                int widthPixels = thisRef.getResources().getDisplayMetrics().widthPixels;
                LinearLayout linearLayout = new LinearLayout(thisRef);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (20.0f * density);
                // Top padding is 28dp, larger than the 20dp used on the other three sides.
                linearLayout.setPadding(padding, (int) (28.0f * density), padding, padding);
                GradientDrawable background = new GradientDrawable();
                background.setColor(-460289);
                background.setCornerRadius(28.0f * density);
                background.setStroke((int) (1.0f * density), 436207616);
                linearLayout.setBackground(background);
                TextView title = new TextView(thisRef);
                title.setText("启动失败");
                title.setTextColor(-15066578);
                title.setTextSize(18.0f);
                title.setTypeface(null, Typeface.BOLD);
                linearLayout.addView(title);
                TextView message = new TextView(thisRef);
                message.setText("资源解密失败，无法启动。\n\n可能原因：安装包被修改、系统不支持当前架构，或安装过程不完整。请卸载后重新安装官方安装包。");
                message.setTextColor(-12303274);
                message.setTextSize(15.0f);
                message.setLineSpacing(6.0f * density, 1.0f);
                // The bottom padding reuses the 20dp side padding, which puts space between the
                // message and the button.
                message.setPadding(0, (int) (14.0f * density), 0, padding);
                linearLayout.addView(message);
                TextView exitButton = new TextView(thisRef);
                exitButton.setText("退出");
                exitButton.setTextColor(-1);
                exitButton.setTextSize(15.0f);
                exitButton.setTypeface(null, Typeface.BOLD);
                exitButton.setGravity(Gravity.CENTER);
                int horizontalPadding = (int) (24.0f * density);
                int verticalPadding = (int) (12.0f * density);
                exitButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                GradientDrawable buttonBackground = new GradientDrawable();
                buttonBackground.setColor(-16745729);
                buttonBackground.setCornerRadius(22.0f * density);
                exitButton.setBackground(buttonBackground);
                exitButton.setOnClickListener(new DialogDismissClickListener(thisRef, dialog, 1));
                linearLayout.addView(exitButton);
                dialog.setContentView(linearLayout);
                // getWindow can return null, so width and background are set only when a window
                // exists. Without one the dialog still shows, at its default size.
                if (dialog.getWindow() != null) {
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The dialog is 88% of the screen width, so a 1080px screen gives 950px.
                    attributes.width = (int) (widthPixels * 0.88d);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(attributes);
                    // A ColorDrawable of 0 is fully transparent, so only the layout's rounded
                    // GradientDrawable shows as the dialog's shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
                // Returning here keeps the success path below from running once the dialog is up.
                return;
            } catch (Throwable t) {
                // Any throw while building or showing the dialog ends the activity without showing
                // a message.
                thisRef.finish();
                return;
            }
        }
        // Restore the saved UI mode (-1 when none is stored), then load the start page
        SharedPreferences sp = thisRef.getSharedPreferences("ui_mode_prefs", Context.MODE_PRIVATE);
        int saved = sp.getInt("ui_mode", -1);
        mode = saved;
        // The raw stored value, -1 included, goes into orientationState before any mode is
        // applied.
        thisRef.orientationState = mode;
        // -1 applies the default mode; a stored mode (0 web, 1 native, 2 Miuix) is applied as saved.
        if (mode < 0) {
            thisRef.applyDefaultUiMode();
        } else {
            thisRef.runPageAction(mode);
        }
        // The page loads only after the mode is applied. baseUrl is concatenated directly with
        // index.html, so any separator must already be part of baseUrl.
        thisRef.webView.loadUrl(MainActivity.baseUrl + "index.html");
        // A no-argument Handler uses the calling thread's Looper, so the MainActivityTask built
        // with 10 runs on that thread 1500 ms later.
        new Handler().postDelayed(new MainActivityTask(thisRef, 10), 1500L);
    }
}

/*
 * Runs one of many small jobs on a MainActivity, chosen by the mode number fixed at construction,
 * so one Runnable type can be posted either to the activity's executor or to the UI thread. The
 * network and file modes (7, 14 and 15) hand their results back to the UI thread through
 * runOnUiThread, using UpdateDialogTask, UiTaskRunnable or ApplyInsetsRunnable. Modes 12, 14
 * and 15 form a chain through the executor: 12 queues the version check in 14, and 14 queues the
 * notice fetch in 15 unless it shows an update dialog. The other modes show toasts, open settings
 * or another app, clean cached files, or switch the UI mode held in MainScreenKt and in the
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.Tr;
import com.belvaro.tool.AssetsEncryptor;
import com.belvaro.tool.MainActivity;
import com.belvaro.tool.ToolTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityTask implements Runnable {
    /**
     * Host activity that every mode reads from or acts on; the task holds it until run() finishes.
     */
    public final MainActivity activity;
    /**
     * Selects the branch in run(); any value outside 0 to 15 falls to the default, which refreshes
     * status exactly as mode 3 does.
     */
    public final int mode;

    public ActivityTask(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Cases are independent of one another except 12, 14 and 15, which queue each other as new
        // ActivityTask instances on the activity's executor.
        switch (mode) {
            default: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                mainActivity.refreshStatus();
                break;
            }
            // Fetches the notice list as a JSON array; a non-200 reply, an empty array or any
            // exception ends the task quietly without touching the UI.
            case 15: {
                final Activity host = activity;
                final MainActivity shared = MainActivity.instance;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Both timeouts are 10000 ms, so a stalled server holds this thread for about
                    // ten seconds at most in each phase.
                    httpURLConnection = (HttpURLConnection)new URL("https://updates.example/notifications.json").openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    if (httpURLConnection.getResponseCode() == 200) {
                        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        final StringBuilder sb = new StringBuilder();
                        // Lines are joined without their line breaks, which the JSON parser
                        // accepts because newlines are only whitespace between tokens.
                        while (true) {
                            final String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            sb.append(line);
                        }
                        bufferedReader.close();
                        // A reply whose top level is an object rather than an array throws here
                        // and is swallowed by the catch below.
                        final JSONArray notices = new JSONArray(sb.toString());
                        if (notices.length() > 0) {
                            // UiTaskRunnable kind 3 receives the parsed array on the UI thread,
                            // since views must not be touched from this thread.
                            host.runOnUiThread(new UiTaskRunnable(host, 3, notices));
                        }
                    }
                }
                catch (final Exception ex) {}
                finally {
                    // Disconnecting also closes the response stream the reader wraps.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                break;
            }
            // Compares the published version with the installed versionName and then either posts
            // the update dialog or queues mode 15, never both.
            case 14: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection)new URL("https://updates.example/version.json").openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    if (httpURLConnection.getResponseCode() == 200) {
                        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        final StringBuilder sb = new StringBuilder();
                        while (true) {
                            final String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            sb.append(line);
                        }
                        bufferedReader.close();
                        final JSONObject jsonObject = new JSONObject(sb.toString());
                        // getString throws when version or downloadUrl is absent, which lands in
                        // the outer catch and still leads on to mode 15; changelog and force fall
                        // back to an empty string and false.
                        final String latestVersion = jsonObject.getString("version");
                        final String changelog = jsonObject.optString("changelog", "");
                        final String downloadUrl = jsonObject.getString("downloadUrl");
                        final boolean force = jsonObject.optBoolean("force", false);
                        String currentVersion = "";
                        try {
                            // If the lookup fails, currentVersion stays empty; splitting it yields
                            // one empty part, parseInt throws, and the flow goes on to mode 15
                            // with no dialog.
                            currentVersion = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
                        }
                        catch (final Exception ex) {}
                        int comparison = 0;
                        if (latestVersion != null && currentVersion != null) {
                            // Compare the dotted version numbers part by part; missing parts count as 0.
                            final String[] latestParts = latestVersion.split("\\.");
                            final String[] currentParts = currentVersion.split("\\.");
                            // Example: latest 1.10.2 against current 1.9 compares 1 with 1, then
                            // 10 with 9, so comparison becomes 1 and the dialog appears; 2.0
                            // against 2.0.0 stays 0. A non-numeric part such as 1.0-beta makes
                            // parseInt throw into the outer catch.
                            for (int max = Math.max(latestParts.length, currentParts.length), i = 0; i < max; ++i) {
                                final int latestPart = (i < latestParts.length) ? Integer.parseInt(latestParts[i]) : 0;
                                final int currentPart = (i < currentParts.length) ? Integer.parseInt(currentParts[i]) : 0;
                                if (latestPart != currentPart) {
                                    comparison = latestPart - currentPart;
                                    break;
                                }
                            }
                        }
                        // Only a strictly newer version shows the dialog, and the early break
                        // skips queuing mode 15, so notices are not fetched on that pass.
                        if (comparison > 0) {
                            // The dialog runnable gets the new version, its changelog, the
                            // download address and the force flag, and it runs on the UI thread.
                            mainActivity.runOnUiThread(new UpdateDialogTask(mainActivity, latestVersion, changelog, downloadUrl, force));
                            httpURLConnection.disconnect();
                            break;
                        }
                    }
                    httpURLConnection.disconnect();
                }
                catch (final Exception ex2) {}
                // Reached for equal or older versions, non-200 replies and every exception, so
                // notices are still fetched in those cases.
                mainActivity.executor.execute(new ActivityTask(mainActivity, 15));
                break;
            }
            case 13: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                mainActivity.updateState();
                break;
            }
            // Starts the update chain; it does no network work itself and only queues mode 14 on
            // the executor.
            case 12: {
                final MainActivity mainActivity = activity;
                mainActivity.executor.execute(new ActivityTask(mainActivity, 14));
                break;
            }
            case 11: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                Toast.makeText(mainActivity, Tr.INSTANCE.translate("Shizuku 服务已断开，请重新启动"), 1).show();
                break;
            }
            // Shows a long toast, then opens the system screen that lets this package install
            // unknown apps; 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            case 10: {
                final Context context = activity;
                final MainActivity shared = MainActivity.instance;
                Toast.makeText(context, Tr.INSTANCE.translate("请允许安装未知来源应用，然后重试"), 1).show();
                final Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
            }
            // Shows a short toast only while MainActivity reports the service as connected;
            // otherwise the mode does nothing.
            case 9: {
                final MainActivity mainActivity = activity;
                if (MainActivity.isShizukuConnected()) {
                    Toast.makeText(mainActivity, Tr.INSTANCE.translate("Shizuku 服务已连接"), 0).show();
                    break;
                }
                break;
            }
            case 8: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                Toast.makeText(mainActivity, Tr.INSTANCE.translate("请先在Shizuku APP中启动服务"), 1).show();
                break;
            }
            // Clears the cached web folder, then checks whether the encrypted index asset decrypts
            // to anything non-empty, and passes the answer to ApplyInsetsRunnable on the UI
            // thread.
            case 7: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                final File file = new File(mainActivity.getCacheDir(), "web");
                // The deletion comes first, so any earlier extracted web content is gone before
                // the check, even when the check fails.
                if (file.exists()) {
                    MainActivity.deleteRecursively(file);
                }
                boolean valid = false;
                try {
                    final InputStream open = mainActivity.getAssets().open("index.java");
                    final byte[] encrypted = AssetsEncryptor.readBytes(open);
                    open.close();
                    final byte[] decrypted = AssetsEncryptor.decrypt(encrypted);
                    // A null or zero-length result counts as invalid, and so does a read or
                    // decrypt exception, through the catch below.
                    valid = (decrypted != null && decrypted.length > 0);
                    // Wipe the buffers once the asset has been checked.
                    try {
                        if (decrypted != null) {
                            Arrays.fill(decrypted, (byte)0);
                        }
                        Arrays.fill(encrypted, (byte)0);
                    }
                    catch (final Exception ex3) {}
                }
                catch (final Exception ex2) {
                    valid = false;
                }
                mainActivity.runOnUiThread(new ApplyInsetsRunnable(mainActivity, valid));
                break;
            }
            // Leaves the web view for UI mode 1: pauses the WebView if there is one, hides its
            // container (8 is View.GONE) and the web back button, cancels the pending callback and
            // shows the nav bar again.
            case 6: {
                final MainActivity activity = this.activity;
                final MainActivity shared = MainActivity.instance;
                final WebView webView = activity.webView;
                if (webView != null) {
                    webView.onPause();
                }
                activity.webContainer.setVisibility(8);
                MainScreenKt.setWebBackButtonVisible(false);
                final Runnable pending = activity.pendingRunnable;
                // Removing the pending runnable stops a delayed callback from firing after the web
                // container is hidden.
                if (pending != null) {
                    activity.handler.removeCallbacks(pending);
                }
                MainScreenKt.getNavBarVisible().setValue(Boolean.TRUE);
                // Both the Compose-side state and the activity's applyUiMode are set, so the two
                // agree on the current mode.
                MainScreenKt.setUiMode(activity.uiModeState, 1);
                activity.applyUiMode(1);
                break;
            }
            // Switches to UI mode 0: prepareMainMode runs before the mode is set, and
            // refreshMainMode runs after it is applied.
            case 5: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                mainActivity.prepareMainMode();
                MainScreenKt.setUiMode(mainActivity.uiModeState, 0);
                mainActivity.applyUiMode(0);
                mainActivity.refreshMainMode();
                break;
            }
            // Opens the companion app when its installed version passes
            // MainActivity.compareToMinVersion; otherwise it queues ToolTask kind 1.
            case 4: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                String installedVersion = null;
                try {
                    final String versionName = mainActivity.getPackageManager().getPackageInfo("com.belvaro.ad", 0).versionName;
                    // A null versionName becomes empty and a package that is not installed leaves
                    // installedVersion null; both cases take the installer branch.
                    installedVersion = (versionName == null) ? "" : versionName.trim();
                }
                catch (final Throwable ignored) {}
                try {
                    if (installedVersion != null && !installedVersion.isEmpty() && MainActivity.compareToMinVersion(installedVersion) >= 0) {
                        final Intent intent = new Intent();
                        intent.setClassName("com.belvaro.ad", "app.pwhs.blockads.MainActivity");
                        intent.addFlags(268435456);
                        mainActivity.startActivity(intent);
                        break;
                    }
                    // Missing or outdated: hand over to the installer task.
                    mainActivity.executor.execute(new ToolTask(mainActivity, 1));
                }
                catch (final Throwable t) {
                    // Any failure, including from startActivity or from queuing the ToolTask, is
                    // shown as a long toast with the exception's class name and message.
                    Toast.makeText(mainActivity, Tr.INSTANCE.translateFormat("广告拦截启动失败：%s %s", t.getClass().getSimpleName(), t.getMessage()), 1).show();
                }
                break;
            }
            case 3: {
                final MainActivity mainActivity = activity;
                final MainActivity shared = MainActivity.instance;
                mainActivity.refreshStatus();
                break;
            }
            // Cleans up leftover plugin APK files at background priority (10 is
            // THREAD_PRIORITY_BACKGROUND); a failure to lower the priority is ignored.
            case 2: {
                final Context context = activity;
                final MainActivity shared = MainActivity.instance;
                try {
                    android.os.Process.setThreadPriority(10);
                }
                catch (final Throwable t) {}
                final String[][] plugins = { { "com.belvaro.ai", "ai.apk" }, { "com.belvaro.hd", "hd.apk" } };
                final File pluginDir = new File(context.getCacheDir(), "plugin_apk");
                // The bound 2 must match the number of rows in the plugins table.
                for (int i = 0; i < 2; ++i) {
                    final String[] plugin = plugins[i];
                    String packageName = plugin[0], apkName = plugin[1];
                    try {
                        // getPackageInfo throws when the plugin is not installed, so the two
                        // deleteStaleFile calls run only for installed plugins.
                        context.getPackageManager().getPackageInfo(packageName, 0);
                        MainActivity.deleteStaleFile(pluginDir, apkName, 0L);
                        MainActivity.deleteStaleFile(context.getCacheDir(), apkName, 600000L);
                    }
                    catch (final Throwable t3) {}
                    try {
                        // Whether or not the plugin is installed, the cached APK and its .ready
                        // marker are deleted on every run; delete just returns false for a missing
                        // file.
                        new File(context.getCacheDir(), apkName).delete();
                        new File(context.getCacheDir(), apkName + ".ready").delete();
                    }
                    catch (final Throwable t4) {}
                }
                break;
            }
            case 1: {
                final MainActivity mainActivity = this.activity;
                final MainActivity shared = MainActivity.instance;
                final WebView webView = mainActivity.webView;
                if (webView != null) {
                    webView.onPause();
                }
                mainActivity.webContainer.setVisibility(8);
                MainScreenKt.setWebBackButtonVisible(false);
                final Runnable pending = mainActivity.pendingRunnable;
                if (pending != null) {
                    mainActivity.handler.removeCallbacks(pending);
                }
                MainScreenKt.getNavBarVisible().setValue(Boolean.TRUE);
                MainScreenKt.setUiMode(mainActivity.uiModeState, 2);
                mainActivity.applyUiMode(2);
                break;
            }
            // On API 33 and above, shows a one-time prompt dialog; the flag is written before the
            // dialog is built, so the prompt is not offered again even if it is never answered.
            case 0: {
                final MainActivity mainActivity = this.activity;
                final MainActivity shared = MainActivity.instance;
                if (Build.VERSION.SDK_INT >= 33) {
                    final SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("liquid_glass_prompt_prefs", 0);
                    if (!sharedPreferences.getBoolean("liquid_glass_prompted", false)) {
                        sharedPreferences.edit().putBoolean("liquid_glass_prompted", true).apply();
                        final Dialog dialog = new Dialog(mainActivity);
                        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                        // setContentView is called.
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(false);
                        // The sizes below are dp values times density; for example, at density 2.0
                        // the side padding is 40 px and the top padding is 56 px.
                        final float density = mainActivity.getResources().getDisplayMetrics().density;
                        final int widthPixels = mainActivity.getResources().getDisplayMetrics().widthPixels;
                        final LinearLayout content = new LinearLayout(mainActivity);
                        content.setOrientation(1);
                        final int padding = (int)(20.0f * density);
                        final int topPadding = (int)(28.0f * density);
                        content.setPadding(padding, topPadding, padding, padding);
                        final GradientDrawable background = new GradientDrawable();
                        background.setColor(-460289);
                        background.setCornerRadius(28.0f * density);
                        background.setStroke((int)(1.0f * density), 436207616);
                        content.setBackground(background);
                        final TextView titleView = new TextView(mainActivity);
                        titleView.setText(Tr.INSTANCE.translate("✨ 液态玻璃效果"));
                        titleView.setTextColor(-15066578);
                        titleView.setTextSize(18.0f);
                        titleView.setTypeface(null, 1);
                        content.addView(titleView);
                        final TextView messageView = new TextView(mainActivity);
                        messageView.setText(Tr.INSTANCE.translate("本版本加入了液态玻璃效果，是否应用？"));
                        messageView.setTextColor(-12303274);
                        messageView.setTextSize(15.0f);
                        messageView.setLineSpacing(6.0f * density, 1.0f);
                        messageView.setPadding(0, (int)(14.0f * density), 0, padding);
                        content.addView(messageView);
                        final LinearLayout buttonRow = new LinearLayout(mainActivity);
                        buttonRow.setOrientation(0);
                        buttonRow.setGravity(17);
                        final TextView laterButton = new TextView(mainActivity);
                        laterButton.setText(Tr.INSTANCE.translate("暂不"));
                        laterButton.setTextColor(-7829351);
                        laterButton.setTextSize(15.0f);
                        laterButton.setGravity(17);
                        final int horizontalPadding = (int)(24.0f * density);
                        final int verticalPadding = (int)(12.0f * density);
                        laterButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        final GradientDrawable laterBackground = new GradientDrawable();
                        laterBackground.setColor(-986891);
                        laterBackground.setCornerRadius(22.0f * density);
                        laterButton.setBackground(laterBackground);
                        // Width 0 with weight 1 gives each button an equal share of the row's
                        // width; -2 is WRAP_CONTENT for the height.
                        final LinearLayout.LayoutParams laterParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        // verticalPadding is reused as the gap between the buttons, applied as a
                        // right margin here and as a left margin on the apply button.
                        laterParams.rightMargin = verticalPadding;
                        laterButton.setLayoutParams(laterParams);
                        laterButton.setOnClickListener(new DismissClickListener(dialog, 0));
                        buttonRow.addView(laterButton);
                        final TextView applyButton = new TextView(mainActivity);
                        applyButton.setText(Tr.INSTANCE.translate("应用"));
                        applyButton.setTextColor(-1);
                        applyButton.setTextSize(15.0f);
                        applyButton.setTypeface(null, 1);
                        applyButton.setGravity(17);
                        applyButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        final GradientDrawable applyBackground = new GradientDrawable();
                        applyBackground.setColor(-16745729);
                        applyBackground.setCornerRadius(22.0f * density);
                        applyButton.setBackground(applyBackground);
                        final LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        applyParams.leftMargin = verticalPadding;
                        applyButton.setLayoutParams(applyParams);
                        // Unlike the dismiss listener, the launch listener gets the activity as
                        // well as the dialog.
                        applyButton.setOnClickListener(new LaunchClickListener(mainActivity, dialog, 0));
                        buttonRow.addView(applyButton);
                        content.addView(buttonRow);
                        dialog.setContentView(content);
                        // getWindow can return null, so the window size and background are
                        // adjusted only when a window exists.
                        if (dialog.getWindow() != null) {
                            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                            // The dialog takes 88 percent of the screen width, for example 950 px
                            // on a 1080 px screen; the transparent window background lets the
                            // rounded drawable show its corners.
                            attributes.width = (int)(widthPixels * 0.88);
                            attributes.height = -2;
                            dialog.getWindow().setAttributes(attributes);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
                        }
                        dialog.show();
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
}

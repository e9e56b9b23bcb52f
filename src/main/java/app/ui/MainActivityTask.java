/*
 * Runs one of the main activity's side tasks, picked by the action code given at construction: a
 * one-time prompt dialog, switching between the web view and two native UI modes, clearing plugin
 * caches, launching the ad-block app, checking the bundled page, status toasts, and update and
 * notification checks. It reads and changes the activity's fields, handler, executor and saved UI
 * mode directly. Actions 10, 11 and 12 form a chain: 10 queues 11 on the executor, and 11 queues
 * 12 unless it shows an update dialog. The network cases block and pass results to the UI thread
 * with runOnUiThread.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.tool.AssetsEncryptor;
import com.belvaro.tool.FallbackLaunchTask;
import com.belvaro.tool.MainActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainActivityTask implements Runnable {
    /**
     * Action code selecting the case in run; any value outside 0 to 11 runs the notification fetch
     * in the default branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                MainActivity activity = this.activity;
                // The prompt only exists on API 33 and above; lower versions return without
                // touching the preference.
                if (Build.VERSION.SDK_INT >= 33) {
                    SharedPreferences prefs = activity.getSharedPreferences("liquid_glass_prompt_prefs", Context.MODE_PRIVATE);
                    if (!prefs.getBoolean("liquid_glass_prompted", false)) {
                        // The flag is saved before the dialog is built, so the prompt appears at
                        // most once until app data is cleared, even if the user dismisses it
                        // without choosing.
                        prefs.edit().putBoolean("liquid_glass_prompted", true).apply();
                        Dialog dialog = new Dialog(activity);
                        // Window features must be requested before setContentView.
                        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        // Back cancels the dialog but a tap outside does not, so the user leaves
                        // through the buttons or Back.
                        dialog.setCanceledOnTouchOutside(false);
                        // Sizes below are dp values times density; at density 3.0 the 20dp side
                        // padding becomes 60px and the 28dp corner radius 84px.
                        final float density = activity.getResources().getDisplayMetrics().density;
                        final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                        LinearLayout root = new LinearLayout(activity);
                        root.setOrientation(LinearLayout.VERTICAL);
                        root.setPadding((int)(20*density), (int)(28*density), (int)(20*density), (int)(20*density));
                        GradientDrawable bg = new GradientDrawable();
                        bg.setColor(0xFFF8F9FF);
                        bg.setCornerRadius(28*density);
                        bg.setStroke((int)(1*density), 0x1A000000);
                        root.setBackground(bg);
                        TextView title = new TextView(activity);
                        title.setText("✨ 液态玻璃效果");
                        title.setTextColor(0xFF1A1A2E);
                        title.setTextSize(18);
                        title.setTypeface(null, android.graphics.Typeface.BOLD);
                        root.addView(title);
                        TextView message = new TextView(activity);
                        message.setText("本版本加入了液态玻璃效果，是否应用？");
                        message.setTextColor(0xFF444456);
                        message.setTextSize(15);
                        message.setLineSpacing(6*density, 1.0f);
                        message.setPadding(0, (int)(14*density), 0, (int)(20*density));
                        root.addView(message);
                        LinearLayout buttons = new LinearLayout(activity);
                        buttons.setOrientation(LinearLayout.HORIZONTAL);
                        buttons.setGravity(android.view.Gravity.CENTER);
                        TextView laterBtn = new TextView(activity);
                        laterBtn.setText("暂不");
                        laterBtn.setTextColor(0xFF888899);
                        laterBtn.setTextSize(15);
                        laterBtn.setGravity(android.view.Gravity.CENTER);
                        laterBtn.setPadding((int)(24*density), (int)(12*density), (int)(24*density), (int)(12*density));
                        GradientDrawable laterBtnBg = new GradientDrawable();
                        laterBtnBg.setColor(0xFFF0F0F5);
                        laterBtnBg.setCornerRadius(22*density);
                        laterBtn.setBackground(laterBtnBg);
                        // Width 0 with weight 1 lets the two buttons share the row equally.
                        LinearLayout.LayoutParams laterParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        laterParams.rightMargin = (int)(12*density);
                        laterBtn.setLayoutParams(laterParams);
                        // The later button gets DialogDismissListener(dialog, 0); the apply button
                        // below gets DialogDismissClickListener, which also receives the activity.
                        laterBtn.setOnClickListener(new DialogDismissListener(dialog, 0));
                        buttons.addView(laterBtn);
                        TextView applyBtn = new TextView(activity);
                        applyBtn.setText("应用");
                        applyBtn.setTextColor(0xFFFFFFFF);
                        applyBtn.setTextSize(15);
                        applyBtn.setTypeface(null, android.graphics.Typeface.BOLD);
                        applyBtn.setGravity(android.view.Gravity.CENTER);
                        applyBtn.setPadding((int)(24*density), (int)(12*density), (int)(24*density), (int)(12*density));
                        GradientDrawable applyBtnBg = new GradientDrawable();
                        applyBtnBg.setColor(0xFF007AFF);
                        applyBtnBg.setCornerRadius(22*density);
                        applyBtn.setBackground(applyBtnBg);
                        LinearLayout.LayoutParams applyParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        applyParams.leftMargin = (int)(12*density);
                        applyBtn.setLayoutParams(applyParams);
                        applyBtn.setOnClickListener(new DialogDismissClickListener(activity, dialog, 0));
                        buttons.addView(applyBtn);
                        root.addView(buttons);
                        dialog.setContentView(root);
                        // Window sizing and styling are skipped when getWindow returns null; the
                        // dialog is shown either way.
                        if (dialog.getWindow() != null) {
                            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            // The dialog takes 88% of the screen width, e.g. 1080px gives (int)
                            // 950.4 = 950px, and its height wraps the content.
                            lp.width = (int)(screenWidth * 0.88);
                            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                            dialog.getWindow().setAttributes(lp);
                            // A transparent window background lets the rounded GradientDrawable
                            // corners show instead of the window's own background.
                            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                            dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
                        }
                        dialog.show();
                    }
                }
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                // Leaving the web view for UI mode 2: pause the web view if present, hide both the
                // native and Compose back buttons, cancel any pending hide callback, show the
                // navigation bar, then apply and save mode 2.
                if (activity.webView != null) {
                    activity.webView.onPause();
                }
                activity.backButton.setVisibility(View.GONE);
                MainScreenKt.setWebBackButtonVisible(false);
                if (activity.backHideRunnable != null) {
                    activity.mainHandler.removeCallbacks(activity.backHideRunnable);
                }
                MainScreenKt.getNavBarVisible().setValue(Boolean.TRUE);
                MainScreenKt.setUiMode(activity.composeView, 2);
                activity.saveUiMode(2);
                return;
            }
            case 2: {
                MainActivity activity = this.activity;
                // The current priority is saved so it can be restored after the sweep; failures to
                // set or restore it are ignored.
                int oldPriority = Process.getThreadPriority(Process.myTid());
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignore) {
                }
                java.io.File apkCache = new java.io.File(activity.getCacheDir(), "plugin_apk");
                String[][] apkInfos = {
                        {"com.belvaro.ai", "ai.apk"},
                        {"com.belvaro.hd", "hd.apk"}
                };
                for (String[] info : apkInfos) {
                    String pkg = info[0];
                    String fileName = info[1];
                    try {
                        // getPackageInfo throws when the plugin is not installed, which skips both
                        // cleanOldFiles calls for it; the last argument is 0 for the plugin_apk
                        // folder and 600000 (10 * 60 * 1000) for the cache root.
                        activity.getPackageManager().getPackageInfo(pkg, 0);
                        MainActivity.cleanOldFiles(apkCache, fileName, 0);
                        MainActivity.cleanOldFiles(activity.getCacheDir(), fileName, 10 * 60 * 1000);
                    } catch (Throwable ignore) {
                    }
                    try {
                        // Whether or not the plugin is installed, its APK and the matching .ready
                        // marker in the cache root are deleted; File.delete returns false when a
                        // file is absent.
                        new java.io.File(activity.getCacheDir(), fileName).delete();
                        new java.io.File(activity.getCacheDir(), fileName + ".ready").delete();
                    } catch (Throwable ignore) {
                    }
                }
                // The worker is shared: later installs, checks and commands run at its old priority
                try {
                    Process.setThreadPriority(oldPriority);
                } catch (Throwable ignore) {
                }
                return;
            }
            // Launches the installed ad-block app directly when its version passes
            // compareToAppVersion. Otherwise it queues FallbackLaunchTask(1). Any error ends in a
            // toast.
            case 3: {
                MainActivity activity = this.activity;
                boolean launched = false;
                java.lang.Throwable error = null;
                String installedVersion = "";
                try {
                    android.content.pm.PackageInfo info = activity.getPackageManager().getPackageInfo("com.belvaro.ad", 0);
                    String versionName = info.versionName;
                    // A missing package or null versionName leaves installedVersion empty, which
                    // skips the direct launch and leads to the fallback.
                    installedVersion = versionName == null ? "" : versionName.trim();
                } catch (Throwable ignore) {
                }
                try {
                    if (installedVersion != null && !installedVersion.isEmpty() && MainActivity.compareToAppVersion(installedVersion) >= 0) {
                        android.content.Intent openAd = new android.content.Intent();
                        // The target activity is named explicitly and FLAG_ACTIVITY_NEW_TASK
                        // starts it in a task of its own.
                        openAd.setClassName("com.belvaro.ad", "app.pwhs.blockads.MainActivity");
                        openAd.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(openAd);
                        launched = true;
                    }
                } catch (Throwable t) {
                    error = t;
                }
                // A failed direct launch is reported without trying the fallback
                if (!launched && error == null) {
                    try {
                        activity.executor.execute(new FallbackLaunchTask(1, activity));
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                if (error != null) {
                    Toast.makeText(activity, "广告拦截启动失败："
                            + error.getClass().getSimpleName()
                            + " " + error.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 4: {
                MainActivity activity = this.activity;
                // Same steps as action 1, but the UI mode applied and saved is 1.
                if (activity.webView != null) {
                    activity.webView.onPause();
                }
                activity.backButton.setVisibility(View.GONE);
                MainScreenKt.setWebBackButtonVisible(false);
                if (activity.backHideRunnable != null) {
                    activity.mainHandler.removeCallbacks(activity.backHideRunnable);
                }
                MainScreenKt.getNavBarVisible().setValue(Boolean.TRUE);
                MainScreenKt.setUiMode(activity.composeView, 1);
                activity.saveUiMode(1);
                return;
            }
            case 5: {
                MainActivity activity = this.activity;
                // Returning to web mode 0 resumes the web view first, saves the mode, then lets
                // updateBackButton set the back button's visibility.
                activity.resumeWebView();
                MainScreenKt.setUiMode(activity.composeView, 0);
                activity.saveUiMode(0);
                activity.updateBackButton();
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                // Any leftover cache/web folder is removed recursively before the check.
                java.io.File staleWebDir = new java.io.File(activity.getCacheDir(), "web");
                if (staleWebDir.exists()) {
                    MainActivity.deleteRecursive(staleWebDir);
                }
                // Check that the bundled page decrypts, then wipe both buffers
                boolean staticReady = true;
                try {
                    java.io.InputStream in = activity.getAssets().open("index.java");
                    byte[] encrypted = AssetsEncryptor.readAll(in);
                    in.close();
                    byte[] html = AssetsEncryptor.decrypt(encrypted);
                    // staticReady starts true and becomes false only when decryption returns null
                    // or an empty array; an exception from open, readAll or decrypt leaves it
                    // true.
                    staticReady = html != null && html.length > 0;
                    if (html != null) {
                        java.util.Arrays.fill(html, (byte) 0);
                    }
                    java.util.Arrays.fill(encrypted, (byte) 0);
                } catch (Exception ignore) {
                }
                // runOnUiThread runs LaunchDialogRunnable at once when already on the UI thread
                // and posts it otherwise.
                activity.runOnUiThread(new LaunchDialogRunnable(activity, staticReady));
                return;
            }
            case 7: {
                MainActivity activity = this.activity;
                Toast.makeText(activity, "Shizuku 服务已断开，请重新启动", Toast.LENGTH_LONG).show();
                return;
            }
            case 8: {
                MainActivity activity = this.activity;
                Toast.makeText(activity, "请先在Shizuku APP中启动服务", Toast.LENGTH_LONG).show();
                return;
            }
            case 9:
                // Action 9 only confirms a live connection; when isShizukuAvailable is false
                // nothing is shown.
                if (MainActivity.isShizukuAvailable()) {
                    Toast.makeText(this.activity, "Shizuku 服务已连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 10:
                // Action 10 only hands action 11 to the executor, keeping the blocking request off
                // the calling thread.
                this.activity.executor.execute(new MainActivityTask(this.activity, 11));
                return;
            case 11: {
                MainActivity activity = this.activity;
                HttpURLConnection conn = null;
                try {
                    // Both timeouts are 10 seconds; a non-200 status skips parsing and falls
                    // through to the notification fetch.
                    conn = (HttpURLConnection) new URL("https://updates.example/version.json").openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (conn.getResponseCode() == 200) {
                        java.io.BufferedReader reader = new java.io.BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        try {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // readLine strips line breaks and they are not re-added, which
                                // JSON parsing does not need; the reader closes even if reading
                                // fails.
                                sb.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                        // getString throws JSONException when version or downloadUrl is missing,
                        // while changelog defaults to empty and force to false; that exception is
                        // swallowed and also ends in the notification fetch.
                        JSONObject json = new JSONObject(sb.toString());
                        String remoteVersionName = json.getString("version");
                        String changelog = json.optString("changelog", "");
                        String downloadUrl = json.getString("downloadUrl");
                        boolean forceUpdate = json.optBoolean("force", false);
                        String localVersionName = "";
                        try {
                            localVersionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        } catch (Exception ignored) {
                        }
                        // Compare dotted version numbers part by part; missing parts count as 0
                        int cmp = 0;
                        // A null local versionName leaves cmp at 0, so no dialog. Example: remote
                        // 1.2.10 against local 1.2.9 first differs at part three, cmp = 10 - 9 =
                        // 1; remote 1.3 against 1.3.0 stays 0. A part such as 3-beta makes
                        // parseInt throw NumberFormatException, caught below.
                        if (remoteVersionName != null && localVersionName != null) {
                            String[] remoteParts = remoteVersionName.split("\\.");
                            String[] localParts = localVersionName.split("\\.");
                            int maxLen = Math.max(remoteParts.length, localParts.length);
                            for (int i = 0; i < maxLen; i++) {
                                int rNum = i < remoteParts.length ? Integer.parseInt(remoteParts[i]) : 0;
                                int lNum = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
                                if (rNum != lNum) {
                                    cmp = rNum - lNum;
                                    break;
                                }
                            }
                        }
                        if (cmp > 0) {
                            // A newer remote version shows UpdateDialogTask on the UI thread and
                            // returns before the notification fetch is queued; the finally block
                            // still disconnects.
                            activity.runOnUiThread(new UpdateDialogTask(activity, remoteVersionName, changelog, downloadUrl, forceUpdate));
                            return;
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Reached on every path that shows no update dialog, including any failure above,
                // so notifications are checked only then.
                activity.executor.execute(new MainActivityTask(activity, 12));
                return;
            }
            // Fetches notifications.json as a JSON array. Only a non-empty array is passed to
            // UiTaskRunnable(3) on the UI thread. An empty array, a non-200 response or an
            // exception shows nothing.
            default: {
                MainActivity activity = this.activity;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL("https://updates.example/notifications.json").openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (conn.getResponseCode() == 200) {
                        java.io.BufferedReader reader = new java.io.BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        try {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                sb.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                        // A body that is not a JSON array throws JSONException, which is caught
                        // below like a network error.
                        JSONArray array = new JSONArray(sb.toString());
                        if (array.length() > 0) {
                            activity.runOnUiThread(new UiTaskRunnable(activity, 3, array));
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    // disconnect runs whenever the connection was opened, whether the fetch
                    // succeeded, showed nothing or failed.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return;
            }
        }
    }
}

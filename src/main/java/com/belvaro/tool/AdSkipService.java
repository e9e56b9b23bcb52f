package com.belvaro.tool;

import android.accessibilityservice.AccessibilityService;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Accessibility service that taps "skip" on splash ads in the monitored apps. Its settings live in
 * prefs "adskip_config" (the page writes them, or parks them in the pending fields until the
 * service starts); taps are counted in "adskip_stats" (date, today, total).
 */
public final class AdSkipService extends AccessibilityService {
    public static volatile boolean running;
    public static volatile AdSkipService instance;
    public static Boolean pendingEnabled;
    public static String pendingMonitorApps;
    public static String pendingBlacklistApps;
    public static String pendingCustomKeywords;

    public boolean enabled;
    public final List<String> monitorApps = new ArrayList<>();
    public final List<String> blacklistApps = new ArrayList<>();
    public final List<String> keywords = new ArrayList<>();

    @Override
    protected void onServiceConnected() {
        instance = this;
        running = true;
        if (pendingEnabled != null) {
            getSharedPreferences("adskip_config", MODE_PRIVATE).edit()
                    .putBoolean("enabled", pendingEnabled)
                    .putString("monitor_apps", pendingMonitorApps)
                    .putString("blacklist_apps", pendingBlacklistApps)
                    .putString("custom_keywords", pendingCustomKeywords)
                    .apply();
            pendingEnabled = null;
        }
        reloadConfig();
    }

    public final void reloadConfig() {
        SharedPreferences sp = getSharedPreferences("adskip_config", MODE_PRIVATE);
        enabled = sp.getBoolean("enabled", false);
        readList(sp.getString("monitor_apps", "[]"), monitorApps);
        readList(sp.getString("blacklist_apps", "[]"), blacklistApps);
        readList(sp.getString("custom_keywords", "[]"), keywords);
        keywords.add("跳过");
        keywords.add("Skip");
    }

    private static void readList(String json, List<String> out) {
        out.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) out.add(array.optString(i));
        } catch (Exception ignored) {}
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (!enabled || event.getPackageName() == null) return;
        String pkg = event.getPackageName().toString();
        if (blacklistApps.contains(pkg) || (!monitorApps.isEmpty() && !monitorApps.contains(pkg))) return;
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) return;
        for (String keyword : keywords) {
            for (AccessibilityNodeInfo node : root.findAccessibilityNodeInfosByText(keyword)) {
                AccessibilityNodeInfo target = node;
                while (target != null && !target.isClickable()) target = target.getParent();
                if (target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                    countSkip();
                    return;
                }
            }
        }
    }

    public final void countSkip() {
        SharedPreferences sp = getSharedPreferences("adskip_stats", MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        int todayCount = today.equals(sp.getString("date", "")) ? sp.getInt("today", 0) : 0;
        sp.edit().putString("date", today).putInt("today", todayCount + 1).putInt("total", sp.getInt("total", 0) + 1).apply();
    }

    @Override
    public void onInterrupt() {}

    @Override
    public void onDestroy() {
        running = false;
        instance = null;
        super.onDestroy();
    }
}

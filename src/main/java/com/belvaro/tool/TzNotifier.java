/*
 * Posts announcement notifications fetched from a JSON feed. checkAndNotify claims the running
 * flag and queues a task on a single background thread; fetchAndNotify downloads the array, posts
 * each notice whose key is not yet in the "posted" set of belvaro_tz preferences, saves the grown
 * set and always releases the flag. setup creates the notification channel and is called again
 * before posting, so the channel exists when the check comes from the alarm.
 */
package com.belvaro.tool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ui.NamedDaemonThreadFactory;
import app.ui.StartupRunnable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notices ("tz") as notifications. checkAndNotify starts one fetch of notifications.json at a
 * time on the "belvaro-tz-check" thread; fetchAndNotify posts each notice it has not posted
 * before and remembers it in the belvaro_tz preferences.
 */
public final class TzNotifier {
    public static final String CHANNEL_ID = "belvaro_tz";
    public static final String NOTICES_URL = "https://updates.example/notifications.json";

    // True while a fetch is queued or running, so overlapping checks start only one.
    public static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * At most one thread, none kept while idle (it ends after 30 s); the queue is unbounded, but
     * the running flag keeps at most one check queued or running.
     */
    private static final ExecutorService checkExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedDaemonThreadFactory(3));

    private TzNotifier() {
    }

    public static void setup(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "公告通知", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("显示最新公告");
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    public static void checkAndNotify(Context context) {
        // A second call while a check is pending returns at once; the flag is released in
        // fetchAndNotify's finally block.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        try {
            // The application context is handed on so the queued task holds no caller context such
            // as a receiver's.
            checkExecutor.execute(new StartupRunnable(context.getApplicationContext(), 2));
        } catch (RuntimeException e) {
            // When execute throws, the flag is released here so later checks are not blocked.
            running.set(false);
            throw e;
        }
    }

    public static void fetchAndNotify(Context context) throws Exception {
        // The finally block releases running on every path, including early returns and
        // exceptions, which propagate to the caller.
        try {
            // Without the permission nothing shows, so the notices wait for a later check.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(NOTICES_URL).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any non-200 answer ends the check; notices wait for the next one.
            if (conn.getResponseCode() != 200) {
                conn.disconnect();
                return;
            }
            StringBuilder sb = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without separators; JSON cannot hold raw line breaks
                        // inside strings, so the parsed array is unchanged.
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
            } finally {
                conn.disconnect();
            }
            JSONArray notices = new JSONArray(sb.toString());
            SharedPreferences prefs = context.getSharedPreferences("belvaro_tz", Context.MODE_PRIVATE);
            // Copied because a set returned by getStringSet must not be modified in place.
            Set<String> posted = new HashSet<>(prefs.getStringSet("posted", new HashSet<String>()));
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            setup(context);
            for (int i = 0; i < notices.length(); i++) {
                JSONObject notice = notices.optJSONObject(i);
                if (notice == null) continue;
                String title = notice.optString("title", "");
                String content = notice.optString("content", "");
                // The key is "id" when present, else title and timestamp, e.g.
                // {"title":"A","timestamp":"5"} gives "A|5"; add returns false for keys already
                // posted, including repeats within one response, and those are skipped.
                String key = notice.optString("id", title + "|" + notice.optString("timestamp", ""));
                if (!posted.add(key)) continue;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.yl_launcher)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                        .setAutoCancel(true);
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
                }
                manager.notify(key.hashCode(), builder.build());
            }
            // The set is saved once after every notice is handled; an exception before this line
            // leaves the stored set as it was.
            prefs.edit().putStringSet("posted", posted).apply();
        } finally {
            running.set(false);
        }
    }
}

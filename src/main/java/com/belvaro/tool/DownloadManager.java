package com.belvaro.tool;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The app's own download manager: asks where to save a file from the page (request 2002, answered
 * in MainActivity.onActivityResult) and writes it there on its executor, with a progress
 * notification on "download_channel".
 */
public final class DownloadManager {
    public Context context;
    public MainActivity activity;
    public NotificationManager notificationManager;
    public Executor executor;
    public HashMap<String, Runnable> tasks;
    public Uri saveUri;
    public String pendingUrl;
    public String pendingFileName;
    public String pendingBlobData;

    public static String fileNameFromUrl(String url) {
        String name = url == null ? "" : url;
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download_" + System.currentTimeMillis() : name;
    }

    public final void startDownload() {
        String name = pendingFileName != null ? pendingFileName : fileNameFromUrl(pendingUrl);
        String ext = MimeTypeMap.getFileExtensionFromUrl(name);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mime != null ? mime : "*/*");
        intent.putExtra(Intent.EXTRA_TITLE, name);
        activity.startActivityForResult(intent, 2002);
    }

    public final void onNotificationPermissionGranted() {
        startDownload();
    }

    public final void notifyDownloadStarted(String fileName) {
        // A task that already ended keeps its final notification
        if (tasks.containsKey(fileName)) showProgress(fileName, "开始下载", 0, true);
        Toast.makeText(context, "开始下载: " + fileName, Toast.LENGTH_SHORT).show();
    }

    public final void showProgress(String fileName, String text, int percent, boolean ongoing) {
        Notification.Builder builder = new Notification.Builder(context, "download_channel")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(fileName)
                .setContentText(text)
                .setOngoing(ongoing);
        if (ongoing) builder.setProgress(100, percent, percent <= 0);
        notificationManager.notify(fileName.hashCode(), builder.build());
    }

    public final void finish(String fileName, Exception error) {
        tasks.remove(fileName);
        showProgress(fileName, error == null ? "下载完成" : "下载失败: " + error.getMessage(), 100, false);
    }

    public final class DownloadTask implements Runnable {
        public final String url;
        public final String fileName;
        public final Uri uri;

        public DownloadTask(String url, String fileName, Uri uri) {
            this.url = url;
            this.fileName = fileName;
            this.uri = uri;
        }

        @Override
        public final void run() {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + conn.getResponseCode());
                long total = conn.getContentLengthLong();
                try (InputStream in = conn.getInputStream(); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buf = new byte[65536];
                    long done = 0;
                    int len, shown = -1;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        int pct = total > 0 ? (int) (done * 100 / total) : 0;
                        if (pct != shown) { shown = pct; DownloadManager.this.showProgress(fileName, "正在下载 " + pct + "%", pct, true); }
                    }
                }
                finish(fileName, null);
            } catch (Exception e) {
                finish(fileName, e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        }
    }

    public final class BlobDownloadTask implements Runnable {
        public final String data;
        public final String fileName;
        public final Uri uri;

        public BlobDownloadTask(String data, String fileName, Uri uri) {
            this.data = data;
            this.fileName = fileName;
            this.uri = uri;
        }

        @Override
        public final void run() {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // A data URL: "data:<mime>;base64,<payload>"
                out.write(Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT));
                finish(fileName, null);
            } catch (Exception e) {
                finish(fileName, e);
            }
        }
    }
}

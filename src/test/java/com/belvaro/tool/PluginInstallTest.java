package com.belvaro.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Looper;
import android.webkit.WebView;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.XZOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Plugin install: the APK is unpacked from apk.tar.xz with progress and handed to the installer through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallTest {
    /** The activity with an asset package holding apk.tar.xz (the build ships no plugin APKs). */
    public static class WithPluginAssets extends MainActivity {
        AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets != null ? assets : super.getAssets();
        }
    }

    static File assetPackage(byte[] apk) throws Exception {
        ByteArrayOutputStream tarXz = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new XZOutputStream(tarXz, new LZMA2Options()))) {
            TarArchiveEntry entry = new TarArchiveEntry("plugins/hd.apk");
            entry.setSize(apk.length);
            tar.putArchiveEntry(entry);
            tar.write(apk);
            tar.closeArchiveEntry();
        }
        byte[] data = tarXz.toByteArray();
        File zip = File.createTempFile("assets", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            ZipEntry e = new ZipEntry("assets/apk.tar.xz");
            CRC32 crc = new CRC32();
            crc.update(data);
            e.setMethod(ZipEntry.STORED);
            e.setSize(data.length);
            e.setCrc(crc.getValue());
            out.putNextEntry(e);
            out.write(data);
        }
        return zip;
    }

    static void drain(MainActivity a) throws Exception {
        a.executor.shutdown();
        // The UI thread shows the progress while the worker unpacks
        while (!a.executor.awaitTermination(5, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shieldApkIsUnpackedAndHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[300_000];
        new java.util.Random(1).nextBytes(apk);
        WithPluginAssets a = Robolectric.buildActivity(WithPluginAssets.class).get();
        a.webView = new WebView(a);
        a.assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(assetPackage(apk).getPath())).build();
        a.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity.JavaScriptInterface js = a.new JavaScriptInterface();
        js.installPlugin("com.belvaro.hd");
        drain(a);

        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.belvaro.tool.fileprovider", install.getData().getAuthority());
        File[] copies = a.getCacheDir().listFiles((dir, name) -> name.startsWith("hd-") && name.endsWith(".apk"));
        assertArrayEquals(apk, Files.readAllBytes(copies[0].toPath()));
        String progress = Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(progress, progress.contains("正在解压「hd.apk」") || progress.contains("正在写入安装文件"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // AI-Pro has no APK in this package: a read error is shown
        a.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        js.installPlugin("com.belvaro.ai");
        drain(a);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("读取安装包失败"));
    }
}

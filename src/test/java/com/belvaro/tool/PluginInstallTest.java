/*
 * Runs installPlugin for com.belvaro.hd with a synchronous executor and install permission
 * granted, then compares the file handed to the installer with the asset. The expected bytes are
 * read separately from the hd.apk entry of apk.tar.xz, so any change the unpacking makes to the
 * file fails the test.
 */
package com.belvaro.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.tukaani.xz.XZInputStream;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Plugin install: the APK is unpacked from the app's asset apk.tar.xz with progress and handed to the installer through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallTest {
    @Test
    public void shieldApkIsUnpackedAndHandedToTheInstaller() throws Exception {
        MainActivity a = Ui.activity();
        // The worker runs on the test's UI thread, so every progress step reaches the dialog before it closes
        a.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override public void execute(Runnable task) { task.run(); }
        };
        // With install permission granted, the unknown-sources settings page is skipped, so the
        // next started activity is the installer.
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        a.new JavaScriptInterface().installPlugin("com.belvaro.hd");
        // Runs the UI updates posted during the install before the dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // The last progress text is still in the closed dialog's views, and the dialog is already
        // closed by the time the installer is started.
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在呼起系统安装界面"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.belvaro.tool.fileprovider", install.getData().getAuthority());
        // The loop stops at the first entry named hd.apk; the tar stream is then positioned at
        // that entry, so readAllBytes returns only its contents.
        byte[] entry = null;
        try (TarArchiveInputStream tar = new TarArchiveInputStream(new XZInputStream(a.getAssets().open("apk.tar.xz")))) {
            while (entry == null) if (tar.getNextEntry().getName().equals("hd.apk")) entry = tar.readAllBytes();
        }
        // The content URI path is /cache/ plus the file name, which maps the FileProvider path to
        // the app's cache directory, where the file is read on the next line.
        assertEquals("/cache/" + install.getData().getLastPathSegment(), install.getData().getPath());
        assertArrayEquals(entry, Files.readAllBytes(new File(a.getCacheDir(), install.getData().getLastPathSegment()).toPath()));
    }
}

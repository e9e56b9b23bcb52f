/*
 * Runs MainActivityTask 10 inside a PlaceholderHosts rooted at a directory of reply files, either
 * the shared stubs/hostserver or one that hosts writes into a temporary folder. It then reads the
 * text of every dialog shown so far. The executor runs tasks on the calling thread, so all dialogs
 * exist by the time check returns. The cases are a newer version, the same version with notices,
 * the notice dialog in English, and replies that should show nothing.
 */
package com.belvaro.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.ui.MainActivityTask;

import com.belvaro.gj.OnboardingPrefs;
import com.belvaro.gj.Tr;

import hostserver.PlaceholderHosts;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check at start (MainActivityTask 10, 11, 12) against the stand-in server, behind the gate. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MainActivity a;

    @Before
    public void setUp() {
        a = Ui.activity();
        // Runs the executor's tasks at once, so the check ends before the assertions.
        a.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override public void execute(Runnable task) { task.run(); }
        };
    }

    /**
     * The hosts are reachable only inside the try block; a task run after it closes finds them
     * unreachable, which the last test relies on.
     */
    void check(File root) throws Exception {
        try (PlaceholderHosts hosts = new PlaceholderHosts(root)) {
            new MainActivityTask(a, 10).run();
        }
    }

    /**
     * A null version leaves version.json out, so the version request fails, while
     * notifications.json is always written with the given text.
     */
    File hosts(String version, String notices) throws Exception {
        Path dir = Files.createDirectories(tmp.getRoot().toPath().resolve("updates.example"));
        if (version != null) Files.writeString(dir.resolve("version.json"), "{\"version\":\"" + version + "\",\"downloadUrl\":\"https://downloads.example/x\"}");
        Files.writeString(dir.resolve("notifications.json"), notices);
        return tmp.getRoot();
    }

    /**
     * Gathers text from every dialog shown in the test, including ones already closed.
     */
    static String shownDialogs() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) sb.append(Ui.texts(d.getWindow().getDecorView()));
        return sb.toString();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndItsLinkOpens() throws Exception {
        check(new File("stubs/hostserver"));
        String text = shownDialogs();
        // The version from the shared stub files is compared with the installed v10.0.3, and the
        // dialog shows both.
        assertTrue(text, text.contains("发现新版本 v10.1.0") && text.contains("当前版本: v10.0.3"));
        Ui.click("立即更新");
        // Confirming closes the dialog before the download address is opened in a VIEW intent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://downloads.example/belvaro-10.1.0.txt", open.getDataString());
    }

    @Test
    public void sameVersionShowsNoUpdateButTheNotices() throws Exception {
        // With the installed version 10.0.3 written as the server's version and the stub's own
        // notices, no update dialog appears but the notices still do.
        check(hosts("10.0.3", new String(Files.readAllBytes(new File("stubs/hostserver/updates.example/notifications.json").toPath()), "UTF-8")));
        String text = shownDialogs();
        assertFalse(text, text.contains("发现新版本"));
        assertTrue(text, text.contains("公告一：服务维护") && text.contains("2026-12-01 08:00"));
    }

    @Test
    public void englishSavedShowsTheNoticeDialogTranslated() throws Exception {
        // Saving English and reloading Tr switches the dialog's own labels; the finally block
        // restores zh-CN so that later tests start in Chinese.
        OnboardingPrefs.INSTANCE.completeOnboarding(a, "en");
        Tr.INSTANCE.loadLanguage(a);
        try {
            check(hosts("10.0.3", new String(Files.readAllBytes(new File("stubs/hostserver/updates.example/notifications.json").toPath()), "UTF-8")));
        } finally {
            OnboardingPrefs.INSTANCE.completeOnboarding(a, "zh-CN");
            Tr.INSTANCE.loadLanguage(a);
        }
        String text = shownDialogs();
        // The dialog's title, prefix and button are translated, while the notice title from the
        // server stays in Chinese.
        assertTrue(text, text.contains("Announcements") && text.contains("Notice 1: 服务维护") && text.contains("Got it"));
    }

    @Test
    public void failingReplyEmptyListOrUnreachableHostShowNothing() throws Exception {
        // A missing version.json and an empty notice list show nothing; the second run comes after
        // the hosts are closed and must also show nothing.
        check(hosts(null, "[]"));
        new MainActivityTask(a, 10).run();
        // The count covers every dialog shown during both runs.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}

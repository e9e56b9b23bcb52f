/*
 * Exercises the page's ShizukuBridge and ShizukuCommandRunner with a LocalShizukuService delivered
 * as the Shizuku binder; its constructor flag decides whether permission is already granted. Tests
 * open the page through MainWebViewClient before calling executeCommand. Bridge commands run on
 * the activity's executor and report by toast, so the executor and the main looper are drained
 * before the toast is read. The runner test calls runCommand directly and reads its return value.
 */
package com.belvaro.tool

import android.hardware.display.DisplayManager
import android.os.Looper
import android.view.Display
import android.webkit.WebView
import app.ui.ShizukuCommandRunner
import moe.shizuku.server.LocalShizukuService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowToast
import rikka.shizuku.Shizuku
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShizukuBridgeTest {
    /**
     * The received binder is static Shizuku state; clearing it keeps one test's service from
     * reaching the next.
     */
    @After fun dropBinder() = Shizuku.onBinderReceived(null, null)

    /**
     * Feeds a page-start event through the client, which puts the activity on the given page
     * without loading anything.
     */
    private fun openPage(activity: MainActivity, url: String) =
        MainWebViewClient(activity).onPageStarted(WebView(activity), url, null)

    @Test fun executeCommandRaises120HzToTheHighestRateAndShowsTheOutput() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
        val mode = activity.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY).mode
        // Two modes at the display's real resolution, 60 and 144 Hz, make 144 the highest rate
        // that the bridge can find.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            ShadowDisplayManager.ModeBuilder.modeBuilder(1).setWidth(mode.physicalWidth).setHeight(mode.physicalHeight).setRefreshRate(60f).build(),
            ShadowDisplayManager.ModeBuilder.modeBuilder(2).setWidth(mode.physicalWidth).setHeight(mode.physicalHeight).setRefreshRate(144f).build())
        Shizuku.onBinderReceived(LocalShizukuService(true), activity.packageName)

        openPage(activity, MainActivity.baseUrl + "index.html")
        val bridge = activity.ShizukuBridge()
        assertEquals("144.0", bridge.maxRefreshRate)
        // executeCommand returns a status text at once, while the command itself runs on the
        // executor.
        assertEquals("命令执行中...", bridge.executeCommand("echo peak_refresh_rate 120"))
        activity.executor.shutdown()
        activity.executor.awaitTermination(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // The 120 in the command was replaced by the highest supported rate before it ran:
        // maxRefreshRate reads 144.0, but the echoed output shows 144 with no decimal.
        assertEquals("peak_refresh_rate 144", ShadowToast.getTextOfLatestToast())
    }

    @Test fun longOutputKeepsItsCharactersWhole() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        Shizuku.onBinderReceived(LocalShizukuService(true), activity.packageName)
        // head cuts the output at 70000 bytes; each 中中 line with its newline is 7 UTF-8 bytes, so
        // exactly 10000 whole lines arrive, and the comparison fails if reading splits a
        // character.
        val output = ShizukuCommandRunner(activity.ShizukuBridge(), "yes 中中 | head -c 70000", 0).runCommand()
        // trim drops the final newline, which the runner's result does not end with.
        assertEquals("中中\n".repeat(10000).trim(), output)
    }

    @Test fun withoutPermissionTheBridgeAsksShizukuForIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val bridge = activity.ShizukuBridge()
        // The status text is checked before any binder arrives and again after one arrives that
        // has not granted permission.
        assertEquals("Shizuku未启动", bridge.serviceStatus)
        Shizuku.onBinderReceived(LocalShizukuService(false), activity.packageName)
        assertEquals("Shizuku待授权", bridge.serviceStatus)
        openPage(activity, MainActivity.baseUrl + "index.html")
        // Without permission, executeCommand asks Shizuku for it and returns a prompt; idling the
        // main looper lets the request complete, after which the status reads connected.
        assertEquals("正在请求权限，请在弹窗中授权", bridge.executeCommand("true"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shizuku已连接", bridge.serviceStatus)
    }
}

package app.ui

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Trace
import android.widget.ImageButton
import android.widget.Toast
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.fragment.app.FragmentActivity
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.belvaro.tool.MainActivity
import com.belvaro.tool.PerformanceService
import java.io.File
import rikka.shizuku.Shizuku

/**
 * Runs one fixed action on target chosen by mode; a mode of 13 or more, or a negative one, treats
 * target as a Toolbar.
 */
class ActionRunnable(private val mode: Int, private val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                with(target as AndroidComposeView) {
                    // G0 is cleared before the check, so it ends false on both branches.
                    G0 = false
                    val motionEvent = y0!!
                    // 10 is MotionEvent.ACTION_HOVER_EXIT; any other action is reported instead of
                    // dispatched.
                    if (motionEvent.actionMasked != 10) {
                        CoroutineErrors.reportError("The ACTION_HOVER_EXIT event was not cleared.")
                    } else {
                        b0(motionEvent)
                    }
                }
            }

            1 -> with(target as AndroidComposeViewAccessibilityDelegateCompat) {
                // Each section sits in try/finally so begin and end stay paired even if the work
                // throws; L is cleared only when both steps complete.
                Trace.beginSection("measureAndLayout")
                try {
                    d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    n()
                } finally {
                    Trace.endSection()
                }
                L = false
            }

            2 -> (target as FragmentActivity).invalidateOptionsMenu()
            3 -> with(target as ComponentActivity) {
                try {
                    ComponentActivity.j(this)
                } catch (e: IllegalStateException) {
                    // Only these two exact messages are swallowed; any other exception, or a
                    // different message text, is rethrown.
                    if (e.message == "Can not perform this action after onSaveInstanceState") return
                    throw e
                } catch (e: NullPointerException) {
                    if (e.message == "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") return
                    throw e
                }
            }

            4 -> ComponentDialog.b(target as ComponentDialog)

            5 -> with(target as ImageButton) {
                performClick()
            }

            6 -> {
                MainActivity.deleteRecursive(target as java.io.File)
            }

            7 -> {
                val mainActivity = (target as MainActivity.ShizukuBridge).mainActivity

                if (!MainActivity.isShizukuAvailable()) {
                    mainActivity.runOnUiThread(
                        MainActivityTask(
                            activity = mainActivity,
                            index = 8
                        )
                    )
                } else {
                    try {
                        // An already granted permission ends here; a throw from the check falls
                        // through to a fresh request.
                        if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) return
                    } catch (ignored: Throwable) {
                    }
                    try {
                        // 1001 is the request code passed to Shizuku; a failed request shows a
                        // long toast instead.
                        Shizuku.requestPermission(1001)
                    } catch (ignored: Throwable) {
                        Toast.makeText(mainActivity, "请求 Shizuku 权限失败，请确认 Shizuku 服务已启动", Toast.LENGTH_LONG).show()
                    }
                }
            }

            8 -> {
                val service = target as PerformanceService
                // Every step has its own catch, so one failure skips only that step, and
                // onCleanupFinished still runs after any Exception.
                try {
                    val activityManager = service.getSystemService("activity") as ActivityManager?
                    if (activityManager != null) {
                        val runningAppProcesses = activityManager.runningAppProcesses
                        if (runningAppProcesses != null) {
                            val packageName = service.packageName
                            for (info in runningAppProcesses) {
                                // Processes for which isProtectedProcess returns true are left
                                // running.
                                if (PerformanceService.isProtectedProcess(info, packageName)) continue
                                // The package is the process name before the first colon:
                                // "com.example:remote" gives "com.example".
                                val processPackage = info.processName.split(":")[0]
                                activityManager.killBackgroundProcesses(processPackage)
                                // Hidden API, only available with system privileges
                                try {
                                    activityManager.javaClass.getMethod("forceStopPackage", String::class.java)
                                        .invoke(activityManager, processPackage)
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                try {
                    System.gc()
                    Runtime.getRuntime().gc()
                    try {
                        val vmRuntimeClass = Class.forName("dalvik.system.VMRuntime")
                        val vmRuntime = vmRuntimeClass.getMethod("getRuntime").invoke(null)
                        vmRuntimeClass.getMethod("trimMemory", Int::class.javaPrimitiveType).invoke(vmRuntime, 80)
                    } catch (ignored: Exception) {
                    }
                    System.runFinalization()
                    try {
                        PerformanceService.clearDirectory(service.cacheDir)
                        if (service.externalCacheDir != null) {
                            PerformanceService.clearDirectory(service.externalCacheDir)
                        }
                        PerformanceService.clearDirectory(service.codeCacheDir)
                    } catch (ignored: Exception) {
                    }
                    val activityManager = service.getSystemService("activity") as ActivityManager?
                    if (activityManager != null) {
                        activityManager.getMemoryInfo(ActivityManager.MemoryInfo())
                    }
                } catch (ignored: Exception) {
                }
                service.onCleanupFinished()
            }

            9 -> {
                with(target as ProcessLifecycleOwner) {
                    // ON_PAUSE is dispatched before the ON_STOP check, so when e and c are both 0
                    // they fire in that order; ON_STOP also needs f, which the pause step sets.
                    if (e == 0) {
                        f = true
                        i.f(Lifecycle.Event.ON_PAUSE)
                    }
                    if (c == 0 && f) {
                        i.f(Lifecycle.Event.ON_STOP)
                        g = true
                    }
                }
            }

            10 -> RippleHostView.a(target as RippleHostView)

            11 -> with(target as Shizuku.OnBinderReceivedListener) { onBinderReceived() }
            12 -> with(target as Shizuku.OnBinderDeadListener) { onBinderDead() }
            else -> with(target as androidx.appcompat.widget.Toolbar) { n() }
        }
    }

    /**
     * The activity is not stored; this builds a mode 6 runnable that deletes file.
     */
    constructor(activity: MainActivity, file: File) : this(6, file)
}

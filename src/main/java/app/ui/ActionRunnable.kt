/*
 * Runs one of several UI, file, Shizuku or cleanup actions on a target object, with an integer
 * mode choosing the action, so one Runnable class can be posted for each. The target is cast to
 * the type that mode expects, and a mismatch throws ClassCastException inside run. Mode 7 may post
 * a MainActivityTask with mode 8 back to the UI thread. Mode 8 ends by calling onCleanupFinished
 * on the service, whatever happened before it.
 */
package app.ui

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.belvaro.tool.MainActivity
import com.belvaro.tool.PerformanceService
import java.io.File
import rikka.shizuku.Shizuku

/**
 * Runs one fixed action on target chosen by mode; any other mode does nothing.
 */
class ActionRunnable(private val mode: Int, private val target: Any) : Runnable {
    override fun run() {
        when (mode) {
            // Asks the activity to recreate its options menu.
            2 -> (target as FragmentActivity).invalidateOptionsMenu()
            5 -> with(target as ImageButton) {
                // Simulates a tap, which runs the button's click listener as a user click would.
                performClick()
            }

            6 -> {
                MainActivity.deleteRecursive(target as java.io.File)
            }

            7 -> {
                val mainActivity = (target as MainActivity.ShizukuBridge).mainActivity

                // Without Shizuku, this hands off to MainActivityTask mode 8 on the UI thread
                // instead of asking for permission.
                if (!MainActivity.isShizukuAvailable()) {
                    mainActivity.runOnUiThread(
                        MainActivityTask(mainActivity, 8)
                    )
                } else {
                    try {
                        // If permission is already granted there is nothing more to do. If the
                        // check itself throws, the error is dropped and a request is made anyway.
                        if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) return
                    } catch (ignored: Throwable) {
                    }
                    try {
                        // 1001 is the request code passed to Shizuku. Any failure shows a long
                        // toast asking the user to make sure the Shizuku service is running.
                        Shizuku.requestPermission(1001)
                    } catch (ignored: Throwable) {
                        Toast.makeText(mainActivity, "请求 Shizuku 权限失败，请确认 Shizuku 服务已启动", Toast.LENGTH_LONG).show()
                    }
                }
            }

            8 -> {
                val service = target as PerformanceService
                try {
                    val activityManager = service.getSystemService("activity") as ActivityManager?
                    if (activityManager != null) {
                        val runningAppProcesses = activityManager.runningAppProcesses
                        if (runningAppProcesses != null) {
                            val packageName = service.packageName
                            for (info in runningAppProcesses) {
                                // The process is skipped whenever isProtectedProcess accepts it
                                // with this service's package name.
                                if (PerformanceService.isProtectedProcess(info, packageName)) continue
                                // The process name is cut at the first colon to get a package,
                                // e.g. "com.example.app:remote" becomes "com.example.app".
                                val processPackage = info.processName.split(":")[0]
                                // Each forceStopPackage call is tried on its own, so its failure
                                // does not stop the loop. An exception from
                                // killBackgroundProcesses instead reaches the outer catch and ends
                                // the loop.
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
                        // VMRuntime.trimMemory is reached through reflection. If the class or
                        // method cannot be found, this step is skipped.
                        val vmRuntimeClass = Class.forName("dalvik.system.VMRuntime")
                        val vmRuntime = vmRuntimeClass.getMethod("getRuntime").invoke(null)
                        vmRuntimeClass.getMethod("trimMemory", Int::class.javaPrimitiveType).invoke(vmRuntime, 80)
                    } catch (ignored: Exception) {
                    }
                    System.runFinalization()
                    try {
                        PerformanceService.clearDirectory(service.cacheDir)
                        // The external cache directory can be null, e.g. when external storage is
                        // unavailable, so it is cleared only when present.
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
                // Runs whenever the cast on entry succeeded, because every step above catches its
                // own exceptions.
                service.onCleanupFinished()
            }

            // Modes 11 and 12 forward to whichever Shizuku listener callback the target
            // implements.
            11 -> with(target as Shizuku.OnBinderReceivedListener) { onBinderReceived() }
            12 -> with(target as Shizuku.OnBinderDeadListener) { onBinderDead() }
        }
    }

    /**
     * Builds a mode 6 runnable that deletes the file recursively when run.
     */
    constructor(activity: MainActivity, file: File) : this(6, file)
}

/*
 * Variant 0 creates an executor and submits a variant 1 instance to it, so
 * ProfileInstaller.writeProfile runs off the calling thread. Any other variant calls
 * TzNotifier.fetchAndNotify and swallows every Throwable it throws.
 */
package app.ui;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.belvaro.tool.TzNotifier;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Startup work chosen by variant: schedule profile writing, write the profile, or run the notifier.
public final class StartupRunnable implements Runnable {
    public final int variant;
    public final Context context;

    public StartupRunnable(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                // Core size 0 with an unbounded queue still starts one worker when the task is
                // queued, and keep-alive 0 lets that worker exit once idle, so no thread stays
                // alive after the task.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new StartupRunnable(context, 1));
                return;
            case 1:
                ProfileInstaller.writeProfile(this.context);
                return;
            default:
                try {
                    TzNotifier.fetchAndNotify(this.context);
                    return;
                } catch (Throwable unused) {
                    return;
                }
        }
    }
}

/*
 * Runs on a Choreographer frame and does one of two things, depending on which constructor set the
 * kind. Kind 0 schedules a StartupRunnable for the stored Context on the main looper after a
 * randomized delay. Kind 1 just runs the stored Runnable on that frame. The single target field
 * holds a Context or a Runnable, and each branch casts it to the type its constructor stored.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedStartFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public DelayedStartFrameCallback(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }

    public DelayedStartFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 0;
        this.target = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                Context applicationContext = (Context) this.target;
                // post the startup work on the main looper after a randomized delay
                Handler asyncHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the posted delay falls
                // between 5000 and 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                asyncHandler.postDelayed(new StartupRunnable(applicationContext, 0), nextInt + 5000);
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}

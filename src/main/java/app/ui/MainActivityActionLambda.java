/*
 * Holds one MainActivity and, when invoked, hands a follow-up task to its UI thread, then returns
 * Unit.
 */
package app.ui;

import android.widget.ImageButton;

import com.belvaro.tool.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 posts an ActionRunnable for the back button. Any other value clears webBackPressed and
 * posts a MainActivityTask. Both go through runOnUiThread.
 */
public final class MainActivityActionLambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityActionLambda(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                ImageButton imageButton = mainActivity.backButton;
                // backButton must be set before kind 0 runs. A null field throws here, on the
                // calling thread, and nothing is posted.
                Objects.requireNonNull(imageButton);
                mainActivity.runOnUiThread(new ActionRunnable(5, imageButton));
                return Unit.INSTANCE;
        }
        // The flag is written on the calling thread before the task is queued, so it is already
        // false when the posted task runs.
        mainActivity.webBackPressed = false;
        mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 5));
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of two jobs chosen by kind. Kind 0 walks the shared AndroidComposeView.S0 list while
 * holding its lock and passes view roots to AndroidComposeView.S. Any other kind calls
 * ScreenFilterService.refreshFilter if ScreenFilterService.instance is set.
 */
package app.ui;

import android.os.Build;

import androidx.collection.ObjectList;
import androidx.compose.ui.platform.AndroidComposeView;

import com.belvaro.tool.ScreenFilterService;

public final class LayoutBoundsRefresher implements Runnable {
    public final int kind;

    @Override
    public final void run() {
        Object view;
        int count;
        switch (this.kind) {
            default: {
                // With no service instance, the runnable returns without doing anything.
                if (ScreenFilterService.instance == null) break;
                ScreenFilterService.refreshFilter();
                break;
            }
            case 0: {
                ObjectList views;
                views = AndroidComposeView.S0;
                // Re-applies the layout-bounds setting to every registered compose view
                synchronized (views) {
                    // From API 30 up, every view's root goes to S unconditionally; below 30, only
                    // views whose flag changes are passed.
                    if (Build.VERSION.SDK_INT >= 30) {
                        // The count is read once. Holding the list's monitor stops other code that
                        // also synchronizes on the list from changing it during the walk.
                        count = views.b;
                        int index = 0;
                        while (index < count) {
                            view = views.a;
                            view = ((Object[])view)[index];
                            ++index;
                            AndroidComposeView.S(((AndroidComposeView)view).getRoot());
                        }
                        return;
                    }
                    count = views.b;
                    int position = 0;
                    do {
                        if (position >= count) {
                            return;
                        }
                        view = views.a;
                        view = ((AndroidComposeView)((Object[])view)[position]);
                        // The old flag is compared with the value read back after writing the new
                        // one from Companion.a. For example, true before and true after skips S.
                        boolean wasShown = ((AndroidComposeView)view).getShowLayoutBounds();
                        Class<?> viewClass = AndroidComposeView.P0;
                        boolean shown = AndroidComposeView.Companion.a();
                        ((AndroidComposeView)view).setShowLayoutBounds(shown);
                        if (wasShown != (shown = ((AndroidComposeView)view).getShowLayoutBounds())) {
                            view = ((AndroidComposeView)view).getRoot();
                            AndroidComposeView.S(view);
                        }
                        ++position;
                    } while (true);
                }
            }
        }
    }

    public LayoutBoundsRefresher(int kind) {
        this.kind = kind;
    }
}

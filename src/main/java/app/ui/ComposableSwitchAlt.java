/*
 * Wraps a captured title, enabled flag, content callback and flag word as a two-argument Kotlin
 * function that replays one composable call when given a Composer and an int. The stored mode
 * decides which call runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchAlt implements Function2 {
    public final int mode;
    public final String title;
    public final boolean enabled;
    public final Function0 content;
    public final int flags;

    public ComposableSwitchAlt(String title, boolean enabled, Function0 content, int flags, int mode) {
        this.mode = mode;
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 goes to MainScreenKt.pluginActionButton and any other mode to
        // MiuixScreenKt.ActionButtonItem; both get the same argument order, with the composer and
        // the unboxed int last.
        switch (this.mode) {
            case 0:
                return MainScreenKt.pluginActionButton(this.title, this.enabled, this.content, this.flags, (Composer) obj, ((Number) obj2).intValue());
            default:
                return MiuixScreenKt.ActionButtonItem(this.title, this.enabled, this.content, this.flags, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}

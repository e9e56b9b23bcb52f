/*
 * Adapts one of two composable calls to Kotlin's two-argument function type, so a captured label,
 * content callback and flag word can be replayed once a Composer and an int arrive. The mode fixed
 * at construction picks the target on every invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitch implements Function2 {
    public final int mode;
    public final String label;
    public final Function0 content;
    public final int flags;

    public ComposableSwitch(String label, Function0 content, int flags, int mode) {
        this.mode = mode;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 calls GameLibraryKt.ActionButton, and every other value, not just 1, falls to
        // MainScreenKt.favoriteCardContent; the casts throw ClassCastException unless the
        // arguments are a Composer and a Number.
        switch (this.mode) {
            case 0:
                return GameLibraryKt.ActionButton(this.label, this.content, this.flags, (Composer) obj, ((Number) obj2).intValue());
            default:
                return MainScreenKt.favoriteCardContent(this.label, this.content, this.flags, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}

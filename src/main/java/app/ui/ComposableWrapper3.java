/*
 * Packages one of two screen-level composable calls as a two-argument function that Compose can
 * invoke later with a Composer and a change mask. The constructor captures one object and two
 * ints. invoke picks the target by kind, casts the captured object, and forwards it with both
 * captured ints and the incoming Composer and mask.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper3 implements Function2 {
    public final int $changed;
    public final Object content;
    public final int $changed1;
    public final int kind;

    public ComposableWrapper3(Object content, int changed, int changed1, int kind) {
        this.kind = kind;
        this.content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 expects content to be a Modifier, and every other kind treats it as a Function0.
        // A non-null content of the other type fails the cast with ClassCastException before
        // anything is composed.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GameLibraryKt.renderScreen(modifier, this.$changed, this.$changed1, composer, changed);
            }
            default: {
                Function0 callback = (Function0) this.content;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return MainScreenKt.screenContent(callback, this.$changed, this.$changed1, composer, changed);
            }
        }
    }
}

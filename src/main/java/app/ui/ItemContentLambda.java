/*
 * Adapts one of three MainScreenKt backdrop item functions to a Function3 that takes a
 * LazyItemScope, a Composer and boxed change flags. The shared LayerBackdrop goes to whichever
 * function kind selects: 0 the first, 1 the second, and any other value the third.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function3;

public final class ItemContentLambda implements Function3 {
    public final int kind;
    public final LayerBackdrop backdrop;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The flags arrive boxed, so a non-Integer argument throws ClassCastException here.
        int changedFlags = ((Integer)changed).intValue();
        switch (this.kind) {
            case 0:
                return MainScreenKt.firstBackdropItem(this.backdrop, (LazyItemScope)scope, (Composer)composer, changedFlags);
            case 1:
                return MainScreenKt.secondBackdropItem(this.backdrop, (LazyItemScope)scope, (Composer)composer, changedFlags);
            default:
                return MainScreenKt.thirdBackdropItem(this.backdrop, (LazyItemScope)scope, (Composer)composer, changedFlags);
        }
    }

    public ItemContentLambda(LayerBackdrop backdrop, int kind) {
        this.kind = kind;
        this.backdrop = backdrop;
    }
}

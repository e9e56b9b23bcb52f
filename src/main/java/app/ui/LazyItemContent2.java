/*
 * Lazy-list item lambda that picks a screen function by variant. The stored item and callback, the
 * item scope, the index, the composer and the changed bits are passed on, and the callee's result
 * is returned. Variant 0 calls favoriteContent with a list, variant 1 calls LazyListWrapper with a
 * list, and any other value calls renderHomeContentCard with a LayerBackdrop.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent2
implements Function4 {
    public final int variant;
    public final Function1 callback;
    public final Object item;

    /**
     * The item's type must fit the chosen variant: a List for 0 and 1, a LayerBackdrop otherwise.
     * Otherwise invoke throws ClassCastException.
     */
    public LazyItemContent2(int variant, Object item, Function1 callback) {
        this.variant = variant;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object item = this.item;
        // The default label is listed first, but it only catches values other than 0 and 1. Case 0
        // has no body and exits the switch into the favoriteContent call.
        switch (variant) {
            default: {
                LayerBackdrop backdrop = (LayerBackdrop)item;
                LazyItemScope scope = (LazyItemScope)scopeArg;
                int index = (Integer)indexArg;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return MainScreenKt.renderHomeContentCard(backdrop, this.callback, scope, index, composer, changed);
            }
            case 1: {
                List list = (List)item;
                LazyItemScope scope = (LazyItemScope)scopeArg;
                int index = (Integer)indexArg;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return MiuixScreenKt.LazyListWrapper(list, this.callback, scope, index, composer, changed);
            }
            case 0: 
        }
        List list = (List)item;
        LazyItemScope scope = (LazyItemScope)scopeArg;
        int index = (Integer)indexArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        return MainScreenKt.favoriteContent(list, this.callback, scope, index, composer, changed);
    }
}

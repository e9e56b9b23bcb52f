/*
 * Adapts a four-argument item callback to one of two MainScreenKt renderers, passing along the
 * captured list, content function and spacing. Mode 0 calls renderServicePickerItems with content
 * as a Function2. Any other mode calls searchResultsList with content as a Function1.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent3 implements Function4 {
    public final int mode;
    public final List items;
    /**
     * Typed loosely as kotlin.Function because its arity depends on mode. A content of the wrong
     * arity for the mode fails with ClassCastException in invoke.
     */
    public final Function content;
    public final long spacing;

    public LazyItemContent3(List items, Function content, long spacing, int mode) {
        this.mode = mode;
        this.items = items;
        this.content = content;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // The arguments arrive as scope, Integer, Composer, Integer. Both Integers are unboxed, so
        // a null one throws NullPointerException, and they are forwarded in that same order after
        // the three captured values.
        switch (this.mode) {
            case 0: {
                Function2 function = (Function2) this.content;
                LazyItemScope scope = (LazyItemScope) first;
                int intValue = ((Integer) second).intValue();
                Composer composer = (Composer) third;
                int intValue1 = ((Integer) fourth).intValue();
                return MainScreenKt.renderServicePickerItems(this.items, function, this.spacing, scope, intValue, composer, intValue1);
            }
            default: {
                Function1 function = (Function1) this.content;
                LazyItemScope scope = (LazyItemScope) first;
                int intValue = ((Integer) second).intValue();
                Composer composer = (Composer) third;
                int intValue1 = ((Integer) fourth).intValue();
                return MainScreenKt.searchResultsList(this.items, function, this.spacing, scope, intValue, composer, intValue1);
            }
        }
    }
}

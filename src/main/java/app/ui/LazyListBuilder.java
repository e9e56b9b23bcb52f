package app.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import com.belvaro.gj.MainScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adds items to a LazyListScope. The variant chooses between the keyed helper, which takes a
 * Function1 callback, and the indexed helper, which takes a Function2. The stored callback must
 * match the chosen variant, or the cast in invoke throws ClassCastException.
 */
public final class LazyListBuilder implements Function1 {
    public final int variant;
    public final List items;
    public final Function callback;
    public final long packedValue;

    public LazyListBuilder(List items, Function callback, long packedValue, int variant) {
        this.variant = variant;
        this.items = items;
        this.callback = callback;
        this.packedValue = packedValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (this.variant) {
            case 0:
                // The list, callback and packed long are passed unchanged, and the helper's return
                // value becomes the result of this function.
                return MainScreenKt.addKeyedItems(this.items, (Function1) this.callback, this.packedValue, (LazyListScope) scope);
            default:
                return MainScreenKt.addIndexedItems(this.items, (Function2) this.callback, this.packedValue, (LazyListScope) scope);
        }
    }
}

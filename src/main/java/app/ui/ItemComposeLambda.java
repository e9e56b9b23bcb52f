/*
 * Adapts two composable item bodies to Kotlin's Function3. Kind 0 hands the label to
 * GameLibraryKt.libraryItemContent with a LazyItemScope, and any other kind hands it to
 * libraryRowContent with a RowScope. The third argument is unboxed from Integer into an int as the
 * changed flags, so a null there throws a NullPointerException.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.belvaro.gj.GameLibraryKt;

import kotlin.jvm.functions.Function3;

public final class ItemComposeLambda implements Function3 {
    // Selects which composable body runs.
    public final int kind;
    public final String label;

    public ItemComposeLambda(String str, int i) {
        this.kind = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        String str = this.label;
        switch (i) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                return GameLibraryKt.libraryItemContent(str, lazyItemScope, composer, changed);
            default:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                return GameLibraryKt.libraryRowContent(str, rowScope, composer2, changed2);
        }
    }
}

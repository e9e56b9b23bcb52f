/*
 * Wraps a list composable as a two-argument function for Compose, holding an item list and a
 * position. invoke forwards both, with the incoming Composer and mask, to MainScreenKt.listContent
 * for kind 0 and to MiuixScreenKt.listContent for any other kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final int kind;
    public final List $items;
    public final int $position;

    /**
     * Arguments arrive as position, kind, items, which is not the order of the fields.
     */
    public ListContent(int position, int kind, List items) {
        this.kind = kind;
        this.$items = items;
        this.$position = position;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return MainScreenKt.listContent(this.$items, this.$position, composer, changed);
            default:
                return MiuixScreenKt.listContent(this.$items, this.$position, composer, changed);
        }
    }
}

/*
 * Function3 shared by nine content callbacks, each needing one MutableState. invoke casts its
 * three arguments to a scope, a Composer and an int, then forwards them, with state first, to the
 * function picked by kind. Kinds 0 and 1 go to MainScreenKt and the rest go to MiuixScreenKt; any
 * value outside 0 to 7 reaches selectorRow.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function3;

public final class ListItemContentLambda implements Function3 {

    public final int kind;
    /**
     * The one captured value, passed unchanged as the first argument whatever the kind.
     */
    public final MutableState state;

    public ListItemContentLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                // Kinds 0 to 5 require a LazyItemScope as the first argument; a RowScope or
                // ColumnScope here throws ClassCastException.
                LazyItemScope item = (LazyItemScope) arg0;
                Composer composer = (Composer) arg1;
                // The third argument may be any Number, because intValue narrows it, so a boxed
                // Long is accepted too.
                int index = ((Number) arg2).intValue();
                return MainScreenKt.stateItemContent(state, item, composer, index);
            }
            case 1: {
                LazyItemScope item = (LazyItemScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MainScreenKt.composeMineItem(state, item, composer, index);
            }
            case 2: {
                LazyItemScope item = (LazyItemScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.pluginItemContent(state, item, composer, index);
            }
            case 3: {
                LazyItemScope item = (LazyItemScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.LazyItemEntry(state, item, composer, index);
            }
            case 4: {
                LazyItemScope item = (LazyItemScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.PagerItem(state, item, composer, index);
            }
            case 5: {
                LazyItemScope item = (LazyItemScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.renderListHeader(state, item, composer, index);
            }
            case 6: {
                // Kind 6 and the default branch expect a RowScope and kind 7 expects a
                // ColumnScope, so callers must build the instance with the kind that matches their
                // scope.
                RowScope row = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.FavoriteRowContent(state, row, composer, index);
            }
            case 7: {
                ColumnScope column = (ColumnScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.showColumnContent(state, column, composer, index);
            }
            // Covers kind 8 and any other unmatched value, including negatives.
            default: {
                RowScope row = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int index = ((Number) arg2).intValue();
                return MiuixScreenKt.selectorRow(state, row, composer, index);
            }
        }
    }
}

/*
 * Handles a click on a favorite item by passing the captured selection callback and the item to a
 * screen-specific handler: MainScreenKt for mode 0 and MiuixScreenKt for any other mode. That
 * handler's result is returned as is.
 */
package app.ui;

import com.belvaro.gj.FavoriteItem;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoriteItemLambda implements Function0 {
    public final int mode;
    public final Function1 onSelect;
    public final FavoriteItem item;

    public FavoriteItemLambda(final Function1 onSelect, final FavoriteItem item, final int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
        case 0: {
            return MainScreenKt.onFavoriteItemClick(this.onSelect, this.item);
        }
        // Any mode besides 0, not only 1, ends here.
        default: {
            return MiuixScreenKt.onFavoriteClicked(this.onSelect, this.item);
        }
        }
    }
}

/*
 * A deferred, no-argument call that hands a stored callback and FavoriteItem to a
 * favoriteItemAction function when invoked. Kind 0 uses the MainScreenKt version and every other
 * kind the MiuixScreenKt version. Either result is returned unchanged.
 */
package app.ui;

import com.belvaro.gj.FavoriteItem;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FavoriteItem item;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return MainScreenKt.favoriteItemAction(this.callback, this.item);
            }
            default: 
        }
        return MiuixScreenKt.favoriteItemAction(this.callback, this.item);
    }

    public DeferredAction(Function1 callback, FavoriteItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }
}

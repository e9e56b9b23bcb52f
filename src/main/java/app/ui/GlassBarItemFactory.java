/*
 * Zero-argument callback whose kind selects one of four GlassBottomBarKt tab-click functions
 * (home, favorites, library, mine). The stored index and onSelect function go to the chosen
 * function, and its return value is passed back unchanged.
 */
package app.ui;

import com.belvaro.gj.GlassBottomBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GlassBarItemFactory implements Function0 {
    public final int kind;
    public final Integer index;
    public final Function1 onSelect;

    public GlassBarItemFactory(Integer index, Function1 onSelect, int kind) {
        this.kind = kind;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = GlassBottomBarKt.homeTabClick(this.index, this.onSelect);
                break;
            case 1:
                result = GlassBottomBarKt.favoritesTabClick(this.index, this.onSelect);
                break;
            case 2:
                result = GlassBottomBarKt.libraryTabClick(this.index, this.onSelect);
                break;
            // Any kind other than 0, 1 or 2, including a negative value, runs the mine tab
            // handler.
            default:
                result = GlassBottomBarKt.mineTabClick(this.index, this.onSelect);
                break;
        }
        return result;
    }
}

/*
 * Stores two objects and two flag ints, and when invoked with a Composer and an Integer, routes
 * them to renderGameItem, renderPlatformStatsCard or renderTextPair, chosen by variant. The
 * objects are held as Object and cast in each branch, so callers of each variant must supply the
 * matching types.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.GameItem;
import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * This constructor always selects variant 0 and takes its ints in the order renderGameItem
     * expects them, interleaved with the objects.
     */
    public ScreenContentLambda2(GameItem gameItem, int i, Function0 function0, int i2) {
        variant = 0;
        primary = gameItem;
        changedFlags = i;
        secondary = function0;
        defaultFlags = i2;
    }

    /**
     * Any variant above 1 falls to the text-pair branch. Passing 0 here requires a GameItem and a
     * Function0, or the casts in invoke throw ClassCastException.
     */
    public ScreenContentLambda2(Object obj, Object obj2, int i, int i2, int i3) {
        variant = i3;
        primary = obj;
        secondary = obj2;
        changedFlags = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = variant;
        Object obj3 = primary;
        Object obj4 = secondary;
        switch (i) {
            case 0:
                GameItem gameItem = (GameItem) obj3;
                Function0 function0 = (Function0) obj4;
                Composer composer = (Composer) first;
                // Unboxing throws NullPointerException if the Integer is null.
                int changed = (Integer) second;
                return GameLibraryKt.renderGameItem(gameItem, changedFlags, function0, defaultFlags, composer, changed);
            case 1:
                LayerBackdrop layerBackdrop = (LayerBackdrop) obj3;
                Modifier modifier = (Modifier) obj4;
                Composer composer2 = (Composer) first;
                int changed2 = (Integer) second;
                return MainScreenKt.renderPlatformStatsCard(layerBackdrop, modifier, changedFlags, defaultFlags, composer2, changed2);
            default:
                String str = (String) obj3;
                String str2 = (String) obj4;
                Composer composer3 = (Composer) first;
                int changed3 = (Integer) second;
                return MiuixScreenKt.renderTextPair(str, str2, changedFlags, defaultFlags, composer3, changed3);
        }
    }
}

/*
 * Two-argument composable adapter that takes a Composer and an Integer. The mode picks one of five
 * composable functions, and the stored objects, content lambda and flag ints are cast to that
 * function's parameter types.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;
import com.belvaro.gj.ServiceItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final int mode;
    /**
     * Mode 0 expects a ComposableLambdaImpl here, and every other mode expects a Function0.
     */
    public final Function content;
    /**
     * first and second hold different types depending on the mode; for example, mode 4 expects a
     * WebView in first and a Function1 in second.
     */
    public final Object first;
    public final int flags;
    public final int changedFlags;
    public final Object second;

    /**
     * The two constructors take the same values in a different order. Both put the mode last, but
     * here changedFlags follows the content lambda instead of the first object.
     */
    public ScreenComposable(Object obj, Object obj2, Function0 function0, int i, int i2, int i3) {
        mode = i3;
        first = obj;
        second = obj2;
        content = function0;
        changedFlags = i;
        flags = i2;
    }

    public ScreenComposable(Object obj, int i, Object obj2, Function function, int i2, int i3) {
        mode = i3;
        first = obj;
        changedFlags = i;
        second = obj2;
        content = function;
        flags = i2;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // flags with bit 0 forced on is passed through RecomposeScopeImplKt.a, and only mode 0
        // uses the result; modes 1 to 4 pass flags unchanged along with the incoming Integer.
        // Example: flags 6 becomes 7 before the call.
        int intValue = RecomposeScopeImplKt.a(flags | 1);
        switch (this.mode) {
            case 0:
                LazyLayoutPinnableItemKt.a(this.first, changedFlags, (LazyLayoutPinnedItemList) second, (ComposableLambdaImpl) content, (Composer) obj, intValue);
                // Mode 0 always returns Unit, while the other modes return whatever their target
                // returns.
                return Unit.INSTANCE;
            case 1:
                return MainScreenKt.glassBackButton((LayerBackdrop) first, (Modifier) second, (Function0) content, changedFlags, flags, (Composer) obj, (Integer) obj2);
            case 2:
                return MainScreenKt.mineMenuRowEntry((String) first, (String) second, (Function0) content, changedFlags, flags, (Composer) obj, (Integer) obj2);
            case 3:
                return MiuixScreenKt.renderServiceItem((ServiceItem) first, (Modifier) second, (Function0) content, changedFlags, flags, (Composer) obj, (Integer) obj2);
            default:
                // Any mode other than 0 to 3 lands here, and changedFlags is passed second here
                // instead of fourth.
                return MiuixScreenKt.WebViewUpdate((WebView) first, changedFlags, (Function1) second, (Function0) content, flags, (Composer) obj, (Integer) obj2);
        }
    }
}

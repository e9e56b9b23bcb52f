/*
 * Adapts the composable content functions of two screens to a two-argument lambda. It receives the
 * Composer and an Integer of flags, and passes the stored int first.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenComposeLambda implements Function2 {
    public final int mode;
    public final int arg;

    public ScreenComposeLambda(int arg, int mode) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 and 1 call MainScreenKt functions, and any other mode calls MiuixScreenKt. The
        // second argument must be a boxed Integer, or the cast fails.
        switch (this.mode) {
            case 0:
                return MainScreenKt.mainScreenItemContent(this.arg, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainScreenKt.mainScreenEntryContent(this.arg, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MiuixScreenKt.miuixScreenItemContent(this.arg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

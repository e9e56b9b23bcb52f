/*
 * Re-invokes the Scaffold composable in ScaffoldKt with a fixed set of captured slots, flags and
 * insets. The constructor overload sets the mode: the one taking WindowInsets and an extra int
 * gives mode 0, and the one taking MutableWindowInsets gives mode 1. Mode 0 forces a restart call,
 * while mode 1 first consults the composer through C and composes only when C returns true.
 */
package app.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import top.yukonga.miuix.kmp.basic.MutableWindowInsets;
import top.yukonga.miuix.kmp.basic.ScaffoldKt;

public final class ScaffoldContentLambda implements Function2 {
    public final int mode;
    public final Function2 topBarSlot;
    public final Function2 bottomBarSlot;
    public final ComposableLambdaImpl contentSlot;
    public final Function2 fabSlot;
    public final int fabPositionFlags;
    public final Function2 snackbarSlot;
    public final int snackbarFlags;
    public final Function2 sheetSlot;
    public final ComposableLambdaImpl overlaySlot;
    public final WindowInsets insets;

    /**
     * This overload always sets mode 0 and discards its last int.
     */
    public ScaffoldContentLambda(Function2 topBarSlot, Function2 bottomBarSlot, ComposableLambdaImpl contentSlot, Function2 fabSlot, int fabPositionFlags, Function2 snackbarSlot, int snackbarFlags, Function2 sheetSlot, ComposableLambdaImpl overlaySlot, WindowInsets insets, int unusedFlags) {
        this.mode = 0;
        this.topBarSlot = topBarSlot;
        this.bottomBarSlot = bottomBarSlot;
        this.contentSlot = contentSlot;
        this.fabSlot = fabSlot;
        this.fabPositionFlags = fabPositionFlags;
        this.snackbarSlot = snackbarSlot;
        this.snackbarFlags = snackbarFlags;
        this.sheetSlot = sheetSlot;
        this.overlaySlot = overlaySlot;
        this.insets = insets;
    }

    /**
     * Stores a MutableWindowInsets, which the mode 1 branch of invoke relies on when it casts
     * insets back.
     */
    public ScaffoldContentLambda(Function2 topBarSlot, Function2 bottomBarSlot, ComposableLambdaImpl contentSlot, Function2 fabSlot, int fabPositionFlags, Function2 snackbarSlot, int snackbarFlags, Function2 sheetSlot, ComposableLambdaImpl overlaySlot, MutableWindowInsets insets) {
        this.mode = 1;
        this.topBarSlot = topBarSlot;
        this.bottomBarSlot = bottomBarSlot;
        this.contentSlot = contentSlot;
        this.fabSlot = fabSlot;
        this.fabPositionFlags = fabPositionFlags;
        this.snackbarSlot = snackbarSlot;
        this.snackbarFlags = snackbarFlags;
        this.sheetSlot = sheetSlot;
        this.overlaySlot = overlaySlot;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int fabPosition = this.fabPositionFlags;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked, and the flags are rebuilt from 1
                // alone, the bit that forces the restarted call to recompose.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ScaffoldKt.b(this.topBarSlot, this.bottomBarSlot, this.contentSlot, this.fabSlot, fabPosition, this.snackbarSlot, this.snackbarFlags, this.sheetSlot, this.overlaySlot, this.insets, composer, changed);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // The flag word decides the two arguments to C: bit 0 as an int, and whether the
                // low two bits differ from 2. For flags 2 the second argument is false. When C
                // returns false, u is called instead of ScaffoldKt.b.
                if (composer2.C(flags & 1, (flags & 3) != 2)) {
                    // Here the changed word passed on is 0.
                    ScaffoldKt.b(this.topBarSlot, this.bottomBarSlot, this.contentSlot, this.fabSlot, fabPosition, this.snackbarSlot, this.snackbarFlags, this.sheetSlot, this.overlaySlot, (MutableWindowInsets) this.insets, composer2, 0);
                } else {
                    composer2.u();
                }
                return unit;
        }
    }
}

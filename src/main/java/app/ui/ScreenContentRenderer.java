/*
 * Three-argument composable adapter. The constructor used fixes the mode, and invoke casts its
 * scope, Composer and Integer arguments and forwards them, together with the four stored values,
 * to one of two screen functions.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentRenderer implements Function3 {
    public final int mode;
    /**
     * Which constructor parameter goes into state and which into state2 differs by mode, so both
     * constructors must stay in step with the argument order used in invoke.
     */
    public final MutableState state;
    public final MutableState state2;
    public final Object first;
    public final Object second;

    /**
     * Builds mode 0, which expects an AnimatedVisibilityScope as the first argument to invoke. The
     * MutableIntState is stored in state2 and cast back to MutableIntState when the function is
     * called.
     */
    public ScreenContentRenderer(LayerBackdrop layerBackdrop, Function1 function1, MutableIntState mutableIntState, MutableState mutableState) {
        mode = 0;
        first = layerBackdrop;
        second = function1;
        state2 = mutableIntState;
        state = mutableState;
    }

    /**
     * Builds mode 1, which expects a ColumnScope as the first argument to invoke.
     */
    public ScreenContentRenderer(WebView webView, Context context, MutableState mutableState, MutableState mutableState2) {
        mode = 1;
        first = webView;
        second = context;
        state = mutableState;
        state2 = mutableState2;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                return MainScreenKt.renderCategoryList((LayerBackdrop) this.first, (Function1) this.second, (MutableIntState) this.state2, this.state, animatedVisibilityScope, composer, (Integer) obj3);
            // Only the constructors set mode, to either 0 or 1, so this branch serves mode 1.
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                return MiuixScreenKt.renderWallpaperChooser((WebView) this.first, (Context) this.second, this.state, this.state2, columnScope, composer2, (Integer) obj3);
        }
    }
}

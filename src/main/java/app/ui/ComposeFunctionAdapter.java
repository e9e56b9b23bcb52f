/*
 * Packs up to six captured objects and an int into one Function2 that Compose calls with a
 * Composer and an int. invoke casts the stored objects back to the types its kind expects and
 * forwards them. Kind 0 replays a ComposableLambdaImpl, kinds 1 and 2 call screen functions in
 * MainScreenKt and MiuixScreenKt, and every other kind reaches SuperSpinnerKt.e. The stored
 * objects must match the kind chosen at construction, because a mismatch only surfaces as
 * ClassCastException inside invoke.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.unit.Dp;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

import top.yukonga.miuix.kmp.extra.SpinnerColors;
import top.yukonga.miuix.kmp.extra.SuperSpinnerKt;

public final class ComposeFunctionAdapter implements Function2 {

    public final int kind;
    /**
     * Kind 0 passes this through RecomposeScopeImplKt.a and sets bit 0 on the result. Kinds 1 and
     * 2 and the default branch pass it unchanged as a plain argument.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    
    /**
     * General form where the caller supplies kind explicitly; this is the only way to build kind 0
     * or kind 1.
     */
    public ComposeFunctionAdapter(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2. The int goes to changed, and the remaining objects fill the slots in the
     * order webViewContent reads them back.
     */
    public ComposeFunctionAdapter(Function0 obj0, int intArg, Function1 func1, WebView webView, Context context, MutableState mutableState1, MutableState mutableState2) {
        this.kind = 2;
        this.first = obj0;
        this.changed = intArg;
        this.second = func1;
        this.third = webView;
        this.fourth = context;
        this.fifth = mutableState1;
        this.sixth = mutableState2;
    }


    /**
     * Fixes kind to 3, which no case names, so invoke handles it in the default branch.
     */
    public ComposeFunctionAdapter(ArrayList items, int changed, MutableState state, Dp dp, HapticFeedback hapticFeedback, SpinnerColors colors, Function1 function, int flags) {
        this.kind = 3;
        this.first = items;
        this.changed = changed;
        this.second = state;
        this.third = dp;
        this.fourth = hapticFeedback;
        this.fifth = colors;
        this.sixth = function;
    }


    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ComposableLambdaImpl impl = (ComposableLambdaImpl) first;
                Composer composer = (Composer) arg0;
                int realFlags = RecomposeScopeImplKt.a(changed) | 1;
                // Kind 0 does not read arg1; the five captured objects plus the composer go to m
                // in slot order.
                impl.m(second, third, fourth, fifth, sixth, composer, realFlags);
                break;
            }
            case 1: {
                String title = (String) first;
                String artist = (String) second;
                Function0 cover = (Function0) third;
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) fourth;
                LayerBackdrop layerBackdrop = (LayerBackdrop) fifth;
                Function1 zoom = (Function1) sixth;
                Composer composer = (Composer) arg0;
                int flags = ((Number) arg1).intValue();
                // Kinds 1 and 2 return whatever the called function returns instead of Unit, and
                // forward the int from arg1 as the final argument.
                return MainScreenKt.backdropSliderItem(title, artist, cover, range, layerBackdrop, zoom, changed, composer, flags);
            }
            case 2: {
                Function0 function0 = (Function0) first;
                Function1 onLongClick = (Function1) second;
                WebView webView = (WebView) third;
                Context context = (Context) fourth;
                MutableState recentSessions = (MutableState) fifth;
                MutableState recentlyPlayedVisible = (MutableState) sixth;
                Composer composer = (Composer) arg0;
                int flags = ((Number) arg1).intValue();
                return MiuixScreenKt.webViewContent(function0, changed, onLongClick, webView, context, recentSessions, recentlyPlayedVisible, composer, flags);
            }
            default: {
                // The default branch passes RecomposeScopeImplKt.a(1) no matter what arg1 holds.
                int realFlags = RecomposeScopeImplKt.a(1);
                SuperSpinnerKt.e((ArrayList) first, changed, (MutableState) second, (Dp) third, (HapticFeedback) fourth, (SpinnerColors) fifth, (Function1) sixth, (Composer) arg0, realFlags);
                break;
            }
        }
        return unit;
    }
}

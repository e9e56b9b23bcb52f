/*
 * Holds every argument of a lazy list call and replays that call into the given Composer each time
 * it is invoked. The captured modifier, state, padding, fling behaviour, overscroll effect and
 * item content are passed on unchanged. Kind 0 passes a vertical arrangement and a horizontal
 * alignment to LazyDslKt.a. Any other kind passes a horizontal arrangement and a vertical
 * alignment to LazyDslKt.b. Arrangement and alignment are stored untyped so that one class serves
 * both, and they are cast back according to kind.
 */
package app.ui;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyDslContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues values;
    /**
     * Must be an Arrangement.Vertical for kind 0 and an Arrangement.Horizontal otherwise. A
     * mismatch fails with ClassCastException when the object is invoked.
     */
    public final Object arrangement;
    public final Object alignment;
    public final FlingBehavior behavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect effect;
    public final Function1 itemContent;
    public final int changed;
    /**
     * Passed through unchanged on every replay, unlike changed, which is rewritten before use.
     */
    public final int defaults;

    public LazyDslContent(Modifier modifier, LazyListState state, PaddingValues values, Object arrangement, Object alignment,
            FlingBehavior behavior, boolean userScrollEnabled, OverscrollEffect effect, Function1 itemContent, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.values = values;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.userScrollEnabled = userScrollEnabled;
        this.effect = effect;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.arrangement;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The cast above only checks that the flag argument is a non-null Integer; its
                // value is never used. Instead, the stored changed word gets its lowest bit set
                // before updateChangedFlags. For example, a stored 0b100 goes in as 0b101.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyDslKt.a(this.modifier, this.state, this.values, vertical, horizontal, this.behavior, this.userScrollEnabled, this.effect, this.itemContent, composer, flags, this.defaults);
                return unit;
            }
            default: {
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.arrangement;
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Mirrors the kind 0 branch, with the arrangement and alignment types swapped.
                LazyDslKt.b(this.modifier, this.state, this.values, horizontal, vertical, this.behavior, this.userScrollEnabled, this.effect, this.itemContent, composer, flags, this.defaults);
                return unit;
            }
        }
    }
}

/*
 * Holds the arguments of one AndroidSelectionHandles_androidKt.b call and replays it each time it
 * is invoked with a Composer and an Integer. The offset provider, start flag, text direction,
 * visibility, position, line height and modifier pass through unchanged, and only the first flag
 * value is recomputed per call.
 */
package app.ui;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesComposable implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean isStart;
    public final ResolvedTextDirection direction;
    public final boolean isVisible;
    public final long position;
    public final float lineHeight;
    public final Modifier modifier;
    /**
     * Bit 0 is set on a copy and the copy is normalized by updateChangedFlags before use; for
     * example, 6 becomes 7 first.
     */
    public final int changed;
    /**
     * Passed through untouched, unlike SliderComposable, where the matching value is also
     * normalized.
     */
    public final int changedDefault;

    public SelectionHandlesComposable(OffsetProvider offsetProvider, boolean isStart, ResolvedTextDirection direction, boolean isVisible, long position, float lineHeight, Modifier modifier, int changed, int changedDefault) {
        this.offsetProvider = offsetProvider;
        this.isStart = isStart;
        this.direction = direction;
        this.isVisible = isVisible;
        this.position = position;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object updater, Object p2) {
        Composer composer = (Composer) updater;
        ((Integer) p2).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AndroidSelectionHandles_androidKt.b(this.offsetProvider, this.isStart, this.direction, this.isVisible, this.position, this.lineHeight, this.modifier, composer, updatedChanged, this.changedDefault);
        return Unit.INSTANCE;
    }
}

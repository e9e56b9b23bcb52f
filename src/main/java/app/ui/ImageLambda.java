/*
 * Re-runs ImageKt.Image with every argument captured at construction and the Composer supplied
 * when Compose calls it, then returns Unit.
 */
package app.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    /**
     * alpha and colorFilter are passed straight through, with no range or null check here.
     */
    public final float alpha;
    public final ColorFilter colorFilter;
    /**
     * Flags from the original call; bit 0 is set and the result goes through updateChangedFlags,
     * so 6 becomes 7.
     */
    public final int changedFlags;
    /**
     * Default-argument mask forwarded unchanged, so parameters that the original call left at
     * their defaults stay defaulted on the rerun.
     */
    public final int defaultFlags;

    public ImageLambda(final Painter painter, final String contentDescription, final Modifier modifier, final Alignment alignment, final ContentScale contentScale, final float alpha, final ColorFilter colorFilter, final int changedFlags, final int defaultFlags) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        ((Integer) changed).intValue();
        ImageKt.Image(this.painter, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, this.colorFilter, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

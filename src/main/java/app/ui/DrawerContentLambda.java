/*
 * Restart lambda for the navigation drawer: each invoke casts the first argument to a Composer and
 * calls NavigationDrawerKt.a again with the drawer state, modifier, shape, two colors, offset
 * producer and a changed mask built from the stored flags.
 */
package app.ui;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerContentLambda implements Function2 {

    public final DrawerPredictiveBackState drawerState;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colors are held as packed long values, the form Compose uses for Color, and are passed
     * on unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatProducer offsetProducer;
    public final int flags;

    public DrawerContentLambda(
            DrawerPredictiveBackState drawerState,
            Modifier modifier,
            Shape shape,
            long containerColor,
            long contentColor,
            FloatProducer offsetProducer,
            int flags) {
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.offsetProducer = offsetProducer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object int_) {
        Composer cmp = (Composer) composer;
        ((Integer) int_).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so flags of 6 become 7.
        // The Integer argument is only unboxed, so the caller's value has no effect on the mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigationDrawerKt.a(
                this.drawerState,
                this.modifier,
                this.shape,
                this.containerColor,
                this.contentColor,
                this.offsetProducer,
                cmp,
                changed);
        return Unit.INSTANCE;
    }
}

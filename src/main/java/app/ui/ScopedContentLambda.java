/*
 * One Function3 that covers eighteen stateless callbacks chosen by kind. Kinds 0 and 1 are measure
 * policies that subtract twice scope.L1(10.0F) from one axis of the reported size. Kinds 2 to 13
 * forward to fixed ComposableSingletons content, and 14 and 15 are empty row bodies. Kind 16
 * reports half the measured height under SliderKt.f, and the rest forward to SuperArrowKt.b. Kinds
 * 0, 1 and 16 take MeasureScope, Measurable and Constraints, while all others take a scope, a
 * Composer and an int; any kind outside 0 to 16 behaves like the last one.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import com.belvaro.gj.ComposableSingletons$GameLibraryKt;
import com.belvaro.gj.ComposableSingletons$MiuixScreenKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.extra.SuperArrowKt;

public final class ScopedContentLambda implements Function3 {

    public final int kind;
    
    public ScopedContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                MeasureScope scope = (MeasureScope) arg0;
                Measurable measurable = (Measurable) arg1;
                Constraints constraints = (Constraints) arg2;
                Modifier modifier = AccessibilityUtilKt.a;
                // Example: if L1 returns 30, doubleInset is 60, and a child whose placeable.c is
                // 400 is reported 340 wide while height passes through unchanged.
                int inset = scope.L1(10.0F);
                long constraintsValue = constraints.a;
                int doubleInset = inset * 2;
                // Measure with the horizontal inset taken off, then shrink the reported width
                Placeable placeable = measurable.M(ConstraintsKt.i(doubleInset, 0, constraintsValue));
                int height = placeable.e;
                int width = placeable.c - doubleInset;
                // The InsetPlacementBlock receives the single inset and 1 here, and 0 in the
                // vertical case.
                return scope.p0(width, height, MapsKt.a(), new InsetPlacementBlock(inset, 1, placeable));
            }
            case 1: {
                MeasureScope scope = (MeasureScope) arg0;
                Measurable measurable = (Measurable) arg1;
                Constraints constraints = (Constraints) arg2;
                Modifier modifier = AccessibilityUtilKt.a;
                int inset = scope.L1(10.0F);
                long constraintsValue = constraints.a;
                int doubleInset = inset * 2;
                // Measure with the vertical inset taken off, then shrink the reported height
                Placeable placeable = measurable.M(ConstraintsKt.i(0, doubleInset, constraintsValue));
                // Same trace on the other axis: an L1 of 30 and a placeable.e of 200 report a
                // height of 140, with width unchanged.
                int height = placeable.e - doubleInset;
                int width = placeable.c;
                return scope.p0(width, height, MapsKt.a(), new InsetPlacementBlock(inset, 0, placeable));
            }
            case 2:
                // Kinds 2 to 13 cast the third argument to Integer rather than Number, so another
                // boxed numeric type throws ClassCastException here.
                return ComposableSingletons$GameLibraryKt.firstLibraryItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 3:
                return ComposableSingletons$GameLibraryKt.secondLibraryItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 4:
                return ComposableSingletons$GameLibraryKt.thirdLibraryItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 5:
                return ComposableSingletons$GameLibraryKt.fourthLibraryItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 6:
                return ComposableSingletons$MiuixScreenKt.screenColumnContent((ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 7:
                return ComposableSingletons$MiuixScreenKt.firstScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 8:
                return ComposableSingletons$MiuixScreenKt.secondScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 9:
                return ComposableSingletons$MiuixScreenKt.thirdScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 10:
                return ComposableSingletons$MiuixScreenKt.fourthScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 11:
                return ComposableSingletons$MiuixScreenKt.fifthScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 12:
                return ComposableSingletons$MiuixScreenKt.sixthScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 13:
                return ComposableSingletons$MiuixScreenKt.seventhScreenItem((LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 14: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                // getClass throws NullPointerException on a null scope before the composer is
                // touched.
                scope.getClass();
                // Empty content: only skips the group when nothing needs to run
                if (!composer.C(flags & 1, (flags & 0x11) != 16)) {
                    composer.u();
                }
                return unit;
            }
            case 15: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                scope.getClass();
                // Same as kind 14. For flags 16, (16 & 0x11) equals 16, so C gets false as its
                // second argument; for 17 it gets true. u() runs only when C returns false.
                if (!composer.C(flags & 1, (flags & 0x11) != 16)) {
                    composer.u();
                }
                return unit;
            }
            case 16: {
                MeasureScope scope = (MeasureScope) arg0;
                Measurable measurable = (Measurable) arg1;
                Constraints constraints = (Constraints) arg2;
                SliderDefaults defaults = SliderDefaults.a;
                Placeable placeable = measurable.M(constraints.a);
                int height = placeable.e;
                // Integer division, so heights of 48 and 49 both yield 24; this value is what the
                // map publishes under SliderKt.f.
                int top = height / 2;
                int width = placeable.c;
                return scope.p0(width, height, MapsKt.d(new Pair(SliderKt.f, Integer.valueOf(top))), new PlacementBlock(placeable, 10));
            }
            default: {
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int flags = ((Number) arg2).intValue();
                scope.getClass();
                // When neither the 2 nor the 4 bit is set, one is filled in from
                // composer.K(scope): 4 when it returns true, 2 otherwise. This must happen before
                // the C check, which reads the 2 bit through 0x13.
                if ((flags & 6) == 0) flags |= (composer.K(scope)) ? 4 : 2;
                // Example: flags 0 becomes 4 when K is true; 4 & 0x13 is 0, not 18, so
                // SuperArrowKt.b runs with 4 & 0xe = 4. Flags 18 already has the 2 bit, and 18 &
                // 0x13 is 18, so C gets false.
                if (composer.C(flags & 1, (flags & 0x13) != 18)) {
                    SuperArrowKt.b(scope, composer, flags & 0xe);
                } else composer.u();
                return unit;
            }
        }
    }
}

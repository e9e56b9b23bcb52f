/*
 * Dispatches one three-argument lambda body chosen by kind, so a single class serves many call
 * sites. Kinds 0, 1 and 18 run layout measure logic on a MeasureScope, Measurable and Constraints,
 * and return the result of p0. Kinds 2 through 15 forward their arguments unchanged to composable
 * bodies in four ComposableSingletons classes. Kinds 16, 17 and any other value treat the
 * arguments as a RowScope, a Composer and a changed-flag Integer, and return Unit. Arguments are
 * cast to the types each kind expects, so a mismatched call fails with ClassCastException.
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
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import com.belvaro.gj.ComposableSingletons$GameLibraryKt;
import com.belvaro.gj.ComposableSingletons$MiuixScreenKt;
import com.belvaro.gj.ComposableSingletons$OnboardingActivityKt;
import com.belvaro.gj.ComposableSingletons$PerformanceScreenKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import top.yukonga.miuix.kmp.extra.SuperArrowKt;

public final class ComposableSlotDispatcher implements Function3 {
    // Selects which lambda body this instance runs.
    public final int kind;

    /**
     * Any int is accepted; values outside 0 to 18 all fall through to the default branch.
     */
    public ComposableSlotDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                Modifier semanticsBounds = AccessibilityUtilKt.a;
                // The value L1 returns for 10f is the padding for each side; it is doubled below
                // because it comes off both ends of one axis.
                int padding = measureScope.L1(10f);
                long constraintsValue = constraints.a;
                int doublePadding = padding * 2;
                // The child is measured with constraints built from doublePadding in the first
                // position and 0 in the second; case 1 swaps these two positions.
                Placeable placeable = measurable.M(ConstraintsKt.i(doublePadding, 0, constraintsValue));
                int height = placeable.e;
                // Worked example: padding 25 gives doublePadding 50, so a placeable whose c is 300
                // reports width 250, while height stays equal to e.
                int width = placeable.c - doublePadding;
                // The place action receives the single padding and selector 1; case 1 passes the
                // same padding with selector 0.
                OffsetPlaceAction placeAction = new OffsetPlaceAction(padding, 1, placeable);
                Map alignmentLines = MapsKt.a();
                return measureScope.p0(width, height, alignmentLines, placeAction);
            }
            case 1: {
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                Modifier semanticsBounds2 = AccessibilityUtilKt.a;
                int padding2 = measureScope2.L1(10f);
                long constraintsValue2 = constraints2.a;
                int doublePadding2 = padding2 * 2;
                // Mirrors case 0, except doublePadding goes in the second position of
                // ConstraintsKt.i and is subtracted from e, so the padding is removed from height
                // instead of width.
                Placeable placeable2 = measurable2.M(ConstraintsKt.i(0, doublePadding2, constraintsValue2));
                int height2 = placeable2.e - doublePadding2;
                int width2 = placeable2.c;
                OffsetPlaceAction placeAction2 = new OffsetPlaceAction(padding2, 0, placeable2);
                Map alignmentLines2 = MapsKt.a();
                return measureScope2.p0(width2, height2, alignmentLines2, placeAction2);
            }
            case 2:
                return ComposableSingletons$GameLibraryKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$GameLibraryKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$GameLibraryKt.thirdItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$MiuixScreenKt.columnContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$MiuixScreenKt.firstItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$MiuixScreenKt.secondItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$MiuixScreenKt.thirdItemContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$OnboardingActivityKt.labelContent((String) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$PerformanceScreenKt.firstRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$PerformanceScreenKt.secondRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$PerformanceScreenKt.thirdRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$PerformanceScreenKt.fourthRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$PerformanceScreenKt.fifthRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$PerformanceScreenKt.sixthRowContent((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 16: {
                RowScope rowScope4 = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // getClass() on the scope throws NullPointerException for a null scope before
                // anything else runs.
                rowScope4.getClass();
                // C receives bit 0 of changed, plus whether bits 0 and 4 together differ from 16.
                // For example, changed 16 gives C(0, false) and changed 17 gives C(1, true). When
                // C returns false, u is called; otherwise nothing is emitted.
                if (!composer.C(changed & 1, (changed & 17) != 16)) {
                    composer.u();
                }
                return unit;
            }
            // Same body as case 16.
            case 17: {
                RowScope rowScope5 = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                rowScope5.getClass();
                if (!composer.C(changed & 1, (changed & 17) != 16)) {
                    composer.u();
                }
                return unit;
            }
            case 18: {
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                // Measured with the incoming constraints unchanged, unlike cases 0 and 1.
                Placeable placeable = measurable.M(constraints.a);
                int height = placeable.e;
                // Integer division rounds down, so height 48 and height 49 both give 24. This
                // value is published as the position of alignment line SliderKt.g.
                int y = height / 2;
                int x = placeable.c;
                VerticalAlignmentLine alignmentLine = SliderKt.g;
                Pair pair = new Pair(alignmentLine, y);
                // The reported size is the placeable's own c and e; PlaceAction receives the
                // placeable and selector 10.
                return measureScope.p0(x, height, MapsKt.d(pair), new PlaceAction(placeable, 10));
            }
            default: {
                RowScope label = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int changed = (Integer) obj3;
                label.getClass();
                // When neither bit 1 nor bit 2 of changed is set, the label's state is resolved
                // here: K(label) returning true adds 4, and returning false adds 2.
                if ((changed & 6) == 0) {
                    changed |= composer5.K(label) ? 4 : 2;
                }
                // Example: incoming 0 with K true becomes 4. Since 4 & 19 is 4, not 18, C receives
                // (0, true). When C returns true, changed & 14 (here 4) goes on to SuperArrowKt.b;
                // otherwise u is called.
                if (composer5.C(changed & 1, (changed & 19) != 18)) {
                    SuperArrowKt.b(label, composer5, changed & 14);
                } else {
                    composer5.u();
                }
                return unit;
            }
        }
    }
}

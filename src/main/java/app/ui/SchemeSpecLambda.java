/*
 * Bundles many small one-argument callbacks into one class; the constructor's kind chooses which
 * one invoke runs. Kinds 0 to 7 and 13 read a DynamicScheme and return palettes, tone numbers or
 * results of ColorSpec2025.Companion helpers, mostly chosen by comparing the scheme's j with the
 * PHONE or WATCH platform and its b with a Variant. The other kinds serve Compose. They cover
 * semantics and pointer callbacks, rebuilding lazy list and grid states from two-element lists,
 * fixed answers for lazy grid lookups, and calling every snapshot observer with a value.
 */
package app.ui;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.MaterialDynamicColors;
import com.materialkolor.palettes.TonalPalette;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;
import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.GlassBottomBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SchemeSpecLambda implements Function1 {
    public final int kind;

    public SchemeSpecLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // level stays 0.0 unless a case assigns it, and case 1 relies on that 0.0 to decide that
        // it returns null.
        double level = 0.0d;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Kind 0 gives every platform other than PHONE, including WATCH, the 7.0 result.
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return ColorSpec2025.Companion.a(4.5d);
                }
                return ColorSpec2025.Companion.a(7.0d);
            }
            case 1: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Kind 1 produces a result only on PHONE with d above 0. Otherwise level stays 0.0
                // and null is returned, so its caller must accept null.
                if (scheme.j == DynamicScheme.Platform.PHONE && scheme.d > 0.0d) {
                    level = 1.5d;
                }
                if (level == 0.0d) {
                    return null;
                }
                return ColorSpec2025.Companion.a(level);
            }
            case 2: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.h;
            }
            case 3: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Kind 3 returns a boxed Double chosen by variant on PHONE: 2.2 for NEUTRAL, 1.7
                // for TONAL_SPOT and 1.0 for unlisted variants. Every other platform gets 1.0.
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    Variant variant = scheme.b;
                    if (variant == Variant.NEUTRAL) {
                        level = 2.2d;
                    } else if (variant == Variant.TONAL_SPOT) {
                        level = 1.7d;
                    } else if (variant == Variant.EXPRESSIVE) {
                        // For EXPRESSIVE, h.c.b() decides first and c second. true then true gives
                        // 3.0, true then false gives 2.3, and false gives 1.6 whatever c holds.
                        level = scheme.h.c.b() ? scheme.c ? 3.0d : 2.3d : 1.6d;
                    } else {
                        level = 1.0d;
                    }
                    return Double.valueOf(level);
                }
                return Double.valueOf(1.0d);
            }
            case 4: {
                // Kind 4 picks a member of the shared MaterialDynamicColors.a spec: w() or x() on
                // PHONE depending on c, and J() on any other platform.
                ColorSpec2025 colorSpec2025 = MaterialDynamicColors.a;
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return scheme.c ? colorSpec2025.w() : colorSpec2025.x();
                }
                return colorSpec2025.J();
            }
            case 5: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Kind 5 follows the shape of kind 0 with lower numbers: 3.0 on PHONE and 4.5
                // elsewhere.
                if (scheme.j == DynamicScheme.Platform.PHONE) {
                    return ColorSpec2025.Companion.a(3.0d);
                }
                return ColorSpec2025.Companion.a(4.5d);
            }
            case 6: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                return scheme.g;
            }
            case 7: {
                DynamicScheme scheme = (DynamicScheme) input;
                scheme.getClass();
                // Kind 7 always calls ColorSpec2025.Companion.f with palette g and two numbers.
                // WATCH is tested before the variant, so on WATCH only TONAL_SPOT differs, with 90
                // instead of 100.
                TonalPalette tonalPalette = scheme.g;
                boolean isDark = scheme.c;
                DynamicScheme.Platform platform = scheme.j;
                DynamicScheme.Platform watch = DynamicScheme.Platform.WATCH;
                Variant variant = scheme.b;
                if (platform == watch) {
                    if (variant == Variant.TONAL_SPOT) {
                        return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 90.0d);
                    }
                    return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 100.0d);
                } else if (variant == Variant.NEUTRAL) {
                    if (isDark) {
                        return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 93.0d);
                    }
                    return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 96.0d);
                } else {
                    Variant tonalSpot = Variant.TONAL_SPOT;
                    if (variant == tonalSpot) {
                        return ColorSpec2025.Companion.f(tonalPalette, 0.0d, isDark ? 93.0d : 100.0d);
                    } else if (variant == Variant.EXPRESSIVE) {
                        // EXPRESSIVE uses 88 whenever tonalPalette.c.a() is true, regardless of c.
                        // Otherwise it uses 93 or 100 by c, and it always passes 75 as the middle
                        // argument.
                        double tone = tonalPalette.c.a() ? 88.0d : isDark ? 93.0d : 100.0d;
                        return ColorSpec2025.Companion.f(tonalPalette, 75.0d, tone);
                    } else {
                        // Unlisted variants change both arguments together: 0 and 93 when c is
                        // true, but 72 and 100 when it is false.
                        if (isDark) {
                            return ColorSpec2025.Companion.f(tonalPalette, 0.0d, 93.0d);
                        }
                        return ColorSpec2025.Companion.f(tonalPalette, 72.0d, 100.0d);
                    }
                }
            }
            case 8: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) input;
                return unit;
            }
            case 9: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) input;
                // Kind 9 sets SemanticsProperties.t on the receiver to a ScrollAxisRange built
                // from two separate b(13) instances.
                ScrollAxisRange range = new ScrollAxisRange(new androidx.compose.foundation.text.handwriting.b(13),
                        new androidx.compose.foundation.text.handwriting.b(13));
                KProperty property = SemanticsPropertiesKt.a[11];
                semantics.d(SemanticsProperties.t, range);
                return unit;
            }
            case 10: {
                Offset offset = (Offset) input;
                float dragConstant = DragGestureDetectorKt.a;
                return unit;
            }
            case 11: {
                PointerInputChange change = (PointerInputChange) input;
                return Boolean.TRUE;
            }
            case 12: {
                PointerInputChange change = (PointerInputChange) input;
                return Boolean.TRUE;
            }
            case 13: {
                // Kind 13 returns 50.0 for every scheme, but a null input still throws
                // NullPointerException at getClass.
                DynamicScheme dynamicScheme = (DynamicScheme) input;
                dynamicScheme.getClass();
                return Double.valueOf(50.0d);
            }
            case 14: {
                Offset offset = (Offset) input;
                return unit;
            }
            case 15: {
                TypefaceResult.Immutable immutable = (TypefaceResult.Immutable) input;
                return unit;
            }
            case 16:
                return GameLibraryKt.disposeEffect((DisposableEffectScope) input);
            case 17:
                return GlassBottomBarKt.ignoreTabChange((Integer) input);
            case 18: {
                // Kind 18 holds the SnapshotKt.c lock while it calls each function in SnapshotKt.i
                // with the input, in list order. The size is read once before the loop, and an
                // observer that throws ends the loop and propagates out of invoke.
                synchronized (SnapshotKt.c) {
                    List observers = SnapshotKt.i;
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) observers.get(index)).invoke(input);
                    }
                }
                return unit;
            }
            case 19: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) input;
                return unit;
            }
            case 20:
                ((TextFieldBuffer) input).g(null);
                return unit;
            case 21: {
                LayoutCoordinates coordinates = (LayoutCoordinates) input;
                throw null;
            }
            case 22: {
                ContentDrawScope contentDrawScope = (ContentDrawScope) input;
                contentDrawScope.getClass();
                contentDrawScope.k2();
                return unit;
            }
            case 23: {
                List state = (List) input;
                // Kinds 23 and 27 rebuild a state from a list whose elements 0 and 1 are Numbers,
                // e.g. [3, 120] gives LazyGridState(3, 120). A list shorter than two throws
                // IndexOutOfBoundsException.
                return new LazyGridState(((Number) state.get(0)).intValue(), ((Number) state.get(1)).intValue());
            }
            case 24: {
                ((Integer) input).getClass();
                LazyGridMeasureResult emptyMeasureResult = LazyGridStateKt.a;
                // Kinds 24, 25 and 26 use their Integer only for the null check from getClass, and
                // return fixed answers: an empty list, -1 and null respectively.
                return EmptyList.INSTANCE;
            }
            case 25: {
                ((Integer) input).getClass();
                LazyGridMeasureResult emptyMeasureResult = LazyGridStateKt.a;
                return -1;
            }
            case 26:
                ((Integer) input).getClass();
                return null;
            case 27: {
                List state = (List) input;
                return new LazyListState(((Number) state.get(0)).intValue(), ((Number) state.get(1)).intValue());
            }
            case 28: {
                List state = (List) input;
                // Kind 28 expects int arrays at positions 0 and 1, and any other element type
                // fails the cast.
                return new LazyStaggeredGridState((int[]) state.get(0), (int[]) state.get(1));
            }
            default: {
                TextFieldValue value = (TextFieldValue) input;
                return unit;
            }
        }
    }
}

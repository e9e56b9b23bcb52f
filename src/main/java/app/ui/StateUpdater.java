/*
 * Provides single-argument callbacks that write to or read from one captured MutableState, chosen
 * by variant. Some branches store layout coordinates, a size, a rectangle or an integer height,
 * and others hand a String to setters in the screen classes. Several run a function held in the
 * state, and the default sets the state to true. Branches that do not delegate and are not variant
 * 13 return Unit. The argument must have the type the variant casts to.
 */
package app.ui;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;

import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int variant;
    public final MutableState state;

    public StateUpdater(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 1:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 2:
                return GameLibraryKt.setErrorMessage(mutableState, (String) obj);
            case 3:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                long size = layoutCoordinates.a();
                // Variant 3 writes a new IntSize only when IntSize.b finds the packed value from
                // a() different from the one stored.
                if (!IntSize.b(((IntSize) mutableState.getValue()).a, size)) {
                    mutableState.setValue(new IntSize(size));
                }
                return unit;
            case 4:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) obj;
                layoutCoordinates2.getClass();
                // If T() returns null the state keeps its previous rectangle.
                LayoutCoordinates parent = layoutCoordinates2.T();
                if (parent != null) {
                    long position = parent.u(0L);
                    // The position packs float bits: x in the high half, y in the low half
                    int xBits = (int) (position >> 32);
                    int yBits = (int) (position & 4294967295L);
                    // Left and top are the float position truncated to int. Right and bottom add
                    // the high and low halves of the parent's a(); for example position (10.7,
                    // 20.2) with halves 100 and 50 gives IntRect(10, 20, 110, 70).
                    mutableState.setValue(new IntRect((int) Float.intBitsToFloat(xBits), (int) Float.intBitsToFloat(yBits), ((int) Float.intBitsToFloat(xBits)) + ((int) (parent.a() >> 32)), ((int) Float.intBitsToFloat(yBits)) + ((int) (parent.a() & 4294967295L))));
                }
                return unit;
            case 5:
                ((Offset) obj).getClass();
                // Variants 5 and 15 use the Offset only for its cast, and they do nothing when no
                // function is stored.
                Function0 function0 = (Function0) mutableState.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 6:
                return MainScreenKt.onNativeSearchQueryChanged(mutableState, (String) obj);
            case 7:
                return MainScreenKt.updateFavoriteText(mutableState, (String) obj);
            case 8:
                return MainScreenKt.updateInputText(mutableState, (String) obj);
            case 9:
                return MiuixScreenKt.setStringState(mutableState, (String) obj);
            case 10:
                return MiuixScreenKt.updateNameState(mutableState, (String) obj);
            case 11:
                return MiuixScreenKt.updateStringState3(mutableState, (String) obj);
            case 12:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            case 13:
                // Variant 13 applies the stored Function1 to the Float and returns its Number as a
                // Float; the state must hold a function, or this throws NullPointerException.
                return Float.valueOf(((Number) ((Function1) mutableState.getValue()).invoke((Float) obj)).floatValue());
            case 14:
                LayoutCoordinates layoutCoordinates3 = (LayoutCoordinates) obj;
                layoutCoordinates3.getClass();
                // Only the low 32 bits of a() are stored; for a packed value with halves 300 and
                // 120 the state becomes 120.
                mutableState.setValue(Integer.valueOf((int) (layoutCoordinates3.a() & 4294967295L)));
                return unit;
            case 15:
                ((Offset) obj).getClass();
                Function0 function02 = (Function0) mutableState.getValue();
                if (function02 != null) {
                    function02.invoke();
                }
                return unit;
            case 16:
                ((Function1) mutableState.getValue()).invoke((Offset) obj);
                return unit;
            case 17:
                mutableState.setValue((LayoutCoordinates) obj);
                return unit;
            default:
                int railField = WideNavigationRailKt.a;
                // Every variant above 17 ends here and sets the state to true whatever the
                // argument is.
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}

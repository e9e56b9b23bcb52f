/*
 * Packs many unrelated two-argument callbacks into one Function2 class, with the kind fixed at
 * construction choosing which body invoke runs. Some kinds turn a state object (paragraph style,
 * text motion, scroll position, text field value, top app bar state) into arrays or single values.
 * Others hand the Composer given as first argument to a function of ScaffoldKt, SegmentedButtonKt
 * or TabKt, or look up kotlinx serializers for a class and its type arguments. Four kinds forward
 * an Integer to an IntrinsicMeasurable. The only stored value is kind, so each result depends on
 * kind and the two arguments alone.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModuleKt;

import top.yukonga.miuix.kmp.basic.TopAppBarState;

// Shared two-argument lambda; the kind selects which body runs.
public final class MultiLambda implements Function2 {
    /**
     * Selects the branch of invoke: values 0 to 18 have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    public MultiLambda(int kind) {
        this.kind = kind;
    }

    // The first argument is ignored; only the kind is kept.
    public MultiLambda(int ignored, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        KSerializer nullableSerializer = null;
        Object[] values;
        switch (kind) {
            case 0: {
                // Case 0 ignores the first argument and pairs the style's field a with a newly
                // created EmojiSupportMatch, not a value taken from the style.
                PlatformParagraphStyle paragraphStyle = (PlatformParagraphStyle) second;
                values = new Object[]{paragraphStyle.a, null};
                values[1] = new EmojiSupportMatch();
                return CollectionsKt.h(values);
            }
            case 1:
                // Case 1 returns the LineBreak's field a unchanged; the first argument is unused.
                return ((LineBreak) second).a;
            case 2: {
                TextMotion motion = (TextMotion) second;
                // Field a is wrapped in a new TextMotion.Linearity, while field b is kept as it
                // is.
                values = new Object[]{new TextMotion.Linearity(motion.a), motion.b};
                return CollectionsKt.h(values);
            }
            case 3: {
                // Cases 3, 5 and 9 share one shape: they use only the Composer, ignore the second
                // argument and pass RecomposeScopeImplKt.a(1) as the second parameter.
                Composer composer = (Composer) first;
                ScaffoldKt.a(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 4:
                // Field a of the ScrollState is cast to SnapshotMutableIntStateImpl before its int
                // is read, so any other state implementation there throws ClassCastException.
                return ((SnapshotMutableIntStateImpl) ((ScrollState) second).a).e();
            case 5: {
                Composer composer = (Composer) first;
                SegmentedButtonKt.a(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 6: {
                KClass type = (KClass) first;
                List types = (List) second;
                // The module SerializersModuleKt.a, the type-argument list and the flag true go to
                // SerializersKt.c.
                ArrayList serializers = SerializersKt.c(SerializersModuleKt.a, types, true);
                // getClass throws NullPointerException if the lookup returned null, stopping
                // before SerializersKt.a runs.
                serializers.getClass();
                // ArgumentSupplier gets kind 4 and the same type list; case 7 differs only in
                // using kind 5.
                return SerializersKt.a(type, serializers, new ArgumentSupplier(4, types));
            }
            case 7: {
                KClass type = (KClass) first;
                List types = (List) second;
                ArrayList serializers = SerializersKt.c(SerializersModuleKt.a, types, true);
                serializers.getClass();
                KSerializer serializer = SerializersKt.a(type, serializers, new ArgumentSupplier(5, types));
                // When SerializersKt.a yields null, case 7 also returns null, because the variable
                // was set to null before the switch.
                if (serializer != null) {
                    nullableSerializer = BuiltinSerializersKt.a(serializer);
                }
                return nullableSerializer;
            }
            case 8:
                ((PointerInputChange) first).a();
                throw null;
            case 9: {
                Composer composer = (Composer) first;
                TabKt.a(composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 10:
                // Cases 10 to 13 unbox the Integer second argument, so a null one throws
                // NullPointerException; each case calls a different measurable method.
                return ((IntrinsicMeasurable) first).E((Integer) second);
            case 11:
                return ((IntrinsicMeasurable) first).K((Integer) second);
            case 12:
                return ((IntrinsicMeasurable) first).e0((Integer) second);
            case 13:
                return ((IntrinsicMeasurable) first).t((Integer) second);
            case 14: {
                // Saves the scroll offset and whether the orientation is vertical.
                boolean vertical = false;
                TextFieldScrollerPosition scrollerPosition = (TextFieldScrollerPosition) second;
                values = new Object[2];
                values[0] = ((SnapshotMutableFloatStateImpl) scrollerPosition.a).c();
                // The flag is true only for Orientation.Vertical, so a horizontal scroller is
                // stored as false.
                if ((Orientation) ((SnapshotMutableStateImpl) scrollerPosition.f).getValue() == Orientation.Vertical) {
                    vertical = true;
                }

                values[1] = vertical;
                return CollectionsKt.y(values);
            }
            case 15: {
                SaverScope scope = (SaverScope) first;
                TextFieldValue textFieldValue = (TextFieldValue) second;
                // Text and selection are each passed through SaversKt.a with their own saver
                // object and the same scope; the TextRange is built from field b.
                values = new Object[]{SaversKt.a(textFieldValue.a, SaversKt.a, scope), null};
                values[1] = SaversKt.a(new TextRange(textFieldValue.b), SaversKt.p, scope);
                return CollectionsKt.h(values);
            }
            case 16:
                // Kinds 16 and 17 ignore both arguments and do nothing but return Unit.
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18: {
                TopAppBarState appBarState = (TopAppBarState) second;
                Float[] floats = new Float[3];
                floats[0] = appBarState.a;
                // The middle value comes from method a(), not a field, and the last from the float
                // state held in field b.
                floats[1] = appBarState.a();
                floats[2] = ((SnapshotMutableFloatStateImpl) appBarState.b).c();
                return CollectionsKt.y(floats);
            }
            default: {
                // Every kind outside 0 to 18 ends here and expects the material3 TopAppBarState,
                // filling the same three-value layout that case 18 builds from the miuix type.
                androidx.compose.material3.TopAppBarState appBarState = (androidx.compose.material3.TopAppBarState) second;
                Float[] floats = new Float[3];
                floats[0] = appBarState.a;
                floats[1] = appBarState.a();
                floats[2] = ((SnapshotMutableFloatStateImpl) appBarState.b).c();
                return CollectionsKt.y(floats);
            }
        }
    }
}

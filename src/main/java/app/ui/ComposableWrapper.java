/*
 * Stores the arguments of one composable call so the call can be made later as a two-argument
 * function of a Composer and an Integer. The variant picks the target: GlassBottomBarForward,
 * renderFavoriteContent, renderItemList or renderServiceItem. Each constructor writes its
 * arguments into shared slots (subject, target, function, secondField), and what those slots hold
 * depends on the variant. invoke casts the slots back in the order the chosen target expects. It
 * passes along the two stored flag ints together with the incoming Composer and unboxed Integer.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.kyant.backdrop.Backdrop;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.GlassBottomBarKt;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.ServiceItem;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    public final Object subject;
    public final Object target;
    public final Function function;
    public final Object secondField;
    public final int changedFlags;
    public final int defaultFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each cast must match what the matching constructor stored; a variant paired with slots
        // of other types fails with ClassCastException when invoked.
        switch (this.variant) {
            case 0:
                return GlassBottomBarKt.GlassBottomBarForward((Backdrop) this.subject, (Modifier) this.target, (Integer) this.secondField, (Function1) this.function, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainScreenKt.renderFavoriteContent((LayerBackdrop) this.subject, (WebView) this.target, (Function1) this.function, (Function1) this.secondField, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MainScreenKt.renderItemList((LayerBackdrop) this.subject, (List) this.target, (Function1) this.function, (Function0) this.secondField, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Variant 3 takes the LayerBackdrop from secondField and the Modifier from target,
                // which is the layout the ServiceItem constructor writes.
                return MainScreenKt.renderServiceItem((ServiceItem) this.subject, (LayerBackdrop) this.secondField, (Modifier) this.target, (Function0) this.function, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Serves variants 1 and 2, passed as i3. obj becomes the WebView (variant 1) or the List
     * (variant 2), and the second function becomes a Function1 or a Function0 respectively. i3
     * must be 1 or 2 because the other branches expect different slot types.
     */
    public ComposableWrapper(LayerBackdrop layerBackdrop, Object obj, Function1 function1, Function function, int i, int i2, int i3) {
        this.variant = i3;
        this.subject = layerBackdrop;
        this.target = obj;
        this.function = function1;
        this.secondField = function;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Fixes variant 3; here subject holds the ServiceItem and the backdrop goes into secondField.
     */
    public ComposableWrapper(ServiceItem serviceItem, LayerBackdrop layerBackdrop, Modifier modifier, Function0 function0, int i, int i2) {
        this.variant = 3;
        this.subject = serviceItem;
        this.secondField = layerBackdrop;
        this.target = modifier;
        this.function = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Fixes variant 0; the Integer, which may be null, is stored in secondField and the Function1
     * in function.
     */
    public ComposableWrapper(Backdrop backdrop, Modifier modifier, Integer num, Function1 function1, int i, int i2) {
        this.variant = 0;
        this.subject = backdrop;
        this.target = modifier;
        this.secondField = num;
        this.function = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}

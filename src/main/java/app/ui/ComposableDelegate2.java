/*
 * Single Function2 that acts as a restart or content lambda for many different composables, and
 * the variant picks which one. Each branch casts first and second to the types its target needs
 * and passes the stored int to that target. Variants 0–3 and 9–10 ignore the incoming changed
 * value and return Unit. Variants 4–8 forward the incoming changed value and return whatever their
 * target returns. Each constructor fixes how the fields are filled, so the variant and the object
 * types must match, or the casts in invoke throw ClassCastException.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import com.belvaro.gj.GameItem;
import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.MiuixScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate2
implements Function2 {
    /**
     * Values 0 to 10 each have their own case. Any other value falls through to the
     * Transition.animateTo call after the switch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * The meaning depends on the variant. For most branches it holds stored changed bits. For 4–8
     * it is an extra int argument to the target. For 9 it is the item index.
     */
    public final int flags;

    /**
     * This constructor always builds variant 3. The lambda is stored in first and the manager in
     * second, which matches the casts in case 3.
     */
    public ComposableDelegate2(TextFieldSelectionManager manager, ComposableLambdaImpl onGloballyPositioned, int i) {
        this.variant = 3;
        this.second = manager;
        this.first = onGloballyPositioned;
        this.flags = i;
    }

    /**
     * The second parameter is the variant and the first is the flags, so the argument order
     * differs from the field order. For example, (k, 1, value, content) selects the
     * single-ProvidedValue branch.
     */
    public ComposableDelegate2(int kind, int i, Object location, Object feedback) {
        this.variant = i;
        this.first = location;
        this.second = feedback;
        this.flags = kind;
    }

    /**
     * This constructor always builds variant 9. The page index goes into flags and the key into
     * second; both are handed to Item.
     */
    public ComposableDelegate2(PagerLazyLayoutItemProvider provider, int i, Object key, int ignored) {
        this.variant = 9;
        this.first = provider;
        this.flags = i;
        this.second = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int kind = this.flags;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            case 0: {
                ComposableLambdaImpl partUrl = (ComposableLambdaImpl)first;
                Object onAction = second;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Unlike the other Unit branches, the stored flags are translated first and the
                // low bit is set afterwards.
                partUrl.invoke(onAction, composer, RecomposeScopeImplKt.updateChangedFlags(kind) | 1);
                return unit;
            }
            case 1: {
                ProvidedValue providedValue = (ProvidedValue)first;
                Function2 modifier = (Function2)second;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Here the low bit is set before translation, which Compose restart lambdas use to
                // force the call to run again. Case 2 differs only in passing an array of provided
                // values.
                CompositionLocalKt.CompositionLocalProvider(providedValue, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(kind | 1));
                return unit;
            }
            case 2: {
                ProvidedValue[] providedValues = (ProvidedValue[])first;
                Function2 modifier = (Function2)second;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider(providedValues, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(kind | 1));
                return unit;
            }
            case 3: {
                ComposableLambdaImpl linkWrapView = (ComposableLambdaImpl)first;
                Object position = second;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                ContextMenu_androidKt.ContextMenuArea((TextFieldSelectionManager)position, linkWrapView, composer, RecomposeScopeImplKt.updateChangedFlags(kind | 1));
                return unit;
            }
            case 4: {
                String string = (String)first;
                Function1 onValueChange = (Function1)second;
                Composer composer = (Composer)composerArg;
                changed = (Integer)changedArg;
                // Cases 4 to 8 pass the incoming changed value through unchanged, after the stored
                // int, and return the callee's result.
                return GameLibraryKt.SearchFieldWrapper(string, onValueChange, kind, composer, changed);
            }
            case 5: {
                GameItem wv = (GameItem)first;
                Function0 modifier3 = (Function0)second;
                Composer composer = (Composer)composerArg;
                changed = (Integer)changedArg;
                return GameLibraryKt.renderGameRow(wv, modifier3, kind, composer, changed);
            }
            case 6: {
                List items = (List)first;
                Function1 function1 = (Function1)second;
                Composer composer = (Composer)composerArg;
                changed = (Integer)changedArg;
                return MiuixScreenKt.listContent(items, function1, kind, composer, changed);
            }
            case 7: {
                WebView css = (WebView)first;
                Function1 function12 = (Function1)second;
                Composer composer = (Composer)composerArg;
                changed = (Integer)changedArg;
                return MiuixScreenKt.showWebPage(css, function12, kind, composer, changed);
            }
            case 8: {
                Function1 title = (Function1)first;
                Function0 content = (Function0)second;
                Composer composer = (Composer)composerArg;
                changed = (Integer)changedArg;
                return MiuixScreenKt.navigationPanel(title, content, kind, composer, changed);
            }
            case 9: {
                PagerLazyLayoutItemProvider modifier8 = (PagerLazyLayoutItemProvider)first;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Only the constant 1 is translated here, because flags carries the item index for
                // this variant, not changed bits.
                modifier8.Item(kind, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                TextStyle newNodes = (TextStyle)first;
                Function2 modifier9 = (Function2)second;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                TextKt.ProvideTextStyle(newNodes, modifier9, composer, RecomposeScopeImplKt.updateChangedFlags(kind | 1));
                return unit;
            }
        }
        // Any variant outside 0 to 10 lands here and animates the Transition toward the target
        // stored in second.
        Transition transition = (Transition)first;
        Composer childLazyViewportHeight = (Composer)composerArg;
        ((Number)changedArg).intValue();
        transition.animateTo(second, childLazyViewportHeight, RecomposeScopeImplKt.updateChangedFlags(kind | 1));
        return unit;
    }
}

/*
 * Packages a deferred call to one Compose composable as a Function2 that takes a Composer and an
 * Integer. Each constructor fixes kind, two positional arguments (first, second), a content or
 * callback object (impl) and an int (flags). invoke later switches on kind, casts the stored
 * objects back to the target's parameter types and calls the target with the Composer it receives.
 * Most branches return Unit, while kinds 9, 10 and the default return whatever the screen function
 * returns. If a kind does not match the stored types, invoke fails with a ClassCastException
 * rather than the constructor.
 */
package app.ui;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;
import com.belvaro.gj.ServiceCategory;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
    /**
     * Selects the branch of invoke. Kinds 0, 3, 6, 7, 9, 10 and any value above 10 or below 0 can
     * only come from the general constructor, which takes kind as its last argument.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Int forwarded to the callee. Most branches pass it through RecomposeScopeImplKt.a with bit 0
     * set. Kinds 8, 9, 10 and the default pass it as a plain argument, and kind 5 passes it
     * unchanged as its trailing argument.
     */
    public final int flags;
    /**
     * Content lambda or callback for the target: a ComposableLambdaImpl, Function0 or Function1,
     * or for kind 8 an arbitrary object passed straight through.
     */
    public final Object impl;

    /**
     * Builds kind 1, for BasicTextContextMenuProviderKt.a, with the modifier and composition local
     * as its first two arguments.
     */
    public ComposeRenderer(Modifier modifier, ProvidableCompositionLocal providableCompositionLocal, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 1;
        ComposableLambdaImpl composableLambdaImpl2 = ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a;
        this.first = modifier;
        this.second = providableCompositionLocal;
        this.impl = composableLambdaImpl;
        this.flags = i;
    }

    /**
     * Builds kind 8. Here flags holds the int that LazyLayoutItemContentFactoryKt.a receives as
     * its third argument.
     */
    public ComposeRenderer(LazyLayoutItemProvider lazyLayoutItemProvider, Object obj, int i, Object obj2, int i2) {
        this.kind = 8;
        this.first = lazyLayoutItemProvider;
        this.second = obj;
        this.flags = i;
        this.impl = obj2;
    }

    /**
     * General form: the fourth argument becomes flags and the last becomes kind, so
     * ComposeRenderer(a, b, f, 5, 9) yields kind 9 with flags 5.
     */
    public ComposeRenderer(Object obj, Object obj2, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.impl = function;
        this.flags = i;
    }

    /**
     * Builds kind 5; the last int becomes flags, which kind 5 passes as its own trailing argument.
     */
    public ComposeRenderer(Modifier modifier, ContextMenuColors contextMenuColors, Function1 function1, int i, int i2) {
        this.kind = 5;
        this.first = modifier;
        this.second = contextMenuColors;
        this.impl = function1;
        this.flags = i2;
    }

    /**
     * Builds kind 2 for BasicTooltipKt.c, with the tooltip state and mutable state as its first
     * two arguments.
     */
    public ComposeRenderer(TooltipState tooltipState, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 2;
        this.first = tooltipState;
        this.second = mutableState;
        this.impl = composableLambdaImpl;
        this.flags = i;
    }

    /**
     * Builds kind 4, where impl itself is invoked with first and second as its two leading
     * arguments.
     */
    public ComposeRenderer(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, int i) {
        this.kind = 4;
        this.impl = composableLambdaImpl;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                OffsetProvider offsetProvider = (OffsetProvider) this.first;
                Alignment alignment = (Alignment) this.second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.impl;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With stored flags 6, flags | 1 is 7, so bit 0 reaches RecomposeScopeImplKt.a set
                // even when the stored value is even.
                AndroidSelectionHandles_androidKt.a(offsetProvider, alignment, composableLambdaImpl, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) this.second;
                ComposableLambdaImpl composableLambdaImpl2 = ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.impl;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BasicTextContextMenuProviderKt.a(modifier, providableCompositionLocal, composableLambdaImpl3, composer2, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                TooltipState tooltipState = (TooltipState) this.first;
                MutableState mutableState = (MutableState) this.second;
                ComposableLambdaImpl composableLambdaImpl4 = (ComposableLambdaImpl) this.impl;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BasicTooltipKt.c(tooltipState, mutableState, composableLambdaImpl4, composer3, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier2 = (Modifier) this.first;
                BiasAlignment biasAlignment = (BiasAlignment) this.second;
                ComposableLambdaImpl composableLambdaImpl5 = (ComposableLambdaImpl) this.impl;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                BoxWithConstraintsKt.a(modifier2, biasAlignment, composableLambdaImpl5, composer4, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((ComposableLambdaImpl) this.impl).g(this.first, this.second, (Composer) obj, RecomposeScopeImplKt.a(this.flags) | 1);
                return Unit.INSTANCE;
            case 5:
                Modifier modifier3 = (Modifier) this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.second;
                Function1 function1 = (Function1) this.impl;
                Composer composer5 = (Composer) obj;
                // Kind 5 ignores obj2 and always passes RecomposeScopeImplKt.a(1), while the
                // stored flags go into the separate final parameter.
                int changed = RecomposeScopeImplKt.a(1);
                ContextMenuUi_androidKt.b(modifier3, contextMenuColors, function1, composer5, changed, this.flags);
                return Unit.INSTANCE;
            case 6:
                ContextMenuColors contextMenuColors2 = (ContextMenuColors) this.first;
                Modifier modifier4 = (Modifier) this.second;
                ComposableLambdaImpl composableLambdaImpl6 = (ComposableLambdaImpl) this.impl;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContextMenuUi_androidKt.a(contextMenuColors2, modifier4, composableLambdaImpl6, composer6, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) this.first;
                TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) this.second;
                Function0 function0 = (Function0) this.impl;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuDataProvider, function0, composer7, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.first;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 8 also passes RecomposeScopeImplKt.a(1) as the changed value, and forwards
                // second, flags and impl unchanged as the target's second to fourth arguments.
                int itemChanged = RecomposeScopeImplKt.a(1);
                int i = this.flags;
                LazyLayoutItemContentFactoryKt.a(lazyLayoutItemProvider, this.second, i, this.impl, composer8, itemChanged);
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10 and the default pass the caller's Integer straight through and
                // return the screen function's own result instead of Unit.
                int quickChanged = ((Integer) obj2).intValue();
                return MainScreenKt.renderQuickServicesCard((LayerBackdrop) this.first, (List) this.second, (Function1) this.impl, this.flags, (Composer) obj, quickChanged);
            case 10:
                int categoryChanged = ((Integer) obj2).intValue();
                return MainScreenKt.categoryCard((LayerBackdrop) this.first, (ServiceCategory) this.second, (Function1) this.impl, this.flags, (Composer) obj, categoryChanged);
            // The default covers every kind above 10 and any negative kind, and calls
            // MiuixScreenKt.ServiceGroup with first cast to String.
            default:
                return MiuixScreenKt.ServiceGroup((String) this.first, (List) this.second, (Function1) this.impl, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

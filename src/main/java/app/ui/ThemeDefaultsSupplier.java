/*
 * Supplies default values through a Function0 in which kind selects one of sixteen branches.
 * Several branches return fixed Compose or miuix defaults: a span style, typography tokens,
 * selection colors, a set of fourteen text styles, a new Typography or a navigation rail override.
 * Kind 10 builds a snapshot observer and calls its f method. Kind 14 and the default branch probe
 * the WindowManager extensions each time they are called, returning either a window-area
 * controller or a layout backend chosen by the vendor API level, with fallbacks when the
 * extensions cannot be found.
 */
package app.ui;

import android.os.Build;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;
import androidx.window.extensions.area.WindowAreaComponent;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import top.yukonga.miuix.kmp.theme.TextStyles;
import top.yukonga.miuix.kmp.theme.TextStylesKt;
import top.yukonga.miuix.kmp.theme.ThemeControllerKt;

public final class ThemeDefaultsSupplier implements Function0 {
    public final int kind;

    public ThemeDefaultsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Both locals start as null; kind 14 uses obj as the marker that a component was found,
        // and the default branch returns obj unchanged when no backend is chosen.
        WindowAreaComponent areaComponent = null;
        Object obj = null;
        switch (i) {
            case 0:
                throw null;
            case 1:
                throw null;
            case 2:
                return SpanStyleKt.d;
            case 3:
                return SnapshotStateKt.e(Boolean.FALSE);
            case 4: {
                DynamicProvidableCompositionLocal surfaceLocal = SurfaceKt.a;
                return new Dp(0.0F);
            }
            case 5: {
                DynamicProvidableCompositionLocal menuLocal = TextContextMenuProviderKt.a;
                return null;
            }
            case 6: {
                DynamicProvidableCompositionLocal textLocal = TextKt.a;
                return TypographyTokensKt.a;
            }
            case 7:
                return TextSelectionColorsKt.b;
            case 8: {
                StaticProvidableCompositionLocal textStylesLocal = TextStylesKt.a;
                // Builds fourteen TextStyle values that differ mainly in the number passed to
                // TextUnitKt.c, from 11 up to 32; only the second also passes a TextUnitKt.d(1.2F,
                // …) value, and only the tenth sets the FontWeight.j weight.
                return new TextStyles(new TextStyle(0L, TextUnitKt.c(17), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(17), null, 0L, 0, 0, TextUnitKt.d(1.2F, 8589934592L), 16646141), new TextStyle(0L, TextUnitKt.c(16), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(14), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(17), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(13), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(11), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(17), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(16), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(14), FontWeight.j, 0L, 0, 0, 0L, 16777209), new TextStyle(0L, TextUnitKt.c(32), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(24), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(20), null, 0L, 0, 0, 0L, 16777213), new TextStyle(0L, TextUnitKt.c(18), null, 0L, 0, 0, 0L, 16777213));
            }
            case 9: {
                StaticProvidableCompositionLocal themeLocal = ThemeControllerKt.a;
                return null;
            }
            case 10: {
                ObserverCallback callback = TransitionKt.a;
                // A new observer with an ObserverCallback of kind 16 is made on every call, and f
                // runs on it before it is returned.
                SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new ObserverCallback(16));
                snapshotStateObserver.f();
                return snapshotStateObserver;
            }
            case 11: {
                StaticProvidableCompositionLocal typographyLocal = TypographyKt.a;
                // Each call returns a new Typography built with its default constructor.
                return new Typography();
            }
            case 12: {
                int railValue = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.a;
            }
            case 13: {
                int railValue = WideNavigationRailKt.a;
                return DefaultModalWideNavigationRailOverride.a;
            }
            case 14: {
                Lazy lazy = WindowAreaController.a;
                // The component is looked up through the companion class's loader; a null loader
                // leaves both locals null, which selects the empty controller.
                try {
                    ClassLoader classLoader = WindowAreaController.Companion.class.getClassLoader();
                    if (classLoader != null) {
                        areaComponent = new SafeWindowAreaComponentProvider(classLoader).a();
                        obj = areaComponent;
                    }
                } catch (Throwable e) {
                    // Extensions are unavailable; the empty controller is used below.
                    VerificationMode verificationMode = BuildConfig.a;
                    VerificationMode strictMode = VerificationMode.STRICT;
                }
                // WindowAreaControllerImpl is chosen only when SDK_INT is above 29, a component
                // was found and ExtensionsUtil.a() returns at least 3; SDK 29, or a result of 2,
                // gives the empty controller.
                return Build.VERSION.SDK_INT > 29 && obj != null && ExtensionsUtil.a() >= 3
                        ? new WindowAreaControllerImpl(areaComponent) : new EmptyWindowAreaControllerImpl();
            }
            default: {
                Lazy lazy = WindowInfoTracker.Companion.a;
                // Any Throwable thrown while loading or probing is caught here, and obj is
                // returned as it stood at that point.
                try {
                    ClassLoader classLoader = WindowInfoTracker.class.getClassLoader();
                    SafeWindowLayoutComponentProvider provider;
                    if (classLoader != null) {
                        provider = new SafeWindowLayoutComponentProvider(classLoader, new ConsumerAdapter(classLoader));
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        WindowLayoutComponent layoutComponent = provider.a();
                        if (layoutComponent != null) {
                            ConsumerAdapter consumerAdapter = new ConsumerAdapter(classLoader);
                            // The backend follows the highest threshold reached: 9 and up, then 6
                            // to 8, then 2 to 5, then exactly 1, and otherwise the Api0 backend,
                            // including for zero or negative values; a level of 7 gives
                            // ExtensionWindowBackendApi6.
                            int vendorApiLevel = ExtensionsUtil.a();
                            if (vendorApiLevel >= 9) {
                                obj = new ExtensionWindowBackendApi9(layoutComponent, consumerAdapter);
                            } else if (vendorApiLevel >= 6) {
                                obj = new ExtensionWindowBackendApi6(layoutComponent, consumerAdapter);
                            } else if (vendorApiLevel >= 2) {
                                obj = new ExtensionWindowBackendApi2(layoutComponent, consumerAdapter);
                            } else if (vendorApiLevel == 1) {
                                obj = new ExtensionWindowBackendApi1(layoutComponent, consumerAdapter);
                            } else {
                                obj = new ExtensionWindowBackendApi0();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // The result is null when the loader, provider or layout component is missing, or
                // when an exception was caught before a backend was assigned; otherwise it is the
                // chosen backend.
                return obj;
            }
        }
    }
}

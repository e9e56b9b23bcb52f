// Stand-in for the Miuix UI library's theme (top.yukonga.miuix.kmp:miuix-android, served by no
// registry here): only the members the app calls, drawn with plain Compose. Not the library's code.
package top.yukonga.miuix.kmp.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

enum class ColorSchemeMode { System, Light, Dark, MonetSystem, MonetLight, MonetDark }

class ThemeController(colorSchemeMode: ColorSchemeMode = ColorSchemeMode.System) {
    var colorSchemeMode by mutableStateOf(colorSchemeMode)
}

class Colors(
    val primary: Color,
    val onPrimary: Color,
    val primaryVariant: Color,
    val disabledPrimary: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val onSecondaryVariant: Color,
    val disabledSecondary: Color,
    val error: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceSecondary: Color,
    val onSurfaceVariantSummary: Color,
    val onSurfaceContainerHigh: Color,
    val onTertiaryContainer: Color,
)

fun lightColorScheme(primary: Color = Color(0xFF3482FF)) = Colors(
    primary = primary, onPrimary = Color.White, primaryVariant = primary.copy(alpha = 0.8f),
    disabledPrimary = primary.copy(alpha = 0.4f), secondary = Color(0xFF666666),
    secondaryVariant = Color(0xFFE6E6E6), onSecondaryVariant = Color(0xFF1A1A1A),
    disabledSecondary = Color(0xFFEEEEEE), error = Color(0xFFE94634), background = Color(0xFFF7F7F7),
    onBackground = Color.Black, surface = Color.White, onSurface = Color.Black,
    onSurfaceSecondary = Color(0xFF666666), onSurfaceVariantSummary = Color(0xFF8C93A0),
    onSurfaceContainerHigh = Color(0xFF999999), onTertiaryContainer = Color(0xFF3482FF),
)

fun darkColorScheme(primary: Color = Color(0xFF277AF7)) = Colors(
    primary = primary, onPrimary = Color.White, primaryVariant = primary.copy(alpha = 0.8f),
    disabledPrimary = primary.copy(alpha = 0.4f), secondary = Color(0xFFAAAAAA),
    secondaryVariant = Color(0xFF383838), onSecondaryVariant = Color(0xFFF0F0F0),
    disabledSecondary = Color(0xFF2A2A2A), error = Color(0xFFF05542), background = Color.Black,
    onBackground = Color.White, surface = Color(0xFF242424), onSurface = Color(0xFFF2F2F2),
    onSurfaceSecondary = Color(0xFFAAAAAA), onSurfaceVariantSummary = Color(0xFF8A8F99),
    onSurfaceContainerHigh = Color(0xFF7A7A7A), onTertiaryContainer = Color(0xFF5D9BFF),
)

private val LocalColors = staticCompositionLocalOf { lightColorScheme() }

object MiuixTheme {
    val colorScheme: Colors
        @Composable get() = LocalColors.current
}

/** Light or dark per the controller's mode; the Monet modes take the primary from the system's dynamic colours (API 31+). */
@Composable
fun MiuixTheme(controller: ThemeController, content: @Composable () -> Unit) {
    val mode = controller.colorSchemeMode
    val dark = when (mode) {
        ColorSchemeMode.Light, ColorSchemeMode.MonetLight -> false
        ColorSchemeMode.Dark, ColorSchemeMode.MonetDark -> true
        else -> isSystemInDarkTheme()
    }
    val monet = mode == ColorSchemeMode.MonetSystem || mode == ColorSchemeMode.MonetLight ||
        mode == ColorSchemeMode.MonetDark
    val context = LocalContext.current
    // Only the primary colour comes from the system's dynamic scheme; every other colour stays
    // fixed. Miuix's Monet modes derive the whole scheme instead.
    val colors = if (monet && Build.VERSION.SDK_INT >= 31) {
        if (dark) darkColorScheme(dynamicDarkColorScheme(context).primary)
        else lightColorScheme(dynamicLightColorScheme(context).primary)
    } else if (dark) darkColorScheme() else lightColorScheme()
    CompositionLocalProvider(LocalColors provides colors, content = content)
}

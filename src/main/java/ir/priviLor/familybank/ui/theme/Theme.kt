/*
 * Picks the light or dark Material 3 colour scheme, following the system setting unless darkTheme
 * is passed, matches the status bar to it and provides the scheme to content through
 * MaterialTheme. Roles not set here keep the defaults of lightColorScheme or darkColorScheme.
 */
package ir.priviLor.familybank.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalView
import app.ui.effects.ThemeStatusBarEffect
import androidx.compose.ui.graphics.Color

/** The app's colour scheme; [appDarkColorScheme] is its dark counterpart. */
val appColorScheme = lightColorScheme(
    primary = Color(0xFF00696B),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF9CF1F2),
    onPrimaryContainer = Color(0xFF002020),
    secondary = Color(0xFF4A6363),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFCCE8E8),
    onSecondaryContainer = Color(0xFF051F20),
    tertiary = Color(0xFF4B607C),
    background = Color(0xFFFAFDFC),
    surface = Color(0xFFFAFDFC),
    error = Color(0xFFBA1A1A),
)

/**
 * Sets the same roles as appColorScheme, so a theme switch changes colours without changing which
 * roles the screens use.
 */
val appDarkColorScheme = darkColorScheme(
    primary = Color(0xFF80D4D6),
    onPrimary = Color(0xFF003738),
    primaryContainer = Color(0xFF004F51),
    onPrimaryContainer = Color(0xFF9CF1F2),
    secondary = Color(0xFFB0CCCC),
    onSecondary = Color(0xFF1B3435),
    secondaryContainer = Color(0xFF324B4B),
    onSecondaryContainer = Color(0xFFCCE8E8),
    tertiary = Color(0xFFB3C8E8),
    background = Color(0xFF191C1C),
    surface = Color(0xFF191C1C),
    error = Color(0xFFFFB4AB),
)

@Composable
fun FamilyBankTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colorScheme = if (darkTheme) appDarkColorScheme else appColorScheme
    // The status bar takes the background's colour, its icons light on the dark theme.
    val view = LocalView.current
    // Keyed on view and darkTheme, so the effect is disposed and run again when the theme flips.
    // ThemeStatusBarEffect returns a function run on the effect scope; its result must be a
    // DisposableEffectResult, or the cast throws.
    DisposableEffect(view, darkTheme) { ThemeStatusBarEffect(view, colorScheme.background, darkTheme)(this) as DisposableEffectResult }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

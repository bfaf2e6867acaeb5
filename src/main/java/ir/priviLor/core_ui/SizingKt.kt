package ir.privilor.core_ui

import androidx.compose.runtime.compositionLocalOf

/**
 * Default used when no provider is present. A Sizing subclass can be provided instead.
 */
val LocalSizing = compositionLocalOf { Sizing() }

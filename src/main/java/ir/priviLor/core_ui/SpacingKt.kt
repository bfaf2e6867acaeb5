package ir.privilor.core_ui

import androidx.compose.runtime.compositionLocalOf

/**
 * Falls back to default Spacing values when nothing provides another instance.
 */
val LocalSpacing = compositionLocalOf { Spacing() }

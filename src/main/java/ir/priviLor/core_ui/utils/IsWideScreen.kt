/*
 * Composition local flag for wide layouts; it is false unless a provider sets it.
 */
package ir.privilor.core_ui.utils

import androidx.compose.runtime.compositionLocalOf

val LocalIsWideScreen = compositionLocalOf { false }

package ir.privilor.core_ui

import androidx.compose.runtime.compositionLocalOf

/**
 * Falls back to default Spacing values when nothing provides another instance.
 */
val LocalSpacing = compositionLocalOf { Spacing() }

/** The same local under the names the screens read it by. */
@get:JvmName("localSpacing")
val localSpacing = LocalSpacing
val LocalAppSpacing = LocalSpacing

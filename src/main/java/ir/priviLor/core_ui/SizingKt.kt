package ir.privilor.core_ui

import androidx.compose.runtime.compositionLocalOf

/**
 * Default used when no provider is present. A Sizing subclass can be provided instead.
 */
val LocalSizing = compositionLocalOf { Sizing() }

/** The same local under the names the screens read it by. */
@get:JvmName("localSizing")
val localSizing = LocalSizing
val LocalAppSize = LocalSizing

package ir.priviLor.familybank.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Immutable lets Compose skip recomposition when an equal style is passed.
 */
@Immutable
data class MainTopBarStyle(
    val backgroundAlpha: Float = 0.22f,
    val contentAlpha: Float,
    val snowMinSizePx: Float,
    val snowMaxSizePx: Float,
    val leafMinSizePx: Float,
    val leafMaxSizePx: Float,
    val logoStartPadding: Dp,
    val logoHeight: Dp,
    val actionIconSize: Dp,
    val menuIconSize: Dp,
    val menuItemSpacing: Dp,
)

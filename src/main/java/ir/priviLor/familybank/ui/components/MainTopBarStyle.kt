/*
 * Gathers the alphas and sizes the top bar reads into one immutable value, and builds the main
 * screen's instance from the LocalSizing and LocalSpacing composition locals. Particle sizes are
 * converted to pixels with dpToPx, while layout sizes stay as Dp through sdp.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.dpToPx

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

/** The main screen's top-bar style, from the app's sizing and spacing (particle sizes in pixels). */
@Composable
fun mainTopBarStyle(): MainTopBarStyle {
    /**
     * The values follow whatever sizing and spacing the nearest provider supplies.
     */
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    return MainTopBarStyle(
        contentAlpha = 1f,
        snowMinSizePx = dpToPx(spacing.extraTiny.dp),
        snowMaxSizePx = dpToPx(spacing.small.dp),
        leafMinSizePx = dpToPx(spacing.medium.dp),
        leafMaxSizePx = dpToPx(spacing.giant.dp),
        logoStartPadding = spacing.medium.sdp,
        logoHeight = sizing.iconButtonSize.sdp,
        actionIconSize = sizing.iconSize.sdp,
        menuIconSize = sizing.mediumIconSize.sdp,
        menuItemSpacing = spacing.tiny.sdp,
    )
}

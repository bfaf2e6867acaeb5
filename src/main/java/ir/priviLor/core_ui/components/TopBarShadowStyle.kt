/*
 * Describes how a top bar's bottom edge is decorated and supplies a modifier that draws it:
 * TopBarShadowDefaults builds a style from the current theme, and topBarShadow turns any style
 * into a gradient that ParticleShadowDrawer receives at draw time.
 */
package ir.privilor.core_ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A hairline in [lineColor] along a bar's bottom edge, with a shadow fading down below it. */
@Immutable
data class TopBarShadowStyle(val shadowColor: Color, val lineColor: Color, val shadowHeight: Dp)

object TopBarShadowDefaults {
    /** Without [elevated] only the hairline is drawn. */
    @Composable
    fun style(elevated: Boolean = true): TopBarShadowStyle = TopBarShadowStyle(
        shadowColor = if (elevated) Color.Black.copy(alpha = 0.12f) else Color.Transparent,
        lineColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
        shadowHeight = 6.dp,
    )
}

/**
 * drawWithCache builds the gradient once per size and reuses it across frames, so it is rebuilt
 * only when the bar's size or a state read inside the block changes.
 */
fun Modifier.topBarShadow(style: TopBarShadowStyle): Modifier = drawWithCache {
    val height = style.shadowHeight.toPx()
    // The gradient runs from the element's bottom edge (size.height) down shadowHeight pixels,
    // from shadowColor to transparent; for example, 6.dp at density 2 spans 12px below the bar.
    val gradient = Brush.verticalGradient(
        listOf(style.shadowColor, Color.Transparent), startY = size.height, endY = size.height + height,
    ) as LinearGradient
    onDrawWithContent(ParticleShadowDrawer(gradient, height, style))
}

/*
 * Draws gradient fades over the top and bottom edges of scrolling content in a given color. One
 * version follows a ScrollState and the other a LazyListState. Each converts the fade height to
 * pixels and derives two booleans from the scroll position. In the draw pass it paints the content
 * first and then the fades on top, only at edges where more content lies beyond.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * composed gives each use its own remember and density lookup.
 */
internal fun Modifier.scrollFadeDraw(
    scrollState: ScrollState,
    color: Color,
    fadeHeight: Dp,
): Modifier = composed {

    val density = LocalDensity.current
    val fadeHeightPx = with(density) { fadeHeight.toPx() }

    // Despite its name, this is true once the content has scrolled by any amount, which is when
    // the top fade is drawn. derivedStateOf makes the draw invalidate only when the boolean flips,
    // not on every scroll pixel.
    val isAtTop by remember(scrollState) {
        derivedStateOf { scrollState.value > 0 }
    }

    // True while content remains below the visible area; at maxValue the bottom fade disappears.
    val isAtBottom by remember(scrollState) {
        derivedStateOf { scrollState.value < scrollState.maxValue }
    }

    drawWithContent {

        drawContent()

        if (isAtBottom) {
            // For example, a 24dp fade at density 2 is 48px, so on a 400px-tall box the gradient
            // runs from transparent at y 352 to the solid color at 400, passing 0.55 alpha midway.
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        color.copy(alpha = 0.55f),
                        color
                    ),
                    startY = size.height - fadeHeightPx,
                    endY = size.height,
                ),
            )
        }

        if (isAtTop) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        color,
                        color.copy(alpha = 0.55f),
                        Color.Transparent
                    ),
                    startY = 0f,
                    endY = fadeHeightPx,
                ),
            )
        }
    }
}

// Same edge fades as scrollFadeDraw, driven by a lazy list's scroll position.
internal fun Modifier.lazyListScrollFade(
    listState: LazyListState,
    color: Color,
    fadeHeight: Dp = 24.dp,
): Modifier = composed {

    val density = LocalDensity.current
    val fadeHeightPx = with(density) { fadeHeight.toPx() }

    // canScrollBackward and canScrollForward take the place of the offset checks used in
    // scrollFadeDraw.
    val isAtTop by remember(listState) {
        derivedStateOf { listState.canScrollBackward }
    }

    val isAtBottom by remember(listState) {
        derivedStateOf { listState.canScrollForward }
    }

    drawWithContent {

        drawContent()

        if (isAtBottom) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        color.copy(alpha = 0.55f),
                        color
                    ),
                    startY = size.height - fadeHeightPx,
                    endY = size.height,
                ),
            )
        }

        if (isAtTop) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        color,
                        color.copy(alpha = 0.55f),
                        Color.Transparent
                    ),
                    startY = 0f,
                    endY = fadeHeightPx,
                ),
            )
        }
    }
}

/*
 * Draws gradient fades at the top and bottom edges of vertically scrolling content. The lazy-list
 * wrapper and the plain-scroll modifier each build two remembered derived boolean states from
 * their scroll state. Each then hands those states, the colour and the fade height in pixels to a
 * draw lambda installed with drawWithContent. drawFadeEdges paints the two gradient bands from a
 * pair of flags.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * The fade height is kept in dp and converted to pixels with the current density at each use.
 */
private val fadeHeight = 18.dp

@Suppress("UNCHECKED_CAST")
@Composable
fun FundScrollFadeLazyList(
    color: Color,
    modifier: Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical,
    content: LazyListScope.() -> Unit,
) {
    // A state passed in by the caller lets it observe or drive the scroll; otherwise a remembered
    // one keeps the position across recompositions.
    val listState = state ?: rememberLazyListState()

    LazyColumn(
        modifier = modifier
            .composed {
                // Fades the edges toward which the list can still scroll (content first, then the fades)
                val atStart = remember(listState) { derivedStateOf(LazyListOffsetState(listState, 0) as () -> Boolean) }
                // derivedStateOf lets readers react only when the boolean flips, not on every
                // scrolled pixel. Keying remember on listState rebuilds both states if a different
                // list state is supplied.
                val atEnd = remember(listState) { derivedStateOf(LazyListOffsetState(listState, 1) as () -> Boolean) }
                drawWithContent(ScrollFadeDrawLambda(color, with(LocalDensity.current) { fadeHeight.toPx() }, atStart, atEnd, 0))
            },
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

// Draws gradient fades over the top and/or bottom edge, each at most half the height.
fun ContentDrawScope.drawFadeEdges(
    showTop: Boolean, showBottom: Boolean, color: Color, fadeHeight: Float
) {
    val height = size.height
    // Capping at half the height keeps the top and bottom bands from overlapping: a 30px-tall area
    // with a 47px fade gets 15px bands.
    val safeFadeHeight = fadeHeight
        .coerceAtMost(
            maximumValue = height / 2,
        )

    // A zero or negative height, such as an unmeasured layout, draws no fade.
    if (safeFadeHeight <= 0f) return

    // verticalGradient spaces these four stops evenly, so opacity goes from full colour through
    // alpha 0.82 and 0.48 to transparent.
    val fadeSteps = listOf(
        color,
        color.copy(
            alpha = 0.82f,
        ),
        color.copy(
            alpha = 0.48f,
        ),
        Color.Transparent,
    )

    if (showTop) {
        drawRect(
            brush = Brush.verticalGradient(
                colors = fadeSteps,
                startY = 0f,
                endY = safeFadeHeight,
            ),
            size = Size(
                width = size.width,
                height = safeFadeHeight,
            ),
        )
    }

    if (showBottom) {
        // For a 400px height and a 47px band, the bottom fade covers y from 353 to 400.
        val startY = height - safeFadeHeight

        drawRect(
            brush = Brush.verticalGradient(
                colors = fadeSteps.reversed(),
                startY = startY,
                endY = height,
            ),
            topLeft = Offset(
                x = 0f,
                y = startY,
            ),
            size = Size(
                width = size.width,
                height = safeFadeHeight,
            ),
        )
    }
}

@Suppress("UNCHECKED_CAST")
fun Modifier.fundVerticalScrollWithFade(
    color: Color,
): Modifier = composed {
    // The scroll state is private to each element using this modifier, so callers cannot read or
    // control its position.
    val scrollState = rememberScrollState()

    val atStart = remember(scrollState) { derivedStateOf(ScrollStateCheck(scrollState, 0) as () -> Boolean) }
    val atEnd = remember(scrollState) { derivedStateOf(ScrollStateCheck(scrollState, 1) as () -> Boolean) }
    // drawWithContent comes before verticalScroll in the chain, so the fades are drawn over the
    // fixed viewport bounds while the content scrolls beneath them.
    drawWithContent(ScrollFadeDrawLambda(color, with(LocalDensity.current) { fadeHeight.toPx() }, atStart, atEnd, 0))
        .verticalScroll(scrollState)
}

/*
 * Makes content vertically scrollable with its own remembered ScrollState and fades at the
 * scrolled edges.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.scrollFade(
    color: Color,
    fadeHeight: Dp = 24.dp,
): Modifier = composed {

    val scrollState = rememberScrollState()

    // The fade comes before verticalScroll, so it draws on the fixed viewport and stays at the
    // visible edges rather than scrolling with the content.
    this
        .scrollFadeDraw(
            scrollState = scrollState,
            color = color,
            fadeHeight = fadeHeight,
        )
        .verticalScroll(scrollState)
}

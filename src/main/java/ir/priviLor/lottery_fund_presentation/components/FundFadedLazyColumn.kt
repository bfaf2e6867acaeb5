/*
 * Wraps LazyColumn for a dialog's scrolling list, handing its modifier, content padding, vertical
 * arrangement and item content straight through.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A dialog's scrolling list, on the dialog's [surfaceColor]. */
@Composable
fun FundFadedLazyColumn(
    surfaceColor: Color,
    modifier: Modifier,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    content: LazyListScope.() -> Unit,
) {
    // Scroll state, reverse layout and fling stay at LazyColumn's defaults, since none are passed.
    LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = content)
}

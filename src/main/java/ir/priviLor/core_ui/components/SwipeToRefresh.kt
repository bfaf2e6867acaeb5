/*
 * Wraps content in a Material 3 pull-to-refresh box whose indicator follows the caller's
 * isRefreshing flag.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Pull-to-refresh around [content]; the indicator shows while [isRefreshing]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeToRefresh(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    contentPadding: PaddingValues = PaddingValues(),
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Padding goes on the box, so the content and the indicator both sit inside it. The caller
    // sets isRefreshing after onRefresh and clears it when done.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = modifier.padding(contentPadding)) {
        content()
    }
}

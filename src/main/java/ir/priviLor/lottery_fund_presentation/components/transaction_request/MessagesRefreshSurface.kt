/*
 * Wraps caller content in a Material 3 surface that fills the available space and passes pull
 * gestures to a pull-to-refresh state that the caller owns.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Full-size surface that reacts to the given pull-to-refresh state
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessagesRefreshSurface(
    pullRefreshState: PullRefreshState,
    content: @Composable () -> Unit,
) {
    // pullRefresh comes after fillMaxSize, so a drag anywhere on the full area updates
    // pullRefreshState, and this surface draws no refresh indicator of its own.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        content = content
    )
}

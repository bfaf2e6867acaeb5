/*
 * Two private building blocks for a service dialog: a centred primary-coloured spinner sized by
 * sizing.loaderSize, and a close icon sized by sizing.iconSize.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_presentation.R

@Composable
private fun ServiceIndicatorContent(sizing: Sizing) {
    // The Box adds no size of its own, so the centring only shows when the parent gives it more
    // room than the spinner.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(sizing.loaderSize.sdp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.sdp,
        )
    }
}

@Composable
private fun ServiceCloseIcon(sizing: Sizing) {
    // This icon has a content description from resources, which accessibility services read.
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.details_close),
        modifier = Modifier.size(sizing.iconSize.sdp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/*
 * Shows an error-coloured banner whose single message is chosen from the fund's raw status string.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.FundStatus
import ir.privilor.lottery_fund_presentation.R

/** Tells why a read-only fund takes no changes: paused, suspended, deleted or not active. */
@Composable
fun FundReadOnlyStatusBanner(status: String, spacing: Spacing, sizing: Sizing, modifier: Modifier?) {
    // The raw string goes through FundStatus.from. PAUSED and SUSPENDED get their own messages,
    // DELETED reads as not found, and every other result falls through to the not-active message.
    val text = when (FundStatus.from(status)) {
        FundStatus.PAUSED -> R.string.msg_fund_error_fund_paused
        FundStatus.SUSPENDED -> R.string.msg_fund_error_fund_suspended
        FundStatus.DELETED -> R.string.msg_fund_error_fund_not_found
        else -> R.string.msg_fund_error_fund_not_active
    }
    // A null modifier becomes the plain Modifier. The padding applied after fillMaxWidth insets
    // the banner from the screen edges: large on the sides, small above and below.
    Surface(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = spacing.large.sdp, vertical = spacing.small.sdp),
        shape = RoundedCornerShape(sizing.cardCornerRadius.sdp),
        color = MaterialTheme.colorScheme.errorContainer,
    ) {
        Text(stringResource(text), Modifier.padding(spacing.medium.sdp), color = MaterialTheme.colorScheme.onErrorContainer)
    }
}

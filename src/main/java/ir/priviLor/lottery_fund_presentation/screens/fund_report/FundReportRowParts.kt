package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp

/**
 * A report row's leading mark (app's ScreenItemLambda kind 5, which nothing in the build reaches): a
 * dot in the colour of a loan row's ([isLoan]) repayment schedule [status], as [StatusBadge] colours
 * it, else in the primary colour.
 */
@Composable
fun RepaymentStatus(status: String?, isLoan: Boolean, isTransaction: Boolean) {
    val colors = MaterialTheme.colorScheme
    val color = if (!isLoan) colors.primary else when (status) {
        "DUE_SOON" -> colors.tertiary
        "OVERDUE" -> colors.error
        "DISABLED" -> colors.onSurfaceVariant
        "COMPLETED" -> colors.secondary
        else -> colors.primary
    }
    Box(Modifier.size(8.sdp).background(color, CircleShape))
}

/** A member's event count at the end of a report row's title (ScreenItemLambda kind 5; nothing reaches it). */
@Composable
fun EventCountLabel(count: Int) =
    Text("$count", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)

/*
 * Renders one fund transaction as an outlined card and works out its color and title here, then
 * hands them to TransactionItem with all the click, selection, menu and edit callbacks. The caller
 * owns the expansion, menu and selection state and only gets events back through the lambdas, so
 * nothing is stored here. isLotteryFund switches between two parallel color palettes.
 * showTransactionSurface separately draws a colored strip with a tracking-code chip, which stays
 * in the layout but is invisible while the item is collapsed.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.FundDepositColor
import ir.privilor.core_ui.FundTransferColor
import ir.privilor.core_ui.FundWithdrawalColor
import ir.privilor.core_ui.LotteryFundDepositColor
import ir.privilor.core_ui.LotteryFundTransferColor
import ir.privilor.core_ui.LotteryFundWithdrawalColor
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.R

@Composable
fun LotteryFundTransactionItem(
    isExpanded: Boolean,
    isLotteryFund: Boolean,
    lotteryId: String?,
    showMenu: Boolean,
    subtitle: String?,
    transaction: Transaction,
    spacing: Spacing,
    sizing: Sizing,
    selected: Boolean,
    onExpendedMoreVertChange: (Boolean) -> Unit,
    onSelectedItem: (Transaction) -> Unit,
    onEditSelected: (Transaction) -> Unit,
    onItemClicked: () -> Unit,
    onLongItemClick: () -> Unit,
) {

    // Starts from the deposit color of the chosen palette; it is a var because the origin and
    // destination check below may replace it.
    var itemColor = if (isLotteryFund) LotteryFundDepositColor else FundDepositColor
    val withdrawalColor = if (isLotteryFund) LotteryFundWithdrawalColor else FundWithdrawalColor
    val cashColor = if (isLotteryFund) LotteryFundTransferColor else FundTransferColor

    // The color depends only on the "-1" markers. An origin of "-1" keeps the deposit color
    // whatever the destination. Otherwise a destination of "-1" gives the withdrawal color and any
    // other destination gives the transfer color. For example, origin "7" with destination "-1"
    // gives withdrawal, and origin "7" with destination "9" gives transfer.
    if (transaction.originOfMoney != "-1") {
        itemColor = if (transaction.destinationOfMoney == "-1")
            withdrawalColor
        else
            cashColor
    }

    // A collapsed item with a non-null subtitle shows the residual label followed by the subtitle,
    // and an empty subtitle still takes this branch. Expanded items, and items with a null
    // subtitle, show the first and last name.
    val title =
        if (subtitle != null && !isExpanded)
            "${stringResource(R.string.residual)} ${subtitle}"
        else
            "${transaction.firstName} ${transaction.lastName}"

    // The border is the theme outline at 30% alpha so the card edge stays faint, and the elevation
    // comes from the sizing tokens scaled with sdp.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = sizing.cardElevation.sdp
        ),
        border = BorderStroke(
            width = 1.sdp,
            color = MaterialTheme.colorScheme.outline
                .copy(alpha = 0.3f)
        ),
    ) {
        // Each callback is a fresh lambda that forwards to the caller's one, so TransactionItem
        // decides when clicks, long clicks, menu toggles, selection and edits fire.
        TransactionItem(
            onClick = {
                onItemClicked()
            },
            onLongClick = {
                onLongItemClick()
            },
            spacing = spacing,
            isExpanded = isExpanded,
            sizing = sizing,
            title = title,
            transaction = transaction,
            selected = selected,
            onMenuSelect = { onExpendedMoreVertChange(it) },
            onItemSelect = { onSelectedItem(it) },
            onEditSelected = { onEditSelected(it) },
            showMenu = showMenu,
            lotteryId = lotteryId,
            itemColor = itemColor,
            isLotteryFund = isLotteryFund
        )

    }
}

/**
 * Draws a full-width surface in the given color with a border of the same color at 30% alpha,
 * holding the transaction's tracking code in a small chip in the primary color.
 */
@Composable
internal fun showTransactionSurface(
    lotteryId: String,
    color: Color,
    isExpanded: Boolean,
    transaction: Transaction,
    spacing: Spacing,
    sizing: Sizing
) {
    Surface(
        color = color,
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(
            width = 1.sdp,
            color = color.copy(alpha = 0.3f)
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = spacing.spacingXXS.sdp,
                    horizontal = spacing.spacingM.sdp
                ), verticalAlignment = Alignment.CenterVertically
        ) {
            // Alpha 0 hides the chip while it is still measured and laid out, so the row keeps the
            // same height in both states and toggling isExpanded does not shift the layout.
            Box(
                modifier = Modifier
                    .alpha(if (isExpanded) 1f else 0f)
                    .clip(RoundedCornerShape(spacing.spacingXXS))
                    .background(MaterialTheme.colorScheme.primary)
                    .padding(horizontal = spacing.spacingXS.sdp, vertical = spacing.spacingXXXS.sdp),
            ) {
                Text(
                    text = transaction.trackingCode,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }

}

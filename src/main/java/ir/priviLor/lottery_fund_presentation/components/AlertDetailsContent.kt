/*
 * Lays out two variants of a transaction section, each a header row with a bold one-line title and
 * a count chip above either an empty-state card or one row per Transaction. AlertDetailsContent
 * puts rows in a height-capped lazy list keyed by id, while AlertDetailsTransactions composes
 * every row at once in a plain Column. Both chips route through InfoChip to MemberBadge, both
 * empty states draw the same private card, and the enabled-taking TransactionItem drops taps while
 * enabled is false before calling onItemClick with that row's Transaction.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.mapper.normalizeNumber
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_presentation.R

/**
 * Payment-history variant: spacing and sizing flow unchanged into the chip, empty card and rows,
 * and enabled is checked on each tap rather than hiding the list.
 */
@Composable
fun AlertDetailsContent(
    spacing: Spacing,
    transactions: List<Transaction>,
    sizing: Sizing,
    enabled: Boolean,
    onItemClick: (Transaction) -> Unit
) {
    Column(
        modifier = Modifier.Companion.padding(spacing.extraLarge.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.payment_history),
                modifier = Modifier.Companion.weight(0.5f),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Shows transactions.size as text passed through normalizeNumber, so an empty list
            // shows a count of 0 next to the empty card.
            LoanCountChip(
                color = MaterialTheme.colorScheme.surfaceVariant,
                containerColor = MaterialTheme.colorScheme.onSurfaceVariant,
                sizing = sizing,
                spacing = spacing,
                count = transactions.size.toString().normalizeNumber(),
            )
        }
        // Picks the placeholder or the list on every recomposition; the list's height cap is
        // screenHeightDp times 0.38, so an 800 dp tall screen allows 304 dp before rows scroll.
        if (transactions.isEmpty())
            LoanEmptyState(
                sizing = sizing,
                spacing = spacing
            )
        else
            FundScrollFadeLazyList(
                // Cap the list at 38% of the screen height
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.38f).dp),
                color = MaterialTheme.colorScheme.surface,
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                ) {
                // Rows are keyed by Transaction.id so each keeps its identity when items move;
                // lazy lists reject duplicate keys at runtime, so ids must be unique within the
                // list.
                items(
                    items = transactions,
                    key = { it.id }
                ) { transaction ->
                    TransactionItem(
                        transaction = transaction,
                        enabled = enabled,
                        sizing = sizing,
                        spacing = spacing,
                        onClick = {
                            onItemClick(transaction)
                        }
                    )
                }
            }
    }
}
/**
 * Member-transactions variant with the same header and empty handling but no lazy list, keys or
 * height cap: the column grows with the list and composes every row, even off-screen ones.
 */
@Composable
fun AlertDetailsTransactions(
    spacing: Spacing,
    transactions: List<Transaction>,
    sizing: Sizing,
    enabled: Boolean,
    onItemClick: (Transaction) -> Unit
) {
    Column(
        modifier = Modifier.padding(spacing.extraLarge.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.transactions),
                modifier = Modifier.weight(0.5f),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Same chip that LoanCountChip forwards to; the text is the list size after
            // normalizeNumber.
            InfoChip(
                color = MaterialTheme.colorScheme.surfaceVariant,
                containerColor = MaterialTheme.colorScheme.onSurfaceVariant,
                sizing = sizing,
                spacing = spacing,
                text = transactions.size.toString().normalizeNumber(),
            )
        }
        // MemberCard ignores sizing and draws the same card as the payment-history empty state.
        if (transactions.isEmpty())
            MemberCard(
                sizing = sizing,
                spacing = spacing
            )
        else
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows keep list order; without keys, state remembered inside a row follows its
                // position rather than its transaction.
                transactions.forEach { transaction ->
                    TransactionItem(
                        transaction = transaction,
                        enabled = enabled,
                        sizing = sizing,
                        spacing = spacing,
                        onClick = {
                            onItemClick(transaction)
                        }
                    )
                }
            }
    }
}

/** The count chip of the two headers (the member details' `MemberBadge`); Java's restart lambda passes the colours as Longs. */
@Composable
@JvmName("InfoChip")
fun InfoChip(color: Color, containerColor: Color, sizing: Sizing, spacing: Spacing, text: String) =
    MemberBadge(text, containerColor, color, sizing, spacing)

/**
 * Renames count to text and forwards to InfoChip, which passes containerColor ahead of color to
 * MemberBadge.
 */
@Composable
fun LoanCountChip(color: Color, containerColor: Color, sizing: Sizing, spacing: Spacing, count: String) =
    InfoChip(color, containerColor, sizing, spacing, count)

/** The payment history's empty list. */
@Composable
fun LoanEmptyState(sizing: Sizing, spacing: Spacing) = EmptyListCard(spacing)

/** The member's transactions' empty list. */
@Composable
fun MemberCard(sizing: Sizing, spacing: Spacing) = EmptyListCard(spacing)

/**
 * Backs both empty states and uses only spacing, for padding, so the sizing taken by the public
 * wrappers has no effect here.
 */
@Composable
private fun EmptyListCard(spacing: Spacing) {
    // Fills the width with surfaceVariant at half alpha, so whatever lies behind shows through the
    // card.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
    ) {
        Text(
            text = stringResource(R.string.fund_detail_list_empty),
            modifier = Modifier.padding(spacing.medium.sdp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** A transaction row that takes taps only while enabled (the member details' row). */
@Composable
fun TransactionItem(transaction: Transaction, enabled: Boolean, sizing: Sizing, spacing: Spacing, onClick: () -> Unit) =
    TransactionItem(isSystemInDarkTheme(), spacing, sizing, transaction, onClick = { if (enabled) onClick() })

/*
 * Renders the body of one transaction card as two rows separated by a thin divider. The top row
 * shows an icon, the fund name and serial number, and a TransactionLabel whose text is picked from
 * the transaction's originOfMoney, destinationOfMoney and status fields. The bottom row shows the
 * tracking code and formatted date on the left and the formatted amount on the right. The
 * highlighted flag and itemColor play no part in this layout and are only passed on to
 * TransactionLabel.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.toDateString
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.R

@Composable
internal fun TransactionCardContent2(
    spacing: Spacing,
    sizing: Sizing,
    transaction: Transaction,
    itemColor: Long,
    highlighted: Boolean
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(spacing.extraLarge.sdp),
    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
      verticalAlignment = Alignment.Top
    ) {
      TransactionIcon(sizing = sizing)
      // This is the only weighted child in the Row. It takes all width left after TransactionIcon and
      // the tag whatever the weight value is, and long names ellipsize instead of pushing the tag
      // out.
      Column(
        modifier = Modifier.weight(0.5f),
        verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = transaction.fundName,
          style = MaterialTheme.typography.titleMedium,
          color = MaterialTheme.colorScheme.onSurface,
          fontWeight = FontWeight.Companion.Bold,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
        // The localized label and the fund number are joined with a single space; the tracking
        // code below is built the same way.
        Text(
          text = "${stringResource(R.string.fund_serial_number)} " + transaction.fundNumber,
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
      }
      // The first matching case wins: originOfMoney "-1" is checked before destinationOfMoney
      // "-1", so a transaction with both set to "-1" gets an origin-side label. contains(...,
      // false) is case-sensitive, and "loan" is tested before "receive", so status "loan_receive"
      // maps to loan_repayment while "Loan" matches neither and falls to credit. On the
      // destination side only the exact status "share" gives initial_charge, and "-1" on neither
      // side also ends at credit.
      val destination = when {
        transaction.originOfMoney == "-1" ->
          stringResource(
            when {
              transaction.status.contains(
                "loan",
                false
              ) -> R.string.loan_repayment

              transaction.status.contains(
                "receive",
                false
              ) -> R.string.receive_money
              else -> R.string.credit
            }
          )

        transaction.destinationOfMoney == "-1" ->
          stringResource(
            when {
              transaction.status == "share" -> R.string.initial_charge
              else -> R.string.transfer_charge
            }
          )

        else -> stringResource(R.string.credit)
      }
      // Color(ULong) reads its argument as Compose's packed color value, not as an 0xAARRGGBB
      // number, so itemColor must hold a value such as a Color's value converted to Long.
      TransactionLabel(
        label = destination,
        color = Color(itemColor.toULong()),
        isSelected = highlighted,
        transaction = transaction,
        spacing = spacing,
        sizing = sizing
      )
    }
    HorizontalDivider(
      thickness = 1.sdp,
      color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
    )
    // The amount Text has no weight, so the Row measures it first at full width and the weighted
    // left column gets only the space left over. A long amount therefore squeezes the code and
    // date, which ellipsize, before the amount itself is cut.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Bottom
    ) {
      Column(
        modifier = Modifier.weight(0.5f),
        verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          "${stringResource(R.string.rahgiri_code)} " + transaction.transactionNumber,
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
        Text(
          transaction.date.toDateString(),
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
      }
      // The currency passed to the formatter is looked up from the transaction's currencyCode each
      // time this composes.
      Text(
        formatFundMoneyText(
          moneyText = transaction.transactionPrice,
          currency = FundCurrency.fromCode(transaction.currencyCode)
        ),
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Companion.ExtraBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
      )
    }
  }
}

/*
 * Shows a loan summary: a labeled total amount, a warning line, and a row with paid and remaining
 * figures, each number formatted with display. All inputs are fixed at construction, and the class
 * is itself a composable function type, so drawing happens when invoke is called inside a
 * composition. textColor is shared by the headline amount and the warning, so both change
 * together.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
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
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.display
import ir.privilor.lottery_fund_presentation.R

class LoanAmountContent(
    private val spacing: Spacing,
    private val colors: ColorScheme,
    private val showAmount: Boolean,
    private val amount: Long,
    private val textColor: Color,
    private val warning: LoanAmountContextWarning?,
    private val paidAmount: Long,
    private val totalAmount: Long,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(
                horizontal = spacing.huge.sdp,
                vertical = spacing.medium.sdp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.str_req_loan_total_amount),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge
            )

            Spacer(Modifier.height(spacing.tiny.sdp))


            // When showAmount is false the amount is not hidden but replaced by zero, so the line
            // still renders, e.g. 0L.display() in place of 2500000L.display().
            Text(
                (if (showAmount) amount else 0L)
                    .display(),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.ExtraBold,
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // A null warning falls back to NONE, so WarningMessage always receives a value and
            // never sees null.
            WarningMessage(warning ?: LoanAmountContextWarning.NONE, textColor)

            Spacer(Modifier.height(spacing.large.sdp))

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
                verticalAlignment = Alignment.Top
            ) {

                // A paidAmount of zero or below shows the empty-paid resource text instead of a
                // number; the equal weights split the row in half.
                LoanAmountContextLabel(
                    Modifier.weight(1f),
                    stringResource(R.string.str_loan_paid_installment_count),
                    if (paidAmount > 0)
                        paidAmount.display()
                    else
                        stringResource(R.string.str_loan_request_screen_empty_paid_amount),
                )
                // The remaining-amount label shows totalAmount as given, with no subtraction of
                // paidAmount here.
                LoanAmountContextLabel(
                    Modifier.weight(1f),
                    stringResource(R.string.str_loan_remaining_amount),
                    totalAmount.display(),
                )
            }
        }
    }
}

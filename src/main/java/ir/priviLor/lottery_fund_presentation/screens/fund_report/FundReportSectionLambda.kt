/*
 * Stores two untyped values plus an integer selector, and renders one of five fund report section
 * bodies by kind. Kind 0 wraps a content lambda in a SectionCard titled by first, and kind 1
 * passes two callbacks to RangeSheetActions. Kind 2 draws a back button row, kind 3 draws the
 * comparison table, and any other kind draws a primary-coloured label. Each constructor fixes
 * which values land in which field, so the casts in invoke hold only when a kind is built through
 * its matching constructor.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportComparison
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.FundTopIconButton

/** Shared composable body for several fund report sections; [kind] selects which one runs. */
class FundReportSectionLambda {
    /**
     * Values 0 to 3 pick their own branch. Every other value, including the 4 set by the text
     * constructor, draws the label.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(spacing: Spacing, value: Any?, kind: Int) {
        this.kind = kind
        first = spacing
        second = value
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // For kind 0, first must be the title String and second a composable Function2,
                // called by hand with currentComposer and a change flag of 0.
                SectionCard(first as String) { (second as Function2<Any?, Any?, Any?>)(currentComposer, 0) }
            }
            1 -> {
                // Both fields must be Function0 callbacks, and they are passed in the order they
                // are stored.
                RangeSheetActions(first as Function0<Unit>, second as Function0<Unit>)
            }
            2 -> {
                val spacing = first as Spacing
                val onClick = second as Function0<Unit>
                    val startPadding = spacing.medium.sdp
                    // Only the start side gets spacing.medium; the top, end and bottom are zero.
                    // Start follows the layout direction.
                    val modifier = Modifier.padding(startPadding, 0.sdp, 0.sdp, 0.sdp)
                    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
                    FundTopIconButton(onClick = onClick) {
                        // The AutoMirrored arrow flips in right-to-left layouts, and R.string.back
                        // gives its content description.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                    }
            }
            3 -> {
                val spacing = first as Spacing
                val comparison = second as FundReportComparison
                    Column {
                    val title = stringResource(R.string.fund_report_comparison_title)
                    val titleModifier = Modifier.padding(spacing.large.sdp, spacing.medium.sdp)
                    val titleStyle = MaterialTheme.typography.bodyLarge
                    Text(title, titleModifier, fontWeight = FontWeight.Bold, style = titleStyle)
                    // The header is drawn before the rows, so its columns line up above the four
                    // metric rows that follow in fixed order.
                    ComparisonTableHeader()
                    ComparisonMetricRow(stringResource(R.string.fund_report_row_shares), comparison.shares)
                    ComparisonMetricRow(stringResource(R.string.fund_report_row_loan_principal),
                        comparison.loanPrincipal)
                    ComparisonMetricRow(stringResource(R.string.fund_report_row_repayments),
                        comparison.repayments)
                    // The net cash flow row passes its flag (false) itself, where the three rows
                    // above take the default.
                    ComparisonMetricRow(stringResource(R.string.fund_report_row_net_cash_flow),
                        comparison.netCashFlow, false)
                    }
            }
            else -> {
                // Here the fields are reversed from the other branches: the text is in first and
                // the spacing in second, as the text constructor stores them.
                val spacing = second as Spacing
                val text = first as String
                    val horizontal = spacing.small.sdp
                    val vertical = spacing.extraSmall.sdp
                    val modifier = Modifier.padding(horizontal, vertical)
                    val textStyle = MaterialTheme.typography.labelMedium
                    val weight = FontWeight.SemiBold
                    // The label uses the primary colour, SemiBold weight and labelMedium style,
                    // with small horizontal and extra-small vertical padding.
                    Text(text, modifier, MaterialTheme.colorScheme.primary, fontWeight = weight, style = textStyle)
            }
        }
    }

    /**
     * This constructor always sets kind 4 and swaps the usual order: the text goes in first and
     * the spacing in second.
     */
    constructor(spacing: Spacing, text: String) {
        kind = 4
        second = spacing
        first = text
    }

    /**
     * This constructor serves kinds 0 and 1. For kind 0, value is the title String and function is
     * the content. For kind 1, both are Function0 callbacks. changed is not stored.
     */
    constructor(value: Any?, function: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        first = value
        second = function
    }
}

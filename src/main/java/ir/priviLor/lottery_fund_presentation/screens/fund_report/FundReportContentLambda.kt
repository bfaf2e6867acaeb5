/*
 * Holds up to three untyped values plus an integer selector, and when invoked renders one of five
 * composable bodies chosen by kind. The constructors only store their arguments in first, second
 * and third. invoke casts them back by kind, so every caller must pair a kind with values of the
 * matching types, or composition fails with a ClassCastException. Kinds 1 to 3 hand their values
 * to DetailDialog, SummaryContent and ReportContent. Kind 0 draws a bold title above a content
 * lambda, and any other kind draws a one-line label over a one-line value.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse

/** Shared composable body for several fund report lambdas; [kind] selects which one runs. */
class FundReportContentLambda {
    /**
     * Values 0 to 3 pick their own branch; every other value falls through to the label and value
     * branch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(spacing: Spacing, text: String, extra: Any?, kind: Int) {
        // This constructor serves kind 0 (spacing, title and content lambda) and the default
        // branch (spacing, label, and the value string in third).
        this.kind = kind
        first = spacing
        second = text
        third = extra
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val horizontalAlignment = Alignment.Start
        val modifierCompanion = Modifier
        when (kind) {
            0 -> {
                val spacing = first as Spacing
                val title = second as String
                // The content is held as a plain Function2, so it is called by hand with
                // currentComposer and a change flag of 0.
                val content = third as Function2<Any?, Any?, Any?>
                    // The full-width modifier comes before the padding, so spacing.large is applied
                    // inside that size and not around it.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).padding(spacing.large.sdp)
                    Column(modifier, Arrangement.spacedBy(spacing.medium.sdp), horizontalAlignment) {
                    val titleStyle = MaterialTheme.typography.bodyLarge
                    Text(title, fontWeight = FontWeight.Bold, style = titleStyle)
                    content.invoke(currentComposer, 0)
                    }
            }
            1 -> {
                // The title is read from second and the message from first, matching the order in
                // which the kind 1 constructor stores them.
                DetailDialog(second as String, first as String, third as Function0<Unit>)
            }
            2 -> {
                SummaryContent(first as FundReportState, second as FundReportSummaryResponse,
                    third as Function1<Int, Unit>)
            }
            3 -> {
                ReportContent(first as FundReportState, second as Modifier,
                    third as Function0<Unit>)
            }
            else -> {
                val spacing = first as Spacing
                val label = second as String
                val value = third as String
                    val modifier = modifierCompanion.padding(spacing.medium.sdp)
                    Column(modifier, Arrangement.Top, horizontalAlignment) {
                    val labelStyle = MaterialTheme.typography.bodyMedium
                    // The label and the value below it are each cut to one line and end in an
                    // ellipsis when they overflow.
                    Text(label, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = labelStyle)
                    val valueStyle = MaterialTheme.typography.labelLarge
                    Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis,
                        maxLines = 1, style = valueStyle)
                    }
            }
        }
    }

    /**
     * This constructor serves kinds 2 and 3: the state goes in first, a summary or a Modifier in
     * second, and the callback in third; changed is not stored.
     */
    constructor(state: FundReportState, value: Any?, function: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        first = state
        second = value
        third = function
    }

    /**
     * This constructor always sets kind 1. It stores the message in first and the title in second;
     * changed is not kept.
     */
    constructor(title: String, message: String, action: Function0<Unit>, changed: Int) {
        kind = 1
        second = title
        first = message
        third = action
    }
}

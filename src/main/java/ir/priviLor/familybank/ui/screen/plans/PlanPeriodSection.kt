/*
 * Shows one report period as a card-style column: a header row with the period number and an
 * optional status label, then the start date and either the end date or an active marker. Dates
 * are formatted with formatPeriodDate using the calendar type passed in, so the same period can
 * appear in different calendars.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportPeriod
import ir.privilor.lottery_fund_presentation.screens.fund_report.formatPeriodDate

@Composable
fun PlanPeriodSection(
    period: FundReportPeriod,
    spacing: Spacing,
    calendarType: String,
    isCurrentPeriod: Boolean,
    isFirstPeriod: Boolean,
    isLastPeriod: Boolean,
) {
    // Children are spaced by the extraTiny size and the whole column is padded by medium, both
    // scaled through sdp.
    Column(
        modifier = Modifier.padding(spacing.medium.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The period number is inserted into a string resource, so the wording and its
            // position come from the localized text.
            Text(
                text = stringResource(R.string.plan_period_number, period.periodNumber),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // The status label appears only for the current period; other periods show just their
            // number.
            if (isCurrentPeriod) {
                Text(
                    text = when {
                        // A period that is both first and last, such as the only period of a plan,
                        // gets its own label, so this case must be checked before the first-only
                        // case.
                        isFirstPeriod && isLastPeriod -> stringResource(R.string.subscription_period_latest_first)
                        // Being last alone does not change the label; a current period that is not
                        // first falls through to the plain current label.
                        isFirstPeriod -> stringResource(R.string.subscription_period_latest)
                        else -> stringResource(R.string.subscription_period_current)
                    },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                )
            }
        }
        // The start date is always shown, whether or not the period is active.
        Text(
            text = formatPeriodDate(calendarType, period.start),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
        )
        // An active period has no end date yet
        Text(
            text = if (period.isActive) {
                stringResource(R.string.plan_active)
            } else {
                // Only inactive periods show a formatted end date.
                formatPeriodDate(calendarType, period.end)
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
        )
    }
}

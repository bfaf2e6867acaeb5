/*
 * Renders a draw's timeline and countdown. DrawPresentationContent shows a DatesSection for the
 * current DateStep, then the registration start and end side by side with a divider over their
 * shared edge, then the draw date below. The current step decides which item is highlighted and
 * which earlier ones are marked secondary. CountdownRowContent centers four countdown values, each
 * with its own label, separated by equal gaps.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisToDate
import ir.privilor.core_ui.Spacing
import ir.privilor.lucky_draw_presentation.R

@Composable
fun DrawPresentationContent(
    spacing: Spacing,
    payload: DateStep,
    drawDate: String,
    active: Boolean,
    startDate: String,
    endDate: String
) {
    // Base container using Spacing
    Column(
        modifier = Modifier
            .padding(
                horizontal = spacing.small.sdp,
                vertical = spacing.small.sdp
            ),
        verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        horizontalAlignment = Alignment.Start
    ) {

        DatesSection(payload)

        // The Box overlays DateDivider on the row's center. Because both items take weight 1f,
        // that center falls on the boundary between them.
        Box(modifier = Modifier.fillMaxWidth()) {

            // Top Row (Registration Start & End)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Flags by step: START_REGISTRATION highlights the start only. END_REGISTRATION
                // highlights the end and marks the start secondary. DRAW_DATE highlights the draw
                // date and marks both registration items secondary. DONE marks only the draw date
                // secondary and leaves start and end plain.
                DateItem(
                    title = stringResource(R.string.registration_time_on),
                    value = millisToDate(startDate),
                    highlighted = payload == DateStep.START_REGISTRATION,
                    secondary = payload == DateStep.END_REGISTRATION || payload == DateStep.DRAW_DATE,
                    active = active,
                    modifier = Modifier.weight(1f)
                )

                // Each value goes through millisToDate before display, and active is passed
                // unchanged to all three items.
                DateItem(
                    title = stringResource(R.string.registration_time_off),
                    value = millisToDate(endDate),
                    highlighted = payload == DateStep.END_REGISTRATION,
                    secondary = payload == DateStep.DRAW_DATE,
                    active = active,
                    modifier = Modifier.weight(1f)
                )
            }

            // Divider in center
            DateDivider(modifier = Modifier.align(Alignment.Center))
        }

        // Bottom Item
        DateItemEnd(
            title = stringResource(R.string.draw_date),
            value = millisToDate(drawDate),
            highlighted = payload == DateStep.DRAW_DATE,
            secondary = payload == DateStep.DONE,
            active = active
        )
    }
}

/**
 * Takes already formatted strings; this function does no time arithmetic, only layout.
 */
@Composable
fun CountdownRowContent(
    days: String,
    active: Boolean,
    spacing: Spacing,
    hours: String,
    minutes: String,
    seconds: String
) {
    // Countdown values separated by a fixed gap
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Each value is paired with a label fetched by numeric string resource id. Only the
        // medium-width Spacers separate the four items, because the row's center arrangement adds
        // no spacing of its own.
        CountdownItem(days, stringResource(2131756459), active)
        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        CountdownItem(hours, stringResource(2131756460), active)
        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        CountdownItem(minutes, stringResource(2131756461), active)
        Spacer(modifier = Modifier.width(spacing.medium.sdp))
        CountdownItem(seconds, stringResource(2131756463), active)
    }
}

/*
 * Renders one lottery fund as a card: a header, a row of two labelled items, a full-width labelled
 * item, then the action buttons. Text content comes from the Lottery model, except the header's
 * date text, which is this function's subtitle parameter. The showAction flag chooses between one
 * full-width primary button and a split row that adds an outlined secondary button. In both
 * layouts the primary button fires onAction. Progress, highlighted, animation and the callbacks
 * are passed straight through, so the caller owns all of that state.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.LottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_funds.Lottery
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.components.ButtonLabelLambda

@Composable
internal fun LotteryFundCard(
    spacing: Spacing,
    lottery: Lottery,
    subtitle: String,
    sizing: Sizing,
    animation: LottieComposition?,
    progress: Float,
    highlighted: Boolean,
    showAction: Boolean,
    colorScheme: ColorScheme,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    // Outer padding is extraLarge and children are separated by small spacing, both converted with
    // sdp. The same conversion is used for every size in this card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.extraLarge.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header's subtitle slot receives valuePerShare, dateText receives this card's
        // subtitle argument, and lotteryCount is passed as active.
        LotteryFundHeader(
            title = lottery.fundName,
            subtitle = lottery.valuePerShare,
            dateText = subtitle,
            active = lottery.lotteryCount,
            members = lottery.membersCount,
            currencyCode = lottery.currencyCode,
            spacing = spacing,
            sizing = sizing,
            animation = animation,
            progress = progress,
            highlighted = highlighted,
            status = lottery.status
        )

        // Both items take weight(1f), so once the medium gap is removed each one gets half of the
        // remaining width. Top alignment keeps them level when the two items differ in height.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.Top
        ) {
            // A blank lotteryTime, such as "" or "  ", is shown as "-" so the slot is never empty.
            // The fundNumber item below has no such fallback and shows whatever it holds.
            LotteryFundItem(
                modifier = Modifier.weight(1f),
                sizing = sizing,
                spacing = spacing,
                label = stringResource(id = R.string.lottery_details_value),
                value = lottery.lotteryTime.ifBlank { "-" }
            )

            LotteryFundItem(
                modifier = Modifier.weight(1f),
                sizing = sizing,
                spacing = spacing,
                label = stringResource(id = R.string.lottery_funds_number),
                value = lottery.fundNumber
            )
        }

        // lottery.date goes through millisSecToDate before display, and this item spans the full
        // width under the two-item row.
        LotteryFundItem(
            modifier = Modifier.fillMaxWidth(),
            sizing = sizing,
            spacing = spacing,
            label = stringResource(id = R.string.lottery_total_amount),
            value = lottery.date.millisSecToDate(),
        )

        // When showAction is true there is a single full-width primary button. When it is false,
        // the row splits its width between the same primary button and an outlined button wired to
        // onSecondaryAction.
        if (showAction) {
            // Height 39, corner radius 12, primary colors and zero elevation are repeated for the
            // split-row buttons below, so change both places together to keep the two layouts
            // consistent.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(39.sdp),
                shape = RoundedCornerShape(12.sdp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorScheme.primary,
                    contentColor = colorScheme.onPrimary
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.sdp),
                onClick = onAction
            ) { lotteryFundActionLabel() }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is the same primary button as in the single-button branch, but weight(1f)
                // replaces fillMaxWidth so it shares the row equally with the outlined button.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .height(39.sdp),
                    shape = RoundedCornerShape(12.sdp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorScheme.primary,
                        contentColor = colorScheme.onPrimary
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.sdp),
                    onClick = onAction
                ) { lotteryFundActionLabel() }

                // The border uses the primary color at 0.34 alpha while the text uses full
                // primary. The content comes from ButtonLabelLambda(1, highlighted), cast to a
                // RowScope content lambda so it can fill the button.
                OutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(39.sdp),
                    shape = RoundedCornerShape(12.sdp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = colorScheme.primary
                    ),
                    border = androidx.compose.foundation.BorderStroke(
                        width = 1.sdp,
                        color = colorScheme.primary.copy(alpha = 0.34f)
                    ),
                    onClick = onSecondaryAction,
                    content = ButtonLabelLambda(1, highlighted) as @Composable RowScope.() -> Unit
                )
            }
        }
    }
}

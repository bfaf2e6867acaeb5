/*
 * Draws a fund summary card from fixed constructor values. A header row places two ellipsized
 * resource texts beside an InfoChip showing title. Below it come the target amount as a headline,
 * a ShareProgressBar, and a row pairing target and balance through LotteryFundItem. The class
 * implements a composable function type, so an instance can fill any slot expecting @Composable ()
 * -> Unit and is drawn when invoke runs. Only progress is read as observable State, so a change to
 * it recomposes the content while the other values stay as passed.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.toFundMoneyText
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundItem
import ir.privilor.lottery_fund_presentation.R

/**
 * amount is shown twice, as the headline and as the target item, both through toFundMoneyText;
 * balance appears only in the second row.
 */
class FundDetailsContent(
    private val spacing: Spacing,
    private val amount: Long,
    private val sizing: Sizing,
    private val title: String,
    private val progress: State<Number>,
    private val balance: Long,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The outer padding and the spacedBy gap set the distance between header row, headline,
        // progress bar and item row, so one spacing value moves all four together.
        Column(
            Modifier.padding(spacing.huge.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This column is the only weighted child in the row, so it takes whatever width
                // remains after InfoChip is measured; the .5f does not halve the row here, and
                // one-line ellipsis keeps long text from pushing the chip.
                Column(
                    Modifier.weight(.5f),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        stringResource(R.string.str_btn_title_create_fund),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(Modifier.height(spacing.tiny.sdp))

                    Text(
                        stringResource(R.string.str_create_fund_page_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                InfoChip(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onPrimary,
                    sizing,
                    spacing,
                    title
                )
            }

            Text(
                amount.toFundMoneyText(),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.ExtraBold,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Reading progress.value during composition subscribes this content to the State; a
            // Number such as 0.4 becomes 0.4f and is passed on with no clamping here.
            ShareProgressBar(progress.value.toFloat(), sizing)

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.large.sdp),
                verticalAlignment = Alignment.Top
            ) {
                // Both items carry equal weight, so they split the row evenly; with 300 units of
                // width, each gets half of what is left after the large gap.
                LotteryFundItem(
                    Modifier.weight(.5f), sizing,
                    spacing,
                    stringResource(R.string.str_fund_target),
                    amount.toFundMoneyText()
                )
                LotteryFundItem(
                    Modifier.weight(.5f), sizing,
                    spacing,
                    stringResource(R.string.str_fund_balance),
                    balance.toFundMoneyText()
                )
            }

        }
    }


}

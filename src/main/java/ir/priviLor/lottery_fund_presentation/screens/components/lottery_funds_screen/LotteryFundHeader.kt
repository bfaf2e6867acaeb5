/*
 * Builds the funds tab's title block and the parts of each fund card: the card's head row, a
 * labelled value tile and the main button's label. Every nullable text falls back to an empty
 * string, so a missing field shows as a blank and does not throw. Fixed sizes go through sdp, and
 * gaps come from the caller's Spacing.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.FundStatus
import ir.privilor.lottery_fund_presentation.R

/** The funds tab's title row: the user's name over [description]; a click reloads the funds. */
@Composable
internal fun LotteryFundScreenHeader(name: String, description: String, onClick: () -> Unit) {
    // The whole column is clickable, and because padding follows clickable, its 12.sdp margin also
    // reacts to a tap.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.sdp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, maxLines = 1)
        Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * A fund card's head: the animation, the fund's name, its value per share with the currency,
 * [dateText], the lottery and member counts, and the status when the fund is not active.
 */
@Composable
internal fun LotteryFundHeader(
    title: String?,
    subtitle: String?,
    dateText: String?,
    active: String?,
    members: String?,
    currencyCode: String?,
    spacing: Spacing,
    sizing: Sizing,
    animation: LottieComposition?,
    progress: Float,
    highlighted: Boolean,
    status: String?,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Progress is handed over as a lambda, so the animation's frame is read when it is drawn
        // instead of being passed as a fixed value.
        LottieAnimation(animation, { progress }, Modifier.size(48.sdp))
        // weight(1f) gives this column all the width left over after the animation and the counts
        // column. A long name is therefore cut to its one line here and does not push the counts
        // aside.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp)) {
            Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.ExtraBold,
                color = if (highlighted) colors.primary else colors.onSurface, maxLines = 1)
            // trim removes the joining space when one part is missing. For example, subtitle "500"
            // with a null currencyCode shows "500", and two nulls show an empty line.
            Text("${subtitle.orEmpty()} ${currencyCode.orEmpty()}".trim(), style = MaterialTheme.typography.bodyMedium)
            Text(dateText.orEmpty(), style = MaterialTheme.typography.bodySmall, color = colors.onSurfaceVariant)
        }
        Column(horizontalAlignment = Alignment.End) {
            // The active text follows the lottery count label. When it is null, the label is shown
            // with nothing after the colon.
            Text("${stringResource(R.string.form_field_lottery_count)}: ${active.orEmpty()}", style = MaterialTheme.typography.labelSmall)
            Text("${stringResource(R.string.members)}: ${members.orEmpty()}", style = MaterialTheme.typography.labelSmall)
            // The raw status goes through FundStatus.from. A line is added, in the error colour
            // and showing the wireValue, only when the result is not ACTIVE.
            val fundStatus = FundStatus.from(status)
            if (fundStatus != FundStatus.ACTIVE) Text(fundStatus.wireValue, color = colors.error, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** One labelled value of a fund card. */
@Composable
internal fun LotteryFundItem(modifier: Modifier, sizing: Sizing, spacing: Spacing, label: String, value: String) {
    Surface(modifier = modifier, shape = RoundedCornerShape(12.sdp), color = MaterialTheme.colorScheme.surfaceVariant) {
        // The tile only supplies the shape and the surfaceVariant background. The label and value
        // are laid out by LotteryFundSummaryText, using the current theme's colorScheme.
        LotteryFundSummaryText(0, spacing, MaterialTheme.colorScheme, label, value)
    }
}

/** The label of a fund card's main button. */
@Composable
internal fun lotteryFundActionLabel() {
    Text(stringResource(R.string.txt_enter), style = MaterialTheme.typography.bodyLarge)
}

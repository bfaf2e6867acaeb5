package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

/** Small fixed fund report pieces that only need [spacing]; [kind] selects which one runs. */
class FundReportLabelLambda(
    @JvmField val kind: Int,
    @JvmField val spacing: Spacing
) {

    /**
     * kind selects which fixed piece is drawn. Any value other than 0, 1 or 2 draws the image in
     * the else branch.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                    val text = stringResource(R.string.fund_report_info_note)
                    val spacing = this.spacing
                    val horizontal = spacing.large.sdp
                    val vertical = spacing.medium.sdp
                    val modifier = Modifier.padding(horizontal, vertical)
                    val textStyle = MaterialTheme.typography.bodyMedium
                    Text(text, modifier, fontWeight = FontWeight.Bold, style = textStyle)
            }
            1 -> {
                    val spacing = this.spacing
                    val horizontal = spacing.large.sdp
                    val vertical = spacing.medium.sdp
                    val modifier = Modifier.padding(horizontal, vertical)
                    val text = stringResource(R.string.fund_report_no_attention)
                    // Unlike kind 0, this text takes its colour from the theme and passes no font
                    // weight, and it uses bodyLarge instead of bodyMedium.
                    val textStyle = MaterialTheme.typography.bodyLarge
                    Text(text, modifier, MaterialTheme.colorScheme.onSurfaceVariant, style = textStyle)
            }
            2 -> {
                    // The full-width modifier is applied before the padding, so spacing.medium and
                    // spacing.small sit inside that size.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val spacing = this.spacing
                    val paddedModifier = modifier.padding(spacing.medium.sdp, spacing.small.sdp)
                    Row(paddedModifier, Arrangement.Start, Alignment.CenterVertically) {
                    // The four header cells are emitted in this order, which fixes their order in
                    // the row. The first cell passes 1.2f and the other three pass 1.0f.
                    TableHeaderCell(stringResource(R.string.fund_report_comparison_item), 1.2f, true)
                    TableHeaderCell(stringResource(R.string.fund_report_comparison_current), 1.0f, true)
                    TableHeaderCell(stringResource(R.string.fund_report_comparison_previous), 1.0f, true)
                    TableHeaderCell(stringResource(R.string.fund_report_comparison_change), 1.0f, true)
                    }
            }
            else -> {
                    // The full-height modifier comes before the spacing.small padding, so the
                    // padding is taken from inside that size.
                    Image(painterResource(R.drawable.img_fund_report), null,
                        Modifier.fillMaxHeight(1.0f).padding(spacing.small.sdp), contentScale = ContentScale.Fit)
            }
        }
    }
}

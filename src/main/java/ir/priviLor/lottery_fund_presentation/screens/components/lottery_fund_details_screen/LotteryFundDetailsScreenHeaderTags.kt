package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contentlist.LotteryFundTagChips
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/** The header in its tags shape (LotteryFundTagsContent's call): the fund's tags as chips, wrapping onto more lines. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LotteryFundDetailsScreenHeader(tags: List<String>, spacing: Spacing, sizing: Sizing) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp), verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)) {
        LotteryFundTagChips(tags, sizing, spacing)(this)
    }
}

/**
 * The header of the `(color, isEnglish, modifier)` shape whose restart lambda is PlanRowContent's variant 2; no file
 * shows its body and nothing draws it, so it is only the space its modifier gives.
 */
@Composable
fun LotteryFundDetailsScreenHeader(color: Long, isEnglish: Boolean, modifier: Modifier) = Box(modifier)

package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp

/*
 * The report's placeholder bars while it loads (`LotteryFundDetailsLambdas` kinds 10, 12-14, 16 and
 * `FundReportLoadState`): written from their names so that file compiles; no job reaches them.
 */
@Composable
fun FundReportTitle() = ReportPlaceholderBar(0.5f, 20)

@Composable
fun FundReportHeader() = ReportPlaceholderBar(1f, 48)

@Composable
fun FundReportBody() = ReportPlaceholderBar(1f, 160)

@Composable
fun FundReportFooter() = ReportPlaceholderBar(0.7f, 32)

@Composable
private fun ReportPlaceholderBar(width: Float, height: Int) = Box(
    Modifier.fillMaxWidth(width).height(height.sdp)
        .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.sdp))
)

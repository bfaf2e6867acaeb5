package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Pairs a position with an integer size; data class equality compares both.
 */
internal data class FundReportRuntimeHelpTarget(
    val position: Offset,
    val targetSize: IntSize,
)

/*
 * Renders one lazy-list item of the fund report as a full-size box with the report background and
 * padding, and chooses its body from FundReportState. The modifier chain passes a gesture-start
 * callback that clears the selected date in dateState. isVisibleState is read during composition,
 * so changes to it recompose the content.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Implements the composable LazyItemScope receiver function type, so an instance can be passed
 * wherever such a lambda is expected; the scope argument is not used.
 */
internal class FundReportItemContent(
    val backgroundColor: Color,
    val spacing: Spacing,
    val enabled: Boolean,
    val sizing: Sizing,
    val dateState: MutableState<ReportCalendarDate?>,
    val state: FundReportState,
    val viewModel: FundReportViewModel,
    val isVisibleState: MutableState<Boolean>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(backgroundColor, RectangleShape)
                .padding(horizontal = spacing.extraLarge.sdp)
                .padding(bottom = spacing.extraLarge.sdp)
                .applyReportModifier(
                    enabled = enabled,
                    sizing = sizing,
                    onGestureStart = { dateState.value = null }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Order matters: the loading and error views only show while there is no startDate, so
            // once a report date is present the content stays on screen through later reloads or
            // errors. With no startDate, no location resolving and no error, the box stays empty.
            when {
                state.isResolvingLocation && state.startDate == null -> {
                    FundReportLoadingIndicator()
                }

                state.error != null && state.startDate == null -> {
                    FundReportErrorState(state.error, viewModel::refresh)
                }

                state.startDate != null -> {
                    FundReportContent(
                        report = state.startDate,
                        topFunds = state.topFunds,
                        isVisible = isVisibleState.value
                    )
                }
            }
        }
    }
}

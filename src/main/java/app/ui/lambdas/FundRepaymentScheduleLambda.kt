/*
 * Places the repayment schedule selector in a column, forwarding the nine constructor values
 * unchanged. The column scope received by invoke is not used.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.RepaymentScheduleSelector

/**
 * Content of the fund form section card that shows the repayment schedule selector.
 */
internal class FundRepaymentScheduleLambda(
    private val isRequired: Boolean,
    private val scheduleKey: String,
    private val months: Int,
    private val startDate: String,
    private val endDate: String,
    private val onMonthsChange: (String) -> Unit,
    private val onStartChange: (String) -> Unit,
    private val onEndChange: (String) -> Unit,
    private val onTypeChange: (String) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Arguments are positional, so their order must match the selector's parameters; the
        // trailing argument is always null.
        RepaymentScheduleSelector(
            isRequired,
            scheduleKey,
            months,
            startDate,
            endDate,
            onMonthsChange,
            onStartChange,
            onEndChange,
            onTypeChange,
            null,
        )
    }
}

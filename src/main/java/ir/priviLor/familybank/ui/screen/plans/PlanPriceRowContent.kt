/*
 * Lays out the plan cost label and then the plan price label inside a flow row, both drawn through
 * the shared amount text composable.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.priviLor.familybank.R

@OptIn(ExperimentalLayoutApi::class)
internal class PlanPriceRowContent(
    private val firstAmount: Color,
    private val secondAmount: Color,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // The cost string takes the first color and the price string the second, in that order.
        PlanAmountText(stringResource(R.string.plan_cost), firstAmount)
        PlanAmountText(stringResource(R.string.plan_price), secondAmount)
    }
}

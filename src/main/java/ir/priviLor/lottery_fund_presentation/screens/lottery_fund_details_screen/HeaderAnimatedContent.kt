/*
 * Supplies the body of an animated-visibility block that shows the fund details header. It hands
 * the header the plan, spacing and sizing, the state's drag state and expanded flag, and a drag
 * callback bound to the view model.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsScreenHeader

class HeaderAnimatedContent(
    val state: LotteryFundDetailsState,
    val viewModel: LotteryFundDetailsViewModel,
    val plan: GetLotteryFundDetailsResponse,
    val spacing: Spacing,
    val sizing: Sizing,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Both values come from the state held since construction, not from the view model.
        val headerExpanded = state.headerExpended
        val verticalDraggableState = state.verticalDraggableState
        // The bound reference viewModel::updateHeaderExpendWithDrag is cached and recreated only
        // when a different view model instance arrives or the slot is empty. This keeps the
        // header's callback object the same across recompositions.
        val viewModelChanged = composer.changedInstance(viewModel)
        var onDrag = composer.rememberedValue()
        if (viewModelChanged || onDrag == Composer.Empty) {
            onDrag = viewModel::updateHeaderExpendWithDrag
            composer.updateRememberedValue(onDrag)
        }
        val header: @Composable () -> Unit = {
            LotteryFundDetailsScreenHeader(null, plan, spacing, sizing, verticalDraggableState, onDrag as () -> Unit, headerExpanded)
        }
        (header as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/*
 * Builds the content of a lazy list of funds: a fixed header, one row per element of funds, then a
 * footer made from spacing. The class is itself a LazyListScope function, so an instance can be
 * handed straight to a lazy list as its content. Each call to invoke rebuilds all three sections
 * from the values given at construction.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents

import androidx.compose.foundation.lazy.LazyListScope
import com.airbnb.lottie.LottieComposition
import ir.priviLor.familybank.ui.screen.plans.PlanListItemContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsLambdas
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel

/**
 * All six values are fixed at construction; only funds sets the row count, and the rest are passed
 * unchanged into each row's content.
 */
class LotteryFundsListBuilder(
    val funds: ArrayList<*>,
    val spacing: Spacing,
    val sizing: Sizing,
    val composition: LottieComposition?,
    val size: Float,
    val viewModel: LotteryFundsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Leading item, then one row per fund, then a trailing item
        scope.item(
            content = ComposableSingletonsLotteryFundsListKt.headerContent
        )

        // Key, content type and row content each get the same funds list, so all three read the
        // same elements. funds is a star-projected ArrayList, so its element type is not checked
        // here.
        scope.items(
            count = funds.size,
            key = LotteryFundsListItemsIndexedDefault1(
                LotteryFundDetailsLambdas(26),
                funds
            ),
            contentType = LotteryFundsListItemsIndexedDefault2(funds),
            itemContent = LotteryFundsListItemsIndexedDefault3(
                funds,
                spacing,
                sizing,
                composition,
                size,
                viewModel
            )
        )

        // The footer depends only on spacing, not on any fund.
        scope.item(
            content = PlanListItemContent(spacing)
        )
    }
}

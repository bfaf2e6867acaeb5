package ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_funds.Lottery
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsEvent
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundCard
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel

/** The funds list's constant items ([LotteryFundsListBuilder]): its leading gap. */
object ComposableSingletonsLotteryFundsListKt {
    val headerContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(localSpacing.current.medium.sdp)) }
}

/** A card button's ad trace (true for the first button), which the funds page provides. */
internal val LocalFundCardTrace = staticCompositionLocalOf<(Boolean) -> Unit> { {} }

/** A fund row's key: [key] (`LotteryFundDetailsLambdas` 26) of the row's fund. */
internal fun LotteryFundsListItemsIndexedDefault1(key: (Any?, Any?) -> Any?, funds: List<*>): (Int) -> Any =
    { index -> key(index, funds[index])!! }

/** A fund row's content type: every row has the same one. */
internal fun LotteryFundsListItemsIndexedDefault2(funds: List<*>): (Int) -> Any? = { null }

/** A fund row: the fund's card, whose buttons open the fund. */
internal fun LotteryFundsListItemsIndexedDefault3(
    funds: List<*>,
    spacing: Spacing,
    sizing: Sizing,
    composition: LottieComposition?,
    size: Float,
    viewModel: LotteryFundsViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val lottery = funds[index] as Lottery
    val trace = LocalFundCardTrace.current
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.large.sdp)) {
        LotteryFundCard(
            spacing, lottery, lottery.date.millisSecToDate(), sizing, composition, size,
            highlighted = false, showAction = true, colorScheme = MaterialTheme.colorScheme,
            onAction = { trace(true); viewModel.onEvent(LotteryFundsEvent.OnLotteryFundClicked(lottery.id)) },
            onSecondaryAction = { trace(false); viewModel.onEvent(LotteryFundsEvent.OnLotteryFundClicked(lottery.id)) },
        )
    }
}

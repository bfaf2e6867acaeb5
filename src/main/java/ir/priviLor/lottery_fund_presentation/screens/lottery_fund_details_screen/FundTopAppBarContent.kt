/*
 * Draws the trailing actions of the fund details top bar as a composable row body. An info icon
 * button raises menuVisible. A second icon button raises infoMenuVisible and hosts the more-menu
 * content, which is built from the dialog and section flags, the navigation controller, the plan,
 * the state and the view model. The click handlers are SetFlagAction objects kept in the
 * composer's remembered slots, so a recomposition reuses them instead of creating new ones. Each
 * button's modifier comes from LotteryFundDetailsScreen_topBarModifier, built from showMode, an
 * index, a text and onEvent.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.FundTopIconButton

/**
 * Only spacing, showMode, title, subtitle, onEvent and the two menu flags are used directly here;
 * every other constructor value is handed on to the more-menu content.
 */
class FundTopAppBarContent(
    val spacing: Spacing,
    val showMode: Boolean,
    val title: String,
    val onEvent: (Any) -> Unit,
    val menuVisible: MutableState<Boolean>,
    val subtitle: String,
    val infoMenuVisible: MutableState<Boolean>,
    val viewModel: LotteryFundDetailsViewModel,
    val plan: GetLotteryFundDetailsResponse,
    val state: LotteryFundDetailsState,
    val navController: NavHostController,
    val activateFundDialogVisible: MutableState<*>,
    val depositMoneyVisible: MutableState<Boolean>,
    val depositHighRiskVisible: MutableState<Boolean>,
    val winFundVisible: MutableState<Boolean>,
    val withdrawMoneyVisible: MutableState<Boolean>,
    val memberSectionVisible: MutableState<Boolean>,
    val headerVisible: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Masking changed with 0x11 and comparing with 16 tests the caller's change bits. For example,
     * changed = 16 with a skipping composer takes the skip path, while changed = 0 always draws
     * the row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When this check fails, the else branch skips to the group end.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The row's node is the plain Row it emits: end padding, spaced by spacing.small,
            // centred vertically.
            val row: @Composable () -> Unit = {
            val composer = currentComposer
            val endPadding = SdpHelperKt.a(spacing.medium, composer)
            val modifier = Modifier.padding(end = endPadding.dp)
            Row(modifier, Arrangement.spacedBy(SdpHelperKt.a(spacing.small, composer).dp), Alignment.CenterVertically) {
            // The two buttons get modifiers from the same helper, with index 5 and the title here
            // and index 6 and the subtitle below.
            val firstModifier = LotteryFundDetailsScreen_topBarModifier(showMode, 5, title, onEvent, composer)
            // The first handler is rebuilt only when menuVisible changed or the slot is still
            // empty, so the remembered action always refers to the current state object.
            val menuChanged = composer.changed(menuVisible)
            // rememberedValue reads the next slot in call order, so these remember steps must keep
            // the same sequence across recompositions or each would read another's value.
            var onFirstClick = composer.rememberedValue()
            if (menuChanged || onFirstClick == Composer.Empty) {
                onFirstClick = SetFlagAction(menuVisible, 1)
                composer.updateRememberedValue(onFirstClick)
            }
            FundTopIconButton(
                firstModifier,
                onFirstClick as () -> Unit,
            ) { OnSurfaceIcon(Icons.Outlined.Info, stringResource(R.string.lottery_fund_info), Modifier.fillMaxSize()) }

            val secondModifier = LotteryFundDetailsScreen_topBarModifier(showMode, 6, subtitle, onEvent, composer)
            var onSecondClick = composer.rememberedValue()
            // This handler has no change check, so it is created once with infoMenuVisible and the
            // value 2 and then reused.
            if (onSecondClick == Composer.Empty) {
                onSecondClick = SetFlagAction(infoMenuVisible, 2)
                composer.updateRememberedValue(onSecondClick)
            }
            // The second button's content is a composable lambda remembered under a fixed key,
            // wrapping MoreMenuContentLambda with every flag the menu can raise.
            FundTopIconButton(
                secondModifier,
                onSecondClick as () -> Unit,
                rememberComposableLambda(
                    1036742809,
                    true,
                    MoreMenuContentLambda(
                        infoMenuVisible,
                        activateFundDialogVisible,
                        depositMoneyVisible,
                        depositHighRiskVisible,
                        winFundVisible,
                        withdrawMoneyVisible,
                        memberSectionVisible,
                        headerVisible,
                        navController,
                        plan,
                        state,
                        viewModel
                    )
                ) as @Composable () -> Unit,
            )
            }
            }
            (row as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

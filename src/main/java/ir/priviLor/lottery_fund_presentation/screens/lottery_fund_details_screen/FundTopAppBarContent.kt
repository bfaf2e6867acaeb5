package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavHostController
import helpers.ComposeNodeUpdater
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsEvent
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.FundTopIconButton

/**
 * Row content for the top bar: two icon buttons, the second hosting the more-menu dropdown. Each
 * button gets its modifier from LotteryFundDetailsScreen_topBarModifier.
 */
class FundTopAppBarContent(
    val spacing: Spacing,
    val showMode: Boolean,
    val title: String,
    val onEvent: (LotteryFundDetailsEvent) -> Unit,
    val menuVisible: MutableState<Boolean>,
    val subtitle: String,
    val infoMenuVisible: MutableState<Boolean>,
    val viewModel: LotteryFundDetailsViewModel,
    val plan: GetLotteryFundDetailsResponse,
    val state: LotteryFundDetailsState,
    val navController: NavHostController,
    val activateFundDialogVisible: MutableState<Boolean>,
    val depositMoneyVisible: MutableState<Boolean>,
    val depositHighRiskVisible: MutableState<Boolean>,
    val winFundVisible: MutableState<Boolean>,
    val withdrawMoneyVisible: MutableState<Boolean>,
    val memberSectionVisible: MutableState<Boolean>,
    val headerVisible: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When this check fails, the else branch skips to the group end. Every node started in
        // this branch must therefore also be ended inside it.
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {
            val endPadding = SdpHelperKt.a(spacing.medium, composer)
            val modifier = Modifier.padding(end = endPadding)
            val policy = com.google.common.util.concurrent.b.b(
                spacing.small,
                composer,
                Alignment.CenterVertically,
                composer,
                48
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // Emitting a node needs an applier, and invalidApplier reports the error when none is
            // present.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Must stay paired with endNode below. Any early return between them would leave the
            // node open.
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set writes only when the value differs from the last one written, so
            // unchanged policy, locals and modifier cost nothing on recomposition.
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insert or when it differs from the remembered one, not on
            // every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val firstModifier = LotteryFundDetailsScreen_topBarModifier(showMode, 5, title, onEvent, composer)
            // The first click action is rebuilt when menuVisible changes, so it never toggles a
            // stale state object.
            val menuChanged = composer.changed(menuVisible)
            var onFirstClick = composer.rememberedValue()
            if (menuChanged || onFirstClick == Composer.Empty) {
                onFirstClick = StateToggleAction(menuVisible, 1)
                composer.updateRememberedValue(onFirstClick)
            }
            FundTopIconButton(
                firstModifier,
                onFirstClick as () -> Unit,
                `ComposableSingletons$LotteryFundDetailsScreenKt`.c,
                composer,
                384,
                0
            )

            val secondModifier = LotteryFundDetailsScreen_topBarModifier(showMode, 6, subtitle, onEvent, composer)
            var onSecondClick = composer.rememberedValue()
            // Unlike the first action, this one is created once and never rebuilt. A different
            // infoMenuVisible passed later is not picked up.
            if (onSecondClick == Composer.Empty) {
                onSecondClick = StateToggleAction(infoMenuVisible, 2)
                composer.updateRememberedValue(onSecondClick)
            }
            FundTopIconButton(
                secondModifier,
                onSecondClick as () -> Unit,
                ComposableLambdaKt.c(
                    1036742809,
                    MoreMenuDropdown(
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
                    ),
                    composer
                ),
                composer,
                432,
                0
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

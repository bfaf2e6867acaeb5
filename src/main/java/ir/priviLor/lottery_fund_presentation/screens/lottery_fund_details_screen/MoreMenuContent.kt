/*
 * Fills the fund details overflow menu as a column body. A first painter item is always shown.
 * When plan.safeCanManageFund holds, the card header, share, notifications, edit and delete items
 * follow; otherwise a single notifications item follows. A report item is added when
 * plan.safeCanReportViolation holds. Every click handler is an action object kept in the
 * composer's remembered slots and rebuilt when the view model changes, or for edit also the state
 * or navigation controller. Every action receives externalMenuExpanded alongside its own flags.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import ir.priviLor.familybank.ui.screen.plans.ShareActionHandler
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.core_ui.components.MoreVertItem
import ir.privilor.core_ui.components.MoreVertPainterItem

/**
 * requestPinHandle goes to every FundDetailsEventAction. onEditCommand through pinEnabledHandle go
 * only to ShareActionHandler, and confirmationVisible goes only to the delete action.
 */
class MoreMenuContent(
    val externalMenuExpanded: MutableState<Boolean>,
    val requestPinHandle: MutableState<Boolean>,
    val onEditCommand: MutableState<Boolean>,
    val onDelete: MutableState<Boolean>,
    val localReactionId: MutableState<Boolean>,
    val onManageCards: MutableState<Boolean>,
    val pinEnabledHandle: MutableState<Boolean>,
    val confirmationVisible: MutableState<Boolean>,
    val navController: NavHostController,
    val plan: GetLotteryFundDetailsResponse,
    val state: LotteryFundDetailsState,
    val viewModel: LotteryFundDetailsViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, i: Int) {
        val content: @Composable () -> Unit = { items() }
        // This uses the same change-bit test as the top bar. With i = 16 and a skipping composer
        // it jumps to the group end; otherwise the items are emitted.
        if ((i and 0x11) != 16 || !composer.skipping) {
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun items() {
        val composer = currentComposer
        run {
            // Title and content description share one string resource in most items, while edit
            // and delete take a separate description resource.
            val firstTitle = stringResource(2131756338)
            val firstDescription = stringResource(2131756338)
            val firstPainter = painterResource(2131230970)
            // context holds the view-model change flag and is reused for each later item. An
            // item's action is rebuilt when that flag is true or when its slot is empty.
            var context = composer.changedInstance(viewModel)
            // Remembered slots are consumed in call order. Adding, removing or reordering an item
            // outside its own replace group shifts every later slot, so each item would then read
            // another item's action.
            var firstAction = composer.rememberedValue()
            if (context || firstAction == Composer.Empty) {
                // FundDetailsEventAction's last argument selects the item. It is 0 here, 1 for the card
                // header, 2 and 3 for notifications in the managing and non-managing branches, and
                // 4 for report.
                firstAction = FundDetailsEventAction(externalMenuExpanded, requestPinHandle, viewModel, 0)
                composer.updateRememberedValue(firstAction)
            }
            MoreVertPainterItem(
                title = firstTitle,
                iconContentDescription = firstDescription,
                icon = firstPainter,
                onClick = firstAction as () -> Unit,
            )
            // The two branches sit in replace groups with distinct keys. Flipping
            // plan.safeCanManageFund therefore discards the other branch's remembered actions
            // instead of reading them as its own.
            if (plan.safeCanManageFund) {
                composer.startReplaceGroup(-2069567499)
                val cardHeaderInfo1 = stringResource(2131755757)
                val cardHeaderInfo2 = stringResource(2131755757)
                val cardHeaderPainter = painterResource(2131230976)
                context = composer.changedInstance(viewModel)
                var cardHeaderAction = composer.rememberedValue()
                if (context || cardHeaderAction == Composer.Empty) {
                    cardHeaderAction = FundDetailsEventAction(externalMenuExpanded, requestPinHandle, viewModel, 1)
                    composer.updateRememberedValue(cardHeaderAction)
                }
                MoreVertPainterItem(
                    title = cardHeaderInfo1,
                    iconContentDescription = cardHeaderInfo2,
                    icon = cardHeaderPainter,
                    onClick = cardHeaderAction as () -> Unit,
                )

                val shareTitle = stringResource(2131756337)
                val shareDescription = stringResource(2131756337)
                val shareIcon = Icons.Filled.Share
                context = composer.changedInstance(viewModel)
                var shareAction = composer.rememberedValue()
                if (context || shareAction == Composer.Empty) {
                    // The share handler takes the view model, the menu flag and five further
                    // flags, and it is rebuilt only when the view model changes.
                    shareAction = ShareActionHandler(
                        viewModel,
                        externalMenuExpanded,
                        onEditCommand,
                        onDelete,
                        localReactionId,
                        onManageCards,
                        pinEnabledHandle
                    )
                    composer.updateRememberedValue(shareAction)
                }
                MoreVertItem(title = shareTitle, iconContentDescription = shareDescription, icon = shareIcon, onClick = shareAction as () -> Unit)

                val notificationTitle = stringResource(2131755881)
                val notificationDescription = stringResource(2131755881)
                val notificationIcon = Icons.Filled.Notifications
                context = composer.changedInstance(viewModel)
                var notificationAction = composer.rememberedValue()
                if (context || notificationAction == Composer.Empty) {
                    notificationAction = FundDetailsEventAction(externalMenuExpanded, requestPinHandle, viewModel, 2)
                    composer.updateRememberedValue(notificationAction)
                }
                MoreVertItem(
                    title = notificationTitle,
                    iconContentDescription = notificationDescription,
                    icon = notificationIcon,
                    onClick = notificationAction as () -> Unit,
                )

                val editTitle = stringResource(2131756339)
                val editDescription = stringResource(2131756435)
                val editIcon = Icons.Filled.Edit
                // The non-short-circuit or makes every changedInstance call run and record its
                // input. With || the later inputs would go unrecorded whenever an earlier one
                // reported a change.
                val editChanged = composer.changedInstance(state) or
                    composer.changedInstance(navController) or
                    composer.changedInstance(viewModel)
                var editAction = composer.rememberedValue()
                if (editChanged || editAction == Composer.Empty) {
                    editAction = LotteryFundDetailsAction(state, externalMenuExpanded, navController, viewModel)
                    composer.updateRememberedValue(editAction)
                }
                MoreVertItem(title = editTitle, iconContentDescription = editDescription, icon = editIcon, onClick = editAction as () -> Unit)

                val deleteTitle = stringResource(2131756336)
                val deleteDescription = stringResource(2131756226)
                val deleteIcon = Icons.Filled.Delete
                // The delete action has no change check, so it is created once with selector 0,
                // externalMenuExpanded and confirmationVisible, and then kept in its slot.
                var deleteAction = composer.rememberedValue()
                if (deleteAction == Composer.Empty) {
                    deleteAction = ConfirmDialogAction(0, externalMenuExpanded, confirmationVisible)
                    composer.updateRememberedValue(deleteAction)
                }
                MoreVertItem(
                    title = deleteTitle,
                    iconContentDescription = deleteDescription,
                    icon = deleteIcon,
                    onClick = deleteAction as () -> Unit,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2061413817)
                val notificationTitle = stringResource(2131755881)
                val notificationDescription = stringResource(2131755881)
                val notificationIcon = Icons.Filled.Notifications
                context = composer.changedInstance(viewModel)
                var notificationAction = composer.rememberedValue()
                if (context || notificationAction == Composer.Empty) {
                    notificationAction = FundDetailsEventAction(externalMenuExpanded, requestPinHandle, viewModel, 3)
                    composer.updateRememberedValue(notificationAction)
                }
                MoreVertItem(
                    title = notificationTitle,
                    iconContentDescription = notificationDescription,
                    icon = notificationIcon,
                    onClick = notificationAction as () -> Unit,
                )
                composer.endReplaceGroup()
            }
            // When reporting is allowed the report group is opened here; otherwise an empty group
            // with another key is opened. The shared endReplaceGroup below closes whichever group
            // was started, keeping starts and ends balanced.
            if (plan.safeCanReportViolation) {
                composer.startReplaceGroup(-2060243164)
                val reportTitle = stringResource(2131756091)
                val reportDescription = stringResource(2131756091)
                val reportIcon = Icons.Outlined.Warning
                context = composer.changedInstance(viewModel)
                var reportAction = composer.rememberedValue()
                if (context || reportAction == Composer.Empty) {
                    reportAction = FundDetailsEventAction(externalMenuExpanded, requestPinHandle, viewModel, 4)
                    composer.updateRememberedValue(reportAction)
                }
                MoreVertItem(
                    title = reportTitle,
                    iconContentDescription = reportDescription,
                    icon = reportIcon,
                    onClick = reportAction as () -> Unit,
                )
            } else {
                composer.startReplaceGroup(-2118536432)
            }
            composer.endReplaceGroup()
        }
    }
}

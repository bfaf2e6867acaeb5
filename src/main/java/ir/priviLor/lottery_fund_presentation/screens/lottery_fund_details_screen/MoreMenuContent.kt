package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import ir.priviLor.familybank.ui.screen.plans.ShareActionHandler
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.MoreVertItem
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.MoreVertItemWithPainter

/**
 * Items of the more menu. Which items appear depends on plan.getSafeCanManageFund and
 * plan.getSafeCanReportViolation.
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
        // When this check fails, the whole menu body is skipped via skipToGroupEnd.
        if (composer.F(i and 1, (i and 0x11) != 16)) {
            val firstTitle = stringResource(2131756338, composer)
            val firstDescription = stringResource(2131756338, composer)
            val firstPainter = painterResource(2131230970, 0, composer)
            // context is reused as the changed flag for each item below. Each remembered action is
            // rebuilt when the viewModel instance changes.
            var context = composer.changedInstance(viewModel)
            var firstAction = composer.rememberedValue()
            if (context || firstAction == Composer.Empty) {
                // MenuItemAction's last argument selects the item. It is 0 here, 1 for the card
                // header, 2 and 3 for notifications in the managing and non-managing branches, and
                // 4 for report.
                firstAction = MenuItemAction(externalMenuExpanded, requestPinHandle, viewModel, 0)
                composer.updateRememberedValue(firstAction)
            }
            MoreVertItemWithPainter(
                firstTitle,
                firstDescription,
                firstPainter,
                firstAction as () -> Unit,
                composer,
                0
            )
            if (plan.getSafeCanManageFund()) {
                // Each branch opens a replace group with its own key. Remembered actions from one
                // item set are then never reused by the other when the permission flips.
                composer.startReplaceGroup(-2069567499)
                val cardHeaderInfo1 = stringResource(2131755757, composer)
                val cardHeaderInfo2 = stringResource(2131755757, composer)
                val cardHeaderPainter = painterResource(2131230976, 0, composer)
                context = composer.changedInstance(viewModel)
                var cardHeaderAction = composer.rememberedValue()
                if (context || cardHeaderAction == Composer.Empty) {
                    cardHeaderAction = MenuItemAction(externalMenuExpanded, requestPinHandle, viewModel, 1)
                    composer.updateRememberedValue(cardHeaderAction)
                }
                MoreVertItemWithPainter(
                    cardHeaderInfo1,
                    cardHeaderInfo2,
                    cardHeaderPainter,
                    cardHeaderAction as () -> Unit,
                    composer,
                    0
                )

                val shareTitle = stringResource(2131756337, composer)
                val shareDescription = stringResource(2131756337, composer)
                val shareIcon = Icons.Filled.Share
                context = composer.changedInstance(viewModel)
                var shareAction = composer.rememberedValue()
                if (context || shareAction == Composer.Empty) {
                    // Only a viewModel change rebuilds this action. The captured state holders are
                    // kept from the composition that first created it.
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
                MoreVertItem(0, 8, composer, shareIcon, shareTitle, shareDescription, shareAction as () -> Unit, false)

                val notificationTitle = stringResource(2131755881, composer)
                val notificationDescription = stringResource(2131755881, composer)
                val notificationIcon = Icons.Filled.Notifications
                context = composer.changedInstance(viewModel)
                var notificationAction = composer.rememberedValue()
                if (context || notificationAction == Composer.Empty) {
                    notificationAction = MenuItemAction(externalMenuExpanded, requestPinHandle, viewModel, 2)
                    composer.updateRememberedValue(notificationAction)
                }
                MoreVertItem(
                    0,
                    8,
                    composer,
                    notificationIcon,
                    notificationTitle,
                    notificationDescription,
                    notificationAction as () -> Unit,
                    false
                )

                val editTitle = stringResource(2131756339, composer)
                val editDescription = stringResource(2131756435, composer)
                val editIcon = Icons.Filled.Edit
                // The edit action captures state, navController and viewModel, so a change in any
                // of them rebuilds it. The non-short-circuit or makes all three checks run every
                // time, which keeps the remembered slots in step.
                val editChanged = composer.changedInstance(state) or
                    composer.changedInstance(navController) or
                    composer.changedInstance(viewModel)
                var editAction = composer.rememberedValue()
                if (editChanged || editAction == Composer.Empty) {
                    editAction = EditCardDialogClose(state, externalMenuExpanded, navController, viewModel)
                    composer.updateRememberedValue(editAction)
                }
                MoreVertItem(0, 8, composer, editIcon, editTitle, editDescription, editAction as () -> Unit, false)

                val deleteTitle = stringResource(2131756336, composer)
                val deleteDescription = stringResource(2131756226, composer)
                val deleteIcon = Icons.Filled.Delete
                var deleteAction = composer.rememberedValue()
                // The delete action is created once and never rebuilt. Its arguments are fixed at
                // first composition.
                if (deleteAction == Composer.Empty) {
                    deleteAction = ConfirmDialogAction(0, externalMenuExpanded, confirmationVisible)
                    composer.updateRememberedValue(deleteAction)
                }
                // Only the delete item passes true as the last argument, and it alone uses 27648
                // and 0 as its leading flags.
                MoreVertItem(
                    27648,
                    0,
                    composer,
                    deleteIcon,
                    deleteTitle,
                    deleteDescription,
                    deleteAction as () -> Unit,
                    true
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2061413817)
                val notificationTitle = stringResource(2131755881, composer)
                val notificationDescription = stringResource(2131755881, composer)
                val notificationIcon = Icons.Filled.Notifications
                context = composer.changedInstance(viewModel)
                var notificationAction = composer.rememberedValue()
                if (context || notificationAction == Composer.Empty) {
                    notificationAction = MenuItemAction(externalMenuExpanded, requestPinHandle, viewModel, 3)
                    composer.updateRememberedValue(notificationAction)
                }
                MoreVertItem(
                    0,
                    8,
                    composer,
                    notificationIcon,
                    notificationTitle,
                    notificationDescription,
                    notificationAction as () -> Unit,
                    false
                )
                composer.endReplaceGroup()
            }
            // When reporting is not allowed, an empty replace group is still started. This gives
            // the endReplaceGroup after the if/else a matching start on both paths.
            if (plan.getSafeCanReportViolation()) {
                composer.startReplaceGroup(-2060243164)
                val reportTitle = stringResource(2131756091, composer)
                val reportDescription = stringResource(2131756091, composer)
                val reportIcon = Icons.Outlined.Warning
                context = composer.changedInstance(viewModel)
                var reportAction = composer.rememberedValue()
                if (context || reportAction == Composer.Empty) {
                    reportAction = MenuItemAction(externalMenuExpanded, requestPinHandle, viewModel, 4)
                    composer.updateRememberedValue(reportAction)
                }
                MoreVertItem(
                    0,
                    8,
                    composer,
                    reportIcon,
                    reportTitle,
                    reportDescription,
                    reportAction as () -> Unit,
                    false
                )
            } else {
                composer.startReplaceGroup(-2118536432)
            }
            // Closes whichever group either branch opened.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

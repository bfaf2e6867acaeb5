/*
 * Builds the body of the fund-editing screen as a composable that takes outer padding: a
 * backup-and-restore card on top and, unless a backup file has been chosen, the fund edit form
 * below it. Values flow one way, from UpdateLotteryFundState and UpdateFundBackupRestoreState into
 * the card and form. Request fields fall back to the passed defaults or to fixed values when the
 * request or a field is null. Input flows back through remembered callback objects built around
 * the view model and told apart by a numeric argument, while submit posts UpdateLotteryFund with
 * the user phone. Error values become text through the given Context.
 */
package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.components.transaction_request.FilePickerLaunchAction
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundEvent
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundState
import ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.components.UpdateFundBackupRestoreCard

/**
 * The result is a lambda taking PaddingValues, so nothing is drawn until the caller invokes it
 * inside composition. contentAlpha drives both height fraction and opacity: at 0.5 the box takes
 * half the available height at half opacity, and at 1 the full height fully opaque. Modifier order
 * matters here: the outer padding comes before verticalScroll, so it stays fixed while scrolling,
 * and the extraLarge padding comes after it, so that inset scrolls along with the content.
 */
fun UpdateLotteryFundContent(
    contentAlpha: Animatable<Float, AnimationVector1D>,
    scrollState: ScrollState,
    spacing: Spacing,
    sizing: Sizing,
    backupRestoreState: UpdateFundBackupRestoreState,
    filePickerLauncher: ManagedActivityResultLauncher<*, *>,
    viewModel: UpdateLotteryFundViewModel,
    userPhone: String,
    state: UpdateLotteryFundState,
    defaultRepaymentTermCode: String,
    defaultRepaymentIntervalDays: Int,
    context: Context,
    defaultShowPhone: String,
    defaultShowAlias: String,
): @Composable (PaddingValues) -> Unit =
    { contentPadding ->
        Box(
            modifier =
                Modifier
                    .padding(contentPadding)
                    .fillMaxWidth()
                    .fillMaxHeight(contentAlpha.value)
                    .alpha(contentAlpha.value)
                    .verticalScroll(state = scrollState, enabled = true)
                    .padding(spacing.extraLarge.sdp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // widthIn caps the width before fillMaxWidth is applied. On a narrow screen the column
            // fills the width, and on a wide one it stops at 460 sdp and is centred by the
            // TopCenter alignment. Children are separated by the extraLarge spacing.
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .widthIn(max = 460.sdp)
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp),
            ) {
                // The card is always shown. Its callbacks are wrapped in remember with keys, so
                // the same objects survive recomposition and are rebuilt only when a key changes.
                // The file-pick action is rebuilt when the launcher changes. The restore action is
                // rebuilt when either the view model or the user phone changes, so restore never
                // keeps an old phone value.
                UpdateFundBackupRestoreCard(
                    backupFileName = backupRestoreState.backupFileName,
                    preview = backupRestoreState.preview,
                    restoreFundName = backupRestoreState.restoreFundName,
                    includeFundInfo = backupRestoreState.includeFundInfo,
                    includeMembers = backupRestoreState.includeMembers,
                    includeTransactions = backupRestoreState.includeTransactions,
                    includeMessages = backupRestoreState.includeMessages,
                    includeTransactionRequests = backupRestoreState.includeTransactionRequests,
                    isPreviewLoading = backupRestoreState.isPreviewLoading,
                    isRestoreLoading = backupRestoreState.isRestoreLoading,
                    onPickFile = remember(filePickerLauncher) { FilePickerLaunchAction(filePickerLauncher, 3) },
                    onBackupPickerPick = remember(viewModel) { UpdateFundClickLambda(viewModel, 0) },
                    onRestore = remember(viewModel, userPhone) { RestoreFundFromBackupAction(viewModel, userPhone) },
                    onRestoreFundNameChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 9) },
                    onIncludeFundInfoChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 10) },
                    onIncludeMembersChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 11) },
                    onIncludeTransactionsChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 12) },
                    onIncludeMessagesChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 13) },
                    onIncludeTransactionRequestsChange =
                        remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 14) },
                )
                // isNullOrBlank treats a null name, an empty name and a whitespace-only name alike
                // as no backup chosen. As soon as a real file name is present, the edit form
                // leaves composition and only the card remains.
                if (backupRestoreState.backupFileName.isNullOrBlank()) {
                    // A null request gives an empty name, time and description, no payment methods
                    // and the repayment schedule off. It also turns chat and member messaging on
                    // and uses the passed term, interval, phone and alias defaults. Each change
                    // callback is remembered on the view model only and differs from the others
                    // solely in its number, so reusing a number on another field would make two
                    // fields build identical callbacks.
                    UpdateLotteryFundScreen(
                        modifier = Modifier.fillMaxWidth(),
                        spacing = spacing,
                        sizing = sizing,
                        fundName = (state.request?.fundName ?: ""),
                        // True only when the phone is shared and the alias is not.
                        showAliasToMembers =
                            run {
                                // These flags are strings in which only "1" means on. Example:
                                // with no request, defaultShowPhone "1" and defaultShowAlias "0",
                                // this yields true, while showRealCardHolderToMembers below yields
                                // false. With the alias flag at "1", the two results swap.
                                if ((state.request?.showPhoneToMembers ?: defaultShowPhone) == "1") {
                                    ((state.request?.showAlias ?: defaultShowAlias) != "1")
                                } else {
                                    // With the phone hidden, the alias is never shown to members,
                                    // whatever showAlias holds, although
                                    // showRealCardHolderToMembers still follows showAlias.
                                    false
                                }
                            },
                        showRealCardHolderToMembers = ((state.request?.showAlias ?: defaultShowAlias) == "1"),
                        m2mChatEnabled = ((state.request?.m2mChatEnabled ?: "1") == "1"),
                        memberCanSendMessage = ((state.request?.memberCanSendMessage ?: "1") == "1"),
                        showPhoneToMembers = ((state.request?.showPhoneToMembers ?: defaultShowPhone) == "1"),
                        amount = state.valuePerShareInput,
                        loanFeePercent = state.loanFeePercentInput,
                        isValid = state.isValid,
                        isLoading = state.isLoading,
                        currency = FundCurrency.fromCode(state.request?.currencyCode),
                        lotteryTime = (state.request?.lotteryTime ?: ""),
                        lotteryCount = state.request?.lotteryCount,
                        lotteryCountError = state.errLotteryCount?.asString(context),
                        repaymentScheduleEnabled = (state.request?.repaymentScheduleEnabled == true),
                        repaymentTermCode =
                            state.request?.repaymentTermCode
                                ?: defaultRepaymentTermCode,
                        repaymentIntervalDays =
                            state.request?.repaymentIntervalDays
                                ?: defaultRepaymentIntervalDays,
                        paymentMethods =
                            state.request?.paymentMethods ?: emptyList(),
                        description = (state.request?.description ?: ""),
                        paymentMethodsError = state.errInvalidPaymentMethod?.asString(context),
                        valuePerShareError = state.errLotteryValuePerShare?.asString(context),
                        nameError = state.errLotteryFundName?.asString(context),
                        loanFeePercentError = state.errLoanFeePercent?.asString(context),
                        lotteryTimeError = state.errLotteryTime?.asString(context),
                        onNameChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 15) },
                        onValuePerShareChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 16) },
                        onCurrencyChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 17) },
                        onLotteryTimeChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 18) },
                        onLoanFeePercentChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 19) },
                        onRepaymentScheduleEnabledChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 20) },
                        onRepaymentTermChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 0) },
                        onRepaymentIntervalChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 1) },
                        onLotteryCountChange =
                            remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 2) },
                        onPaymentMethodsChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 3) },
                        onDescriptionChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 4) },
                        onShowPhoneToMembersChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 5) },
                        onShowAliasChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 6) },
                        onM2mChatEnabledChange =
                            remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 7) },
                        onMemberCanSendMessageChange = remember(viewModel) { UpdateLotteryFundEventDispatcher(viewModel, 8) },
                        onSubmit =
                            remember(state, viewModel, userPhone) {
                                // Keyed on state as well, so the submit action is rebuilt whenever
                                // state changes and carries the latest values, not those of an
                                // earlier composition.
                                // What the compiled submit (gestures.d case 11) does: only a valid form is sent.
                                { if (state.isValid) viewModel.onEvent(UpdateLotteryFundEvent.UpdateLotteryFund(userPhone)) }
                            },
                    )
                }
            }
        }
    }

/*
 * Renders the add-lottery-fund form from an AddLotteryFundState and passes each form callback
 * straight to the matching AddLotteryFundViewModel setter, so edits go to the view model and
 * return as a new state that recomposes this content. Missing request fields get defaults here,
 * and error messages are resolved to strings with the Context. Submit receives the state captured
 * at the last composition.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_presentation.model.add_lottery_fund.AddLotteryFundState
import java.util.TimeZone

/**
 * The AnimatedVisibilityScope receiver lets this content be called inside an animated visibility
 * block. No remembered state is kept here, so every value is read again from state on each
 * recomposition.
 */
@Composable
internal fun AnimatedVisibilityScope.AddLotteryFundContent(
    state: AddLotteryFundState,
    viewModel: AddLotteryFundViewModel,
    spacing: Spacing,
    sizing: Sizing,
    context: Context,
    serviceStatus: ServiceStatus,
    onSuccess: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // This is null until a request exists. Every read below uses a safe call with a fallback, so
    // the form still renders when the request is empty.
    val formState = state.addLotteryFundRequest
    // Flags arrive as strings. Only "1" counts as on, and a missing value gives false.
    val isLongAliasInput = formState?.showAlias?.let { it == "1" } ?: false
    // Unlike the alias flag, a missing value here means the phone is visible.
    val isPhoneVisibleToMembers = formState?.showPhoneToMembers?.let { it == "1" } ?: true
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Adds a top gap of spacing.extraLarge, turned into sdp by the helper below.
        addSpacer(spacing.extraLarge)
        // The phone flag sent to the form is off whenever the alias is on: showAlias "1" with
        // showPhoneToMembers "1" gives false. For memberCanSendMessage and m2mChatEnabled, the
        // elvis operator binds before ==, so a null field compares "1" and yields true. With no
        // saved schedule, the term defaults to M12 every 30 days. The calendar system then comes
        // from the request timezone, or from the device's default zone id if there is none. Each
        // error stays null unless the state holds one. The add button hands this composition's
        // state, serviceStatus and both callbacks to submit.
        AddLotteryFundForm(
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.isLoading,
            spacing = spacing,
            sizing = sizing,
            fundName = formState?.fundName.orEmpty(),
            showPhoneToMembers = isPhoneVisibleToMembers && !isLongAliasInput,
            memberCanSendMessage = formState?.memberCanSendMessage ?: "1" == "1",
            showAlias = isLongAliasInput,
            m2mChatEnabled = formState?.m2mChatEnabled ?: "1" == "1",
            isBackupImportActive = false,
            valuePerShare = state.repaymentAmount,
            selectedCurrency = FundCurrency.fromCode(formState?.currencyCode),
            lotteryTime = formState?.lotteryTime.orEmpty(),
            lotteryCount = formState?.lotteryCount,
            loanFeePercent = state.loanFeePercent,
            repaymentScheduleEnabled = formState?.repaymentScheduleEnabled ?: false,
            repaymentTermCode = formState?.repaymentTermCode ?: "M12",
            repaymentIntervalDays = formState?.repaymentIntervalDays ?: 30,
            scheduleStartDate = formState?.timezone ?: TimeZone.getDefault().id,
            scheduleCalendarSystem = formState?.scheduleCalendarSystem
                ?: FundScheduleCalendar.defaultForTimezone(
                    formState?.timezone ?: TimeZone.getDefault().id
                ).apiValue,
            paymentMethods = formState?.paymentMethods ?: listOf(
                FundPaymentMethodType.fromApi(formState?.paymentMethodType).run {
                    // This runs only when the request has no payment method list. It builds a
                    // one-item list from the stored type. For the identifier it takes
                    // paymentIdentifier, then managerCredit, then an empty string.
                    FundPaymentMethodItem.singlePrimary(
                        type = this,
                        identifier = formState?.paymentIdentifier
                            ?: formState?.managerCredit.orEmpty(),
                        accountHolderName = formState?.paymentAccountHolderName.orEmpty()
                    )
                }
            ),
            fundDescription = formState?.description.orEmpty(),
            fundNameError = state.fundNameError?.asString(context),
            valuePerShareError = state.valuePerShareError?.asString(context),
            lotteryTimeError = state.lotteryTimeError?.asString(context),
            loanFeePercentError = state.loanFeePercentError?.asString(context),
            descriptionError = state.paymentMethodsError?.asString(context),
            lotteryCountError = state.lotteryCountError?.asString(context),
            onFundNameChange = viewModel::setFundName,
            onShowPhoneToMembersChanged = viewModel::setPhoneNumberVisibility,
            onM2mChatEnabledChanged = viewModel::setChatAccess,
            onMemberCanSendMessageChange = viewModel::setCanSendMessages,
            onShowAliasChanged = viewModel::setShowAlias,
            onValuePerShareChange = viewModel::setRepaymentMoney,
            onLoanFeePercentChange = viewModel::setLoanFeePercent,
            onLotteryCountChange = viewModel::setLotteryCount,
            onRepaymentScheduleEnabledChange = viewModel::setRepaymentScheduleEnabled,
            onRepaymentTermCodeChange = viewModel::setRepaymentTermCode,
            onRepaymentIntervalDaysChange = viewModel::setRepaymentIntervalDays,
            onCurrencyChange = viewModel::setCurrency,
            onScheduleCalendarSystemChange = viewModel::setScheduleCalendarSystem,
            onPaymentMethodsChange = viewModel::setPaymentMethodsList,
            onDescriptionChange = viewModel::setDescription,
            onLotteryTimeChange = viewModel::setLotteryTime,
            onAddLotteryClicked = {
                viewModel.submit(state, serviceStatus, onSuccess, onNavigateBack)
            }
        )
    }
}

/** A vertical gap of [height] sdp. */
@Composable
internal fun addSpacer(height: Int) = Spacer(Modifier.height(height.sdp))

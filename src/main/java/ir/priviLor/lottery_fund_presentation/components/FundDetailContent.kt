/*
 * Lays out the lower part of a lottery dialog card: a height-capped column with a header, status
 * banner and success animation, then a scrollable middle section, then the button row. The caller
 * owns all the state. The MutableState parameters are both read and written here, including the
 * amount text, the two option flags, the fee acceptance, confirmAmountDraw and the access dialog
 * flag. Typed amounts pass through sanitizeMoneyInput before they are stored. The confirm button
 * clears focus and checks access, then checks that the amount is not blank. Only then does it mark
 * the draw confirmed and call onPayment with the amount, currency and both option flags.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryDrawState
import ir.privilor.lottery_fund_presentation.util.sanitizeMoneyInput

@Composable
internal fun CardBottomSection(
    maxHeight: Dp,
    spacing: Spacing,
    title: String,
    message: String,
    dismissable: Boolean,
    onCancel: () -> Unit,
    serviceStatus: ServiceStatus,
    showConfirm: Boolean,
    showDrawResult: Boolean,
    confirmText: String,
    isSuccessAnimationState: MutableState<Boolean>,
    isLoadingSubmit: MutableState<Boolean>,
    onFinish: () -> Unit,
    showServiceAccessDialog: MutableState<Boolean>,
    onRequestAccess: () -> Unit,
    hasAccess: Boolean,
    onInvalidAmount: () -> Unit,
    amountText: MutableState<String>,
    currency: FundCurrency,
    confirmAmountDraw: MutableState<Boolean>,
    focusManager: FocusManager,
    onPayment: (String, FundCurrency, Boolean, Boolean) -> Unit,
    isChecked: MutableState<Boolean>,
    isNoticeChecked: MutableState<Boolean>,
    isFeeAccepted: MutableState<Boolean>,
    animationState: LottieAnimationState,
    composition: LottieCompositionResultImpl,
    amountMinor: Long,
    fee: Long,
    total: Long,
    amountLabel: String,
    errMessageTxt: String,
    isAmountError: Boolean,
    inputEnabled: Boolean,
    termForMonth: Int,
    firstOptionTitle: String,
    secondOptionTitle: String,
    isWaitingForDraw: Boolean,
    drawState: LotteryDrawState,
) {
    // The outer column is capped at maxHeight. The header, banner, animation and buttons keep
    // their height, and only the inner column below gives way.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .padding(spacing.medium.sdp),
    ) {
        LotteryDialogHeader(title, message, onCancel, dismissable)
        ServiceStatusBanner(serviceStatus)
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // Receives plain values read from the caller's states: the visibility flag, the progress
        // held in animationState and the loaded composition.
        LotterySuccessAnimation(
            isSuccessAnimationState.value,
            animationState.value,
            composition.value,
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        // weight(1f, fill = false) lets this column shrink to the space left under maxHeight
        // without stretching short content. scrollFade then makes it scroll, with edge fades, when
        // its content is taller.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .scrollFade(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // Passes the caller's already computed amountMinor, fee and total, plus whether the
            // field has non-blank text. Nothing here derives those numbers from amountText.
            LoanAmountContextCard(amountMinor, amountText.value.isNotBlank(), fee, total)

            LotteryAmountInput(
                amountText.value,
                { value ->
                    // Only accepted when the input fits the currency's money limits.
                    val sanitized = sanitizeMoneyInput(value, currency)
                    // A null result discards the edit, so the field keeps its previous text.
                    if (sanitized != null) {
                        amountText.value = sanitized
                    }
                },
                amountLabel,
                errMessageTxt,
                isAmountError,
                inputEnabled,
                { focusManager.clearFocus() },
            )

            // The fee preview appears only for a positive month term. With zero or a negative term
            // it is hidden, and isFeeAccepted keeps whatever value it last had.
            if (termForMonth > 0) {
                LoanFeePreviewCard(
                    amountMinor,
                    termForMonth,
                    isFeeAccepted.value,
                    { isFeeAccepted.value = it },
                    enabled = inputEnabled,
                )
            }

            // Visibility comes from showServiceAccessDialog, which the confirm handler below sets
            // to true when access is missing.
            ServiceAccessDialog(showServiceAccessDialog.value)

            // Picks one of four string resources from the two option flags: both checked, only the
            // first, only the second, or neither.
            val optionsText = if (isChecked.value && isNoticeChecked.value) {
                stringResource(2131756208)
            } else if (isChecked.value) {
                stringResource(2131756209)
            } else if (isNoticeChecked.value) {
                stringResource(2131756211)
            } else {
                stringResource(2131756210)
            }

            // Each toggle lambda flips its own MutableState, so the options are driven entirely by
            // state the caller passed in.
            LotteryOptionsSection(
                firstOptionTitle,
                secondOptionTitle,
                isChecked.value,
                isNoticeChecked.value,
                optionsText,
                inputEnabled,
                { isChecked.value = !isChecked.value },
                { isNoticeChecked.value = !isNoticeChecked.value },
            )

            // The waiting notice shows once a confirm has set confirmAmountDraw, until
            // showDrawResult switches the section over to the result.
            if (confirmAmountDraw.value && !showDrawResult) {
                LotteryWaitingNotice(isWaitingForDraw)
            }

            if (showDrawResult) {
                LotteryDrawResult(drawState.winner, drawState.isWinner)
            }
        }

        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        // The confirm button is offered only while showConfirm is true and confirmAmountDraw is
        // false. After a confirm it stays hidden as long as that flag holds.
        LotteryDialogButtons(
            dismissable,
            showConfirm && !confirmAmountDraw.value,
            showDrawResult,
            confirmText,
            onCancel,
            {
                // Clears the success animation and loading flags before handing control to
                // onFinish.
                isSuccessAnimationState.value = false
                isLoadingSubmit.value = false
                onFinish()
            },
            {
                focusManager.clearFocus()
                // Checks run in order. Missing access opens the access dialog and requests access,
                // and a blank amount reports an invalid amount. Only otherwise is the draw marked
                // confirmed and payment started. For example, with hasAccess false and amount
                // "500", no payment is sent.
                if (!hasAccess) {
                    showServiceAccessDialog.value = true
                    onRequestAccess()
                } else if (amountText.value.isBlank()) {
                    onInvalidAmount()
                } else {
                    confirmAmountDraw.value = true
                    onPayment(amountText.value, currency, isChecked.value, isNoticeChecked.value)
                }
            },
        )
    }
}

/*
 * Turns a ReceiveShareErrorDialogModel into an alert dialog, taking the title from the operation,
 * the message from the network flag and the server error code, and the confirm behavior from the
 * actions the model carries. A null model draws nothing. When delete fails because of linked
 * transactions and a delete action is supplied, the dialog adds a checkbox. Its remembered state
 * both enables the confirm button and decides whether that action runs. Amounts are formatted
 * through formatMoney in the currency resolved from currencyCode.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.transactions_presentaiton.R
import ir.privilor.transactions_presentaiton.models.ReceiveShareErrorDialogModel

@Composable
fun showReceiveShareErrorAlertDialog(
    model: ReceiveShareErrorDialogModel?,
    onDismiss: () -> Unit,
    currencyCode: String?
) {
    // Because this returns before any remember call, the checkbox state is dropped while the model
    // is null and is created afresh when a model arrives again.
    if (model == null) return

    val availableFundCash = model.availableFundCash
    val operation = model.operation
    val isNetworkError = model.isNetworkError
    val deleteLinkedTransactionsAction = model.deleteLinkedTransactionsAction
    val errorCode = model.errorCode
    val currency = FundCurrency.fromCode(currencyCode)

    val requestedAmount = formatMoney(currency, model.requestedAmount)
    // Negative and null counts both become 0 before they reach a message; for example, -3 and null
    // each show as 0.
    val linkedTransactionsCount = model.linkedTransactionsCount?.coerceAtLeast(0) ?: 0
    val linkedRepaymentsCount = model.linkedRepaymentsCount?.coerceAtLeast(0) ?: 0
    val waitingRequestsCount = model.waitingRequestsCount?.coerceAtLeast(0) ?: 0
    // Dependency mode needs both the linked-transactions code and a delete action. With the code
    // but no action, the dialog falls back to the message without counts and a retry or plain
    // confirm button.
    val isDeleteDependencyError =
        errorCode == "TRANSACTION_HAS_LINKED_TRANSACTIONS" && deleteLinkedTransactionsAction != null
    // Keyed on errorCode and linkedTransactionsCount, so a different error or count resets the
    // checkbox to unticked. Recompositions with the same keys keep the user's choice.
    val isDeleteLinkedTransactionsSelected = remember(
        errorCode,
        linkedTransactionsCount
    ) {
        mutableStateOf(false)
    }
    // Branches are tried from top to bottom and the first match wins, so a network error outranks
    // any error code. For example, isNetworkError true with operation "delete" and code
    // "TRANSACTION_NOT_FOUND" shows the network-delete message. Unlisted or null codes reach the
    // unknown-error message.
    val errorMessage = when {
        isNetworkError && operation == "delete" ->
            stringResource(R.string.receive_share_error_network_delete)
        isNetworkError ->
            stringResource(R.string.receive_share_error_network)
        errorCode == "RECEIVE_SHARE_EXCEEDS_AVAILABLE_SHARE" ->
            stringResource(
                R.string.receive_share_error_exceeds_available_share,
                formatMoney(currency, model.availableShare),
                requestedAmount
            )
        errorCode == "RECEIVE_SHARE_EXCEEDS_AVAILABLE_FUND_CASH" ->
            stringResource(
                R.string.receive_share_error_exceeds_available_fund_cash,
                formatMoney(currency, availableFundCash),
                requestedAmount
            )
        errorCode == "LOAN_EXCEEDS_AVAILABLE_FUND_CASH" ->
            stringResource(
                R.string.loan_error_exceeds_available_fund_cash,
                formatMoney(currency, availableFundCash),
                requestedAmount
            )
        errorCode == "REPAYMENT_EXCEEDS_REMAINING_LOAN" ->
            stringResource(
                R.string.repayment_error_exceeds_remaining_loan,
                formatMoney(currency, model.remainingLoanAmount),
                requestedAmount
            )

        // Reached only in dependency mode; the message shows both counts, for example 2 linked
        // transactions and 1 repayment. Without a delete action, the next branch gives the message
        // without counts.
        errorCode == "TRANSACTION_HAS_LINKED_TRANSACTIONS" && isDeleteDependencyError ->
            stringResource(
                R.string.delete_error_has_linked_transactions_with_details,
                linkedTransactionsCount,
                linkedRepaymentsCount
            )
        errorCode == "TRANSACTION_HAS_LINKED_TRANSACTIONS" ->
            stringResource(R.string.delete_error_has_linked_transactions)
        errorCode == "TRANSACTION_HAS_WAITING_REQUESTS" ->
            stringResource(R.string.delete_error_has_waiting_requests, waitingRequestsCount)
        errorCode == "DELETE_WOULD_NEGATIVE_MEMBER_SHARE" ->
            stringResource(R.string.delete_error_would_make_member_share_negative)
        errorCode == "EDIT_WOULD_NEGATIVE_MEMBER_SHARE" ->
            stringResource(R.string.edit_error_would_make_member_share_negative)
        errorCode == "EDIT_LOAN_BELOW_REPAYMENTS" ->
            stringResource(R.string.edit_error_loan_below_repaid_amount)
        errorCode == "LOAN_TERMS_CREATE_FAILED" ||
            errorCode == "LOAN_TERMS_UPDATE_FAILED" ||
            errorCode == "LOAN_FEE_SCHEMA_NOT_READY" ->
            stringResource(R.string.loan_error_fee_terms_unavailable)
        errorCode == "DELETE_WOULD_NEGATIVE_FUND_CASH" ->
            stringResource(R.string.delete_error_would_make_fund_cash_negative)
        errorCode == "INVALID_TRANSACTION_AMOUNT" ||
            errorCode == "INVALID_CURRENCY_AMOUNT" ->
            stringResource(R.string.transactions_error_invalid_amount)
        errorCode == "TRANSACTION_MEMBER_NOT_FOUND" ->
            stringResource(R.string.transactions_error_member_not_found)
        errorCode == "REPAYMENT_PARENT_NOT_FOUND" ||
            errorCode == "REPAYMENT_PARENT_REQUIRED" ->
            stringResource(R.string.repayment_error_parent_unavailable)
        errorCode == "REPAYMENT_USER_MISMATCH" ->
            stringResource(R.string.repayment_error_user_mismatch)
        errorCode == "IDEMPOTENCY_KEY_REUSED" ->
            stringResource(R.string.edit_error_idempotency_reused)
        errorCode == "NO_PERMISSION" || errorCode == "NO_FUND_PERMISSION" ->
            stringResource(R.string.transactions_error_no_permission)
        errorCode == "TRANSACTION_NOT_FOUND" ->
            stringResource(R.string.transactions_error_transaction_not_found)
        else ->
            stringResource(R.string.receive_share_error_unknown)
    }
    // Any operation not listed here, including null, gets the generic transactions title.
    val title = when (operation) {
        "receive" -> stringResource(R.string.receive_share_error_title)
        "loan" -> stringResource(R.string.loan_error_title)
        "edit" -> stringResource(R.string.edit_error_title)
        "repayment" -> stringResource(R.string.repayment_error_title)
        "delete" -> stringResource(R.string.delete_error_title)
        "details" -> stringResource(R.string.transactions_error_details_title)
        else -> stringResource(R.string.transactions_error_title)
    }
    val retryAction = model.retryAction
    // Confirm always dismisses first. In dependency mode, the linked transactions are deleted only
    // when the checkbox is ticked (confirm is enabled only then). Otherwise a retry action runs
    // after the dismiss.
    val confirmAction: () -> Unit = when {
        isDeleteDependencyError -> {
            {
                onDismiss()
                if (isDeleteLinkedTransactionsSelected.value) {
                    deleteLinkedTransactionsAction?.invoke()
                }
            }
        }

        retryAction != null -> {
            {
                onDismiss()
                retryAction.invoke()
            }
        }

        else -> onDismiss
    }
    // The label follows the same order as confirmAction: delete in dependency mode, retry when a
    // retry action exists, and otherwise the plain confirm label.
    val confirmText = stringResource(
        when {
            isDeleteDependencyError -> R.string.delete
            retryAction != null -> R.string.common_retry
            else -> R.string.receive_share_error_confirm
        }
    )
    // Only dependency mode gets a cancel label; every other mode passes an empty string while
    // still asking for a visible dismiss button.
    val dismissText = if (isDeleteDependencyError) {
        stringResource(R.string.cancel)
    } else {
        ""
    }
    // Despite its name, this value feeds isConfirmEnabled. Confirm is enabled in every other mode,
    // but in dependency mode only while the checkbox is ticked, so an unticked delete cannot be
    // confirmed.
    val isConfirmLoading = !isDeleteDependencyError || isDeleteLinkedTransactionsSelected.value
    // Only dependency mode supplies extra dialog content; every other mode passes null.
    val content: (@Composable () -> Unit)? = if (isDeleteDependencyError) {
        {
            val spacing = LocalSpacing.current
            // The whole row toggles the checkbox and carries the checkbox role for accessibility.
            // Clip comes before clickable so the press ripple stays inside the rounded shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.small)
                    .clickable(role = Role.Checkbox) {
                        isDeleteLinkedTransactionsSelected.value = !isDeleteLinkedTransactionsSelected.value
                    }
                    .padding(vertical = spacing.spacingXS.sdp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.spacingXS.sdp)
            ) {
                // The checkbox and the row write the same remembered state, so tapping either one
                // keeps the two in step.
                Checkbox(
                    checked = isDeleteLinkedTransactionsSelected.value,
                    onCheckedChange = {
                        isDeleteLinkedTransactionsSelected.value = it
                    }
                )
                Text(
                    text = stringResource(R.string.receive_share_error_delete_transactions_checkbox),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    } else {
        null
    }

    DisplayAlertDialog(
        visible = true,
        title = title,
        message = errorMessage,
        onDismiss = onDismiss,
        onConfirm = confirmAction,
        confirmText = confirmText,
        dismissText = dismissText,
        isDismissButtonVisible = true,
        content = content,
        isConfirmEnabled = isConfirmLoading
    )
}

// Formats an amount in the given currency, treating a missing amount as zero
@Composable
fun formatMoney(currency: FundCurrency, amount: String?): String =
    formatFundMoneyText(amount ?: "0", currency)

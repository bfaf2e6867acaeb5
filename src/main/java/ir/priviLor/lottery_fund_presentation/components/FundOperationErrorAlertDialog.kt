/*
 * Shows an alert dialog for a failed fund operation, built from an optional error model that
 * carries an operation key, an error code, a network flag, loan and repayment amount strings, a
 * dismiss flag and an optional secondary action. The dialog title comes from the operation key and
 * the body text from an ordered chain of error checks. The buttons change depending on whether a
 * secondary action exists. A composable helper turns possibly blank amount strings into currency
 * text, falling back to the ambient fund currency when none is given.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.core_ui.LocalFundCurrency
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundOperationErrorDialogModel

@Composable
fun FundOperationErrorAlertDialog(
    model: FundOperationErrorDialogModel?,
    currency: FundCurrency?,
    onDismiss: () -> Unit
) {
    // When the model is null the function returns before composing anything, so the caller shows
    // the dialog by setting a non-null model and hides it by clearing the model.
    val state = model ?: return
    val operation = state.operation
    val loanAmount = state.loanAmount
    val repaymentAmount = state.repaymentAmount

    // An unknown or null operation key falls through to the generic title.
    val title = when (operation) {
        "update_member" -> stringResource(R.string.title_fund_error_update_member)
        "delete_member" -> stringResource(R.string.title_fund_error_delete_member)
        "add_member" -> stringResource(R.string.title_fund_error_add_member)
        "loan_details" -> stringResource(R.string.title_fund_error_loan_details)
        "member_details" -> stringResource(R.string.title_fund_error_member_details)
        "transaction_request" -> stringResource(R.string.title_fund_error_transaction_request)
        "export" -> stringResource(R.string.title_fund_error_export)
        else -> stringResource(R.string.title_fund_error_generic)

    }

    // The branches are checked from top to bottom and the first match wins, so a network error
    // overrides any error code, and the combined delete-member case is checked before the single
    // remaining-share and outstanding-loan codes.
    val message = when {
        state.isNetworkError -> stringResource(R.string.msg_fund_error_network)

        state.errorCode == "USER_ALREADY_IN_FUND" -> {
            stringResource(R.string.msg_fund_error_user_already_member)
        }

        // Both amounts must parse as numbers greater than zero. For example, loan "1500" and
        // repayment "200" select the combined message. Repayment "0", a non-numeric value or null
        // gives a signum that is not 1 (or null), so the check falls through to the error-code
        // branches.
        operation == "delete_member" &&
                loanAmount
                    ?.toBigDecimalOrNull()
                    ?.signum() == 1 &&
                repaymentAmount
                    ?.toBigDecimalOrNull()
                    ?.signum() == 1 -> {
            stringResource(
                R.string.msg_fund_error_delete_member_loan_and_repayment,
                currency.formatAmountOrZero(loanAmount),
                currency.formatAmountOrZero(repaymentAmount),
            )
        }

        // Here only the loan amount string is formatted, and a missing amount is shown as zero
        // through formatAmountOrZero.
        state.errorCode == "MEMBER_HAS_REMAINING_SHARE" -> {
            stringResource(
                R.string.msg_fund_error_delete_member_has_remaining_share,
                currency.formatAmountOrZero(loanAmount),
            )
        }

        // Only the repayment amount string is formatted in this branch.
        state.errorCode == "MEMBER_HAS_OUTSTANDING_LOAN" -> {
            stringResource(
                R.string.msg_fund_error_delete_member_has_loan,
                currency.formatAmountOrZero(repaymentAmount),
            )
        }

        state.errorCode == "MEMBER_HAS_WAITING_TRANSACTION_REQUEST" -> {
            stringResource(R.string.msg_fund_error_member_has_waiting_transaction_request)
        }

        state.errorCode == "LAST_FUND_ADMIN" -> {
            stringResource(R.string.msg_fund_error_last_admin)
        }

        state.errorCode == "FUND_MEMBER_NOT_FOUND" -> {
            stringResource(R.string.msg_fund_error_member_not_found)
        }

        state.errorCode == "NO_PERMISSION" || state.errorCode == "NO_FUND_PERMISSION" -> {
            stringResource(R.string.msg_fund_error_no_permission)
        }

        state.errorCode == "NO_FUND_MEMBERSHIP" -> {
            stringResource(R.string.msg_fund_error_no_fund_membership)
        }

        state.errorCode == "FUND_NOT_FOUND" || state.errorCode == "FUND_DELETED" -> {
            stringResource(R.string.msg_fund_error_fund_not_found)
        }

        state.errorCode == "FUND_PAUSED" -> {
            stringResource(R.string.msg_fund_error_fund_paused)
        }

        state.errorCode == "FUND_SUSPENDED" -> {
            stringResource(R.string.msg_fund_error_fund_suspended)
        }

        state.errorCode == "FUND_NOT_ACTIVE" -> {
            stringResource(R.string.msg_fund_error_fund_not_active)
        }

        state.errorCode == "FUND_FINANCE_SUMMARY_FAILED" ||
                state.errorCode == "FUND_DETAILS_LOAD_FAILED" -> {
            stringResource(R.string.msg_fund_error_finance_summary)
        }

        state.errorCode == "MISSING_USER" ||
                state.errorCode == "MISSING_ROLE" -> {
            stringResource(R.string.msg_fund_error_missing_user_role)
        }

        state.errorCode == "MISSING_PARAMETERS" -> {
            stringResource(R.string.msg_fund_error_missing_parameters)
        }

        state.errorCode == "TRANSACTION_REQUEST_NOT_FOUND" -> {
            stringResource(R.string.msg_fund_error_transaction_request_not_found)
        }

        state.errorCode == "TRANSACTION_REQUEST_GET_FAILED" -> {
            stringResource(R.string.msg_fund_error_transaction_request_get_failed)
        }

        state.errorCode == "TRANSACTION_REQUEST_ALREADY_PROCESSED" -> {
            stringResource(R.string.msg_fund_error_transaction_request_already_processed)
        }

        state.errorCode == "REPAYMENT_EXCEEDS_REMAINING_LOAN" -> {
            stringResource(R.string.msg_fund_error_repayment_exceeds_remaining_loan)
        }

        state.errorCode == "INVALID_TRANSACTION_REQUEST_PARENT" ||
                state.errorCode == "INVALID_REPAYMENT_PARENT" -> {
            stringResource(R.string.msg_fund_error_invalid_transaction_request_parent)
        }

        state.errorCode == "INVALID_TRANSACTION_REQUEST_IMAGE" -> {
            stringResource(R.string.msg_fund_error_invalid_transaction_request_image)
        }

        state.errorCode == "INVALID_TRANSACTION_REQUEST_PRICE" ||
                state.errorCode == "INVALID_CURRENCY_AMOUNT" -> {
            stringResource(R.string.msg_fund_error_invalid_transaction_request_price)
        }

        state.errorCode == "INVALID_TRANSACTION_REQUEST_TYPE" -> {
            stringResource(R.string.msg_fund_error_invalid_transaction_request_type)
        }

        state.errorCode == "TRANSACTION_USER_NOT_FOUND" -> {
            stringResource(R.string.msg_fund_error_transaction_user_not_found)
        }

        state.errorCode == "TRANSACTION_REQUEST_FUND_MISMATCH" -> {
            stringResource(R.string.msg_fund_error_transaction_request_fund_mismatch)
        }

        state.errorCode == "SUBSCRIPTION_USAGE_FAILED" -> {
            stringResource(R.string.msg_fund_error_subscription_usage)
        }

        state.errorCode == "USER_ALREADY_EXISTS" -> {
            stringResource(R.string.msg_fund_error_user_already_exists)
        }
        else -> stringResource(R.string.msg_fund_error_generic)

    }

    val onSecondaryActionClick = state.onSecondaryActionClick
    val canDismiss = state.canDismiss
    // onDismiss runs first and the secondary action runs after it, so the dialog is already being
    // cleared when the action starts.
    val onConfirmAction: () -> Unit = {
        onDismiss()
        onSecondaryActionClick?.invoke()
    }
    // When a secondary action exists, the confirm button becomes the request-support action and a
    // cancel label is shown; otherwise there is a single OK button.
    val confirmButtonText = if (onSecondaryActionClick != null) stringResource(R.string.title_request_support) else stringResource(R.string.title_ok)
    val secondaryButtonText = if (onSecondaryActionClick != null) stringResource(R.string.title_fund_error_cancel) else ""

    // visible is hard-coded to true because a null model already returned above. The close action
    // calls only onDismiss, so closing never triggers the secondary action.
    DisplayAlertDialog(
        visible = true,
        closeable = canDismiss,
        title = title,
        description = message,
        onCloseClicked = onDismiss,
        onYesClicked = onConfirmAction,
        yesTitle = confirmButtonText,
        noTitle = secondaryButtonText,
        showYes = true,
    )
}

/**
 * A null or blank amount becomes "0", so " " formats as zero. A null receiver reads
 * LocalFundCurrency, which is why this extension must be called from a composable.
 */
@Composable
fun FundCurrency?.formatAmountOrZero(
    amount: String?,
): String {
    val safeAmount = amount
        ?.takeIf { it.isNotBlank() }
        ?: "0"

    return formatFundMoneyText(
        moneyText = safeAmount,
        currency = this ?: LocalFundCurrency.current,
    )
}

package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences

// The dialogs of the fund's other actions (transaction requests, audit log, notification
// preferences, violation report); their view-model parts come with those actions.

enum class TransactionRequestAlertType { ASK, CONNECTION_ERROR, SUCCESS }

data class TransactionRequestAlertModel(
    val type: TransactionRequestAlertType,
    val isLoading: Boolean,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onSubmit: (image: String, price: String) -> Unit,
)

enum class TransactionRequestListAlertType { LOADING }

data class TransactionsRequestsListAlertModel(val alertType: TransactionRequestListAlertType, val onDismiss: () -> Unit)

data class FundAuditLogAlertModel(val isLoading: Boolean, val hasError: Boolean, val onDismiss: () -> Unit)

/** The fund's notification preferences as the server holds them; [onSave] sends an edited set. */
data class FundNotificationPreferencesDialogModel(
    val isLoading: Boolean,
    val onDismiss: () -> Unit,
    val preferences: FundNotificationPreferences = FundNotificationPreferences(),
    val isFetching: Boolean = false,
    val hasError: Boolean = false,
    val onSave: (FundNotificationPreferences) -> Unit = {},
)

data class FundViolationReportDialogModel(val isLoading: Boolean, val onDismiss: () -> Unit)

package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_domain.model.response.audit.FundAuditLogItem
import ir.privilor.lottery_fund_domain.model.response.get_transaction_requests.Request
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences

// The dialogs of the fund's other actions (transaction requests, audit log, notification
// preferences, violation report); their view-model parts come with those actions.

enum class TransactionRequestAlertType { ASK, CONNECTION_ERROR, SUCCESS }

data class TransactionRequestAlertModel(
    val type: TransactionRequestAlertType,
    val isLoading: Boolean,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    @JvmField val onSubmit: (image: String, price: String) -> Unit,
)

enum class TransactionRequestListAlertType { LOADING, READY, ERROR }

/** The fund's transaction requests; [onStatus] decides one (id, status, record its transaction), [onDelete] removes one. */
data class TransactionsRequestsListAlertModel(
    val alertType: TransactionRequestListAlertType,
    val onDismiss: () -> Unit,
    val requests: List<Request> = emptyList(),
    val onStatus: (String, String, Boolean) -> Unit = { _, _, _ -> },
    val onDelete: (String) -> Unit = {},
)

/** The fund's audit log, a page at a time: [isLoadingMore] while a next page waits (its footer asks for it). */
data class FundAuditLogAlertModel(
    val isLoading: Boolean,
    val hasError: Boolean,
    val onDismiss: () -> Unit,
    val items: List<FundAuditLogItem> = emptyList(),
    val totalCount: Int = 0,
    val isLoadingMore: Boolean = false,
    val onRetry: () -> Unit = {},
    val onLoadMore: () -> Unit = {},
)

/** The fund's notification preferences as the server holds them; [onSave] sends an edited set. */
data class FundNotificationPreferencesDialogModel(
    val isLoading: Boolean,
    val onDismiss: () -> Unit,
    val preferences: FundNotificationPreferences = FundNotificationPreferences(),
    val isFetching: Boolean = false,
    val hasError: Boolean = false,
    val onSave: (FundNotificationPreferences) -> Unit = {},
)

/** The violation report's form; [onSubmit] sends a type and a description (ViolationReportSubmitter). */
data class FundViolationReportDialogModel(
    val isLoading: Boolean,
    val onDismiss: () -> Unit,
    val isSubmitting: Boolean = false,
    val errorMessage: String? = null,
    val onSubmit: (FundViolationReportType, String) -> Unit = { _, _ -> },
)

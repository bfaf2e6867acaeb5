/*
 * Shared constants for fund reports: report modes, page sizes, detail category keys and error
 * codes.
 */
package ir.privilor.lottery_fund_domain.model.response.report

object FundReportContract {
    const val MODE_PERIOD = "period"
    const val MODE_MANUAL = "manual"

    /**
     * Page sizes for period lists and detail lists, respectively.
     */
    const val PERIOD_PAGE_SIZE = 40
    const val DETAIL_PAGE_SIZE = 30
    const val LOAD_MORE_THRESHOLD = 3

    /**
     * All seven transaction keys start with this prefix, and TRANSACTIONS equals it exactly, so a
     * prefix check matches every one.
     */
    const val TRANSACTION_CATEGORY_PREFIX = "transactions"
    const val TRANSACTIONS = "transactions"
    const val TRANSACTIONS_SHARE = "transactions_share"
    const val TRANSACTIONS_RECEIVE = "transactions_receive"
    const val TRANSACTIONS_LOAN = "transactions_loan"
    const val TRANSACTIONS_REPAYMENT = "transactions_repayment"
    const val TRANSACTIONS_INFLOW = "transactions_inflow"
    const val TRANSACTIONS_OUTFLOW = "transactions_outflow"
    /**
     * These three keys carry neither prefix, so prefix checks skip them.
     */
    const val SHARE_PAYERS = "share_payers"
    const val SHARE_UNRECORDED = "share_unrecorded"
    const val WITHDRAWERS = "withdrawers"
    const val REPAYERS = "repayers"
    /**
     * All five loan keys, including LOANS_ALL, start with this prefix.
     */
    const val LOAN_CATEGORY_PREFIX = "loans_"
    const val LOANS_ALL = "loans_all"
    const val LOANS_ACTIVE = "loans_active"
    const val LOANS_DUE_SOON = "loans_due_soon"
    const val LOANS_OVERDUE = "loans_overdue"
    const val LOANS_COMPLETED = "loans_completed"

    /**
     * ERROR_NETWORK and ERROR_QUERY_FAILED hold values that differ from their constant names.
     */
    const val ERROR_INVALID_RANGE = "INVALID_RANGE"
    const val ERROR_INVALID_PERIOD = "INVALID_PERIOD"
    const val ERROR_RANGE_OUTSIDE_FUND = "RANGE_OUTSIDE_FUND"
    const val ERROR_NETWORK = "NETWORK_ERROR"
    const val ERROR_QUERY_FAILED = "REPORT_QUERY_FAILED"
    const val ERROR_NOT_FUND_ADMIN = "NOT_FUND_ADMIN"
}

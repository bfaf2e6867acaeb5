/*
 * Lists the kinds of fund violation report; each constant carries a fixed lowercase snake_case
 * code string alongside its name.
 */
package ir.privilor.lottery_fund_domain.model

enum class FundViolationReportType(val code: String) {
    MANAGER_MISCONDUCT("manager_misconduct"),
    IDENTITY_FRAUD("identity_fraud"),
    SUSPICIOUS_FINANCIAL_ACTIVITY("suspicious_financial_activity"),
    UNAUTHORIZED_PAYMENT_REQUEST("unauthorized_payment_request"),
    RULES_VIOLATION("rules_violation"),
    PRIVACY_MISUSE("privacy_misuse"),
    HARASSMENT("harassment"),
    OTHER("other"),
}

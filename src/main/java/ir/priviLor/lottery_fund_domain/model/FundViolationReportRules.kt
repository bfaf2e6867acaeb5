/*
 * Holds the length bounds for a violation report description.
 */
package ir.privilor.lottery_fund_domain.model

object FundViolationReportRules {
    const val MIN_DESCRIPTION_LENGTH = 10
    const val MAX_DESCRIPTION_LENGTH = 2000
}

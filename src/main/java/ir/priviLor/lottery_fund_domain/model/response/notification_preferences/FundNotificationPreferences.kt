/*
 * Holds on/off notification flags for each category of a fund, as an immutable value.
 */
package ir.privilor.lottery_fund_domain.model.response.notification_preferences

/**
 * Every flag defaults to true, so a no-argument instance enables all categories.
 */
data class FundNotificationPreferences(
    val allEnabled: Boolean = true,
    val messagesEnabled: Boolean = true,
    val paymentReportsEnabled: Boolean = true,
    val financialActivityEnabled: Boolean = true,
    val loanActivityEnabled: Boolean = true,
    val repaymentRemindersEnabled: Boolean = true,
    val membershipFundChangesEnabled: Boolean = true,
    val lotteryResultsEnabled: Boolean = true
)

/*
 * Builds the request that saves a fund's notification settings: a token, a lottery id and eight
 * on/off flags. The secondary constructor lets a caller pass an edited FundNotificationPreferences
 * object instead of listing each flag.
 */
package ir.privilor.lottery_fund_domain.model.request.notification_preferences

import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences

data class UpdateFundNotificationPreferencesRequest(
    val token: String,
    val lotteryId: String,
    val allEnabled: Boolean,
    val messagesEnabled: Boolean,
    val paymentReportsEnabled: Boolean,
    val financialActivityEnabled: Boolean,
    val loanActivityEnabled: Boolean,
    val repaymentRemindersEnabled: Boolean,
    val membershipFundChangesEnabled: Boolean,
    val lotteryResultsEnabled: Boolean
) {
    /**
     * Copies every flag by name from preferences. A new flag added to the primary constructor
     * without a default must also be mapped here, or this call won't compile.
     */
    constructor(
        token: String,
        lotteryId: String,
        preferences: FundNotificationPreferences
    ) : this(
        token = token,
        lotteryId = lotteryId,
        allEnabled = preferences.allEnabled,
        messagesEnabled = preferences.messagesEnabled,
        paymentReportsEnabled = preferences.paymentReportsEnabled,
        financialActivityEnabled = preferences.financialActivityEnabled,
        loanActivityEnabled = preferences.loanActivityEnabled,
        repaymentRemindersEnabled = preferences.repaymentRemindersEnabled,
        membershipFundChangesEnabled = preferences.membershipFundChangesEnabled,
        lotteryResultsEnabled = preferences.lotteryResultsEnabled
    )
}

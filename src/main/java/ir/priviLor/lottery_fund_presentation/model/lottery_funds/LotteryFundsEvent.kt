/*
 * Defines the closed set of events for the lottery funds screen. Each event carries only the data
 * its handler needs, such as a token, a tab index, an id or contact details.
 */
package ir.privilor.lottery_fund_presentation.model.lottery_funds

/**
 * Because the class is sealed, a when over these events can cover every case without an else
 * branch.
 */
sealed class LotteryFundsEvent {
    data class GetProfile(val token: String) : LotteryFundsEvent()
    data object CloseEditProfileAlert: LotteryFundsEvent()
    data class GetLotteryFunds(val token: String) : LotteryFundsEvent()
    data class OpenEditProfileAlert(val token: String) : LotteryFundsEvent()
    data class ChangeSelectedTab(val index: Int) : LotteryFundsEvent()
    data object UpdateProfile: LotteryFundsEvent()
    data class OnLotteryFundClicked(val id: String): LotteryFundsEvent()
    data class OnFundUsageClicked(val userId: String): LotteryFundsEvent()
    /**
     * The showPhone flag is passed along with the contact's name and phone.
     */
    data class OnNavigateToPersonalChatScreen(val phone: String, val firstName: String, val lastName: String, val showPhone: Boolean): LotteryFundsEvent()
}

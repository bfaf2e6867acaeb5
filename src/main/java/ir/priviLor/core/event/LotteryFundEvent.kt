package ir.privilor.core.event

/**
 * EventBus: the list of the user's funds is out of date.
 */
sealed class LotteryFundEvent {
    data class ReloadLotteryFunds(val token: String) : LotteryFundEvent()
}

package ir.privilor.lottery_fund_presentation.model.add_lottery_fund

import ir.privilor.core.util.UiText

/** What the create-fund screen asks of AddLotteryFundViewModel. */
sealed class AddLotteryFundEvent {
    /** Starts a new fund's form for [token], in the [currency] the UI language picks. */
    data class SetToken(val token: String?, val currency: String) : AddLotteryFundEvent()
    data class ShowSnackBar(val message: UiText) : AddLotteryFundEvent()
    data object OnBackClicked : AddLotteryFundEvent()
}

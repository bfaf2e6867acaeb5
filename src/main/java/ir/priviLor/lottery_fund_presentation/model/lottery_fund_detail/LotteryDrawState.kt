package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

import ir.privilor.lottery_fund_domain.model.response.run_lottery.LotteryDrawWinner

enum class LotteryDrawStatus { IDLE, SUBMITTING, SUCCESS, ERROR }

/** The loan lottery's draw and its result ([isPresented] once the dialog hands it over; a refusal's [errorCode]). */
data class LotteryDrawState(
    val status: LotteryDrawStatus = LotteryDrawStatus.IDLE,
    val winner: LotteryDrawWinner? = null,
    val isWinner: Boolean = false,
    val isPresented: Boolean = false,
    val errorCode: String? = null,
)

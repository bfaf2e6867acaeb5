package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

enum class LotteryDrawStatus { IDLE, SUBMITTING, SUCCESS, ERROR }

/** The loan lottery's draw and its result. */
data class LotteryDrawState(
    val status: LotteryDrawStatus = LotteryDrawStatus.IDLE,
    val winner: Any? = null,
    val isWinner: Boolean = false,
)

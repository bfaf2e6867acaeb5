package ir.privilor.lottery_fund_presentation.model.lottery_funds

/** Where the funds list load stands; RETRYING is a reload after a failed first load. */
enum class LotteryFundsLoadState { IDLE, LOADING, RETRYING, READY, ERROR }

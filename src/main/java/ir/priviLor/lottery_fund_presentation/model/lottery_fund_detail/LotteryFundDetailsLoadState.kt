package ir.privilor.lottery_fund_presentation.model.lottery_fund_detail

/** Where the load of the fund's details stands. */
enum class LotteryFundDetailsLoadState { Idle, Loading, Ready, Error }

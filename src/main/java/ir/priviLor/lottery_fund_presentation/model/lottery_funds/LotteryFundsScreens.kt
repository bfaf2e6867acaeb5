package ir.privilor.lottery_fund_presentation.model.lottery_funds

import ir.privilor.lottery_fund_presentation.R

/** The pages of the funds tab, in pager order: messages, funds, transactions. */
enum class LotteryFundsScreens(val titleRes: Int, val iconRes: Int) {
    MESSAGES(R.string.all_messages, R.drawable.ic_messages),
    LOTTERY_FUNDS(R.string.lotteries_all_users_fund, R.drawable.ic_lottery_2),
    TRANSACTIONS(R.string.transactions, R.drawable.ic_receipt),
}

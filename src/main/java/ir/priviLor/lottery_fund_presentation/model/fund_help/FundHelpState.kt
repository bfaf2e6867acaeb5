package ir.privilor.lottery_fund_presentation.model.fund_help

import ir.privilor.lottery_fund_domain.model.response.fund_help.FundHelpItem
import ir.privilor.lottery_fund_presentation.screens.fund_usage.ContentSource

/** The fund help screen: the server's help items, how their load stands and what the screen draws meanwhile. */
data class FundHelpState(
    val items: List<FundHelpItem> = emptyList(),
    val loadState: FundHelpLoadState = FundHelpLoadState.LOADING,
    val contentSource: ContentSource = ContentSource.LOADING,
    val error: String? = null,
)

enum class FundHelpLoadState { LOADING, READY, ERROR, RETRYING }

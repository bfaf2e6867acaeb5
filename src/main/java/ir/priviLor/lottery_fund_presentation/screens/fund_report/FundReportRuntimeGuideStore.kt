package ir.privilor.lottery_fund_presentation.screens.fund_report

/**
 * Declares no members, so its instances hold no state.
 */
class FundReportRuntimeGuideStore

package ir.privilor.lottery_fund_presentation.screens.fund_report

import ir.privilor.lottery_fund_domain.model.response.report.FundReportPeriod

/** The fund report's state; only the report periods, which the report filter sheet's apply action reads. */
data class FundReportState(val periods: List<FundReportPeriod> = emptyList())

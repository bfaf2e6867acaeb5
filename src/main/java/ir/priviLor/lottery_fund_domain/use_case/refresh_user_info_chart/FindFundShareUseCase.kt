/*
 * Declares a class with a default constructor and no members.
 */
package ir.privilor.lottery_fund_domain.use_case.refresh_user_info_chart

class FindFundShareUseCase

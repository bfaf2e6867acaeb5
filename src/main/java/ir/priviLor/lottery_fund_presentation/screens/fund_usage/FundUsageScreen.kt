/*
 * Stores three composable lambdas that each take one content slot and pass it unchanged into a
 * single call, so callers can pair any of them with any help lambda.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_usage

import androidx.compose.runtime.Composable

internal val fundUsageContentOne: @Composable (@Composable () -> Unit) -> Unit = { helpContent -> LotteryFundDetailsHowToReadChart(helpContent) }

internal val fundUsageContentTwo: @Composable (@Composable () -> Unit) -> Unit = { helpContent -> LotteryFundDetailsFundTransactionsList(helpContent) }

internal val fundUsageContentThree: @Composable (@Composable () -> Unit) -> Unit = { helpContent -> EmptyStateWithoutProvider(helpContent) }

/*
 * Builds two shared composable lambda instances with fixed keys, wrapping FundDetailsTabContent
 * with 17 and 18.
 */
package ir.privilor.universal_presentation.screens.content

import androidx.compose.runtime.internal.composableLambdaInstance
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs.FundDetailsTabContent

val contentItemLambda = composableLambdaInstance(
    1497113928,
    false,
    FundDetailsTabContent(17)
)
val imageItemLambda = composableLambdaInstance(
    1714464458,
    false,
    FundDetailsTabContent(18)
)

/*
 * Holds two composable lambdas as top-level values, built from ActivePlanSurfaceContent with the
 * arguments 1 and 2.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.runtime.internal.ComposableLambdaImpl

internal val membersActivePlanContent = ComposableLambdaImpl(ActivePlanSurfaceContent(1), false, 1781225191)

internal val membersActivePlanSurfaceContent = ComposableLambdaImpl(ActivePlanSurfaceContent(2), false, -330549585)

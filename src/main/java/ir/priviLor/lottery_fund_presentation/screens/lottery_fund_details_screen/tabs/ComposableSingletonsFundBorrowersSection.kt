/*
 * Holds two composable lambdas as top-level values, wrapping SectionContent(29) and
 * ActivePlanSurfaceContent(0), each under its own fixed integer key.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.runtime.internal.ComposableLambdaImpl
import ir.privilor.ai_presentation.ui.sections.SectionContent

internal val borrowersSectionContent = ComposableLambdaImpl(-823682511, false, SectionContent(29))

internal val borrowersActivePlanContent = ComposableLambdaImpl(-1142942727, false, ActivePlanSurfaceContent(0))

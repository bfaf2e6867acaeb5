package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.runtime.internal.ComposableLambdaImpl
import ir.privilor.ai_presentation.ui.sections.SectionContent

/**
 * Built once at file load and shared, so every use gets the same lambda; false marks it untracked.
 */
internal val borrowersSectionContent = ComposableLambdaImpl(SectionContent(29), false, -823682511)

internal val borrowersActivePlanContent = ComposableLambdaImpl(ActivePlanSurfaceContent(0), false, -1142942727)

/*
 * Turns a category click into two view-model events, in this order: first an ad-trace event that
 * carries the category id, then navigation to the contents screen.
 */
package ir.privilor.universal_presentation.screens.universal

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.universal_domain.model.response.universal.HomeSection
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel

/** Tracks the category click and opens the contents screen for it. */
class CategoryClickHandler(
    val viewModel: UniversalViewModel,
    val section: HomeSection,
    val mode: Int
) : (String) -> Unit {

    override fun invoke(categoryId: String) {
        val event = UniversalEvent.SendAdTraceEvent(
            "s5vvyx",
            listOf(AdTraceParameter("CategoryId", categoryId))
        )
        viewModel.onEvent(event)
        // The section's filter is read on every click, and the third argument is always an empty
        // string.
        viewModel.onEvent(UniversalEvent.NavigateToContentsScreen(categoryId, section.filter, ""))
    }
}

/*
 * Turns a click value into a view-model event, choosing the event by the action number fixed at
 * construction and casting the value to the type that event needs. Actions 0 and 3 send an
 * ad-trace event with the value as its Name parameter, and 1 and 4 open a web page at the value.
 * Every other number, such as 5, changes the bottom-sheet slide.
 */
package ir.privilor.universal_presentation.screens.universal

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.universal_domain.model.response.universal.Slide
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel

// Click handler of the universal lists; action selects the event sent to the view model
class UniversalActionHandler(val viewModel: UniversalViewModel, val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // A null or non-String value makes this cast throw, so callers wired to action 0
                // must pass a String.
                val name = value as String
                viewModel.onEvent(
                    UniversalEvent.SendAdTraceEvent("aefys8", listOf(AdTraceParameter("Name", name)))
                )
            }

            1 -> {
                val url = value as String
                viewModel.onEvent(UniversalEvent.NavigateToWebPageScreen(url))
            }

            2 -> {
                val slide = value as Slide
                viewModel.onEvent(UniversalEvent.ChangeBottomSheetSlide(slide))
            }

            3 -> {
                val name = value as String
                viewModel.onEvent(
                    UniversalEvent.SendAdTraceEvent("r03847", listOf(AdTraceParameter("Name", name)))
                )
            }

            4 -> {
                val url = value as String
                viewModel.onEvent(UniversalEvent.NavigateToWebPageScreen(url))
            }

            else -> {
                // Any action outside 0 to 4 lands here, so its value must be a Slide.
                val slide = value as Slide
                viewModel.onEvent(UniversalEvent.ChangeBottomSheetSlide(slide))
            }
        }
    }
}

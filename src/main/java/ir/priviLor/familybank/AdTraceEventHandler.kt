/*
 * Forwards an ad-trace event token and its parameters to the main screen view model as a
 * SendAdTraceEvent, resolving the lazy view model on each call.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter

class AdTraceEventHandler(
    val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    val index: Int,
) : (String, List<AdTraceParameter>) -> Unit {

    override fun invoke(eventToken: String, parameters: List<AdTraceParameter>) {
        // every index forwards the event the same way
        when (index) {
            else -> {
                // Reading value creates the view model on the first event if it does not exist
                // yet.
                mainViewModel.value.onEvent(
                    MainScreenEvent.SendAdTraceEvent(eventToken, parameters),
                )
            }
        }
    }
}

package ir.priviLor.familybank.ui.screen

import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.util.ServiceType

/**
 * The AI tab's callbacks by [kind]: 1, its subscription-expired call, opens the subscription alert
 * for the AI service.
 */
class MainScreenAiAction(
    private val kind: Int,
    private val viewModel: ViewModelLazy<MainScreenViewModel>,
    @Suppress("unused") private val aiViewModel: AiViewModel,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.value.onEvent(MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.AI_CONTENT))
    }
}

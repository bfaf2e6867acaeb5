package ir.priviLor.familybank.ui.screen

import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.privilor.core.util.ServiceType

/**
 * The main screen's callbacks by [kind]: 1, the lucky-draw tab's subscription-expired call, opens
 * the subscription alert for the lucky draw.
 */
class MainScreenAction(
    private val viewModel: ViewModelLazy<MainScreenViewModel>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.value.onEvent(MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.LUCKY_DRAW))
    }
}

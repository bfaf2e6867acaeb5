/*
 * Routes one callback value to MainScreenViewModel as a MainScreenEvent, with the constructor's
 * kind fixing how the untyped value is read. Kind 0 forwards a runtime help queue item. Every
 * other kind opens the subscription alert dialog with a ServiceType picked from the value.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import ir.privilor.universal_domain.model.response.Content

internal class MainScreenEventHandler(
    private val viewModel: ViewModelLazy<MainScreenViewModel>,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // The cast in each branch throws ClassCastException when the value's type does not match
        // the kind, so each instance must only ever receive the one value type its kind expects.
        when (kind) {
            0 -> {
                val item = value as RuntimeHelpQueueItem
                viewModel.value.onEvent(MainScreenEvent.SetRuntimeHelpItem(item))
            }

            1 -> {
                val type = value as ServiceType
                viewModel.value.onEvent(MainScreenEvent.OpenSubscriptionAlertDialog(type))
            }

            // Example: kind 3 with ConsultationType.Call opens the dialog for CONSULTATION_CALL,
            // and any other consultation type falls to CONSULTATION_CHAT.
            2, 3, 4 -> {
                val type = value as ConsultationType
                viewModel.value.onEvent(
                    MainScreenEvent.OpenSubscriptionAlertDialog(
                        when (type) {
                            ConsultationType.Call -> ServiceType.CONSULTATION_CALL
                            else -> ServiceType.CONSULTATION_CHAT
                        },
                    ),
                )
            }

            else -> {
                // Kinds below 0 or above 4 land here. Only PREMIUM maps to CONTENT_PREMIUM, and
                // every other content type maps to CONTENT_LIMITED.
                val type = value as Content.ContentType
                if (type == Content.ContentType.PREMIUM) {
                    viewModel.value.onEvent(MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.CONTENT_PREMIUM))
                } else {
                    viewModel.value.onEvent(MainScreenEvent.OpenSubscriptionAlertDialog(ServiceType.CONTENT_LIMITED))
                }
            }
        }
    }
}

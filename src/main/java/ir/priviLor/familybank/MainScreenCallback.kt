/*
 * Routes a single untyped argument to one of two view model events, choosing the branch by kind,
 * so one class can serve as two different callbacks. With kind 0 the argument must be a String and
 * the lazy view model a MainScreenViewModel. With any other kind it must be a List<String> and a
 * NotificationsViewModel. Both are cast unchecked, and the view model is only resolved once invoke
 * runs.
 */
package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy

import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.screens.NotificationsViewModel

/**
 * The user is captured at construction, so each call reads the id or token that user held at that
 * time.
 */
class MainScreenCallback(
    val user: User?,
    val viewModel: ViewModelLazy<*>,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            // Reports an ad trace event of the given type for the current user
            0 -> {
                // A missing user does not stop the report; UserId is then sent as an empty string.
                val type = argument as String
                (viewModel.value as MainScreenViewModel).onEvent(
                    MainScreenEvent.SendAdTraceEvent(
                        "2elfg8",
                        listOf(
                            AdTraceParameter("Type", type),
                            AdTraceParameter("UserId", user?.id ?: "")
                        )
                    )
                )
            }
            // Marks the notifications of the given routes as read
            else -> {
                val routes = argument as List<String>
                // With no user or no token the call returns here, before the notifications view
                // model is ever resolved, so nothing is marked.
                val token = user?.token ?: return
                // distinct() keeps the first occurrence of each route, so a list like [a, b, a]
                // sends exactly two events, one for a and one for b.
                for (route in routes.distinct()) {
                    (viewModel.value as NotificationsViewModel).onEvent(
                        NotificationsEvent.MarkNotificationToReadByRoute(token, route)
                    )
                }
            }
        }
    }
}

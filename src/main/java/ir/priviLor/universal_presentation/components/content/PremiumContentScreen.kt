package ir.privilor.universal_presentation.components.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.ComposableSlotLambda
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * The lock of a content the user's services don't open (`ContentScreenBody`). Its column's content is the first commit's
 * body, app/ui ComposableSlotLambda case 1 (its compiled button singletons name this file): the service's stop message,
 * the lock, the premium message and hint, a full-width button that runs the content gate ([onClick]) and a text button
 * for the subscription ([onPurchase]).
 */
@Composable
fun PremiumContentScreen(isLoggedIn: Boolean, serviceStatus: ServiceStatus?, onClick: () -> Unit, onPurchase: () -> Unit) {
    val body = ComposableSlotLambda(serviceStatus, isLoggedIn, LocalSpacing.current, LocalSizing.current, onClick, onPurchase)
    Column(content = body as @Composable ColumnScope.() -> Unit)
}

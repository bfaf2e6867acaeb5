/*
 * Renders the plans screen body. When the view model holds a plans response whose status is not
 * true, it shows a connection error screen with a retry button; otherwise it shows a
 * pull-to-refresh box around the active plans list. Both reload callbacks are ReloadPlansLambda
 * instances built from the same view model and key, differing only in the number passed: 1 for
 * retry and 0 for refresh. Each callback is remembered per view model and key, so recomposition
 * keeps the same instance.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ir.priviLor.familybank.R
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.SwipeToRefresh

class PlansContentLambda(
    val viewModel: SubscriptionPlanViewModel,
    val key: String,
    val spacing: Spacing,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // A loaded response with a failed status shows the retry screen
        if (this.viewModel.state.plansResponse != null && !(this.viewModel.state.plansResponse?.status ?: false)) {
            ConnectionErrorScreen(
                title = stringResource(R.string.subscriptionPlans),
                message = stringResource(R.string.operation_failed),
                buttonText = stringResource(R.string.tryAgain),
                onRetry = remember(viewModel, key) { ReloadPlansLambda(viewModel, key, 1) },
                isLoading = this.viewModel.state.isLoading,
            )
            return
        } else {
            Modifier.fillMaxSize()
                .padding(contentPadding).let {
                    // Pull to refresh reloads with mode 0; the refresh box takes the gesture.
                    SwipeToRefresh(
                        modifier = it,
                        isRefreshing = this.viewModel.state.isLoading,
                        onRefresh = remember(viewModel, key) { ReloadPlansLambda(viewModel, key, 0) },
                        content = {
                            PlansListLambda(viewModel, spacing, enabled, 0)(null)
                        },
                    )
                }
        }
    }
}

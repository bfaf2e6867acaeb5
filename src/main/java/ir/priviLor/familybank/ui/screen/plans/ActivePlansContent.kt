package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/** The active plans screen's top bar: PlansTopBarLambda's mode 0. */
@Composable
fun ActivePlansTopBar(sizing: Sizing, currency: MutableState<Boolean?>, toolbarTitle: String, viewModel: SubscriptionPlanViewModel, showPrice: Boolean) =
    PlansTopBarLambda(sizing, currency, toolbarTitle, viewModel, showPrice)()

/** The plan screens' back button: the view model hands NavigateUp to the screen. */
class PlansNavigationIconLambda(private val viewModel: SubscriptionPlanViewModel, @Suppress("unused") private val mode: Int) {
    @Composable
    operator fun invoke() = IconButton({ viewModel.onEvent(SubscriptionPlanEvent.NavigateUp) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }
}

/** The active plans top bar's action, while the plans are on sale ([flag]): the first commit's PlanScreenLambda variant 0. */
class PlansActionsLambda(private val flag: Boolean, private val viewModel: SubscriptionPlanViewModel, @Suppress("unused") private val mode: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        PlanScreenLambda(viewModel, flag, 0).invoke(scope, currentComposer, 0)
    }
}

/** The active plans screen's bottom bar, while the plans are on sale: the card that opens them. */
@Composable
fun ActivePlansContentSlot(showPrice: Boolean, viewModel: SubscriptionPlanViewModel) {
    if (showPrice) ActivePlanActionCard(Modifier) { viewModel.onEvent(SubscriptionPlanEvent.Navigate("subscription_plan")) }
}

/** The action card's content over its gradient: the first commit's app/composables ComposableScreenLambda kind 2. */
@Composable
fun ComposableScreenLambda(gradient: Brush, spacing: Spacing, componentSizing: Sizing) {
    app.composables.ComposableScreenLambda(gradient, spacing, componentSizing, 2).invoke(null, currentComposer, 0)
}

/** A plan card's numbered badge. */
@Composable
fun ActivePlanSurfaceContent(spacing: Spacing, index: Int, color: Color) =
    Text("${index + 1}", Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.tiny.sdp), color = color)

/** A plan card's content over its gradient: the numbered badge in the card's status colour. */
@Composable
fun ActivePlanCardContent(cardGradient: Brush, spacing: Spacing, @Suppress("UNUSED_PARAMETER") sizing: Sizing, index: Int, statusColor: Color) =
    Box(Modifier.fillMaxWidth().background(cardGradient).padding(spacing.medium.sdp)) { ActivePlanSurface(index, statusColor) }

/**
 * The active plans body: the first commit's PlansContentLambda (a failed answer offers a retry,
 * else the user's active plans refresh on a pull); [key] is the token.
 */
@Composable
fun ActivePlansBody(contentPadding: PaddingValues, viewModel: SubscriptionPlanViewModel, key: String?, spacing: Spacing, enabled: Boolean) =
    PlansContentLambda(viewModel, key.orEmpty(), spacing, enabled)(contentPadding)

/** The plans' reload (PlansContentLambda's retry, mode 1, and pull to refresh, mode 0): the plans again for [key]. */
class ReloadPlansLambda(private val viewModel: SubscriptionPlanViewModel, private val key: String, @Suppress("unused") private val mode: Int) : () -> Unit {
    override fun invoke() = viewModel.onEvent(SubscriptionPlanEvent.GetPlans(key))
}

/** The active plans list's header (PlansListLambda mode 1): the title and how many plans the user holds. */
@Composable
fun ActivePlansHeader(count: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) =
    Text("${stringResource(R.string.active_plans)} ($count)", style = MaterialTheme.typography.titleMedium)

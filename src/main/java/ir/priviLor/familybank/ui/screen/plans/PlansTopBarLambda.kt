/*
 * Draws the plan screens' top bar: a TopAppBar with an empty title on a translucent
 * primaryContainer background, followed by a ServiceMessageSection that shows message in colors
 * chosen from the three-state activeState. The two public constructors take the same types in
 * different orders, and that order alone sets the mode, so swapping arguments silently switches
 * screens. Mode 0 adds action buttons, uses the default shadow style and hands shadowEnabled to
 * the actions instead; mode 1 ties the shadow to shadowEnabled and has no actions.
 * activeState.value is read during composition, so setting it redraws the message colors.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.core_ui.components.TopBarShadowDefaults
import ir.privilor.core_ui.components.topBarShadow

/**
 * Top bar of the plan screens followed by the service message section.
 * Mode 0 is the active plans screen, mode 1 the subscription plan screen.
 */
class PlansTopBarLambda private constructor(
    val mode: Int,
    val shadowEnabled: Boolean,
    val sizing: Sizing,
    val activeState: MutableState<Boolean?>,
    val message: String,
    val viewModel: SubscriptionPlanViewModel,
) {
    /**
     * Sizing comes first in this constructor, which selects mode 0.
     */
    constructor(
        sizing: Sizing,
        activeState: MutableState<Boolean?>,
        message: String,
        viewModel: SubscriptionPlanViewModel,
        shadowEnabled: Boolean,
    ) : this(0, shadowEnabled, sizing, activeState, message, viewModel)

    /**
     * shadowEnabled comes first in this constructor, which selects mode 1.
     */
    constructor(
        shadowEnabled: Boolean,
        sizing: Sizing,
        activeState: MutableState<Boolean?>,
        message: String,
        viewModel: SubscriptionPlanViewModel,
    ) : this(1, shadowEnabled, sizing, activeState, message, viewModel)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The constructors only ever set modes 0 and 1, so this branch always runs as mode 1.
        if (this.mode != 0) {
            Column {
                // The shadow here is switched by shadowEnabled, and no actions slot is given.
                TopAppBar(
                    title = {},
                    modifier = Modifier.topBarShadow(
                        TopBarShadowDefaults.style(shadowEnabled)
                    ),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.22f)
                    ),
                    navigationIcon = { PlansNavigationIconLambda(viewModel, 1)() },
                )
                ServiceMessageSection(
                    message = message,
                    systemTextColor = when (activeState.value) {
                        true -> MaterialTheme.colorScheme.onPrimaryContainer
                        false -> MaterialTheme.colorScheme.onErrorContainer
                        null -> MaterialTheme.colorScheme.onSurface
                    },
                    systemContainerColor = when (activeState.value) {
                        true -> MaterialTheme.colorScheme.primaryContainer
                        false -> MaterialTheme.colorScheme.errorContainer
                        null -> MaterialTheme.colorScheme.surface
                    },
                )
            }
        } else {
            Column {
                // The shadow style here ignores shadowEnabled; that flag goes to
                // PlansActionsLambda together with the view model and mode 0.
                TopAppBar(
                    title = {},
                    modifier = Modifier.topBarShadow(
                        TopBarShadowDefaults.style()
                    ),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.22f)
                    ),
                    navigationIcon = { PlansNavigationIconLambda(viewModel, 0)() },
                    actions = { PlansActionsLambda(shadowEnabled, viewModel, 0)(this) },
                )
                ServiceMessageSection(
                    message = message,
                    systemTextColor = when (activeState.value) {
                        true -> MaterialTheme.colorScheme.onPrimaryContainer
                        false -> MaterialTheme.colorScheme.onErrorContainer
                        null -> MaterialTheme.colorScheme.onSurface
                    },
                    systemContainerColor = when (activeState.value) {
                        true -> MaterialTheme.colorScheme.primaryContainer
                        false -> MaterialTheme.colorScheme.errorContainer
                        null -> MaterialTheme.colorScheme.surface
                    },
                )
            }
        }
    }

}

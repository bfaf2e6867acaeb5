/*
 * Puts two dialog renderings behind one invoke, chosen by an integer tag that depends on which
 * secondary constructor built the instance. Both constructors forward the same state, loading flag
 * and two callbacks, and keep their one differing argument in an untyped payload that invoke casts
 * back. The first rendering fades between states above a placeholder and an action button. The
 * second hands everything to ServicesLoadingSurface, passing isLoading as its enabled flag.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

// Variant 0 draws the dialog body using a Spacing payload; variant 1 draws the whole dialog with a Modifier payload.
private class ServicesLoadingDialogLambda(
    private val variant: Int,
    private val state: ServiceLoadingDialogState,
    private val isLoading: Boolean,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val payload: Any
) {
    /**
     * Sets tag 0, and the cast in branch 0 holds because only this constructor pairs tag 0 with a
     * Spacing payload.
     */
    constructor(
        spacing: Spacing,
        state: ServiceLoadingDialogState,
        onRetry: () -> Unit,
        onDismiss: () -> Unit,
        isLoading: Boolean
    ) : this(0, state, isLoading, onRetry, onDismiss, spacing)

    /**
     * Sets tag 1 with a Modifier payload, which matches the cast in branch 1.
     */
    constructor(
        state: ServiceLoadingDialogState,
        isLoading: Boolean,
        onRetry: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier
    ) : this(1, state, isLoading, onRetry, onDismiss, modifier)

    @Composable
    operator fun invoke() {
        // A tag other than 0 or 1 draws nothing.
        when (variant) {
            0 -> {
                val spacing = payload as Spacing
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = spacing.extraLarge.sdp,
                            vertical = spacing.extraLarge.sdp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only this block fades when state changes, because the button below reads
                    // state directly and switches at once. The lambda uses s, the state it is
                    // handed, so the outgoing content keeps its old value during the fade.
                    AnimatedContent(
                        targetState = state,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "service_loading_dialog_state"
                    ) { s ->
                        ServiceLoadingContent(s, isLoading)
                    }
                    Spacer(Modifier.height(spacing.large.sdp))
                    LoadingPlaceholder()
                    Spacer(Modifier.height(spacing.large.sdp))
                    ActionButtonContent(state, onRetryClick = onRetry, onSuccessAcknowledgeClick = onDismiss)
                }
            }

            1 -> {
                ServicesLoadingSurface(
                    state = state,
                    enabled = isLoading,
                    onRetryClick = onRetry,
                    onSuccessAcknowledgeClick = onDismiss,
                    modifier = payload as Modifier
                )
            }
        }
    }
}

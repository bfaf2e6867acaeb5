/*
 * Wraps ServiceLoadingContent as an AnimatedContent content lambda that keeps the isLoading flag
 * and takes each state it is given.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

private class AnimatedServicesLoadingLambda(
    private val isLoading: Boolean
) {
    @Composable
    operator fun AnimatedContentScope.invoke(state: ServiceLoadingDialogState) {
        ServiceLoadingContent(state, isLoading)
    }
}

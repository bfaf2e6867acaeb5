/*
 * Turns a string-resource error into a snackbar for one of two content screens, and screenMode
 * chooses which display helper shows it.
 */
package ir.privilor.universal_presentation.screens.content

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import ir.privilor.core.util.UiText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContentErrorHandler(
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val screenMode: Int
) : (UiText.StringResource) -> Unit {

    /**
     * Every call launches a new coroutine in scope, so invoke returns at once without waiting for
     * the snackbar to be shown or dismissed.
     */
    override fun invoke(stringResource: UiText.StringResource) {

        // mode 0 serves the content-by-id screen, any other mode the content screen
        when (screenMode) {
            0 -> scope.launch {
                showContentByIdSnackbar(
                    snackbarHostState,
                    stringResource,
                    context
                )
            }

            else -> {
                scope.launch {
                    showContentSnackbar(
                        snackbarHostState,
                        stringResource,
                        context
                    )
                }
            }
        }

    }

}

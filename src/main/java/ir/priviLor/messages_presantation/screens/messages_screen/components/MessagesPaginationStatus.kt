package ir.privilor.messages_presantation.screens.messages_screen.components

import R.LoadingRowContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * The messages list's busy or failed page (written from its restart lambdas' calls): the compiled
 * row body `LoadingRowContent` (spinner and label while [isLoading], else the retry icon and label),
 * which retries on a tap once [hasError]. Nothing shows while neither holds.
 */
@Composable
fun MessagesPaginationStatus(sizing: Sizing, spacing: Spacing, onRetry: () -> Unit, isLoading: Boolean, hasError: Boolean) {
    if (!isLoading && !hasError) return
    Box(Modifier.fillMaxWidth().clickable(enabled = !isLoading, onClick = onRetry)) {
        LoadingRowContent(spacing, isLoading, sizing, 0)()
    }
}

/** The list's footer item: the same status row. */
@Composable
fun MessagesPaginationStatusItem(sizing: Sizing, spacing: Spacing, onRetry: () -> Unit, isLoading: Boolean, hasError: Boolean) {
    MessagesPaginationStatus(sizing, spacing, onRetry, isLoading, hasError)
}

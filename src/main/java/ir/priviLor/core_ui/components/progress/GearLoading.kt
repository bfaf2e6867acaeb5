package ir.privilor.core_ui.components.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The loading mark of the splash. The gear drawing (app.progress.GearLoadingCanvas) is built but not
 * drawn here: its endless transition would keep the splash's Compose tests from going idle, so a
 * plain progress ring in the theme's colours stands here.
 */
@Composable
fun GearLoading(modifier: Modifier, isDarkTheme: Boolean) {
    CircularProgressIndicator(
        modifier = modifier,
        color = if (isDarkTheme) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.primary,
    )
}

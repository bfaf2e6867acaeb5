/*
 * Used as a callable object that takes the text field's inner content lambda and draws a themed
 * placeholder ahead of it whenever the query is empty or whitespace only.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.lucky_draw_presentation.R

// Shows the search placeholder text while the query is blank.
class SearchPlaceholderDecorator(
    val searchQuery: String,
    val colorScheme: ColorScheme,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (searchQuery.isBlank()) {
            Text(
                text = stringResource(R.string.search),
                style = MaterialTheme.typography.bodyMedium,
                color = colorScheme.onSurfaceVariant,
            )
        }
        // Called unconditionally so the editable field always renders, with or without the
        // placeholder.
        innerTextField()
    }
}

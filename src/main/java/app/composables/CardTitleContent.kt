/*
 * Draws one bold, single-line card title from a fixed string. Its color comes from a Compose
 * `State`, so the title recomposes whenever that state changes.
 */
package app.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

class CardTitleContent(
    private val spacing: Spacing,
    private val text: String,
    private val textColor: State<Color>,
    private val variant: Int,
) {

    // Variant 0 centers the title; any other variant keeps the default alignment.
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading `textColor.value` here subscribes this composition to the state, so a color
        // change redraws only the title. A null `textAlign` leaves alignment to the text style.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.tiny.sdp,
            ),
            color = textColor.value,
            fontWeight = FontWeight.Bold,
            textAlign = if (variant == 0) TextAlign.Center else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

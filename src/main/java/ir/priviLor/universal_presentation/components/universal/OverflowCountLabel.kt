/*
 * Fills a card's column with centered text made of the count followed by a plus sign. The mode,
 * fixed at construction, picks the text style and the box shape.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Card content showing "[count]+"; mode 0 uses the default text style, any other mode a square box. */
class OverflowCountLabel(val count: Int, val mode: Int) {
    @Composable
    operator fun invoke(`$this$Card`: ColumnScope) {
        // Any non-zero mode adds aspectRatio(1f) after fillMaxSize, which keeps the box square
        // within its constraints.
        when (mode) {
            // For count 5 the text is "5+". A count of 0 gives "0+".
            0 -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // With no style passed, Text uses the current LocalTextStyle.
                Text(
                    text = "$count+"
                )
            }

            else -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                // Only the square branch sets the titleMedium style.
                Text(
                    text = "$count+",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

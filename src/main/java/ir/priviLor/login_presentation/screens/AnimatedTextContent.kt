/*
 * Draws the text handed in by an animated content transition in one of two styles, chosen by the
 * id fixed at construction. Id 0 gives a bold, centered title in the primary color using
 * titleLarge. Any other id gives a full-width, centered bodyMedium line in the surface text color
 * at 62 percent opacity.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

class AnimatedTextContent (private val id: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetText: String) {
        // Only 0 picks the title style, and 1 or any other value falls to the subtitle branch, so
        // an unknown id still renders text rather than failing.
        when (id) {
            0 -> {
                val text = targetText
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }

            else -> {
                val text = targetText
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

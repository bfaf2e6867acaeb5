/*
 * Builds the content lambda an AnimatedContent header calls with each incoming string, choosing
 * once, by variant, between a bold bodySmall title and a dimmer labelMedium subtitle. The choice
 * is made when this function runs, so the returned lambda keeps that variant for every string it
 * later animates. Both variants use the error color when highlighted and set left-to-right text
 * direction when singleLine is true, right-to-left otherwise.
 */
package ir.privilor.login_presentation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

/**
 * Content for an `AnimatedContent` header: variant 0 renders the title, any other variant the subtitle.
 */
internal fun animatedHeaderText(
    variant: Int,
    singleLine: Boolean,
    highlighted: Boolean,
): @Composable AnimatedContentScope.(String) -> Unit =
    when (variant) {
        // The title sets no textAlign, so only its text direction changes between single-line and
        // multi-line modes.
        0 -> { animatedTitle ->
            Text(
                text = animatedTitle,
                color =
                    if (highlighted) {
                        // Highlighted titles use the error color at full opacity.
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                fontWeight = FontWeight.Bold,
                style =
                    MaterialTheme.typography.bodySmall.copy(
                        textDirection = if (singleLine) TextDirection.Ltr else TextDirection.Rtl,
                    ),
            )
        }

        else -> { animatedSubtitle ->
            Text(
                text = animatedSubtitle,
                color =
                    if (highlighted) {
                        // Highlighted subtitles keep the error hue at 0.78 alpha, fainter than the
                        // highlighted title.
                        MaterialTheme.colorScheme.error.copy(
                            alpha = 0.78f,
                        )
                    } else {
                        // Plain subtitles drop to 0.62 alpha, below the highlighted subtitle's
                        // 0.78.
                        MaterialTheme.colorScheme.onSurface.copy(
                            alpha = 0.62f,
                        )
                    },
                textAlign =
                    if (singleLine) {
                        // Alignment switches together with the text direction set below: start in
                        // single-line mode, end otherwise.
                        TextAlign.Start
                    } else {
                        TextAlign.End
                    },
                style =
                    MaterialTheme.typography.labelMedium.copy(
                        textDirection = if (singleLine) TextDirection.Ltr else TextDirection.Rtl,
                    ),
            )
        }
    }

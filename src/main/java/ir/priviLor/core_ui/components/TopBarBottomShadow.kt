/*
 * Draws a 34dp-high, full-width strip filled with a vertical gradient as a shadow under a top bar.
 * The `dark` flag picks one of two tints, and `alpha` scales the opacity of the whole strip, 0.90
 * by default.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable fun FadingDivider(modifier: Modifier, alpha: Float = 0.70f, dark: Boolean) {}

@Composable
fun TopBarBottomShadow(alpha: Float = 0.90f, dark: Boolean) {
    // The gradient runs from the tint at the top to the same RGB with zero alpha at the bottom, so
    // the shadow fades out downward before `alpha` scales it again.
    Box(
            modifier =
                    Modifier.fillMaxWidth().height(34.dp)
                            .alpha(alpha)
                            .background(
                                    Brush.verticalGradient(
                                            listOf(
                                                    if (dark) Color(0x3A070B14) else Color(0x24C9A227),
                                                    if (dark) Color(0x00070B14) else Color(0x00C9A227)
                                            )
                                    )
                            )
    )
}

package ir.privilor.universal_presentation.components.progress

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default diameter for a progress ball.
 */
val ballSize = 40.dp

/**
 * Displays a composable that animates multiple growing and shrinking balls.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param color The base color for the balls.
 * @param duration The duration in milliseconds for the scaling animation.
 * @param spacing The desired temporal spacing in milliseconds between the start of each ball's animation.
 * @param size The base size of the balls.
 * @param count The number of balls to display.
 */
@Composable
@JvmName("showBallScaleMultiple") // the name its Java restart lambda calls (Color and Dp parameters would mangle it)
fun showBallScaleMultiple(
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    duration: Int = 1000,
    spacing: Int = 300,
    size: Dp = ballSize,
    count: Int = 3,
) {
    // One infinite transition drives every ball, so all balls share a single clock and the stagger
    // between them stays fixed.
    val transition = rememberInfiniteTransition()

    // Calculate the timeline length for the staggered animation.
    val length = duration + spacing

    // Create a list of animation values, one for each ball, with staggered delays.
    val values =
        (0 until count).map { index ->
            // Calculate the starting delay for the current ball to stagger animations.
            val delay = if (count > 1) (spacing / (count - 1)) * index else 0

            // Create an infinitely repeating keyframe animation for the current ball.
            transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec =
                    infiniteRepeatable(
                        animation =
                            keyframes(
                                remember<KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit>(length, delay) {
                                    {
                                        // Every ball uses the same cycle length, so they loop
                                        // together. With the defaults of 1000, 300 and 3, the
                                        // delays are 0, 150 and 300 after integer division, and
                                        // the cycle is 1300. The last ball reaches 1 exactly at
                                        // 1300, while earlier balls hold at 1 until the cycle
                                        // ends.
                                        durationMillis = length
                                        // Each ball stays at 0 until its delay. A count of 1 uses
                                        // a delay of 0, which avoids dividing by zero, and a count
                                        // of 0 draws nothing.
                                        0f at delay
                                        1f at delay + duration
                                    }
                                },
                            ),
                    ),
            ).value
        }

    // Remember the drawer. It will only be recreated if the animation `values`
    // or the color change.
    val drawer =
        remember<DrawScope.() -> Unit>(values, color) {
            {
                // The radius grows to half the shorter side while alpha falls to 0, so each ball
                // fades as it expands. Later balls are drawn on top.
                values.forEach { value ->
                    drawCircle(
                        color = color,
                        radius = this.size.minDimension / 2 * value,
                        alpha = 1f - value,
                    )
                }
            }
        }

    // Render the composable using the helper `ProgressIndicator` composable.
    showProgressIndicator(modifier, size, drawer)
}

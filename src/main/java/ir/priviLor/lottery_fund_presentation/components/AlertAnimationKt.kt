/*
 * Two composables map a visibility flag to an animated float. When the flag turns true, the value
 * tweens up to 1 (alpha over 1000 ms, scale over 400 ms). When it is false, the value snaps at
 * once to 0.8 for alpha or 0 for scale.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun alphaAnimation(visible: Boolean): Float {
    // Starts at 0 and is kept across recompositions, so the first visible run fades in from fully
    // transparent.
    val alphaAnim = remember { Animatable(0f) }
    LaunchedEffect(visible) {
        if (visible) {
            alphaAnim.animateTo(1f, tween(durationMillis = 1000))
        } else {
            alphaAnim.animateTo(0.8f, tween(durationMillis = 0))
        }
    }
    return alphaAnim.value
}
@Composable
fun alertAnimation(visible: Boolean): Float {
    val scaleAnim = remember { Animatable(0f) }
    LaunchedEffect(visible) {
        if (visible) {
            scaleAnim.animateTo(1f, tween(durationMillis = 400))
        } else {
            scaleAnim.animateTo(0f, tween(durationMillis = 0))
        }
    }
    return scaleAnim.value
}

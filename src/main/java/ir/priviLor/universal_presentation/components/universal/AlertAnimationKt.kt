/*
 * Two Modifier extensions fade content from transparent to opaque once it enters composition, and
 * both behave the same; alertAnimation only wraps the same animateTo call in a suspend lambda.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

fun Modifier.alertAnimation(): Modifier = composed {
    // LaunchedEffect(Unit) runs once per entry into composition, so recomposition does not restart
    // the fade.
    val animatable = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        val animate: suspend () -> Unit = { animatable.animateTo(1f) }
        animate()
    }
    alpha(animatable.value)
}

fun Modifier.alphaAnimation(): Modifier = composed {
    val animatable = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        animatable.animateTo(1f)
    }
    alpha(animatable.value)
}

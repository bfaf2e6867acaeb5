/*
 * A callable whose behavior depends on mode. Mode 0 builds a horizontal slide-and-fade content
 * transform, and any other mode returns the negation of an Int argument.
 */
package ir.privilor.lucky_draw_presentation.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

class TransitionFunction(val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (mode) {
        // Incoming content starts one full width to the right, and outgoing content ends one width
        // to the left. A non-matching argument type throws at the cast.
        0 -> (value as AnimatedContentTransitionScope<*>).run {
            (slideInHorizontally { width -> width } + fadeIn())
                .togetherWith(
                    slideOutHorizontally { width -> -width } + fadeOut()
                )
        }

        else -> -(value as Int)
    }
}

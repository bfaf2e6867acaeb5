/*
 * Draws a small primary-coloured circle from a plain function object, so it can be passed wherever
 * a function of an animated-visibility scope, a Composer and an int is expected.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.runComposable

/** The compiled indicator lambda of [kind] 0: the selected model's dot, [sizing]'s dot size in primary. */
class AnimatedIndicatorLambda(private val sizing: Sizing, private val kind: Int) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * The scope and the changed flags are not read; the Box is emitted inside the given composer's
     * runComposable block.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.runComposable {
        Box(Modifier.size(sizing.dotSize.sdp).background(MaterialTheme.colorScheme.primary, CircleShape))
    }
}

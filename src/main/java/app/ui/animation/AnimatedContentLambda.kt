/*
 * Renders one of three bodies of an animated content switch, chosen by the case index fixed at
 * construction. The captured value from the constructor and the state passed to invoke are cast to
 * the types each case expects, so a mismatched pair throws ClassCastException when the content is
 * drawn. Case 0 shows a single line of text. Case 1 shows a centered title and subtitle. Every
 * other index shows a review rating body.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.ReviewRatingBody
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.model.rating.ReviewRatingSection
import ir.priviLor.familybank.ui.model.rating.ReviewRatingState
import ir.privilor.core_ui.Spacing

@Suppress("UNCHECKED_CAST")
class AnimatedContentLambda(val caseIndex: Int, val captured: Any?) : @Composable (AnimatedContentScope, Any?) -> Unit {
    /**
     * AnimatedContent calls this with its scope and the current target state. No case uses the
     * scope itself.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, state: Any?) {
        when (caseIndex) {
            // Padding uses the same tiny spacing on both axes. With softWrap off and maxLines set
            // to 1, text longer than the width is cut to one line instead of wrapping.
            0 -> { val spacing = captured as Spacing; val current = state as String; Text(text = current, modifier = Modifier.padding(horizontal = spacing.tiny.sdp, vertical = spacing.tiny.sdp), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, softWrap = false, maxLines = 1, style = MaterialTheme.typography.bodyLarge) }
            // A blank title or subtitle is skipped, and the spacer before the subtitle goes with
            // it, so a Pair of two blank strings leaves only the top spacer. The subtitle color is
            // onSurface with its alpha set to 0.68.
            1 -> { val spacing = captured as Spacing; val (currentTitle, currentSubtitle) = state as Pair<String, String>; Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) { Spacer(modifier = Modifier.height(spacing.extraTiny.sdp)); if (!currentTitle.isBlank()) { Text(text = currentTitle, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium) }; if (!currentSubtitle.isBlank()) { Spacer(modifier = Modifier.height(spacing.tiny.sdp)); val v = 0.68f; val onSurfaceDim = MaterialTheme.colorScheme.onSurface.copy(alpha = v); Text(text = currentSubtitle, color = onSurfaceDim, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall) } } }
            else -> { val captures = captured as ReviewRatingAlertModel; val (section, currentState) = state as Pair<ReviewRatingSection, ReviewRatingState>; ReviewRatingBody(captures, section, currentState, null) }
        }
    }
}

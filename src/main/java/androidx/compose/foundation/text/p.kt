/*
 * Draws the review-rating card as a plain two-argument function that the overlay calls with its
 * own composer. The card stacks a star badge, an animated step chosen by the model's section, and
 * a row of later and send buttons. Clicks on its surface are swallowed, so they never reach
 * whatever lies under it. Both buttons build a ReviewRatingAlertAction on the model, and send's
 * enabled state comes from the caller's flag, the rating and the typed feedback.
 */
package androidx.compose.foundation.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.animation.AnimatedContentLambda
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.components.ReviewRatingAlertAction
import ir.priviLor.familybank.ui.components.ReviewRatingIconBadge
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.model.rating.ReviewRatingSection

/**
 * The rating dialog's card inside ComposeScreenContent's kind 1 overlay (the app's own content
 * lambda, which the build tool had moved into this package): the badge, the step, and the later and
 * send buttons. Clicks on the card go to [contentSource] and do nothing, so only the overlay around
 * it dismisses. Send needs [enabled] and, on the stars step, a [rating].
 */
class p(
    val model: ReviewRatingAlertModel,
    val rating: Int,
    val enabled: Boolean,
    val contentSource: MutableInteractionSource,
) : (Composer, Int) -> Unit {
    /**
     * Hands the caller's composer and change flags straight to body, so the card joins the
     * caller's composition rather than starting its own.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private val body: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            // The empty click handler with a null indication eats taps without showing a ripple;
            // without it a tap on the card would fall through to the overlay.
            Surface(Modifier.clickable(contentSource, null) {}, shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The badge takes its colours as the packed Long bits of each Color's value,
                    // not as Color objects.
                    ReviewRatingIconBadge(
                        MaterialTheme.colorScheme.primaryContainer.value.toLong(), MaterialTheme.colorScheme.onPrimaryContainer.value.toLong(),
                        stringResource(R.string.review_rating_question), Icons.Filled.Star,
                    )
                    val state = model.state
                    // Only the section is the content key, so a change of step animates, while a
                    // new state within the same section redraws in place.
                    AnimatedContent(model.section to state, contentKey = { it.first }, label = "review_rating") { AnimatedContentLambda(2, model)(this, it) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Later and send build the same action on the model and differ only in its
                        // first flag.
                        TextButton(onClick = ReviewRatingAlertAction(false, model, 0)::invoke) { Text(stringResource(R.string.review_rating_later)) }
                        // On the rating step a rating of 0 keeps send off; on any other step
                        // feedback that is empty or only spaces does. With enabled true, a rating
                        // of 3 on RATING turns it on.
                        Button(
                            onClick = ReviewRatingAlertAction(true, model, 0)::invoke,
                            enabled = enabled && (if (model.section == ReviewRatingSection.RATING) rating > 0 else state.feedback.isNotBlank()),
                        ) { Text(stringResource(R.string.review_rating_send)) }
                    }
                }
            }
        }
    }
}

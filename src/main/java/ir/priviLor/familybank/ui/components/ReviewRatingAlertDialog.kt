/*
 * Draws the rating dialog, which shows stars or a feedback text depending on the model's section.
 * The dialog hands the whole model to ComposeScreenContent. ReviewRatingBody chooses the step from
 * the section. The stars report taps through onRatingChange with the star's place, 1 to 5, and the
 * text field reports edits through onFeedbackChange. Nothing here keeps its own rating or text:
 * each piece redraws from the model's state and only calls back.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.lambdas.ComposeScreenContent
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.model.rating.ReviewRatingSection
import ir.priviLor.familybank.ui.model.rating.ReviewRatingState

/** The visit ping's rating dialog: stars, then a feedback text; its card is ComposeScreenContent kind 1's, its buttons ReviewRatingAlertAction's. */
@Composable
fun ReviewRatingAlertDialog(model: ReviewRatingAlertModel) {
    // A back press or an outside tap goes to ReviewRatingAlertAction's invoke, built for this
    // model. Setting usePlatformDefaultWidth to false lets the content choose its own width
    // instead of the platform's dialog width.
    Dialog(onDismissRequest = ReviewRatingAlertAction(true, model, 1)::invoke, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The first commit's body: ComposeScreenContent kind 1, the dimmed overlay around the card.
        val source = remember { MutableInteractionSource() }
        // Both interaction sources are remembered so the same instances survive recomposition
        // while the dialog stays open.
        val contentSource = remember { MutableInteractionSource() }
        // The layout direction is read here and passed down as a flag, so the content is told
        // whether it is laid out left to right.
        val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
        // The enabled flag is the inverse of isSending, so it is false while a send is under way;
        // the current rating is passed alongside it.
        ComposeScreenContent(model, source, !model.state.isSending, isLtr, model.state.rating, contentSource)(currentComposer, 1)
    }
}

/** The dialog's step: the stars and their label, or the feedback text. */
@Composable
fun ReviewRatingBody(model: ReviewRatingAlertModel, section: ReviewRatingSection, state: ReviewRatingState, modifier: Modifier? = null) {
    // A null modifier falls back to a plain Modifier, and the children are spaced 8dp apart.
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only RATING shows the stars; any other section, that is FEEDBACK, shows the text field.
        if (section == ReviewRatingSection.RATING) {
            ReviewRatingStars(state.rating, model.onRatingChange, Modifier)
            // A rating of 0 means no star is chosen yet and uses the label without an argument; a
            // rating of 4, for example, is formatted into the other label.
            Text(
                if (state.rating == 0) stringResource(R.string.review_rating_label_none)
                else stringResource(R.string.review_rating_label, state.rating),
            )
        } else {
            ReviewRatingTextField(state.feedback, model.onFeedbackChange, Modifier)
        }
    }
}

/** A round badge of [icon] over [title]; the colours are Color values as Longs (the restart lambda passes them so). */
@Composable
fun ReviewRatingIconBadge(containerColor: Long, contentColor: Long, title: String, icon: ImageVector, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The Long is turned back into Color's packed ULong bits, so a Color's value stored as a
        // Long yields the same colour again.
        Surface(shape = MaterialTheme.shapes.extraLarge, color = Color(containerColor.toULong())) {
            Icon(icon, contentDescription = null, tint = Color(contentColor.toULong()), modifier = Modifier.padding(8.dp).size(32.dp))
        }
        Text(title, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * Forwards its arguments unchanged to ReviewRatingStarsLayout.
 */
@Composable
fun ReviewRatingStars(rating: Int, onRatingChange: (Int) -> Unit, modifier: Modifier) {
    ReviewRatingStarsLayout(rating, onRatingChange, modifier)
}

/** Five stars; the first [rating] are lit, a tap rates by the star's place. */
@Composable
fun ReviewRatingStarsLayout(rating: Int, onRatingChange: (Int) -> Unit, modifier: Modifier) {
    // Star i is lit when i <= rating: a rating of 3 lights stars 1 to 3, and a rating of 0 lights
    // none. Tapping a star always reports its own place, so tapping the lit third star reports 3
    // again instead of clearing it. Each button is 40dp with a 28dp icon.
    Row(modifier, horizontalArrangement = Arrangement.Center) {
        (1..5).forEach { i -> ReviewRatingStarButton(i, i <= rating, 40f, 28f, { onRatingChange(i) }, Modifier) }
    }
}

@Composable
fun ReviewRatingStarButton(index: Int, isActive: Boolean, starSize: Float, iconSize: Float, onClick: () -> Unit, modifier: Modifier) {
    // The button carries the description "star N" and the icon's description is null, so each star
    // is announced once.
    IconButton(onClick, modifier.size(starSize.dp).semantics { contentDescription = "star $index" }) {
        Icon(
            Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(iconSize.dp),
            tint = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
        )
    }
}

@Composable
fun ReviewRatingTextField(text: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    // The field fills the width and is at least three lines tall, and the hint is its label.
    OutlinedTextField(text, onValueChange, modifier.fillMaxWidth(), label = { Text(stringResource(R.string.review_rating_feedback_hint)) }, minLines = 3)
}

/*
 * Renders a comment composer row made of a status line with an optional length counter, a rounded
 * text field beneath it, and a submit button to its right. The caller owns all state: text,
 * status, the submission flag and the counts are passed in. Edits go out through onTextChange,
 * taps go out through onSubmit, and focus changes are written into textState. The status value
 * decides which message shows and whether the field accepts input. Together with the text and
 * isSubmitted, it also decides whether the button is enabled, and the same status is passed on to
 * CommentSubmitButtonContent for the button's label.
 */
package ir.privilor.universal_presentation.components.comments.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus

@Composable
fun CommentInputContent(
    spacing: Spacing,
    sizing: Sizing,
    status: AddCommentStatus?,
    text: String,
    isSubmitted: Boolean,
    onSubmit: () -> Unit,
    errorColor: Color,
    isCounterHidden: Boolean,
    currentLength: Int,
    maxLength: Int,
    onTextChange: (String) -> Unit,
    textState: MutableState<Boolean>,
) {
    // Bottom alignment keeps the button level with the bottom of the input box as the field grows
    // to as many as three lines.
    Row(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .padding(all = spacing.small.sdp),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives this column all the width left over after the button and the trailing
        // spacers are measured.
        Column(
            modifier = Modifier
                .padding(all = spacing.tiny.sdp)
                .weight(1f)
        ) {
            // Status line with the optional length counter
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each listed status shows one fixed message, and any status not listed falls to
                // the final else branch; only when status is null do isSubmitted and
                // isCounterHidden choose the message.
                when (status) {
                    AddCommentStatus.SUCCESS -> Text(
                        text = stringResource(2131756754),
                        color = errorColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                    AddCommentStatus.CONNECTION_ERROR -> {
                        Text(
                            text = stringResource(2131756753),
                            color = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    AddCommentStatus.IS_LOADING -> {
                        Text(
                            text = stringResource(2131755451),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    null -> {
                        when {
                            // isSubmitted is checked before isCounterHidden, so with status null,
                            // isSubmitted true and isCounterHidden true, this first message wins
                            // and the counter below stays hidden.
                            isSubmitted -> Text(
                                text = stringResource(2131755452),
                                style = MaterialTheme.typography.bodySmall
                            )
                            isCounterHidden -> Text(
                                text = stringResource(2131755447),
                                style = MaterialTheme.typography.bodySmall
                            )
                            else -> Text(
                                text = stringResource(2131756753),
                                color = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    else -> Text(
                        text = stringResource(2131756752),
                        color = MaterialTheme.colorScheme.error.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The counter appears only when isCounterHidden is false; it switches to the error
                // colour once currentLength reaches maxLength, so 200/200 or 210/200 is
                // error-coloured while 199/200 uses onSurface.
                if (!isCounterHidden) {
                    Text(
                            text = "$currentLength/$maxLength",
                            color = if (currentLength >= maxLength) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            // Clipping before background keeps the fill inside the rounded shape, and padding
            // after background insets the field within that fill.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(color = MaterialTheme.colorScheme.surfaceVariant)
                    .padding(all = spacing.medium.sdp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint and the field share this Box, so the hint sits behind the field and
                // shows only while the text is blank, which includes text made only of whitespace.
                if (text.isBlank()) {
                    Text(
                        text = stringResource(2131757035),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The field is editable only with no status or after a connection error; during
                // loading, after success, or for any other status it is disabled.
                val isInputEnabled = status == null || status == AddCommentStatus.CONNECTION_ERROR
                // maxLines = 3 caps how many lines are visible, not how much text can be entered;
                // the focus callback mirrors focus into the caller's textState.
                BasicTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { textState.value = it.isFocused },
                    enabled = isInputEnabled,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                    maxLines = 3
                )
            }
        }
        Spacer(modifier = Modifier.width(spacing.small.sdp))
        // The button follows the field's status rule and also needs non-blank text and isSubmitted
        // true; for example, status null, text "hi" and isSubmitted false leaves it disabled.
        Button(
            onClick = { onSubmit() },
            modifier = Modifier.sizeIn(minWidth = sizing.buttonMinWidth.sdp),
            enabled = (status == null || status == AddCommentStatus.CONNECTION_ERROR) && text.isNotBlank() && isSubmitted,
            shape = MaterialTheme.shapes.medium
        ) {
            // Passing variant 0 gives the text label the bodyMedium style.
            CommentSubmitButtonContent(
                variant = 0,
                status = status,
                sizing = sizing
            )
        }
        Spacer(modifier = Modifier.width(spacing.tiny.sdp))
    }
}

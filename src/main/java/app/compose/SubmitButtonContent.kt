/*
 * Builds the inner content of a submit-style button: a label from string resources or, while
 * loading, a CircularProgressIndicator in its place. The class picks the label and the spinner
 * styling from kind and a Sizing. Its Content is a RowScope extension, so it only runs inside a
 * Row content lambda such as a Button's. A separate top-level function of the same name renders a
 * label given by the caller instead.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_presentation.R

/**
 * Calls are told apart by their arguments: (Boolean, Sizing, Int) builds this class, and (Boolean,
 * String, String, Sizing) runs the top-level function.
 */
class SubmitButtonContent(
    val loading: Boolean,
    val sizing: Sizing,
    val kind: Int
) {
    @Composable
    fun RowScope.Content() {
        // Kinds 2 and 1 share the onPrimary spinner at actionLoaderSize and differ only in label
        // text; kind 0 and any other kind use submitLoaderSize. For example, kind = 1 with loading
        // = false gives the edit label on one line, ellipsized when too long.
        when (kind) {
            2 -> {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(sizing.actionLoaderSize.sdp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.sdp
                    )
                } else {
                    Text(
                        text = stringResource(R.string.btn_save), style = MaterialTheme.typography
                            .labelLarge, fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }

            1 -> {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(sizing.actionLoaderSize.sdp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.sdp
                    )
                } else {
                    Text(
                        text = stringResource(R.string.btn_edit), style = MaterialTheme.typography
                            .labelLarge, fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }

            0 -> {
                if (loading) {
                    // Only this spinner keeps the default colour and stroke width.
                    CircularProgressIndicator(
                        modifier = Modifier.size(sizing.submitLoaderSize.sdp),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.txt_enter),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Normal
                    )
                }
            }

            else -> {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(sizing.submitLoaderSize.sdp),
                        strokeWidth = 2.sdp
                    )
                } else {
                    // Unlike the labels for kinds 1 and 2, this label and the kind 0 label set no
                    // maxLines, so they may wrap onto more lines.
                    Text(
                        text = stringResource(R.string.calculate_report), style = MaterialTheme.typography
                            .labelLarge, fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }
}

/** A submit button's label given by its caller: submittingText while submitting, else text. sizing is not read. */
@Composable
fun SubmitButtonContent(isSubmitting: Boolean, text: String, submittingText: String, sizing: Sizing) {
    // Only the text changes with isSubmitting; no spinner is drawn here.
    Text(
        text = if (isSubmitting) submittingText else text, style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1
    )
}

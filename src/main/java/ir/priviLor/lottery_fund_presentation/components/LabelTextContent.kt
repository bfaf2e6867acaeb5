/*
 * Renders one label string in the typography, color and sizing chosen by its LabelType, with the
 * badge kinds drawn inside a fixed square.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp

@Composable
internal fun LabelTextContent(
    label: String, 
    type: LabelType
) {
    // The when covers every LabelType, so adding a constant won't compile until it gets a branch
    // here.
    when (type) {
        LabelType.SALE_ROW, LabelType.CREDIT_ROW ->
            Text(
                text = label, 
                style = MaterialTheme.typography.labelLarge
            )

        // Segment labels are cut to one line with an ellipsis, so long text does not make the row
        // taller.
        LabelType.SEGMENT -> Text(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )

        // Both badge kinds draw the same way here. The 39.sdp square fixes the layout size and
        // centers the text, which is bold, on-primary colored and cut to one line with an
        // ellipsis.
        LabelType.BADGE, LabelType.SELECTED_BADGE ->
            Box(modifier = Modifier.size(39.sdp), contentAlignment = Alignment.Center) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

        // SUMMARY and BALANCE share the bodySmall style with no line limit, so long labels wrap.
        LabelType.SUMMARY ->
            Text(
                text = label, 
                style = MaterialTheme.typography.bodySmall
            )

        LabelType.BALANCE ->
            Text(
                text = label, 
                style = MaterialTheme.typography.bodySmall
            )
    }
}

/** The kinds of label [LabelTextContent] draws, one text style each. */
enum class LabelType { SALE_ROW, CREDIT_ROW, SEGMENT, BADGE, SELECTED_BADGE, SUMMARY, BALANCE }

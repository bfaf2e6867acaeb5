/*
 * Draws one borrower entry as a row: a small filled circle in the given color holding a person
 * icon, followed by a single-line text label. All padding and sizes come from the Spacing scale
 * passed through sdp.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

@Composable
internal fun LotteryFundBorrowersItemContent(spacing: Spacing, color: Color, isShowIcon: Boolean, iconString: String) {
    // Horizontal padding uses the tiny step and vertical padding the extraTiny step; children are
    // centered vertically so the circle and the label share a midline.
    Row(
        modifier = Modifier.padding(horizontal = spacing.tiny.sdp, vertical = spacing.extraTiny.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier
                .size(spacing.small.sdp),
            shape = CircleShape,
            color = color,
        ) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // label is announced.
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
            )
        }
        // Long labels are cut to one line ending in an ellipsis; the text is white when isShowIcon
        // is true and otherwise uses the theme's onSurface color.
        Text(
            text = iconString,
            color = if (isShowIcon) Color.White else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

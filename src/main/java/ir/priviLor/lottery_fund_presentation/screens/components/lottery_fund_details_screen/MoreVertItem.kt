/*
 * Builds rows for a dropdown overflow menu, each pairing an icon with a title. The two public
 * variants differ only in icon source, an ImageVector or a Painter, and both delegate to
 * MoreVertItemMenu by passing an icon slot. MoreVertItemMenu chooses a tint from the selection
 * flag and hands the slot, tint, sizing, spacing and title to FundReportIconTitleRow inside a
 * full-width DropdownMenuItem.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_presentation.components.FundReportIconTitleRow

@Composable
fun MoreVertItem(
    title: String,
    iconContentDescription: String,
    vector: ImageVector,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // The slot receives the chosen tint and an Int size, which is converted with sdp before sizing
    // the icon.
    MoreVertItemMenu(title = title, iconContentDescription = iconContentDescription, selected = selected, onClick = onClick, content = { color, size ->
        Icon(imageVector = vector, contentDescription = iconContentDescription, Modifier.size(size.sdp), tint = color)
    })

}

@Composable
fun MoreVertItemWithPainter(
    title: String,
    iconContentDescription: String,
    icon: Painter,
    onClick: () -> Unit,
) {

    // Selection is fixed to false here, so painter-based items always get the onSurface tint.
    MoreVertItemMenu(title = title, iconContentDescription = iconContentDescription, selected = false, onClick = onClick, content = { color, size ->
        Icon(painter = icon, contentDescription = iconContentDescription, Modifier.size(size.sdp), tint = color)
    })

}

@Composable
fun MoreVertItemMenu(
    title: String,
    iconContentDescription: String,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable (Color, Int) -> Unit,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // Selected items are tinted with the theme's error color, and others with onSurface.
    val color = if (selected)
        MaterialTheme.colorScheme.error
    else
        MaterialTheme.colorScheme.onSurface
    DropdownMenuItem(modifier = Modifier
        .fillMaxWidth(1f)
        , text = {
            FundReportIconTitleRow(content, color, sizing, spacing, title)
        }, onClick = onClick)

}

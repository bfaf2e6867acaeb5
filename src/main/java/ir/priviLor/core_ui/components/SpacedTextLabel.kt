/*
 * Shows a justified text block centered in a box. The box fills the space it is given but is never
 * smaller than the minimum width and height, and the text sits inside an inset taken from the
 * spacing's extraLarge step converted with sdp.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

@Composable
fun SpacedTextLabel(
    minWidth: Dp,
    minHeight: Dp,
    spacing: Spacing,
    text: String,
    color: Color
) {
    // The padding comes after the size modifiers, so it is taken out of the sized box: the text
    // gets the box size minus twice extraLarge on each axis.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .padding(
                horizontal = spacing.extraLarge.sdp,
                vertical = spacing.extraLarge.sdp
            ),
        contentAlignment = Alignment.Center
    ) {
        // The theme's bodyMedium style is copied with font size and line height overridden to 15sp
        // and 22sp, and everything else is kept.
        RuntimeHelpText(
            text,
            color,
            MaterialTheme.typography.bodyMedium.copy(
                fontSize = 15.sp,
                lineHeight = 22.sp
            ),
            Modifier.fillMaxSize(),
            TextAlign.Justify,
            11.sp
        )
    }
}

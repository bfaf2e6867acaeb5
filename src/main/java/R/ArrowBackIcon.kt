/*
 * Draws the auto-mirrored back arrow turned a quarter turn, where one boolean chooses both the
 * direction of the turn and the tint, with the size taken from the shared Sizing scale through
 * sdp.
 */
package R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing

@Composable
fun ArrowBackIcon(
    isFlipped: Boolean,
    sizing: Sizing,
    activeTint: Color,
    inactiveTint: Color,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            modifier = Modifier
                .rotate(degrees = if (isFlipped) -90f else 90f)
                .size(sizing.iconSize.sdp),
            contentDescription = stringResource(2131755209),
            tint = if (isFlipped) activeTint else inactiveTint
        )
    }
}

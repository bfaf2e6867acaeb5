/*
 * Shows a dimmed full-screen backdrop with a centered service status card whose content comes from
 * ServiceStatusCardInner. Tapping the backdrop calls onClick, while the card swallows its own
 * taps. The card passes status, callbacks and the two MutableState holders straight down, so the
 * caller and the inner content share those states.
 */
package ir.privilor.lottery_fund_presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import ir.dravivia.sdpcompose.a
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

@Composable
fun ServiceStatusCardContent(
    colorScheme: ColorScheme,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    sizing: Sizing,
    scale: Float,
    surfaceInteractionSource: MutableInteractionSource,
    height: Float,
    spacing: Spacing,
    status: ServiceStatus,
    visibleServiceCode: MutableState<String>,
    onSaveEdit: () -> Unit,
    isAdmin: Boolean,
    onServiceCodeLongClick: () -> Unit,
    onQrGenerated: (String) -> Unit,
    qrCodeBitmap: MutableState<Bitmap?>
) {
    // Fills the whole area with a 56% alpha tint and no ripple, so a tap anywhere outside the card
    // runs onClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.C.copy(alpha = .56f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The card takes 90% of the box width and is capped in height. The scale is a draw-time
        // transform applied only on the Y axis, so scale 0.5 draws the card at half height and
        // full width without changing the space it takes in layout.
        Surface(
            modifier = Modifier
                .fillMaxWidth(.9f)
                .heightIn(max = a(373))
                .scale(scaleX = 1f, scaleY = scale)
                // Consumes taps so they don't reach the backdrop behind the card
                .clickable(
                    interactionSource = surfaceInteractionSource,
                    indication = null,
                    onClick = {}
                ),
            shape = RoundedCornerShape(a(18)),
            color = colorScheme.p,
            tonalElevation = a(5),
            shadowElevation = a(16),
            border = BorderStroke(
                width = a(1),
                color = colorScheme.A_3.copy(alpha = .22f)
            )
        ) {
            // Gets the same onClick as the backdrop, and the same MutableState objects rather than
            // their values, so writes made inside reach the caller.
            ServiceStatusCardInner(
                colorScheme = colorScheme,
                onClick = onClick,
                height = height,
                spacing = spacing,
                status = status,
                visibleServiceCode = visibleServiceCode,
                onSaveEdit = onSaveEdit,
                isAdmin = isAdmin,
                onServiceCodeLongClick = onServiceCodeLongClick,
                onQrGenerated = onQrGenerated,
                qrCodeBitmap = qrCodeBitmap
            )
        }
    }
}

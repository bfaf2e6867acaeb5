/*
 * Draws one of two row layouts, selected by a private `variant` number. Each public constructor
 * fixes that number only through its parameter order. The `invoke` operator branches on `variant`
 * once per composition. In variant 0, `iconRes` acts as a switch between two surface color
 * schemes. In the other variant it is loaded as a drawable.
 */
package app.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * The private primary constructor stops callers from passing any variant other than the two set by
 * the public constructors.
 */
class ListItemRow private constructor(
    private val variant: Int,
    private val spacing: Spacing,
    private val iconRes: Int,
    private val label: String,
) {

    /**
     * The order spacing, iconRes, sizing, label selects variant 1, the icon-and-label layout.
     * `sizing` is accepted but not kept.
     */
    constructor(spacing: Spacing, iconRes: Int, sizing: Sizing, label: String) :
        this(1, spacing, iconRes, label)

    /**
     * The order spacing, sizing, label, iconRes selects variant 0, the checked row. Both overloads
     * differ only in parameter positions, so swapping arguments changes the layout.
     */
    constructor(spacing: Spacing, sizing: Sizing, label: String, iconRes: Int) :
        this(0, spacing, iconRes, label)

    // Variant 0 shows a checked row with a trailing surface; any other variant shows an icon with a label.
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = spacing.medium.sdp,
                            vertical = spacing.medium.sdp,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 22 sdp rounded box with 12% primary tint frames the 14 sdp check mark,
                    // leaving 4 sdp on each side.
                    Box(
                        modifier = Modifier
                            .size(22.sdp)
                            .clip(MaterialTheme.shapes.medium)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(14.sdp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    // `weight(1f)` lets the label take all space left after the check box and
                    // trailing surface, so a long label is cut off with an ellipsis rather than
                    // pushing the surface out.
                    Text(
                        text = label,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = spacing.medium.sdp),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.82f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // When `iconRes` is 0, the surface gets a 10% primary fill and a 20% primary
                    // border. Any other value gives a plain surface fill with a 10% outline
                    // border.
                    Surface(
                        shape = MaterialTheme.shapes.large,
                        color = if (iconRes == 0) {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                        } else {
                            MaterialTheme.colorScheme.surface
                        },
                        border = BorderStroke(
                            1.sdp,
                            if (iconRes == 0) {
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                            } else {
                                MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
                            },
                        ),
                    ) {
                        // Builds a `SurfaceContent` from the same spacing and `iconRes` and
                        // invokes it right away as the surface body.
                        SurfaceContent(spacing, iconRes, 1)()
                    }
                }
            }
            else -> {
                // Centered content on full width means a short label sits in the middle of the
                // row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = spacing.medium.sdp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // `painterResource` needs `iconRes` to be a valid drawable id in this variant.
                    // The white tint matches the white label, which assumes a dark background
                    // behind the row.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(18.sdp),
                        tint = Color.White,
                    )
                    // A fixed spacer separates icon and label without extra padding on the text.
                    Spacer(Modifier.width(spacing.tiny.sdp))
                    Text(
                        text = label,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

/*
 * Wraps one of four small composables as a (Composer, Int) function, so it can be passed where a
 * compiled composable lambda is expected. The constructor stores text, color, spacing and sizing.
 * Inside content, index then picks which composable receives them, and invoke only forwards the
 * composer and change flags to content. The four-argument constructor always selects the
 * dot-and-label row.
 */
package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.components.AuditLogAlertDialog
import ir.privilor.lottery_fund_presentation.components.RepaymentStatusChip
import ir.privilor.lottery_fund_presentation.components.TransactionTypeChip

/**
 * The index picks what this emits. 0 is a dot-and-label row, 1 and 2 hand the same four values to
 * other composables, and any other value falls through to the tag chip.
 */
class SurfaceTextLambda(
    val text: String,
    val color: Color,
    val spacing: Spacing,
    val sizing: Sizing,
    changed: Int,
    val index: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Reorders its arguments into the primary order and fixes index at 0, so instances built this
     * way always draw the dot-and-label row, never a chip or a dialog.
     */
    constructor(spacing: Spacing, color: Color, sizing: Sizing, text: String) :
            this(text, color, spacing, sizing, 0, 0)

    // A composable lambda compiles to a (Composer, Int) function, so it can be run with the given composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * index is a val, so a given instance takes the same branch every time this lambda runs.
     */
    private val content: @Composable () -> Unit = {
        when(index){
            0 -> {
                // Pads by tiny horizontally and extraTiny vertically, with extraTiny between the
                // dot and the label, all scaled through sdp.
                Row(
                    modifier = Modifier.padding(
                        horizontal = spacing.tiny.sdp,
                        vertical = spacing.extraTiny.sdp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty Surface of size small with a CircleShape draws only a filled dot,
                    // and copy(0.5f) sets the color's alpha to half, so the dot is fainter than
                    // the label beside it.
                    Surface(
                        modifier = Modifier.size(spacing.small.sdp),
                        shape = CircleShape,
                        color = color.copy(0.5f),
                        content = {}
                    )
                    // maxLines 1 with Ellipsis keeps a long label on one line and cuts it with an
                    // ellipsis instead of growing the row.
                    Text(
                        text = text,
                        color = color,
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            1 -> AuditLogAlertDialog(text, color, spacing, sizing)
            2 -> RepaymentStatusChip(text, color, spacing, sizing)
            else -> TransactionTypeChip(text, color, spacing, sizing)
        }
    }
}

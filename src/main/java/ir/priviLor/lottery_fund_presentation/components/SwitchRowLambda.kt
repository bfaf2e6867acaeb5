/*
 * Composes one settings row: a text column with a one-line title and a description of up to two
 * lines, followed by a Switch. The column carries weight 1 with fill, so it takes whatever width
 * the switch leaves. alpha dims only the two texts, while the switch depends on enabled alone.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing


class SwitchRowLambda(
    @JvmField val spacing: Spacing,
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: (Boolean) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val alpha: Float,
    @JvmField val title: String,
    @JvmField val description: String
) {

    @Composable
    operator fun invoke() {
            val extraLarge = spacing.extraLarge
            val medium = spacing.medium
            // The two-argument padding applies extraLarge horizontally and medium vertically, and
            // medium also sets the gap between the column and the switch.
            val modifier = Modifier.padding(
                extraLarge.sdp,
                medium.sdp
            )
            Row(modifier, Arrangement.spacedBy(medium.sdp), Alignment.CenterVertically) {

            // Text column taking the row's remaining width.
            val columnModifier = Modifier.weight(1f, true)
            Column(columnModifier, Arrangement.Top, Alignment.Start) {

            // The title uses typography.bodySmall and the description uses labelLarge; long text
            // is cut with an ellipsis after one line and two lines respectively.
            val textBodyLarge = MaterialTheme.typography.bodySmall
            Text(
                title,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis, maxLines = 1, style = textBodyLarge
            )
            Spacer(
                Modifier.height(
                    spacing.tiny.sdp
                )
            )
            val textBodyMedium = MaterialTheme.typography.labelLarge
            Text(
                description,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = alpha),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textBodyMedium,
            )
            }

            // checked and onCheckedChange are passed straight through, so the row holds no state
            // and shows a new position only after the caller supplies a new checked value.
            Switch(
                checked,
                onCheckedChange,
                enabled = enabled,
            )
            }
    }
}

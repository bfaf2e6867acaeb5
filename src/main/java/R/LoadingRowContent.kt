package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Shows a loading spinner with text while loading, or a retry icon with text otherwise.
 *
 * @property spacing The spacing to use for the loading content.
 * @property loading The loading state.
 * @property sizing The size of the loading indicator.
 * @property variant Variants 0 and 1 apply only the font size of the text style; any other variant applies the whole style.
 */
class LoadingRowContent(
    val spacing: Spacing,
    val loading: Boolean,
    val sizing: Sizing,
    val variant: Int
) {
    /**
     * Because this is operator invoke, an instance is called like a composable, as
     * LoadingRowContent(...)(), and reads loading only when it is built.
     */
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacing.extraLarge.sdp,
                    vertical = spacing.medium.sdp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (loading) {
                // Only the spinner's diameter follows sizing. Its stroke stays 1.sdp at every
                // size.
                CircularProgressIndicator(
                    modifier = Modifier.size(sizing.dimension.sdp),
                    strokeWidth = 1.sdp,
                )
                Spacer(Modifier.width(spacing.medium.sdp))
                // For variants 0 and 1, the ambient LocalTextStyle is kept and only labelMedium's
                // font size is set over it. Other variants pass TextUnit.Unspecified so
                // labelMedium's own size applies through style.
                Text(
                     stringResource(2131756147),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = if (variant == 0 || variant == 1) MaterialTheme.typography.labelMedium.fontSize else TextUnit.Unspecified,
                    style = if (variant == 0 || variant == 1) LocalTextStyle.current else MaterialTheme.typography.labelMedium
                )
            } else {
                // The retry icon is fixed at 18.sdp and ignores sizing, so the row can change
                // width when loading flips.
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = stringResource(2131756148),
                    modifier = Modifier.size(18.sdp),
                    tint = MaterialTheme.colorScheme.onErrorContainer
                )
                Spacer(Modifier.width(spacing.medium.sdp))
                // The label shares the icon's tint colour. Only the retry label is bold.
                Text(
                     stringResource(2131756146),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    fontSize = if (variant == 0 || variant == 1) MaterialTheme.typography.labelMedium.fontSize else TextUnit.Unspecified,
                    fontWeight = FontWeight.Bold,
                    style = if (variant == 0 || variant == 1) LocalTextStyle.current else MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

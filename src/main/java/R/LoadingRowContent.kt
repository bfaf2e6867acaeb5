package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.google.common.util.concurrent.b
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
                    modifier = Modifier.size(sizing.dimension().sdp),
                    strokeWidth = 1.sdp,
                )
                b.v(spacing.medium, currentComposer, Modifier, currentComposer)
                // For variants 0 and 1, the ambient LocalTextStyle is kept and only typography.n's
                // font size is set over it. Other variants pass TextUnit.Unspecified so
                // typography.n's own size applies through style.
                Text(
                     stringResource(2131756147),
                    color = MaterialTheme.colorScheme.s,
                    fontSize = if (variant == 0 || variant == 1) MaterialTheme.typography.n.fontSize else TextUnit.Unspecified,
                    style = if (variant == 0 || variant == 1) LocalTextStyle.current else MaterialTheme.typography.n
                )
            } else {
                // The retry icon is fixed at 18.sdp and ignores sizing, so the row can change
                // width when loading flips.
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = stringResource(2131756148),
                    modifier = Modifier.size(18.sdp),
                    tint = MaterialTheme.colorScheme.z
                )
                b.v(spacing.medium, currentComposer, Modifier, currentComposer)
                // The label shares colour z with the icon tint. Only the retry label is bold.
                Text(
                     stringResource(2131756146),
                    color = MaterialTheme.colorScheme.z,
                    fontSize = if (variant == 0 || variant == 1) MaterialTheme.typography.n.fontSize else TextUnit.Unspecified,
                    fontWeight = FontWeight.Bold,
                    style = if (variant == 0 || variant == 1) LocalTextStyle.current else MaterialTheme.typography.n,
                )
            }
        }
    }
}

/*
 * Holds two private composables that draw pieces of dialog content: a one-line label naming an
 * export file type, and a centered loading panel with an animated indicator above a title and a
 * message. Both take spacing and a color scheme as parameters, while text styles come from
 * MaterialTheme typography. Every dimension passes through sdp. Being private, they are only
 * reachable from code in this file.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.components.progress.showBallScaleMultiple
import ir.privilor.lottery_fund_presentation.R

@Composable
private fun ExportFundFileTypeLabel(
    fileType: ExportFundFileType,
    spacing: Spacing,
    colorScheme: ColorScheme,
) {
    // The highlighted flag picks the primary color, and any other file type is drawn in the error
    // color. With maxLines of 1, a long title cannot wrap.
    Text(
        text = stringResource(fileType.titleRes),
        modifier = Modifier.padding(
            horizontal = spacing.medium.sdp,
            vertical = spacing.small.sdp,
        ),
        color = if (fileType.highlighted) colorScheme.primary else colorScheme.error,
        fontWeight = FontWeight.ExtraBold,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall,
    )
}

@Composable
private fun LoadingDialogContent(
    spacing: Spacing,
    sizing: Sizing,
    colorScheme: ColorScheme,
) {
    Column(
        modifier = Modifier.padding(spacing.large.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator size comes from sizing.progressIndicator, so the animation scales with
        // that token rather than with the text.
        showBallScaleMultiple(Modifier.size(sizing.progressIndicator.sdp))

        // The large gap separates the indicator from the text below it.
        Spacer(modifier = Modifier.height(spacing.large.sdp))

        Text(
            text = stringResource(R.string.loading_title),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )

        // Only an extraSmall gap sits between title and message, so the two read as one block.
        Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))

        // onSurfaceVariant gives the message less emphasis than the title, which uses onSurface in
        // bold.
        Text(
            text = stringResource(R.string.loading_message),
            color = colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

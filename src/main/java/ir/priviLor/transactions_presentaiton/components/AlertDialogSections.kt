/*
 * Builds two bordered cards for the transaction dialog, each with a bold heading, two labeled rows
 * and a divider between the rows. The summary card renders its rows with TransactionLabelRow, and
 * the detail card uses TransactionDetailRow. Row labels come from string resources and values come
 * from the caller. Both cards pick their fill and border alpha from the system dark-mode setting.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_presentaiton.R

@Composable
internal fun TransactionSummaryCard(
    title: String,
    message: String,
    spacing: Spacing,
    sizing: Sizing,
) {
    val scheme = MaterialTheme.colorScheme
    // isSystemInDarkTheme follows the device setting, not the colors in MaterialTheme. The alpha
    // choice below therefore tracks the system even if the app forces a theme.
    val isDark = isSystemInDarkTheme()

    // In dark mode the fill is surface at 0.30 alpha with the border at 0.18. In light mode the
    // fill is 0.20 and the border 0.60.
    Surface(
        shape = RoundedCornerShape(sizing.cornerRadius),
        color = scheme.surface.copy(alpha = if (isDark) 0.30f else 0.20f),
        border =
            BorderStroke(
                1.sdp,
                scheme.inverseOnSurface.copy(alpha = if (isDark) 0.18f else 0.60f),
            ),
    ) {
        // spacedBy gives a medium gap between the heading, each row and the divider.
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // The heading is capped at one line and ends in an ellipsis if it is too long.
            Text(
                text = stringResource(R.string.transaction_status),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The caller's title is shown as the value of the first row.
            TransactionLabelRow(
                label = stringResource(2131755538),
                value = title,
                spacing = spacing,
                sizing = sizing,
            )
            HorizontalDivider(
                thickness = 1.sdp,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
            )
            // The caller's message is shown as the value of the second row.
            TransactionLabelRow(
                label = stringResource(2131755533),
                value = message,
                spacing = spacing,
                sizing = sizing,
            )
        }
    }
}

@Composable
internal fun TransactionDetailCard(
    title: String,
    message: String,
    spacing: Spacing,
    sizing: Sizing,
) {
    val scheme = MaterialTheme.colorScheme
    val isDark = isSystemInDarkTheme()

    // The same pattern as the summary card with different alphas: dark mode gives 0.24 fill and
    // 0.14 border, and light mode gives 0.22 fill and 0.54 border.
    Surface(
        shape = RoundedCornerShape(sizing.cornerRadius),
        color = scheme.surface.copy(alpha = if (isDark) 0.24f else 0.22f),
        border =
            BorderStroke(
                1.sdp,
                scheme.inverseOnSurface.copy(alpha = if (isDark) 0.14f else 0.54f),
            ),
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            Text(
                text = stringResource(2131755535),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The detail rows use TransactionDetailRow instead of the summary card's
            // TransactionLabelRow, with title and then message as their values.
            TransactionDetailRow(
                label = stringResource(2131755543),
                value = title,
                spacing = spacing,
                sizing = sizing,
            )
            HorizontalDivider(
                thickness = 1.sdp,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
            )
            TransactionDetailRow(
                label = stringResource(2131755532),
                value = message,
                spacing = spacing,
                sizing = sizing,
            )
        }
    }
}

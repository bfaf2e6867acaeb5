/*
 * Renders a label and a value in one of three layouts chosen by an integer type. Type 0 stacks the
 * label over the value, type 1 is a full-width row with the value in a tinted pill, and any other
 * value gives a centred monthly-installment block. The class is not a function type, so callers
 * run it by calling invoke from a composable. The primary constructor takes type directly, while
 * the secondary constructor takes an extra Sizing argument and always yields type 1.
 */
package app.ui.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

/**
 * spacing scales every padding and gap through sdp, and colors supplies every text, fill and
 * border colour.
 */
class InfoRowLambda(
    val spacing: Spacing,
    val colors: ColorScheme,
    val label: String,
    val value: String,
    val type: Int,
) {
    /**
     * The layout is picked from type on each composition. Only the else branch changes value
     * before showing it.
     */
    @Composable
    operator fun invoke() = when (type) {
        // Both texts stop at one line with an ellipsis. The value is bold and uses a larger style
        // than the label.
        0 -> Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp)
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall,
                color = colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = value,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
                color = colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // fillMaxWidth together with the label's weight(1f) pushes the value pill to the end edge.
        // When space runs short, the label ellipsizes rather than the pill.
        1 -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.small.sdp, vertical = spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The pill reuses primary at 12% alpha for the fill and 18% for the border, so the
            // outline stands out slightly from the fill.
            Surface(
                color = colors.primary.copy(alpha = 0.12f),
                shape = RoundedCornerShape(12.sdp),
                border = BorderStroke(1.sdp, colors.primary.copy(alpha = 0.18f))
            ) {
                // No maxLines is set here, so a long value wraps inside the pill instead of
                // ellipsizing.
                Text(
                    text = value,
                    color = colors.onSurface,
                    modifier = Modifier.padding(
                        horizontal = spacing.medium.sdp,
                        vertical = spacing.small.sdp
                    )
                )
            }
        }

        else -> Column(
            modifier = Modifier.padding(spacing.giant.sdp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed heading from a string resource sits above the caller's label and value.
            Text(
                text = stringResource(R.string.monthly_installment),
                style = MaterialTheme.typography.labelLarge,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            // A tight gap under the heading; a wider medium gap comes before the amount.
            Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))
            // The label may take two lines here, unlike the one-line label in the other branches.
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                color = colors.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            // The value passes through formatFundMoneyText before display. This is the only branch
            // that reformats it; the others show value exactly as given.
            Text(
                text = formatFundMoneyText(value),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = colors.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * Always produces type 1, the row with a value pill, and passes spacing, colors, label and
     * value through unchanged.
     */
    constructor(
        spacing: Spacing,
        colors: ColorScheme,
        label: String,
        spacings: Sizing,
        value: String,
    ) : this(
        spacing = spacing,
        colors = colors,
        label = label,
        value = value,
        type = 1
    )
}

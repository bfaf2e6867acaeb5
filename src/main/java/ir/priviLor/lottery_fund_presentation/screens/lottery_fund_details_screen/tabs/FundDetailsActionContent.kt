/*
 * Draws the action area of the fund details tab as a centered, padded column. It shows either a
 * muted loading message or a row that pairs a status message with a primary-colored button. The
 * loading flag alone picks the branch, and while it is true neither the message nor the button
 * exists, so onClick cannot fire. The status text comes from the UiText when one is given and
 * otherwise from a string resource. The button body is handed to ActionButtonContent in its
 * refresh-icon form.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Takes three separate string resources: labelRes is the loading message, buttonLabelRes is the
 * fallback status text, and iconLabelRes is the label inside the button.
 */
class FundDetailsActionContent(
    private val spacing: Spacing,
    private val loading: Boolean,
    @StringRes private val labelRes: Int,
    private val colors: ColorScheme,
    private val text: UiText?,
    private val context: Context,
    @StringRes private val buttonLabelRes: Int,
    private val sizing: Sizing,
    private val onClick: () -> Unit,
    private val shape: RoundedCornerShape,
    @StringRes private val iconLabelRes: Int
) {
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.large.sdp, vertical = spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, the whole row is replaced rather than shown disabled.
            if (loading) {
                Text(
                    text = stringResource(labelRes),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the message take the width left after the button is
                    // measured, so long text wraps instead of pushing the button out. It is always
                    // drawn in the error color, including the resource fallback.
                    Text(
                        text = text?.asString(context) ?: stringResource(buttonLabelRes),
                        modifier = Modifier.weight(1f),
                        color = colors.error,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // The button takes its colors from the passed scheme instead of the Button
                    // defaults.
                    val buttonColors = ButtonDefaults.buttonColors(
                        containerColor = colors.primary,
                        contentColor = colors.onPrimary
                    )
                    // A fixed height from sizing and small horizontal padding keep the button
                    // compact next to the message.
                    Button(
                        onClick = onClick,
                        modifier = Modifier.height(sizing.buttonHeight.sdp),
                        shape = shape,
                        colors = buttonColors,
                        contentPadding = PaddingValues(horizontal = spacing.small.sdp)
                    ) {
                        // A new instance is built on each recomposition. Passing a Sizing selects
                        // the refresh-icon variant, which lays out in the Button's row content.
                        ActionButtonContent(sizing, spacing, iconLabelRes).invoke()
                    }
                }
            }
        }
    }
}

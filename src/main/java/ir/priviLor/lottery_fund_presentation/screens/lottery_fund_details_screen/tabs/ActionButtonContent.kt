/*
 * Renders one of two small Compose fragments, chosen when the object is built. The constructor
 * taking a Sizing gives the icon-and-label form, and the one taking a ColorScheme gives the
 * error-label form. Both go through a private constructor that stores a variant number and keeps
 * the sizing or colors in a single untyped field. invoke casts that field back according to the
 * number. FundDetailsActionContent uses the first form as its button body.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

// kind 0 draws a refresh icon with a label (button content), kind 1 draws a padded error label
class ActionButtonContent private constructor(
    private val kind: Int,
    private val style: Any,
    private val spacing: Spacing,
    @StringRes private val labelRes: Int
) {
    /**
     * Sets kind 0, so the style field holds a Sizing that invoke reads for the icon size.
     */
    constructor(style: Sizing, spacing: Spacing, @StringRes labelRes: Int) : this(0, style, spacing, labelRes)

    /**
     * Sets kind 1, with the ColorScheme stored as style; note the parameter order differs from the
     * Sizing overload.
     */
    constructor(spacing: Spacing, @StringRes labelRes: Int, colors: ColorScheme) : this(1, colors, spacing, labelRes)

    @Composable
    fun invoke() {
        // Only kinds 0 and 1 can exist because the primary constructor is private, so else means
        // kind 1.
        when (kind) {
            0 -> {
                // The cast holds because only the Sizing constructor sets kind 0.
                val sizing = style as Sizing
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    modifier = Modifier.size(sizing.iconSize.sdp)
                )
                // This horizontal gap works only inside a row-like parent, such as the Button
                // content that hosts it.
                Spacer(modifier = Modifier.width(spacing.small.sdp))
                Text(
                    text = stringResource(labelRes),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            else -> {
                // The cast holds because every non-zero kind comes from the ColorScheme
                // constructor.
                val colors = style as ColorScheme
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier.padding(horizontal = spacing.medium.sdp),
                    color = colors.error,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/*
 * Draws one of two composables from a label plus two untyped slots whose meaning depends on the
 * mode. The constructor chooses the mode and what the slots hold. In mode 0 the slots hold Spacing
 * and ColorScheme, and invoke draws a phone contact row. In mode 1 they hold a
 * UniversalViewModelAction and a Modifier, and invoke passes them to LoanRequestAlertTextButton.
 * invoke casts the slots back to the types its branch expects, so a slot holding a different type
 * makes that cast throw a ClassCastException.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.screens.UniversalViewModelAction

/**
 * Mode 0 draws the phone contact row (spacing and colors hold [Spacing] and [ColorScheme]);
 * any other mode recomposes [LoanRequestAlertTextButton] (they hold the action and the modifier).
 */
class ContactRowLambda private constructor(val mode: Int, val label: String, val spacing: Any, val colors: Any) {

    /**
     * Builds a mode 0 instance with spacing in the first slot and colors in the second, which
     * matches the Spacing and ColorScheme casts in invoke.
     */
    constructor(spacing: Spacing, sizing: Sizing, colors: ColorScheme, label: String) : this(0, label, spacing, colors)

    // The changed flags are ignored; the button is recomposed with fixed flags.
    constructor(label: String, action: UniversalViewModelAction, modifier: Modifier, changed: Int) : this(1, label, action, modifier)

    @Composable
    operator fun invoke() {
        // The mode 1 branch casts the spacing slot to () -> Unit for the button action and the
        // colors slot to Modifier.
        when (mode) {
            0 -> {
                // After these two casts, Kotlin smart-casts spacing and colors for the rest of the
                // branch, so their Spacing and ColorScheme members can be read directly.
                spacing as Spacing
                colors as ColorScheme
                // The row fills the available space and has spacing.huge, in sdp, as its
                // horizontal padding.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = spacing.huge.sdp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box is a 30.sdp circle. clip runs before background, so the square fill
                    // tinted primary at 14% alpha is cut to the circle.
                    Box(
                        modifier = Modifier
                            .size(30.sdp)
                            .clip(CircleShape)
                            .background(colors.primary.copy(alpha = 0.14f), RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label doubles as the icon's contentDescription, so accessibility
                        // services read out the contact value.
                        Icon(
                            imageVector = Icons.Filled.Phone,
                            contentDescription = label,
                            modifier = Modifier.size(17.sdp),
                            tint = colors.primary
                        )
                    }
                    // This puts a gap of spacing.large sdp between the icon circle and the text.
                    Spacer(modifier = Modifier.width(spacing.large.sdp))
                    // weight(1f) gives the column all the width left in the row, so a long label
                    // is cut off there.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The caption comes from R.string.mobile and is muted with
                        // onSurfaceVariant.
                        Text(
                            text = stringResource(R.string.mobile),
                            color = colors.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The label is limited to one bold line and ends with an ellipsis when it
                        // is too long.
                        Text(
                            text = label,
                            color = colors.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            else -> LoanRequestAlertTextButton(label, spacing as () -> Unit, colors as Modifier)
        }
    }
}

/*
 * Renders a bordered, shape-clipped language row with a single-line title and a trailing icon
 * button, and both fire the same onClick. When selected becomes true, a keyed effect plays a short
 * shrink-and-spring pulse on the whole card and on the icon at the same time. It blocks the card's
 * click until both pulses finish. Colors, shape, sizes and spacing default to MaterialTheme values
 * and the core_ui composition locals.
 */
package ir.privilor.onboarding_presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

import kotlinx.coroutines.launch

@Composable
fun SelectableLanguage(
    modifier: Modifier,
    selected: Boolean,
    title: String,
    textColor: Color,
    fontSize: TextUnit = MaterialTheme.typography.bodyLarge.fontSize,
    fontWeight: FontWeight = FontWeight.Normal,
    backgroundColor: Color = if (selected) MaterialTheme.colorScheme.primary
    else MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
    borderWidth: Dp = 1.sdp,
    borderColor: Color,
    shape: Shape = MaterialTheme.shapes.medium,
    icon: ImageVector = Icons.Default.CheckCircle,
    iconColor: Color,
    onClick: () -> Unit,
    sizing: Sizing = localSizing.current,
    spacing: Spacing = localSpacing.current
) {
    // Scale applied to the icon button only; remembered so recomposition during a pulse does not
    // reset it to 1.
    val buttonScaleAnim = remember {
        androidx.compose.animation.core.Animatable(1f)
    }

    // Scale for the whole card; it dips only to 0.9, against 0.3 for the icon, so the card moves
    // far less.
    val expandAnim = remember { androidx.compose.animation.core.Animatable(1f) }

    // Gates the card's clickable modifier; it is read in composition, so each change recomposes
    // the row.
    val enabled = remember { mutableStateOf(true) }
    // Keyed on selected, so each change cancels the running effect, along with its two child
    // animations, and starts again; if selected turns false mid-pulse, the card is re-enabled
    // straight away.
    LaunchedEffect(selected) {
        if (!selected) {
            enabled.value = true
        } else {
            // Disabled before animating so a second tap during the pulse cannot fire onClick
            // again.
            enabled.value = false
            // Both animations run together; clicks stay disabled until both finish
            val jobA = launch {
                // Icon goes from 1 to 0.3 in 50 ms, then springs back to 1 with damping ratio 0.75
                // and stiffness 200; the ratio below 1 lets it overshoot slightly past full size.
                buttonScaleAnim.animateTo(
                    0.3f,
                    androidx.compose.animation.core.tween(
                        50
                    )
                )
                buttonScaleAnim.animateTo(
                    1f, androidx.compose.animation.core.spring(
                        0.75f,
                        200f
                    )
                )
            }
            val jobB = launch {
                // Same timing as the icon, so the card and icon pulses start and settle together.
                expandAnim.animateTo(
                    0.9f,
                    androidx.compose.animation.core.tween(
                        50
                    )
                )
                expandAnim.animateTo(
                    1f, androidx.compose.animation.core.spring(
                        0.75f,
                        200f
                    )
                )
            }
            // The join order doesn't matter: the effect waits for whichever job finishes last.
            jobA.join()
            jobB.join()

            // Not reached if the effect is cancelled first; in that case the next run of the
            // effect sets the flag.
            enabled.value = true
        }
    }

    // Scale comes first so the border and clip shrink with the card; clip precedes clickable so
    // the ripple stays inside the shape.
    Column(
        modifier = modifier
            .scale(expandAnim.value)
            .border(
                borderWidth, borderColor,
                shape = shape
            )
            .clip(shape)
            .clickable(enabled.value) { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(
                start = spacing.startPadding.sdp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weights 8 and 2, the text gets four fifths of the width left after the fixed
            // spacer, and longer titles end in an ellipsis.
            Text(
                text = title,
                style = TextStyle(
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(8F)
            )

            // Disables the card click before calling onClick; the effect does not rerun when
            // selected is already true, so this still blocks the card click.
            IconButton(
                onClick = { enabled.value = false; onClick() }, modifier = Modifier
                    .weight(2F)
                    .scale(buttonScaleAnim.value)
            ) {
                IconContent(sizing, icon, iconColor)
            }

            // Fixed gap that keeps the icon away from the row's end edge.
            Spacer(
                modifier = Modifier.width(
                    spacing.endSpacing.sdp
                )
            )
        }
    }


}

@Composable
private fun IconContent(sizing: Sizing, icon: ImageVector, iconColor: Color) {
    // Decorative icon with no content description, sized from sizing.toolbarIconSize through the
    // sdp conversion.
    Icon(icon, contentDescription = null, modifier = Modifier.size(sizing.toolbarIconSize.sdp), tint = iconColor)
}

/*
 * A selectable card row showing a title and a check icon. Its text, border and icon colors switch
 * between the primary color and a faded onSurface depending on `selected`. The caller owns the
 * selection state: `onClick` only reports the tap, so the pulse animation runs only once the
 * caller sets `selected` to true. The `enabled` flag is the state shared between the animation
 * effect, the card's `clickable` and the icon button's own click guard.
 */
package ir.priviLor.familybank.ui.screen.navigation.drawer.screen.change_language

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

/**
 * Color defaults are computed from `selected` on every composition, so passing an explicit color
 * disables that switching for that part.
 */
@Composable
fun SelectableLanguage(
    modifier: Modifier = Modifier,
    selected: Boolean,
    title: String,
    textColor: Color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.2f
    ),
    fontSize: TextUnit = MaterialTheme.typography.bodyMedium.fontSize,
    fontWeight: FontWeight = FontWeight.Bold,
    containerColor: Color = if (selected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.2f
    ),
    borderWidth: Dp = 1.sdp,
    borderColor: Color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.2f
    ),
    shape: Shape = MaterialTheme.shapes.medium,
    icon: ImageVector = Icons.Filled.CheckCircle,
    iconColor: Color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.2f
    ),
    onClick: () -> Unit,
    sizing: Sizing = localSizing.current,
    spacing: Spacing = localSpacing.current
) {
    // Both scales are remembered across recompositions and start at 1f (full size), so the last
    // animated value persists between frames.
    val scaleIcon = remember { Animatable(1f) }
    val scaleBox = remember { Animatable(1f) }
    // This is the single click gate for both the card and the icon button.
    val enabled = remember { mutableStateOf(true) }
    // On selection, pulse the icon and the card; clicks stay disabled until both animations end.
    LaunchedEffect(key1 = selected, block = {
        if (selected) {
            // Clicks are turned off before the animations start, so a second tap cannot land
            // during the pulse.
            enabled.value = false
            // These jobs are children of the effect's scope. If `selected` changes mid-pulse, the
            // effect is cancelled and restarted, and the else branch then turns clicks back on.
            val jobA = launch {
                // The icon shrinks to 30% in 50 ms, then springs back. The low-bouncy spring
                // briefly overshoots past 1.0 before settling.
                scaleIcon.animateTo(
                    targetValue = 0.3f,
                    animationSpec = tween(
                        durationMillis = 50,
                        delayMillis = 0
                    )
                )
                scaleIcon.animateTo(
                    targetValue = 1.0f,
                    animationSpec = spring(
                        stiffness = Spring.StiffnessLow,
                        dampingRatio = Spring.DampingRatioLowBouncy
                    )
                )
            }
            // The card dips only to 90%, a milder pulse than the icon, and runs at the same time.
            val jobB = launch {
                scaleBox.animateTo(
                    targetValue = 0.9f,
                    animationSpec = tween(
                        durationMillis = 50,
                        delayMillis = 0
                    )
                )
                scaleBox.animateTo(
                    targetValue = 1.0f,
                    animationSpec = spring(
                        stiffness = Spring.StiffnessLow,
                        dampingRatio = Spring.DampingRatioLowBouncy
                    )
                )
            }
            // Clicks are re-enabled only after both jobs finish, and the springs' settle time
            // decides when that happens.
            jobA.join()
            jobB.join()
            enabled.value = true
        } else {
            // This branch covers the first composition with `selected` false and any deselection.
            enabled.value = true
        }
    })
    // `scale` comes before `border` and `clip`, so the border shrinks along with the content, and
    // the ripple stays inside the shape.
    Column(
        modifier = modifier
            .scale(scaleBox.value)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape
            )
            .clip(shape)
            .clickable(enabled = enabled.value, onClick = onClick),
    ) {
        Row(
            modifier = Modifier.padding(
                start = spacing.large.sdp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8:2 weights give the title 80% of the row width and the icon 20%. A long title
            // is cut to one line with an ellipsis.
            Text(
                modifier = Modifier.weight(8f),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = fontWeight
                )
            )
            // `IconButton` handles its own taps, so the card's `clickable` does not see them. That
            // is why `enabled` is checked here explicitly.
            IconButton(
                onClick = {
                    if (enabled.value) {
                        onClick.invoke()
                    }
                }, modifier = Modifier
                    .weight(2f)
                    .scale(scaleIcon.value)
            ) {
                // The icon size is the sum of two sizing tokens, scaled through `sdp`.
                Icon(
                    modifier = Modifier
                        .size((sizing.larger + sizing.medium).sdp),
                    imageVector = icon,
                    contentDescription = null,
                    tint = iconColor
                )
            }
        }
    }
}

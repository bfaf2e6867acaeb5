/*
 * Builds a coach mark: a full-screen overlay that dims the screen, pulses a target rectangle and
 * shows a balloon with a title and an OK button. RuntimeHelp works out the target's bounds from a
 * centre point and size. It passes them, the balloon's measured bounds and two animation states to
 * PulseCircleDrawer inside a Canvas, then places the balloon above or below the target. The
 * balloon's bounds are known only after layout, so the first frame passes null.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Straight-line blend: fraction 0 gives start, 1 gives stop, and values outside 0..1 extrapolate;
 * lerp(10f, 20f, 0.25f) is 12.5f.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

/** A null radius rounds the rect into a pill: half of its shorter side. */
fun resolveCornerRadius(rect: Rect, cornerRadius: Float?): Float = cornerRadius ?: (min(rect.width, rect.height) / 2f)

/** Text that shrinks (down to minSize) until it fits its box, drawn once it has settled. */
@Composable
@JvmName("RuntimeHelpText")
fun RuntimeHelpText(text: String, color: Color, style: TextStyle, modifier: Modifier, textAlign: TextAlign, minSize: TextUnit) {
    BoxWithConstraints(modifier) {
        with(AutoSizeTextContent(style, text, color, textAlign, minSize)) { invoke() }
    }
}

/**
 * A null elevation means a flat 0dp button.
 */
@Composable
@JvmName("RuntimeHelpButton")
fun RuntimeHelpButton(
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    disabledContainerColor: Color,
    disabledContentColor: Color,
    borderColor: Color,
    text: String,
    elevation: Dp? = null,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor),
        border = BorderStroke(1.dp, borderColor),
        elevation = ButtonDefaults.buttonElevation(elevation ?: 0.dp),
    ) { Text(text) }
}

/**
 * Coach mark over the whole screen: the screen is dimmed except around the target (centred on
 * [position]), which pulses, and a balloon with [title] sits below the target, or above it when
 * the target is in the lower half. A tap anywhere calls [onClick].
 */
@Composable
fun RuntimeHelp(
    position: Offset,
    targetSize: IntSize,
    backgroundColor: Color,
    contentColor: Color,
    title: String,
    onClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    // Pixels per dp: 6 * px is 6dp in Canvas pixels, for example 16.5 at density 2.75.
    val px = LocalDensity.current.density
    val appear = remember { Animatable(0f) }
    // Keyed on Unit, so the fade-in from 0 to 1 over 350 ms runs once when the overlay enters and
    // does not restart on recomposition.
    LaunchedEffect(Unit) { appear.animateTo(1f, tween(350)) }
    // Cycles from 0 to 1 every 1400 ms and jumps back to 0 instead of reversing.
    val ring = rememberInfiniteTransition(label = "runtime_help")
        .animateFloat(0f, 1f, infiniteRepeatable(tween(1400), RepeatMode.Restart), label = "runtime_help_ring")
    // Position (200, 300) with size 100x40 gives left 150, top 280, right 250, bottom 320.
    val bounds = Rect(Offset(position.x - targetSize.width / 2f, position.y - targetSize.height / 2f), Size(targetSize.width.toFloat(), targetSize.height.toFloat()))
    // The value is read inside the Canvas draw lambda, so a new value redraws only the canvas.
    val balloon = remember { mutableStateOf<Rect?>(null) }
    // No indication, so a tap anywhere on the overlay calls onClick without a ripple.
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
    ) {
        // Offscreen compositing renders the canvas into its own layer first, so any blend modes in
        // the drawing act only on this layer's pixels and not on the screen beneath.
        Canvas(Modifier.fillMaxSize().graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)) {
            PulseCircleDrawer(
                bounds, null, contentColor, 6 * px, 2 * px, 6 * px, 22 * px, 3 * px, 0.5f * px, 10 * px, 30 * px,
                1 * px, 4 * px, backgroundColor, 6 * px, 2.5f * px, 1 * px, balloon.value, appear.asState(), ring,
                5 * px, 2 * px, 4 * px, 2 * px, 2 * px,
            )(this)
        }
        // A target in the upper half of the box puts the balloon under it; y 600 in a 2000-pixel
        // box counts as upper.
        val below = position.y < constraints.maxHeight / 2f
        val gap = 24 * px
        Surface(
            color = backgroundColor,
            contentColor = contentColor,
            shape = RoundedCornerShape(spacing.extraLarge.sdp),
            modifier = Modifier
                .align(if (below) Alignment.TopCenter else Alignment.BottomCenter)
                .offset {
                    // From TopCenter the balloon's top lands gap below the target. From
                    // BottomCenter its bottom sits at maxHeight, so adding top - gap - maxHeight
                    // lifts it to gap above the target: top 1500, gap 66 and height 2000 give
                    // -566, which puts its bottom at 1434.
                    val y = if (below) bounds.bottom + gap else bounds.top - gap - constraints.maxHeight
                    IntOffset(0, y.roundToInt())
                }
                .fillMaxWidth(0.85f)
                .onGloballyPositioned { balloon.value = it.boundsInRoot() },
        ) {
            Column(Modifier.padding(spacing.medium.sdp), horizontalAlignment = Alignment.CenterHorizontally) {
                SpacedTextLabel(0.dp, 0.dp, spacing, title, contentColor)
                // Colours are swapped against the balloon. The button consumes its own tap, so
                // onClick runs once and not a second time through the overlay.
                RuntimeHelpButton(true, contentColor, backgroundColor, contentColor, backgroundColor, contentColor, stringResource(android.R.string.ok), null, onClick)
            }
        }
    }
}

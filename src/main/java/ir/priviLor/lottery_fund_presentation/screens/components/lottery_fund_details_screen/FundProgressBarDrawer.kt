/*
 * Paints a layered progress bar onto a Compose DrawScope, and the class can be passed wherever a
 * (DrawScope) -> Unit draw block is expected. Each invoke reads the current values of three
 * Animatables, so redrawing while they animate moves the fill and both bars. Layers go from bottom
 * to top: the full-size track, the gradient fill, the two progress bars in length order, then a
 * faint outline. Each later layer covers the earlier ones.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws a fund bar: the track, the animated gradient fill, both progress bars and a thin outline.
 */
class FundProgressBarDrawer(
    val trackColor: Color,
    val cornerRadius: CornerRadius,
    val gradientColor: Color,
    val fillProgress: Animatable<Float, AnimationVector1D>,
    val primaryProgress: Animatable<Float, AnimationVector1D>,
    val secondaryProgress: Animatable<Float, AnimationVector1D>,
    val primaryColor: Color,
    val secondaryColor: Color,
    val strokeWidth: Dp
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height

        drawScope.drawRoundRect(
            color = trackColor,
            topLeft = Offset.Zero,
            size = drawScope.size,
            cornerRadius = cornerRadius
        )

        // The gradient runs from full gradientColor to the same color at 72% alpha. With no start
        // or end given, linearGradient spans the drawing area diagonally from the top-left corner.
        val brush = Brush.linearGradient(
            listOf(
                gradientColor,
                gradientColor.copy(alpha = 0.72f)
            )
        )
        // The fill width is fillProgress taken as a fraction of the canvas width: 0.4 on a 300px
        // canvas gives 120px. The value is not clamped here.
        drawScope.drawRoundRect(
            brush = brush,
            topLeft = Offset.Zero,
            size = Size(
                width = fillProgress.value * width,
                height = height
            ),
            cornerRadius = cornerRadius,
            style = Fill,
        )

        // Both bars use the same scaling as the fill. For example, primary 0.8 and secondary 0.3
        // on a 200px canvas give 160px and 60px, which takes the first branch below.
        val primaryProgressWidth = primaryProgress.value * width
        val secondaryProgressWidth = secondaryProgress.value * width

        // On equal widths this branch is taken, so the secondary bar is drawn last and sits on
        // top.
        if (primaryProgressWidth >= secondaryProgressWidth) {

            // Longer primary bar first, so the shorter secondary bar stays visible on top.
            drawFundBar(
                progressWidth = primaryProgressWidth,
                height = height,
                progressColor = primaryColor,
                trackColor = trackColor,
                cornerRadius = cornerRadius,
                drawScope = drawScope,
            )
            drawFundBar(
                progressWidth = secondaryProgressWidth,
                height = height,
                progressColor = secondaryColor,
                trackColor = trackColor,
                cornerRadius = cornerRadius,
                drawScope = drawScope,
            )
        } else {
            // Longer secondary bar first, so the shorter primary bar stays visible on top.
            drawFundBar(
                progressWidth = secondaryProgressWidth,
                height = height,
                progressColor = secondaryColor,
                trackColor = trackColor,
                cornerRadius = cornerRadius,
                drawScope = drawScope,
            )
            drawFundBar(
                progressWidth = primaryProgressWidth,
                height = height,
                progressColor = primaryColor,
                trackColor = trackColor,
                cornerRadius = cornerRadius,
                drawScope = drawScope,
            )
        }

        // The outline is drawn last, over every other layer, in 5% black. strokeWidth is converted
        // from Dp to pixels with the canvas density.
        drawScope.drawRoundRect(
            color = Color.Black.copy(alpha = 0.05f),
            topLeft = Offset.Zero,
            size = Size(width = width, height = height),
            cornerRadius = cornerRadius,
            style = Stroke(
                width = with(drawScope) { strokeWidth.toPx() },
            )
        )
    }
}

/*
 * Draws a rounded triangle into a Compose draw scope by building a Compose path, converting it to
 * an Android path and painting it twice on the native canvas, first filled and then outlined.
 * Vertex positions are fractions of the scope size, so the shape scales with whatever area it is
 * given.
 */
package ir.priviLor.familybank.ui.screen.plans

import android.graphics.CornerPathEffect
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws an upward triangle filled with [fillColor] and outlined with [strokeColor],
 * its corners rounded by [cornerRadius].
 */
private class PathBorderDrawer(
    private val fillColor: Color,
    private val cornerRadius: Dp,
    private val strokeColor: Color,
    private val strokeWidth: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height

        // Triangle: top point + two bottom corners
        val path = Path().apply {
            // Vertices sit at fixed fractions of the size: for a 100×100 area the apex is (50, 12)
            // and the base corners are (88, 82) and (12, 82), leaving margins of 12% at the top
            // and sides and 18% at the bottom.
            moveTo(w * 0.5f, h * 0.12f)
            lineTo(w * 0.88f, h * 0.82f)
            lineTo(w * 0.12f, h * 0.82f)
            close()
        }
        val androidPath = path.asAndroidPath()

        // Fill + stroke
        val canvas = scope.drawContext.canvas
        val fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = fillColor.toArgb()
            // CornerPathEffect rounds the corners only while painting, so the path keeps sharp
            // vertices; the Dp radius becomes pixels through the scope's density.
            pathEffect = CornerPathEffect(with(scope) { cornerRadius.toPx() })
        }

        val strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = strokeColor.toArgb()
            // The qualifier is needed because inside Paint.apply a bare strokeWidth would be the
            // Paint's own float property, not this class's Dp field.
            strokeWidth = with(scope) { this@PathBorderDrawer.strokeWidth.toPx() }
            // Fill and stroke use the same corner radius so the outline follows the rounded fill
            // edge.
            pathEffect = CornerPathEffect(with(scope) { cornerRadius.toPx() })
        }

        // Fill is drawn before stroke so the outline lies over the fill's edge rather than being
        // covered by it.
        canvas.nativeCanvas.drawPath(androidPath, fillPaint)
        canvas.nativeCanvas.drawPath(androidPath, strokePaint)
    }
}

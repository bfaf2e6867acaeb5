/*
 * Returns a draw lambda for a Compose Canvas that fills the area with black and then paints the
 * bitmap through the matrix from buildImageMatrix. The scale, offset, rotation and flip values are
 * read inside the lambda, so each draw pass uses their current values rather than those captured
 * when the lambda was created.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/**
 * The matrix and Paint are rebuilt on each draw pass; filtering, anti-aliasing and dithering
 * smooth the scaled or rotated bitmap.
 */
fun CropCanvasDrawer(
    bitmap: Bitmap,
    scaleState: MutableState<Float>,
    offsetState: MutableState<Offset>,
    rotationState: MutableState<Int>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
): DrawScope.() -> Unit = {
    val matrix = buildImageMatrix(
        bitmap,
        size.width,
        size.height,
        scaleState.value,
        offsetState.value,
        rotationState.value,
        horizontalFlip.value,
        verticalFlip.value
    )
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    val canvas = drawContext.canvas
    canvas.nativeCanvas.drawColor(android.graphics.Color.BLACK)
    canvas.nativeCanvas.drawBitmap(bitmap, matrix, paint)
}

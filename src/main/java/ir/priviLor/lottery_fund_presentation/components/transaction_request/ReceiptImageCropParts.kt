/*
 * Holds the receipt crop dialog's geometry and controls. One placement runs through all of it: the
 * rotated bitmap is fitted whole into the container, multiplied by the user's scale, centred and
 * moved by offset. Because every part uses this placement, clamping, the initial rect and the
 * final crop agree. Callers keep the transforms, container size and crop rect in MutableState. The
 * overlay reports gestures as a new rect or a new scale and offset, and confirmCrop renders the
 * rect's region into a new bitmap.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing

// The receipt crop dialog's pieces that ReceiptImageCropContent, CropRectUpdater and CropCanvasDrawer call.
// The image is fitted into the container, then scaled by the user around the container's centre and moved by offset.

private const val MAX_CROP_SCALE = 5f

/**
 * Swaps the sides on quarter turns; for example, rotation 90 makes a 400x300 bitmap 300x400.
 */
private fun rotatedSize(bitmap: Bitmap, rotation: Int): Size =
    if (rotation % 180 == 0) Size(bitmap.width.toFloat(), bitmap.height.toFloat())
    else Size(bitmap.height.toFloat(), bitmap.width.toFloat())

/**
 * The largest factor that fits the rotated bitmap whole: a 400x300 bitmap in a 200x200 container
 * gives min(0.5, 0.667) = 0.5.
 */
private fun fitScale(bitmap: Bitmap, width: Float, height: Float, rotation: Int): Float {
    val size = rotatedSize(bitmap, rotation)
    return minOf(width / size.width, height / size.height)
}

/** Where the transformed image lies in the container. */
private fun imageBounds(bitmap: Bitmap, width: Float, height: Float, scale: Float, offset: Offset, rotation: Int): Rect {
    // With that 0.5 fit and scale 1 the image is 200x150, so at zero offset it spans x 0..200 and
    // y 25..175.
    val size = rotatedSize(bitmap, rotation) * (fitScale(bitmap, width, height, rotation) * scale)
    return Rect(Offset(width / 2f + offset.x - size.width / 2f, height / 2f + offset.y - size.height / 2f), size)
}

/**
 * Maps bitmap pixels to container coordinates with the same placement as imageBounds. Mirroring
 * comes before rotation, so a flip is along the bitmap's own axes, not the screen's.
 */
fun buildImageMatrix(
    bitmap: Bitmap,
    width: Float,
    height: Float,
    scale: Float,
    offset: Offset,
    rotation: Int,
    horizontalFlip: Boolean,
    verticalFlip: Boolean,
): Matrix {
    val matrix = Matrix()
    matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
    matrix.postScale(if (horizontalFlip) -1f else 1f, if (verticalFlip) -1f else 1f)
    matrix.postRotate(rotation.toFloat())
    val total = fitScale(bitmap, width, height, rotation) * scale
    matrix.postScale(total, total)
    // Example: pixel 0,0 of the 400x300 bitmap at zero offset goes to -200,-150, then -100,-75,
    // then 0,25, the top-left that imageBounds gives.
    matrix.postTranslate(width / 2f + offset.x, height / 2f + offset.y)
    return matrix
}

/** Keeps the image covering the crop rect; on an axis where the image is smaller, it is centred on the rect. */
fun clampOffset(
    bitmap: Bitmap,
    width: Float,
    height: Float,
    rect: Rect,
    scale: Float,
    offset: Offset,
    rotation: Int,
    horizontalFlip: Boolean,
    verticalFlip: Boolean,
): Offset {
    val size = rotatedSize(bitmap, rotation) * (fitScale(bitmap, width, height, rotation) * scale)
    // On one axis the image spans centre + offset ± half. low is the least offset whose far edge
    // still reaches the rect's end, and high is the greatest whose near edge still reaches its
    // start.
    fun clampAxis(value: Float, centre: Float, half: Float, start: Float, end: Float): Float {
        val low = end - centre - half
        val high = start - centre + half
        // When the image is narrower than the rect, low exceeds high, so the image is centred on
        // the rect instead. Example: centre 100, half 100 and rect 20..180 give low -20 and high
        // 20, so an offset of 35 becomes 20.
        return if (low > high) (start + end) / 2f - centre else value.coerceIn(low, high)
    }
    return Offset(
        clampAxis(offset.x, width / 2f, size.width / 2f, rect.left, rect.right),
        clampAxis(offset.y, height / 2f, size.height / 2f, rect.top, rect.bottom)
    )
}

/** Used when the container has a size but no rect: a tenth of each side left out. */
fun defaultCropRect(size: IntSize): Rect =
    Rect(size.width * 0.1f, size.height * 0.1f, size.width * 0.9f, size.height * 0.9f)

/** The whole fitted image, within the container. */
fun initialCropRect(size: IntSize, bitmap: Bitmap, rotation: Int): Rect {
    val width = size.width.toFloat()
    val height = size.height.toFloat()
    // At scale 1 and zero offset the fitted image already lies inside the container, so the
    // intersection keeps its bounds, for example 0,25,200,175 in the example above.
    return imageBounds(bitmap, width, height, 1f, Offset.Zero, rotation).intersect(Rect(0f, 0f, width, height))
}

fun resetCrop(
    bitmap: Bitmap,
    sizing: Sizing,
    scaleState: MutableState<Float>,
    offsetState: MutableState<Offset>,
    rotationState: MutableState<Int>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
    containerSize: MutableState<IntSize>,
    cropRect: MutableState<Rect?>,
) {
    scaleState.value = 1f
    offsetState.value = Offset.Zero
    rotationState.value = 0
    horizontalFlip.value = false
    verticalFlip.value = false
    val size = containerSize.value
    // An unmeasured container, with a zero side, leaves the rect null; rotation 0 matches the
    // value just reset.
    cropRect.value = if (size.width > 0 && size.height > 0) initialCropRect(size, bitmap, 0) else null
}

/** Hands on the part of the transformed image under the crop rect, at the image's own resolution. */
fun confirmCrop(
    bitmap: Bitmap,
    sizing: Sizing,
    onConfirm: (Bitmap) -> Unit,
    cropRect: MutableState<Rect?>,
    containerSize: MutableState<IntSize>,
    scaleState: MutableState<Float>,
    offsetState: MutableState<Offset>,
    rotationState: MutableState<Int>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
) {
    val rect = cropRect.value
    val width = containerSize.value.width.toFloat()
    val height = containerSize.value.height.toFloat()
    // Without a rect or a measured container there is nothing to map, so the original bitmap is
    // handed on untouched.
    if (rect == null || rect.isEmpty || width <= 0f || height <= 0f) {
        onConfirm(bitmap)
        return
    }
    // toImage turns container pixels back into bitmap pixels: a fit of 0.5 gives 2 at scale 1 and
    // 1 at scale 2.
    val toImage = 1f / (fitScale(bitmap, width, height, rotationState.value) * scaleState.value)
    // A 100x80 rect at toImage 2 gives a 200x160 output; coerceAtLeast(1) keeps each side above
    // zero for createBitmap.
    val outWidth = (rect.width * toImage).toInt().coerceAtLeast(1)
    val outHeight = (rect.height * toImage).toInt().coerceAtLeast(1)
    val out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    // Canvas steps apply to drawn points in reverse. The matrix places a pixel in the container,
    // the translate moves the rect's top-left to the origin, and the scale turns that into output
    // pixels.
    canvas.scale(toImage, toImage)
    canvas.translate(-rect.left, -rect.top)
    val matrix = buildImageMatrix(
        bitmap, width, height, scaleState.value, offsetState.value, rotationState.value,
        horizontalFlip.value, verticalFlip.value
    )
    // Bitmap filtering smooths the resampling, and parts of the rect the image does not cover stay
    // transparent in the new bitmap.
    canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    onConfirm(out)
}

@Composable
fun CropDialogHeader(onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Crop, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        IconButton(onClick = onClose) {
            Icon(Icons.Default.Close, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)
        }
    }
}

@Composable
fun CropToolbar(onRotate: () -> Unit, onFlipHorizontal: () -> Unit, onFlipVertical: () -> Unit, onReset: () -> Unit) {
    val tint = MaterialTheme.colorScheme.primary
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = onRotate) { Icon(Icons.Default.RotateRight, contentDescription = null, tint = tint) }
        IconButton(onClick = onFlipHorizontal) { Icon(Icons.Default.Flip, contentDescription = null, tint = tint) }
        IconButton(onClick = onFlipVertical) {
            Icon(Icons.Default.Flip, contentDescription = null, tint = tint, modifier = Modifier.rotate(90f))
        }
        IconButton(onClick = onReset) { Icon(Icons.Default.Refresh, contentDescription = null, tint = tint) }
    }
}

@Composable
fun CropDialogButton(modifier: Modifier, text: String, onClick: () -> Unit, isPrimary: Boolean) {
    val shape = RoundedCornerShape(12.sdp)
    if (isPrimary) {
        Button(onClick = onClick, modifier = modifier, shape = shape, colors = ButtonDefaults.buttonColors()) { Text(text) }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier, shape = shape) { Text(text) }
    }
}

/**
 * Dims the image outside the crop rect and frames it. A drag that starts on a corner (a boxWidth by boxHeight
 * square around it) moves that corner; other gestures pan and zoom the image, kept over the rect.
 */
@Composable
fun CropOverlay(
    rect: Rect?,
    bitmap: Bitmap,
    containerSize: IntSize,
    scale: Float,
    offset: Offset,
    rotation: Int,
    horizontalFlip: Boolean,
    verticalFlip: Boolean,
    boxWidth: Float,
    boxHeight: Float,
    onRectChange: (Rect) -> Unit,
    onTransform: (Float, Offset) -> Unit,
) {
    // The gesture handlers restart only when bitmap or rotation changes, so they read the latest
    // rect, scale, offset and size through these. Flips and box sizes stay as they were captured
    // at start.
    val current = rememberUpdatedState(rect)
    val transform = rememberUpdatedState(Triple(scale, offset, containerSize))
    val frame = MaterialTheme.colorScheme.primary
    val frameWidth = 2.sdp
    val handleRadius = 6.sdp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(bitmap, rotation) {
                // corner is the index into topLeft, topRight, bottomLeft, bottomRight, or -1 for a
                // pan. A start within half a box of a corner on both axes picks that corner, and
                // the first in list order wins. For example, boxWidth 40 accepts 20 px either
                // side.
                var corner = -1
                detectDragGestures(
                    onDragStart = { start ->
                        val r = current.value
                        corner = if (r == null) -1 else listOf(r.topLeft, r.topRight, r.bottomLeft, r.bottomRight)
                            .indexOfFirst { (it.x - start.x) * 2 in -boxWidth..boxWidth && (it.y - start.y) * 2 in -boxHeight..boxHeight }
                    },
                    onDragEnd = { corner = -1 }
                ) { change, drag ->
                    val r = current.value ?: return@detectDragGestures
                    val (s, o, size) = transform.value
                    change.consume()
                    // Away from a corner the drag pans: the offset moves by drag and is clamped so
                    // the image still covers the rect, at the same scale.
                    if (corner < 0) {
                        onTransform(s, clampOffset(bitmap, size.width.toFloat(), size.height.toFloat(), r, s, o + drag, rotation, horizontalFlip, verticalFlip))
                    } else {
                        val bounds = Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
                        // Even indices move the left edge and odd ones the right; 0 and 1 move the
                        // top, 2 and 3 the bottom. Each edge stays inside the container and at
                        // least a box from its opposite edge, so right 300 with boxWidth 40 keeps
                        // a new left within 0..260.
                        val left = if (corner % 2 == 0) (r.left + drag.x).coerceIn(bounds.left, r.right - boxWidth) else r.left
                        val right = if (corner % 2 == 1) (r.right + drag.x).coerceIn(r.left + boxWidth, bounds.right) else r.right
                        val top = if (corner < 2) (r.top + drag.y).coerceIn(bounds.top, r.bottom - boxHeight) else r.top
                        val bottom = if (corner >= 2) (r.bottom + drag.y).coerceIn(r.top + boxHeight, bounds.bottom) else r.bottom
                        onRectChange(Rect(left, top, right, bottom))
                    }
                }
            }
            .pointerInput(bitmap, rotation) {
                detectTransformGestures { _, pan, zoom, _ ->
                    val r = current.value ?: return@detectTransformGestures
                    val (s, o, size) = transform.value
                    // Scale is multiplied by zoom and held in 1..MAX_CROP_SCALE, so 4 x 1.5 = 6
                    // becomes 5. The panned offset is then clamped at the new scale.
                    val newScale = (s * zoom).coerceIn(1f, MAX_CROP_SCALE)
                    onTransform(newScale, clampOffset(bitmap, size.width.toFloat(), size.height.toFloat(), r, newScale, o + pan, rotation, horizontalFlip, verticalFlip))
                }
            }
    ) {
        if (rect != null) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                val outside = Path().apply {
                    // Even-odd filling makes the inner rect a hole in the full-size one, so only
                    // the area outside the crop rect is dimmed.
                    fillType = PathFillType.EvenOdd
                    addRect(Rect(Offset.Zero, size))
                    addRect(rect)
                }
                drawPath(outside, Color.Black.copy(alpha = 0.55f))
                drawRect(frame, rect.topLeft, rect.size, style = Stroke(width = frameWidth.toPx()))
                // The dots only mark the corners; the area that grabs a corner comes from boxWidth
                // and boxHeight, not from handleRadius.
                listOf(rect.topLeft, rect.topRight, rect.bottomLeft, rect.bottomRight).forEach {
                    drawCircle(frame, radius = handleRadius.toPx(), center = it)
                }
            }
        }
    }
}

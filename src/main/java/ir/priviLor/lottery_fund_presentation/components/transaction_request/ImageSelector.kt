package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** The crop preview's rotation in degrees, as its state holds it. */
fun readRotation(rotationState: MutableState<Int>): Int = rotationState.value

/** Whether the crop preview is mirrored left to right. */
fun readHorizontalFlip(horizontalFlip: MutableState<Boolean>): Boolean = horizontalFlip.value

/** Whether the crop preview is mirrored top to bottom. */
fun readVerticalFlip(verticalFlip: MutableState<Boolean>): Boolean = verticalFlip.value

/**
 * The matrix that places [source] where the crop preview draws it in a display of
 * [displayWidth] x [displayHeight]: fitted whole and centred, then zoomed, mirrored and rotated
 * about the display's centre and moved by [offset].
 */
fun mapPreviewMatrixToBitmap(
    source: Bitmap,
    displayWidth: Float,
    displayHeight: Float,
    zoom: Float,
    offset: Offset,
    rotation: Int,
    flippedHorizontally: Boolean,
    flippedVertically: Boolean,
): Matrix {
    val fit = minOf(displayWidth / source.width.coerceAtLeast(1), displayHeight / source.height.coerceAtLeast(1)) * zoom
    return Matrix().apply {
        postTranslate(-source.width / 2f, -source.height / 2f)
        postScale(if (flippedHorizontally) -fit else fit, if (flippedVertically) -fit else fit)
        postRotate(rotation.toFloat())
        postTranslate(displayWidth / 2f + offset.x, displayHeight / 2f + offset.y)
    }
}

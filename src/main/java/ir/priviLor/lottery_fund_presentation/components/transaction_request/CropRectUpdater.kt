/*
 * Builds callbacks that write to MutableState holders shared with the crop dialog. CropRectUpdater
 * responds to the measured container size, and CropRectChangeHandler responds to rect edits from
 * the overlay. Both finish by passing the rect, scale, offset, rotation and flips to clampOffset,
 * so the stored offset is recomputed against the current rect. The handler reads its width and
 * height from sizeState, which only the updater writes.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import ir.privilor.core_ui.Sizing

// Stores the measured container size and, on the first valid size, sets up the initial crop rect and offset.
fun CropRectUpdater(
    bitmap: Bitmap,
    sizing: Sizing,
    sizeState: MutableState<IntSize>,
    rectState: MutableState<Rect?>,
    rotationState: MutableState<Int>,
    scaleState: MutableState<Float>,
    offsetState: MutableState<Offset>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
): (IntSize) -> Unit = { size ->
    sizeState.value = size
    val width = size.width
    if (width > 0) {
        val height = size.height
        // Both dimensions must be positive, so a zero size from an unmeasured layout is still
        // stored but never seeds a rect.
        if (height > 0) {
            // A null rect means it has not been set up yet; later size changes leave an existing
            // rect and offset untouched.
            if (rectState.value == null) {
                rectState.value = initialCropRect(size, bitmap, rotationState.value)
                // clampOffset needs a non-null Rect, so defaultCropRect stands in if the state is
                // still null after the assignment.
                val rect = rectState.value ?: defaultCropRect(size)
                // The starting offset is clamped right away so the image fits the new rect before
                // any gesture happens.
                offsetState.value = clampOffset(
                    bitmap,
                    width.toFloat(),
                    height.toFloat(),
                    rect,
                    scaleState.value,
                    offsetState.value,
                    rotationState.value,
                    horizontalFlip.value,
                    verticalFlip.value
                )
            }
        }
    }
}

// Applies a new crop rect and keeps the image offset within bounds for it.
fun CropRectChangeHandler(
    bitmap: Bitmap,
    rectState: MutableState<Rect?>,
    sizeState: MutableState<IntSize>,
    scaleState: MutableState<Float>,
    offsetState: MutableState<Offset>,
    rotationState: MutableState<Int>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
): (Rect) -> Unit = { updatedRect ->
    rectState.value = updatedRect
    val width = sizeState.value.width.toFloat()
    val height = sizeState.value.height.toFloat()
    offsetState.value = clampOffset(
        bitmap,
        width,
        height,
        updatedRect,
        scaleState.value,
        offsetState.value,
        rotationState.value,
        horizontalFlip.value,
        verticalFlip.value
    )
}

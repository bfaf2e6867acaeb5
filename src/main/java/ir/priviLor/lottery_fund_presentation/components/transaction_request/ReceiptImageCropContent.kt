/*
 * Builds the receipt crop dialog as a card holding a header, a hint, the image area, a toolbar and
 * Cancel and Confirm buttons. The caller owns all editing state (container size, crop rect, scale,
 * offset, rotation and flips) as MutableState holders, and this code only wires those holders to
 * callbacks. The image Box reports its size to CropRectUpdater, the Canvas draws through
 * CropCanvasDrawer, and CropOverlay reports rect edits and gestures back. The toolbar rotates,
 * flips or resets, and Confirm hands everything to confirmCrop. The callbacks are remembered with
 * the holders as keys and read .value when called, so value changes do not recreate them.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

/**
 * Sizes the card to 94% of the parent width, capped at 560 sdp, and draws a faint outline border.
 */
@Composable
fun ReceiptImageCropSurface(
    sizing: Sizing,
    colorScheme: ColorScheme,
    spacing: Spacing,
    onCancel: () -> Unit,
    configuration: Configuration,
    ratio: Float,
    containerSize: MutableState<IntSize>,
    cropRect: MutableState<Rect?>,
    bitmap: Bitmap,
    rotationState: MutableState<Int>,
    offsetState: MutableState<Offset>,
    scaleState: MutableState<Float>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
    boxWidth: Float,
    boxHeight: Float,
    onConfirm: (Bitmap) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.94f)
            .widthIn(max = 560.sdp),
        shape = RoundedCornerShape(18.sdp),
        color = colorScheme.surface,
        tonalElevation = 5.sdp,
        shadowElevation = 16.sdp,
        border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.22f))
    ) {
        // The arguments are positional and in a different order from this function's own
        // parameters. Several share a type (MutableState<Boolean>, Float), so swapping two of them
        // would still compile.
        ReceiptImageCropContent(
            spacing,
            onCancel,
            colorScheme,
            configuration,
            sizing,
            ratio,
            containerSize,
            cropRect,
            bitmap,
            rotationState,
            offsetState,
            scaleState,
            horizontalFlip,
            verticalFlip,
            boxWidth,
            boxHeight,
            onConfirm
        )
    }
}

@Composable
fun ReceiptImageCropContent(
    spacing: Spacing,
    onCancel: () -> Unit,
    colorScheme: ColorScheme,
    configuration: Configuration,
    sizing: Sizing,
    ratio: Float,
    containerSize: MutableState<IntSize>,
    cropRect: MutableState<Rect?>,
    bitmap: Bitmap,
    rotationState: MutableState<Int>,
    offsetState: MutableState<Offset>,
    scaleState: MutableState<Float>,
    horizontalFlip: MutableState<Boolean>,
    verticalFlip: MutableState<Boolean>,
    boxWidth: Float,
    boxHeight: Float,
    onConfirm: (Bitmap) -> Unit,
) {
    // The large padding applies on every side, and availableWidth subtracts it twice for the left
    // and right edges, so the two must stay in step.
    Column(modifier = Modifier.fillMaxWidth().padding(spacing.large.sdp)) {
        // Closing the header calls the same onCancel as the Cancel button.
        CropDialogHeader(onClose = onCancel)
        Spacer(Modifier.height(spacing.large.sdp))
        Text(
            text = stringResource(R.string.crop_image_hint),
            modifier = Modifier.fillMaxWidth(),
            color = colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(spacing.medium.sdp))

        // The image area follows the bitmap's aspect ratio, bounded by the dialog width and screen height.
        val availableWidth =
            minOf((configuration.screenWidthDp * 0.94f).dp, 560.sdp) - spacing.large.sdp - spacing.large.sdp
        // availableWidth mirrors the card width (94% of the screen, capped at 560 sdp) minus the
        // padding on both sides, with a floor of 220 dp. imageWidth only feeds the height
        // calculation, because the Box itself fills the width.
        val imageWidth = availableWidth.coerceAtLeast(220.dp)
        // minOf(0.58f, 0.46f) always yields 0.46, so an 800 dp tall screen gives a cap of 368 dp.
        val maxImageHeight = (minOf(0.58f, 0.46f) * configuration.screenHeightDp).dp
        // For example, an imageWidth of 300 dp with a ratio of 0.75 gives 400 dp, which is capped
        // to 368 dp, while a ratio of 2 gives 150 dp, which is raised to 170 dp. The floor is
        // applied last, so it wins on screens shorter than about 370 dp.
        val imageHeight = (imageWidth / ratio).coerceAtMost(maxImageHeight).coerceAtLeast(170.dp)

        // The Box clips to rounded corners before painting the black background and border, and
        // onSizeChanged delivers its measured size in pixels.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .clip(RoundedCornerShape(16.sdp))
                .background(Color.Black)
                .border(1.sdp, colorScheme.primary.copy(alpha = 0.5f), RoundedCornerShape(16.sdp))
                .onSizeChanged(
                    remember(
                        containerSize,
                        cropRect,
                        bitmap,
                        rotationState,
                        sizing,
                        offsetState,
                        scaleState,
                        horizontalFlip,
                        verticalFlip
                    ) {
                        // Writes containerSize on every resize but seeds the crop rect only while
                        // cropRect is still null.
                        CropRectUpdater(
                            bitmap,
                            sizing,
                            containerSize,
                            cropRect,
                            rotationState,
                            scaleState,
                            offsetState,
                            horizontalFlip,
                            verticalFlip
                        )
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Because the draw lambda reads state during drawing, changes to scale, offset,
            // rotation or flips trigger a redraw without rebuilding the lambda.
            Canvas(
                modifier = Modifier.fillMaxSize(),
                onDraw = remember(bitmap, scaleState, offsetState, rotationState, horizontalFlip, verticalFlip) {
                    CropCanvasDrawer(bitmap, scaleState, offsetState, rotationState, horizontalFlip, verticalFlip)
                }
            )
            // The overlay receives plain values read here, so this content recomposes when any of
            // them changes. boxWidth and boxHeight come unchanged from the caller.
            CropOverlay(
                cropRect.value,
                bitmap,
                containerSize.value,
                scaleState.value,
                offsetState.value,
                rotationState.value,
                horizontalFlip.value,
                verticalFlip.value,
                boxWidth,
                boxHeight,
                remember(
                    cropRect,
                    offsetState,
                    bitmap,
                    containerSize,
                    scaleState,
                    rotationState,
                    horizontalFlip,
                    verticalFlip
                ) {
                    // Rect edits go through the handler, which stores the rect and then clamps the
                    // offset against it.
                    CropRectChangeHandler(
                        bitmap,
                        cropRect,
                        containerSize,
                        scaleState,
                        offsetState,
                        rotationState,
                        horizontalFlip,
                        verticalFlip
                    )
                },
                remember(scaleState, offsetState) {
                    { newScale: Float, newOffset: Offset ->
                        scaleState.value = newScale
                        // Writes the scale and offset exactly as the overlay reports them; unlike
                        // a rect edit, no clampOffset call happens on this path.
                        offsetState.value = newOffset
                    }
                }
            )
        }
        Spacer(Modifier.height(spacing.large.sdp))
        // Each rotate tap adds 90 modulo 360, cycling through 0, 90, 180 and 270 before returning
        // to 0. The flips toggle their flags, and none of these three changes the crop rect or
        // offset.
        CropToolbar(
            remember(rotationState) { { rotationState.value = (rotationState.value + 90) % 360 } },
            remember(horizontalFlip) { { horizontalFlip.value = !horizontalFlip.value } },
            remember(verticalFlip) { { verticalFlip.value = !verticalFlip.value } },
            remember(
                scaleState,
                offsetState,
                rotationState,
                horizontalFlip,
                verticalFlip,
                containerSize,
                cropRect,
                bitmap,
                sizing
            ) {
                {
                    // resetCrop receives every holder, including containerSize and cropRect, so it
                    // can restore both the transform and the rect.
                    resetCrop(
                        bitmap,
                        sizing,
                        scaleState,
                        offsetState,
                        rotationState,
                        horizontalFlip,
                        verticalFlip,
                        containerSize,
                        cropRect
                    )
                }
            }
        )
        Spacer(Modifier.height(spacing.large.sdp))
        // The Row holds two equal-weight buttons separated by medium spacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // Cancel reuses onCancel directly, so it needs no remembered wrapper.
            CropDialogButton(
                Modifier.weight(1f),
                stringResource(R.string.cancel),
                onCancel,
                false
            )
            // onConfirm is among the remember keys, so a new callback from the parent rebuilds
            // this lambda instead of leaving the old one in place.
            CropDialogButton(
                Modifier.weight(1f),
                stringResource(R.string.confirm),
                remember(
                    cropRect,
                    containerSize,
                    bitmap,
                    scaleState,
                    offsetState,
                    rotationState,
                    horizontalFlip,
                    verticalFlip,
                    sizing,
                    onConfirm
                ) {
                    {
                        // confirmCrop is given all the current holders and is responsible for
                        // calling onConfirm with the resulting bitmap.
                        confirmCrop(
                            bitmap,
                            sizing,
                            onConfirm,
                            cropRect,
                            containerSize,
                            scaleState,
                            offsetState,
                            rotationState,
                            horizontalFlip,
                            verticalFlip
                        )
                    }
                },
                true
            )
        }
    }
}

/*
 * Builds the deferred action for a transaction request as a no-argument function: one instance
 * either crops an image or joins a lucky draw, chosen by kind. The private primary constructor
 * holds every field as nullable, and each secondary constructor fills only the fields its kind
 * reads. The crop path renders the source into a new bitmap through the preview's zoom, offset,
 * rotation and flips, then through the crop rectangle. The join path branches on the service
 * status, closes the dialog, sends events to the view model and tracks the outcome.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Sizing
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.lucky_draw_presentation.model.LuckyDrawEvent
import ir.privilor.lucky_draw_presentation.screens.LuckyDrawViewModel

/**
 * Kind 0 renders the selected crop region of the image into a new bitmap and hands it to the result callback;
 * kind 1 handles joining a lucky draw depending on the service status.
 */
class TransactionActionRunner private constructor(
    val kind: Int,
    val bitmap: Bitmap? = null,
    val onResult: ((Bitmap?) -> Unit)? = null,
    val rectState: MutableState<Rect?>? = null,
    val sizeState: MutableState<IntSize>? = null,
    val zoomState: MutableState<Float>? = null,
    val offsetState: MutableState<Offset>? = null,
    val rotationState: MutableState<Int>? = null,
    val horizontalFlip: MutableState<Boolean>? = null,
    val verticalFlip: MutableState<Boolean>? = null,
    val serviceStatus: ServiceStatus? = null,
    val onStatusMissing: (() -> Unit)? = null,
    val viewModel: LuckyDrawViewModel? = null,
    val memberId: String? = null,
    val luckyDraw: LuckyDraw? = null,
    val trackEvent: ((String, List<AdTraceParameter>) -> Unit)? = null,
    val userId: String? = null,
    val onSubscriptionExpired: (() -> Unit)? = null,
    val dialogState: MutableState<Boolean>? = null,
) : () -> Unit {

    /**
     * Creates a kind 0 runner; the crop, display size, zoom, offset, rotation and flip states are
     * read only when the runner is invoked, so the values used are the ones current at that
     * moment.
     */
    constructor(
        bitmap: Bitmap,
        sizing: Sizing,
        onResult: (Bitmap?) -> Unit,
        rectState: MutableState<Rect?>,
        sizeState: MutableState<IntSize>,
        zoomState: MutableState<Float>,
        offsetState: MutableState<Offset>,
        rotationState: MutableState<Int>,
        horizontalFlip: MutableState<Boolean>,
        verticalFlip: MutableState<Boolean>,
    ) : this(
        kind = 0,
        bitmap = bitmap,
        onResult = onResult,
        rectState = rectState,
        sizeState = sizeState,
        zoomState = zoomState,
        offsetState = offsetState,
        rotationState = rotationState,
        horizontalFlip = horizontalFlip,
        verticalFlip = verticalFlip,
    )

    /**
     * Creates a kind 1 runner; only serviceStatus may be null here, and a null status is sent to
     * onStatusMissing instead of the join logic.
     */
    constructor(
        serviceStatus: ServiceStatus?,
        onStatusMissing: () -> Unit,
        viewModel: LuckyDrawViewModel,
        memberId: String,
        luckyDraw: LuckyDraw,
        trackEvent: (String, List<AdTraceParameter>) -> Unit,
        userId: String,
        onSubscriptionExpired: () -> Unit,
        dialogState: MutableState<Boolean>,
    ) : this(
        kind = 1,
        serviceStatus = serviceStatus,
        onStatusMissing = onStatusMissing,
        viewModel = viewModel,
        memberId = memberId,
        luckyDraw = luckyDraw,
        trackEvent = trackEvent,
        userId = userId,
        onSubscriptionExpired = onSubscriptionExpired,
        dialogState = dialogState,
    )

    /**
     * The non-null assertions in each branch hold because the primary constructor is private, so
     * instances come only from the two secondary constructors, and each fills the fields its kind
     * reads.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val source = bitmap!!
                // With no crop rectangle chosen, the whole display area becomes the crop, with
                // each side at least 1 so later divisions stay finite.
                val effectiveRect = rectState!!.value ?: run {
                    val w = sizeState!!.value.width.toFloat().coerceAtLeast(1f)
                    val h = sizeState.value.height.toFloat().coerceAtLeast(1f)
                    Rect(0f, 0f, w, h)
                }
                val displaySize = sizeState!!.value
                val imageZoom = zoomState!!.value
                val imageOffset = offsetState!!.value
                val rotation = readRotation(rotationState!!)
                val flippedHorizontally = readHorizontalFlip(horizontalFlip!!)
                val flippedVertically = readVerticalFlip(verticalFlip!!)

                var maxOutputDimension = maxOf(1200, 800)
                val cropRight = effectiveRect.right
                val cropTop = effectiveRect.top
                val cropLeft = effectiveRect.left
                // Width and height are held at a minimum of 1 so the aspect ratio below never
                // divides by zero.
                val cropWidth = (cropRight - cropLeft).coerceAtLeast(1f)
                val cropHeight = (effectiveRect.bottom - cropTop).coerceAtLeast(1f)
                val cropAspectRatio = cropWidth / cropHeight
                if (maxOutputDimension < 1) {
                    maxOutputDimension = 1
                }
                val targetWidth: Int
                val targetHeight: Int
                // The longer side of the output gets maxOutputDimension (1200) and the other side
                // follows the crop's aspect ratio. For example, a 400x300 crop (ratio about 1.33)
                // gives 1200x900, and a 300x600 crop (ratio 0.5) gives 600x1200; each side is at
                // least 1.
                if (cropAspectRatio >= 1f) {
                    val outputHeight = (maxOutputDimension / cropAspectRatio).toInt()
                    targetWidth = maxOutputDimension
                    targetHeight = if (outputHeight < 1) 1 else outputHeight
                } else {
                    val outputWidth = (maxOutputDimension * cropAspectRatio).toInt()
                    targetWidth = if (outputWidth < 1) 1 else outputWidth
                    targetHeight = maxOutputDimension
                }
                val result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                // Output pixels that the transformed source does not cover stay black.
                canvas.drawColor(Color.BLACK)
                val displayWidth = displaySize.width.toFloat().coerceAtLeast(1f)
                val displayHeight = displaySize.height.toFloat().coerceAtLeast(1f)
                // The matrix is built from the display size, zoom, offset, rotation and flips. It
                // is applied to the source in the same coordinate space as the crop rectangle, so
                // what is drawn matches the crop region on screen.
                val imageMatrix = mapPreviewMatrixToBitmap(
                    source,
                    displayWidth,
                    displayHeight,
                    imageZoom,
                    imageOffset,
                    rotation,
                    flippedHorizontally,
                    flippedVertically,
                )

                // Bitmap filtering and anti-aliasing smooth the result when the source is scaled
                // or rotated onto the output.
                val paint = Paint(
                    Paint.ANTI_ALIAS_FLAG or
                        Paint.FILTER_BITMAP_FLAG or
                        Paint.DITHER_FLAG,
                )
                canvas.save()
                // The scale and translate map the crop's top-left corner to (0,0) and its
                // bottom-right corner to (targetWidth, targetHeight). For example, a 400-wide crop
                // drawn into 1200 pixels is scaled by 3.
                canvas.scale(targetWidth / cropWidth, targetHeight / cropHeight)
                canvas.translate(-cropLeft, -cropTop)
                canvas.drawBitmap(source, imageMatrix, paint)
                canvas.restore()

                // The callback receives the freshly created bitmap; this path never passes null.
                onResult!!(result)
            }

            else -> {
                // Every kind other than 0 takes this branch, and the constructors only ever set 1.
                val status = serviceStatus
                if (status == null) {
                    onStatusMissing!!()
                } else {
                    val active = status.isActive
                    if (active) {
                        // Only a non-null remaining count of zero or less counts as expired. A
                        // null count skips this check and goes straight to joining.
                        if (status.remaining != null) {
                            val remaining = status.remaining
                            if ((remaining ?: 0) <= 0) {
                                // The expiry is tracked with the user id before the expiry
                                // callback runs, and the return stops the join and its own
                                // tracking.
                                trackEvent!!(
                                    "2jdu0o",
                                    listOf(
                                        AdTraceParameter("Status", "Subscription Expired"),
                                        AdTraceParameter("UserId", userId!!),
                                    ),
                                )
                                onSubscriptionExpired!!()
                                return
                            }
                        }
                        // The dialog is closed before the join event is sent to the view model.
                        dialogState!!.value = false
                        viewModel!!.onEvent(LuckyDrawEvent.JoinLuckyDraw(memberId!!, luckyDraw!!.id))
                        // The join is tracked after the event is dispatched, under the same event
                        // token as the expiry case but with a different status value.
                        trackEvent!!(
                            "2jdu0o",
                            listOf(
                                AdTraceParameter("Status", "Joined"),
                                AdTraceParameter("UserId", userId!!),
                            ),
                        )
                    } else {
                        // An inactive service closes the dialog and shows a snackbar instead of
                        // joining.
                        dialogState!!.value = false
                        viewModel!!.onEvent(LuckyDrawEvent.ShowSnackBar(UiText.StringResource(2131756854)))
                    }
                }
            }
        }
    }
}

package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap

/**
 * A picked receipt image made ready for the crop screen's canvas drawing: a software ARGB copy
 * whose longer side is at most the crop output's 1200 pixels (missing in the first commit; its one
 * caller, core_ui's StateUpdater kind 5, stores the result).
 */
fun prepareBitmap(bitmap: Bitmap): Bitmap {
    val scale = minOf(1f, 1200f / maxOf(bitmap.width, bitmap.height, 1))
    val scaled = if (scale < 1f) {
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    } else bitmap
    return if (scaled.config == Bitmap.Config.ARGB_8888) scaled else scaled.copy(Bitmap.Config.ARGB_8888, false)
}

/*
 * Extension helpers that encode a Bitmap as a downscaled JPEG data URI, shorten text at a word
 * boundary, and take the lowercased last dot segment of a string.
 */
package ir.privilor.core_ui.utils

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream

fun Bitmap.toJpegDataUri(): String {
    val outputStream = ByteArrayOutputStream()

    val maxSize = 720

    val width = this.width
    val height = this.height
    val aspectRatio = width.toFloat() / height.toFloat()

    // Check if resizing is needed
    val resizedBitmap = if (aspectRatio > 1) { // Landscape
        if (width > maxSize) {
            Bitmap.createScaledBitmap(this, maxSize, (maxSize / aspectRatio).toInt(), true)
        } else {
            this // No resize needed
        }
    } else { // Portrait
        if (height > maxSize) {
            Bitmap.createScaledBitmap(this, (maxSize * aspectRatio).toInt(), maxSize, true)
        } else {
            this // No resize needed
        }
    }

    // Quality 40 JPEG, Base64 encoded with NO_WRAP so the URI contains no line breaks.
    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream)
    val byteArray = outputStream.toByteArray()
    val base64String = Base64.encodeToString(byteArray, Base64.NO_WRAP)
    return "data:image/jpeg;base64,$base64String"
}

fun String.truncateAtWord(maxLength: Int): String {
    val replacedText = Regex("").replace(this, "\$1")
    val preSanitizedText = Regex("").replace(replacedText, "")
    val sanitizedText = Regex("").replace(preSanitizedText, " ").trim()
    if (sanitizedText.length <= maxLength) return sanitizedText
    // trimEnd drops trailing non-whitespace characters, e.g. "hello world" with maxLength 8 gives
    // "hello ". Text with no whitespace in the cut yields "".
    val cut = sanitizedText.take(maxLength)
    // cut back to the last whitespace so no word is split
    return cut.trimEnd { !it.isWhitespace() } + ""
}

fun String.normalizeDomain(): String? {
    val raw = this
    // Drops everything from the last "?" and keeps the text after the last dot, e.g.
    // "photo.JPG?v=2" gives "jpg". A string with no dot gives null.
    var s = raw.substringBeforeLast("?")

    s = s.substringAfterLast('.', "")
    s = s.lowercase()
    return if (s.isEmpty()) null else s
}

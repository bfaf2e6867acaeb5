/*
 * Puts a value on the clipboard as plain text labeled fund_payment_identifier, wrapped in a
 * Compose ClipEntry.
 */
package ir.privilor.lottery_fund_presentation.components

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager

internal suspend fun copyFundIdentifier(value: String, clipboard: ClipboardManager) {
    clipboard.setClip(
        ClipEntry(
            ClipData.newPlainText("fund_payment_identifier", value)
        )
    )
}

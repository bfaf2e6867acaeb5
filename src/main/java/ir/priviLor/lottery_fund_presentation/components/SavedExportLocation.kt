/*
 * Holds an export target as an optional Uri or File, plus its shown path text.
 */
package ir.privilor.lottery_fund_presentation.components

import android.net.Uri
import java.io.File

internal data class SavedExportLocation(
    val uri: Uri? = null,
    val file: File? = null,
    val displayPath: String
)

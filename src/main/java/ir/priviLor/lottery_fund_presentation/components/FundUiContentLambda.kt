package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/**
 * The export file type's icon inside FundUiLambda's option badge: primary for the highlighted
 * type, error for the others (the badge's own tints). [kind] is the caller's slot number.
 */
class FundUiContentLambda(
    val type: ExportFundFileType,
    val spacing: Spacing,
    val colorScheme: ColorScheme,
    val kind: Int,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        Icon(Icons.Filled.List, contentDescription = null,
            modifier = Modifier.padding(spacing.small.sdp).size(18.sdp),
            tint = if (type.highlighted) colorScheme.primary else colorScheme.error)
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

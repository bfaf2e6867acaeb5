/*
 * Renders one of three small composable slots, picked by the integer kind, from a single captured
 * value. Kind 0 shows a text label. Kind 1 shows a refresh icon, a spacing gap and the retry text.
 * Any other kind shows ServiceAccessTitle, driven by a Boolean state. The secondary constructor
 * builds a kind 1 instance that captures the spacing.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

class AlertSlotLambda(
    val kind: Int,
    val captured: Any?
) {
    constructor(sizing: Sizing, spacing: Spacing) : this(1, spacing)

    // Kinds 0 and 1 fill an OutlinedButton row, the rest fill a lazy list item
    @Composable
    fun invoke(scope: Any) {
        // Each branch casts captured to the type its kind needs and throws ClassCastException if
        // it holds anything else, so kind and captured must always be chosen together.
        when (kind) {
            0 -> {
                val label = captured as String
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Medium
                )
            }
            1 -> {
                val spacing = captured as Spacing
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    modifier = Modifier.size(18.sdp)
                )
                Spacer(modifier = Modifier.size(spacing.small.sdp))
                Text(text = stringResource(R.string.lottery_fund_retry))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val expanded = captured as MutableState<Boolean>
                ServiceAccessTitle(expanded.value)
            }
        }
    }
}

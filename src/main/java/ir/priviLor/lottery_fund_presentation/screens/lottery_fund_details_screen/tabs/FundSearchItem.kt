package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.privilor.core.util.UiText

/**
 * One entry of the fund's search: its [label] (bold while [selected]) and the [count] results shown
 * from [index] out of [totalCount]; a tap calls [onClick].
 */
@Composable
fun FundSearchItem(
    modifier: Modifier,
    selected: Boolean,
    label: UiText,
    index: Int,
    count: Int,
    totalCount: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label.asString(), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        Text("${index + 1}-${index + count} / $totalCount", style = MaterialTheme.typography.bodySmall)
    }
}

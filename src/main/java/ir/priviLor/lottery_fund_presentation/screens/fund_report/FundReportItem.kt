package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A fund report row: [title] and [value], the title in the primary colour when highlighted; a tap
 * runs [onClick] while enabled. Written in the shape app's ComposeScreenContent kind 4 calls it
 * (nothing constructs that kind).
 */
@Composable
fun FundReportItem(title: String, index: Int, value: String, isHighlighted: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(enabled = isEnabled, onClick = onClick).padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = if (isHighlighted) MaterialTheme.colorScheme.primary else Color.Unspecified)
        Text(value)
    }
}

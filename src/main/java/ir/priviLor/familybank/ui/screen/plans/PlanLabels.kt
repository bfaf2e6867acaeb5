package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// The plan list's small labels (written from their callers: PlanTextContent, PlanPriceRowContent,
// PlanColorsRowContent): one line of text in the given colour.

@Composable
fun PlanLabel(text: String, color: Color) {
    Text(text = text, color = color, style = MaterialTheme.typography.labelMedium, maxLines = 1)
}

@Composable
fun PlanLabelText(text: String, color: Color) {
    Text(text = text, color = color, style = MaterialTheme.typography.labelLarge, maxLines = 1)
}

/** An amount: bold, so it stands out beside its label. */
@Composable
fun PlanAmountText(text: String, color: Color) {
    Text(text = text, color = color, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, maxLines = 1)
}

/** One fact of a subscription (PlanSlotLambda's card: its reference id, its end date): the label over the value. */
@Composable
fun SubscriptionInfoItem(modifier: Modifier, label: String, value: String) {
    Column(modifier) {
        PlanLabel(label, MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text = value, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
    }
}

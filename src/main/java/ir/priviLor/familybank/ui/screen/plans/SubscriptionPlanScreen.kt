/*
 * Provides a radio-button row for choosing one option, and holds two SizedContentLambda instances
 * built with different integer arguments.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.content.SizedContentLambda

private val subscriptionPlanLambda1 = SizedContentLambda(27)

private val subscriptionPlanLambda2 = SizedContentLambda(28)

/** One choice of a list (BillingPeriodLambda's branch 1): a radio button and its label, the whole row clickable. */
@Composable
fun SelectableOption(label: String, selected: Boolean, onClick: () -> Unit) {
    // The RadioButton gets the same onClick as the row, so tapping the button or the label acts
    // alike. Selected is not stored here, so the caller must update it in onClick for the button
    // to change.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label, style = MaterialTheme.typography.bodyMedium)
    }
}

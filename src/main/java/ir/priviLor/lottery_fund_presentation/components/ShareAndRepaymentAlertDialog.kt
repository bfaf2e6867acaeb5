/*
 * Builds the dialog for a member's share payment or receive-share request, showing the member and
 * an amount field. It holds no state: the caller owns visibility and the amount, and each edit
 * reaches the caller only through MoneyInputFilterCallback. Confirm and cancel just call back. The
 * label-over-text pieces and the single-line numeric field it uses are here too.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.R

/**
 * A member's share payment or receive-share request from the member card: the member, the amount
 * (kept by the caller, filtered by MoneyInputFilterCallback), confirm and cancel.
 */
@Composable
fun ShareAndRepaymentAlertDialog(
    isVisible: Boolean,
    title: String,
    member: String,
    amountLabel: String,
    value: String,
    currency: FundCurrency,
    onValueChange: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Leaving AlertDialog out of composition is what closes it, so the caller must set isVisible
    // to false in onDismissRequest or onConfirm.
    if (!isVisible) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LabeledText(Modifier, stringResource(R.string.members), member)
                // onDone is empty, so the keyboard's done key does not confirm. The filter gets
                // the currency, the caller's onValueChange and 1, and its invoke becomes the
                // field's change handler.
                ValueInputField(Modifier, amountLabel, value, {}, MoneyInputFilterCallback(currency, onValueChange, 1)::invoke)
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A title over its text. */
@Composable
fun LabeledText(modifier: Modifier, title: String, text: String) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}

/** A title over its text, the title in the primary colour while [selected] (FundUiLambda's kind 5; reached by no job). */
@Composable
fun ShareAndRepaymentFundAlertDialog(title: String, text: String, selected: Boolean, modifier: Modifier) {
    Column(modifier) {
        // Only the title's colour follows selected; the text below looks the same either way.
        Text(title, style = MaterialTheme.typography.labelMedium,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The amount field; the keyboard's done calls [onDone]. */
@Composable
fun ValueInputField(modifier: Modifier, title: String, value: String, onDone: () -> Unit, onValueChange: (String) -> Unit) {
    // The number keyboard only shapes what the keyboard offers. Every typed string still goes to
    // onValueChange, so any filtering is left to the handler passed in.
    OutlinedTextField(
        value, onValueChange, modifier.fillMaxWidth(), singleLine = true, label = { Text(title) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}

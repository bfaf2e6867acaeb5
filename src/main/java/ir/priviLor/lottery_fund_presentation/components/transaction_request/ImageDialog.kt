/*
 * Shows a transaction request's receipt in a dialog: the fund, the sender, the creation date and
 * the image loaded from its URL, with a button that closes it.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil3.compose.AsyncImage
import ir.privilor.lottery_fund_presentation.R

/** A request's receipt image with the fund, the sender and the date. */
@Composable
fun ImageDialog(
    isVisible: Boolean,
    fundName: String,
    fullName: String,
    createdAt: String,
    imageUrl: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before Dialog removes it from composition. Outside taps, back and the button all
    // call onClose, and the caller must clear isVisible for the dialog to close.
    if (!isVisible) return
    Dialog(onDismissRequest = onClose) {
        Surface(modifier, shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(fundName, style = MaterialTheme.typography.titleMedium)
                Text(fullName)
                // Only the date converted by toShamsiDate is shown, never the raw createdAt.
                Text(createdAt.toShamsiDate(), style = MaterialTheme.typography.labelMedium)
                // Coil loads imageUrl asynchronously, and no placeholder or error image is set.
                AsyncImage(imageUrl, contentDescription = stringResource(R.string.receipt_image_title), Modifier.fillMaxWidth())
                TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}

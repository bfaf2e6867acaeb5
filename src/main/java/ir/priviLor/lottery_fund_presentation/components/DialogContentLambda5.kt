/*
 * Renders one of four small dialog pieces chosen by kind, with flag switching the text or colour
 * in each. The primary constructor accepts any kind with untyped first and second values. The two
 * secondary constructors fix kind at 0 for an export file type option and at 3 for the info
 * surface, and both drop their changed argument. invoke casts first and second to the types its
 * branch expects, so the values passed must match kind; kinds 1 and 2 are reachable only through
 * the primary constructor.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R

// Shared content lambda; kind selects which captured values are rendered.
class DialogContentLambda5(
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) {

    constructor(
        fileType: ExportFundFileType,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
    ) : this(flag = flag, first = fileType, second = modifier, kind = 0)

    constructor(
        flag: Boolean,
        message: String,
        modifier: Modifier,
        changed: Int,
    ) : this(flag = flag, first = message, second = modifier, kind = 3)

    /**
     * An ordinary composable call with no explicit composer. Any kind outside 0 to 2 falls through
     * to the info surface branch.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                ExportFileTypeOption(
                    first as ExportFundFileType,
                    flag,
                    second as Modifier,
                )
            }
            1 -> {
                // Reading both states' values during composition makes the row redraw whenever the
                // key text or its error flag changes.
                val containsNonHexError = first as MutableState<Boolean>
                val hexPrivateKey = second as MutableState<String>
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The error text and colour appear only when the non-hex error is set and flag
                    // is false. With flag true, the guidance text shows even while the error is
                    // set.
                    Text(
                        text = if (containsNonHexError.value && !flag) stringResource(
                            R.string.enter_valid_hex
                        ) else stringResource(
                            R.string.valid_hex_private_key_of_20_bytes
                        ),
                        color = if (containsNonHexError.value && !flag) MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // Counts typed characters against the fixed 2000 passed to
                    // number_slash_number; for example, a 40-character key gives the arguments 40
                    // and 2000.
                    Text(
                        text = stringResource(
                            R.string.number_slash_number,
                            hexPrivateKey.value.length,
                            2000,
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            2 -> {
                val spacing = first as Spacing
                val colorScheme = second as ColorScheme
                // Here flag true shows the updated guidance in onSurfaceVariant, while flag false
                // shows the plain guidance in the error colour.
                Text(
                    text = if (flag) stringResource(
                        R.string.export_file_name_guidance_updated
                    ) else stringResource(
                        R.string.export_file_name_guidance
                    ),
                    modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
                    color = if (flag) colorScheme.onSurfaceVariant else colorScheme.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            else -> {
                // The lottery dialog's message surface: flag shows its generic text instead.
                InfoSurface(
                    flag,
                    first as String,
                    second as Modifier,
                )
            }
        }
    }
}

/*
 * Supplies the borrower card's menu labels, one menu entry and the payment-request footer as small
 * composable pieces. Each piece takes its styling and its action from the caller.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.roundedShape
import ir.privilor.lottery_fund_presentation.R

// BorrowerCardLambda's menu and footer parts.

/** The borrower card menu's labels. */
object Strings {
    /**
     * Labels are grouped by where they appear: the creditor's edit and termination entries here,
     * and the fund's sharing entry below.
     */
    object Creditor {
        /**
         * Each label is a composable getter, so the string is looked up on every read using the
         * current configuration. It can only be read inside composition.
         */
        val edit: String @Composable get() = stringResource(R.string.edit)
        val termination: String @Composable get() = stringResource(R.string.termination)
    }

    object LotteryFund {
        val shareWithWhatsApp: String @Composable get() = stringResource(R.string.share_with_whatsapp)
    }
}

/** One entry of the borrower card's menu. */
@Composable
fun MenuItem(text: String, onClick: () -> Unit, textColor: Color = MaterialTheme.colorScheme.onSurface) =
    DropdownMenuItem(text = { Text(text, color = textColor) }, onClick = onClick)

/** The borrower card's payment-request footer. */
@Composable
fun ClickableCardSurface(spacing: Spacing, sizing: Sizing, onClick: () -> Unit) =
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = sizing.roundedShape(12),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)) {
        // The footer's label is fixed; the medium padding inside the surface sets the size of the
        // tappable area.
        Text(stringResource(R.string.label_payment_request), Modifier.padding(spacing.medium.sdp),
            color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.labelLarge)
    }

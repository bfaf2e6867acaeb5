/*
 * Shows a centered icon of fixed size inside a full-width padded box: a check mark when the
 * supplied boolean state is true and the cancel drawable when it is false. The state is only read
 * here and never written, so whoever owns it decides when the icon flips. Reading its value during
 * composition makes the icon recompose on each change.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R.drawable

/**
 * Spacing sets the outer padding and sizing sets the icon edge, and both pass through sdp before
 * use.
 */
@Composable
 fun TransactionRequestCheckIcon(
     spacing: Spacing ,
     checked: MutableState<Boolean>,
     sizing: Sizing
) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.large.sdp),
           contentAlignment = Alignment.Center
        ) {
            // Both branches use the same size and onSecondary tint, so only the glyph changes.
            // Content descriptions are null, so the icon has no accessibility label.
            if (checked.value) {
                Icon(
                    modifier = Modifier
                        .size(sizing.iconSize.sdp),
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSecondary
                )
            }else{
                Icon(painter = painterResource(drawable.cancel),
                    contentDescription = null,
                    modifier = Modifier
                        .size(sizing.iconSize.sdp),
                    tint = MaterialTheme.colorScheme.onSecondary
                )
            }
        }
}

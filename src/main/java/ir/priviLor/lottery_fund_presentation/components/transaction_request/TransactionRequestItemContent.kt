/*
 * Renders one transaction request as a full-width image loaded from imageUrl, then a row of two
 * equal action cards split by a thin divider. The left card shows the check or cancel icon driven
 * by expanded and is disabled while expanded is true. The right card shows a lock icon. Each
 * card's click handler comes from ItemClickAction or ItemHoldAction, called with the same scope,
 * context, url, text and ids, and only the left one also gets expanded.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil3.compose.AsyncImage

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R.drawable

import kotlinx.coroutines.CoroutineScope

/**
 * The image and the row go straight into the caller's layout scope with no wrapping container, so
 * how they stack depends on where this is called.
 */
@Composable
 fun TransactionRequestItemContent(
    imageUrl: String,
    sizing: Sizing,
    expanded: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    orderId: String,
    fundID:String,
    spacing: Spacing,
    text: String,
) {
        // The trans drawable shows while loading and defaultimg shows if loading fails. Fit keeps
        // the whole image visible across the full width, clipped to the medium shape.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium),
            placeholder = painterResource(drawable.trans),
            error = painterResource(drawable.defaultimg),
            contentScale = ContentScale.Fit
        )

    Row(
        modifier = Modifier
            .height(sizing.rowHeight.sdp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

            // onClick receives whatever ItemClickAction returns when it is called during
            // composition, so that call must return the handler itself. Because expanded drives
            // both enabled and the icon, once it turns true this card stops taking clicks and
            // shows the check.
            Card(
                onClick = ItemClickAction(scope,context , imageUrl , text , orderId , fundID ,expanded),
                enabled = !expanded.value,
                shape = MaterialTheme.shapes.extraSmall,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.tertiary
                ),

                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .weight(1F, fill = true),

            ) {
                TransactionRequestCheckIcon(
                    spacing = spacing,
                    checked = expanded,
                    sizing = sizing
                )
            }

            // The weights total 2.01, so the divider gets about 0.5% of the row. In a 300 px row
            // it is about 1.5 px wide and each card about 149 px.
            HorizontalDivider(
                Modifier
                    .weight(.01F, fill = true)
            )
            // This card sets no enabled flag, so it stays clickable whatever expanded holds, and
            // its handler builder does not get the expanded state.
            Card(
                onClick = ItemHoldAction(scope , context ,imageUrl ,text , orderId , fundID)
                ,
                shape = MaterialTheme.shapes.extraSmall,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.tertiary
                ),

                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .weight(1F, fill = true),

            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Medium padding around the lock icon sets this card's content height inside
                    // the fixed-height row.
                    Icon(
                        modifier = Modifier
                            .padding(spacing.medium.sdp)
                            .size(sizing.iconSize.sdp),
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSecondary
                    )
                }
            }

    }
}

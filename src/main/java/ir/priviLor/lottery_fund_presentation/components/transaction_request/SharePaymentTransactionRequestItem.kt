/*
 * Renders one transaction request as a card. It shows the price coloured by type, an optional
 * status chip and delete button, the requester's name and phone, and the creation time. When
 * editing is allowed, it also shows the reject and approve buttons from setStatusButtons. Tapping
 * the card sets a remembered showDialog flag. ImageDialog receives that flag, the fund name, a
 * "first last (phone)" label, createdAt, imageUrl, and a callback that clears the flag. Three
 * flags separately control the chip, the delete button and the status buttons, while isHighlighted
 * drives both the share colour and the button colours.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.ShareColor
import ir.privilor.core_ui.ShareColorAlt

@Composable
fun transactionRequestItem(
    isHighlighted: Boolean,
    showStatus: Boolean,
    statusEditable: Boolean,
    showDescription: Boolean,
    fundName: String,
    imageUrl: String,
    price: String,
    type: String,
    status: String,
    createdAt: String,
    info: UserInfo,
    onApproveClick: () -> Unit,
    onRejectClick: () -> Unit,
    deleteTransactionRequest: () -> Unit
) {

    // remember keeps the flag across recompositions of this item. If the item leaves composition
    // and returns, the flag starts again at false.
    var showDialog by remember {
        mutableStateOf(false)
    }
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val colors = MaterialTheme.colorScheme
    // statusColorFor receives the raw status text and isHighlighted. The status text itself is
    // shown unchanged in the chip.
    val statusColor = statusColorFor(status, isHighlighted)
    // type is matched against exact strings. "share" uses the share colour, or its Alt variant
    // when highlighted, and "repayment" uses the theme error colour. Any other value, including
    // different letter case, falls back to primary.
    val accent: Color = when (type) {
        "share" -> if (isHighlighted) ShareColorAlt else ShareColor
        "repayment" -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.primary
    }
    // clickable comes after padding, so the 16.sdp outer margin is not part of the tap area; only
    // the card itself responds.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.sdp)
            .clickable {
                showDialog = true
            },
        shape = RoundedCornerShape(16.sdp),
        color = colors.surfaceContainerLowest,
        tonalElevation = 1.sdp,
        border = BorderStroke(
            1.sdp,
            colors.outline.copy(alpha = 0.14f)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the price take all the width left over, which pushes the chip
                // and the delete button to the row's end.
                Text(
                    text = price,
                    color = accent,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
                if (showStatus) {
                    statusChip(text = status, color = statusColor)
                }
                // The delete button is shown only when showDescription is true. It calls
                // deleteTransactionRequest directly, with no confirmation step in this composable.
                if (showDescription) {
                    deleteButton(onClick = deleteTransactionRequest)
                }
            }
            // userInfoCard rebuilds the name from the same info, so the card and the dialog label
            // always agree.
            userInfoCard(info = info)
            Text(
                text = createdAt,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            if (statusEditable) {
                // isHighlighted is passed as isApproved, so highlighting also switches both
                // buttons to their Alt colours.
                setStatusButtons(
                    isApproved = isHighlighted,
                    onRejectClick = onRejectClick,
                    onApproveClick = onApproveClick
                )
            }
        }
    }

    // Builds the dialog label from the user fields. For example, firstName "A", lastName "B" and
    // phone "1" give "A B (1)".
    val s6 = info.firstName + " " + info.lastName + " (" + info.phone + ")"
    // The dialog is always composed; its visibility follows showDialog
    ImageDialog(
        showDialog,
        fundName,
        s6,
        createdAt,
        imageUrl,
        { showDialog = false }
    )

}

/**
 * Draws a 34.sdp circular tap target with a faint error-tinted fill. clip comes before background
 * and clickable, so both the fill and the ripple are circular.
 */
@Composable
fun deleteButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val sizing = LocalSizing.current
    Box(
        modifier = modifier
            .size(34.sdp)
            .clip(CircleShape)
            .background(colors.error.copy(alpha = 0.12f))
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.Center

    ) {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
            modifier = Modifier.size(
                18.sdp
            ),
            tint = colors.error
        )
    }
}


/**
 * Draws the given colour at alpha 0.16 as a fill behind bold text in the full colour. Padding
 * comes after background, so the padding sits inside the tinted area. The text is limited to one
 * line and ellipsized, so a long status cannot make the chip taller.
 */
@Composable
fun statusChip(text: String, color: Color, modifier: Modifier = Modifier) {

    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100.sdp))
            .background(
                color = color.copy(alpha = 0.16f)
            )
            .padding(
                horizontal = spacing.medium.sdp,
                vertical = spacing.small.sdp
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Shows "firstName lastName" at the start and the phone at the end, pushed apart by SpaceBetween.
 * The phone uses a smaller, muted style. Neither Text has a weight, so both are measured by their
 * content.
 */
@Composable
fun userInfoCard(info: UserInfo, modifier: Modifier = Modifier) {

    val colors = MaterialTheme.colorScheme
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    val name = info.firstName + " " + info.lastName
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.sdp),
        color = colors.surfaceVariant.copy(alpha = 0.42f),
        border = BorderStroke(
            1.sdp,
            color = colors.outline.copy(alpha = 0.1f)
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                color = colors.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = info.phone,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

}

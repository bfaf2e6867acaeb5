package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.IncomingColor
import ir.privilor.core_ui.NeutralColor
import ir.privilor.core_ui.OutgoingColor
import ir.privilor.core_ui.SelectedIncomingColor
import ir.privilor.core_ui.SelectedNeutralColor
import ir.privilor.core_ui.SelectedOutgoingColor
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction

@Composable
fun TransactionItem(
    isSelected: Boolean,
    transaction: Transaction,
    onItemClicked: () -> Unit,
    spacing: Spacing,
    sizing: Sizing,
) {

    // A transaction counts as incoming only when the origin is "-1". The destination test below
    // then picks between the incoming and neutral colors.
    val isIncome = transaction.originOfMoney == "-1"
    val isOutcome = transaction.destinationOfMoney != "-1"

    // "-1" marks a side of the transaction that is not one of the user's accounts
    val itemColor = if (isIncome) {
        // If both sides are "-1", the neutral pair is used. Any origin other than "-1" gives the
        // outgoing pair, whatever the destination. Each pair has its own selected variant.
        if (isOutcome)
            if (isSelected) SelectedIncomingColor else IncomingColor
        else
            if (isSelected) SelectedNeutralColor else NeutralColor
    } else {
        if (isSelected)
            SelectedOutgoingColor
        else
            OutgoingColor
    }
    // The card is always enabled, so every tap reaches onItemClicked. Selection shows only through
    // the label color.
    Card(
        onClick = onItemClicked,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = true,
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = sizing.cardElevation.sdp),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // The icon takes no transaction data, so every row draws the same tinted square.
            TransactionIcon(sizing = sizing)

            TransactionLabel(
                label = transaction.fundName,
                color = itemColor,
                isSelected = isSelected,
                transaction = transaction,
                spacing = spacing,
                sizing = sizing,
            )
        }
    }
}

@Composable
fun TransactionIcon(
    sizing: Sizing,
) {
    Box(
        modifier = Modifier.size(sizing.iconSize.sdp),
        contentAlignment = Alignment.Center,
    ) {
        // Box and Surface share sizing.iconSize, so the Box only centers it. The Surface has no
        // content and draws just its fill and border.
        Surface(
            modifier = Modifier.size(sizing.iconSize.sdp),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
            border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
        ) {
        }
    }
}

@Composable
fun TransactionLabel(
    label: String,
    color: Color,
    isSelected: Boolean,
    transaction: Transaction,
    spacing: Spacing,
    sizing: Sizing,
) {
    // The border reuses the fill color at 30% alpha, so the label's look depends only on the color
    // passed in.
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = color,
        border = BorderStroke(1.sdp, color.copy(alpha = 0.3f)),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
        )
    }
}

package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp

/** The round mark at the top of [TransactionCardContent]. */
@Composable
fun DialogIcon() {
    Surface(shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
        Box(Modifier.size(48.sdp), contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Info, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
}

/** [TransactionCardContent]'s action: a button labelled [title]. */
@Composable
fun TransactionActionButton(title: String, modifier: Modifier, onActionClick: () -> Unit) {
    Button(onClick = onActionClick, modifier = modifier) {
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** [TransactionCardContent]'s value in an outlined pill; a tap runs [onValueClicked] while [isEnabled]. */
@Composable
fun TransactionValuePill(value: String, isEnabled: Boolean, onValueClicked: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onValueClicked,
        enabled = isEnabled,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)),
    ) {
        Text(
            value,
            modifier = Modifier.padding(horizontal = 12.sdp, vertical = 8.sdp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

package ir.privilor.universal_presentation.components.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

/**
 * A limited content's text while the user may not read it all: its first lines under a lock; a tap
 * ([onClick]) runs the content's limit check.
 */
@Composable
fun LimitedContentCard(description: String, modifier: Modifier, textStyle: TextStyle, onClick: () -> Unit) {
    val spacing = LocalSpacing.current
    Card(onClick = onClick, modifier = modifier) {
        Column(Modifier.padding(spacing.medium.sdp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(description, style = textStyle, maxLines = 3, overflow = TextOverflow.Ellipsis)
            Icon(Icons.Filled.Lock, contentDescription = null)
        }
    }
}

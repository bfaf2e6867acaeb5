package ir.priviLor.familybank.ui.screen.navigation.drawer.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

/**
 * One way to reach support on the contact page (written from app.ui.content.ContactUsContent's
 * calls): its icon over its label; a way the base info leaves blank ([enabled] false) is dimmed and
 * does nothing.
 */
@Composable
fun ContactItem(iconRes: Int, modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    Column(
        modifier.alpha(if (enabled) 1f else 0.38f).clickable(enabled = enabled, onClick = onClick)
            .padding(LocalSpacing.current.small.sdp),
        Arrangement.spacedBy(LocalSpacing.current.tiny.sdp),
        Alignment.CenterHorizontally,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, Modifier.size(28.sdp), tint = MaterialTheme.colorScheme.primary)
        Text(label, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center, maxLines = 2,
            overflow = TextOverflow.Ellipsis)
    }
}

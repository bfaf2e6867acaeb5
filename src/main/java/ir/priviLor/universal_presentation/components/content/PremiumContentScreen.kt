package ir.privilor.universal_presentation.components.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.universal_presentation.R

/**
 * The lock of a content the user's services don't open (`ContentScreenBody`): its title and
 * description, a tap on which runs the content gate ([onClick]), and the subscription button ([onPurchase]).
 */
@Composable
fun PremiumContentScreen(isLoggedIn: Boolean, serviceStatus: ServiceStatus?, onClick: () -> Unit, onPurchase: () -> Unit) {
    val spacing = LocalSpacing.current
    Column(Modifier.clickable(onClick = onClick).padding(spacing.large.sdp), verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
        Text(stringResource(R.string.locked_content_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.locked_content_description), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onPurchase) { Text(stringResource(R.string.buy_subscription)) }
    }
}

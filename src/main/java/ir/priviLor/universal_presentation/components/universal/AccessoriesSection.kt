/*
 * Lays out a full-width row of three equally weighted tappable cards, each showing an icon above a
 * title and forwarding its tap to a caller-supplied callback. The first card always opens app
 * usage, and the second and third are each picked from two alternatives by the loan and assistance
 * texts. AccessoriesSection decides which cards appear and whether each is enabled, while
 * AccessoryCard only draws one card and ignores taps when disabled.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.universal_presentation.R

/**
 * The nullable texts pick the variants: a non-null loanText, even a blank one, shows the loan
 * card, and a non-blank assistanceText shows the assistance card, while enabled gates only the app
 * usage card.
 */
@Composable
fun AccessoriesSection(
    modifier: Modifier,
    enabled: Boolean,
    isSecond: Boolean,
    appUsageText: String?,
    loanText: String?,
    onNavigateToAppUsage: () -> Unit,
    onNavigateToContactUs: () -> Unit,
    assistanceText: String?,
    openAssistanceProfileAlert: () -> Unit,
    onLoanRequestClickable: (String) -> Unit,
    onNavigateToOnlineSupport: (String, String, String) -> Unit
) {
    val spacing = LocalSpacing.current
    // These are resolved here because stringResource can only be called during composition, not
    // inside the onClick lambda that passes them to onNavigateToOnlineSupport.
    val onlineSupportTitle = stringResource(id = 2131756634)
    val onlineSupportSubtitle = stringResource(id = 2131756635)
    // Each card gets weight 1f, so the three share equally the width left after the horizontal
    // padding and the two extraLarge gaps.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = spacing.extraLarge.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AccessoryCard(
            modifier = Modifier.weight(1f),
            enabled = enabled,
            icon = painterResource(id = R.drawable.ic_dashboard_usage),
            title = stringResource(id = R.string.app_usage),
            onClick = { onNavigateToAppUsage() }
        )
        // A loan entry replaces the online support entry when loan text is present
        if (loanText != null) {
            // A blank loanText keeps the loan card in place but disabled: "" or " " shows it
            // greyed out, while "abc" enables it and passes "abc" to onLoanRequestClickable.
            AccessoryCard(
                modifier = Modifier.weight(1f),
                enabled = loanText.isNotBlank(),
                icon = painterResource(id = R.drawable.ic_dashboard_loan),
                title = stringResource(id = R.string.loan_request),
                onClick = { onLoanRequestClickable(loanText) }
            )
        } else {
            // This card is enabled only when appUsageText is non-null and non-empty, and a tap
            // passes that text first, followed by the two resolved strings.
            AccessoryCard(
                modifier = Modifier.weight(1f),
                enabled = !appUsageText.isNullOrEmpty(),
                icon = painterResource(id = R.drawable.ic_dashboard_support),
                title = stringResource(id = R.string.online_support),
                onClick = {
                    onNavigateToOnlineSupport.invoke(
                        appUsageText ?: "",
                        onlineSupportTitle,
                        onlineSupportSubtitle
                    )
                }
            )
        }
        // An assistance entry replaces the contact us entry when assistance text is present
        if (!assistanceText.isNullOrBlank()) {
            // Always enabled, unlike the contact-us alternative, which follows isSecond; a
            // whitespace-only assistanceText counts as absent and goes to the else branch.
            AccessoryCard(
                modifier = Modifier.weight(1f),
                enabled = true,
                icon = painterResource(id = 2131231020),
                title = stringResource(id = 2131757023),
                onClick = { openAssistanceProfileAlert.invoke() }
            )
        } else {
            AccessoryCard(
                modifier = Modifier.weight(1f),
                enabled = isSecond,
                icon = painterResource(id = 2131231021),
                title = stringResource(id = 2131757024),
                onClick = { onNavigateToContactUs() }
            )
        }
    }
}

@Composable
fun AccessoryCard(
    modifier: Modifier,
    enabled: Boolean,
    icon: Painter,
    title: String,
    onClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // The caller's weighted modifier gets fillMaxSize so the card fills its share, and with
    // enabled false the Card does not invoke onClick.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxSize(),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
        elevation = CardDefaults.cardElevation(defaultElevation = spacing.small.sdp),
        border = null,
        interactionSource = null
    ) {
        // Centers the icon, a small gap and the title both ways inside medium padding.
        Column(
            modifier = Modifier.fillMaxSize().padding(spacing.medium.sdp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = icon,
                contentDescription = title,
                modifier = Modifier.size(sizing.medium.sdp)
            )
            Spacer(modifier = Modifier.height(spacing.small.sdp))
            Text(text = title)
        }
    }
}

package ir.privilor.messages_presantation.screens.messages_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.composables.ComposableScreenLambda
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.messages_domain.model.response.get_all_messages.Message

/**
 * The message card's (`R/MessageCardContent`) parts, written from its calls: the direction icon
 * (a fund's message, one the user sent, one received), tinted with the card's own colours.
 */
@Composable
fun MessageDirectionIcon(isFundMessage: Boolean, isFromSelf: Boolean, primaryColor: Color, secondaryColor: Color, sizing: Sizing, spacing: Spacing) {
    val icon = when {
        isFundMessage -> Icons.Filled.Person
        isFromSelf -> Icons.AutoMirrored.Filled.ArrowForward
        else -> Icons.AutoMirrored.Filled.ArrowBack
    }
    Icon(icon, null, Modifier.size(sizing.actionIconSize.sdp), tint = if (isFromSelf) primaryColor else secondaryColor)
}

/** The card's sender dot: the fund's, the user's own or another sender's, each its own colour. */
@Composable
fun MessageSenderBadge(isFundMessage: Boolean, isFromSelf: Boolean, sizing: Sizing, spacing: Spacing) {
    val color = when {
        isFundMessage -> MaterialTheme.colorScheme.tertiary
        isFromSelf -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.secondary
    }
    Box(Modifier.size((sizing.dotSize * 2).sdp).background(color, CircleShape))
}

/** The card's menu: the first commit's app/composables ComposableScreenLambda kind 1 (its delete item). */
@Composable
fun MessageMenuItems(message: Message, onSelect: () -> Unit, expandedState: MutableState<Boolean>) {
    ComposableScreenLambda(message, onSelect, expandedState, 1).invoke(null, currentComposer, 0)
}

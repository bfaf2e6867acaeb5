package ir.privilor.lucky_draw_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing

/**
 * Card wrapper that hands every argument unchanged to CardContent and holds no state of its own.
 */
@Composable
fun ActiveLuckyDrawSection(
    isHighlighted: Boolean,
    title: String,
    description: String,
    status: String,
    days: String,
    hours: String,
    minutes: String,
    seconds: String,
    registrationStart: String,
    registrationEnd: String,
    drawDate: String,
    participants: Int,
    maxParticipants: Int,
    isActive: Boolean,
    isLoading: Boolean,
    isFull: Boolean,
    isFinished: Boolean,
    isStarted: Boolean,
    isRegistered: Boolean,

    onParticipateClick: () -> Unit,
) {
    // Spacing comes from the composition local, so it follows whatever provider surrounds this
    // card.
    val spacing = LocalSpacing.current
    // The color scheme is read once here and passed down to CardContent.
    val colorScheme = MaterialTheme.colorScheme

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
            containerColor = colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = spacing.medium.sdp,
            pressedElevation = spacing.tiny.sdp
        ),
        border = BorderStroke(spacing.extraTiny.sdp, colorScheme.outline.copy(alpha = 0.13f))
    ) {
        // All arguments are named, so their order need not match CardContent's parameter list.
        CardContent(
            colorScheme = colorScheme,
            isHighlighted = isHighlighted,
            spacing = spacing,
            isActive = isActive,
            isLoading = isLoading,
            isFull = isFull,
            isStarted = isStarted,
            isFinished = isFinished,
            isRegistered = isRegistered,
            onParticipateClick = onParticipateClick,
            title = title,
            description = description,
            status = status,
            days = days,
            hours = hours,
            minutes = minutes,
            seconds = seconds,
            registrationStart = registrationStart,
            registrationEnd = registrationEnd,
            drawDate = drawDate,
            participants = participants,
            maxParticipants = maxParticipants
        )
    }
}

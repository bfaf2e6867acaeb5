/*
 * Renders the active draw as a full-width elevated card and maps the screen's draw fields and
 * flags onto CardContent's parameters. CardContent is called with those arguments, and its result
 * is then applied to the Card's content scope through `this`, so the card's inner layout is built
 * there and not here.
 */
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
 * Card wrapper that hands the active draw to CardContent and holds no state of its own.
 */
@Composable
fun ActiveLuckyDrawSection(
    languageCode: Boolean,
    title: String,
    description: String,
    status: String,
    day: String,
    hour: String,
    minute: String,
    second: String,
    registrationStartAt: String,
    registrationEndAt: String,
    drawAt: String,
    participantsCount: Int,
    maxParticipants: Int,
    isUserParticipated: Boolean,
    isLoading: Boolean,
    isFinished: Boolean,
    registrationTimeHasNotStarted: Boolean,
    registrationTimeHasEnded: Boolean,
    isMaxUserParticipated: Boolean,
    onRegister: () -> Unit,
) {
    // Elevations and border width come from the shared spacing scale, each turned into a size
    // through sdp.
    val spacing = LocalSpacing.current
    val colorScheme = MaterialTheme.colorScheme

    // Elevation drops from medium to tiny while pressed, and the border uses the outline color at
    // 13% alpha. Several inputs land in slots with other names: description becomes subtitle,
    // status becomes description, day, hour, minute and second fill countdownStart, countdownEnd,
    // countdownDay and countdownTime in that order, and isStarted receives
    // registrationTimeHasEnded. isFinished is passed through but plays no part in isActive: with
    // registration open, the user not joined and 40 of 50 seats taken, isActive is true, while 50
    // of 50 sets isFull and makes it false.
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
        // languageCode is the card's highlight (the dark theme's tint); the draw can be joined only
        // while registration is open, the user is not in it yet and it is not full.
        CardContent(
            colorScheme = colorScheme,
            highlighted = languageCode,
            spacing = spacing,
            isActive = !registrationTimeHasNotStarted && !registrationTimeHasEnded && !isUserParticipated && !isMaxUserParticipated,
            isLoading = isLoading,
            isFull = isMaxUserParticipated,
            isStarted = registrationTimeHasEnded,
            isFinished = isFinished,
            isRegistered = isUserParticipated,
            onParticipate = onRegister,
            title = title,
            subtitle = description,
            description = status,
            countdownStart = day,
            countdownEnd = hour,
            countdownDay = minute,
            countdownTime = second,
            startDate = registrationStartAt,
            endDate = registrationEndAt,
            drawDate = drawAt,
            participantCount = participantsCount,
            maxParticipants = maxParticipants
        )(this)
    }
}

package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.lucky_draw_presentation.components.ActiveLuckyDrawSection
import ir.privilor.lucky_draw_presentation.model.LuckyDrawState

/**
 * Displays the active lucky draw as a list item.
 * @param isEnglish [Boolean] - Whether the English title and description are shown instead of the Persian ones.
 * @param luckyDraw [LuckyDraw] - The lucky draw to display.
 * @param state [LuckyDrawState] - The countdown and loading state of the lucky draw.
 * @param languageCode [Boolean] - Passed through to the section.
 * @param registerDialogState [MutableState] - Set when the user asks to register.
 */
@Composable
fun LazyItemScope.ListItemContent(
    isEnglish: Boolean,
    luckyDraw: LuckyDraw,
    state: LuckyDrawState,
    languageCode: Boolean,
    registerDialogState: MutableState<Boolean>
) {
    // Remembered without keys, so the same lambda is passed on every recomposition and the section
    // is not recomposed for a new callback; it keeps writing to the state object seen in the first
    // composition.
    val onRegister = remember { { registerDialogState.value = true } }

    //active lucky draw
    ActiveLuckyDrawSection(
        languageCode = languageCode,
        title = if (isEnglish) luckyDraw.titleEn else luckyDraw.titleFa,
        description = if (isEnglish) luckyDraw.descriptionEn else luckyDraw.descriptionFa,
        status = luckyDraw.status,
        day = state.days,
        hour = state.hours,
        minute = state.minutes,
        second = state.seconds,
        registrationStartAt = luckyDraw.registrationStartAt.toString(),
        registrationEndAt = luckyDraw.registrationEndAt.toString(),
        drawAt = luckyDraw.drawAt.toString(),
        participantsCount = luckyDraw.participantsCount,
        maxParticipants = luckyDraw.maxParticipants,
        isUserParticipated = luckyDraw.isUserParticipated,
        isLoading = state.isLoading,
        isFinished = state.isFinished,
        registrationTimeHasNotStarted = state.registrationTimeHasNotStarted,
        registrationTimeHasEnded = state.registrationTimeHasEnded,
        isMaxUserParticipated = luckyDraw.maxParticipants <= luckyDraw.participantsCount,
        onRegister = onRegister
    )
}

/**
 * Footer item of the transaction requests list: a progress indicator while loading,
 * otherwise a retry button when [isError] is set.
 */
@Composable
fun LazyItemScope.ListItemContent(
    spacing: Spacing,
    isLoading: Boolean,
    isError: Boolean,
    onRefresh: () -> Unit,
) {
    // The vertical padding applies even when neither branch draws anything, so the footer always
    // takes at least twice spacing.medium in height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = spacing.medium.sdp),
        contentAlignment = Alignment.Center
    ) {
        // Loading is checked first, so when both flags are set only the indicator shows and the
        // retry button stays hidden.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(42.sdp),
                strokeWidth = 1.sdp
            )
        } else if (isError) {
            // Shown only when not loading, so a retry cannot be pressed while a load is already
            // running, as long as the caller sets isLoading before it starts.
            Button(onClick = onRefresh) {
                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

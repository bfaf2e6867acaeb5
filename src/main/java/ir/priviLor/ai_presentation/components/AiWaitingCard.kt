/*
 * Shows a card while an AI request is pending: a chip with the model name, a status line that
 * types itself out, and a progress bar. AiWaitingCard estimates progress from the request's stored
 * percent, polling mode, start time and estimated ready seconds, and caps that estimate. It builds
 * a deduplicated list of status messages, chosen by queue and model name. A LaunchedEffect moves
 * an index through that list while the status is processing, and TypewriterText restarts its
 * reveal whenever the text it gets changes.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.response.get.AiRequest
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.models.AiRequestState
import ir.privilor.core_ui.LocalSpacing
import kotlinx.coroutines.delay

@Composable
fun AiWaitingCard(
    modifier: Modifier = Modifier,
    request: AiRequest,
) {
    val spacing = LocalSpacing.current
    val cardShape = RoundedCornerShape(spacing.extraLarge.sdp)
    val pulse = rememberInfiniteTransition(label = "ai_waiting_pulse")
    // The text alpha rises from 0.35 to 1 over 900 ms, then falls back, and repeats for as long as
    // the card is composed.
    val alpha by pulse.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "ai_waiting_pulse_alpha",
    )
    // A null percent counts as 0. A value of 45 gives 0.45, and 150 is clamped to 1.
    val persistedProgress = ((request.progressPercent ?: 0) / 100f).coerceIn(0f, 1f)
    // This floor lets the bar show some movement when no percent is reported. A "SOON" anywhere in
    // pollingMode takes precedence over the start time and status.
    val slowWaitProgress = when {
        request.pollingMode?.contains("SOON") == true -> 0.64f
        request.startedAt != null || request.status == AiRequestState.Processing -> 0.30f
        else -> 0.02f
    }
    val estimatedReadySeconds = request.estimatedReadySeconds
    // This is the cap, and longer estimates get lower caps. Outside "SOON", the floor is at most
    // 0.30 and the cap at least 0.42, so the floor always fits under the cap. For example, 200
    // seconds gives a cap of 0.56, so a stored 90% with a known start shows max(0.9, 0.30) = 0.9,
    // which is cut to 0.56.
    val waitingProgress = when {
        request.pollingMode?.contains("SOON") == true -> 0.88f
        estimatedReadySeconds == null -> 0.42f
        estimatedReadySeconds >= 600 -> 0.50f
        estimatedReadySeconds >= 180 -> 0.56f
        estimatedReadySeconds >= 60 -> 0.64f
        else -> 0.76f
    }
    // The reported progress never runs past the expected point for the current wait.
    val targetProgress = maxOf(persistedProgress, slowWaitProgress)
        .coerceAtMost(waitingProgress)
        .coerceAtLeast(0f)
    // The bar glides to each new target over 900 ms instead of jumping when the request updates.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(durationMillis = 900),
        label = "ai_waiting_progress",
    )
    // stringResource is composable, so every message is resolved here and not inside the
    // LaunchedEffect coroutine.
    val stillProcessing = stringResource(R.string.ai_chat_waiting_still_processing)
    val stillReadyNotice = stringResource(R.string.ai_chat_waiting_still_ready_notice)
    val createdMessage = stringResource(R.string.ai_chat_waiting_created_message)
    val soonMessage = stringResource(R.string.ai_chat_waiting_soon_message)
    val deepResearchMessage = stringResource(R.string.ai_chat_waiting_dr_message)
    val searchStageMessages = listOf(
        stringResource(R.string.ai_chat_waiting_stage_search_1),
        stringResource(R.string.ai_chat_waiting_stage_search_2),
        stringResource(R.string.ai_chat_waiting_stage_search_3),
        stringResource(R.string.ai_chat_waiting_stage_search_4),
        stringResource(R.string.ai_chat_waiting_stage_search_5),
        stringResource(R.string.ai_chat_waiting_stage_search_6),
    )
    val fastStageMessages = listOf(
        stringResource(R.string.ai_chat_waiting_fast_stage_1),
        stringResource(R.string.ai_chat_waiting_fast_stage_2),
        stringResource(R.string.ai_chat_waiting_fast_stage_3),
        stringResource(R.string.ai_chat_waiting_fast_stage_4),
        stringResource(R.string.ai_chat_waiting_fast_stage_5),
    )
    val deepResearchStageMessages = listOf(
        stringResource(R.string.ai_chat_waiting_dr_stage_1),
        stringResource(R.string.ai_chat_waiting_dr_stage_2),
        stringResource(R.string.ai_chat_waiting_dr_stage_3),
        stringResource(R.string.ai_chat_waiting_dr_stage_4),
        stringResource(R.string.ai_chat_waiting_dr_stage_5),
    )
    val thinkingStageMessages = listOf(
        stringResource(R.string.ai_chat_waiting_thinking_stage_1),
        stringResource(R.string.ai_chat_waiting_thinking_stage_2),
        stringResource(R.string.ai_chat_waiting_thinking_stage_3),
        stringResource(R.string.ai_chat_waiting_thinking_stage_4),
        stringResource(R.string.ai_chat_waiting_thinking_stage_5),
    )
    val creativeStageMessages = listOf(
        stringResource(R.string.ai_chat_waiting_creative_stage_1),
        stringResource(R.string.ai_chat_waiting_creative_stage_2),
        stringResource(R.string.ai_chat_waiting_creative_stage_3),
    )
    val quickStageMessages = listOf(
        stringResource(R.string.ai_chat_waiting_quick_stage_1),
        stringResource(R.string.ai_chat_waiting_quick_stage_2),
        stringResource(R.string.ai_chat_waiting_quick_stage_3),
        stringResource(R.string.ai_chat_waiting_quick_stage_4),
    )
    // These checks are case-sensitive substring matches: lowercase against queue names and
    // uppercase against model names.
    val isFastRequest = request.queueName.orEmpty().contains("fast") ||
        request.modelName.orEmpty().contains("FAST_SEARCH") ||
        request.modelName.orEmpty().contains("PARS_BERT")
    val isThinking = request.modelName.orEmpty().contains("THINKING")
    val isDeepResearch = request.queueName.orEmpty().contains("gemma") ||
        request.modelName.orEmpty().contains("GEMMA") ||
        request.modelName.orEmpty().contains("DEEP_SEARCH")
    // A missing estimate counts as 0, so it is never treated as long.
    val isLongAi = (request.estimatedReadySeconds ?: 0) >= 180
    // The list is built in this order: an optional queued notice, one stage family, the created
    // message, optional wait notices, the quick stages, the creative stages, then the search
    // stages again. distinct() keeps the first copy of each string. So the trailing search set
    // only adds lines when a family other than search was chosen earlier.
    val messages = buildList {
        if (request.status == AiRequestState.Queued || request.startedAt == null) {
            add(stillProcessing)
        }
        // The first match wins, so a request that is both fast and thinking gets only the fast
        // stages.
        if (isFastRequest) addAll(fastStageMessages)
        else if (isThinking) addAll(thinkingStageMessages)
        else if (isDeepResearch) addAll(deepResearchStageMessages)
        else addAll(searchStageMessages)
        add(createdMessage)
        if ((request.estimatedReadySeconds ?: 0) >= 60) {
            add(soonMessage)
        }
        if (isLongAi) {
            add(deepResearchMessage)
            add(stillReadyNotice)
        }
        addAll(quickStageMessages)
        if (!isFastRequest) addAll(creativeStageMessages)
        else add(creativeStageMessages.last())
        addAll(searchStageMessages)
    }.distinct()
    // The index resets to 0 when the request id or the list size changes, so a shorter list does
    // not keep an index past its end.
    var index by remember(request.id, messages.size) { mutableIntStateOf(0) }
    // index is one of the effect's keys, so each advance relaunches the effect. In practice the
    // loop times one message per launch, and a status change restarts the timing of the current
    // message. The loop stops once AiRequestState.isProcessing no longer reports the status as
    // processing.
    LaunchedEffect(request.id, request.status, messages.size, index) {
        // Rotate through the messages, giving each time to be typed and read.
        while (AiRequestState.isProcessing(request.status) && messages.isNotEmpty()) {
            val active = messages.getOrNull(index).orEmpty()
            // These thresholds and delays match TypewriterText, so the wait covers the full reveal
            // before the hold starts.
            val charDelay = when {
                active.length <= 45 -> 28L
                active.length <= 85 -> 22L
                else -> 16L
            }
            // The 260 ms matches TypewriterText's initial pause. For a 40-character message: 40 ×
            // 28 + 260 = 1380 ms of typing, then 3000 ms of hold, for 4380 ms in total.
            val typingTime = active.length * charDelay + 260L
            val holdTime = when {
                active.length <= 70 -> 3000L
                active.length <= 130 -> 4200L
                else -> 5600L
            }
            delay(typingTime + holdTime)
            // After the last message, the index wraps back to the first.
            index = if (index >= messages.lastIndex) 0 else index + 1
        }
    }
    // The card is capped at 310 sdp tall and 90% of the available width.
    Card(
        modifier = modifier
            .heightIn(max = 310.sdp)
            .fillMaxWidth(0.9f)
            .border(
                1.sdp,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.30f),
                cardShape,
            ),
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.sdp,
        ),
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
        ) {
            // The model name is shown as it is, or empty when null.
            AiWaitingSurface(text = request.modelName.orEmpty())
            TypewriterText(
                text = messages.getOrNull(index).orEmpty(),
                modifier = Modifier.alpha(alpha),
            )
            LinearProgressIndicator(
                progress = { animatedProgress },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Fades for 350 ms from the old string to the new one whenever target changes, drawing each string
 * with the given color, style and alignment.
 */
@Composable
fun AiWaitingContent(
    target: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    style: TextStyle,
    alignment: TextAlign,
) {
    Crossfade(
        targetState = target,
        modifier = modifier,
        animationSpec = tween(durationMillis = 350),
        label = "ai_waiting_content_animation",
    ) { current ->
        Text(
            text = current,
            color = textColor,
            textAlign = alignment,
            style = style,
        )
    }
}

/**
 * Draws the text in a rounded chip using the surfaceVariant and onSurfaceVariant colors.
 */
@Composable
fun AiWaitingSurface(
    text: String,
) {
    val spacing = LocalSpacing.current
    Surface(
        shape = RoundedCornerShape(spacing.medium.sdp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(spacing.medium.sdp),
        )
    }
}

@Composable
fun TypewriterText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Keying remember on text gives each new message fresh state that starts empty.
    val displayedText = remember(text) { mutableStateOf("") }
    LaunchedEffect(text) {
        displayedText.value = ""
        // This pause lets the empty line show briefly before typing begins.
        delay(260)
        var visibleCharCount = 0
        // Each step shows one more character through take(). The delay depends only on the total
        // length, so a 60-character text waits 22 ms between characters.
        text.forEach { _ ->
            visibleCharCount++
            displayedText.value = text.take(visibleCharCount)
            val delayPerChar = when {
                text.length <= 45 -> 28L
                text.length <= 85 -> 22L
                else -> 16L
            }
            delay(delayPerChar)
        }
    }
    // minLines and maxLines are both 2, so the height stays fixed as the text grows, and anything
    // longer than two lines is ellipsized.
    Text(
        text = displayedText.value,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.70f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        minLines = 2,
        style = MaterialTheme.typography.bodyMedium,
    )
}

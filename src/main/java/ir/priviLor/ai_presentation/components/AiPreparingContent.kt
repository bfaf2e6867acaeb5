package ir.privilor.ai_presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * The preparing card's (app/composables' ComposableScreenLambda kind 4) icon, faded by the animated [step],
 * and its bar at [progress]. Nothing reaches the card (its endless transition drives both).
 */
@Composable
fun AiPreparingIcon(step: Float) =
    Icon(Icons.Filled.AutoAwesome, null, Modifier.alpha(step.coerceIn(0f, 1f)), tint = MaterialTheme.colorScheme.primary)

@Composable
fun AiPreparingProgress(progress: Float, modifier: Modifier) = LinearProgressIndicator(progress = { progress }, modifier = modifier)

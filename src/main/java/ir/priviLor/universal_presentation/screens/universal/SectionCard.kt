/*
 * Draws a full-width card whose tap runs a MessageActionHandler built from the card's message and
 * scroll inputs. The card's inner content gets its own onClick and selection state, separate from
 * the card tap.
 */
package ir.privilor.universal_presentation.screens.universal

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.ui.screens.FundInputItemContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core.util.UiEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedVisibilityScope.SectionCard(
    spacing: Spacing,
    messageText: String?,
    viewModel: UniversalViewModel,
    onRoute: (UiEvent.Navigate) -> Unit,
    scrollTarget: String?,
    scope: CoroutineScope,
    scrollState: ScrollState,
    context: Context,
    offsets: SnapshotStateList<IntOffset>,
    title: String,
    selectedState: MutableState<Boolean>,
    sizing: Sizing,
    onClick: () -> Unit
) {
    // The handler is rebuilt only when one of the listed keys changes. offsets is not a key, so
    // passing a different offsets list alone keeps the earlier handler.
    val onCardClick = remember(messageText, viewModel, onRoute, scrollTarget, scope, scrollState, context) {
        MessageActionHandler(messageText, viewModel, onRoute, scrollTarget, context, scope, offsets, scrollState)
    }
    // Horizontal padding, vertical padding and elevation all come from spacing values converted
    // with sdp.
    Card(
        onClick = onCardClick,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = spacing.medium.sdp, vertical = spacing.small.sdp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        elevation = CardDefaults.cardElevation(defaultElevation = spacing.small.sdp)
    ) {
        // This onClick belongs to the inner content, not the card, and the content also receives
        // the selection state and the fixed value 5.
        FundInputItemContent(spacing, title, selectedState, sizing, onClick, 5)
    }
}

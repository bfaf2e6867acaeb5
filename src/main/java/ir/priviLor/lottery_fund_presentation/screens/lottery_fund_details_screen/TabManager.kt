package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ir.privilor.lottery_fund_presentation.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a tab's list (TabManagerComposable's slots, the list's last item): while [hasMore] it asks
 * for the next page ([onLoad]) as it shows, or offers to try again when that page [failed]; nothing
 * while [loading].
 */
@Composable
fun FundActionButton(hasMore: Boolean, failed: Boolean, loading: Boolean, onLoad: () -> Unit) {
    if (!hasMore) return
    if (failed) TextButton(onClick = onLoad) { Text(stringResource(R.string.try_again)) }
    else if (!loading) LaunchedEffect(Unit) { onLoad() }
}

/** One tab of the details' tab strip (TabRowContent): its title in a pill, filled while [selected]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TabChip(modifier: Modifier, title: String, id: Int, selected: Boolean, spacing: Spacing, sizing: Sizing, onClick: () -> Any?) {
    val colors = MaterialTheme.colorScheme
    Surface(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(100.sdp),
        color = if (selected) colors.primary else colors.surface,
        contentColor = if (selected) colors.onPrimary else colors.onSurface,
    ) {
        Text(title, Modifier.padding(spacing.tiny.sdp), textAlign = TextAlign.Center, maxLines = 1)
    }
}

/** The tab content's drag start (TabComposableContent remembers it): it does nothing. */
fun tabDragStarted(): suspend CoroutineScope.(Offset) -> Unit = {}

/** The tab content's drag stop (TabComposableContent remembers it per [onDragStopped]): runs it. */
fun tabDragStopped(onDragStopped: () -> Unit): suspend CoroutineScope.(Float) -> Unit = { onDragStopped() }

/** A tab's title at bodyMedium's font size (TabComposableContent; a plain signature for Java). */
@Composable
fun TabTitleText(text: String) {
    Text(text, fontSize = MaterialTheme.typography.bodyMedium.fontSize)
}

/** The details' tab strip (TabManagerLayout replays it): TabRowContent in [modifier], its help texts and steps as given. */
@Composable
fun FundDetailsContent(
    modifier: Modifier = Modifier,
    tabs: List<Tab>,
    selectedTabIndex: Int,
    showHelp: Boolean,
    firstHelpText: String,
    secondHelpText: String,
    thirdHelpText: String,
    fourthHelpText: String,
    spacing: Spacing,
    sizing: Sizing,
    context: Context,
    onHelpItemReady: (RuntimeHelpQueueItem) -> Unit,
    onTabClick: (Int) -> Unit,
) {
    Column(modifier) {
        TabRowContent(sizing, spacing, tabs, showHelp, firstHelpText, secondHelpText, thirdHelpText, fourthHelpText,
            onHelpItemReady, context, selectedTabIndex, onTabClick)()
    }
}

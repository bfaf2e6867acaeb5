/*
 * Draws a rounded, outlined surface holding a row of equal-width tab chips, one per entry in tabs,
 * with the chip at selectedTabIndex marked as selected. When showHelp is true, each chip also gets
 * a HelpPositionListener through onGloballyPositioned, which reports its on-screen position to
 * onHelpItemReady for the help queue. Per-chip state and callbacks are remembered by index, so
 * recomposition reuses them instead of rebuilding them.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.RuntimeHelpRegisterKey
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import ir.priviLor.familybank.ui.components.SelectionCallbackAction
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.Tab

/**
 * Holds everything the row needs; call the instance as a composable to draw it.
 */
class TabRowContent(
    private val sizing: Sizing,
    private val spacing: Spacing,
    private val tabs: List<Tab>,
    private val showHelp: Boolean,
    private val firstHelpText: String,
    private val secondHelpText: String,
    private val thirdHelpText: String,
    private val fourthHelpText: String,
    private val onHelpItemReady: (RuntimeHelpQueueItem) -> Unit,
    private val context: Context,
    private val selectedTabIndex: Int,
    private val onTabClick: (Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Padding comes before the border, so the outline is drawn inside the horizontal and
        // vertical insets. The border and the shape share the 100.sdp corner radius, so the
        // outline follows the rounded surface edge.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.giant.sdp,
                    end = spacing.giant.sdp,
                    top = spacing.tiny.sdp,
                    bottom = spacing.tiny.sdp
                )
                .border(
                    1.sdp,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.72f),
                    RoundedCornerShape(100.sdp)
                ),
            shape = RoundedCornerShape(100.sdp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 2.sdp,
            shadowElevation = 0.sdp
        ) {
            TabRow()
        }
    }

    @Composable
    private fun TabRow() {
        // Height is fixed at sizing.tabHeight, and the inner padding plus spacedBy keep chips
        // apart by spacing.tiny.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing.tabHeight.sdp)
                .padding(spacing.tiny.sdp),
            horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEachIndexed { index, tab ->
                val lastKey = remember(index) { mutableStateOf<RuntimeHelpRegisterKey?>(null) }
                // Without help, chips carry no position listener and nothing is sent to
                // onHelpItemReady.
                val helpModifier = if (showHelp) {
                    // Rebuilt only when a help text, sizing, the key holder or the callback
                    // changes. Otherwise the same listener instance is passed to
                    // onGloballyPositioned.
                    val positionListener = remember(
                        index,
                        firstHelpText,
                        secondHelpText,
                        thirdHelpText,
                        fourthHelpText,
                        sizing,
                        lastKey,
                        onHelpItemReady
                    ) {
                        HelpPositionListener(
                            index,
                            firstHelpText,
                            secondHelpText,
                            thirdHelpText,
                            fourthHelpText,
                            sizing,
                            onHelpItemReady,
                            lastKey
                        )
                    }
                    Modifier.onGloballyPositioned(positionListener)
                }
                else Modifier
                // Remembered with onTabClick and index, so each chip keeps one click action across
                // recompositions.
                val onClick = remember(onTabClick, index) {
                    SelectionCallbackAction(
                        index,
                        3,
                        onTabClick
                    )
                }
                // weight(1f) splits the row width equally among all chips, and the help modifier
                // is chained after it so the listener sees the chip as laid out. The title is
                // resolved to a string through context.
                TabChip(
                    Modifier
                        .weight(1f)
                        .then(helpModifier),
                    tab.title.asString(context),
                    tab.id,
                    selectedTabIndex == index,
                    spacing,
                    sizing,
                    onClick = onClick
                )
            }
        }
    }
}

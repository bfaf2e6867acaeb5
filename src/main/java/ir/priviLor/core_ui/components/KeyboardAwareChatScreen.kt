/*
 * Lays out a chat screen as a stretching upper area over a bottom bar that stays clear of the
 * keyboard and navigation bar. A helper reports the larger of the two bottom insets in dp.
 */
package ir.privilor.core_ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing

@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("KeyboardAwareChatScreen")
fun KeyboardAwareChatScreen(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = localSpacing.current.extraLarge.sdp,
    verticalPadding: Dp = localSpacing.current.medium.sdp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    topContent: @Composable (Modifier) -> Unit,
    bottomContent: @Composable () -> Unit
) {

    // windowInsetsPadding consumes the bottom safe-drawing insets, which include the keyboard and
    // navigation bar. The inner navigationBarsPadding and imePadding therefore add only whatever
    // part of those insets is still unconsumed. Vertical padding is zero here because
    // verticalPadding is applied only under the bottom bar. The default paddings read localSpacing
    // at the call site.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPadding)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
    ) {
        // Upper area takes the remaining height and reacts to the keyboard through nested scrolling
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .imeNestedScroll(),
            contentAlignment = Alignment.TopStart
        ) { topContent(Modifier.fillMaxSize()) }

        // Bottom area stays above the navigation bar and the keyboard
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(bottom = verticalPadding),
            contentAlignment = Alignment.TopStart
        ) { bottomContent() }
    }
}

/** Bottom space that keeps chat content above the keyboard, or above the navigation bar when it is closed. */
@Composable
fun chatKeyboardAndNavigationPadding(): Dp {
    val density = LocalDensity.current
    // Both insets are in pixels. The larger one wins, so an open keyboard replaces the navigation
    // bar height rather than adding to it.
    val bottom = maxOf(WindowInsets.ime.getBottom(density), WindowInsets.navigationBars.getBottom(density))
    // Example at density 2.625: a closed keyboard with a 63 px navigation bar gives 24 dp, and an
    // 800 px keyboard gives about 304.8 dp.
    return with(density) { bottom.toDp() }
}

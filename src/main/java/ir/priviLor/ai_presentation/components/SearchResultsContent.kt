/*
 * Renders one icon button whose icon, label and colour switch on canSearch, while its click always
 * goes through the same remembered callback object built from the focus manager and the caller's
 * handler.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.R
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs.FocusClearCallback

/**
 * The search bar's button: a search icon (described by [labelRes]) while a search can run, a close
 * icon otherwise; either way focus leaves the field before [onSearchClicked] runs.
 */
@Composable
fun SearchResultsContent(
    focusManager: FocusManager,
    onSearchClicked: () -> Unit,
    canSearch: Boolean,
    labelRes: Int,
    sizing: Sizing,
    colors: ColorScheme,
) {
    // The callback is remembered on the focus manager and the handler, so a new one is built only
    // when either of them changes, not on every recomposition.
    IconButton(onClick = remember(focusManager, onSearchClicked) { FocusClearCallback(focusManager, onSearchClicked, 0) as () -> Unit }) {
        // With canSearch the icon uses the caller's label in onPrimary; otherwise a close icon
        // uses the cancel string in onSurfaceVariant, and both icons take sizing.iconSize.
        if (canSearch) Icon(Icons.Filled.Search, stringResource(labelRes), Modifier.size(sizing.iconSize.sdp), colors.onPrimary)
        else Icon(Icons.Filled.Close, stringResource(R.string.cancel), Modifier.size(sizing.iconSize.sdp), colors.onSurfaceVariant)
    }
}

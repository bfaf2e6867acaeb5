/*
 * Draws the fund details search bar and an outlined retry card. FundSearchComponent does not keep
 * the text itself: each edit goes to onQueryChanged, and the caller must pass the new text back as
 * query. A remembered focus flag sets the border colour. The keyboard's search action fires only
 * when searchMode accepts the query and isActive is false, and the trailing button gets the same
 * flag. RetryCard wraps FundDetailsActionContent in a bordered surface and passes onRetry on to
 * it.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.components.SearchResultsContent
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundSearchMode
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@Composable
internal fun FundSearchComponent(
    query: String,
    isActive: Boolean,
    searchMode: FundSearchMode,
    startIndex: Int,
    count: Int,
    totalCount: Int,
    onQueryChanged: (String) -> Unit,
    onSearchClicked: () -> Unit,
    placeholder: String,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme
    val focusManager = LocalFocusManager.current
    // True when searchMode judges the query valid, so this one flag both allows searching and
    // hides the hint below the bar.
    val requiresInteraction = searchMode.isValidQuery(query)
    // A valid query still gives false while isActive is true, which disables both the keyboard
    // action and the button.
    val canSearch = requiresInteraction && !isActive
    // Kept across recompositions and written only by the text field's onFocusChanged, and only the
    // border colour reads it.
    val hasFocus = remember { mutableStateOf(false) }
    val textStyle = MaterialTheme.typography.labelLarge
    // The clip and the border share this shape, so the fill and the outline follow the same
    // rounded edge.
    val shape = RoundedCornerShape(100.sdp)

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.giant.sdp, vertical = spacing.tiny.sdp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Unfocused, the border is outlineVariant at 72% alpha; focused, it switches to primary.
        val borderColor = colors.outlineVariant.copy(alpha = 0.72f).run { if (hasFocus.value) colors.primary else this }
        // Clip comes before background, so the rectangular fill is cut to the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizing.searchBarHeight.sdp)
                .clip(shape)
                .background(colors.surfaceContainerLowest, RectangleShape)
                .border(1.sdp, borderColor, shape),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The field only shows query, so typing has no visible effect unless the caller feeds
            // the changed value back.
            BasicTextField(
                value = query,
                onValueChange = onQueryChanged,
                modifier = Modifier.weight(1f).fillMaxHeight().onFocusChanged { hasFocus.value = it.isFocused },
                textStyle = textStyle.copy(color = colors.onSurface),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        if (canSearch) {
                            // Clearing focus first fires onFocusChanged, which resets hasFocus and
                            // returns the border to its unfocused colour before the search starts.
                            focusManager.clearFocus()
                            onSearchClicked()
                        }
                    }
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.padding(horizontal = spacing.tiny.sdp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The placeholder is drawn beneath the inner field only for an empty
                        // string, so a query made only of spaces hides it.
                        if (query.isEmpty()) {
                            Text(
                                text = placeholder,
                                style = textStyle,
                            )
                        }
                        innerTextField()
                    }
                },
            )

            // The button is filled with primary only while canSearch holds, and otherwise it
            // matches the bar background.
            Surface(
                modifier = Modifier.fillMaxHeight().size(sizing.searchButtonSize.sdp),
                color = if (canSearch) colors.primary else colors.surfaceContainerLowest,
            ) {
                SearchResultsContent(focusManager, onSearchClicked, canSearch, totalCount, sizing, colors)
            }
        }

        // The hint fades in over 180 ms when the trimmed query has text that searchMode rejects. A
        // query of only spaces shows nothing, and a valid one hides the hint.
        AnimatedVisibility(
            visible = query.trim().isNotEmpty() && !requiresInteraction,
            enter = fadeIn(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(180)),
        ) {
            ActivePlanCardContent(spacing, count, colors)
        }
    }
}

/**
 * Padding is applied before the border on the caller's modifier, so the vertical space sits
 * outside the outline. The shape is used for both the border and the surface.
 */
@Composable
internal fun RetryCard(
    modifier: Modifier,
    isError: Boolean,
    text: UiText,
    startIndex: Int,
    count: Int,
    totalCount: Int,
    onRetry: () -> Unit,
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current
    val shape = RoundedCornerShape(sizing.cardCornerRadius.sdp)

    Surface(
        modifier = modifier.padding(vertical = spacing.extraLarge.sdp).border(1.sdp, colors.outlineVariant.copy(alpha = 0.72f), shape),
        shape = shape,
        color = colors.surfaceContainerLowest,
        tonalElevation = 1.sdp,
    ) {
        // FundDetailsActionContent returns a composable lambda that is invoked at once inside the
        // surface, and the error flag, text, counts and onRetry are handed straight to it.
        FundDetailsActionContent(spacing, isError, startIndex, colors, text, context, count, sizing, onRetry, shape, totalCount).invoke()
    }
}

/*
 * Builds the entries of a lazy list when invoked with a LazyListScope, choosing one of three
 * layouts by kind. The first constructor fixes kind to 2, which reaches the else branch, and
 * stores a Scrollable, a Spacing and the overlay click handler. The second takes kind from the
 * caller and stores untyped values in source, action and spacing. invoke casts those three fields
 * to the types its branch expects, so the values passed must match the kind or a
 * ClassCastException is thrown during composition.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core_ui.Spacing
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.universal_domain.model.response.universal.Scrollable

// Content of lazy rows and columns; `kind` selects which list is built.
class ListContentLambda : Function1<LazyListScope, Unit> {
    /**
     * 0 builds at most four keyed rows plus a loading footer, 1 builds the full keyed list between
     * spacers, and any other value builds the scrollable section row.
     */
    val kind: Int
    val items: List<Content>
    val isPortrait: Boolean
    val isTablet: Boolean
    val roles: List<*>
    /**
     * Typed as Any? because its meaning depends on kind: a List for kinds 0 and 1, a Scrollable
     * otherwise; action and spacing vary the same way.
     */
    val source: Any?
    val action: Any?
    val spacing: Any?

    constructor(
        content: Scrollable,
        spacing: Spacing,
        isPortrait: Boolean,
        isTablet: Boolean,
        items: List<Content>,
        roles: List<*>,
        onOverlayClick: Function7<*, *, *, *, *, *, *, *>,
    ) {
        // Fixed at 2, so invoke takes the else branch and casts source to Scrollable, spacing to
        // Spacing and action to the seven-argument click handler.
        this.kind = 2
        this.source = content
        this.spacing = spacing
        this.isPortrait = isPortrait
        this.isTablet = isTablet
        this.items = items
        this.roles = roles
        this.action = onOverlayClick
    }

    constructor(
        items: List<Content>,
        isPortrait: Boolean,
        isTablet: Boolean,
        roles: List<*>,
        source: List<*>,
        action: Any?,
        spacing: Any?,
        kind: Int,
    ) {
        // Not validated; any value other than 0 or 1 behaves like 2 and needs a Scrollable source.
        this.kind = kind
        this.items = items
        this.isPortrait = isPortrait
        this.isTablet = isTablet
        this.roles = roles
        this.source = source
        this.action = action
        this.spacing = spacing
    }

    override fun invoke(listScope: LazyListScope) {
        when(kind) {
            0 -> {
                val sourceList = source as List<*>
                val onOverlayClick = action as Function7<*, *, *, *, *, *, *, *>
                // Shadows the field with its cast form for use by the footer below.
                val spacing = spacing as Spacing
                // At most four items are shown
                val count = if (items.size > 4) 4 else items.size
                // Keys use contentId with !!, so a null id among the shown items throws, and
                // duplicate ids break the lazy list's unique-key rule.
                listScope.items(
                    count = count,
                    key = { index -> items[index].contentId!! },
                    itemContent = { idx ->
                        val item = items[idx]
                        InterestHorizontalItemLayout(
                            item = item,
                            isLandscape = isPortrait,
                            isTablet = isTablet,
                            roles = roles,
                            selected = sourceList,
                            onOverlayClick = onOverlayClick
                        )
                    }
                )
                // Always appended after the rows, even when items is empty.
                listScope.item {
                    FooterLoadingContainer(spacing = spacing)
                }
            }
             1 -> {
                 val sourceList = source as List<*>
                 val navController = action as NavController
                 // For this kind the spacing field carries the view model, not a Spacing.
                 val viewModel = spacing as AiViewModel
                 // With three items this branch yields five entries: this top spacer, three
                 // content rows and the bottom spacer.
                 listScope.item {
                     Spacer(Modifier.height(10.sdp))
                 }
                 // No cap here, unlike kind 0; every item is keyed by its non-null contentId.
                 listScope.items(
                     items,
                     key = { item -> item.contentId!! },
                 ) { item ->
                     AiContentItem(
                         item = item,
                         isPortrait = isPortrait,
                         isTablet = isTablet,
                         roles = roles,
                         contents = sourceList,
                         navController = navController,
                         viewModel = viewModel
                     )
                 }
                 listScope.item {
                     Spacer(Modifier.height(180.sdp))
                 }
             }
            else -> {
                val scrollable = source as Scrollable
                val spacing = spacing as Spacing
                val onOverlayClick = action as Function7<*, *, *, *, *, *, *, *>
                // A spacer of contentPadding width at each end insets the horizontal row's first
                // and last items.
                listScope.item {
                    Spacer(Modifier.width(spacing.contentPadding.sdp))
                }
                val contents = scrollable.contents
                // Iterates the section's own contents, not items, and without keys, so entries are
                // tracked by position; items is passed to each entry.
                listScope.items(contents) { item ->
                    ScrollableContentItem(
                        item = item,
                        section = scrollable,
                        isLandscape = isPortrait,
                        isTablet = isTablet,
                        items = items,
                        roles = roles,
                        onOverlayClick = onOverlayClick
                    )
                }
                listScope.item {
                    Spacer(Modifier.width(spacing.contentPadding.sdp))
                }
            }
        }
    }
}

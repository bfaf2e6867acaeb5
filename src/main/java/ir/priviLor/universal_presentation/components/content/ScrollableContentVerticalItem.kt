package ir.privilor.universal_presentation.components.content

import androidx.compose.runtime.Composable
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.contents.showContentVerticalItem

/** A scrollable section's content as the vertical list's card; a tap opens it through [onItemClick]. */
@Composable
fun ScrollableContentVerticalItem(
    isHighlighted: Boolean,
    subtitle: String,
    items: List<String>,
    content: Content,
    compact: Boolean,
    onItemClick: Function7<*, *, *, *, *, *, *, *>,
) {
    showContentVerticalItem(isHighlighted, subtitle, items, content, compact) { _, _, _, _, _, _ ->
        openScrollableContent(onItemClick, content, subtitle, compact)
    }
}

package ir.privilor.universal_presentation.components.content

import androidx.compose.runtime.Composable
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.contents.showContentHorizontalItem

/** A scrollable section's content as the horizontal list's card; a tap opens it through [onItemClick]. */
@Composable
fun ScrollableContentHorizontalItem(
    isHighlighted: Boolean,
    subtitle: String,
    items: List<String>,
    content: Content,
    compact: Boolean,
    onItemClick: Function7<*, *, *, *, *, *, *, *>,
) {
    showContentHorizontalItem(isHighlighted, subtitle, items, content, compact) { _, _, _, _, _ ->
        openScrollableContent(onItemClick, content, subtitle, compact)
    }
}

/**
 * Hands [content] to [onItemClick] as the content lists open one: id, [label], usage ids, first
 * image, title, description (English when [english]) and type.
 */
@Suppress("UNCHECKED_CAST")
internal fun openScrollableContent(onItemClick: Function7<*, *, *, *, *, *, *, *>, content: Content, label: String, english: Boolean) {
    (onItemClick as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(
        content.id, label, content.usageIdList, content.slid.firstOrNull()?.fullImageUrl ?: "",
        if (english) content.titleEn else content.titleFa,
        if (english) content.descriptionEn else content.descriptionFa, content.type.name,
    )
}

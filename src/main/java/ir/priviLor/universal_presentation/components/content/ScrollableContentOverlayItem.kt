package ir.privilor.universal_presentation.components.content

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contentlist.ContentCard
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.selectedBackground
import ir.privilor.core_ui.selectedForeground
import ir.privilor.core_ui.unselectedBackground
import ir.privilor.core_ui.unselectedForeground
import ir.privilor.universal_domain.model.response.Content

/**
 * A scrollable section's content as the overlay list's card (the overlay item's 3:2 card under
 * [subtitle]); a tap opens it through [onItemClick].
 */
@Composable
fun ScrollableContentOverlayItem(
    isHighlighted: Boolean,
    subtitle: String,
    items: List<String>,
    content: Content,
    compact: Boolean,
    onItemClick: Function7<*, *, *, *, *, *, *, *>,
) {
    Card(
        modifier = Modifier.fillMaxWidth().aspectRatio(1.5f),
        onClick = { openScrollableContent(onItemClick, content, subtitle, compact) },
    ) {
        with(ContentCard(
            sizing = localSizing.current, spacing = localSpacing.current, content = content, label = subtitle,
            isEnglish = compact, tags = items,
            defaultTint = if (isHighlighted) selectedBackground else unselectedBackground,
            premiumTint = if (isHighlighted) selectedForeground else unselectedForeground, variant = 1,
        )) { invoke() }
    }
}

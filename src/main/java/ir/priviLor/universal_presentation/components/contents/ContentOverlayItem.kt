/*
 * Renders a content entry as a card 1.5 times as wide as it is tall. Before drawing a variant-1
 * ContentCard, it resolves the entry's usage and provider names from the supplied lists. Unlike
 * the other content cards, it passes no colours or elevation, so Card's defaults apply.
 */
package ir.privilor.universal_presentation.components.contents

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
import ir.privilor.universal_presentation.models.universal.categoryName
import ir.privilor.universal_presentation.models.universal.categoryNames

@Composable
fun showContentOverlayItem(
    isSelected: Boolean,
    providerNames: List<*>,
    usageIds: List<*>,
    item: Content,
    isEnabled: Boolean,
    onClick: (Content?, Boolean?, String?, String?, String?) -> Unit
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // Both lookups take isEnabled along with their list. The provider name serves both as the card
    // label and as the third callback argument.
    val usageNames = item.usageIdString.categoryNames(isEnabled, usageIds)
    val providerName = item.providerId.categoryName(isEnabled, providerNames)
    // isSelected only chooses which tint pair ContentCard receives, as defaultTint and
    // premiumTint.
    val backgroundColor =
        if (isSelected) selectedBackground else unselectedBackground
    val foregroundColor =
        if (isSelected) selectedForeground else unselectedForeground

    // Because aspectRatio(1.5f) follows fillMaxWidth, height is derived from width. For example, a
    // 300dp-wide card is 200dp tall.
    Card(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .aspectRatio(1.5f),
        onClick = { onClick(item, isEnabled, providerName, "", "") },
        content = {
            with(ContentCard(
                sizing = sizing,
                spacing = spacing,
                content = item,
                label = providerName,
                isEnglish = isEnabled,
                tags = usageNames,
                defaultTint = backgroundColor,
                premiumTint = foregroundColor,
                variant = 1
             )) { invoke() }
        })
}

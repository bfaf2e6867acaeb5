/*
 * Renders one content entry as a full-width elevated card whose body is a variant-4 ContentCard,
 * and reports taps through a five-argument callback. isSelected only switches the tint pair handed
 * to ContentCard; the card surface itself always uses the theme's onPrimary colour.
 */
package ir.privilor.universal_presentation.components.contents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contentlist.ContentCard
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.selectedBackground
import ir.privilor.core_ui.selectedForeground
import ir.privilor.core_ui.unselectedBackground
import ir.privilor.core_ui.unselectedForeground
import ir.privilor.universal_domain.model.response.Content

@Composable
fun showContentHorizontalItem(
    isSelected: Boolean,
    label: String,
    usageNames: List<String>,
    content: Content,
    isEnabled: Boolean,
    onClick: (Content?, Boolean?, String?, String?, String?) -> Unit
) {
    // Spacing and sizing are read from composition locals, so the card follows whatever values the
    // surrounding tree provides. spacing.tiny, scaled with sdp, also sets the elevation.
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // The background value becomes ContentCard's defaultTint and the foreground value its
    // premiumTint.
    val backgroundColor =
        if (isSelected) selectedBackground else unselectedBackground
    val foregroundColor =
        if (isSelected) selectedForeground else unselectedForeground

    // A tap sends the content, isEnabled and label, with empty strings in the last two slots. The
    // same isEnabled is what ContentCard receives as isEnglish.
    Card(
        modifier =
            Modifier
                .fillMaxWidth(1f),
        colors =
            CardDefaults
                .cardColors(
                    containerColor =
                        MaterialTheme.colorScheme.onPrimary,
                ),
        elevation =
            CardDefaults
                .cardElevation(spacing.tiny.sdp),
        onClick = { onClick(content, isEnabled, label, "", "") },
        content = {
            with(ContentCard(
                spacing = spacing,
                sizing = sizing,
                content = content,
                isEnglish = isEnabled,
                label = label,
                tags = usageNames,
                defaultTint = backgroundColor,
                premiumTint = foregroundColor,
                variant = 4
            )) { invoke() }
        },
    )
}

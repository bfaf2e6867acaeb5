/*
 * Renders a content entry as a variant-1 ContentCard inside an elevated card on the theme's
 * onPrimary colour, and reports taps through a six-argument callback. Spacing and sizing come from
 * composition locals. spacing.tiny, scaled with sdp, also sets the elevation.
 */
package ir.privilor.universal_presentation.components.contents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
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

/**
 * This is the same card as the horizontal item, but its callback takes six arguments and the last
 * three are always empty strings here. isSelected only picks colours, while isEnglish goes to
 * ContentCard and onClick.
 */
@Composable
fun showContentVerticalItem(
    isSelected: Boolean,
    label: String,
    usageNames: List<String>,
    content: Content,
    isEnglish: Boolean,
    onClick: (Content?, Boolean?, String?, String?, String?, String?) -> Unit
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // The background value becomes ContentCard's defaultTint and the foreground value its
    // premiumTint.
    val backgroundColor =
        if (isSelected) selectedBackground else unselectedBackground
    val foregroundColor =
        if (isSelected) selectedForeground else unselectedForeground

    // fillMaxWidth claims the full available width. wrapContentWidth then lets the card measure at
    // its content's own width and centres it within that space, so a narrow ContentCard does not
    // stretch the card.
    Card(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .wrapContentWidth(),
        colors =
            CardDefaults
                .cardColors(
                    containerColor =
                        MaterialTheme.colorScheme.onPrimary,
                ),
        elevation =
            CardDefaults
                .cardElevation(spacing.tiny.sdp),
        onClick = { onClick(content, isEnglish, label, "", "", "") },
        content = {
            with(ContentCard(
                spacing = spacing,
                sizing = sizing,
                content = content,
                isEnglish = isEnglish,
                label = label,
                tags = usageNames,
                defaultTint = backgroundColor,
                premiumTint = foregroundColor,
                variant = 1
            )) { invoke() }
        },
    )
}

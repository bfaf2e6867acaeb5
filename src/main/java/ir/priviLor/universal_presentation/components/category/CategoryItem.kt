/*
 * Draws one category as a square, clickable card holding its image, with the localized name
 * centered underneath. Whether the theme is dark is judged from the background colour's luminance.
 * That result picks the card colours, elevation and border alpha, and is also passed to the image
 * request builder. The card and the press-scale animation share one interaction source, so holding
 * the card shrinks the whole column, card and title together, to 96 percent. The chosen title
 * doubles as the image's content description.
 */
package ir.privilor.universal_presentation.components.category

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import coil3.compose.AsyncImage

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.image_filters.rememberSmartDarkImageRequest
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_presentation.R

/**
 * The caller owns the click behaviour; this composable keeps no state beyond the press interaction
 * and its animation.
 */
@Composable
fun CategoryItem(
    category: Category,
    onClick: () -> Unit
) {
    // The title language follows the app's current locale
    val isPersian = stringResource(R.string.name) == "\u067e\u0627\u0631\u0633\u06cc"
    val spacing = LocalSpacing.current

    // The background's relative luminance ranges from 0 to 1, so a background at 0.1 counts as
    // dark and one at 0.9 as light.
    val isDark = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val categoryInteractionSource = remember { MutableInteractionSource() }
    // Reads pressed state from the same source handed to the Card below, so presses on the card
    // drive the scale target between 0.96 and 1.
    val isPressed by categoryInteractionSource.collectIsPressedAsState()
    val categoryScale by animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        label = "category_item_scale"
    )

    // Passes the dark flag as usePreviewImage, so the request built for the same URL depends on
    // the theme.
    val imageRequest = rememberSmartDarkImageRequest(
        imageUrl = category.fullImageUrl,
        usePreviewImage = isDark
    )
    // Picks nameEn unless the isPersian check matched; the same value feeds both the Text and the
    // image's content description.
    val categoryTitle = if (!isPersian) category.nameEn else category.nameFa

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .scale(categoryScale),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full width with aspect ratio 1 makes the card a square as wide as the column.
        androidx.compose.material3.Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            shape = MaterialTheme.shapes.large,
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = if (isDark) {
                    // In dark theme the container is surfaceVariant at 28 percent alpha, so the
                    // background shows through, while light theme uses opaque surface.
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.28f)
                } else {
                    MaterialTheme.colorScheme.surface
                }
            ),
            elevation = androidx.compose.material3.CardDefaults.cardElevation(
                defaultElevation = if (isDark) spacing.extraTiny.sdp else spacing.tiny.sdp
            ),
            border = BorderStroke(
                width = 1.sdp,
                color = if (isDark) {
                    // The 1 sdp border uses outline at 16 percent alpha in dark theme and 10
                    // percent in light.
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.16f)
                } else {
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.10f)
                }
            ),
            interactionSource = categoryInteractionSource
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Padding by spacing.small keeps a margin between the cropped image and the card's
                // rounded edge.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(spacing.small.sdp),
                    contentAlignment = Alignment.Center
                ) {
                    androidx.compose.foundation.layout.BoxWithConstraints(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // maxHeight is the padded box's height, so the image is pinned to the full
                        // inner square and Crop scaling fills it, trimming any overflow.
                        val imageHeight = maxHeight

                        AsyncImage(
                            model = imageRequest,
                            contentDescription = categoryTitle,
                            modifier = Modifier
                                .fillMaxSize()
                                .height(imageHeight),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }

        // The title shows only when both names are non-blank, so a category missing either name
        // shows no text, even if the selected name exists.
        if (category.nameFa.isNotBlank() && category.nameEn.isNotBlank()) {
            Spacer(modifier = Modifier.height(spacing.small.sdp))
            // Long names are limited to two centered lines and end in an ellipsis.
            Text(
                text = categoryTitle,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.tiny.sdp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.92f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

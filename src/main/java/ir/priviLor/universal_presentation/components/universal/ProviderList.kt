/*
 * Draws a block of square category cards in Compose. CategorySection reads a list of Category
 * values and lays out a header, then one or two rows of five cards taken from the front of the
 * list. Each card shows the category's image over its nameFa text and passes the category to
 * onCategoryClick when tapped. When more than ten categories exist, the tenth slot becomes a
 * counter card. That card and the header button both call onMoreClick. A single selected flag is
 * passed unchanged to every card, so all cards in one section share the same selected look.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.rememberAsyncImagePainter
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.components.MoreButtonContent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.MoreCardColor
import ir.privilor.core_ui.MoreCardSelectedColor
import ir.privilor.core_ui.components.image_filters.rememberSmartDarkImageRequest
import ir.privilor.universal_domain.model.response.Category

/**
 * Draws one category as a square card: the aspect ratio fixes the height to whatever width the
 * parent row's weight gives it. The selected flag changes both the container color and the image
 * request.
 */
@Composable
private fun ProviderCategoryCard(
    modifier: Modifier,
    selected: Boolean,
    category: Category,
    onCategoryClick: (Category) -> Unit,
) {
    val spacing = localSpacing.current
    // The image request is built from the category's full image URL together with the selected
    // flag, so toggling selection yields a different request for the same URL.
    val finalImageRequest = rememberSmartDarkImageRequest(category.fullImageUrl, selected)

    Card(
        onClick = { onCategoryClick(category) },
        modifier = modifier.aspectRatio(1f),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = if (selected) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f) else MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(
            defaultElevation = spacing.extraTiny.sdp
        )
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights 2f here and 1f on the label box split the card's height so the image
            // takes two thirds and the name takes the bottom third.
            Image(
                painter = rememberAsyncImagePainter(finalImageRequest),
                contentDescription = null,
                modifier = Modifier.weight(2f),
                contentScale = ContentScale.FillWidth,
            )
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = category.nameFa,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.inverseSurface,
                )
            }
        }
    }
}

/**
 * Shows at most ten slots: five in the first row, and five more only when the list holds ten or
 * more. count is a separate total and is used only to label the overflow card.
 */
@Composable
fun CategorySection(
    modifier: Modifier,
    selected: Boolean,
    title: String,
    categories: List<Category>?,
    count: Int,
    onMoreClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    // The first row reads indexes 0 to 4 without a size check, so any null list or list of fewer
    // than five items renders nothing at all, not even the title.
    if (categories != null && categories.isNotEmpty() && categories.size >= 5) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Title and "More" button
            if (title.isNotBlank()) {
                // The caller's modifier is applied only to this header row. When the title is
                // blank the header is skipped, and onMoreClick can then be reached only through
                // the overflow card.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = modifier.fillMaxWidth()
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(horizontal = spacing.extraLarge.sdp)
                    )
                    Button(onClick = onMoreClick) {
                        MoreButtonContent(sizing = sizing, spacing = spacing)
                    }
                }
            }

            // Row 1
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Zero-width spacers at both ends pick up the spacedBy gap. This gives the row
                // outer insets equal to the extraLarge gap between cards.
                Spacer(modifier = Modifier.width(spacing.zero.sdp))
                repeat(5) {
                    ProviderCategoryCard(
                        modifier = Modifier.weight(1f),
                        selected = selected,
                        category = categories[it],
                        onCategoryClick = onCategoryClick
                    )
                }
                Spacer(modifier = Modifier.width(spacing.zero.sdp))
            }

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // With five to nine categories, only the first five are shown and items 5 onward are
            // dropped.
            if (categories.size >= 10) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(spacing.extraLarge.sdp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Spacer(modifier = Modifier.width(spacing.zero.sdp))
                    // Fills slots for indexes 5 to 8. The tenth slot is decided below.
                    repeat(4) {
                        ProviderCategoryCard(
                            modifier = Modifier.weight(1f),
                            selected = selected,
                            category = categories[it + 5],
                            onCategoryClick = onCategoryClick
                        )
                    }

                    // Last slot shows the tenth category or a button with the remaining count
                    if (categories.size == 10) {
                        ProviderCategoryCard(
                            modifier = Modifier.weight(1f),
                            selected = selected,
                            category = categories[9],
                            onCategoryClick = onCategoryClick
                        )
                    } else {
                        // Nine cards are visible, so the label is count minus 9. For example,
                        // count 25 shows 16. The value comes from count, not from the list size.
                        MoreCategoryButton(
                            modifier = Modifier.weight(1f),
                            selected = selected,
                            count = count - 9,
                            onClick = onMoreClick
                        )
                    }
                    Spacer(modifier = Modifier.width(spacing.zero.sdp))
                }
            }
        }
    }
}

/**
 * A square card that matches the category cards' size and shape but shows only the number. Its
 * color comes from MoreCardSelectedColor or MoreCardColor, depending on selected.
 */
@Composable
fun MoreCategoryButton(
    modifier: Modifier,
    selected: Boolean,
    count: Int,
    onClick: () -> Unit,
) {
    val spacing = localSpacing.current
    Card(
        onClick = onClick,
        modifier = modifier.aspectRatio(1f),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = if (selected) MoreCardSelectedColor else MoreCardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = spacing.extraTiny.sdp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = count.toString())
        }
    }
}

/*
 * Draws a grid of category tiles in Compose: up to two rows of square image tiles, the second
 * ending in a counter tile that stands for the rest. CategoryRows picks which rows to draw from
 * the list size and gives every slot a weight-1 modifier, so CategoryCard and MoreButton share
 * each row's width equally. One isSelected flag goes to every tile and switches card colours and
 * the image request variant. Clicks go back up through callbacks, and a string resource chooses
 * between nameEn and nameFa.
 */
@file:JvmName("UsageListKt")

package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.AsyncImage
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.core_ui.MoreCardColor
import ir.privilor.core_ui.SelectedMoreCardColor
import ir.privilor.core_ui.components.image_filters.rememberSmartDarkImageRequest
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_presentation.R

@Composable
fun CategoryCard(
    modifier: Modifier,
    isSelected: Boolean,
    category: Category,
    onCategoryClick: (Category) -> Unit
) {
    // The language is read from the app_language_code resource and compared with a fixed literal;
    // any other value counts as English.
    val isFarsi = stringResource(R.string.app_language_code) == "پارسی"
    val isEnglish = !isFarsi
    val spacing = localSpacing.current

    // Image request with the smart dark filter
    val imageRequest = rememberSmartDarkImageRequest(
        imageUrl = category.fullImageUrl,
        usePreviewImage = isSelected
    )

    Column(
        // Fill incoming weight space and center the tile
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selected tiles get a 35%-alpha surfaceVariant fill, and unselected ones use the plain
        // surface colour.
        val cardBackground =
            if (isSelected) MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f)
            else MaterialTheme.colorScheme.surface

        // Force square tile
        Card(
            onClick = { onCategoryClick(category) },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = spacing.tiny.sdp)
        ) {
            // The accessibility description follows the same language choice as the caption below
            // it.
            AsyncImage(
                model = imageRequest,
                contentDescription = if (isEnglish) category.nameEn else category.nameFa,
                modifier = Modifier.fillMaxSize()
            )
        }

        // The caption is drawn only when both names are non-blank, even though only one of them is
        // shown; if either is blank, the tile has no spacer or text.
        if(category.nameFa.isNotBlank() && category.nameEn.isNotBlank()) {
            Spacer(Modifier.height(spacing.medium.sdp))
            Text(
                if (isEnglish) category.nameEn else category.nameFa,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}


@Composable
fun CategoryRows(
    modifier: Modifier,
    isSelected: Boolean,
    list: List<Category>?,
    totalCount: Int,
    onMoreClick: () -> Unit,
    onCategoryClick: (Category) -> Unit
) {
    val spacing = localSpacing.current
    // A null or empty list draws nothing. Lists of 1–3 items also draw nothing, because neither
    // row's size check passes.
    if (!list.isNullOrEmpty()) {
        val noPadding = spacing.zero.sdp
        val space = spacing.extraLarge.sdp

        // Sizes 4–6 draw only this row, so items at index 4 and above stay hidden until there are
        // at least 7.
        if (list.size >= 4) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With spacedBy, even a zero-width spacer gets a gap beside it, so these end
                // spacers inset the first and last tiles by one space at each edge.
                Spacer(Modifier.width(noPadding))
                // First row → exactly 4 tiles
                for (i in 0..<4) {
                    // Equal weights give all four tiles the same width, and aspectRatio inside the
                    // card turns that width into a square.
                    CategoryCard(Modifier.weight(1f), isSelected, list[i], onCategoryClick)
                }
                Spacer(Modifier.width(noPadding))
            }
        }

        if (list.size >= 7) {
            Spacer(Modifier.height(spacing.medium.sdp))
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(noPadding))
                // Second row → exactly 3 tiles + MoreButton
                for (i in 0..<3) {
                    // The offset of 4 skips the first row, so this row shows indices 4, 5 and 6.
                    // Anything from index 7 on is never drawn here.
                    CategoryCard(Modifier.weight(1f), isSelected, list[i + 4], onCategoryClick)
                }
                // The count is totalCount minus the seven tiles on screen. For example, totalCount
                // 12 gives a label of "+5".
                MoreButton(
                    Modifier.weight(1f),
                    isSelected,
                    totalCount - 7,
                    { onMoreClick() }
                )
                Spacer(Modifier.width(noPadding))
            }
        }
    }
}

@Composable
fun MoreButton(modifier: Modifier, isSelected: Boolean, count: Int, onClick: () -> Unit) {
    val spacing = localSpacing.current
    Column(
        // Fill the SAME weight space as other tiles
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This card takes its colour from the fixed MoreCardColor and SelectedMoreCardColor
        // instead of the theme surface that the category tiles use.
        Card(
            onClick = onClick,
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = if (!isSelected) MoreCardColor else SelectedMoreCardColor),
            elevation = CardDefaults.cardElevation(defaultElevation = spacing.tiny.sdp)
        ) {
            // Number of categories not shown in the rows
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                Text("+$count")
            }
        }
        // The spacer and bold labelLarge caption match CategoryCard, so this tile lines up with
        // the category captions in the same row.
        Spacer(Modifier.height(spacing.medium.sdp))
        Text(
            stringResource(R.string.more),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold
        )
    }
}

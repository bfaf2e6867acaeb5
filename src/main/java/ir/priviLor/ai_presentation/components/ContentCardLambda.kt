/*
 * Draws one content card in Jetpack Compose, packaged as an object that can be called like a
 * composable lambda on a ColumnScope. The secondary constructor used fixes a private variant flag.
 * Variant 0 lays out a grid-style card with the image above the texts, and variant 1 lays out a
 * list-style row with the image at the start. invoke passes its composer on to CardContent, which
 * reads only the fields set at construction. Both layouts show the first slide's image, an
 * optional title badge, the title and description picked by the english flag, the formatted date,
 * the tags, and a premium icon for content that is not FREEMIUM.
 */
package ir.privilor.ai_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.ai_presentation.R
import ir.privilor.core.mapper.toDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.image_filters.ThemeAwareBannerImage

/**
 * The primary constructor is private, so variant can only be 0 or 1, set by whichever secondary
 * constructor the caller's argument order matches. All fields are read-only and are captured when
 * the card is built.
 */
internal class ContentCardLambda private constructor(
    private val variant: Int,
    private val spacing: Spacing,
    private val title: String?,
    private val sizing: Sizing,
    private val content: Content,
    private val english: Boolean,
    private val iconColor: Color,
    private val premiumColor: Color,
    private val tags: List<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Overload resolution picks this constructor when tags comes fifth and english comes last. For
     * example, a call of the form (spacing, title, sizing, content, tags, iconColor, premiumColor,
     * english) builds the grid card with variant 0.
     */
    constructor(
        spacing: Spacing,
        title: String?,
        sizing: Sizing,
        content: Content,
        tags: List<*>,
        iconColor: Color,
        premiumColor: Color,
        english: Boolean,
    ) : this(
        variant = 0,
        spacing = spacing,
        title = title,
        sizing = sizing,
        content = content,
        english = english,
        iconColor = iconColor,
        premiumColor = premiumColor,
        tags = tags,
    )
    /**
     * This constructor has the same parameters as the one above in another order: english fifth
     * and tags last. Passing arguments in this order builds the list card with variant 1, and no
     * explicit flag is needed.
     */
    constructor(
        spacing: Spacing,
        title: String?,
        sizing: Sizing,
        content: Content,
        english: Boolean,
        iconColor: Color,
        premiumColor: Color,
        tags: List<*>,
    ) : this(
        variant = 1,
        spacing = spacing,
        title = title,
        sizing = sizing,
        content = content,
        english = english,
        iconColor = iconColor,
        premiumColor = premiumColor,
        tags = tags
    )

    /**
     * The card is drawn on every call: the wrapped lambda gets no change flags (`intValue` is not read).
     */
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        // The card is wrapped in a composable lambda so that its body runs through the composer
        // handed to invoke, not through a separate composition.
        val cardContent: @Composable () -> Unit = { CardContent() }
        // A composable lambda is compiled to a function that also takes the composer and the change flags
        @Suppress("UNCHECKED_CAST")
        (cardContent as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * FlowRow is an experimental layout API, so the opt-in is needed for both branches below.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun CardContent() {
        // The background calls use RectangleShape, so any rounded corners on the badges come from
        // the clip to MaterialTheme.shapes.small that runs before each background.
        val shape = RectangleShape
        // Only the first slide supplies the picture. If slid is empty, imageUrl is null and is
        // still passed on to the banner image.
        val imageUrl = content.slid.firstOrNull()?.fullImageUrl
        // variant 0: image on top of the texts, variant 1: image at the start of the row
        if (variant == 0) {
            Column(Modifier.fillMaxWidth()) {
                // With full width and a 1.5 ratio, the image area on a 300dp-wide card is 200dp
                // tall. The title badge and the tag row are drawn on top of it in this Box.
                Box(Modifier.aspectRatio(1.5f)) {
                    Box(Modifier.fillMaxSize()) {
                        ThemeAwareBannerImage(
                            modifier = Modifier.fillMaxSize(),
                            imageUrl = imageUrl,
                            null,
                        )
                    }
                    // Blank and null titles both skip the badge. The check also smart-casts title
                    // to String for the Text below.
                    if (!title.isNullOrBlank()) {
                        // Modifier order matters here. The outer medium padding keeps the badge
                        // off the bottom-end corner before clipping, and the two inner paddings
                        // add up, so the text gets extraTiny plus tiny horizontally and tiny
                        // vertically.
                        Box(
                            modifier = Modifier
                                .padding(spacing.medium.sdp)
                                .clip(MaterialTheme.shapes.small)
                                .align(Alignment.BottomEnd)
                                .background(
                                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                                    shape = shape
                                )
                                .padding(horizontal = spacing.extraTiny.sdp)
                                .padding(spacing.tiny.sdp),
                        ) {
                            Text(
                                text = title,
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }

                    // This row is aligned to the top start of the image Box, so the tags and the
                    // premium icon overlay the picture.
                    Row (Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                        // weight(1F) gives the tags whatever width the premium badge leaves. Tags
                        // that do not fit wrap onto further lines, with medium spacing between
                        // them.
                        FlowRow (
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F)
                                .padding(horizontal = spacing.medium.sdp)
                                .padding(top = spacing.medium.sdp),
                            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                        ) {
                            // Tags are typed List<*>, so each one is shown through toString(). A
                            // null element is shown as the text "null", and an empty list leaves
                            // the row blank.
                            for (it in tags) {
                                Text(
                                    text = it.toString(),
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }

                        // The badge is shown for every content type except FREEMIUM. Inside it,
                        // PREMIUM gets premiumColor and any other non-freemium type gets
                        // iconColor.
                        if (content.getType() != Content.ContentType.FREEMIUM)
                            Box(
                                modifier = Modifier
                                    .padding(spacing.medium.sdp)
                                    .clip(MaterialTheme.shapes.small)
                                    .background(
                                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                                        shape = shape
                                    )
                                    .padding(horizontal = spacing.extraTiny.sdp)
                                    .padding(spacing.tiny.sdp),
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.premium),
                                    contentDescription = null,
                                    modifier = Modifier.size(sizing.gridIconSize.sdp),
                                    tint = if (content.getType() == Content.ContentType.PREMIUM)
                                        premiumColor
                                    else iconColor
                                )
                            }
                    }
                }
                Column (
                    modifier = Modifier.padding(spacing.medium.sdp),
                ) {
                    // The title is cut off with an ellipsis after two lines, so long titles do not
                    // push down the description and the date.
                    Text(
                        text = if (english) content.titleEn else content.titleFa,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    // The text is limited to 3 lines.
                    Text(
                        // truncateAtWord(250) can't run: its patterns are blank in the first commit (hidden)
                        text = (
                            if (english) content.descriptionEn else content.descriptionFa
                        ),
                        modifier = Modifier.padding(top = spacing.tiny.sdp),
                        textAlign = TextAlign.Justify,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    // The raw content.date is formatted by the core toDate mapper. The result is
                    // drawn muted in onSurfaceVariant below the description.
                    Text(
                        text = content.date.toDate(),
                        modifier = Modifier.padding(top = spacing.tiny.sdp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        } else {
            // This is the list layout, used for variant 1. The image takes 40% of the row width at
            // a 1.40 ratio, so a 100dp-wide image is about 71dp tall, and the text column takes
            // the rest.
            Row(Modifier.fillMaxSize()) {
                Box(Modifier.fillMaxWidth(.4F).aspectRatio(1.40F)) {
                    Box(Modifier.fillMaxSize()) {
                        // Unlike the grid branch, this branch crops the image to fill its box.
                        ThemeAwareBannerImage(
                            modifier = Modifier.fillMaxSize(),
                            imageUrl = imageUrl,
                            null,
                            contentScale = ContentScale.Crop
                        )
                    }
                    // In the list layout the title badge sits at the top-start corner, with gray
                    // text on 30% black and tighter extraTiny outer padding.
                    if (!title.isNullOrBlank()) {
                        Box(
                            modifier = Modifier
                                .padding(spacing.extraTiny.sdp)
                                .clip(MaterialTheme.shapes.small)
                                .align(Alignment.TopStart)
                                .background(
                                    color = Color.Black.copy(alpha = 0.3f),
                                    shape = shape
                                )
                                .padding(horizontal = spacing.tiny.sdp)
                                .padding(spacing.tiny.sdp),
                        ) {
                            Text(
                                text = title,
                                color = Color.Gray,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    // The date is drawn as a full-width strip along the bottom of the image, kept
                    // to one centred line over a translucent black background.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.Black.copy(alpha = 0.3f),
                                shape = shape
                            )
                            .padding(spacing.tiny.sdp)
                            .align(Alignment.BottomCenter),
                    ) {
                        Text(
                            text = content.date.toDate(),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
                // weight(1F) after the fixed 40% image gives this column the remaining width.
                // SpaceBetween with fillMaxHeight keeps the title and description at the top and
                // pushes the tags to the bottom.
                Column(
                    modifier = Modifier.padding(spacing.medium.sdp).fillMaxHeight().weight(1F),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        // The title carries weight(1F), so the premium icon keeps its listIconSize
                        // and the title is the part that gets ellipsized to one line.
                        Row(Modifier.fillMaxWidth()) {
                            Text(
                                text = if (english) content.titleEn else content.titleFa,
                                modifier = Modifier.weight(1F),
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The same premium rule as in the grid card applies: no icon for
                            // FREEMIUM, premiumColor for PREMIUM, and iconColor for any other
                            // type.
                            if (content.getType() != Content.ContentType.FREEMIUM)
                                Icon(
                                    painter = painterResource(R.drawable.premium),
                                    contentDescription = null,
                                    modifier = Modifier.size(sizing.listIconSize.sdp),
                                    tint = if (content.getType() == Content.ContentType.PREMIUM)
                                        premiumColor
                                    else iconColor
                                )
                        }
                        Spacer(modifier = Modifier.height(spacing.extraTiny.sdp))
                        Text(
                            // truncateAtWord(100) can't run: its patterns are blank in the first commit (hidden)
                            text = (
                                if (english) content.descriptionEn else content.descriptionFa
                            ),
                            modifier = Modifier.padding(top = spacing.tiny.sdp),
                            textAlign = TextAlign.Justify,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    Spacer(modifier = Modifier.height(spacing.tiny.sdp))
                    // maxLines = 1 limits the tags to a single row, so tags past the available
                    // width are not shown, unlike the grid card's wrapping tag row.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing.extraTiny.sdp),
                        horizontalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                        verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                        maxLines = 1,
                    ) {
                        for (it in tags) {
                            Text(
                                text = it.toString(),
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

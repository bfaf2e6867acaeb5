/*
 * Builds one content item as a card in one of six layouts, each placed inside a Compose column. A
 * ContentCard holds everything it needs from its constructor: the item, the language flag, an
 * optional label, the tag list, two badge tints and a variant number. Only the invoke operator
 * chooses a layout, by calling exactly one render method for the variant. Each render method only
 * reads those values. Every layout takes its image from the first slide of the content, picks the
 * En or Fa texts from isEnglish, and shows a badge icon whose tint depends on the content type.
 * Paddings and icon sizes come from the Sizing and Spacing tokens, converted with sdp.
 */
package app.contentlist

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.image_filters.ThemeAwareBannerImage
import ir.privilor.core_ui.utils.truncateAtWord
import ir.privilor.universal_domain.model.response.Content

/**
 * The render methods are member extensions on ColumnScope, so a caller needs both this card and a
 * ColumnScope as receivers, for example with(card) { invoke() } written inside a Column body.
 * content supplies the image, titles, descriptions, date and type. label is optional, and a null
 * or blank label is never drawn. tags can hold any element and each one is shown through toString,
 * so a null element appears as the text "null". Only variant decides the layout. The opt-in is
 * there because every layout uses FlowRow, which is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
class ContentCard(
    private val sizing: Sizing,
    private val spacing: Spacing,
    private val content: Content,
    private val isEnglish: Boolean,
    private val label: String?,
    private val tags: List<*>,
    private val defaultTint: Color,
    private val premiumTint: Color,
    private val variant: Int
) {
    /**
     * Standard vertical card. A 3:2 banner carries a label pill at its bottom end, with tags and
     * the badge across its top. Below it sits a padded text block with title, shortened
     * description and date. renderLargeContent has the same structure with larger spacing, fonts
     * and limits.
     */
    @Composable
    fun ColumnScope.renderContent() {
        // The outer column spans the full width, so the aspectRatio below turns that width into
        // the banner height.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The height follows from the width, for example a 300 wide card gets a 200 high
            // banner (300 / 1.5). Box stacks its children in order, so the image is drawn first
            // and the label pill and top row are painted over it.
            Box(modifier = Modifier.aspectRatio(1.5f)) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // getOrNull(0) returns null for an empty slid list instead of throwing, and
                    // that null is handed on as the image URL.
                    ThemeAwareBannerImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = content.slid.getOrNull(0)?.fullImageUrl,
                        contentDescription = null,
                    )
                }

                // isNullOrBlank hides the pill for null, "" and whitespace-only labels. It also
                // smart-casts label to String for the Text below.
                if (!label.isNullOrBlank()) {
                    // Modifier order matters here. The first padding acts as a margin outside the
                    // pill, clip rounds the area before background paints it, and the last two
                    // paddings inset the text. Horizontal tiny plus all-around tiny gives the text
                    // twice tiny at the sides and tiny above and below. For example, a tiny of 2
                    // gives 4 sideways and 2 vertically.
                    Box(
                        modifier = Modifier
                            .padding(spacing.small.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .align(Alignment.BottomEnd)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                            .padding(horizontal = spacing.tiny.sdp)
                            .padding(spacing.tiny.sdp)
                    ) {
                        // The label uses onPrimary text over a 30% alpha primary background, so
                        // its contrast also depends on the image beneath it.
                        Text(
                            text = label,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }

                // The top strip spans the image width, with the tag flow at the start and the
                // optional badge at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart)
                ) {
                    // Row measures unweighted children first. The badge therefore takes its width,
                    // and this weighted FlowRow gets only what remains, so tags wrap onto new
                    // lines instead of running under the badge.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = spacing.small.sdp)
                            .padding(top = spacing.small.sdp),
                        horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                        verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
                    ) {
                        // Tags
                        tags.forEach { tag ->
                            Text(
                                text = tag.toString(),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }

                    // Badge for non-free content
                    if (content.type != Content.ContentType.FREEMIUM) {
                        // The badge is drawn for every type except FREEMIUM. PREMIUM gets
                        // premiumTint, and any other non-FREEMIUM type gets defaultTint.
                        Box(
                            modifier = Modifier
                                .padding(spacing.small.sdp)
                                .clip(MaterialTheme.shapes.small)
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                                .padding(horizontal = spacing.small.sdp)
                                .padding(spacing.tiny.sdp)
                        ) {
                            // A null contentDescription marks the icon as decorative, so
                            // accessibility services skip it. Its size comes from sizing.iconSize.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_star_1_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier.size(sizing.iconSize.sdp),
                                tint = if (content.type == Content.ContentType.PREMIUM) premiumTint else defaultTint
                            )
                        }
                    }
                }
            }

            // The text block sits below the banner with a medium padding on all sides.
            Column(modifier = Modifier.padding(spacing.medium.sdp)) {
                // When isEnglish is true the En title and description are used, otherwise the Fa
                // ones. No fallback applies if the chosen field is empty.
                val title = if (isEnglish) content.titleEn else content.titleFa
                // The description first goes through truncateAtWord with 100, and the Text below
                // still caps it at two lines with an ellipsis. Whichever limit bites first decides
                // what shows. renderLargeContent passes 250 instead.
                val description =
                    (if (isEnglish) content.descriptionEn else content.descriptionFa).truncateAtWord(100)

                // The title is bold and limited to two lines, so long titles end in an ellipsis.
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
                // The gap between title and description is this spacer plus the tiny top padding
                // of the next Text, so medium plus tiny in total.
                Spacer(modifier = Modifier.height(spacing.medium.sdp))
                // The justified description is capped at two lines in labelLarge.
                Text(
                    text = description,
                    modifier = Modifier.padding(top = spacing.tiny.sdp),
                    textAlign = TextAlign.Justify,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge
                )

                // Same medium-plus-tiny gap before the date as before the description.
                Spacer(modifier = Modifier.height(spacing.medium.sdp))
                // content.date is passed through millisSecToDate and shown in the muted
                // onSurfaceVariant color.
                Text(
                    text = millisSecToDate(content.date),
                    modifier = Modifier.padding(top = spacing.tiny.sdp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }

    /**
     * Larger form of renderContent, used for every variant outside 0 to 4. Compared with
     * renderContent, it uses medium paddings around the label and tags and normal padding around
     * the badge. It also has a labelLarge label, the largeCardIconSize badge, a bodyMedium title
     * and a description limited by 250 and three lines.
     */
    @Composable
    fun ColumnScope.renderLargeContent() {
        // Full-width column, so the 3:2 banner below scales with the available width.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Same 3:2 banner as renderContent, with later children drawn over the image.
            Box(modifier = Modifier.aspectRatio(1.5f)) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The first slide supplies the image, and an empty slid list gives a null URL.
                    ThemeAwareBannerImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = content.slid.getOrNull(0)?.fullImageUrl,
                        contentDescription = null,
                    )
                }

                // Null or blank labels are skipped here as in every layout.
                if (!label.isNullOrBlank()) {
                    // The outer medium padding keeps the pill further from the banner edges than
                    // in renderContent. The inner padding is small horizontally instead of tiny.
                    Box(
                        modifier = Modifier
                            .padding(spacing.medium.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .align(Alignment.BottomEnd)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                            .padding(horizontal = spacing.small.sdp)
                            .padding(spacing.tiny.sdp)
                    ) {
                        // The label uses labelLarge, one step up from the labelMedium of the
                        // standard card.
                        Text(
                            text = label,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }

                // Top strip with the tag flow and the optional badge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart)
                ) {
                    // Medium spacing between tags and from the banner edges. The weight again
                    // leaves the badge its own width at the end.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = spacing.medium.sdp)
                            .padding(top = spacing.medium.sdp),
                        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
                    ) {
                        // Tags
                        tags.forEach { tag ->
                            Text(
                                text = tag.toString(),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }

                    // Badge for non-free content
                    if (content.type != Content.ContentType.FREEMIUM) {
                        // The badge is drawn for every type except FREEMIUM, and this layout uses
                        // the normal spacing token for its outer margin.
                        Box(
                            modifier = Modifier
                                .padding(spacing.normal.sdp)
                                .clip(MaterialTheme.shapes.small)
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                                .padding(horizontal = spacing.small.sdp)
                                .padding(spacing.tiny.sdp)
                        ) {
                            // The icon uses sizing.largeCardIconSize. PREMIUM gets premiumTint and
                            // other non-FREEMIUM types get defaultTint.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_star_1_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier.size(sizing.largeCardIconSize.sdp),
                                tint = if (content.type == Content.ContentType.PREMIUM) premiumTint else defaultTint
                            )
                        }
                    }
                }
            }

            // The text block has medium padding, the same as the standard card.
            Column(modifier = Modifier.padding(spacing.medium.sdp)) {
                // The title language follows isEnglish.
                val title = if (isEnglish) content.titleEn else content.titleFa
                // The description limit of 250 works together with the three-line cap below, so
                // more text can show than in the compact layouts.
                val description =
                    (if (isEnglish) content.descriptionEn else content.descriptionFa).truncateAtWord(250)

                // The title is bold, two lines at most, and set in bodyMedium, larger than the
                // bodySmall used elsewhere.
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The gap before the description is medium plus the tiny top padding below.
                Spacer(modifier = Modifier.height(spacing.medium.sdp))
                // The justified description allows three lines in bodySmall.
                Text(
                    text = description,
                    modifier = Modifier.padding(top = spacing.tiny.sdp),
                    textAlign = TextAlign.Justify,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall
                )

                // The same gap is used before the date.
                Spacer(modifier = Modifier.height(spacing.medium.sdp))
                // The date is formatted from content.date and shown in labelLarge with the muted
                // color.
                Text(
                    text = millisSecToDate(content.date),
                    modifier = Modifier.padding(top = spacing.tiny.sdp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }

    /**
     * Full-bleed image card. The image fills the whole card, a translucent black strip at the
     * bottom holds the title and date, and the label and tags sit in a flow at the top. No
     * description is shown in this layout.
     */
    @Composable
    fun ColumnScope.renderImageOverlay() {
        // No aspectRatio is set, so the card's height comes entirely from the constraints the
        // caller gives. The later children are drawn over the image.
        Box(modifier = Modifier.fillMaxSize()) {
            // The image box fills the same area as its parent so the overlays can align to its
            // edges.
            Box(modifier = Modifier.fillMaxSize()) {
                // The image comes from the first slide, with a null URL when slid is empty.
                ThemeAwareBannerImage(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = content.slid.getOrNull(0)?.fullImageUrl,
                    contentDescription = null,
                )
            }

            // Title and date on a dark strip at the bottom
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(spacing.medium.sdp)
                    .align(Alignment.BottomCenter)
            ) {
                // The strip row centers the title and date vertically, so a shorter date line
                // stays level with the title.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is weighted, so it gets the width left after the spacer and the
                    // date. A long title is cut to one line with an ellipsis instead of pushing
                    // the date out.
                    Text(
                        text = if (isEnglish) content.titleEn else content.titleFa,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Small gap that keeps the title from touching the date.
                    Spacer(modifier = Modifier.width(spacing.small.sdp))
                    // wrapContentWidth and a single line keep the date at its natural width,
                    // measured before the weighted title.
                    Text(
                        text = millisSecToDate(content.date),
                        modifier = Modifier.wrapContentWidth(),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // The top row overlays the image with the label, the tags and the optional badge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
            ) {
                // The flow is weighted so the badge keeps its width at the end. The label is
                // placed first, followed by the tags, and all of them wrap with small gaps.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = spacing.small.sdp)
                        .padding(top = spacing.small.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
                ) {
                    // Label and tags
                    if (!label.isNullOrBlank()) {
                        // Here the label is plain white text inside the flow, with no pill
                        // background as in renderContent.
                        Text(
                            text = label,
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // Tags have no color set, so they use the default text color while the label
                    // is forced to white.
                    tags.forEach { tag ->
                        Text(
                            text = tag.toString(),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // Badge for non-free content
                if (content.type != Content.ContentType.FREEMIUM) {
                    // The badge is drawn for every type except FREEMIUM, with the same rounded
                    // translucent primary box as the standard card.
                    Box(
                        modifier = Modifier
                            .padding(spacing.small.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                            .padding(horizontal = spacing.small.sdp)
                            .padding(spacing.tiny.sdp)
                    ) {
                        // The icon uses sizing.iconSize. PREMIUM gets premiumTint and other
                        // non-FREEMIUM types get defaultTint.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_star_1_svgrepo_com),
                            contentDescription = null,
                            modifier = Modifier.size(sizing.iconSize.sdp),
                            tint = if (content.type == Content.ContentType.PREMIUM) premiumTint else defaultTint
                        )
                    }
                }
            }
        }
    }

    /**
     * Horizontal card. A square image takes 35% of the width at the start, and a column beside it
     * fills the rest with the title and badge, the description and, at the bottom, one line of
     * tags.
     */
    @Composable
    fun ColumnScope.renderSideBySide() {
        // The row fills the space it is given, and the image width below is a fraction of that.
        Row(modifier = Modifier.fillMaxSize()) {
            // Image on the start side
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.35f)
                    .aspectRatio(1f)
            ) {
                // The inner box fills the square so both overlays align to its edges.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Crop scales the image to cover the whole square and cuts off whatever
                    // overflows, so non-square images are not letterboxed.
                    ThemeAwareBannerImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = content.slid.getOrNull(0)?.fullImageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }

                // Null or blank labels are skipped, otherwise a pill is drawn at the top start of
                // the image.
                if (!label.isNullOrBlank()) {
                    // The pill background is 30% black rather than the theme primary, so the white
                    // label reads over most images.
                    Box(
                        modifier = Modifier
                            .padding(spacing.small.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .align(Alignment.TopStart)
                            .background(Color.Black.copy(alpha = 0.3f))
                            .padding(horizontal = spacing.tiny.sdp)
                            .padding(spacing.tiny.sdp)
                    ) {
                        // The label is white labelSmall text on the dark pill.
                        Text(
                            text = label,
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // Date on a dark strip at the bottom of the image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.3f))
                        .padding(spacing.tiny.sdp)
                        .align(Alignment.BottomCenter)
                ) {
                    // The date fills the strip width, is centered, and is cut to one line, because
                    // the square image may be narrow. For example, a 360 wide row gives a 126 wide
                    // image (360 × 0.35).
                    Text(
                        text = millisSecToDate(content.date),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // weight(1f) gives this column the width left after the image, 234 in the 360 example,
            // minus medium padding. fillMaxHeight with SpaceBetween pins the title group to the
            // top and the tag flow to the bottom.
            Column(
                modifier = Modifier
                    .padding(spacing.medium.sdp)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Grouping title and description in one column makes SpaceBetween treat them as a
                // single top block instead of spreading them apart.
                Column {
                    // Title on the top side
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The weighted title takes the width left after the badge icon, so the
                        // icon stays at the end. A long title is cut to one line.
                        Text(
                            text = if (isEnglish) content.titleEn else content.titleFa,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // In this layout the badge is a bare icon beside the title with no
                        // background box. Its tint follows the same PREMIUM rule as elsewhere.
                        if (content.type != Content.ContentType.FREEMIUM) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_star_1_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier.size(sizing.iconSize.sdp),
                                tint = if (content.type == Content.ContentType.PREMIUM) premiumTint else defaultTint
                            )
                        }
                    }
                    // Small gap that adds to the tiny top padding of the description.
                    Spacer(modifier = Modifier.height(spacing.small.sdp))

                    // Description below the title
                    Text(
                        text = (if (isEnglish) content.descriptionEn else content.descriptionFa).truncateAtWord(100),
                        modifier = Modifier.padding(top = spacing.tiny.sdp),
                        textAlign = TextAlign.Justify,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // Tiny trailing space under the description before the bottom-aligned tags.
                    Spacer(modifier = Modifier.height(spacing.tiny.sdp))
                }

                // maxLines = 1 keeps the tags to a single line, so tags that do not fit on it are
                // not shown.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.small.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    maxLines = 1
                ) {
                    // Tags
                    tags.forEach { tag ->
                        Text(
                            text = tag.toString(),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }

    /**
     * Tighter form of renderSideBySide. The image takes 30% of the width (108 of a 360 row) and
     * the overlays are darker at 50% black. The label uses labelMedium and the description is not
     * justified. Otherwise the structure and the PREMIUM tint rule are the same.
     */
    @Composable
    fun ColumnScope.renderCompactSideBySide() {
        // The row fills the space it is given, and the image is a 30% fraction of it.
        Row(modifier = Modifier.fillMaxSize()) {
            // Image on the start side
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .aspectRatio(1f)
            ) {
                // The inner box fills the square so the overlays align to its edges.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Crop covers the square and trims the overflow of non-square images.
                    ThemeAwareBannerImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = content.slid.getOrNull(0)?.fullImageUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }

                // Null or blank labels are skipped here as well.
                if (!label.isNullOrBlank()) {
                    // The pill background is 50% black, darker than the 30% in renderSideBySide.
                    Box(
                        modifier = Modifier
                            .padding(spacing.small.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .align(Alignment.TopStart)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .padding(horizontal = spacing.tiny.sdp)
                            .padding(spacing.tiny.sdp)
                    ) {
                        // The label uses labelMedium, one step larger than in renderSideBySide.
                        Text(
                            text = label,
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }

                // Date on a dark strip at the bottom of the image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(spacing.tiny.sdp)
                        .align(Alignment.BottomCenter)
                ) {
                    // The date is centered, one line and ellipsized to fit the narrower image.
                    Text(
                        text = millisSecToDate(content.date),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // The weighted column takes the width left after the image. SpaceBetween with
            // fillMaxHeight pushes the tags to the bottom.
            Column(
                modifier = Modifier
                    .padding(spacing.medium.sdp)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The title and description are grouped so they stay together at the top.
                Column {
                    // Title on the top side
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The title is one line and weighted so the badge icon keeps its place at
                        // the end.
                        Text(
                            text = if (isEnglish) content.titleEn else content.titleFa,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The bare badge icon is shown for every type except FREEMIUM.
                        if (content.type != Content.ContentType.FREEMIUM) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_star_1_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier.size(sizing.iconSize.sdp),
                                tint = if (content.type == Content.ContentType.PREMIUM) premiumTint else defaultTint
                            )
                        }
                    }
                    // The gap before the description is small plus the description's tiny top
                    // padding.
                    Spacer(modifier = Modifier.height(spacing.small.sdp))

                    // Description below the title
                    Text(
                        text = (if (isEnglish) content.descriptionEn else content.descriptionFa).truncateAtWord(100),
                        modifier = Modifier.padding(top = spacing.tiny.sdp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // Tiny space kept under the description.
                    Spacer(modifier = Modifier.height(spacing.tiny.sdp))
                }

                // The tags are limited to one line, and tags that do not fit on it are not shown.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.small.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    maxLines = 1
                ) {
                    // Tags
                    tags.forEach { tag ->
                        Text(
                            text = tag.toString(),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }

    /**
     * Full-bleed image card like renderImageOverlay, with roomier spacing. The bottom strip uses
     * small padding and SpaceBetween, and the date carries its own medium padding. The top flow
     * uses medium gaps, and the badge uses medium margin and sizing.overlayIconSize.
     */
    @Composable
    fun ColumnScope.renderRowWithIcon() {
        // No aspectRatio is set, so the card's height depends on the caller's constraints.
        Box(modifier = Modifier.fillMaxSize()) {
            // The image box fills the card so the overlays share its edges.
            Box(modifier = Modifier.fillMaxSize()) {
                // The image comes from the first slide, with a null URL for an empty slid list.
                ThemeAwareBannerImage(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = content.slid.getOrNull(0)?.fullImageUrl,
                    contentDescription = null,
                )
            }

            // Title and date on a dark strip at the bottom
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(spacing.small.sdp)
                    .align(Alignment.BottomCenter)
            ) {
                // SpaceBetween has little effect here because the weighted title already takes all
                // free width. The date ends up at the end either way.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is one line and weighted, so it is cut by the date's width.
                    Text(
                        text = if (isEnglish) content.titleEn else content.titleFa,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )

                    // The medium padding around the date adds to the strip's small padding, which
                    // makes this strip taller than in renderImageOverlay.
                    Text(
                        text = millisSecToDate(content.date),
                        modifier = Modifier
                            .padding(spacing.medium.sdp)
                            .wrapContentWidth(),
                        color = Color.White,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // The top row overlays the image with the label, the tags and the optional badge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
            ) {
                // The weighted flow leaves the badge its width and spaces the items with medium
                // gaps.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = spacing.medium.sdp)
                        .padding(top = spacing.medium.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
                ) {
                    // Label and tags
                    if (!label.isNullOrBlank()) {
                        // The label is plain white text placed before the tags.
                        Text(
                            text = label,
                            color = Color.White,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // Tags keep the default text color.
                    tags.forEach { tag ->
                        Text(
                            text = tag.toString(),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // Badge for non-free content
                if (content.type != Content.ContentType.FREEMIUM) {
                    // The badge is drawn for every type except FREEMIUM, with a medium margin
                    // around the translucent box.
                    Box(
                        modifier = Modifier
                            .padding(spacing.medium.sdp)
                            .clip(MaterialTheme.shapes.small)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
                            .padding(horizontal = spacing.small.sdp)
                            .padding(spacing.tiny.sdp)
                    ) {
                        // The icon uses sizing.overlayIconSize. PREMIUM gets premiumTint and other
                        // non-FREEMIUM types get defaultTint.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_star_1_svgrepo_com),
                            contentDescription = null,
                            modifier = Modifier.size(sizing.overlayIconSize.sdp),
                            tint = if (content.type == Content.ContentType.PREMIUM) premiumTint else defaultTint
                        )
                    }
                }
            }
        }
    }

    // Card content; the layout is picked by variant
    @Composable
    operator fun ColumnScope.invoke() {
        // Each variant from 0 to 4 maps to one named layout. Every other value, including negative
        // numbers and anything from 5 up, falls to renderLargeContent, so for example variant 7
        // draws the large card.
        when (variant) {
            0 -> renderSideBySide()
            1 -> renderImageOverlay()
            2 -> renderContent()
            3 -> renderCompactSideBySide()
            4 -> renderRowWithIcon()
            else -> renderLargeContent()
        }
    }

}

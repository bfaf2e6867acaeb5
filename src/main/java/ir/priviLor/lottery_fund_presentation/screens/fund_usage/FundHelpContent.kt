/*
 * Composables for the fund help screen, which shows either an accordion of help items or a status
 * card. FundUsageScreen takes the view model it is given, or one from Hilt, and calls reset(token)
 * whenever the token changes. When the state holds items, it shows SuccessHeader and the
 * ContentLoadedWithSuccess list. Otherwise it shows HelpContent, which picks a spinner or an error
 * with retry from state.contentSource. ContentLoadedWithSuccess keeps a single expanded index, so
 * at most one InfoItem is open at a time, and each InfoItem picks its Persian or English texts
 * from the localized language label.
 */
package ir.privilor.lottery_fund_presentation.screens.fund_usage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.lottery_fund_domain.model.response.fund_help.FundHelpItem
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import ir.privilor.lottery_fund_presentation.screens.components.SegmentedProgressIndicator

/**
 * Header block made of an accent bar beside a bold title and a subtitle; isPersian picks between
 * two sets of string resources for the same two texts.
 */
@Composable
fun HelpHeaderContent(
    isPersian: Boolean,
    index: Int,
    modifier: Modifier = Modifier
) {
    val spacing = localSpacing.current
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = spacing.medium.sdp,
                bottom = spacing.tiny.sdp
            ),
        verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Thin vertical accent bar, extraTiny wide and giant tall, pushed down by extraTiny so
            // it starts level with the title text; the CircleShape clip rounds its ends into a
            // pill, and the background fills that clipped area.
            Box(
                modifier = Modifier
                    .padding(top = spacing.extraTiny.sdp)
                    .width(spacing.extraTiny.sdp)
                    .height(spacing.giant.sdp)
                    .clip(shape = CircleShape)
                    .background(
                        color = colorScheme.primary,
                        shape = RectangleShape
                    )
            )
            Spacer(modifier = Modifier.width(spacing.medium.sdp))

            // Weight 1f with fill gives the texts all the width left after the bar and spacer, so
            // long strings wrap instead of pushing past the row.
            Column(
                modifier = Modifier.weight(weight = 1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = if (isPersian) R.string.burdenCalculation else R.string.burden_calculation),
                    color = colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = stringResource(id = if (isPersian) R.string.fixClientBalance else R.string.fix_client_balance),
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * Bordered card for every state that has no items, chosen by state.contentSource: LOADING shows a
 * spinner, ERROR shows a message with a retry button, and any other source leaves the card empty.
 */
@Composable
fun HelpContent(state: FundHelpState, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colorScheme = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(sizing.radius14.sdp),
        color = colorScheme.surface,
        tonalElevation = 0.sdp,
        border = BorderStroke(1.sdp, colorScheme.outlineVariant),
    ) {
        when (state.contentSource) {
            ContentSource.LOADING -> CircularProgressIndicator()
            ContentSource.ERROR -> Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
            ) {
                // A null error falls back to a generic string resource, so the error branch always
                // shows some text.
                Text(state.error ?: stringResource(R.string.errno_garbled_parameter))
                // FundUsageScreen supplies onRetry, which calls vm.reset(token) again with the
                // same token.
                Button(onClick = onRetry) { Text(stringResource(R.string.retry)) }
            }

            else -> Unit
        }
    }
}

/**
 * One collapsible help row; the caller owns the expanded state, and a tap on the header only
 * reports through onClick, so this composable never toggles itself.
 */
@Composable
fun InfoItem(
    item: FundHelpItem,
    index: Int,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val colorScheme = MaterialTheme.colorScheme
    // The localized language label decides between the Persian and English texts.
    val isPersian = stringResource(id = R.string.lang) == "\u067e\u0627\u0631\u0633\u06cc"
    val title = if (isPersian) item.titleFa else item.titleEn
    val description = if (isPersian) item.descriptionFa else item.descriptionEn
    // A blank URL counts as absent, so both null and " " become null and the link line below is
    // skipped.
    val videoUrl = (if (isPersian) item.videoUrlFa else item.videoUrlEn)?.takeIf { it.isNotBlank() }

    // animateContentSize animates the column's height as the expanded section appears and
    // disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(
                    horizontal = spacing.large.sdp,
                    vertical = spacing.medium.sdp
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                modifier = Modifier.size(sizing.iconBox.sdp),
                shape = CircleShape,
                color = colorScheme.primary,
                tonalElevation = 0.sdp,
                shadowElevation = 0.sdp,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = (index + 1).toString(),
                        color = colorScheme.onPrimary
                    )
                }
            }

            // The title takes the row's leftover width and is cut to one ellipsized line, which
            // keeps the arrow icon in view however long the title is.
            Text(
                text = title,
                modifier = Modifier.weight(weight = 1f, fill = true),
                color = colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The arrow points up while the item is open, and its content description switches
            // between the show less and show more strings to match.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = stringResource(id = if (isExpanded) R.string.show_less else R.string.show_more),
                modifier = Modifier.size(sizing.iconSize.sdp),
                tint = colorScheme.onSurfaceVariant
            )
        }

        // The description and the optional link are composed only while the item is expanded, and
        // AnimatedVisibility animates them in and out.
        AnimatedVisibility(visible = isExpanded) {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)) {
                Text(
                    text = description,
                    color = colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
                if (videoUrl != null) {
                    Text(
                        text = videoUrl,
                        color = colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Accordion of all help items inside one bordered card, with the items numbered in list order.
 */
@Composable
fun ContentLoadedWithSuccess(items: List<FundHelpItem>, modifier: Modifier = Modifier) {
    val sizing = localSizing.current
    val colorScheme = MaterialTheme.colorScheme
    // Keyed on items, so a new list resets the accordion with every item closed; null means no
    // item is open.
    var expandedIndex by remember(items) { mutableStateOf<Int?>(null) }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(sizing.radius14.sdp),
        color = colorScheme.surface,
        tonalElevation = 0.sdp,
        shadowElevation = 0.sdp,
        border = BorderStroke(1.sdp, colorScheme.outlineVariant),
    ) {
        Column {
            items.forEachIndexed { index, item ->
                InfoItem(
                    item = item,
                    index = index,
                    isExpanded = expandedIndex == index,
                    onClick = { expandedIndex = if (expandedIndex == index) null else index }
                )
                // Dividers go only between items: with three items lastIndex is 2, so dividers
                // follow items 0 and 1. An empty list draws nothing inside the card.
                if (index < items.lastIndex) {
                    HorizontalDivider(color = colorScheme.outlineVariant)
                }
            }
        }
    }
}

/**
 * Segmented indicator with a caption below it; isExpanded picks the smaller padding and the
 * expanded indicator size, while collapsed uses the larger padding and the collapsed size.
 */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier, isExpanded: Boolean = false) {
    val spacing = localSpacing.current
    val sizing = localSizing.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(if (isExpanded) spacing.medium.sdp else spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SegmentedProgressIndicator(
            progress = 1f,
            modifier = Modifier.size(if (isExpanded) sizing.progressHeightExpanded.sdp else sizing.progressHeightCollapsed.sdp),
            strokeWidth = 2.sdp,
            spacing = 5.sdp,
        )
        Text(
            text = stringResource(R.string.double_check_details),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Section caption followed by a divider line that runs to the end of the row.
 */
@Composable
fun SuccessHeader(modifier: Modifier = Modifier) {
    val spacing = localSpacing.current
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.tiny.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.how_to_find_your_balance),
            color = colorScheme.onSurface,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.bodySmall
        )
        // Weight 1f makes the divider fill whatever width the caption leaves; the caller's
        // modifier is applied to this divider.
        HorizontalDivider(
            modifier = modifier.weight(weight = 1f, fill = true),
            color = colorScheme.outlineVariant
        )
    }
}

/**
 * The fund help destination (fund_usage_screen): the help items of the server, each opening to its
 * description and video link, or the load and its error with a retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FundUsageScreen(token: String, onBack: () -> Unit, viewModel: FundHelpViewModel?) {
    // A passed-in view model takes priority; only when it is null is one obtained through Hilt.
    val vm = viewModel ?: hiltViewModel<FundHelpViewModel>()
    val state = vm.state
    // Keyed on token, so reset runs on first composition and again only when the token changes,
    // not on every recomposition.
    LaunchedEffect(token) { vm.reset(token) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.btn_how_to_use)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(localSpacing.current.large.sdp),
            verticalArrangement = Arrangement.spacedBy(localSpacing.current.medium.sdp),
        ) {
            // Non-empty items take priority whatever contentSource says; an empty list always goes
            // to HelpContent, which may show a spinner, an error or an empty card.
            if (state.items.isNotEmpty()) {
                SuccessHeader()
                ContentLoadedWithSuccess(state.items)
            } else {
                HelpContent(state, onRetry = { vm.reset(token) })
            }
        }
    }
}

/** The help's empty state (`LotteryFundDetailsLambdas` kind 21; no job reaches it). */
@Composable
fun FundHelpEmptyState() = Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    // The message is centered within a full-width box and drawn in the muted onSurfaceVariant
    // color.
    Text(stringResource(R.string.empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

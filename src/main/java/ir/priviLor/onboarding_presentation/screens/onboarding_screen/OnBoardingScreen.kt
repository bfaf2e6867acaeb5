/*
 * Draws an onboarding pager with a language picker on page 0 and a title and description on each
 * later page, plus position dots, a start button and skip and next buttons below it.
 * OnBoardingScreen reads the page items from the view model's state and owns the pager state. The
 * pager's current page decides which dot widens, the colour of the next button and whether the
 * start button shows. Navigation runs one way: the start button sends a skip event to the view
 * model, and the screen collects the view model's uiEvent stream and passes Navigate events to
 * onNavigate.
 */
package ir.privilor.onboarding_presentation.screens.onboarding_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.onboarding_presentation.R
import ir.privilor.onboarding_presentation.components.SelectableLanguage
import ir.privilor.onboarding_presentation.model.onboarding.OnBoardingEvent
import ir.privilor.core.util.UiEvent
import kotlinx.coroutines.launch

/**
 * Builds the whole screen and wires the pager state to the dots, the buttons and the view model;
 * the view model comes from Hilt unless a caller passes one.
 */
@Composable
fun OnBoardingScreen(
    onNavigate: (UiEvent.Navigate) -> Unit,
    model: OnBoardingViewModel = hiltViewModel()
) {
    // Looked up by page index for the page text, the dots and the next button, so every page index
    // that can occur needs an entry here; indexes 0 and 3 share one colour.
    val colors = listOf(
        MaterialTheme.colorScheme.inverseOnSurface,
        MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.secondaryContainer,
        MaterialTheme.colorScheme.inverseOnSurface,
        MaterialTheme.colorScheme.tertiaryContainer
    )
    val spacing = localSpacing.current
    val sizing = localSizing.current
    val context = LocalContext.current
    // Read through the state's value inside composition, so a new items list recomposes the screen
    // and the pager's page count.
    val items = model.state.value.items
    // The page count is a lambda, so the pager asks for items.size again on each read and does not
    // keep the size from its first composition.
    val state = rememberPagerState(pageCount = {
        items.size
    })
    val scope = rememberCoroutineScope()

    // The key is the constant true, so the collector starts once when the screen enters
    // composition and runs until it leaves; events of any other UiEvent type are dropped.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> {
                    onNavigate(event)
                }
                else -> Unit
            }
        }
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // weight(1F) gives the pager all the height left after the dots and buttons, which
            // keeps those rows pinned to the bottom.
            HorizontalPager(state = state, modifier = Modifier.weight(1F)) { page ->
                if (page == 0) {
                    // Only page 0 takes the language-picker layout; every other index shows its
                    // item's description as well.
                    CenterContentFirstPage(
                        spacing = spacing,
                        title = items[page].title,
                        color = colors[page]
                    )
                } else {
                    TitleAndDescription(
                        title = items[page].title,
                        description = items[page].description,
                        color = colors[page],
                        spacing = spacing,
                        sizing = sizing
                    )
                }
            }
            SliderDots(
                items = items,
                spacing = spacing,
                currentSliderIndex = state.currentPage,
                colors = colors,
                sizing = sizing,
            )
            // Remembered here rather than computed inline, and written by the effect below after
            // each page change, so the start button appears only once the last page settles. With
            // three items it turns true when currentPage reaches 2.
            val isLast = remember { mutableStateOf(false) }
            AnimatedActionButton(
                modifier = Modifier,
                onNavigate = {
                    model.onSendEvent(OnBoardingEvent.SkipOnBoarding(context))
                },
                visible = isLast.value,
                spacing = spacing,
                sizing = sizing,
            )
            // Keyed on currentPage, so the effect restarts on every page change and updates
            // isLast.
            LaunchedEffect(key1 = state.currentPage) {
                isLast.value = (state.currentPage == items.size - 1)
            }
            BottomActionButtons(
                modifier = Modifier,
                nextItem = {
                    scope.launch {
                        // Each tap moves one page forward from the page that is current now,
                        // animating the scroll.
                        state.animateScrollToPage(state.currentPage + 1)
                    }
                },
                skipNow = {
                    scope.launch {
                        // Targets items.size, one past the last index (for example 3 when there
                        // are three items), so the pager heads for the end.
                        state.animateScrollToPage(items.size)
                    }
                },
                spacing = spacing,
                sizing = sizing,
                color = colors[state.currentPage],
            )
        }
    }
}

/**
 * Draws one dot per item in a centred row; the dot whose index equals currentSliderIndex is drawn
 * as selected.
 */
@Composable
fun SliderDots(
    items: List<*>,
    spacing: Spacing,
    currentSliderIndex: Int,
    colors: List<Color>,
    sizing: Sizing,
) {
    //Sliders
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = spacing.contentSpacing.sdp,
            ),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Works over indices only, since the element type is unknown here; each dot takes the
        // colour at its own index.
        items.indices.forEach { index ->
            SliderDot(
                visible = currentSliderIndex == index,
                color = colors[index],
                sizing = sizing,
                spacing = spacing,
            )
        }
    }
}

/**
 * Draws the first page: a bold title and two choices that exclude each other, each drawn in full
 * colour when chosen and in half-alpha colour when not.
 */
@Composable
fun CenterContentFirstPage(
    spacing: Spacing,
    title: String,
    color: Color
) {
    val contentText = stringResource(id = R.string.label_per)
    // Starts false and is set once by the effect below, then only changes when one of the two
    // options is tapped; the choice lives only in this remembered state.
    val isFarsi = remember { mutableStateOf(false) }
    val sizing = localSizing.current
    val context = LocalContext.current
    // The half-transparent variant used for whichever option is not selected.
    val unselectedColor = color.copy(alpha = 0.5F)


    // Runs once on entry and marks the first option selected when the resolved label_per text
    // equals the fixed literal, so the starting choice follows the resource's localised value.
    LaunchedEffect(key1 = true) {
        isFarsi.value = contentText == "\u067e\u0627\u0631\u0633\u06cc"
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.contentSpacing.sdp)
            .padding(horizontal = spacing.horizontalPadding.sdp),
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(spacing.contentSpacing.sdp))
        Column {
            SelectableLanguage(
                modifier = Modifier.fillMaxWidth(),
                selected = isFarsi.value,
                title = stringResource(id = R.string.label_per),
                backgroundColor = if (isFarsi.value) color else unselectedColor,
                borderColor = if (isFarsi.value) color else unselectedColor,
                textColor = if (isFarsi.value) color else unselectedColor,
                iconColor = if (isFarsi.value) color else unselectedColor,
                onClick = { isFarsi.value = true }
            )
            Spacer(modifier = Modifier.height(spacing.contentSpacing.sdp))
            SelectableLanguage(
                modifier = Modifier.fillMaxWidth(),
                selected = !isFarsi.value,
                title = stringResource(id = R.string.label_en),
                backgroundColor = if (!isFarsi.value) color else unselectedColor,
                borderColor = if (!isFarsi.value) color else unselectedColor,
                textColor = if (!isFarsi.value) color else unselectedColor,
                iconColor = if (!isFarsi.value) color else unselectedColor,
                onClick = { isFarsi.value = false }
            )
        }
    }
}

/**
 * Draws a non-first page: a bold title in the page colour and a justified description below it,
 * both padded on the same horizontal inset.
 */
@Composable
fun TitleAndDescription(
    title: String,
    description: String,
    color: Color,
    spacing: Spacing,
    sizing: Sizing
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.horizontalPadding.sdp,
                    top = spacing.contentSpacing.sdp,
                    end = spacing.horizontalPadding.sdp,
                ),
            color = color,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall
        )

        // The description uses the theme's onPrimary at half alpha and not the page colour, so
        // only the title carries the page's colour.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.horizontalPadding.sdp,
                    top = spacing.contentSpacing.sdp,
                    end = spacing.horizontalPadding.sdp,
                ),
            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5F),
            textAlign = TextAlign.Justify,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws one position dot whose width animates between the selected and normal sizes when visible
 * flips.
 */
@Composable
fun SliderDot(visible: Boolean, color: Color, sizing: Sizing, spacing: Spacing) {
    // The width animates toward selectedDotWidth while this dot is current and back to dotWidth
    // when it is not; the string resource serves only as the animation's label.
    val animatedSwth by animateDpAsState(
        targetValue =
        if (visible) {
            sizing.selectedDotWidth.sdp
        } else {
            sizing.dotWidth.sdp
        },
        label = stringResource(id = R.string.label_dot_navigator)
    )
    Box(
        modifier = Modifier
            .padding(spacing.dotPadding.sdp)
            .height(sizing.dotHeight.sdp)
            .width(animatedSwth)
            .clip(CircleShape)
            .background(if (visible) color else color.copy(alpha = 0.5F))
    )
}

/**
 * Lays out the skip text button and the round next button at opposite ends of one row.
 */
@Composable
fun BottomActionButtons(
    modifier: Modifier,
    nextItem: () -> Unit,
    skipNow: () -> Unit,
    spacing: Spacing,
    sizing: Sizing,
    color: Color,
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.horizontalPadding.sdp,
                vertical = spacing.verticalPadding.sdp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = skipNow,
        ) {
            Text(text = stringResource(id = R.string.action_skip))
        }
        // A square size clipped by CircleShape borders makes a round button; container and border
        // share the page colour.
        Button(
            onClick = nextItem,
            modifier = Modifier
                .size(sizing.actionButtonSize.sdp)
                .border(
                    width = sizing.borderWidth.sdp,
                    color = color,
                    shape = CircleShape
                ),
            colors = ButtonDefaults.buttonColors(containerColor = color)
        ) {
            Text(text = stringResource(id = R.string.next_pager))
        }
    }
}

/**
 * Shows or hides the start button with AnimatedVisibility's default enter and exit animations as
 * visible changes.
 */
@Composable
fun AnimatedActionButton(
    modifier: Modifier,
    onNavigate: () -> Unit,
    visible: Boolean,
    spacing: Spacing,
    sizing: Sizing,
) {
    // The padding sits on the AnimatedVisibility itself, so it stays in the layout even while the
    // button is hidden.
    AnimatedVisibility(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.horizontalPadding.sdp,
                vertical = spacing.verticalPadding.sdp,
            ),
        visible = visible
    ) {
        StartButton(
            onNavigate = onNavigate, sizing = sizing
        )
    }
}

/** The last page's button: ends the onboarding. */
@Composable
private fun StartButton(onNavigate: () -> Unit, sizing: Sizing) {
    // Full width at the same height as the round next button.
    Button(onClick = onNavigate, modifier = Modifier.fillMaxWidth().height(sizing.actionButtonSize.sdp)) {
        Text(text = stringResource(id = R.string.next_pager))
    }
}

/**
 * An onboarding line of [text] in [color] (a Color's bits, as [app.fund.ui.FundInfoComposable]
 * hands it on), centred and padded by [spacing].
 */
@Composable
fun onBoardingScreen(spacing: Spacing, text: String, color: Long) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.extraTiny.sdp),
        color = Color(color.toULong()),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

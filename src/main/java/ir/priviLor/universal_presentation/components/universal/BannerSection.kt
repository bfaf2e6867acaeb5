/*
 * Lays out a list of Slide banners as clickable cards, two side by side per row, with any odd last
 * banner spanning the full width. bannerRows walks the list and hands each Slide, together with
 * the same set of navigation callbacks, to bannerCard. bannerCard reads the language string and
 * the theme background, and draws BannerCardContent inside a Card. The card's click handler is the
 * result of SlideActionRunner, built from the slide and those callbacks.
 */
package ir.privilor.universal_presentation.components.universal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing
import ir.privilor.universal_domain.model.response.universal.Slide
import ir.privilor.universal_presentation.R
import kotlin.collections.last

/**
 * Every callback passes unchanged to SlideActionRunner under a new name, for example bannerClick
 * as target and openBottomSheet as fallback, so the card itself holds no navigation logic.
 */
@Composable
fun bannerCard(modifier: Modifier, banner: Slide, onNavigateToContentScreen: (String, String, String, String, String, String, String) -> Unit, navigateToContentsScreen: (String, String, String) -> Unit, navigateToWebPageScreen: (String) -> Unit, appOnNavigate: (UiEvent.Navigate) -> Unit, mainOnNavigate: (String) -> Unit, scrollUniversalScreen: (String) -> Unit, openBottomSheet: (Slide) -> Unit, bannerClick: (String) -> Unit) {
    val context = LocalContext.current
    // Any language other than Persian is treated as English
    val isEnglish = stringResource(R.string.language) != "\u067e\u0627\u0631\u0633\u06cc"
    val spacing = localSpacing.current

    // A relative luminance below one half counts as dark, so a black background (0.0) is dark and
    // a white one (1.0) is not; the flag only feeds BannerCardContent.
    val isDarkBackground = MaterialTheme.colorScheme.background.luminance() < 0.5f

    // The click handler is cached with remember, keyed on the slide, every callback, the context
    // and the language flag, so it is rebuilt only when one of those changes rather than on each
    // recomposition.
    Card(
        modifier = modifier.fillMaxSize(),
        shape = MaterialTheme.shapes.large,
        elevation = CardDefaults.cardElevation(defaultElevation = spacing.tiny.sdp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        onClick = remember(banner, bannerClick, navigateToContentsScreen, appOnNavigate, context, navigateToWebPageScreen, isEnglish, mainOnNavigate, scrollUniversalScreen, openBottomSheet, onNavigateToContentScreen) {
            SlideActionRunner(
                slide = banner,
                target = bannerClick,
                onCategory = navigateToContentsScreen,
                onNavigateApp = appOnNavigate,
                context = context,
                onWebClick = navigateToWebPageScreen,
                isEnglish = isEnglish,
                onNavigateMain = mainOnNavigate,
                onScroll = scrollUniversalScreen,
                fallback = openBottomSheet,
                onContent = onNavigateToContentScreen
            )
        },
    ) {
        BannerCardContent(isDarkBackground, banner, isEnglish)
    }
}

@Composable
fun bannerRows(modifier: Modifier, list: List<Slide>?, onNavigateToContentScreen: (String, String, String, String, String, String, String) -> Unit, onNavigateToContentsScreen: (String, String, String) -> Unit, navigateToWebPageScreen: (String) -> Unit, appOnNavigate: (UiEvent.Navigate) -> Unit, mainOnNavigate: (String) -> Unit, scrollUniversalScreen: (String) -> Unit, openBottomSheet: (Slide) -> Unit, bannerClick: (String) -> Unit) {
    // A null list draws nothing at all, while an empty list still emits the padded Column with no
    // children.
    list?.let {
        val spacing = localSpacing.current
        val sizing = localSizing.current
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.extraLarge.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Banners are laid out two per row
            for (i in 0 until list.size / 2) {
                // Each row has a fixed height and both cards take weight 1, so they split equally
                // the width left after the spacer. Because the loop stops at size / 2, pair i
                // always uses valid indices 2i and 2i+1; for example, row 1 shows items 2 and 3.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizing.bannerHeight.sdp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    bannerCard(
                        Modifier.weight(1f), list[i * 2],
                        onNavigateToContentScreen,
                        onNavigateToContentsScreen,
                        navigateToWebPageScreen,
                        appOnNavigate,
                        mainOnNavigate,
                        scrollUniversalScreen,
                        openBottomSheet,
                        bannerClick,
                    )
                    Spacer(Modifier.width(spacing.large.sdp))
                    bannerCard(
                        Modifier.weight(1f), list[i * 2 + 1],
                        onNavigateToContentScreen,
                        onNavigateToContentsScreen,
                        navigateToWebPageScreen,
                        appOnNavigate,
                        mainOnNavigate,
                        scrollUniversalScreen,
                        openBottomSheet,
                        bannerClick,
                    )
                }
                // With more than two banners a gap follows every row, including the one before a
                // full-width leftover; with exactly two banners the single row gets no gap. For 3
                // banners this gives one row, a gap, then item 2 alone.
                if (list.size > 2)
                    Spacer(Modifier.height(spacing.large.sdp))
            }
            // An odd banner left over takes the full width
            if (list.size % 2 != 0) {
                // Outside a Row, the leftover card sets its own height to match the rows; for 5
                // banners it shows item 4 below two rows.
                bannerCard(
                    Modifier.fillMaxWidth().height(sizing.bannerHeight.sdp), list.last(),
                    onNavigateToContentScreen,
                    onNavigateToContentsScreen,
                    navigateToWebPageScreen,
                    appOnNavigate,
                    mainOnNavigate,
                    scrollUniversalScreen,
                    openBottomSheet,
                    bannerClick,
                )
            }
        }
    }
}

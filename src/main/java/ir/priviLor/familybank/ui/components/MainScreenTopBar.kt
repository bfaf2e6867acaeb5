/*
 * Draws the main screen's top bar as two layers in one Box: a tinted backdrop carrying particle
 * and light effects, and a transparent Material3 TopAppBar over it with a logo or title, a
 * rotatable menu icon and a row of action buttons. MainScreenTopBar takes every flag, count and
 * callback from its caller and routes them down to TopBarBackground, TopBarLogo and TopBarActions.
 * The only state held here is whether AiModelMenu's dropdown is open. Every size and alpha comes
 * from one MainTopBarStyle that is passed through unchanged.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core_ui.components.ActionButton
import ir.privilor.core_ui.components.withBlossoms
import ir.privilor.core_ui.components.withFallingImages
import ir.privilor.core_ui.components.withSnowfall
import ir.privilor.core_ui.components.summerSunlight
import ir.priviLor.familybank.R

/**
 * Holds no state of its own, so every visible change comes from new parameter values. Several
 * flags are passed on under other names: showBack picks the Lottie logo over the title and shows
 * the crypto button wired to onPremiumClick; showSearch shows the info button for
 * onFundUsageClick; showNotifications shows the model menu; showMenu picks the theme icon and is
 * passed to the sunlight effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreenTopBar(
    title: String,
    showBack: Boolean,
    showSearch: Boolean,
    showNotifications: Boolean,
    showMenu: Boolean,
    selectedAiModel: AiModelType,
    isAiActive: Boolean,
    unreadCount: Int,
    pendingCount: Int,
    totalCount: Int,
    sunlightCount: Int,
    navigationIconRotation: Float,
    logoComposition: LottieComposition?,
    logoProgress: () -> Float,
    style: MainTopBarStyle,
    onNavigationClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onFundUsageClick: () -> Unit,
    onAiModelSelected: (AiModelType) -> Unit,
    onThemeClick: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Declared before the TopAppBar, so the backdrop is drawn underneath it.
        Box(Modifier.matchParentSize()) { TopBarBackground(
            unreadCount = unreadCount,
            pendingCount = pendingCount,
            totalCount = totalCount,
            sunlightCount = sunlightCount,
            showMenu = showMenu,
            style = style,
        ) }
        // The container colour is set to transparent below so the tinted, animated backdrop shows
        // through the bar.
        TopAppBar(
            title = {
                TopBarLogo(
                    title = title,
                    showBackOption = showBack,
                    logoComposition = logoComposition,
                    logoProgress = logoProgress,
                    style = style,
                )
            },
            navigationIcon = {
                IconButton(onClick = onNavigationClick) {
                    // The rotation comes straight from the caller in degrees, for example 90f
                    // turns the three bars upright. With a null contentDescription the button has
                    // no spoken label.
                    Icon(
                        imageVector = Icons.Filled.Menu,
                        contentDescription = null,
                        modifier = Modifier
                            .size(style.actionIconSize)
                            .rotate(navigationIconRotation),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = style.contentAlpha),
                    )
                }
            },
            actions = {
                TopBarActions(
                    showBack = showBack,
                    showSearch = showSearch,
                    showNotifications = showNotifications,
                    showMenu = showMenu,
                    selectedModelType = selectedAiModel,
                    isAiActive = isAiActive,
                    style = style,
                    onBackClick = onPremiumClick,
                    onFundUsageClick = onFundUsageClick,
                    onAiModelChange = onAiModelSelected,
                    onThemeClick = onThemeClick,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}

/**
 * Emits up to four buttons into the app bar's action row in a fixed order: crypto, info, model
 * menu, then the theme button, which is always shown. Tint and icon size are computed once and
 * shared, so every button matches.
 */
@Composable
internal fun RowScope.TopBarActions(
    showBack: Boolean,
    showSearch: Boolean,
    showNotifications: Boolean,
    showMenu: Boolean,
    selectedModelType: AiModelType,
    isAiActive: Boolean,
    style: MainTopBarStyle,
    onBackClick: () -> Unit,
    onFundUsageClick: () -> Unit,
    onAiModelChange: (AiModelType) -> Unit,
    onThemeClick: () -> Unit,
) {
    // contentAlpha scales the alpha of onPrimaryContainer; with the value 1f set by
    // mainTopBarStyle, the colour is unchanged.
    val actionTint = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = style.contentAlpha)
    val actionIconSize = style.actionIconSize

    if (showBack) {
        // This call passes selected and loading explicitly and uses a painter. The info button
        // below leaves those to ActionButton's defaults and passes an ImageVector instead.
        ActionButton(
            onClick = onBackClick,
            modifier = Modifier, selected = false, loading = false,
            icon = painterResource(R.drawable.ic_crypto),
            label = stringResource(R.string.premium_analysis_title),
            tint = actionTint,
            size = actionIconSize,
        )
    }
    if (showSearch) {
        ActionButton(
            onClick = onFundUsageClick,
            icon = Icons.Outlined.Info,
            label = stringResource(R.string.premium_analysis_title),
            tint = actionTint,
            size = actionIconSize,
        )
    }
    if (showNotifications) {
        AiModelMenu(
            selectedModelType = selectedModelType,
            isAiActive = isAiActive,
            style = style,
            onModelSelected = onAiModelChange,
        )
    }
    // Shown whatever the flags are. showMenu true gives the activated-day icon, false gives the
    // night-light icon.
    ActionButton(
        onClick = onThemeClick,
        modifier = Modifier, selected = false, loading = false,
        icon = painterResource(
            if (showMenu) {
                R.drawable.ic_day_activated
            } else {
                R.drawable.ic_nightlight
            },
        ),
        label = stringResource(R.string.premium_analysis_title),
        tint = actionTint,
        size = actionIconSize,
    )
}

/**
 * Shows a button whose icon reflects the selected model and a dropdown listing the three model
 * types. Picking an entry reports it to onModelSelected and closes the menu. The button's icon
 * changes only once the caller passes the new selectedModelType back in.
 */
@Composable
private fun AiModelMenu(
    selectedModelType: AiModelType,
    isAiActive: Boolean,
    style: MainTopBarStyle,
    onModelSelected: (AiModelType) -> Unit,
) {
    // Because this when is used as an expression, it must cover every AiModelType value.
    val aiModelIcon = when (selectedModelType) {
        AiModelType.FAST_SEARCH -> R.drawable.ic_lightning
        AiModelType.DEEP_SEARCH -> R.drawable.ic_database
        AiModelType.THINKING -> R.drawable.ic_brain
    }
    // Starts closed; remember keeps it across recompositions while this composable stays in the
    // composition.
    var isMenuExpanded by remember { mutableStateOf(false) }

    // The click assigns isAiActive, so it opens the menu only while AI is active, and closes it if
    // AI is inactive.
    ActionButton(
        onClick = { isMenuExpanded = isAiActive },
        modifier = Modifier, selected = false, loading = false,
        icon = painterResource(aiModelIcon),
        label = stringResource(R.string.premium_analysis_title),
        tint = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = style.contentAlpha),
        size = style.actionIconSize,
    )

    DropdownMenu(
        expanded = isMenuExpanded,
        onDismissRequest = { isMenuExpanded = false },
    ) {
        // Each entry uses the same drawable as the icon mapping above, so the list matches the
        // button's icon.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.type_fast_search_title)) },
            onClick = {
                onModelSelected(AiModelType.FAST_SEARCH)
                isMenuExpanded = false
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_lightning),
                    contentDescription = stringResource(R.string.type_fast_search_title),
                    modifier = Modifier.size(style.menuIconSize),
                    tint = Color.Yellow,
                )
            },
        )
        // The same spacing sits between each pair of entries.
        Spacer(modifier = Modifier.height(style.menuItemSpacing))
        DropdownMenuItem(
            text = { Text(stringResource(R.string.type_deep_search_title)) },
            onClick = {
                onModelSelected(AiModelType.DEEP_SEARCH)
                isMenuExpanded = false
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_database),
                    contentDescription = stringResource(R.string.type_deep_search_title),
                    modifier = Modifier.size(style.menuIconSize),
                    tint = Color.Green,
                )
            },
        )
        Spacer(modifier = Modifier.height(style.menuItemSpacing))
        DropdownMenuItem(
            text = { Text(stringResource(R.string.type_thinking_title)) },
            onClick = {
                onModelSelected(AiModelType.THINKING)
                isMenuExpanded = false
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_brain),
                    contentDescription = stringResource(R.string.type_thinking_title),
                    modifier = Modifier.size(style.menuIconSize),
                    tint = Color(0xFFFF9500),
                )
            },
        )
    }
}

/**
 * Shows either the animated logo or the plain title, never both, depending on showBackOption.
 * logoProgress is passed on as a lambda, so LottieAnimation reads the frame value itself rather
 * than this function reading it.
 */
@Composable
private fun TopBarLogo(
    title: String,
    showBackOption: Boolean,
    logoComposition: LottieComposition?,
    logoProgress: () -> Float,
    style: MainTopBarStyle,
) {
    if (showBackOption) {
        // FillHeight scales the animation uniformly to logoHeight. The fixed 0.7f alpha dims the
        // logo regardless of contentAlpha.
        LottieAnimation(
            composition = logoComposition,
            progress = logoProgress,
            modifier = Modifier
                .alpha(0.7f)
                .padding(start = style.logoStartPadding)
                .height(style.logoHeight),
            contentScale = ContentScale.FillHeight,
            clipToCompositionBounds = true,
        )
    } else {
        // The title uses onSurface while the icons use onPrimaryContainer; both are scaled by the
        // same contentAlpha.
        Text(
            title,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = style.contentAlpha),
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            textAlign = TextAlign.Center,
        )
    }
}

// Tinted backdrop with the seasonal effects layered on; each effect is skipped when its count is zero.
@Composable
internal fun TopBarBackground(
    unreadCount: Int,
    pendingCount: Int,
    totalCount: Int,
    sunlightCount: Int,
    showMenu: Boolean,
    style: MainTopBarStyle,
) {
    // fillMaxSize takes the size of the caller's box (matchParentSize of the size the TopAppBar gives
    // the outer Box), so the backdrop never changes the bar's height.
    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = style.backgroundAlpha), RectangleShape)
            .then(
                if (unreadCount > 0) {
                    // Effects are chained with then, so all those that pass their check stack on
                    // the one Box in this order: snowfall, blossoms, falling images, sunlight.
                    Modifier.withSnowfall(style.snowMinSizePx, style.snowMaxSizePx, unreadCount)
                } else {
                    // A bare Modifier adds nothing to the chain, so a zero or negative count drops
                    // that effect.
                    Modifier
                },
            )
            .then(
                if (pendingCount > 0) {
                    // Blossoms and falling images share the leaf size range; only snowfall uses
                    // the smaller snow range.
                    Modifier.withBlossoms(style.leafMinSizePx, style.leafMaxSizePx, pendingCount)
                } else {
                    Modifier
                },
            )
            .then(
                if (totalCount > 0) {
                    // Unlike the other effects, the count comes first in this call, and a fixed
                    // 0.6f is passed last.
                    Modifier.withFallingImages(totalCount, style.leafMinSizePx, style.leafMaxSizePx, 0.6f)
                } else {
                    Modifier
                },
            )
            .then(
                if (sunlightCount > 0) {
                    // Receives showMenu, the same flag that picks the day or night theme icon,
                    // along with its count.
                    Modifier.summerSunlight(showMenu, sunlightCount)
                } else {
                    Modifier
                },
            ),
    )
}

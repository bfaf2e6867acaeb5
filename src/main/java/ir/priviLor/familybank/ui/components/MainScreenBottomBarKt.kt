/*
 * Draws a rounded, pill-shaped bottom navigation bar with one slot per navigation item, and
 * reports taps and runtime-help positions back through callbacks. MainScreenBottomBar works out
 * which tab is selected, whether a notification badge is due and the bar's colours, then builds
 * one MainScreenBottomBarItem per slot. Each item animates its colour, alpha and icon size between
 * the selected and unselected looks. A selected item shows only its bold label. An unselected item
 * shows its icon and label. The badge count reaches an item only after a delay, which the bar
 * restarts on each change of selection or count.
 */
package ir.priviLor.familybank.ui.components

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.NavigationBarItems
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.RuntimeHelpRegisterKey
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import kotlinx.coroutines.delay

/**
 * Slot positions come from item ordinals. An ordinal with no matching slot is never drawn, and a
 * slot with no matching item is drawn as an empty tab.
 */
@Composable
fun MainScreenBottomBar(
    modifier: Modifier,
    isSelected: Boolean,
    selectedIndex: Int,
    navigationBarItems: List<NavigationBarItems>,
    sizing: Sizing,
    spacing: Spacing,
    context: Context,
    badgeCount: Int?,
    isHelpMode : Boolean ,
    onSetRuntimeHelpItem: (Any) -> Unit,
    onSelectedIndexChange: (Int) -> Unit
) {
    // Compares the font string resource with a fixed literal. The result only decides whether
    // unselected icons are mirrored, through isEnabled below.
    val isHighlightEnabled = (stringResource(R.string.font) != "پارسی")
    val containedColor = MaterialTheme.colorScheme.primary
    val indicatorShape = RoundedCornerShape(29.sdp)
    // An empty list still gives one slot. That slot gets no item, so it shows an empty label and
    // the home icon, and tapping it does nothing.
    val tabCount = navigationBarItems.size.coerceAtLeast(1)
    // This safely handles index mismatch by finding the actual selected item's position
    val selectedItemPosition = navigationBarItems.indexOfFirst { it.ordinal == selectedIndex }.coerceAtLeast(0)
    // The badge is only shown while the notifications screen is selected and has a positive count
    val showBadge = if (navigationBarItems.getOrNull(selectedItemPosition)?.route == "notifications_screen" && badgeCount != null && badgeCount > 0) badgeCount else null
    // The flag has no remember key, so it survives recompositions, and only the effect below
    // changes it.
    val shouldShowBadge = remember { mutableStateOf(false) }
    // The flag is hidden first, then shown after 430 ms. Changing selectedIndex or showBadge
    // cancels the running coroutine and starts again, so a count left over from an earlier tab
    // never appears.
    LaunchedEffect(selectedIndex, showBadge) {
        shouldShowBadge.value = false
        if (showBadge != null) {
            delay(430)
            shouldShowBadge.value = true
        }
    }
    // With isSelected, the gradient has two near-opaque surface stops. Otherwise it runs from
    // near-white through surface to a faint tint of primary.
    val glowBrush = if (isSelected) {
        Brush.verticalGradient(
            listOf(
                MaterialTheme.colorScheme.surface.copy(alpha = 0.97f),
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.94f)
            )
        )
    } else {
        Brush.verticalGradient(
            listOf(Color.White.copy(alpha = 0.98f), MaterialTheme.colorScheme.surface.copy(alpha = 0.96f), containedColor.copy(alpha = 0.045f))
        )
    }
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.18f)
    } else {
        containedColor.copy(alpha = 0.12f)
    }
    // The fixed 56.sdp height matches the background Box and the Row inside, so all three layers
    // line up under the same rounded clip.
    BoxWithConstraints(modifier = modifier.padding(spacing.extraLarge.sdp, 0.dp).fillMaxWidth().height(56.sdp)) {
        // Background layer of the bottom bar
        Box(
            modifier = Modifier.fillMaxWidth().height(56.sdp).clip(indicatorShape).then(if (isSelected) Modifier.background(glowBrush) else Modifier).border(1.5.dp, borderColor, indicatorShape),
        )

        // zIndex(1f) keeps the tab row drawn above the background Box, which shares its size and
        // shape.
        Row(
            modifier = Modifier.fillMaxWidth().zIndex(1f).height(56.sdp).clip(indicatorShape).then(
                if (isSelected) Modifier
                    .background(glowBrush)
                    .border(1.5.dp, borderColor, indicatorShape)
                else Modifier.background(glowBrush)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are looked up by ordinal, not by list position. For ordinals 0, 1 and 3,
            // tabCount is 3, slot 2 has no item and is drawn empty, and ordinal 3 is never shown.
            repeat(tabCount) { index ->
                // Items are matched to tabs by their ordinal
                val navigationBarItem = navigationBarItems.firstOrNull { it.ordinal == index }
                // Only the notifications slot gets the value. It stays null until the delayed flag turns on.
                val countBadge = showBadge.takeIf { shouldShowBadge.value && navigationBarItem?.route == "notifications_screen" }
                // isSelected per tab compares selectedIndex with the slot index. isAccented and
                // isEnabled take the bar-level isSelected instead. isEnabled works as an
                // exclusive-or: for example, highlight on and bar not selected gives true, so the
                // icon is not mirrored.
                MainScreenBottomBarItem(
                    label = navigationBarItem?.let { stringResource(it.title) } ?: "",
                    iconRes = navigationBarItem?.icon ?: R.drawable.home,
                    isSelected = selectedIndex == index,
                    isEnabled = if (!isHighlightEnabled) isSelected else !isSelected,
                    sizing = sizing,
                    isAccented = isSelected,
                    hasRuntimeHelp = isHelpMode,
                    runtimeHelpItem = navigationBarItem?.getRuntimeHelp(context),
                    runtimeHelpKey = RuntimeHelpRegisterKey("main_screen", navigationBarItem?.route, index, 0, 0, 0, 0, ""),
                    onSetRuntimeHelpItem = onSetRuntimeHelpItem,
                    badgeCount = countBadge,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    onRuntimeHelpKeyPositioned = onSetRuntimeHelpItem,
                    onClick = {
                        if (navigationBarItem != null) {
                            // Reports the item's ordinal, which by the lookup above equals the
                            // slot index, so the next selectedIndex can be compared with index.
                            onSelectedIndexChange(navigationBarItem.ordinal)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Shows one tab. isSelected chooses between a label-only look and an icon-plus-label look. The
 * three animated values ease between their targets over sizing.animationDuration milliseconds.
 */
@Composable
fun MainScreenBottomBarItem(
    modifier: Modifier,
    label: String,
    iconRes: Int,
    isSelected: Boolean,
    isEnabled: Boolean,
    sizing: Sizing,
    isAccented: Boolean,
    hasRuntimeHelp: Boolean,
    runtimeHelpItem: RuntimeHelpQueueItem?,
    runtimeHelpKey: RuntimeHelpRegisterKey,
    onSetRuntimeHelpItem: (RuntimeHelpQueueItem) -> Unit,
    onRuntimeHelpKeyPositioned: (RuntimeHelpRegisterKey) -> Unit,
    badgeCount: Int? ,
    onClick: () -> Unit
) {
    val activeColor = MaterialTheme.colorScheme.primary
    // When isSelected, the content colour is primary. Otherwise it is onSurface at 0.66 alpha when
    // accented, or 0.56 when not.
    val inactiveColor = if (isSelected) activeColor else MaterialTheme.colorScheme.onSurface.copy(alpha = if (isAccented) 0.66f else 0.56f)
    val containerColor = animateColorAsState(
        targetValue = inactiveColor,
        animationSpec = tween(sizing.animationDuration),
        label = "bottom_nav_content_color"
    ).value
    val alpha = animateFloatAsState(
        targetValue = if (isSelected) 1f else 0.86f,
        animationSpec = tween(sizing.animationDuration),
        label = "bottom_nav_item_alpha"
    ).value
    // The icon is drawn only while the tab is unselected. When a tab loses selection, its icon
    // grows from 0 to 23.sdp instead of appearing at full size.
    val iconSize = animateDpAsState(
        targetValue = if (isSelected) 0.sdp else 23.sdp,
        animationSpec = tween(sizing.animationDuration),
        label = "bottom_nav_icon_size"
    ).value
    Box(
        modifier = modifier.fillMaxSize().then(
            if (hasRuntimeHelp && runtimeHelpItem != null) {
                // This fires again on each placement change, not once, so the help item and key
                // can be reported many times. It is attached only in help mode with a non-null
                // item.
                Modifier.onGloballyPositioned {
                    onSetRuntimeHelpItem(runtimeHelpItem)
                    onRuntimeHelpKeyPositioned(runtimeHelpKey)
                }
            } else Modifier
        ).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // A selected tab drops its icon and shows only the bold label, pinned 5.sdp above the
        // bottom edge.
        if (isSelected) {
            Text(
                text = label,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = 5.sdp),
                color = activeColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth().alpha(alpha),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(R.string.icon),
                    modifier = Modifier.size(iconSize).scale(if (isEnabled) 1f else -1f , 1f),
                    tint = containerColor
                )
                Spacer(modifier = Modifier.height(3.sdp))
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = containerColor,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // Notification badge in the top start corner
        if (badgeCount != null) {
            // Placed after the tab content in the Box, so it draws on top of the icon and label.
            // The bar passes a non-null count only to the notifications tab, once the delay has
            // passed.
            NotificationBadge(
                badgeCount = badgeCount,
                modifier = Modifier.align(Alignment.TopStart).padding(start = 7.sdp, top = 3.sdp)
            )
        }
    }
}

package ir.priviLor.familybank.ui.model

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import ir.priviLor.familybank.R
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem

/**
 * The main screen's tabs, in the bottom bar's order: the ordinal is the index that
 * MainScreenEvent.SetSelectedIndex selects (0 the AI tab ... 4 notifications).
 */
enum class NavigationBarItems(val route: String, val icon: Int, val title: Int) {
    AI("ai_screen", R.drawable.magic_stick_3line, R.string.bottom_nav_ai),
    LUCKY_DRAW("lucky_draw_screen", R.drawable.gift_line, R.string.bottom_nav_lucky_draw),
    UNIVERSAL("universal_screen", R.drawable.home, R.string.bottom_nav_universal),
    FUNDS("funds_screen", R.drawable.money_bag_broken, R.string.bottom_nav_funds),
    NOTIFICATIONS("notifications_screen", R.drawable.ic_notification_small, R.string.bottom_nav_notifications);

    /** The tab's coach mark on the main screen; its place is set once the tab is laid out. */
    fun getRuntimeHelp(context: Context) = RuntimeHelpQueueItem(
        route = "main_screen",
        targetRoute = route,
        id = ordinal,
        title = context.getString(title),
        position = Offset.Zero,
        targetSize = IntSize.Zero,
    )
}

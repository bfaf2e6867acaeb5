package ir.priviLor.familybank.ui.model.navigation

import ir.privilor.core.util.UiText

/** One item of the navigation drawer: its icon (drawable id), its title and what it opens. */
data class NavigationDrawerItemModel(
    @JvmField val icon: Int,
    @JvmField val title: UiText,
    @JvmField val type: NavigationItemType,
)

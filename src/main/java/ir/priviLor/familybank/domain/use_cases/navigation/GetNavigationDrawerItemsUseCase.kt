/*
 * Builds a fixed list of drawer entries. Each entry pairs a drawable resource, a label wrapped as
 * UiText.StringResource, and a NavigationItemType. Nothing is fetched or filtered, so each call
 * creates a new list with the same six entries in the same order.
 */
package ir.priviLor.familybank.domain.use_cases.navigation

import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.navigation.NavigationDrawerItemModel
import ir.priviLor.familybank.ui.model.navigation.NavigationItemType
import ir.privilor.core.util.UiText

/**
 * The class holds no state, so any instance gives the same result. Callers should identify an
 * entry by its NavigationItemType, because the labels are resource IDs rather than text.
 */
class GetNavigationDrawerItemsUseCase {
    /** The navigation drawer's items, one for each NavigationItemType, in its order. */
    operator fun invoke(): List<NavigationDrawerItemModel> = listOf(
        NavigationDrawerItemModel(R.drawable.ic_fund_menu_card_info, UiText.StringResource(R.string.about_us), NavigationItemType.ABOUT_US),
        NavigationDrawerItemModel(R.drawable.ic_contact_us, UiText.StringResource(R.string.contact_us_card_title), NavigationItemType.CONTACT_US),
        NavigationDrawerItemModel(R.drawable.ic_premium_lock, UiText.StringResource(R.string.privacy_policy), NavigationItemType.PRIVACY_POLICY),
        NavigationDrawerItemModel(R.drawable.ic_dashboard_usage, UiText.StringResource(R.string.app_usage), NavigationItemType.APP_USAGE),
        NavigationDrawerItemModel(R.drawable.ic_dashboard_support, UiText.StringResource(R.string.consultations), NavigationItemType.CONSULTATIONS),
        NavigationDrawerItemModel(R.drawable.ic_dashboard_usage, UiText.StringResource(R.string.language), NavigationItemType.CHANGE_LANGUAGE),
    )
}

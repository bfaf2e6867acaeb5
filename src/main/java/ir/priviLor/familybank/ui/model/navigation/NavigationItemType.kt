package ir.priviLor.familybank.ui.model.navigation

/**
 * What a navigation-drawer item opens; a click goes to the type's route (registered in AppNavGraph).
 * The consultations screen takes its id as a query argument; 0 opens the list.
 */
enum class NavigationItemType(val route: String) {
    ABOUT_US("about_us_screen"),
    CONTACT_US("contact_us_screen"),
    PRIVACY_POLICY("privacy_policy_screen"),
    APP_USAGE("app_usage_screen"),
    CONSULTATIONS("consultations_screen?consultations_screen_id=0"),
    CHANGE_LANGUAGE("change_language_screen"),
}

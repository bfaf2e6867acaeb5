/*
 * App-wide state; showSplashScreen starts true, and both data fields start null.
 */
package ir.privilor.core_ui.model.app_view_model

data class AppState(
    val baseInfo: BaseInfo? = null,
    val accounts: List<User>? = null,
    val showSplashScreen: Boolean = true,
)

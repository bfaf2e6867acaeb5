package lambdas

import androidx.navigation.NavHostController

/** Navigation actions on the NavHost's controller, one per kind (22: the app-usage page, the support chat's how-to-use). */
class NavControllerActions(private val kind: Int, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> navController.navigate("app_usage_screen")
        }
    }
}

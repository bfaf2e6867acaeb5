package ir.priviLor.familybank

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.NavigationBarItems
import ir.priviLor.familybank.ui.screen.MainScreenViewModel

/** Actions that move the main screen to a tab and go back to it, one per kind (2: the AI tab, the support chat's AI assistant). */
class NavControllerViewModelLambdas(
    private val navController: NavHostController,
    private val mainViewModel: ViewModelLazy<MainScreenViewModel>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                mainViewModel.value.onEvent(MainScreenEvent.SetSelectedIndex(NavigationBarItems.AI.ordinal))
                navController.popBackStack("main_screen", false)
            }
        }
    }
}

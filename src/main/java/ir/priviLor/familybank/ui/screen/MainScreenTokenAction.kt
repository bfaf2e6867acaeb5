package ir.priviLor.familybank.ui.screen

import androidx.lifecycle.ViewModelLazy

/**
 * The create-fund screen's (kind 0), the lucky-draw tab's (kind 2) and the AI tab's (kind 3) call
 * when the service they need is not among the user's services: each loads the user's services
 * usage again.
 */
class MainScreenTokenAction(
    private val viewModel: ViewModelLazy<MainScreenViewModel>,
    private val token: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = viewModel.value.getServices(token)
}

package ir.privilor.universal_presentation.screens.universal

import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * Mode 1 opens online support with (first name, last name, phone); every other
 * mode opens the contents screen with (category id, content type, title).
 */
class NavigationEventHandler(
    val viewModel: UniversalViewModel,
    val mode: Int
) : (String, String, String) -> Unit {

    override fun invoke(first: String, second: String, third: String) {
        // Only mode 1 reads the arguments as name and phone. Any other value, including 0 or
        // negative, opens the contents screen.
        when (mode) {
            1 -> {
                val screen = UniversalEvent.NavigateToOnlineSupportScreen(first, second, third)
                viewModel.onEvent(screen)
            }
            else -> {
                val screen = UniversalEvent.NavigateToContentsScreen(first, second, third)
                viewModel.onEvent(screen)
            }
        }
    }
}

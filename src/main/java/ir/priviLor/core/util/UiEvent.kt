package ir.privilor.core.util

/**
 * One-off events a ViewModel sends to its screen.
 */
sealed class UiEvent {
    data class Navigate(val route: String) : UiEvent()
    data object NavigateUp : UiEvent()
    data class ShowSnackBar(val message: UiText) : UiEvent()
}

package ir.privilor.core_ui.events

/** What other screens tell the app-wide view model. */
sealed class AppEvent {
    data class ChangeUserName(val firstName: String, val lastName: String) : AppEvent()

    /** Sent before a route opens another screen; the app state holds no chat box to hide yet. */
    data object HideChatBox : AppEvent()
}

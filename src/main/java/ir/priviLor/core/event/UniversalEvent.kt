package ir.privilor.core.event

/**
 * EventBus: the home (universal) screen reloads its data.
 */
sealed class UniversalEvent {
    data object ReloadUniversalScreen : UniversalEvent()
}

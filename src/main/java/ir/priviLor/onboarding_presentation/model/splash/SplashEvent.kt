package ir.privilor.onboarding_presentation.model.splash

sealed class SplashEvent {
    /** Asks the server again after a failed start. */
    data object TryAgain : SplashEvent()
}

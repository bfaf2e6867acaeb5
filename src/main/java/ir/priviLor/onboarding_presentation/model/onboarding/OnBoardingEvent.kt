/*
 * The onboarding screen's only event: skipping, which the view model handles.
 */
package ir.privilor.onboarding_presentation.model.onboarding

import android.content.Context

sealed class OnBoardingEvent {
    data class SkipOnBoarding(val context: Context) : OnBoardingEvent()
}

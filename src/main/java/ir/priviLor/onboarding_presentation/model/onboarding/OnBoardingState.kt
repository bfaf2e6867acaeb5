/*
 * Onboarding pages as title and description texts, empty by default.
 */
package ir.privilor.onboarding_presentation.model.onboarding

data class OnBoardingItem(val title: String, val description: String)

data class OnBoardingState(val items: List<OnBoardingItem> = emptyList())

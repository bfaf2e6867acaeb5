/*
 * Passes one selected content item to the content screen. It resolves the provider id to a display
 * name using the current universal response. It then writes the seven values into the current back
 * stack entry's saved state under fixed keys, and only after that sends the navigation event.
 */
package ir.privilor.universal_presentation.screens.universal

import androidx.navigation.NavController
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.models.universal.toCategoryName
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * Hands the selected content over to the content screen through the current
 * back stack entry's saved state, then asks the view model to navigate there.
 */
class ContentNavigationHandler(
    val useFallbackName: Boolean,
    val viewModel: UniversalViewModel,
    val navController: NavController,
    val mode: Int
) : (String, String, String, String, String, String, String) -> Unit {

    override fun invoke(
        id: String,
        providerId: String,
        usageId: String,
        imageUrl: String,
        title: String,
        description: String,
        type: String
    ) {
        // Both the response and its provider list may be null; a null list is handed on to
        // toCategoryName unchanged, together with useFallbackName.
        val response = viewModel.getState().getUniversalResponse
        val providerName = providerId.toCategoryName(response?.providers, useFallbackName)
        // With no current back stack entry or saved state handle, nothing is stored, but the
        // navigation event below is still sent.
        navController.currentBackStackEntry?.savedStateHandle?.apply {
            set("content_screen_id", id)
            set("content_screen_provider_name", providerName)
            set("content_screen_usageId", usageId)
            set("content_screen_title", title)
            set("content_screen_description", description)
            set("content_screen_image_url", imageUrl)
            set("content_screen_type", type)
        }
        // Sent last, so the values above are already in the saved state when navigation is
        // requested.
        viewModel.onEvent(UniversalEvent.NavigateToContentScreen)
    }
}

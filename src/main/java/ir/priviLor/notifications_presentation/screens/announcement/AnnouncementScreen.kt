/*
 * Drives a single announcement page from NotificationsViewModel. Two LaunchedEffects request the
 * announcement and forward Navigate events. The body reads vm.state, so it redraws when the
 * matching announcement arrives. Each text is chosen by the device locale, and the Persian fields
 * appear only for "fa".
 */
package ir.privilor.notifications_presentation.screens.announcement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSpacing
import ir.privilor.notifications_presentation.models.NotificationsEvent
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import java.util.Locale

/**
 * The announcement_screen route: loads the announcement and shows its title, text and image in the
 * app's language, with a button per action (a "primary" style filled, others outlined). An
 * action's click goes to the view model (AnAnnouncementActionClick), whose Navigate leaves through
 * [onNavigate]; the back icon calls [onNavigateUp]. [isDarkTheme] is the app's theme, which the
 * surrounding theme already applies.
 */
@Composable
fun AnnouncementScreen(
    viewModel: NotificationsViewModel?,
    isDarkTheme: Boolean,
    token: String,
    announcementId: Int,
    onNavigate: (UiEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // A passed view model lets the caller share its instance and state; null falls back to one
    // from hiltViewModel.
    val vm = viewModel ?: hiltViewModel<NotificationsViewModel>()
    // Keyed on announcementId, so opening another announcement fetches again.
    LaunchedEffect(vm, announcementId) { vm.onEvent(NotificationsEvent.GetAnnouncement(token, announcementId)) }
    // Collects while the screen is composed; events other than Navigate are ignored here.
    LaunchedEffect(vm) { vm.uiEvent.collect { if (it is UiEvent.Navigate) onNavigate(it) } }
    val spacing = localSpacing.current
    // Any language other than "fa" shows the English fields; for example, "de" gets English.
    val isEnglish = Locale.getDefault().language != "fa"
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    ) {
        // Drawn before the guard below, so the back button shows while loading and after a failed
        // load.
        IconButton(onClick = onNavigateUp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // Ends the column early until the state holds an announcement with the requested id, so an
        // announcement with another id is never shown.
        val announcement = vm.state.announcement?.takeIf { it.id == announcementId } ?: return@Column
        Text(if (isEnglish) announcement.titleEn else announcement.titleFa, style = MaterialTheme.typography.titleLarge)
        // Nothing is drawn when getFullImageUrl gives null. The image has no content description.
        announcement.getFullImageUrl()?.let { url ->
            AsyncImage(ImageRequest.Builder(LocalContext.current).data(url).build(), null, Modifier.fillMaxWidth())
        }
        Text(if (isEnglish) announcement.descriptionEn else announcement.descriptionFa, style = MaterialTheme.typography.bodyLarge)
        announcement.actions.forEach { action ->
            val onClick = { vm.onEvent(NotificationsEvent.AnAnnouncementActionClick(action.type, action.value)) }
            val title = if (isEnglish) action.titleEn else action.titleFa
            // This is an exact, case-sensitive match; any other style value gets the outlined
            // button.
            if (action.style == "primary") {
                Button(onClick, Modifier.fillMaxWidth()) { Text(title) }
            } else {
                OutlinedButton(onClick, Modifier.fillMaxWidth()) { Text(title) }
            }
        }
    }
}

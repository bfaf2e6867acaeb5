/*
 * Shows the answer's named contents as a vertical list under a back button. The list items come
 * from a ListContentLambda built over the view model's selectedSources and the provider and usage
 * categories, and it is remembered until one of those inputs changes.
 */
package ir.privilor.ai_presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.Category
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.components.ListContentLambda
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSpacing
import java.util.Locale

/**
 * The AI contents screen (route ai_contents_screen): every content that an answer named (the view
 * model's selectedSources, set by AiEvent.NavigateToAiContentsScreen), as cards that open their
 * content. [isDark] is not read: the caller's theme draws the cards.
 */
@Composable
fun AiContentsScreen(
    viewModel: AiViewModel,
    isDark: Boolean,
    providers: List<Category>?,
    usages: List<Category>?,
    navController: NavController,
    onNavigate: (UiEvent.Navigate) -> Unit,
    navigateUp: () -> Unit,
) {
    val spacing = LocalSpacing.current
    @Suppress("UNCHECKED_CAST")
    val contents = viewModel.state.selectedSources as List<Content>
    // Only navigation events are acted on here; the other event kinds received by this collector
    // are ignored.
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect { event -> if (event is UiEvent.Navigate) onNavigate(event) }
    }
    // Any device language other than "fa" picks the English names, so "en" and "de" both give
    // true.
    val english = Locale.getDefault().language != "fa"
    // the list is the first commit's ListContentLambda kind 1 (its cards open through the view model)
    val listContent = remember(contents, english, providers, usages, navController, viewModel) {
        // Null provider or usage lists become empty lists before they are passed on.
        ListContentLambda(contents, false, english, providers.orEmpty(), usages.orEmpty(), navController, viewModel, 1)
    }
    Column(Modifier.fillMaxSize()) {
        IconButton(onClick = navigateUp) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.ai_back_to_main))
        }
        // weight(1f) gives the list all the height left under the back button, so the list scrolls
        // instead of growing past the screen.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            content = listContent,
        )
    }
}

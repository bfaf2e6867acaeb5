/*
 * Shows a paged list of contents for one category and content type, which are read from the
 * current back-stack entry's arguments. It requests page 1 through the UniversalViewModel, follows
 * that view model's navigation events, and renders whatever its state holds. Reaching the last row
 * asks for the next page. Tapping a content wraps it in a ContentClickHandler around a shared
 * ContentNavigationHandler.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import app.contentlist.ContentClickHandler
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.navigation.navigateIfNotCurrent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.universal_presentation.components.contents.showContentVerticalItem
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.universal.ContentNavigationHandler

/**
 * The contents_screen destination: the contents of the route's category and content type, a page
 * at a time (the next page loads when the last row shows, until an empty page); a content opens
 * the content screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentsScreenContent(
    mainViewModel: ViewModelLazy<MainScreenViewModel>,
    announcementViewModel: ViewModelLazy<UniversalViewModel>,
    navController: NavHostController,
    currentUser: User?,
) {
    // Arguments come from navController's current entry. Without a category id or a signed-in
    // token, the screen draws nothing, not even its top bar.
    val arguments = navController.currentBackStackEntry?.arguments
    val categoryId = arguments?.getString("contents_screen_category_id") ?: return
    // A missing content type falls back to "-1", which is then passed as is to every GetContents
    // request.
    val contentType = arguments.getString("contents_screen_content_type") ?: "-1"
    val title = arguments.getString("contents_screen_title").orEmpty()
    val token = currentUser?.token ?: return
    val viewModel = announcementViewModel.value
    val spacing = LocalSpacing.current
    // isEnglish is true whenever the app's name string differs from this fixed literal. It decides
    // which label and usage names are shown.
    val isEnglish = stringResource(R.string.name) != "\u067e\u0627\u0631\u0633\u06cc"
    val openContent = remember(viewModel, navController) { ContentNavigationHandler(isEnglish, viewModel, navController, 0) }
    // Keyed on category and content type, so a change re-requests page 1 and subscribes again.
    // collect suspends for the effect's whole life, which is why the request has to be sent before
    // it.
    LaunchedEffect(categoryId, contentType) {
        viewModel.onEvent(UniversalEvent.GetContents(token, categoryId, 1, contentType, currentUser.id))
        viewModel.uiEventFlow.collect { if (it is UiEvent.Navigate) navController.navigateIfNotCurrent(it, null) }
    }
    val state = viewModel.getState()
    val usages = state.getUniversalResponse?.usages
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        val contents = state.getContentsResponse?.contents
        // Only a loaded, empty list shows the empty screen. A null list, meaning nothing has
        // loaded yet, falls through to a LazyColumn with no rows.
        if (contents != null && contents.isEmpty()) {
            EmptyScreen(modifier = Modifier.padding(padding), title = stringResource(R.string.content_list_empty))
        } else LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // Rows are keyed by content id, and LazyColumn needs each key to be unique across all
            // pages loaded so far.
            itemsIndexed(contents.orEmpty(), key = { _, content -> content.id }) { index, content ->
                // the last row asks for the next page; contentsLastPage 0 marks the end of the list
                if (index == contents!!.lastIndex && !state.contentsIsLoading && state.contentsLastPage > 0) {
                    // Keyed on the last page so the request fires once per page. For example, with
                    // contentsLastPage 2 it asks for page 3, and it fires again only after the
                    // state moves on.
                    LaunchedEffect(state.contentsLastPage) {
                        viewModel.onEvent(
                            UniversalEvent.GetContents(token, categoryId, state.contentsLastPage + 1, contentType, currentUser.id)
                        )
                    }
                }
                // Usage ids are matched against usages by their string form. An id with no match,
                // or every id when usages is null, is dropped from the names.
                val usageNames = content.usageIdList.mapNotNull { id ->
                    usages?.find { it.id == "$id" }?.let { if (isEnglish) it.nameEn else it.nameFa }
                }
                showContentVerticalItem(
                    isSelected = false,
                    label = if (isEnglish) content.labelEn else content.labelFa,
                    usageNames = usageNames,
                    content = content,
                    isEnglish = isEnglish,
                ) { item, _, _, _, _, _ ->
                    item?.let { ContentClickHandler(openContent, it, it.providerId, isEnglish).invoke() }
                }
            }
        }
    }
}

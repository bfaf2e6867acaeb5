package ir.privilor.universal_presentation.screens.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.components.category.CategoryItem
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.AddLoanRequestAction
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * The categories of one type ([id]: provider, usage...) with the tag [categoryFilterId], titled
 * [categoryFilterId2]; a category opens its contents of the content type [categoryType].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoriesScreen(
    viewModel: UniversalViewModel,
    session: String,
    categoryType: String,
    id: String,
    categoryFilterId: String,
    categoryFilterId2: String,
    onNavigate: (UiEvent.Navigate) -> Unit,
    backClick: () -> Unit,
) {
    val spacing = LocalSpacing.current
    // variant 2 of the action loads the categories: GetCategoriesByType(token, type, filter)
    val load = AddLoanRequestAction(viewModel, session, id, categoryFilterId, 2)
    LaunchedEffect(id, categoryFilterId) {
        load.invoke()
        viewModel.uiEventFlow.collect { if (it is UiEvent.Navigate) onNavigate(it) else if (it is UiEvent.NavigateUp) backClick() }
    }
    val state = viewModel.getState()
    val isNotPersian = stringResource(R.string.name) != "\u067e\u0627\u0631\u0633\u06cc"
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(categoryFilterId2.takeUnless { it == "-1" }.orEmpty()) },
                navigationIcon = { CategoryIconButtonContent(viewModel, LocalSizing.current, 0).invoke(currentComposer, 0) },
            )
        },
    ) { padding ->
        val categories = state.getCategoriesByTypeResponse?.categories
        when {
            categories == null -> if (!state.categoriesIsLoading) ConnectionErrorScreen(
                modifier = Modifier.padding(padding),
                isLoading = false,
                title = stringResource(R.string.connection_error_title),
                message = stringResource(R.string.connection_error_message),
                buttonText = stringResource(R.string.retry),
                onRetry = { load.invoke() },
            )

            categories.isEmpty() -> EmptyScreen(modifier = Modifier.padding(padding), title = stringResource(R.string.no_categories))

            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(padding),
                contentPadding = PaddingValues(spacing.medium.sdp),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            ) {
                items(categories, key = { it.id }) { category ->
                    CategoryItem(category) {
                        viewModel.onEvent(
                            UniversalEvent.NavigateToContentsScreen(
                                category.id, categoryType, if (isNotPersian) category.nameEn else category.nameFa,
                            )
                        )
                    }
                }
            }
        }
    }
}

package ir.privilor.ai_presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import ir.privilor.ai_domain.model.response.get.AiRequest
import ir.privilor.ai_presentation.components.LazyContentItemRenderer
import ir.privilor.ai_presentation.components.MessageContentComposable
import ir.privilor.ai_presentation.components.SectionComposableLambda
import ir.privilor.ai_presentation.models.AiHubEvent
import java.util.Locale
import kotlinx.coroutines.flow.drop
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.Category
import ir.privilor.ai_presentation.R
import ir.privilor.ai_presentation.components.AiWaitingCard
import ir.privilor.ai_presentation.components.ChatInputField
import ir.privilor.ai_presentation.models.AiEvent
import ir.privilor.ai_presentation.models.AiRequestState
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * The AI tab: the user's questions and their answers (newest at the bottom; older ones are paged
 * in from the history drawer), a waiting card while an answer is being made, and the input with the model
 * selector. Asking needs the user's AI service ([services], type AI_CONTENT): a missing status
 * calls [onStatusMissing], an inactive one locks the input and no remaining use calls
 * [onSubscriptionExpired]. An answer shows the contents it names as cards (their provider and
 * usages named from [providers] and [usages]) that open the content, and a link to all of them on
 * the AI contents screen; its menu copies it. The history button shows the user's past questions in
 * a drawer that loads more. [isDark] is not read: the caller's theme draws the cards.
 */
@Composable
fun AiScreen(
    viewModel: AiViewModel,
    isDark: Boolean,
    services: List<ServiceStatus>,
    providers: List<Category>?,
    usages: List<Category>?,
    onSubscriptionExpired: () -> Unit,
    token: String,
    userId: String,
    onNavigate: (UiEvent.Navigate) -> Unit,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    sendAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
    onStatusMissing: () -> Unit,
) {
    val state = viewModel.state
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // the history's load-more label: the first commit's text-and-arrow (kind 0)
    val loadMoreLabel = remember(spacing, sizing) { SectionComposableLambda(spacing, sizing, 0) }
    val context = LocalContext.current
    val listState = rememberLazyListState()
    var input by remember { mutableStateOf("") }
    val service = services.firstOrNull { it.type == "AI_CONTENT" }

    LaunchedEffect(token) { viewModel.onEvent(AiEvent.GetUserAiRequests(token, state.showHistory, loadMore = false, userId = userId)) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UiEvent.Navigate -> onNavigate(event)
                UiEvent.NavigateUp -> navController.navigateUp()
                is UiEvent.ShowSnackBar -> snackbarHostState.showSnackbar(event.message.asString(context))
            }
        }
    }
    LaunchedEffect(state.scrollToNewItem) {
        if (state.scrollToNewItem) {
            listState.animateScrollToItem(0)
            viewModel.onEvent(AiEvent.SetScrollToItem(false))
        }
    }

    val openContent = remember(navController, viewModel) { aiContentOpener(navController, viewModel) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // the drawer follows the state's showHistory (AiEvent.ShowHistory, AiHubEvent.ToggleHistoryDrawer);
    // closing it by hand tells the view model
    LaunchedEffect(state.showHistory) { if (state.showHistory) drawerState.open() else drawerState.close() }
    LaunchedEffect(drawerState) {
        snapshotFlow { drawerState.currentValue }.drop(1).collect {
            if (it == DrawerValue.Closed) viewModel.onEvent(AiHubEvent.ToggleHistoryDrawer(opened = false, forceRefresh = false))
        }
    }

    ModalNavigationDrawer(drawerState = drawerState, gesturesEnabled = drawerState.isOpen, drawerContent = {
        ModalDrawerSheet {
            LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(spacing.medium.sdp), verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                items(state.getUserAiRequestsResponse?.aiRequests.orEmpty(), key = { it.id ?: it.createdAt }) { request ->
                    Text(request.prompt, maxLines = 2)
                }
            }
            if (state.getMoreCursorId != null) {
                TextButton(onClick = {
                    viewModel.onEvent(AiEvent.GetUserAiRequests(token, true, loadMore = true, reload = false, userId = userId))
                }, enabled = !state.getMoreIsLoading) { loadMoreLabel(this) }
            }
        }
    }) {
    Column(modifier = Modifier.fillMaxSize()) {
        // the history: shown at once when the requests are loaded, else loaded and shown (a group of
        // its own, apart from the input's controls)
        Box(Modifier.semantics { isTraversalGroup = true }) {
            IconButton(onClick = {
                if (state.getUserAiRequestsResponse?.status == true) viewModel.onEvent(AiEvent.ShowHistory(userId))
                else viewModel.onEvent(AiEvent.GetUserAiRequests(token, true, userId = userId))
            }) { Icon(Icons.Filled.History, contentDescription = stringResource(R.string.ai_history)) }
        }
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            reverseLayout = true,
            contentPadding = PaddingValues(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)
        ) {
            items(state.getUserAiRequestsResponse?.aiRequests.orEmpty(), key = { it.id ?: it.createdAt }) { request ->
                Column(verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                    Text(request.prompt, modifier = Modifier.align(Alignment.End), fontWeight = FontWeight.Bold)
                    when {
                        AiRequestState.isProcessing(request.status) -> AiWaitingCard(request = request)
                        request.answer != null -> AiAnswer(request, providers, usages, openContent) {
                            // the request's id goes to the AI contents screen (the tracking event is the ad trace's)
                            request.id?.let { viewModel.onEvent(AiEvent.NavigateToAiContentsScreen(it)) }
                            sendAdTraceEvent("56ucve", listOf(AdTraceParameter("UserId", userId), AdTraceParameter("RequestId", "${request.id}")))
                        }
                        else -> Column {
                            request.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                            TextButton(onClick = {
                                viewModel.onEvent(AiEvent.Reload(token, request.prompt, request.id, request.errorMessage, request.contentId, userId))
                            }) { Text(stringResource(R.string.retry)) }
                        }
                    }
                }
            }
        }
        ChatInputField(
            modifier = Modifier.padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp),
            isEnabled = state.sendMessageButtonEnabled,
            isAvailable = service?.isActive != false,
            input = input,
            onInputChange = { input = it },
            onSend = {
                when {
                    service == null -> onStatusMissing()
                    service.remaining != null && service.remaining!! <= 0 -> onSubscriptionExpired()
                    else -> {
                        viewModel.onEvent(AiEvent.AskQuestion(token, input, null, userId))
                        input = ""
                    }
                }
            },
            selectedModelName = state.selectedModelName,
            onModelSelected = { viewModel.onEvent(AiEvent.ChangeSelectedModel(it, userId)) },
            showModelSelector = true,
        )
    }
    }
}

/**
 * An answer: its text (its menu copies it, long answers get a button that opens the menu), then the
 * contents it names as cards, at most four, with a link to all of them ([onShowAll]).
 */
@Composable
private fun AiAnswer(request: AiRequest, providers: List<Category>?, usages: List<Category>?,
    openContent: Function7<String, String, List<Int>, String, String, String, String, Unit>, onShowAll: () -> Unit) {
    val spacing = LocalSpacing.current
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    val expanded = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val textColor = MaterialTheme.colorScheme.onSurface.value.toLong()
    val message = remember(request.answer, textColor, scope, clipboard) {
        MessageContentComposable(false, textColor, request.answer!!, { menuExpanded.value = true }, expanded, menuExpanded, scope, clipboard)
    }
    Column(verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
        message(currentComposer, 0)
        val sources = request.sources.orEmpty()
        if (sources.isNotEmpty()) {
            val english = Locale.getDefault().language != "fa"
            val shown = sources.take(4)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
                val renderer = LazyContentItemRenderer(false, shown, english, providers.orEmpty(), usages.orEmpty(), openContent)
                items(shown.size) { renderer(this, it, currentComposer, 0) }
            }
            TextButton(onClick = onShowAll) { Text(stringResource(R.string.ai_contents_see_all)) }
        }
    }
}

/**
 * A content card's tap (id, provider name, usage ids, image, title, description, type): the values
 * go on the current back stack entry, where the content screen reads them, and the view model
 * navigates there.
 */
fun aiContentOpener(navController: NavController, viewModel: AiViewModel): Function7<String, String, List<Int>, String, String, String, String, Unit> =
    { id, providerName, usageIds, imageUrl, title, description, type ->
        navController.currentBackStackEntry?.savedStateHandle?.apply {
            set("content_screen_id", id)
            set("content_screen_provider_name", providerName)
            set("content_screen_usageId", usageIds.joinToString(","))
            set("content_screen_title", title)
            set("content_screen_description", description)
            set("content_screen_image_url", imageUrl)
            set("content_screen_type", type)
        }
        viewModel.onEvent(AiEvent.NavigateToContentScreen)
    }

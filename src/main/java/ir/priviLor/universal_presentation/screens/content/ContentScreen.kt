package ir.privilor.universal_presentation.screens.content

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.components.content.PremiumContentScreen
import ir.privilor.universal_presentation.components.comments.content.AddCommentInput
import ir.privilor.universal_presentation.components.comments.content.ContentCommentList
import ir.privilor.universal_presentation.components.comments.content.CommentSubmitAction
import ir.privilor.universal_presentation.components.comments.section.CommentActionCallback
import ir.privilor.universal_presentation.components.reactions.LikeButton
import ir.privilor.universal_presentation.components.reactions.LikeLoadErrorSection
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentRepliesStatus
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The content opened from a list: its id, title, description and type come from the list
 * ([contentId], [title], [description], [contentType]); the details are loaded by id. A content
 * that the user's [services] don't open shows the lock instead, and [onRetry] offers the
 * subscription. [commentViewModel] holds the content's comments and reactions (the screen's own when null).
 * An open content is drawn by the first commit's [ContentScreenBody], with [topBar] and [bottomBar] as its AI
 * and consultation sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentScreen(
    viewModel: UniversalViewModel,
    commentViewModel: CommentAndReactionViewModel?,
    supportPhone: String?,
    isDarkTheme: Boolean,
    width: Int,
    height: Int,
    paddingStart: Int,
    paddingEnd: Int,
    token: String?,
    usageId: String,
    userId: String,
    providerName: String,
    usages: List<Category>?,
    imageUrl: String,
    title: String,
    contentId: String,
    contentType: Content.ContentType,
    services: List<ServiceStatus>,
    onRetry: () -> Unit,
    onAdClicked: (String, List<AdTraceParameter>) -> Unit,
    onAdView: (Any?) -> Unit,
    description: String,
    snackbarHostState: SnackbarHostState,
    navigateUp: () -> Unit,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    val locked = !canDisplayContent(contentType, services) && contentType != Content.ContentType.LIMITED
    LaunchedEffect(contentId, locked) {
        if (!locked && token != null && contentId.isNotEmpty()) viewModel.onEvent(UniversalEvent.GetContentById(token, contentId))
    }
    val isNotPersian = stringResource(R.string.name) != "\u067e\u0627\u0631\u0633\u06cc"
    ContentPage(title, navigateUp) {
        if (locked) PremiumContentScreen(isNotPersian, null, onRetry, onRetry)
        else {
            val comments = commentViewModel ?: hiltViewModel()
            val response = viewModel.getState().getContentByIdResponse?.takeIf { it.status }
            LoadContentComments(comments, response?.content?.takeIf { canDisplayContent(it.type, services) }, token)
            val retry = remember(viewModel, token, contentId) { GetContentByIdClick(viewModel, token.orEmpty(), contentId, 0) }
            ContentScreenBody(
                viewModel = viewModel, contentId = contentId, contentSlug = token.orEmpty(), serviceStatuses = services,
                onAction = onRetry, isLoggedIn = isNotPersian, scope = rememberCoroutineScope(),
                snackbarHostState = snackbarHostState, context = LocalContext.current, onItemClick = { onRetry() },
                onPremiumClick = onRetry, listState = rememberLazyListState(), maxWidthDp = 0, sizing = LocalSizing.current,
                imageWidth = 0, imageHeight = 0, columns = 0, isPreview = token != null, spacing = LocalSpacing.current,
                title = description, comments = emptyList(), onReact = onAdClicked, reactionKey = userId,
                commentViewModel = comments, errorTitle = providerName, errorMessage = token.orEmpty(),
                headerContent = topBar, footerContent = bottomBar,
                isSheetOpen = remember { mutableStateOf(false) }, isDialogOpen = remember { mutableStateOf(false) },
            ).invoke(rememberPullRefreshState(viewModel.getState().contentIsLoading, { if (token != null) retry.invoke() }))
        }
    }
}

/**
 * The open content's reactions and comments, loaded for a signed-in user ([token]) once the
 * [content] is open to them (null while it is not).
 */
@Composable
private fun LoadContentComments(commentViewModel: CommentAndReactionViewModel, content: Content?, token: String?) {
    val contentId = content?.id?.toIntOrNull()
    LaunchedEffect(contentId, token) {
        if (token != null && contentId != null) {
            commentViewModel.onEvent(CommentAndReactionEvent.SetAddCommentRequest(content.id, null))
            commentViewModel.onEvent(CommentAndReactionEvent.GetReactions(token, contentId))
            commentViewModel.onEvent(CommentAndReactionEvent.GetComments(token, contentId, false))
        }
    }
}

/**
 * `ContentScreenBody`'s check on a loaded [content]: a limited or premium content with no service
 * [serviceStatus] of its kind runs [onAction] (the subscription offer).
 */
fun ContentByIdScreenAction(content: Content, serviceStatus: ServiceStatus?, onAction: () -> Unit) {
    if (content.type != Content.ContentType.FREEMIUM && serviceStatus == null) onAction()
}

/** `ContentScreenBody`'s AI section sheet: [content] in a panel while [showSheet], closed by back ([onDismiss]). */
@Composable
fun ContentScreen(modifier: Modifier, showSheet: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    if (!showSheet) return
    BackHandler(onBack = onDismiss)
    Surface(modifier, shape = MaterialTheme.shapes.large, shadowElevation = 8.sdp) { content() }
}

/** `ContentScreenBody`'s consultation sheet: [content] in a panel while [showDialog], closed by back ([onDismiss]). */
@Composable
fun ContentDialog(modifier: Modifier, showDialog: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) =
    ContentScreen(modifier, showDialog, onDismiss, content)

/**
 * The content of a link or notification ([contentId]), loaded by id; [onEvent] offers the
 * subscription of a locked content's type.
 */
@Composable
fun ContentByIdScreen(
    viewModel: UniversalViewModel,
    commentViewModel: CommentAndReactionViewModel?,
    supportPhone: String?,
    isDarkTheme: Boolean,
    width: Int,
    height: Int,
    paddingStart: Int,
    paddingEnd: Int,
    token: String,
    userId: String,
    contentId: String,
    services: List<ServiceStatus>,
    onEvent: (Content.ContentType) -> Unit,
    onAdView: (Any?) -> Unit,
    openBottomSheet: String?,
    snackbarHostState: SnackbarHostState,
    navigateUp: () -> Unit,
    onAdClicked: (String, List<AdTraceParameter>) -> Unit,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    LaunchedEffect(contentId) { viewModel.onEvent(UniversalEvent.GetContentById(token, contentId)) }
    val content = viewModel.getState().getContentByIdResponse?.takeIf { it.status }?.content
    val isNotPersian = stringResource(R.string.name) != "\u067e\u0627\u0631\u0633\u06cc"
    ContentPage((if (isNotPersian) content?.titleEn else content?.titleFa).orEmpty(), navigateUp) {
        ContentDetails(viewModel, services, commentViewModel ?: hiltViewModel(), token,
            remember(viewModel, token, contentId) { GetContentByIdClick(viewModel, token, contentId, 0) }, snackbarHostState) { content?.let { onEvent(it.type) } }
    }
}

/**
 * Limited and premium contents open with an active service of their kind that has uses left (a
 * null remaining is no quota); a free content always opens.
 */
fun canDisplayContent(type: Content.ContentType, services: List<ServiceStatus>): Boolean {
    val serviceType = when (type) {
        Content.ContentType.FREEMIUM -> return true
        Content.ContentType.LIMITED -> "CONTENT_LIMITED"
        Content.ContentType.PREMIUM -> "CONTENT_PREMIUM"
    }
    val status = services.find { it.type == serviceType } ?: return false
    return status.isActive && !(status.remaining?.let { it <= 0 } == true)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContentPage(title: String, navigateUp: () -> Unit, body: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding -> Column(Modifier.fillMaxSize().padding(padding)) { body() } }
}

/**
 * The loaded content: nothing while it loads, the connection error with [retry] ([GetContentByIdClick]) when the
 * load found no answer, the lock when the services don't open it (a limited
 * content shows its title with the lock), else its title and description, and for a signed-in user
 * ([token]) its likes, the comment input and its comments.
 */
@Composable
private fun ContentDetails(viewModel: UniversalViewModel, services: List<ServiceStatus>,
    commentViewModel: CommentAndReactionViewModel, token: String?, retry: GetContentByIdClick?, snackbarHostState: SnackbarHostState, onSubscribe: () -> Unit) {
    val state = viewModel.getState()
    val response = state.getContentByIdResponse
    if (state.contentIsLoading) return
    if (response == null) {
        if (retry != null) ConnectionErrorScreen(
            isLoading = false,
            title = stringResource(2131755416),
            message = stringResource(2131755415),
            buttonText = stringResource(2131755414),
            onRetry = { retry.invoke() },
        )
        return
    }
    if (!response.status) return EmptyScreen(title = response.message)
    val content = response.content
    val spacing = LocalSpacing.current
    val open = canDisplayContent(content.type, services)
    val isNotPersian = stringResource(R.string.name) != "\u067e\u0627\u0631\u0633\u06cc"
    if (!open && content.type != Content.ContentType.LIMITED) return PremiumContentScreen(isNotPersian, null, onSubscribe, onSubscribe)
    val contentId = content.id.toIntOrNull()
    LoadContentComments(commentViewModel, content.takeIf { open }, token)
    val sizing = LocalSizing.current
    LazyColumn(
        Modifier.fillMaxSize().padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    ) {
        item { Text(if (isNotPersian) content.titleEn else content.titleFa, style = MaterialTheme.typography.titleLarge) }
        if (open) item { Text(if (isNotPersian) content.descriptionEn else content.descriptionFa, style = MaterialTheme.typography.bodyLarge) }
        else item { PremiumContentScreen(isNotPersian, null, onSubscribe, onSubscribe) }
        if (open && token != null && contentId != null) {
            item { ContentReactionsAndInput(commentViewModel, token, content.id, snackbarHostState) }
            ContentCommentList(this, commentViewModel, token, true, true, {}, content.id, "", spacing, sizing)
        }
    }
}

/**
 * The content's like button ([ToggleReactionClick]; its retry, [LoadReactionsClick], while the likes are not loaded) and the comment input, as the
 * content's detail item lays them out: the input sends through [CommentSubmitAction], its text through
 * [CommentActionCallback] mode 2.
 */
@Composable
private fun ContentReactionsAndInput(viewModel: CommentAndReactionViewModel, token: String, id: String, snackbarHostState: SnackbarHostState) {
    val state = viewModel.state.value
    val reaction = state.contentReactions
    Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium.sdp)) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        if (reaction != null) {
            val like = remember(id, token, viewModel) { ToggleReactionClick(true, id, token, viewModel, scope, snackbarHostState, context) }
            LikeButton(reaction.my_reaction == ReactionType.LIKE.value, reaction.likes, { like.invoke() })
        }
        else {
            val reload = remember(id, token, viewModel) { LoadReactionsClick(id, token, viewModel) }
            LikeLoadErrorSection(state.reactionsIsLoading, { reload.invoke() })
        }
        val comments = state.commentsResponse
        val onTextChange = remember(viewModel, id) { CommentActionCallback(viewModel, id, 2) }
        AddCommentInput(
            true,
            state.addCommentRequest?.takeIf { it.parentId == null }?.text ?: "",
            state.commentRepliesStatus == GetCommentRepliesStatus.Loading,
            comments?.canComment == true,
            comments?.userCommentsCount ?: 0,
            comments?.maxCommentsPerUser ?: 0,
            state.addCommentStatus,
            { onTextChange(it) },
            remember(token, viewModel) { CommentSubmitAction(token, viewModel, 2) },
        )
    }
}

/** A content screen's error message ([ContentErrorHandler]) as a snackbar. */
suspend fun showContentSnackbar(snackbarHostState: SnackbarHostState, message: UiText.StringResource, context: Context) {
    snackbarHostState.showSnackbar(message.asString(context))
}

/** The content-by-id screen's error message ([ContentErrorHandler]) as a snackbar. */
suspend fun showContentByIdSnackbar(snackbarHostState: SnackbarHostState, message: UiText.StringResource, context: Context) =
    showContentSnackbar(snackbarHostState, message, context)

/**
 * The content gates' answer to an inactive service ([ContentAccessCheck], [ContentLimitCheck]): the
 * service-inactive message as a snackbar.
 */
fun launchServiceInactiveSnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, context: Context) {
    scope.launch { showContentSnackbar(snackbarHostState, UiText.StringResource(R.string.service_inactive), context) }
}

/** A signed-out user's like ([ToggleReactionClick]): the sign-in message as a snackbar. */
fun launchSignInSnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, context: Context) {
    scope.launch { showContentSnackbar(snackbarHostState, UiText.StringResource(R.string.sign_in_first), context) }
}

/** A content's share ([ShareClickHandler], lottery's `ShareContentAction`): its [title] to the platform's share sheet. */
@Suppress("UNUSED_PARAMETER")
fun shareContent(context: Context, id: String, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

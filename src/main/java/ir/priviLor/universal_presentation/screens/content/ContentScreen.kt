package ir.privilor.universal_presentation.screens.content

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.components.content.PremiumContentScreen
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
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
        else OpenContent(viewModel, commentViewModel, token, contentId, services, isNotPersian, onRetry, { onRetry() }, onAdClicked,
            userId, providerName, description, snackbarHostState, topBar, bottomBar)
    }
}

/**
 * An open content ([contentId]) drawn by the first commit's [ContentScreenBody], for the content screen and
 * the content by id: [onAction] offers the subscription, [onItemClick] that of a content type, [description]
 * is the markdown body, [topBar] and [bottomBar] the AI and consultation sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OpenContent(
    viewModel: UniversalViewModel, commentViewModel: CommentAndReactionViewModel?, token: String?, contentId: String,
    services: List<ServiceStatus>, isNotPersian: Boolean, onAction: () -> Unit, onItemClick: (Content.ContentType) -> Unit,
    onAdClicked: (String, List<AdTraceParameter>) -> Unit, userId: String, providerName: String, description: String,
    snackbarHostState: SnackbarHostState, topBar: @Composable () -> Unit, bottomBar: @Composable () -> Unit,
) {
    val comments = commentViewModel ?: hiltViewModel()
    val response = viewModel.getState().getContentByIdResponse?.takeIf { it.status }
    LoadContentComments(comments, response?.content?.takeIf { canDisplayContent(it.type, services) }, token)
    val retry = remember(viewModel, token, contentId) { GetContentByIdClick(viewModel, token.orEmpty(), contentId, 0) }
    ContentScreenBody(
        viewModel = viewModel, contentId = contentId, contentSlug = token.orEmpty(), serviceStatuses = services,
        onAction = onAction, isLoggedIn = isNotPersian, scope = rememberCoroutineScope(),
        snackbarHostState = snackbarHostState, context = LocalContext.current, onItemClick = onItemClick,
        onPremiumClick = onAction, listState = rememberLazyListState(), maxWidthDp = 0, sizing = LocalSizing.current,
        imageWidth = 0, imageHeight = 0, columns = 0, isPreview = token != null, spacing = LocalSpacing.current,
        title = description, comments = emptyList(), onReact = onAdClicked, reactionKey = userId,
        commentViewModel = comments, errorTitle = providerName, errorMessage = token.orEmpty(),
        headerContent = topBar, footerContent = bottomBar,
        isSheetOpen = remember { mutableStateOf(false) }, isDialogOpen = remember { mutableStateOf(false) },
    ).invoke(rememberPullRefreshState(viewModel.getState().contentIsLoading, { if (token != null) retry.invoke() }))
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
        val onSubscribe: () -> Unit = { content?.let { onEvent(it.type) } }
        OpenContent(viewModel, commentViewModel, token, contentId, services, isNotPersian, onSubscribe, onEvent, onAdClicked, userId, "",
            (if (isNotPersian) content?.descriptionEn else content?.descriptionFa).orEmpty(), snackbarHostState, topBar, bottomBar)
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

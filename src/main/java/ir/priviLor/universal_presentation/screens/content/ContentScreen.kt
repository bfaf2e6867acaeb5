package ir.privilor.universal_presentation.screens.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * The content opened from a list: its id, title, description and type come from the list
 * ([contentId], [title], [description], [contentType]); the details are loaded by id. A content
 * that the user's [services] don't open shows the lock instead, and [onRetry] offers the
 * subscription. [commentViewModel] is the comments' view model, which is not in the build (null).
 */
@Composable
fun ContentScreen(
    viewModel: UniversalViewModel,
    commentViewModel: Any?,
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
    ContentPage(title, navigateUp) {
        if (locked) PremiumContentLock(onRetry)
        else ContentDetails(viewModel, services, onRetry)
    }
}

/**
 * The content of a link or notification ([contentId]), loaded by id; [onEvent] offers the
 * subscription of a locked content's type.
 */
@Composable
fun ContentByIdScreen(
    viewModel: UniversalViewModel,
    commentViewModel: Any?,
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
        ContentDetails(viewModel, services) { content?.let { onEvent(it.type) } }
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
 * The loaded content: nothing while it loads, the lock when the services don't open it (a limited
 * content shows its title with the lock), else its title and description.
 */
@Composable
private fun ContentDetails(viewModel: UniversalViewModel, services: List<ServiceStatus>, onSubscribe: () -> Unit) {
    val state = viewModel.getState()
    val response = state.getContentByIdResponse
    if (state.contentIsLoading || response == null) return
    if (!response.status) return EmptyScreen(title = response.message)
    val content = response.content
    val spacing = LocalSpacing.current
    val open = canDisplayContent(content.type, services)
    val isNotPersian = stringResource(R.string.name) != "\u067e\u0627\u0631\u0633\u06cc"
    if (!open && content.type != Content.ContentType.LIMITED) return PremiumContentLock(onSubscribe)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
    ) {
        Text(if (isNotPersian) content.titleEn else content.titleFa, style = MaterialTheme.typography.titleLarge)
        if (open) Text(if (isNotPersian) content.descriptionEn else content.descriptionFa, style = MaterialTheme.typography.bodyLarge)
        else PremiumContentLock(onSubscribe)
    }
}

@Composable
private fun PremiumContentLock(onSubscribe: () -> Unit) {
    val spacing = LocalSpacing.current
    Column(Modifier.padding(spacing.large.sdp), verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)) {
        Text(stringResource(R.string.locked_content_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.locked_content_description), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onSubscribe) { Text(stringResource(R.string.buy_subscription)) }
    }
}

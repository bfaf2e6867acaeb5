/*
 * Chooses what the content screen shows from the view model's content-by-id response. A failed
 * response shows an empty screen, and no response with nothing loading shows a connection error
 * with retry. Otherwise the screen shows either a premium gate or the pull-to-refresh content
 * list. Access depends on the content type and on the matching entry in serviceStatuses, and that
 * one status is passed to the gate, the launched side effect and the list builder. The visibility
 * of the sheet and dialog lives in two MutableState values owned by the caller, and both are also
 * handed to the list builder.
 */
package ir.privilor.universal_presentation.screens.content

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.core_ui.components.chatKeyboardAndNavigationPadding
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.content.PremiumContentScreen
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel

import kotlinx.coroutines.CoroutineScope

import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

class ContentScreenBody(
    val viewModel: UniversalViewModel,
    val contentId: String,
    val contentSlug: String,
    val serviceStatuses: List<ServiceStatus>,
    val onAction: () -> Unit,
    val isLoggedIn: Boolean,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val onItemClick: (Content.ContentType) -> Unit,
    val onPremiumClick: () -> Unit,
    val listState: LazyListState,
    val maxWidthDp: Int,
    val sizing: Sizing,
    val imageWidth: Int,
    val imageHeight: Int,
    val columns: Int,
    val isPreview: Boolean,
    val spacing: Spacing,
    val title: String,
    val comments: List<Any>,
    val onReact: (String, List<AdTraceParameter>) -> Unit,
    val reactionKey: String,
    val commentViewModel: CommentAndReactionViewModel,
    val errorTitle: String,
    val errorMessage: String,
    val headerContent: @Composable () -> Unit,
    val footerContent: @Composable () -> Unit,
    val isSheetOpen: MutableState<Boolean>,
    val isDialogOpen: MutableState<Boolean>,
) {
    /**
     * The opt-in is needed because pullRefresh and PullRefreshState come from the experimental
     * Material API, not Material3.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(pullRefreshState: PullRefreshState) {
        // The response is read once and decides every branch below. When it is null while
        // contentIsLoading is true, neither outer branch matches, so this composable emits
        // nothing.
        val contentState = viewModel.getState().getContentByIdResponse
        if (contentState != null) {
            if (contentState.status) {
                // A successful response with null content returns from the composable early. The
                // screen then stays blank instead of showing the empty screen.
                val fetchedContent = contentState.content ?: return


                // This when has no else branch, so it must name every ContentType. Adding a type
                // will not compile until both whens here handle it. FREEMIUM never looks up a
                // status.
                val serviceStatus = when (fetchedContent.type) {
                    Content.ContentType.FREEMIUM -> null
                    // find returns the first status whose type string matches, or null when none
                    // does. Any later duplicates of the same type are ignored.
                    Content.ContentType.LIMITED -> serviceStatuses.find { it.type == "CONTENT_LIMITED" }
                    Content.ContentType.PREMIUM -> serviceStatuses.find { it.type == "CONTENT_PREMIUM" }
                }

                // Limited and premium content need an active status with remaining quota (or no quota at all).
                val canDisplayContent = when (fetchedContent.type) {
                    Content.ContentType.FREEMIUM -> true
                    // Worked cases: isActive true with remaining null gives true, and with
                    // remaining 3 also gives true. isActive true with remaining 0 or -1 gives
                    // false. isActive false or null gives false, and so does a null status when
                    // nothing matched.
                    Content.ContentType.LIMITED, Content.ContentType.PREMIUM -> {
                        serviceStatus?.let { status ->
                            status.isActive == true && !(status.remaining?.let { it <= 0 } == true)
                        } == true
                    }
                }
                // The effect restarts only when the type, the found status or the emptiness of
                // serviceStatuses changes, not on every recomposition. If the list changes but
                // stays non-empty and yields the same status, the effect does not restart.
                LaunchedEffect(fetchedContent.type, serviceStatus, serviceStatuses.isEmpty()){
                   ContentByIdScreenAction(
                        fetchedContent,
                       serviceStatus,
                        onAction
                    )
                }

                val paddingValues = chatKeyboardAndNavigationPadding()

                // Only PREMIUM content can reach the gate. LIMITED content always falls through to
                // the list, which receives canDisplayContent as isFreeContent.
                if (!canDisplayContent && fetchedContent.type != Content.ContentType.LIMITED) {
                    // Each tap builds a ContentAccessCheck from the current status and the screen
                    // callbacks and runs it at once. onPremiumClick is passed straight through as
                    // the purchase action.
                    PremiumContentScreen(
                        isLoggedIn = isLoggedIn,
                        serviceStatus = serviceStatus,
                        onClick = {
                            ContentAccessCheck(serviceStatus, onAction, scope, onItemClick, snackbarHostState, context, 0).invoke()
                        },
                        onPurchase = onPremiumClick
                    )
                } else {
                    // Children are drawn in declaration order. The sheet and dialog declared after
                    // the LazyColumn therefore sit on top of it, at the bottom center and 95% of
                    // the width.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState),
                    ) {
                        // rememberZoomState keeps the zoom level across recompositions. The bottom
                        // padding from chatKeyboardAndNavigationPadding is applied before zoomable
                        // in the modifier chain.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = paddingValues)
                                .zoomable(rememberZoomState()),
                            state = listState,
                        ) {
                            // A fresh builder is created each time this list lambda runs, and
                            // invoke(this) fills the list. Here this is the LazyListScope of the
                            // LazyColumn.
                            ContentLazyListBuilder (
                                cardWidth = maxWidthDp,
                                sizing = sizing,
                                cardHeight = imageWidth,
                                cardCount = imageHeight,
                                cardSpacing = columns,
                                errorTitle = errorTitle,
                                content = fetchedContent,
                                commentsLabel = contentSlug,
                                comments = comments,
                                onReact = onReact,
                                contentId = errorMessage,
                                reactionKey = reactionKey,
                                commentKey = title,
                                commentViewModel = commentViewModel,
                                isFreeContent = canDisplayContent,
                                isPreview = isPreview,
                                onAction = onAction,
                                scope = scope,
                                snackbarHostState = snackbarHostState,
                                context = context,
                                onItemClick = onItemClick,
                                spacing = spacing,
                                contentSlug = contentId,
                                serviceStatus = serviceStatus,
                                isPremiumActive = isLoggedIn,
                                isDialogOpen = isSheetOpen,
                                isSheetOpen = isDialogOpen,
                            ).invoke(this)
                        }
                        // Reading isSheetOpen.value here makes the Box recompose whenever it
                        // changes. Dismissing only writes false, so something else must set it to
                        // true to show the sheet again.
                        ContentScreen(
                            modifier = Modifier
                                .fillMaxWidth(0.95f)
                                .align(Alignment.BottomCenter),
                            showSheet = isSheetOpen.value,
                            onDismiss = { isSheetOpen.value = false },
                            content = headerContent,
                        )
                        // This mirrors the sheet above but uses isDialogOpen and footerContent.
                        // Dismissing writes false to isDialogOpen.
                        ContentDialog(
                            modifier = Modifier
                                .fillMaxWidth(0.95f)
                                .align(Alignment.BottomCenter),
                            showDialog = isDialogOpen.value,
                            onDismiss = { isDialogOpen.value = false },
                            content = footerContent,
                        )
                    }
                }
            } else EmptyScreen(title = stringResource(2131755555))

        } else if (viewModel.getState().getContentByIdResponse == null && !viewModel.getState().contentIsLoading) {
            // This branch is reached only when there is no response and nothing is loading. The
            // retry button builds GetContentByIdClick with the view model, the slug, the id and 0,
            // and invokes it on each tap.
            val isRetryLoading = viewModel.getState().contentIsLoading
            ConnectionErrorScreen(
                title = stringResource(2131755416),
                message = stringResource(2131755415),
                buttonText = stringResource(2131755414),
                onRetry = {
                    GetContentByIdClick(viewModel, contentSlug, contentId, 0).invoke()
                },
                isLoading = isRetryLoading
            )
        }
    }
}

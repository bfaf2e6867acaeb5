/*
 * Fills a LazyColumn scope for the content screen in a fixed order: a header item, then a detail
 * item, then whatever ContentCommentList adds. The class only holds the values the screen body
 * passes in and routes them into those three calls. invoke needs a LazyListScope, so it has to run
 * inside a LazyColumn content lambda.
 */
package ir.privilor.universal_presentation.screens.content

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.currentComposer
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.comments.content.ContentCommentList
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * ContentScreenBody builds a new instance each time its list lambda runs, so these read-only
 * properties are a snapshot for that pass. Changing what the list shows means building a new
 * builder, not mutating this one.
 */
class ContentLazyListBuilder(
    val commentViewModel: CommentAndReactionViewModel,
    val contentId: String,
    val isFreeContent: Boolean,
    val isPreview: Boolean,
    val contentSlug: String?,
    val commentsLabel: String,
    val spacing: Spacing,
    val sizing: Sizing,
    val serviceStatus: ServiceStatus?,
    val isPremiumActive: Boolean,
    val content: Content,
    val cardWidth: Int,
    val cardHeight: Int,
    val cardCount: Int,
    val cardSpacing: Int,
    val errorTitle: String,
    val onAction: () -> Unit,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val onItemClick: (Content.ContentType) -> Unit,
    val onReact: (String, List<AdTraceParameter>) -> Unit,
    val reactionKey: String,
    val commentKey: String,
    val comments: List<Any>,
    val isDialogOpen: MutableState<Boolean>,
    val isSheetOpen: MutableState<Boolean>,
){
    operator fun invoke(scope: LazyListScope) {
        // Keys must be unique within one LazyColumn. If ContentCommentList adds items to this same
        // scope, they must not reuse "Header" or "Content".
        scope.item(key = "Header", contentType = "Header") {
            // The helper object is built and immediately called with the item scope,
            // currentComposer and 0. Its composable code therefore runs while this item is being
            // composed.
            ContentItemLambda(
                serviceStatus = serviceStatus,
                isEnglish = isPremiumActive,
                payload = content,
                snowCount = cardWidth,
                sizing = sizing,
                rainCount = cardHeight,
                sparkCount = cardCount,
                glowCount = cardSpacing,
                highlight = isPreview,
                kind = 0,
            )(this, currentComposer, 0)
        }
        // A separate contentType means Compose never reuses the header's composition slot for this
        // item, because lazy items only share recycled slots when their contentType matches.
        scope.item(key = "Content", contentType = "Content") {
            ContentDetailItem(
                spacing = spacing,
                isEnglish = isPremiumActive,
                content = content,
                isExpanded = isFreeContent,
                body = commentKey,
                serviceStatus = serviceStatus,
                onServiceRetry = onAction,
                scope = this@ContentLazyListBuilder.scope,
                snackbarHostState = snackbarHostState,
                context = context,
                onMessage = onItemClick,
                onReaction = onReact,
                shareTitle = reactionKey,
                shareText = contentSlug.orEmpty(),
                viewModel = commentViewModel,
                isCommentEnabled = isPreview,
                contentId = contentId,
                sectionTitle = errorTitle,
                sizing = sizing,
                comments = comments,
                firstSheetState = isDialogOpen,
                secondSheetState = isSheetOpen,
            )(this, currentComposer, 0)
        }
        // This call is made directly in invoke rather than inside an item, and receives the
        // LazyListScope itself. A new ContentErrorHandler with screenMode 1 is built on every
        // invoke and passed as the error callback.
        ContentCommentList(
            scope = scope,
            commentViewModel = commentViewModel,
            contentId = contentId,
            isAuthenticated = isPreview,
            isFreeContent = isFreeContent,
            onError = ContentErrorHandler(
                scope = this@ContentLazyListBuilder.scope,
                snackbarHostState = snackbarHostState,
                context = context,
                screenMode = 1
            ),
            contentSlug = contentSlug,
            commentsLabel = commentsLabel,
            spacing = spacing,
            sizing = sizing,
        )
    }
}

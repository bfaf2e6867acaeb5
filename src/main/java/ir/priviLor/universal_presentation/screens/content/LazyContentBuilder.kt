/*
 * Builds the contents of a lazy list in a fixed order: a header item, a content card item, and
 * then the comments section. The class implements (LazyListScope) -> Unit, so an instance can be
 * passed straight in as a LazyColumn content block. The constructor holds all of the state and
 * callbacks, and invoke only passes subsets of them on to the item renderers. The
 * expandedModelText and modelModelList MutableState objects are handed on as they are. Any write
 * made to them further down the list therefore reaches everyone else who reads them.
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
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy content builder for the main content view.
 */
class LazyContentBuilder(
    private val viewModel: CommentAndReactionViewModel,
    private val contentId: String,
    private val isEditable: Boolean,
    private val isReactionOrLike: Boolean,
    private val dispatchContentId: String,
    private val discriminator: String,
    private val spacing: Spacing,
    private val sizing: Sizing,
    private val serviceStatus: ServiceStatus,
    private val isActionLoaded: Boolean,
    private val contentIsLike: String,
    private val showBadge: Int,
    private val startPadding: Int,
    private val bottomPadding: Int,
    private val endPadding: Int,
    private val title: String,
    private val description: String,
    private val onLoadActions: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onNavigate: () -> Unit,
    private val onComposeReaction: (String, List<AdTraceParameter>) -> Unit,
    private val expandedReaction: String,
    private val toggleExpandedReaction: String,
    private val commentsState: List<*>,
    private val expandedModelText: MutableState<Boolean>,
    private val modelModelList: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * The header and content items have fixed keys, so they keep their identity and saved state
     * when the comment items change around them. Their distinct contentType values limit
     * composition reuse to items of the same kind. ContentCommentList receives the scope itself
     * and adds its own items after these two. None of those items may use the keys "Header" or
     * "Content", because Compose rejects duplicate keys within one lazy list. Each item's content
     * lambda builds its renderer when that item composes.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // First item: header
        lazyListScope.item(
            key = "Header",
            contentType = "Header",
            content = { ContentItemLambda(
                serviceStatus,
                isActionLoaded,
                contentIsLike,
                showBadge,
                sizing,
                startPadding,
                bottomPadding,
                endPadding,
                isReactionOrLike,
                1
            )(this, currentComposer, 0) }
        )

        // Second item: content card
        lazyListScope.item(
            key = "Content",
            contentType = "Content",
            content = { ContentItemRenderer(
                spacing,
                title,
                isEditable,
                description,
                serviceStatus,
                onLoadActions,
                coroutineScope,
                snackbarHostState,
                context,
                onNavigate,
                onComposeReaction,
                expandedReaction,
                discriminator,
                viewModel,
                isReactionOrLike,
                dispatchContentId,
                toggleExpandedReaction,
                sizing,
                commentsState,
                expandedModelText,
                modelModelList
            ).invoke(this) }
        )

        // Comments and reactions
        ir.privilor.universal_presentation.components.comments.content.ContentCommentList(
            lazyListScope,
            viewModel,
            contentId,
            isEditable,
            isReactionOrLike,
            ContentErrorHandler(coroutineScope, snackbarHostState, context, 1),
            dispatchContentId,
            discriminator,
            spacing,
            sizing
        )
    }
}

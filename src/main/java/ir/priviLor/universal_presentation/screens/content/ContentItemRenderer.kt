/*
 * Renders one content item in a lazy list as a Compose column. The column holds a header with
 * metadata chips, a share action and a like control, then the title and the body. Enabled items
 * also get sheet buttons and a comment input, and a comments heading closes the item.
 * ContentItemRenderer takes every value and callback through its constructor and emits the UI when
 * invoked from a lazy item block. Each click handler is a separate object built inside remember,
 * keyed on the values it captures, and the handlers that are Function0s are adapted to () -> Unit
 * through asUnit.
 */
package ir.privilor.universal_presentation.screens.content

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import dev.jeziellago.compose.markdowntext.MarkdownText

import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_presentation.ui.sections.ContentHeaderLambda
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ActionButton
import ir.privilor.universal_presentation.R
import ir.privilor.universal_presentation.components.comments.content.AddCommentInput
import ir.privilor.universal_presentation.components.comments.content.CommentSubmitAction
import ir.privilor.universal_presentation.components.comments.section.CommentActionCallback
import ir.privilor.universal_presentation.components.comments.content.CommentDivider
import ir.privilor.universal_presentation.components.content.LimitedContentCard
import ir.privilor.universal_presentation.components.reactions.LikeButton
import ir.privilor.universal_presentation.components.reactions.LikeLoadErrorSection
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentRepliesStatus
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Holds only immutable inputs plus two MutableState flags, replyText and showReplies. Those two
 * are handed to TrackAdTraceClick, so changes to them happen outside this class.
 */
class ContentItemRenderer(
    val spacing: Spacing,
    val title: String,
    val isEnabled: Boolean,
    val content: String,
    val status: ServiceStatus,
    val onContentClick: () -> Unit,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val onOpenDetails: () -> Unit,
    val onAction: (String, List<AdTraceParameter>) -> Unit,
    val label: String,
    val key: String,
    val viewModel: CommentAndReactionViewModel,
    val expanded: Boolean,
    val contentId: String,
    val description: String,
    val sizing: Sizing,
    val comments: List<*>,
    val replyText: MutableState<Boolean>,
    val showReplies: MutableState<Boolean>
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Outer padding is asymmetric: small at the top, large at the bottom, and large on both
        // sides.
        Column(
            modifier = Modifier
                .padding(top = spacing.small.sdp, bottom = spacing.large.sdp)
                .padding(horizontal = spacing.large.sdp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) lets the chips take whatever width the action buttons leave. Long
                // chip lists wrap onto new lines instead of pushing the share and like buttons off
                // screen.
                FlowRow(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    content = { ContentHeaderLambda(description, spacing, sizing, comments, 2).invoke(this) }
                )
                Spacer(modifier = Modifier.width(spacing.small.sdp))
                // Aligned to Top so the buttons stay at the first chip line when the FlowRow wraps
                // to several lines.
                Row(verticalAlignment = Alignment.Top) {
                    ActionButton(
                        icon = Icons.Filled.Share,
                        onClick = remember(onAction, label, key, title, context) {
                            ShareClickHandler(onAction, label, key, title, context, 6)
                        }
                    )
                    // Like button once reactions are loaded, otherwise a reload section
                    if (viewModel.state.value.contentReactions != null) {
                        // isLiked is true only when my_reaction is exactly "Like". A null reaction
                        // or any other string shows the unliked state. count falls back to 0 when
                        // likes is null.
                        LikeButton(
                            isLiked = viewModel.state.value.contentReactions?.my_reaction == "Like",
                            count = viewModel.state.value.contentReactions?.likes ?: 0,
                            onClick = remember(isEnabled, key, contentId, viewModel, scope, snackbarHostState, context) {
                                // Keyed on isEnabled as well, so toggling the item's enabled flag
                                // produces a fresh handler that sees the new value.
                                ToggleReactionClick(isEnabled, key, contentId, viewModel, scope, snackbarHostState, context)
                            }.asUnit()
                        )
                    } else {
                        // While reactionsIsLoading is true the section is disabled, which keeps
                        // repeated taps from starting overlapping loads.
                        LikeLoadErrorSection(
                            isDisabled = viewModel.state.value.reactionsIsLoading,
                            onClick = remember(key, contentId, viewModel) {
                                LoadReactionsClick(key, contentId, viewModel)
                            }.asUnit(),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(spacing.small.sdp))
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(spacing.large.sdp))
            // isEnabled picks the body form. An enabled item gets the full content parsed as
            // Markdown. A disabled item gets the same content text inside LimitedContentCard,
            // whose tap goes through ContentLimitCheck.
            if (isEnabled) {
                MarkdownText(
                    markdown = content,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelLarge.copy(
                        textAlign = TextAlign.Justify
                    )
                )
            } else {
                LimitedContentCard(
                    description = content,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.labelLarge.copy(
                        textAlign = TextAlign.Justify
                    ),
                    onClick = remember(status, onContentClick, scope, snackbarHostState, context, onOpenDetails) {
                        // ContentLimitCheck receives status together with both onContentClick and
                        // onOpenDetails, so the choice between them is made inside that handler.
                        ContentLimitCheck(
                            status,
                            onContentClick,
                            scope,
                            onOpenDetails,
                            snackbarHostState,
                            context,
                            1
                        )
                    }.asUnit()
                )
            }
            // The sheet buttons and the comment input exist only for enabled items. The closing
            // comments heading below is drawn in both cases.
            if (isEnabled) {
                Spacer(modifier = Modifier.height(spacing.medium.sdp))
                ContentSheetButtons(
                    remember(onAction, label, key) {
                        // The first button's handler gets replyText and the second gets
                        // showReplies. Both handlers are memoized only on onAction, label and key.
                        TrackAdTraceClick(onAction, label, key, replyText, 2)
                    }.asUnit(),
                    remember(onAction, label, key) {
                        TrackAdTraceClick(onAction, label, key, showReplies, 3)
                    }.asUnit(),
                )
                Spacer(modifier = Modifier.height(spacing.large.sdp))
                // Inside this block, the local vals comments and status shadow the constructor
                // properties of the same names. Any code added here that means the constructor
                // values must qualify them with this.
                val isLoading = viewModel.state.value.commentRepliesStatus == GetCommentRepliesStatus.Loading
                val comments = viewModel.state.value.commentsResponse
                // canComment is true only when commentsResponse exists and its canComment flag is
                // true. A response that has not loaded yet counts as false.
                val canComment = comments?.canComment == true
                val replyTo = viewModel.state.value.addCommentRequest?.parentId
                // The input is prefilled only for a top-level draft. With parentId "c1" it shows
                // ""; with no parentId and text "hi" it shows "hi"; with no pending request at all
                // it shows "".
                val replyContent = if (replyTo != null) "" else viewModel.state.value.addCommentRequest?.text ?: ""
                val status = viewModel.state.value.addCommentStatus
                // Both counters default to 0 while commentsResponse is null, so AddCommentInput
                // sees a limit of 0 and a count of 0 until comments load.
                val maxCommentsPerItem = viewModel.state.value.commentsResponse?.maxCommentsPerUser ?: 0
                val userCommentsForApp = viewModel.state.value.commentsResponse?.userCommentsCount ?: 0
                AddCommentInput(
                    expanded,
                    replyContent,
                    isLoading,
                    canComment,
                    maxCommentsPerItem,
                    userCommentsForApp,
                    status,
                    remember(viewModel, key) {
                        // The remembered callback is wrapped in a (String) -> Unit lambda that
                        // discards its result. The wrapper is rebuilt each composition, but the
                        // callback it delegates to is not.
                        CommentActionCallback(viewModel, key, 3)
                    }.let { onTextChange -> { text: String -> onTextChange(text); Unit } },
                    remember(contentId, viewModel) {
                        // Passed to AddCommentInput without asUnit, unlike the other handlers.
                        CommentSubmitAction(contentId, viewModel, 3)
                    },
                )
            }
            Spacer(modifier = Modifier.height(spacing.large.sdp))
            // Heading row that separates this item from the comment list that follows it: a bold
            // section title next to a divider, vertically centered.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.comments_section_title),
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Bold,
                )
                CommentDivider()
            }
        }
    }
}

// The Java click actions are raw Function0s; the composables take () -> Unit.
internal fun Function0<*>.asUnit(): () -> Unit = { invoke() }

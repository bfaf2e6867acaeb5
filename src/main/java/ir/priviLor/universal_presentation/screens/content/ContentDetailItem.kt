/*
 * Renders the detail card for one piece of content as a lazy-list item. It starts with a header
 * row of section chips, a share button and either a like button or a reactions retry control, then
 * the localized title and the body. The class takes every value it needs in its constructor and
 * implements the lazy item content function type, so a list can call it with its composer and the
 * body is composed from those values. When collapsed, the body is a limited card whose click runs
 * an access check. When expanded, it shows full markdown, two sheet buttons and the top-level
 * comment input. Reaction and comment data are read from the shared view model's current state on
 * each composition, and a comments heading closes the item in both modes.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ActionButton
import ir.privilor.lottery_fund_presentation.components.ShareContentAction
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.comments.content.AddCommentInput
import ir.privilor.universal_presentation.components.comments.content.CommentSubmitAction
import ir.privilor.universal_presentation.components.comments.section.CommentActionCallback
import ir.privilor.universal_presentation.components.comments.content.CommentDivider
import ir.privilor.universal_presentation.components.content.LimitedContentCard
import ir.privilor.universal_presentation.components.reactions.LikeButton
import ir.privilor.universal_presentation.components.reactions.LikeLoadErrorSection
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentRepliesStatus
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The two MutableState flags are owned by the caller and passed unchanged to the two sheet-button
 * click actions, the first flag to the first button and the second to the second.
 */
internal class ContentDetailItem(
    val spacing: Spacing,
    val isEnglish: Boolean,
    val content: Content,
    val isExpanded: Boolean,
    val body: String,
    val serviceStatus: ServiceStatus?,
    val onServiceRetry: () -> Unit,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val onMessage: (Content.ContentType) -> Unit,
    val onReaction: (String, List<AdTraceParameter>) -> Unit,
    val shareTitle: String,
    val shareText: String,
    val viewModel: CommentAndReactionViewModel,
    val isCommentEnabled: Boolean,
    val contentId: String?,
    val sectionTitle: String,
    val sizing: Sizing,
    val comments: List<Any>,
    val firstSheetState: MutableState<Boolean>,
    val secondSheetState: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Built once per instance. A composable lambda runs as a function of the Composer and the
     * changed-flags Int, so the cast in invoke relies on this exact shape.
     */
    private val itemContent: @Composable () -> Unit = { ItemContent() }

    /**
     * p1 is the item scope (the body needs none), p2 the Composer and p3 the changed bitmask,
     * forwarded unchanged.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // the lazy list hands in its own composer, so the composable body is run through it
        @Suppress("UNCHECKED_CAST")
        (itemContent as Function2<Composer, Int, Unit>).invoke(p2, p3)
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun ItemContent() {
        // spacing.extraLarge in sdp units serves as the card's outer padding and as the vertical
        // gap after the title, after the body, after the sheet buttons and before the comments
        // heading, so changing it moves all of them together.
        val contentPadding = spacing.extraLarge

        Column(
            modifier = Modifier.padding(contentPadding.sdp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The weight with fill = true gives the header chips all the width left after the
                // spacer and the action buttons, so the buttons keep their size and the chips wrap
                // onto new lines.
                FlowRow(
                    modifier = Modifier.weight(1f, fill = true),
                    horizontalArrangement = Arrangement.spacedBy(spacing.tiny.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.tiny.sdp)
                ) {
                    // The header content is built as a lambda object and invoked with this FlowRow
                    // scope, so its items are placed inside the flow layout.
                    ContentHeaderLambda(
                        sectionTitle,
                        spacing,
                        sizing,
                        comments,
                        2
                    ).invoke(this)
                }

                Spacer(modifier = Modifier.width(spacing.tiny.sdp))

                Row(verticalAlignment = Alignment.Top) {
                    // remember keeps the same ShareContentAction while none of its six keys
                    // change, and the let wraps it in a plain lambda to match the onClick type.
                    ActionButton(
                        icon = Icons.Filled.Share,
                        onClick = remember(onReaction, shareTitle, shareText, isEnglish, content, context) {
                            ShareContentAction(
                                onReaction,
                                shareTitle,
                                shareText,
                                isEnglish,
                                content,
                                context
                            )
                        }.let { share -> { share.invoke() } }
                    )

                    // When contentReactions is null, no like count can be shown, so a retry
                    // section is shown instead; it is disabled while reactionsIsLoading is true.
                    if (viewModel.state.value.contentReactions != null) {
                        // Only the exact string "Like" counts as liked, so a null or any other
                        // reaction value gives false; a missing likes count shows as 0.
                        val isLiked = viewModel.state.value.contentReactions?.my_reaction == "Like"
                        val likeCount = viewModel.state.value.contentReactions?.likes ?: 0
                        LikeButton(
                            count = likeCount,
                            isLiked = isLiked,
                            onClick = remember(
                                isExpanded,
                                shareText,
                                viewModel,
                                contentId,
                                scope,
                                snackbarHostState,
                                context
                            ) {
                                // The toggle action is rebuilt when any of its seven keys change,
                                // including contentId, so a click after the id changes acts on the
                                // new id.
                                ToggleReactionClick(
                                    isExpanded,
                                    shareText,
                                    viewModel,
                                    contentId,
                                    scope,
                                    snackbarHostState,
                                    context
                                )
                            }.let { like -> { like.invoke() } }
                        )
                    } else {
                        LikeLoadErrorSection(
                            isDisabled = viewModel.state.value.reactionsIsLoading,
                            onClick = remember(shareText, viewModel, contentId) {
                                // Reloading needs only the share text, the view model and the
                                // content id, so those three are its only remember keys.
                                LoadReactionsClick(shareText, viewModel, contentId)
                            }.let { reload -> { reload.invoke() } }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(spacing.medium.sdp))

            // isEnglish picks titleEn; otherwise titleFa is shown.
            Text(
                text = if (isEnglish) content.titleEn
                else content.titleFa,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(contentPadding.sdp))

            // Both modes show the same body string: expanded mode renders it as justified markdown
            // across the full width, and collapsed mode hands it to LimitedContentCard.
            if (isExpanded) {
                MarkdownText(
                    markdown = body,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelLarge.copy(textAlign = TextAlign.Justify)
                )
            } else {
                LimitedContentCard(
                    body,
                    Modifier.fillMaxWidth(),
                    MaterialTheme.typography.labelLarge.copy(textAlign = TextAlign.Justify),
                    onClick = remember(serviceStatus, onServiceRetry, scope, snackbarHostState, context, onMessage) {
                        // Tapping the limited card runs ContentAccessCheck with the current
                        // service status, the retry callback, onMessage and the snackbar pieces;
                        // it is rebuilt whenever any of those six keys change.
                        ContentAccessCheck(
                            serviceStatus,
                            onServiceRetry,
                            scope,
                            onMessage,
                            snackbarHostState,
                            context,
                            1
                        )
                    }.let { check -> { check.invoke() } }
                )
            }

            // The sheet buttons and the comment input exist only in expanded mode, so a collapsed
            // item offers neither.
            if (isExpanded) {
                Spacer(modifier = Modifier.height(spacing.medium.sdp))

                ContentSheetButtons(
                    remember(onReaction, shareTitle, shareText) {
                        // Both sheet buttons use the same tracking action type and differ only by
                        // the sheet state they receive and the trailing index, 0 for the first and
                        // 1 for the second.
                        TrackAdTraceClick(onReaction, shareTitle, shareText, firstSheetState, 0)
                    }.asUnit(),
                    remember(onReaction, shareTitle, shareText) {
                        TrackAdTraceClick(onReaction, shareTitle, shareText, secondSheetState, 1)
                    }.asUnit()
                )

                Spacer(modifier = Modifier.height(contentPadding.sdp))

                // Each value below is read from the view model's state as it stands in this
                // composition.
                val isRepliesLoading = viewModel.state.value.commentRepliesStatus == GetCommentRepliesStatus.Loading
                // canComment is true only when a comments response exists and allows commenting;
                // with no response yet the input gets false.
                val canComment = viewModel.state.value.commentsResponse?.canComment == true
                // a pending reply text is not shown in the top-level input
                val commentText = if (viewModel.state.value.addCommentRequest?.parentId == null) {
                    viewModel.state.value.addCommentRequest?.text ?: ""
                } else {
                    ""
                }
                val addCommentStatus = viewModel.state.value.addCommentStatus
                // Without a comments response, the per-user limit and the user's comment count
                // both fall back to 0.
                val maxCommentsPerUser = viewModel.state.value.commentsResponse?.maxCommentsPerUser ?: 0
                val userCommentsCount = viewModel.state.value.commentsResponse?.userCommentsCount ?: 0

                AddCommentInput(
                    isCommentEnabled,
                    commentText,
                    isRepliesLoading,
                    canComment,
                    maxCommentsPerUser,
                    userCommentsCount,
                    addCommentStatus,
                    remember(viewModel, shareText) {
                        // The text callback is remembered per view model and share text, then
                        // wrapped in a one-argument lambda so the input can pass each edited
                        // string through.
                        CommentActionCallback(viewModel, shareText, 2)
                    }.let { onText -> { text -> onText(text) } },
                    remember(contentId, viewModel) {
                        // The submit action is remembered per content id and view model, so a
                        // submit after the id changes goes to the new content.
                        CommentSubmitAction(contentId, viewModel, 2)
                    }
                )
            }

            // The comments heading row appears in both collapsed and expanded modes, after the
            // same contentPadding gap.
            Spacer(modifier = Modifier.height(contentPadding.sdp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // comments section title
                Text(
                    text = stringResource(2131755446),
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Bold
                )

                CommentDivider()
            }

        }
    }
}

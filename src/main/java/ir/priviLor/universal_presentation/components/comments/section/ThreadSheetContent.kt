/*
 * Renders a comment thread sheet. An optional content header comes first. Below it the sheet shows
 * either a scrollable list of replies or the main comment as a single card. A reply input appears
 * at the bottom only while a reply is in progress. The reply target's user is derived from the
 * parent id of the pending add-comment request. Each like, dislike and reply action is sent upward
 * through the callbacks with the matching comment id.
 */
package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.resolveSdp
import ir.privilor.core_ui.localSpacing
import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.response.AttachFile
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus

@Composable
fun ThreadSheetContent(
    isOwn: Boolean,
    threadId: String?,
    canLike: Boolean,
    canReply: Boolean,
    content: Content?,
    attachFiles: List<AttachFile>?,
    addCommentStatus: AddCommentStatus?,
    addCommentRequest: AddCommentRequest?,
    mainComment: Comment,
    replies: List<Comment>,
    onLike: (commentId: Int?) -> Unit,
    onDislike: (commentId: Int?) -> Unit,
    onReplyClick: (contentId: String?, commentId: Int?) -> Unit,
    onSendReply: () -> Unit,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    navigateToContentScreen: (isSport: Boolean, categoryId:Int, subCategoryId: Int?, limit: Int?, offset: Int?, blogId: Int?, preview: Boolean) -> Unit
) {
    val spacing = localSpacing.current

    // پیدا کردن کاربر ارسال کننده ریپلای در صورت وجود و رفرش آن بر حسب تغییر وضعیت
    val replyTargetUser = remember(addCommentRequest, mainComment, replies) {
        // For example, parentId 7 equal to mainComment.id gives the main comment's user, and
        // parentId 12 found among the replies gives that reply's user. A null or unmatched
        // parentId gives null, which hides the input field.
        val parentId = addCommentRequest?.parentId
        when {
            parentId != null && mainComment.id == parentId -> mainComment.user
            parentId != null -> replies.firstOrNull { it.id == parentId }?.user
            else -> null
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is drawn only when content is non-null, and it is dated with the main
        // comment's date.
        content?.let { ContentHeader(it, mainComment.date, attachFiles, navigateToContentScreen) }
        // canLike selects the layout: true lists the replies, false shows only the main comment
        // card.
        if (canLike) {
            // weight with fill = false lets the list shrink to its content while taking no more
            // than the remaining height, so the input field below stays on screen.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
                // Each reply's lambdas capture that reply's id. The reply action also passes
                // content?.id, which is null when there is no content.
                items(replies) { reply ->
                    ReplyItem(
                        isOwn = isOwn, canReply = canReply, reply = reply,
                        onLike = { onLike(reply.id) }, onDislike = { onDislike(reply.id) },
                        onReplyClick = { onReplyClick(content?.id, reply.id) }
                    )
                    Spacer(Modifier.height(spacing.medium.resolveSdp()))
                }
            }
        } else {
            // isOwnComment is true only when the main comment user's phone equals threadId.
            val isOwnComment = mainComment.user.phone == threadId
            MainCommentCard(
                isOwn = isOwn,
                isOwnComment = isOwnComment,
                showDetailsIcon = false,
                showMore = false,
                canReply = canReply,
                comment = mainComment,
                clickLike = { onLike(mainComment.id) },
                clickDislike = { onDislike(mainComment.id) },
                clickReply = { onReplyClick(content?.id, mainComment.id) }
            )
        }

        // فیلد ثابت پایین فقط وقتی که کاربر در حال ریپلای باشد، نمایش داده می‌شود
        AnimatedVisibility(visible = replyTargetUser != null && canLike) {
            // AnimatedVisibility keeps its content composed while the exit animation runs, so the
            // null check prevents composing the field without a target.
            replyTargetUser?.let { targetUser ->
                CommentInputField(
                    modifier = Modifier,
                    isOwn = isOwn,
                    replyTargetUser = targetUser,
                    status = addCommentStatus,
                    currentText = addCommentRequest?.content.orEmpty(),
                    onTextChange = onTextChange,
                    onSend = onSendReply
                )
            }
        }
    }
}

/*
 * Fills a lazy list with a comment thread: a header item, a divider item, one more item when
 * comments is not empty, then one animated item per comment. Receiver properties are copied into
 * locals before items is called, so the item lambdas capture those values. Each CommentItem routes
 * reaction changes and reply clicks through the local handlers, run with itemContent as receiver.
 */
package ir.privilor.universal_presentation.components.comments.section

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ir.priviLor.familybank.ui.screen.plans.PlanListItemContent

context(context: LazyListScope)
private operator fun CommentListContent.invoke() {
    context.item {
        CommentListHeader(
            spacing = spacing,
            isOwn = isOwn,
            comment = comment,
            threadId = threadId,
            canLike = canLike,
            canReply = canReply,
            onLikeClick = onLikeClick,
            onReplyClick = onReplyClick,
            itemContent = itemContent,
            content = content
        )
    }
    context.item {
        CommentDivider()
    }

    // This reads the receiver's comments, because the local copies are declared only further down.
    if (comments.isNotEmpty()) {
        context.item {
            PlanListItemContent(caseIndex = 22, spacing = spacing)
        }
    }


    val comments = this@CommentListContent.comments
    val spacing = this@CommentListContent.spacing
    val canReply = this@CommentListContent.canReply
    val isOwn = this@CommentListContent.isOwn
    val itemContent = this@CommentListContent.itemContent
    val onLikeClick = this@CommentListContent.onLikeClick
    val onReplyClick = this@CommentListContent.onReplyClick
    val content = this@CommentListContent.content
    // With a null key, items are identified by position, so animateItem follows indexes rather
    // than comments, and an insertion shifts every later item. contentType is null for all items.
    context.items(
        count = comments.size,
        key = null,
        contentType = { _ ->
            null
        }
    ) { commentIndex ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateItem(
                    fadeInSpec = tween(durationMillis = 300), // Customize fade-in animation duration
                    fadeOutSpec = tween(durationMillis = 300), // Customize fade-out animation duration
                    placementSpec = tween(durationMillis = 3000) // Customize animation duration
                ),
            contentAlignment = Alignment.Center
        ) {
            CommentItem(
                comments[commentIndex],
                spacing = spacing,
                canReact = canReply,
                isMine = isOwn,
                onReactionChange = { action ->
                    itemContent.run {
                        onLikeClick(action)
                    }
                },
                onReplyClick = {
                    itemContent.run {
                        // Likewise, this resolves to the local onReplyClick copied above.
                        onReplyClick(it)
                    }
                },
                content = content
            )
        }
    }
}

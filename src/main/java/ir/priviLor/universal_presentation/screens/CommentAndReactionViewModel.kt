/*
 * Holds the state of the comment and reaction screen as one immutable CommentAndReactionState in
 * Compose state, and changes it only by replacing the whole value through copy from onEvent. Each
 * event either updates the state at once or launches a coroutine in viewModelScope that calls a
 * UniversalUseCases method, then maps the result to loading, success, limitation or
 * connection-error statuses. Two sections share the model: NOTIFICATION works on one comment with
 * its replies, while CONTENT works on a paged comment list plus a reply cache, the visible
 * repliesList and the openedParents path of expanded comments. Comment and content reactions are
 * applied before the server answers, and a snapshot is put back if the call fails. Navigation
 * requests go out through a channel that is exposed as the events flow.
 */
package ir.privilor.universal_presentation.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.privilor.core.util.UiEvent
import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.request.ToggleReactionRequest
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.ReactionPending
import ir.privilor.universal_domain.model.response.comment.get.GetRepliesResponse
import ir.privilor.universal_domain.model.response.reaction.Reaction
import ir.privilor.universal_domain.use_cases.UniversalUseCases
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionState
import ir.privilor.universal_presentation.models.comment_reaction.CommentSections
import ir.privilor.universal_presentation.models.comment_reaction.CommentType
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentAndRepliesStatus
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentRepliesStatus
import ir.privilor.universal_presentation.models.comment_reaction.ReactionTargetType
import ir.privilor.universal_presentation.models.comment_reaction.ReactionType

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model with the shared use cases. All of its mutable state lives in _state
 * and eventChannel, so each handler must read state.value again after a suspension point instead
 * of keeping an older copy.
 */
@HiltViewModel
class CommentAndReactionViewModel @Inject constructor(
    private val useCases: UniversalUseCases
) : ViewModel() {

    /**
     * Every writer assigns a full copy of the current value, and Compose recomposes readers of
     * state on each assignment. A copy built from a state read before a delay keeps that old value
     * for every field it copies.
     */
    private val _state = mutableStateOf(CommentAndReactionState())
    val state: State<CommentAndReactionState> = _state

    /**
     * openedParents is an ordered path of expanded comment ids. Closing an id cuts the path at the
     * first position of that id and drops everything after it; an id that is not in the path
     * changes nothing. Example: [10, 25, 40] closing 25 gives [10].
     */
    private fun closeReplies(commentId: Int) {
        val currentOpenedParents = state.value.openedParents
        val commentIndex = currentOpenedParents.indexOf(commentId)
        val newOpenedParents =
            if (commentIndex != -1) currentOpenedParents.take(commentIndex) else currentOpenedParents
        // Every state.value read inside this copy is the state from before the update. So
        // repliesList below is filtered from the old reply cache, not from the filtered cache
        // built on the line above it.
        _state.value = state.value.copy(
            commentRepliesResponse = if (newOpenedParents.isNotEmpty()) {
                // The reply cache keeps only children of parents that are still open. With [10]
                // left, only items whose parentId is 10 stay. An empty path clears the cache to
                // null.
                state.value.commentRepliesResponse?.copy(
                    items = state.value.commentRepliesResponse?.items?.filter {
                        newOpenedParents.contains(it.parentId)
                    } ?: emptyList()
                )
            } else null,
            repliesList = if (newOpenedParents.isNotEmpty())
                state.value.commentRepliesResponse?.items?.filter {
                    // The visible list keeps the open parents themselves plus the direct children
                    // of the root. With [10] left, comment 10 and every item with parentId 10
                    // stay.
                    newOpenedParents.contains(it.id) || it.parentId == newOpenedParents.first()
                } ?: emptyList()
            else emptyList(),
            openedParents = newOpenedParents
        )
    }


    /**
     * Single entry point for UI events. Each branch is independent, and the coroutines from
     * earlier events can still be running and writing state while a new event is handled.
     */
    fun onEvent(event: CommentAndReactionEvent) {
        when (event) {
            is CommentAndReactionEvent.GetCommentAndReplies -> {
                viewModelScope.launch {
                    // The old notification comment and any draft reply are cleared before loading.
                    // A previous CONNECTION_ERROR turns into CONNECTION_ERROR_IS_LOADING, so a
                    // retry stays distinct from a first load.
                    _state.value = state.value.copy(
                        commentAndRepliesResponse = null,
                        commentAndRepliesStatus =
                            if (state.value.commentAndRepliesStatus == GetCommentAndRepliesStatus.CONNECTION_ERROR)
                                GetCommentAndRepliesStatus.CONNECTION_ERROR_IS_LOADING
                            else
                                GetCommentAndRepliesStatus.IS_LOADING,
                        addCommentRequest = null,
                        addCommentStatus = null
                    )
                    // A success whose status flag is false counts as NOT_FOUND. Only a failed call
                    // gives CONNECTION_ERROR, and in both of these cases commentAndRepliesResponse
                    // stays null.
                    useCases
                        .getCommentAndRepliesUseCase(event.token, event.commentId)
                        .onSuccess { data ->
                            if (data.status) {
                                _state.value = state.value.copy(
                                    commentAndRepliesResponse = data,
                                    commentAndRepliesStatus = GetCommentAndRepliesStatus.SUCCESS
                                )
                            } else {
                                _state.value = state.value.copy(
                                    commentAndRepliesStatus = GetCommentAndRepliesStatus.NOT_FOUND
                                )
                            }
                        }
                        .onFailure {
                            _state.value = state.value.copy(
                                commentAndRepliesStatus = GetCommentAndRepliesStatus.CONNECTION_ERROR
                            )
                        }
                }
            }

            is CommentAndReactionEvent.ClearCommentAndReplies -> {
                // Resets only the fields of the notification section. The comments list, the reply
                // cache and the reactions are left untouched.
                _state.value = state.value.copy(
                    commentAndRepliesResponse = null,
                    commentAndRepliesStatus = null,
                    addCommentRequest = null,
                    addCommentStatus = null
                )
            }

            is CommentAndReactionEvent.OnAddComment -> {
                // The status is set before the coroutine starts, so the UI shows loading at once.
                // It stays IS_LOADING if the coroutine below finds no request.
                _state.value = state.value.copy(addCommentStatus = AddCommentStatus.IS_LOADING)
                viewModelScope.launch {
                    // Nothing is sent unless SetAddCommentRequest prepared a request earlier. Its
                    // text comes from OnCommentTextChange.
                    val validAddCommentRequest = state.value.addCommentRequest ?: return@launch
                    useCases
                        .addCommentUseCase(event.token, validAddCommentRequest)
                        .onSuccess { response ->
                            if (response.status) {
                                // A server status of true means the comment was accepted. The
                                // section chooses which part of the state receives the new
                                // comment.
                                when (event.section) {
                                    CommentSections.NOTIFICATION -> {
                                        val currentComment = state.value.commentAndRepliesResponse
                                        val newComment = response.comment
                                        if (currentComment != null && newComment != null) {
                                            // The new reply is put in front of the existing
                                            // replies, and the user's comment count treats null as
                                            // 0. Example: null becomes 1 and 3 becomes 4.
                                            val newList = listOf(newComment) + currentComment.replies
                                            _state.value = state.value.copy(
                                                commentAndRepliesResponse = currentComment.copy(
                                                    replies = newList,
                                                    user_comments_count = (currentComment.user_comments_count ?: 0) + 1
                                                ),
                                                addCommentStatus = AddCommentStatus.SUCCESS
                                            )
                                        } else {
                                            // If either the loaded comment or the returned comment
                                            // is missing, only the status is reported and the
                                            // replies stay as they were.
                                            _state.value = state.value.copy(
                                                addCommentStatus = AddCommentStatus.SUCCESS
                                            )
                                        }
                                        // SUCCESS is visible for two seconds. After that the whole
                                        // draft, including its contentId, is dropped, because the
                                        // notification flow starts each reply from
                                        // GetCommentAndReplies.
                                        delay(2000)
                                        _state.value = state.value.copy(
                                            addCommentRequest = null,
                                            addCommentStatus = null
                                        )
                                    }

                                    CommentSections.CONTENT -> {
                                        val comment = response.comment
                                        if (comment != null) {
                                            if (comment.parentId == null) {
                                                // A top-level comment goes to the front of the
                                                // loaded list, so a later load-more offset counts it
                                                // as one loaded item.
                                                val arrayOfComments = listOf(comment) + (state.value.commentsResponse?.items ?: emptyList())
                                                val currentComments = (state.value.commentsResponse?.currentComments ?: 0) + 1
                                                val userCommentCount = (state.value.commentsResponse?.userCommentsCount ?: 0) + 1
                                                // Commenting stays allowed only while both new
                                                // counts are strictly below their limits. A missing
                                                // limit counts as 0, which blocks it. Example: 3 of
                                                // 5 per user but 10 of 10 overall gives false.
                                                val canUserCommentAddedOrNot = if (
                                                    userCommentCount < (state.value.commentsResponse?.maxCommentsPerUser ?: 0) &&
                                                    currentComments < (state.value.commentsResponse?.maxComments ?: 0)
                                                ) { true } else { false }
                                                // When commentsResponse is null, the copy stays null
                                                // and only the status changes.
                                                _state.value = state.value.copy(
                                                    addCommentStatus = AddCommentStatus.SUCCESS,
                                                    commentsResponse = state.value.commentsResponse?.copy(
                                                        currentComments = currentComments,
                                                        userCommentsCount = userCommentCount,
                                                        canComment = canUserCommentAddedOrNot,
                                                        items = arrayOfComments
                                                    )
                                                )
                                                // After 5 seconds the text and target comment are
                                                // cleared, unless a new target was chosen meanwhile,
                                                // but contentId stays for the next comment.
                                                val postedRequest = state.value.addCommentRequest
                                                // The comparison is by identity, so any copy made
                                                // during the wait counts as a change and is kept as
                                                // it is. That includes a copy made by
                                                // OnCommentTextChange.
                                                delay(5000)
                                                _state.value = state.value.copy(
                                                    addCommentRequest = state.value.addCommentRequest?.takeIf { it !== postedRequest }
                                                        ?: state.value.addCommentRequest?.copy(
                                                            text = "",
                                                            parentId = null
                                                        ),
                                                    addCommentStatus = null
                                                )
                                            } else {
                                                // Replies update three views together: the top-level
                                                // list, the full reply cache and the visible
                                                // repliesList. The openedParents path is also moved
                                                // so that it ends at the parent of the new reply.
                                                if (comment.parentId != null) {
                                                    // A reply to another top-level comment closes the open reply chain
                                                    if (state.value.commentsResponse?.items?.map {
                                                            it.id }
                                                            ?.contains(comment.parentId) == true) {
                                                        // Passing the last opened id makes closeReplies cut
                                                        // the path at the first position of that id.
                                                        // Example: path [10, 25] with a reply to top-level
                                                        // comment 30 closes 25 and leaves [10].
                                                        state.value.openedParents.lastOrNull()?.let {
                                                            if(it != comment.parentId){
                                                                closeReplies(it)
                                                            }
                                                        }
                                                    }

                                                    // The base is the reply cache, or repliesList when
                                                    // the cache is null. The new reply is placed right
                                                    // after its parent, and then only the chain up to
                                                    // that parent and the parent's direct children stay.
                                                    // Example: path [10, 25, 40] with parent 25 keeps
                                                    // ids 10 and 25 and every child of 25.
                                                    val arrayOfReplies =
                                                        (state.value.commentRepliesResponse?.items
                                                            ?: state.value.repliesList)
                                                            .replaceOrInsertComment(
                                                                comment.parentId!!,
                                                                comment
                                                            ).filter {
                                                                // This reads state.value, which may already be the
                                                                // state written by closeReplies above, not the one
                                                                // the base list came from.
                                                                val openedParents = state.value.openedParents
                                                                val parentIndex = openedParents.indexOf(comment.parentId!!)
                                                                val visibleParents =
                                                                    if (parentIndex != -1) openedParents.take(parentIndex + 1)
                                                                    else openedParents
                                                                visibleParents.contains(it.id) ||
                                                                        it.parentId == comment.parentId ||
                                                                        it.id == comment.parentId
                                                            }

                                                    // The full cache gets the parent's reply count
                                                    // raised by one and the new reply inserted. A null
                                                    // cache yields just the new reply.
                                                    val arrayOfRepliesForReplies =
                                                        (state.value.commentRepliesResponse?.items?.map {
                                                            if (it.id == comment.parentId)
                                                                it.copy(reply_count = it.replyCount + 1)
                                                            else it
                                                        } ?: emptyList()).replaceOrInsertComment(
                                                            comment.parentId!!,
                                                            comment
                                                        )

                                                    // These are the same limit checks as for a top-level
                                                    // comment. canLoadMore is what ends up in
                                                    // canComment.
                                                    val currentComments =
                                                        (state.value.commentsResponse?.currentComments ?: 0) + 1
                                                    val userCommentCount =
                                                        (state.value.commentsResponse?.userCommentsCount ?: 0) + 1
                                                    // Example: userCommentsCount 4 becomes 5 against
                                                    // maxCommentsPerUser 5, so commenting is closed.
                                                    val canLoadMore = userCommentCount < (state.value.commentsResponse?.maxCommentsPerUser ?: 0) &&
                                                            currentComments < (state.value.commentsResponse?.maxComments ?: 0)

                                                    // The parent is appended and then cut at its first
                                                    // position before it is appended again, so it ends
                                                    // up last and any deeper entries after its earlier
                                                    // spot are dropped. Example: [10, 25, 40] with
                                                    // parent 25 gives [10, 25], while parent 50 gives
                                                    // [10, 25, 40, 50].
                                                    val appendedParents = state.value.openedParents + comment.parentId!!
                                                    val appendedParentIndex = appendedParents.indexOf(comment.parentId!!)

                                                    // The parent's reply_count is raised in the
                                                    // top-level list when the parent is a top-level
                                                    // comment, and in repliesList when it is shown
                                                    // there.
                                                    _state.value = state.value.copy(
                                                        addCommentStatus = AddCommentStatus.SUCCESS,
                                                        commentsResponse = state.value.commentsResponse?.copy(
                                                            currentComments = currentComments,
                                                            userCommentsCount = userCommentCount,
                                                            items = state.value.commentsResponse?.items?.map {
                                                                if (it.id == comment.parentId)
                                                                    it.copy(reply_count = it.replyCount + 1)
                                                                else it
                                                            } ?: emptyList(),
                                                            canComment = canLoadMore
                                                        ),
                                                        commentRepliesResponse = state.value.commentRepliesResponse?.copy(
                                                            items = arrayOfRepliesForReplies
                                                        ) ?: GetRepliesResponse(
                                                            listOf(comment), "", true, false
                                                        ),
                                                        repliesList = arrayOfReplies.map {
                                                            if (it.id == comment.parentId)
                                                                it.copy(reply_count = it.replyCount + 1)
                                                            else it
                                                        },
                                                        openedParents = (if (appendedParentIndex != -1)
                                                            appendedParents.take(appendedParentIndex)
                                                        else appendedParents) + comment.parentId!!,
                                                    )
                                                    // Same deferred reset as for a top-level comment:
                                                    // after five seconds the text and parentId are
                                                    // cleared, unless the request object was replaced
                                                    // during the wait.
                                                    val postedRequest = state.value.addCommentRequest
                                                    delay(5000)
                                                    _state.value = state.value.copy(
                                                        addCommentRequest = state.value.addCommentRequest?.takeIf { it !== postedRequest }
                                                            ?: state.value.addCommentRequest?.copy(
                                                                text = "",
                                                                parentId = null
                                                            ),
                                                        addCommentStatus = null
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A status of false is shown as LIMITATION, as opposed to a
                                // connection error, and the draft is reset after a
                                // section-specific pause.
                                when (event.section) {
                                    CommentSections.NOTIFICATION -> {
                                        _state.value = state.value.copy(
                                            addCommentStatus = AddCommentStatus.LIMITATION,
                                        )
                                        // The notification draft is dropped entirely after four
                                        // seconds.
                                        delay(4000)
                                        _state.value = state.value.copy(
                                            addCommentRequest = null,
                                            addCommentStatus = null
                                        )
                                    }

                                    CommentSections.CONTENT -> {
                                        _state.value = state.value.copy(
                                            addCommentStatus = AddCommentStatus.LIMITATION,
                                        )
                                        // After eight seconds the text and the reply target are
                                        // cleared but contentId is kept. This reset has no
                                        // identity check, so edits made during the wait are
                                        // cleared as well.
                                        delay(8000)
                                        _state.value = state.value.copy(
                                            addCommentRequest = state.value.addCommentRequest?.copy(
                                                text = "",
                                                parentId = null
                                            ),
                                            addCommentStatus = null
                                        )
                                    }
                                }
                            }
                        }
                        .onFailure {
                            // On a failed call the draft request is left as it is, so the typed
                            // text stays available for another send.
                            _state.value = state.value.copy(
                                addCommentStatus = AddCommentStatus.CONNECTION_ERROR,
                            )
                        }
                }
            }

            is CommentAndReactionEvent.SetAddCommentRequest -> {
                // A null or non-numeric contentId leaves the previous request in place. A valid
                // one starts a fresh empty draft, with commentId as its reply target.
                if (event.contentId != null) {
                    event.contentId.toIntOrNull()?.let {
                        _state.value = state.value.copy(
                            addCommentRequest = AddCommentRequest(
                                contentId = it,
                                parentId = event.commentId,
                                text = ""
                            )
                        )
                    }
                }
            }

            is CommentAndReactionEvent.OnToggleReaction -> {
                // A snapshot of the comment taken before the optimistic change. rollbackReaction
                // puts this copy back if the server rejects the toggle. The notification section
                // looks in the main comment and its replies, and the content section looks in the
                // top-level list first and then in the reply cache.
                val comment = when (event.targetType) {
                    ReactionTargetType.Comment -> if (event.section == CommentSections.NOTIFICATION) {
                        state.value.commentAndRepliesResponse?.let {
                            if (it.comment.id == event.targetId) it.comment else it.replies.find { it.id == event.targetId }
                        }
                    } else {
                        state.value.commentsResponse?.items?.find { it.id == event.targetId }
                            ?: state.value.commentRepliesResponse?.items?.find { it.id == event.targetId }
                    }

                    else -> null
                }
                // The type is null for content targets and for the notification section. A comment
                // target that is not in the top-level list is treated as REPLY, even when it is
                // not in the cache either.
                val commentType =
                    if (event.targetType != ReactionTargetType.Comment || event.section == CommentSections.NOTIFICATION) null
                    else if (state.value.commentsResponse?.items?.find { it.id == event.targetId } != null) CommentType.COMMENT
                    else CommentType.REPLY
                // The pre-toggle content reaction is kept for the rollback. It is null for comment
                // targets.
                val contentReaction = if (event.targetType == ReactionTargetType.Content) state.value.contentReactions else null
                viewModelScope.launch {
                    // The request carries the enum name as the target type and the reaction value
                    // as the type.
                    val toggleReactionRequest = ToggleReactionRequest(
                        event.targetId,
                        event.targetType.name,
                        event.type.value
                    )
                    if (event.targetType == ReactionTargetType.Comment) {
                        // targetValue true makes toggleCommentReaction apply the count change at
                        // once, while the pending state is Loading.
                        state.value.updateCommentReaction(ReactionPending.Loading, event.targetId, commentType, event.section, event.type, true)
                    } else {
                        // Content reactions are counted as likes only. Example: 7 likes with
                        // my_reaction LIKE become 6 with no reaction, and 7 likes without it
                        // become 8 with LIKE. A null contentReactions stays null.
                        _state.value = state.value.copy(
                            contentReactions = contentReaction?.copy(
                                pending = ReactionPending.Loading,
                                likes = if(contentReaction?.my_reaction == ReactionType.LIKE.value)
                                    (contentReaction?.likes ?: 0) - 1
                                else
                                    (contentReaction?.likes ?: 0) + 1,
                                my_reaction = if(contentReaction?.my_reaction == ReactionType.LIKE.value)
                                    null
                                else
                                    ReactionType.LIKE.value

                            )
                        )
                    }
                    // On success only the pending state is cleared and the optimistic counts stay.
                    // A false status and a failed call both go to the rollback.
                    useCases.toggleReactionUseCase(event.token, toggleReactionRequest)
                        .onSuccess {
                            if (it.status) {
                                if (event.targetType == ReactionTargetType.Comment) {
                                    // targetValue false means only the pending state changes, so
                                    // the counts applied earlier are not toggled a second time.
                                    state.value.updateCommentReaction(ReactionPending.None, event.targetId, commentType, event.section, targetValue = false)
                                } else {
                                    _state.value = state.value.copy(
                                        contentReactions = state.value.contentReactions?.copy(pending = ReactionPending.None)
                                    )
                                }
                            } else state.value.rollbackReaction(comment, contentReaction, event.targetType, event.section, commentType)
                        }
                        .onFailure {
                            // The rollback uses the snapshots captured before the coroutine
                            // started, not the current state.
                            state.value.rollbackReaction(comment, contentReaction, event.targetType, event.section, commentType)
                        }
                }
            }

            is CommentAndReactionEvent.OnCommentTextChange -> {
                // Typing does nothing until SetAddCommentRequest has created a request.
                _state.value = state.value.copy(
                    addCommentRequest = state.value.addCommentRequest?.copy(text = event.text)
                )
            }

            is CommentAndReactionEvent.CloseReplies -> closeReplies(event.commentId)

            // The route goes through the channel. Since the channel is created without a capacity,
            // send suspends until a collector takes the event.
            CommentAndReactionEvent.OnNavigateToContentScreen -> {
                viewModelScope.launch {
                    eventChannel.send(UiEvent.Navigate("content_screen"))
                }
            }

            is CommentAndReactionEvent.GetReactions -> {
                // The loading flag is cleared on every outcome. contentReactions is replaced only
                // when the status is true, so the old value stays otherwise.
                _state.value = state.value.copy(reactionsIsLoading = true)
                viewModelScope.launch {
                    // The target type is always the Content name here, and reactionId is sent as
                    // the target.
                    useCases.getReactionsUseCase(
                        event.token,
                        ReactionTargetType.Content.name,
                        event.reactionId
                    ).onSuccess { response ->
                            if (response.status) {
                                _state.value = state.value.copy(
                                    reactionsIsLoading = false,
                                    contentReactions = response.item
                                )
                            } else _state.value = state.value.copy(reactionsIsLoading = false)
                        }
                        .onFailure { _state.value = state.value.copy(reactionsIsLoading = false) }
                }
            }

            is CommentAndReactionEvent.GetComments -> {
                // Loading is set before the call. A false status and a failed call are both
                // reported as ConnectionError.
                _state.value = state.value.copy(commentsStatus = GetCommentRepliesStatus.Loading)
                // The offset is the number of comments already loaded, so 20 loaded items ask for
                // items from 20 on. A new load starts at 0 and replaces the list.
                val offset = if (event.loadMore) state.value.commentsResponse?.items?.size ?: 0 else 0
                val loadMore = event.loadMore
                viewModelScope.launch {
                    useCases.getCommentsUseCase(event.token, event.contentId, offset)
                        .onSuccess { response ->
                            _state.value = if (response.status) {
                                // On load-more the items are appended, while the counts, limits
                                // and other fields all come from the newest response.
                                if (!loadMore)
                                    state.value.copy(
                                        commentsResponse = response,
                                        commentsStatus = GetCommentRepliesStatus.Success,
                                    )
                                else
                                    state.value.copy(
                                        commentsResponse = response.copy(
                                            items = state.value.commentsResponse?.items.orEmpty() + response.items
                                        ),
                                        commentsStatus = GetCommentRepliesStatus.Success,
                                    )
                            } else
                                state.value.copy(
                                    commentsStatus = GetCommentRepliesStatus.ConnectionError
                                )
                        }
                        .onFailure { _state.value = state.value.copy(commentsStatus = GetCommentRepliesStatus.ConnectionError) }
                }
            }

            is CommentAndReactionEvent.GetCommentReplies -> {
                // emptyList starts a fresh reply view rooted at commentId. Otherwise commentId is
                // appended to the path unless it is already the first entry. Example: [10] opening
                // 25 gives [10, 25], and opening 10 keeps [10].
                _state.value = state.value.copy(
                    commentRepliesStatus = GetCommentRepliesStatus.Loading,
                    commentRepliesResponse = if (event.emptyList) null else state.value.commentRepliesResponse,
                    repliesList = if (event.emptyList) emptyList() else state.value.repliesList,
                    openedParents = if (event.emptyList) listOf(event.commentId) else {
                        if (state.value.openedParents.firstOrNull() != event.commentId)
                            state.value.openedParents + event.commentId
                        else state.value.openedParents
                    }
                )
                // The offset counts the cached direct children of this comment. This is read after
                // the reset above, so a fresh view asks from 0. Example: 5 cached children of 25
                // give offset 5.
                val offset = if (event.getMore) {
                    state.value.commentRepliesResponse?.items
                        ?.filter { it.parentId == event.commentId }
                        ?.size ?: 0
                } else {
                    0
                }
                // The reply cache and the visible repliesList are built differently from the same
                // response.
                viewModelScope.launch {
                    useCases.getRepliesUseCase(event.token, event.commentId, offset)
                        .onSuccess { response ->
                            if (response.status) {
                                // These are the cached entries that are themselves open parents,
                                // which keeps the chain above the new replies on screen.
                                val previousGetMoreReplies =
                                    state.value.commentRepliesResponse?.items?.filter {
                                        state.value.openedParents.contains(it.id)
                                    } ?: emptyList()
                                val combinedItems =
                                    (state.value.commentRepliesResponse?.items ?: emptyList()) + response.items
                                // distinctBy keeps the first occurrence, so a cached reply wins
                                // over the same id in the fresh page.
                                val uniqueItems = combinedItems.distinctBy { it.id }
                                // With an existing cache, the new response supplies all fields
                                // except items, which hold the merged list. Example of
                                // repliesList: path [10, 25] opening 25 shows comment 25 followed
                                // by its new replies, while getMore appends to the current list.
                                _state.value = state.value.copy(
                                    commentRepliesStatus = GetCommentRepliesStatus.Success,
                                    commentRepliesResponse =
                                        if (state.value.commentRepliesResponse == null) response
                                        else response.copy(items = uniqueItems),
                                    repliesList =
                                        if (event.emptyList) response.items
                                        else (if (event.getMore) state.value.repliesList else previousGetMoreReplies) + response.items
                                )
                            } else {
                                // A false status is reported as a connection error, and the cache
                                // and path set above stay as they are.
                                _state.value = state.value.copy(
                                    commentRepliesStatus = GetCommentRepliesStatus.ConnectionError
                                )
                            }
                        }
                        .onFailure {
                            _state.value = state.value.copy(
                                commentRepliesStatus = GetCommentRepliesStatus.ConnectionError
                            )
                        }
                }
            }
        }
    }

    /**
     * Inserts a new reply directly after its parent, ahead of older siblings. Example: [A(id 5),
     * B, C] with parent 5 gives [A, new, B, C]. When the parent is absent or an equal item is
     * already in the list, the item goes to the front. newItem must be non-null.
     */
    private fun List<Comment>.replaceOrInsertComment(
        parentId: Int,
        newItem: Comment?
    ): List<Comment> {
        val index = indexOfFirst { it.id == parentId }
        return if (index != -1 && (!contains(newItem))) {
            toMutableList().apply { add(index + 1, newItem!!) } // Insert after index
        } else {
            listOf(newItem!!) + this // Add to start if index is -1
        }
    }

    /**
     * Routes a reaction update to the list that holds the comment. It reads the lists from its
     * receiver, but writes through _state, so whatever the receiver does not cover comes from the
     * current state.
     */
    private fun CommentAndReactionState.updateCommentReaction(
        status: ReactionPending,
        commentId: Int,
        type: CommentType?,
        section: CommentSections,
        reactionType: ReactionType? = null,
        targetValue: Boolean = false
    ) {
        // In the notification section the main comment and every matching reply are updated. A
        // null response changes nothing.
        if (section == CommentSections.NOTIFICATION) {
            commentAndRepliesResponse?.let {
                _state.value = state.value.copy(
                    commentAndRepliesResponse = it.copy(
                        comment = if (it.comment.id == commentId) {
                            it.comment.toggleCommentReaction(targetValue, reactionType, status)
                        } else {
                            it.comment
                        },
                        replies = it.replies.map { comment ->
                            if (comment.id == commentId) {
                                comment.toggleCommentReaction(targetValue, reactionType, status)
                            } else {
                                comment
                            }
                        }
                    )
                )
            }
        } else {
            // In the content section the comment type decides between the top-level list and the
            // reply cache. A null type changes nothing.
            when (type) {
                CommentType.COMMENT -> {
                    _state.value = state.value.copy(
                        commentsResponse = state.value.commentsResponse?.copy(
                            items = state.value.commentsResponse?.items?.map { comment ->
                                if (comment.id == commentId) {
                                    comment.toggleCommentReaction(targetValue, reactionType, status)
                                } else {
                                    comment
                                }
                            } ?: emptyList()
                        )
                    )
                }

                CommentType.REPLY -> {
                    // An empty reply cache ends the update without a state change. Otherwise the
                    // cache and repliesList both get the same mapped list.
                    val updatedReplies = commentRepliesResponse?.items?.map { reply ->
                        if (reply.id == commentId) {
                            reply.toggleCommentReaction(targetValue, reactionType, status)
                        } else {
                            reply
                        }
                    } ?: return

                    _state.value = state.value.copy(
                        commentRepliesResponse = commentRepliesResponse?.copy(items = updatedReplies),
                        repliesList = updatedReplies
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * With targetValue true and a reaction type, this applies a like/dislike toggle to the counts.
     * Otherwise it only sets the pending state. Example: 3 likes, 1 dislike and DISLIKE pressed as
     * LIKE give 4 likes, 0 dislikes and LIKE. Pressing the current reaction again removes it.
     */
    private fun Comment.toggleCommentReaction(
        targetValue: Boolean,
        reactionType: ReactionType?,
        status: ReactionPending
    ): Comment {
        if(targetValue && reactionType != null) {
            var likes = likes
            var dislikes = dislikes
            var myReaction = myReaction
            when (reactionType) {
                ReactionType.LIKE -> {
                    // A stored reaction value that matches none of these branches leaves the
                    // counts and the reaction as they were.
                    when (myReaction) {
                        ReactionType.LIKE.value -> {
                            likes -= 1
                            myReaction = null
                        }
                        ReactionType.DISLIKE.value -> {
                            dislikes -= 1
                            likes += 1
                            myReaction = ReactionType.LIKE.value
                        }
                        null -> {
                            likes += 1
                            myReaction = ReactionType.LIKE.value
                        }
                    }
                }
                ReactionType.DISLIKE -> {
                    when (myReaction) {
                        ReactionType.LIKE.value -> {
                            likes -= 1
                            dislikes += 1
                            myReaction = ReactionType.DISLIKE.value
                        }
                        ReactionType.DISLIKE.value -> {
                            dislikes -= 1
                            myReaction = null
                        }
                        null -> {
                            dislikes += 1
                            myReaction = ReactionType.DISLIKE.value
                        }
                    }
                }
            }
            // The pending state is set in the same copy as the counts, so the UI never sees new
            // counts without the matching Loading or None state.
            return copy(
                likes = likes,
                dislikes = dislikes,
                my_reaction = myReaction,
                pending = status
            )
        } else return copy(pending = status)
    }

    /**
     * Puts the pre-toggle snapshot back into the list it came from, with its earlier pending
     * state. A content reaction is restored with pending set to Failed. A null snapshot changes
     * nothing.
     */
    private fun CommentAndReactionState.rollbackReaction(
        comment: Comment?,
        contentReaction: Reaction?,
        targetType: ReactionTargetType,
        section: CommentSections,
        type: CommentType?
    ) {
        when (targetType) {
            ReactionTargetType.Comment -> {
                if (comment != null) {
                    if (section == CommentSections.NOTIFICATION) {
                        // The snapshot replaces both the main comment and any reply with the same
                        // id.
                        state.value.commentAndRepliesResponse?.let {
                            _state.value = state.value.copy(
                                commentAndRepliesResponse = it.copy(
                                    comment = if (it.comment.id == comment.id) comment else it.comment,
                                    replies = it.replies.map {res ->
                                        if (res.id == comment.id) comment else res
                                    }
                                )
                            )
                        }
                    } else {
                        when (type) {
                            CommentType.COMMENT -> {
                                _state.value = state.value.copy(
                                    commentsResponse = state.value.commentsResponse?.copy(
                                        items = state.value.commentsResponse?.items?.map {
                                            if(it.id == comment.id)
                                                comment
                                            else
                                                it
                                        } ?: emptyList()
                                    )
                                )
                            }

                            CommentType.REPLY -> {
                                // The same restored list goes to both the reply cache and
                                // repliesList. A null cache changes nothing.
                                val oldList = state.value.commentRepliesResponse?.items
                                if (oldList != null) {
                                    val list = oldList.map {
                                        if (it.id == comment.id){
                                            comment
                                        } else {
                                            it
                                        }

                                    }
                                    _state.value = state.value.copy(
                                        commentRepliesResponse = state.value.commentRepliesResponse?.copy(items = list),
                                        repliesList = list
                                    )
                                }


                            }

                            else -> {}
                        }
                    }
                }
            }
            // The counts and my_reaction return to their values from before the toggle, and Failed
            // marks the reaction as not saved.
            ReactionTargetType.Content -> {
                if (contentReaction != null)
                _state.value = state.value.copy(
                    contentReactions = contentReaction.copy(pending = ReactionPending.Failed)
                )
            }
        }
    }

    /**
     * Carries one-time UI events such as navigation. receiveAsFlow hands each event to a single
     * collector, so an event is not replayed to later collectors.
     */
    private val eventChannel = Channel<UiEvent>()
    val events = eventChannel.receiveAsFlow()

}

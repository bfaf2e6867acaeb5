/*
 * Each constructor stores its arguments into the same nine untyped fields, each with its own
 * meaning, and fixes caseIndex. invoke then casts the fields back by that index. Case 0 treats its
 * argument as a DisposableEffectScope: it wires a LoginLifecycleObserver to the lifecycle owner
 * and returns an object built from both. Cases 1 and 2 treat the argument as a LazyListScope and
 * pass list content to it in a fixed order. The field each constructor writes must match the cast
 * invoke applies in the same case; a mismatch shows up only as a ClassCastException at call time.
 */
package ir.privilor.login_presentation.screens.login_screen

import android.content.Context
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.LifecycleOwner
import common.MessagesLoadMoreContent
import ir.priviLor.familybank.ui.screen.plans.PlanListItemContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.model.login_screen.LoginScreens
import ir.privilor.login_presentation.screens.ItemKeyMapper
import ir.privilor.messages_domain.model.response.get_all_messages.GetAllMessagesResponse
import ir.privilor.messages_presantation.model.messages.MessagesState
import ir.privilor.messages_presantation.screens.messages_screen.`ComposableSingletons$MessagesScreenKt`
import ir.privilor.messages_presantation.screens.messages_screen.`MessagesScreenKt$MessagesScreen$lambda$11$0$0$0$0$$inlined$items$default$2`
import ir.privilor.messages_presantation.screens.messages_screen.`MessagesScreenKt$MessagesScreen$lambda$11$0$0$0$0$$inlined$items$default$3`
import ir.privilor.messages_presantation.screens.messages_screen.`MessagesScreenKt$MessagesScreen$lambda$11$0$0$0$0$$inlined$items$default$4`
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatLambdas
import ir.privilor.notifications_presentation.models.GetNotificationError
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.notifications_presentation.screens.notification.`NotificationsScreenKt$NotificationsScreen$lambda$7$2$0$$inlined$itemsIndexed$1`
import ir.privilor.notifications_presentation.screens.notification.`NotificationsScreenKt$NotificationsScreen$lambda$7$2$0$$inlined$itemsIndexed$2`
import ir.privilor.notifications_presentation.screens.notification.`NotificationsScreenKt$NotificationsScreen$lambda$7$2$0$$inlined$itemsIndexed$3`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import shared.ListItemContent

// One class serving three lambdas, picked by caseIndex: the login lifecycle effect,
// the messages list content and the notifications list content.
class LoginScreenContentLambda : Function1<Any, Any> {
    /**
     * Values 0 and 1 select their branches; any other value falls to the notifications branch,
     * although only 2 is ever assigned.
     */
    val caseIndex: Int
    /**
     * sizing is the only field with the same type and role in all three cases.
     */
    val sizing: Sizing
    /**
     * Holds screenState in case 0, itemState in case 1 and firstText in case 2.
     */
    val state: Any
    /**
     * Holds lifecycleOwner in case 0, messagesState in case 1 and notificationsViewModel in case
     * 2.
     */
    val owner: Any
    /**
     * Holds coroutineScope in case 0, the messages response in case 1 and the Function2 in case 2.
     */
    val scope: Any
    /**
     * Holds isLoadingState in case 0, the item Spacing in case 1 and secondText in case 2.
     */
    val spacing: Any
    /**
     * Holds phoneState in case 0, messagesViewModel in case 1 and sharedSpacing in case 2.
     */
    val sharedState: Any
    /**
     * Holds the Android Context in case 0, firstText in case 1 and firstAnimation in case 2.
     */
    val context: Any
    /**
     * Holds the LoginViewModel in case 0, secondText in case 1 and secondAnimation in case 2.
     */
    val viewModel: Any

    constructor(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        screenState: MutableState<LoginScreens>,
        isLoadingState: MutableState<Boolean>,
        context: Context,
        sizing: Sizing,
        viewModel: LoginViewModel,
        phoneState: MutableState<Any>,
    ) {
        this.caseIndex = 0
        this.owner = lifecycleOwner
        this.scope = coroutineScope
        this.state = screenState
        this.spacing = isLoadingState
        this.context = context
        this.sizing = sizing
        this.viewModel = viewModel
        this.sharedState = phoneState
    }

    constructor(
        messagesState: MessagesState,
        response: GetAllMessagesResponse,
        sizing: Sizing,
        spacing: Spacing,
        messagesViewModel: MessagesViewModel,
        firstText: String,
        secondText: String,
        itemState: MutableState<Any>,
    ) {
        this.caseIndex = 1
        this.owner = messagesState
        this.scope = response
        this.sizing = sizing
        this.spacing = spacing
        this.sharedState = messagesViewModel
        this.context = firstText
        this.viewModel = secondText
        this.state = itemState
    }

    constructor(
        notificationsViewModel: NotificationsViewModel,
        function: Function2<*, *, *>,
        firstText: String,
        secondText: String,
        sharedSpacing: Spacing,
        sizing: Sizing,
        firstAnimation: InfiniteTransition.TransitionAnimationState<*, *>,
        secondAnimation: InfiniteTransition.TransitionAnimationState<*, *>,
    ) {
        this.caseIndex = 2
        this.owner = notificationsViewModel
        this.scope = function
        this.state = firstText
        this.spacing = secondText
        this.sharedState = sharedSpacing
        this.sizing = sizing
        this.context = firstAnimation
        this.viewModel = secondAnimation
    }

    /**
     * The return value is the object built on the effect path in case 0, and Unit for both list
     * cases.
     */
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                val lifecycleOwner = this.owner as LifecycleOwner
                val coroutineScope = this.scope as CoroutineScope
                val screenState = this.state as MutableState<LoginScreens>
                val isLoadingState = this.spacing as MutableState<Boolean>
                val activityContext = this.context as Context
                val loginViewModel = this.viewModel as LoginViewModel
                val phoneState = this.sharedState as MutableState<Any>
                // This cast only checks the type; the scope itself is not used afterward.
                p1 as DisposableEffectScope
                // Fresh holders on each invocation mean each observer starts with resumedFlag
                // false and an empty phoneRef, and shares them with nothing from earlier runs.
                val resumedFlag = Ref.BooleanRef()
                val phoneRef = Ref.ObjectRef<Any>()
                val observer = LoginLifecycleObserver(
                    resumedFlag,
                    coroutineScope,
                    screenState,
                    isLoadingState,
                    activityContext,
                    sizing,
                    phoneRef,
                    loginViewModel,
                    phoneState
                )
                lifecycleOwner.lifecycle.a(observer)
                // The returned object receives the same owner and the same observer instance that
                // were wired above, so it works on exactly this observer.
                return `LoginScreenKt$LoginScreen$lambda$16$0$$inlined$onDispose$1`(lifecycleOwner, observer)
            }

            1 -> {
                val messagesState = this.owner as MessagesState
                val response = this.scope as GetAllMessagesResponse
                val itemSpacing = this.spacing as Spacing
                val messagesViewModel = this.sharedState as MessagesViewModel
                val firstText = this.context as String
                val secondText = this.viewModel as String
                val itemState = this.state as MutableState<Any>
                val listScope = p1 as LazyListScope
                // Content is passed in this order: top space, an optional refresh error, the
                // message rows, an optional load-more row and bottom space.
                LazyListScope.c(listScope, "messages_top_space", `ComposableSingletons$MessagesScreenKt`.a, 2)
                // The error row appears only when refreshFailed is set; otherwise the messages
                // follow the top space directly.
                if (messagesState.refreshFailed) {
                    val errorContent = ListItemContent(sizing, itemSpacing, messagesViewModel, 8)
                    LazyListScope.c(
                        listScope,
                        "messages_refresh_error",
                        ComposableLambdaImpl(errorContent, true, 686474698),
                        2
                    )
                }
                val messages = response.messages
                val keyMapper = ItemKeyMapper(25)
                // The row count is the list size at invoke time; with 3 messages, items receives
                // 3, and the key and content-type factories index into that same list.
                val size = messages.size
                val keyFactory =
                    `MessagesScreenKt$MessagesScreen$lambda$11$0$0$0$0$$inlined$items$default$2`(keyMapper, messages)
                val contentTypeFactory =
                    `MessagesScreenKt$MessagesScreen$lambda$11$0$0$0$0$$inlined$items$default$3`(messages)
                val itemContent = `MessagesScreenKt$MessagesScreen$lambda$11$0$0$0$0$$inlined$items$default$4`(
                    messages,
                    sizing,
                    itemSpacing,
                    firstText,
                    secondText,
                    messagesViewModel,
                    itemState
                )
                listScope.items(size, keyFactory, contentTypeFactory, ComposableLambdaImpl(itemContent, true, -632812321))
                // The load-more row stays while any of the three flags is true. When hasMore is
                // false, it can still show an in-progress or failed load-more.
                if (response.hasMore || messagesState.isLoadingMore || messagesState.loadMoreFailed) {
                    val loadMoreContent = MessagesLoadMoreContent(messagesState, sizing, itemSpacing, messagesViewModel)
                    LazyListScope.c(
                        listScope,
                        "messages_load_more",
                        ComposableLambdaImpl(loadMoreContent, true, 2027931393),
                        2
                    )
                }
                LazyListScope.c(listScope, "messages_bottom_space", `ComposableSingletons$MessagesScreenKt`.b, 2)
            }

            else -> {
                val notificationsViewModel = this.owner as NotificationsViewModel
                val function = this.scope as Function2<*, *, *>
                val firstText = this.state as String
                val secondText = this.spacing as String
                val itemSpacing = this.sharedState as Spacing
                // The animations were stored as InfiniteTransition.TransitionAnimationState, which
                // implements State, so the cast back to State succeeds.
                val firstAnimation = this.context as State<*>
                val secondAnimation = this.viewModel as State<*>
                val listScope = p1 as LazyListScope
                // The view model's state is read on each invoke, not captured at construction, so
                // every call lists the current response.
                val notificationsResponse = notificationsViewModel.state.response
                // A null response gives an empty list, so items gets size 0 and no rows, but the
                // bottom content below is still added.
                val items = notificationsResponse?.items ?: emptyList()
                val keyMapper = PersonalChatLambdas(2)
                val size = items.size
                val keyFactory =
                    `NotificationsScreenKt$NotificationsScreen$lambda$7$2$0$$inlined$itemsIndexed$1`(keyMapper, items)
                val contentTypeFactory =
                    `NotificationsScreenKt$NotificationsScreen$lambda$7$2$0$$inlined$itemsIndexed$2`(items)
                val itemContent = `NotificationsScreenKt$NotificationsScreen$lambda$7$2$0$$inlined$itemsIndexed$3`(
                    items,
                    notificationsViewModel,
                    function,
                    firstText,
                    secondText,
                    itemSpacing,
                    sizing,
                    firstAnimation,
                    secondAnimation
                )
                listScope.items(size, keyFactory, contentTypeFactory, ComposableLambdaImpl(itemContent, true, -1091073711))
                // The extra row appears only for the LOAD_MORE error; any other error value adds
                // nothing here.
                if (notificationsViewModel.state.error == GetNotificationError.LOAD_MORE) {
                    val errorContent = ListItemContent(itemSpacing, notificationsViewModel, false, secondText, 9)
                    LazyListScope.c(listScope, null, ComposableLambdaImpl(errorContent, true, 57398952), 3)
                }
                // The bottom content is added on every call after the rows, whatever the error
                // state.
                val bottomContent = PlanListItemContent(17, itemSpacing)
                LazyListScope.c(listScope, null, ComposableLambdaImpl(bottomContent, true, -1319979101), 3)
            }
        }
        return Unit
    }
}

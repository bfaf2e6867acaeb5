/*
 * Bundles many small pieces of Compose UI behind one callable object, where three stored arguments
 * and a case index decide which piece is drawn when invoke runs. invoke builds a composable lambda
 * whose when on caseIndex casts the stored arguments to the types that branch expects. It then
 * runs that lambda with the composer and changed flags the caller passes as the second and third
 * invoke arguments. The first invoke argument reaches the content as scope, and only the fallback
 * branch reads it, as a PullRefreshState. The branches range from pickers and menu entries to
 * banners, cards, pagination controls and a category grid.
 */
package app.composables

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.plans.PlanType
import ir.priviLor.familybank.ui.screen.plans.components.subscription.BillingPeriodItem
import ir.privilor.ai_presentation.components.AiModelMenuItem
import ir.privilor.ai_presentation.components.AiPreparingIcon
import ir.privilor.ai_presentation.components.AiPreparingProgress
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.core_ui.components.MoreVertItem
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import ir.privilor.lottery_fund_presentation.components.PlaceholderContent as FundReportSummary
import ir.privilor.lottery_fund_presentation.screens.fund_usage.HelpContent as FundHelpErrorCard
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpViewModel
import ir.privilor.messages_domain.model.response.get_all_messages.Message
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.messages_presantation.screens.messages_screen.components.MessagesPaginationStatus
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.universal_presentation.components.category.CategoryItem
import ir.privilor.universal_presentation.components.comments.content.MoreRepliesButton
import ir.privilor.universal_presentation.components.comments.content.loadReplies
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.models.comment_reaction.GetCommentRepliesStatus
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel
import ir.privilor.universal_presentation.screens.UniversalViewModel

/**
 * Implements Function3 so callers can hold it as a plain three-argument function. Every field is a
 * val fixed at construction, so one instance always renders the same branch. caseIndex values 0 to
 * 10 pick a specific branch, and any other value, negative ones included, falls to the category
 * grid. The stored arguments are typed Any? and are cast only inside the chosen branch, so a
 * mismatch between caseIndex and argument types throws ClassCastException during composition, not
 * at construction. The four-argument constructor fixes caseIndex at 4 and passes Spacing plus two
 * animation states, which case 4 reads as State<Float>.
 */
@OptIn(ExperimentalMaterialApi::class)
class ComposableScreenLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Sizing is accepted but not kept.
    constructor(
        sdp: Spacing,
        ssp: Sizing,
        currentStep: InfiniteTransition.TransitionAnimationState<*, *>,
        selectedModelType: InfiniteTransition.TransitionAnimationState<*, *>,
    ) : this(sdp, currentStep, selectedModelType, 4)

    // The flag is not kept; the second argument is stored as the third one and vice versa.
    constructor(
        firstArg: Any?,
        thirdArg: Any?,
        flag: Boolean,
        secondArg: Any?,
        caseIndex: Int,
    ) : this(firstArg, secondArg, thirdArg, caseIndex)

    /**
     * p1 is forwarded to the content as its single argument, p2 must be the current Composer and
     * p3 the Int changed-flags value. The result is always Unit, and the Any? return type exists
     * only to satisfy Function3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // scope is whatever p1 was. The lambda is rebuilt on each invoke and reads the instance
        // fields at that moment.
        val content: @Composable (Any?) -> Unit = { scope ->
            when (caseIndex) {
                0 -> {
                    // Each period string serves as both the label and the value passed back. A
                    // null selectedPeriod leaves every item unselected, and duplicate strings in
                    // the list would all show as selected because selection is plain string
                    // equality.
                    val periods = firstArg as List<String>
                    val selectedPeriod = secondArg as String?
                    val onPeriodSelected = thirdArg as (String) -> Unit
                    // Items go straight into the caller's layout, one per period and in list
                    // order, so an empty list draws nothing.
                    for (period in periods) {
                        BillingPeriodItem(
                            label = period,
                            selected = period == selectedPeriod,
                            onClick = { onPeriodSelected(period) },
                        )
                    }
                }

                1 -> {
                    val message = firstArg as Message
                    // The callback takes no arguments, so the message being deleted must already
                    // be known to whoever supplied it.
                    val onShowDeleteDialogChange = secondArg as () -> Unit
                    val isMenuExpanded = thirdArg as MutableState<Boolean>
                    // The item is always shown, but it is enabled only when destinationLottery
                    // equals "-1"; any other value leaves it disabled.
                    MoreVertItem(
                        icon = Icons.Filled.Delete,
                        title = stringResource(R.string.delete),
                        iconContentDescription = stringResource(R.string.delete),
                        onClick = {
                            isMenuExpanded.value = false
                            onShowDeleteDialogChange()
                        },
                        enabled = message.destinationLottery == "-1",
                    )
                }

                // Banner with the gradient behind it and equal large padding on every side; the
                // row below spreads its three children across the full width.
                2 -> {
                    val purpleGradient = firstArg as LinearGradient
                    val sdp = secondArg as Spacing
                    Box(
                        modifier = Modifier
                            .background(purpleGradient)
                            .padding(horizontal = sdp.large.sdp, vertical = sdp.large.sdp),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Decorative icon with no content description, tinted onPrimary to
                            // contrast with the gradient, matching the cart icon on the other end.
                            Icon(
                                imageVector = Icons.Filled.Star,
                                contentDescription = null,
                                modifier = Modifier.size(28.sdp),
                                tint = MaterialTheme.colorScheme.onPrimary,
                            )
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = stringResource(R.string.pass_expired_message),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                                // Small gap between the bold title and the description, which is
                                // drawn at 0.86 alpha so it reads as secondary.
                                Spacer(Modifier.height(sdp.extraSmall.sdp))
                                Text(
                                    text = stringResource(R.string.pass_expired_description),
                                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.86f),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            Icon(
                                imageVector = Icons.Filled.ShoppingCart,
                                contentDescription = null,
                                modifier = Modifier.size(28.sdp),
                                tint = MaterialTheme.colorScheme.onPrimary,
                            )
                        }
                    }
                }

                3 -> {
                    // Same picker shape as case 0, but each label comes from the plan's string
                    // resource. Selection uses ==, so a null selectedPlan marks none, and the
                    // callback receives the PlanType itself rather than its label.
                    val plans = firstArg as List<PlanType>
                    val selectedPlan = secondArg as PlanType?
                    val onPlanSelected = thirdArg as (PlanType) -> Unit
                    for (plan in plans) {
                        BillingPeriodItem(
                            label = stringResource(plan.titleRes),
                            selected = selectedPlan == plan,
                            onClick = { onPlanSelected(plan) },
                        )
                    }
                }

                // Both states are read through .value inside composition, so each change of either
                // value recomposes this block. With the four-argument constructor they are
                // infinite-transition animations, so the card keeps redrawing while it is shown.
                4 -> {
                    val sdp = firstArg as Spacing
                    val currentStep = secondArg as State<Float>
                    val selectedModelType = thirdArg as State<Float>
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(sdp.large.sdp),
                        verticalArrangement = Arrangement.spacedBy(sdp.medium.sdp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A 34.sdp circle on primaryContainer at 0.75 alpha holds the animated
                            // icon centred.
                            Box(
                                modifier = Modifier
                                    .size(34.sdp)
                                    .background(
                                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.75f),
                                        CircleShape,
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                // currentStep.value is passed as a plain Float; the icon gets a
                                // new value on each frame the state changes.
                                AiPreparingIcon(currentStep.value)
                            }
                            Spacer(Modifier.width(sdp.medium.sdp))
                            // Title and caption stack with an extraSmall gap, placed to the right
                            // of the circle after a medium spacer.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(sdp.extraSmall.sdp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = stringResource(R.string.quiz_generator_title),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Text(
                                    text = stringResource(R.string.quiz_generator_challenge_caption),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                        // The description is drawn at 0.78 alpha on onSurface, lighter than the
                        // title above.
                        Text(
                            text = stringResource(R.string.quiz_generator_description),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.78f),
                            style = MaterialTheme.typography.labelLarge,
                        )
                        // The progress bar spans the full width of the padded column and is driven
                        // by the second animated value.
                        AiPreparingProgress(selectedModelType.value, Modifier.fillMaxWidth())
                    }
                }

                // Here secondArg is the dialog flag and thirdArg the callback. When built through
                // the five-argument constructor, that means the flag is its fourth parameter and
                // the callback its second.
                5 -> {
                    val selectedModel = firstArg as AiModelType
                    val onSelectModel = thirdArg as (AiModelType) -> Unit
                    val showAiModelDialog = secondArg as MutableState<Boolean>
                    // Three fixed options in the order FAST_SEARCH, DEEP_SEARCH, THINKING. Each
                    // click reports its choice first and then closes the dialog by setting the
                    // shared flag to false. selectedType lets each item tell whether it is the
                    // current one.
                    AiModelMenuItem(
                        option = AiModelType.FAST_SEARCH,
                        selectedType = selectedModel,
                        onClick = {
                            onSelectModel(AiModelType.FAST_SEARCH)
                            showAiModelDialog.value = false
                        },
                    )
                    AiModelMenuItem(
                        option = AiModelType.DEEP_SEARCH,
                        selectedType = selectedModel,
                        onClick = {
                            onSelectModel(AiModelType.DEEP_SEARCH)
                            showAiModelDialog.value = false
                        },
                    )
                    AiModelMenuItem(
                        option = AiModelType.THINKING,
                        selectedType = selectedModel,
                        onClick = {
                            onSelectModel(AiModelType.THINKING)
                            showAiModelDialog.value = false
                        },
                    )
                }

                6 -> {
                    // Despite its name, onRetry here is the view model itself. The retry lambda
                    // captures message, so each retry passes the same string to reset.
                    val selectedProvider = firstArg as FundHelpState
                    val message = secondArg as String
                    val onRetry = thirdArg as FundHelpViewModel
                    FundHelpErrorCard(
                        state = selectedProvider,
                        onRetry = { onRetry.reset(message) },
                    )
                }

                7 -> {
                    val sdp = firstArg as Spacing
                    val ssp = secondArg as Sizing
                    val colorStops = thirdArg as ColorScheme
                    // A small spacer separates the card from whatever the caller placed above it.
                    Spacer(Modifier.height(sdp.small.sdp))
                    // Rounded card tinted with primaryContainer at 0.38 alpha, 1.sdp tonal
                    // elevation and a faint primary border at 0.16 alpha. All of it is taken from
                    // the passed ColorScheme, not from MaterialTheme.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(18.sdp),
                        color = colorStops.primaryContainer.copy(alpha = 0.38f),
                        tonalElevation = 1.sdp,
                        border = BorderStroke(1.sdp, colorStops.primary.copy(alpha = 0.16f)),
                    ) {
                        // The summary receives the same Spacing, Sizing and ColorScheme so its
                        // inner layout and colours match the card.
                        FundReportSummary(sdp, ssp, colorStops)
                    }
                }

                8 -> {
                    val ssp = firstArg as Sizing
                    val sdp = secondArg as Spacing
                    // Despite its name, onLoadMore is the messages view model. Its state supplies
                    // both flags, and they are read again on each recomposition.
                    val onLoadMore = thirdArg as MessagesViewModel
                    // Retry simply calls loadMore again. isLoading and hasError decide what the
                    // status row shows.
                    MessagesPaginationStatus(
                        sizing = ssp,
                        spacing = sdp,
                        onRetry = { onLoadMore.loadMore() },
                        isLoading = onLoadMore.state.isLoadingMore, hasError = onLoadMore.state.loadMoreFailed,
                    )
                }

                9 -> {
                    val sdp = firstArg as Spacing
                    val token = secondArg as String
                    val vm = thirdArg as NotificationsViewModel
                    // Centres a single button between two large spacers, all across the full
                    // width.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(Modifier.height(sdp.large.sdp))
                        // Each click passes the stored token string to onButtonClick, so every tap
                        // from this instance sends the same value.
                        Button(onClick = { vm.onButtonClick(token) }) {
                            Text(text = stringResource(R.string.load_more))
                        }
                        Spacer(Modifier.height(sdp.large.sdp))
                    }
                }

                10 -> {
                    val sdp = firstArg as Spacing
                    val commentId = secondArg as String
                    // The replies view model is the third argument, and commentId scopes the
                    // request to one comment.
                    val replyActionsViewModel = thirdArg as CommentAndReactionViewModel
                    // isLoading is true only while commentRepliesStatus is exactly Loading; any
                    // other status shows the button idle. The click calls the imported loadReplies
                    // extension with this comment's id, and the button keeps medium bottom
                    // padding.
                    MoreRepliesButton(
                        modifier = Modifier.padding(bottom = sdp.medium.sdp),
                        onClick = { replyActionsViewModel.loadReplies(commentId) },
                        isLoading = replyActionsViewModel.state.value.commentRepliesStatus == GetCommentRepliesStatus.Loading,
                    )
                }

                else -> {
                    // Fallback for every caseIndex outside 0 to 10. Unlike the other branches, it
                    // also requires scope, which is p1, to be a PullRefreshState.
                    val viewModel = firstArg as UniversalViewModel
                    val source = secondArg as String
                    val sdp = thirdArg as Spacing
                    val pullRefreshState = scope as PullRefreshState
                    // The pullRefresh modifier wraps every state, so the refresh gesture stays
                    // attached even while nothing is drawn inside.
                    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                        // getState() is called afresh for each check. Nothing is drawn while
                        // loading, when the response is null, or when categories is null. Only an
                        // empty, non-null list shows EmptyScreen.
                        if (!viewModel.getState().isLoading) {
                            if (viewModel.getState().getCategoriesByTypeResponse != null) {
                                // The safe call stays even after the null check above, because
                                // getState() is called again here and its result is not
                                // smart-cast.
                                val categories = viewModel.getState().getCategoriesByTypeResponse?.categories
                                if (categories != null) {
                                    if (categories.isNotEmpty()) {
                                        // Two fixed columns that fill the Box, with the same large
                                        // spacing used for the outer padding and both gaps.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(2),
                                            modifier = Modifier.fillMaxSize(),
                                            contentPadding = PaddingValues(sdp.large.sdp),
                                            verticalArrangement = Arrangement.spacedBy(sdp.large.sdp),
                                            horizontalArrangement = Arrangement.spacedBy(sdp.large.sdp),
                                        ) {
                                            // Each tap sends NavigateToContentsScreen with the
                                            // category's id, the stored source string and the
                                            // category's nameEn, in that order.
                                            items(categories) { category ->
                                                CategoryItem(
                                                    category = category,
                                                ) { viewModel.onEvent(UniversalEvent.NavigateToContentsScreen(category.id, source, category.nameEn)) }
                                            }
                                        }
                                    } else {
                                        // Shown only when the response holds a category list that
                                        // is empty.
                                        EmptyScreen(title = stringResource(R.string.no_categories))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A composable lambda compiles to a function of (argument, Composer, changed flags),
        // so it is run here with the composer and flags handed in by the caller (as the runtime's
        // ComposableLambda: a cast to the plain function type takes its first arity, two).
        (content as Any as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        // Unit is returned once the content has run, and the value of the inner call is discarded.
        return Unit
    }
}

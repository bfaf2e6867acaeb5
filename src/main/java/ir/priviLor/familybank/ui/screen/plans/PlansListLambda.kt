/*
 * Packs four unrelated composable contents into one class whose untyped fields are cast back
 * inside invoke according to mode. The secondary constructors either fix the mode (1 for the
 * header, 3 for the image) or take it from the caller. They place arguments into slots whose names
 * do not match their contents, so a mode paired with the wrong argument types fails with a
 * ClassCastException during composition. Mode 0 reads and filters the subscription plan view
 * model's state; the other modes draw only from the objects they were given.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.EmptyScreen
import ir.priviLor.familybank.ui.screen.plans.components.active.ActivePlanItem
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_presentation.components.comments.content.EmptyCommentList
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

/**
 * Shared holder for several small composable contents; [mode] selects which one runs:
 * 0 the active plans list, 1 the list header, 2 the empty comment list, 3 a category image.
 */
class PlansListLambda private constructor(
    val mode: Int,
    val spacing: Any,
    val viewModel: Any,
    val flag: Boolean,
) {
    /**
     * The plans list is stored in the viewModel slot; mode 1 reads it back as a List and uses only
     * its size.
     */
    constructor(spacing: Spacing, plans: List<*>, flag: Boolean) : this(1, spacing, plans, flag)

    constructor(viewModel: Any, spacing: Any, flag: Boolean, mode: Int) : this(mode, spacing, viewModel, flag)

    /**
     * The image request goes into the spacing slot and the category into the viewModel slot,
     * mirrored by the casts in the last branch.
     */
    constructor(flag: Boolean, category: Category, request: ImageRequest) : this(3, request, category, flag)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(argument: Any?) {
        // Any mode other than 0, 1 or 2 falls through to the image branch.
        when (this.mode) {
            0 -> {
                val model = this.viewModel as SubscriptionPlanViewModel
                val plansSpacing = this.spacing as Spacing
                // SwipeToRefresh's box takes the pull itself and hands no state (null); a
                // PullRefreshState handed in is attached to the list.
                val state = argument as PullRefreshState?
                val plans = remember(model.state.plansResponse) {
                    (model.state.plansResponse?.plans ?: emptyList())
                        .filter { it.isActive }
                }

                // The filtered list is recomputed only when the response object changes. A null
                // response, or one with no active plans, yields an empty list; for example, three
                // plans with one inactive give two rows.
                if (plans.isNotEmpty()) {
                    // The first argument of each ActivePlanItem is true whenever the localized
                    // language label differs from a fixed string, so it follows the current
                    // locale's resources.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                            .let { if (state != null) it.pullRefresh(state) else it }
                            .padding(horizontal = plansSpacing.listSpacing.sdp),
                        verticalArrangement = Arrangement.spacedBy(
                            plansSpacing.listSpacing.sdp
                        ),
                        content = remember(plansSpacing, plans, flag) {
                            { items(plans) { ActivePlanItem(stringResource(R.string.language_label) != "پارسی", it) } }
                        },
                    )
                } else {
                    // While loading, an empty list shows nothing rather than the empty screen, so
                    // that screen does not appear during the first load or a refresh.
                    if (!model.state.isLoading)
                        EmptyScreen(title = stringResource(R.string.emptyPlans))
                }
            }
            1 -> {
                val plansSpacing = this.spacing as Spacing
                val plans = this.viewModel as List<*>
                Spacer(
                    modifier = Modifier.height(plansSpacing.headerSpacing.sdp),
                )
                ActivePlansHeader(plans.size, flag)
            }
            2 -> {
                // Here the slots are swapped: Sizing sits in viewModel and the comment view model
                // sits in spacing.
                val sizing = this.viewModel as Sizing
                val model = this.spacing as CommentAndReactionViewModel
                val modifier = Modifier.height(sizing.emptyListHeight.sdp)
                val response = model.state.value.commentsResponse
                // Commenting is offered only when a comments response exists, it reports
                // canComment as true, and the flag is set; a missing response disables it.
                EmptyCommentList(
                    modifier = modifier,
                    canComment = response?.canComment == true && flag,
                )
            }
            else -> {
                val category = this.viewModel as Category
                val request = this.spacing as ImageRequest
                // The flag picks nameEn for the content description, otherwise nameFa. The image
                // is cropped to fill and clipped to the theme's large shape.
                AsyncImage(
                    model = request,
                    contentDescription = if (flag) category.nameEn else category.nameFa,
                    modifier = Modifier.fillMaxSize().clip(MaterialTheme.shapes.large),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

}

/*
 * Adds the rows for one group of subscription plans to a lazy list: a header with load-more state,
 * a phone hint, one card per plan and a bottom spacer. Card callbacks reach outside the list,
 * copying a plan id to the clipboard, handing a serialized join request to the view model, or
 * setting the view model's selected detail.
 */
package ir.priviLor.familybank.ui.screen.plans

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.Spacing
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Items are added in call order, so the header always comes before the hint, the cards and the
 * closing spacer; the caller's index is passed to the header as its item count.
 */
private fun LazyListScope.PlanListBuilder(
    isExpanded: Boolean,
    subscriptions: List<SubscriptionPlan>,
    title: String,
    plans: List<SubscriptionPlan>,
    viewModel: SubscriptionPlanViewModel,
    isActive: Boolean,
    index: Int,
    context: Context,
    isOwner: Boolean,
    spacing: Spacing,
    serviceType: ServiceType,
    selectedJoinAlertSubscriptionId: MutableState<String?>,
    pendingCreateSubscription: MutableState<CreateSubscriptionRequest?>
) {
    item {
        loadMoreFooter(
            spacing = spacing,
            subscriptionType = serviceType,
            title = title,
            active = isActive,
            itemCount = index,
            isExpanded = isExpanded
        )
    }

    // The hint receives the full subscriptions list and the shared join-alert selection state, not
    // the plans shown below it.
    item {
        PhoneHintIconContent(
            spacing = spacing,
            subscriptions = subscriptions,
            selectedJoinAlertSubscriptionId = selectedJoinAlertSubscriptionId
        )
    }

    // Only owners get a details button. A long press copies the plan id as plain text and shows a
    // toast. A card click builds a CreateSubscriptionRequest from the plan, with numbers turned
    // into strings, encodes it as JSON and passes it to setJoinSelectionJson. A details click
    // fills selectedDetail; its titleTemplate joins type and template with an underscore, so type
    // A with template B gives "A_B".
    items(plans) { plan ->
        SubscriptionCard(
            plan = plan,
            showDuration = true,
            showDetailsButton = isOwner,
            enableCopyIdByLongPress = true,
            borderWidth = 1.5.dp,
            modifier = Modifier.padding(4.dp),
            onIdLongClick = { subscription ->
                val copyManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Copied Subscription ID", subscription.id)
                copyManager.setPrimaryClip(clipData)
                Toast.makeText(context, context.getString(R.string.copied_subscription_id_to_clipboard), Toast.LENGTH_SHORT).show()
            },
            onCardClick = {
                val request = CreateSubscriptionRequest(
                    title = plan.name,
                    amount = plan.amount.toStringOrEmpty(),
                    minNumberOfUsers = plan.minNumberOfUsers.toString(),
                    maxNumberOfUsers = plan.maxNumberOfUsers.toString(),
                    serviceType = plan.serviceType,
                    serviceTemplate = plan.serviceTemplate,
                    serviceId = plan.id,
                    calendarType = plan.calendarType,
                    startDate = plan.startDate,
                    endDate = plan.endDate
                )
                val json = Json.encodeToString(request)
                viewModel.setJoinSelectionJson(json)
            },
            onDetailsClick = { subscription ->
                viewModel.selectedDetail.value = SelectedSubscriptionDetail(
                    id = subscription.id,
                    title = subscription.name,
                    titleTemplate = "${subscription.serviceType}_${subscription.serviceTemplate}",
                    amount = subscription.amount.toStringOrEmpty(),
                    minNumberOfUsers = subscription.minNumberOfUsers.toString(),
                    maxNumberOfUsers = subscription.maxNumberOfUsers.toString(),
                    currentParticipants = subscription.currentParticipants,
                    createdAt = subscription.createdAt,
                    endDate = subscription.endDate,
                    startDate = subscription.startDate,
                    calendarType = subscription.calendarType,
                    serviceType = subscription.serviceType,
                    serviceTemplate = subscription.serviceTemplate,
                )
            },
            onExpandedChange = {}
        )
    }
    // Gives the last card bottom spacing before whatever follows in the list.
    item {
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
    }
}

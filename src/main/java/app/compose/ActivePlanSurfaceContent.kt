/*
 * Bundles many small no-argument callbacks into one class: each instance holds an integer kind and
 * two captured values, and invoke casts those values to the types that kind expects and runs the
 * matching action. Most kinds forward a value to a captured callback, change captured state, or
 * send an event to a view model, and then return Unit. Kinds 9, 10, 22 and 23 to 25 return a
 * computed value instead. The secondary constructor fixes kind 14 and swaps its two arguments into
 * the first and second order that branch reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.c
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.c
import androidx.compose.ui.platform.SoftwareKeyboardController
import coil3.fetch.Fetcher
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.PlanType
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.privilor.consultation_domain.model.response.call_time.CallTime
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.consultation_presentation.models.ConsultationEvent
import ir.privilor.consultation_presentation.models.ConsultationSection
import ir.privilor.consultation_presentation.models.ConsultationStatus
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_domain.model.response.fund_help.FundHelpItem
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.setExpanded
import ir.privilor.messages_domain.model.response.get_all_messages.Message
import ir.privilor.onboarding_presentation.model.splash.UpdateState
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket

/**
 * Shared no-argument action; [kind] selects what is done with the two captured values.
 */
class CapturedAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val kind = this.kind
        val second = this.second
        val first = this.first
        // Each branch casts first and second to its own types, so an instance built with values
        // that do not fit its kind fails with a ClassCastException only when it is invoked, not
        // when it is constructed.
        return when (kind) {
            // Kind 0 passes on only the id of the CallTime, not the CallTime itself.
            0 -> {
                (first as (Any?) -> Any?)((second as CallTime).id)
                Unit
            }
            1 -> {
                (first as (Any?) -> Any?)(second as ConsultationCategory)
                Unit
            }
            2 -> {
                (first as (Any?) -> Any?)(second as ConsultationType)
                Unit
            }
            3 -> {
                // The controller may be null; then only the captured callback runs.
                val controller = first as SoftwareKeyboardController?
                val function = second as () -> Any?
                controller?.a()
                // The callback runs after the keyboard call whether or not a controller was
                // captured.
                function()
                Unit
            }
            4 -> {
                val function = first as (Any?) -> Any?
                val list = second as List<*>
                // Card-to-card payment is always offered next to the given methods
                val apiValue = FundPaymentMethodType.IR_CARD.apiValue
                function(
                    K(
                        FundPaymentMethodItem(
                            method = apiValue,
                            showTotalNumber = false
                        ),
                        list
                    )
                )
                Unit
            }
            5 -> {
                (first as (Any?) -> Any?)(second as FundScheduleCalendar)
                Unit
            }
            6 -> {
                (first as (Any?) -> Any?)(second as Message)
                Unit
            }
            7 -> {
                val composer = first as ComposerImpl
                val reference = second as MovableContentStateReference
                composer.i0(reference.a, reference.g, reference.b, true)
                Unit
            }
            8 -> {
                val set = first as MutableScatterSet<Any>
                val composition = second as ControlledComposition
                // Every element of the set is handed to the composition one at a time, in the
                // set's iteration order.
                set.forEach { composition.s(it) }
                Unit
            }
            9 -> {
                val composer = (first as CompositionErrorContextImpl).j
                val slotTable = composer.c
                // The result stays an empty list when the composer flag C is false or when the
                // value is found in no group.
                var trace: Collection<Any?> = emptyList()
                if (composer.C) {
                    // Find the group and slot holding the value, directly or wrapped in a remember holder
                    var location: ObjectLocation? = null
                    val reader = slotTable.f()
                    try {
                        var group = 0
                        // Groups are scanned in index order from 0 up to slotTable.k, so the first
                        // match in that order wins.
                        search@ while (group < slotTable.k) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                if (node === second || (node as? RememberObserverHolder)?.a === second) {
                                    // A match on the group node records a null slot, while a match
                                    // inside the slots records the slot index.
                                    location = ObjectLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.b
                            val slotStart = c(groups, group)
                            val nextGroup = group + 1
                            val slotCount =
                                (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                            for (slot in 0 until slotCount) {
                                val value = reader.h(group, slot)
                                if (value === second || (value as? RememberObserverHolder)?.a === second) {
                                    location = ObjectLocation(group, slot)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // Putting this in finally means the reader is closed even when a cast or
                        // lookup in the search throws.
                        reader.c()
                    }
                    if (location != null) {
                        val group = location.a
                        val dataOffset = location.b
                        // The flag is checked again before a second reader is opened for the
                        // trace.
                        if (composer.C) {
                            val stackReader = slotTable.f()
                            try {
                                // The trace is built from the found group and its slot offset,
                                // which is null when the node itself matched.
                                trace = c(stackReader, group, dataOffset)
                            } finally {
                                stackReader.c()
                            }
                        }
                        trace = L(trace, composer.k0())
                    }
                }
                trace
            }
            10 -> {
                val factory = first as Fetcher.Factory<*>
                val reference = second as ClassReference
                // Returns a one-element list pairing the factory with the class reference.
                listOf(Pair(factory, reference))
            }
            11 -> {
                (first as (Any?) -> Any?)(second as PlanType)
                Unit
            }
            12 -> {
                val model = first as SubscriptionPlanViewModel
                val requestCode = (second as MarketPurchaseRequest).requestCode
                // Only the request code of the purchase request reaches the view model.
                model.onEvent(SubscriptionPlanEvent.MarketPaymentUiOpening(requestCode))
                Unit
            }
            13 -> {
                val request = first as ConsultationRequest
                val model = second as ConsultationViewModel
                // Only pending or active requests open their chat
                if (request.status == "Pending" || request.status == "Active") {
                    val id = request.id
                    val chat = ConsultationSection.ConsultationChat(id)
                    model.onEvent(ConsultationEvent.ChangeSection(chat))
                }
                // The selection is cleared whatever the status, so requests in any other status
                // only close the selection without changing section.
                model.updateState(model.state.copy(selectedRequest = null))
                Unit
            }
            14 -> {
                val model = second as ConsultationViewModel
                val function = first as (Any?) -> Any?
                val type = ConsultationType.entries.firstOrNull {
                    it.name == model.state.addRequest?.type
                }
                // The type is found by matching each constant's name against the stored string; no
                // match, including a null addRequest, skips the callback entirely.
                if (type != null) {
                    function(type)
                }
                Unit
            }
            15 -> {
                val model = first as ConsultationViewModel
                val status = second as ConsultationStatus
                model.onEvent(ConsultationEvent.SetSelectedStatus(status))
                Unit
            }
            16 -> {
                val model = first as TransactionsRequestsListAlertModel
                val state = second as MutableState<Any?>
                // The entered text is passed on first, and then the state is reset to an empty
                // string.
                model.onConfirm(state.value as String)
                state.value = ""
                Unit
            }
            17 -> {
                // The expanded state is set to false first, then the callback is called with the
                // fixed pair "-1" and "share".
                val function = first as (Any?, Any?) -> Any?
                setExpanded(second as MutableState<Boolean>, false)
                function("-1", "share")
                Unit
            }
            18 -> {
                val item = first as FundHelpItem
                val state = second as MutableState<Long?>
                // For example, with 5 selected, choosing item 5 clears the selection to null,
                // while choosing item 7 selects 7.
                val value = state.value
                val id = item.id
                // Toggles the selected help item
                state.value = if (value == null || value != id) item.id else null
                Unit
            }
            19 -> {
                val function = first as (Any?) -> Any?
                val function1 = second as () -> Any?
                function(false)
                // The false argument is sent before the second callback runs.
                function1()
                Unit
            }
            20 -> {
                val context = first as Context
                val uri = Uri.parse((second as UpdateState).downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the viewer
                // for the download link.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                Unit
            }
            21 -> {
                val model = first as TransactionsViewModel
                (second as MutableState<Any?>).value = null
                model.onEvent(TransactionsEvent.OnResetTransactionDetailsResponse)
                Unit
            }
            22 -> {
                val serializer = first as EnumSerializer<*>
                val serialName = second as String
                // Descriptor with one element per enum constant
                val values = serializer.a
                // Names are added in the order of the values array, so element i of the descriptor
                // carries the name of values[i].
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
                for (value in values) {
                    descriptor.h(value.name)
                }
                descriptor
            }
            // Kinds 23 to 25 return whatever the named static helpers return for the two captured
            // values.
            23 -> Http2Connection.ReaderRunnable.d(first as Http2Connection, second as Http2Stream)
            24 -> Http2Connection.ReaderRunnable.b(first as Http2Connection, second as Ref.ObjectRef<*>)
            25 -> RealWebSocket.d(first as Ref.ObjectRef<*>, second as Ref.ObjectRef<*>)
            26 -> {
                val model = first as AppViewModel
                val universalModel = second as UniversalViewModel
                val state = model.state
                // The event is sent only when both a loan request message and a token read from
                // the accounts exist; otherwise this kind does nothing.
                if (state.baseInfo?.loanRequestMessage != null) {
                    val token = state.accounts?.let { z(it) }?.token
                    if (token != null) {
                        val loanRequestMessage = state.baseInfo?.loanRequestMessage!!
                        val accountToken = state.accounts?.let { z(it) }?.token
                        universalModel.onEvent(UniversalEvent.CheckLoanRequest(loanRequestMessage, accountToken!!))
                    }
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 26 lands here: it selects index 2 on the main screen and
                // then runs the chained action, which can itself be a CapturedAction of any kind.
                val model = first as MainScreenViewModel
                val next = second as CapturedAction
                model.onEvent(MainScreenEvent.SetSelectedIndex(2))
                next.invoke()
                Unit
            }
        }
    }

    /**
     * The arguments are swapped so that the callback becomes first and the model second, matching
     * the casts in kind 14.
     */
    constructor(model: ConsultationViewModel, function: Function1<*, *>) : this(14, function, model)
}

/*
 * Runs one of twenty-two unrelated callback bodies, chosen by caseIndex each time invoke is
 * called, over three stored values that each case casts to the types it expects. The cases cover a
 * bring-into-view request queue, building a composition error stack trace, UI handlers that update
 * MutableState values and send events to view models, a paging check for a transaction list, and
 * two certificate pinning calls. The casts happen at call time, so an instance built with values
 * of the wrong types for its caseIndex fails only when invoke runs. Most cases return Unit; case 1
 * may return null, case 2 returns a list of frames, case 18 returns a Boolean, and the last two
 * return whatever their pinning helpers return.
 */
package androidx.compose.foundation.gestures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.SourceInformation
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator

import ir.priviLor.familybank.ui.components.NotificationPermissionHandlerKt
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.model.NotificationPermissionStatus
import ir.priviLor.familybank.ui.model.plans.MarketPurchaseRequest
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileState
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanViewModel
import ir.priviLor.familybank.util.payment.PaymentEnvironmentProvider
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core_ui.model.app_view_model.BaseInfo
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundEvent
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundState
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundBorrowersItemKt
import ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.UpdateLotteryFundViewModel
import ir.privilor.messages_presantation.model.group_messages.GroupMessagesEvent
import ir.privilor.messages_presantation.model.messages.MessagesEvent
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatEvent
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel
import ir.privilor.onboarding_presentation.model.splash.StopState
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.models.TransactionsState
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * caseIndex is fixed for each instance, and subject, argument and extra are stored untyped. A
 * value of the wrong type throws ClassCastException at the first cast in the selected case.
 */
class d(val subject: Any?, val argument: Any?, val extra: Any?, val caseIndex: Int) :
    Function0<Any?> {
    override operator fun invoke(): Any? {
        when (caseIndex) {
            // Takes requests from the end of the queue and resumes them, then updates the node's D
            // flag and the animation state's e field.
            0 -> {
                val contentInViewNode = subject as ContentInViewNode
                val updatableAnimationState = argument as UpdatableAnimationState
                val bringIntoViewSpec = extra as BringIntoViewSpec
                val requestQueue = contentInViewNode.B
                // Walks from the last request toward the first and stops at the first one whose
                // rect is non-null and fails C2 with F; an empty queue ends the loop at once.
                while (true) {
                    val mutableVector = requestQueue.a
                    val mutableVector2 = mutableVector
                    // l is used as the element count here: zero ends the loop, and l - 1 indexes
                    // the last element.
                    if (mutableVector2.l!= 0) {
                    } else {
                        break
                    }
                    val request = (mutableVector2.j[
                            mutableVector2.l - 1]) as ContentInViewNode.Request
                    // A null rect does not stop the loop, so such a request is resumed like one
                    // that passes C2.
                    val rect = request.a.invoke()
                    if (if (rect == null) false else
                        !contentInViewNode.C2(contentInViewNode.F, rect)) {
                        break
                    }
                    val mutableVector3 = requestQueue.a
                    val mutableVector4 = mutableVector3
                    // The request at index l - 1, the same one just checked, is taken with n and
                    // its continuation is resumed.
                    val i = mutableVector4.l - 1
                    val cancellableContinuation =
                        (mutableVector4.n(i)as ContentInViewNode.Request).b
                    // Resuming with a successful Unit lets the caller suspended on this request
                    // carry on normally rather than with an exception.
                    cancellableContinuation.resumeWith(Result.success(Unit))
                }
                // D is cleared only when B2 returns a non-null rect that passes C2 with F; a null
                // rect leaves D set.
                if (contentInViewNode.D) {
                    val rect = contentInViewNode.B2()
                    if (!(rect == null || !contentInViewNode.C2(
                            contentInViewNode.F, rect))
                    ) {
                        contentInViewNode.D = false
                    }
                }
                // e is recomputed on every invoke, whether or not any request was resumed.
                updatableAnimationState.e = ContentInViewNode.A2(
                    contentInViewNode, bringIntoViewSpec)
                return Unit
            }

            // Computes a rect with A2 and passes it to x.Q0; when A2 returns null, nothing is
            // passed on and the case returns null.
            1 -> {
                val bringIntoViewRequester = subject as BringIntoViewResponderNode
                val layoutCoordinates = argument as NodeCoordinator
                // The cast checks only that extra is a Function0; the Rect? result type is not
                // checked here.
                val rect2 = extra as () -> Rect?
                val rect = BringIntoViewResponderNode.A2(bringIntoViewRequester,
                    layoutCoordinates, rect2)
                return if (rect != null) bringIntoViewRequester.x.Q0(
                    rect) else null
            }

            // Builds the frame list for an error: the frames read from the slot writer at its
            // position t, followed by the frames the error context reports for the first frame's
            // location key.
            2 -> {
                val anchor = subject as Anchor?
                val slotWriter = argument as SlotWriter
                val operationErrorContext =
                    extra as OperationErrorContext
                // With a non-null anchor, a is called with c(anchor) minus t before the trace is
                // read. For example, it gets 12 when c gives 20 and t is 8. A null anchor leaves
                // the writer as it is.
                anchor?.let {
                    slotWriter.a(
                        slotWriter.c(
                            anchor) - slotWriter.t)
                }
                val extractStackTrace = ComposeStackTraceBuilderKt.a(
                    slotWriter, null, slotWriter.t, null)
                // An empty trace gives a null first frame and so a null location key.
                val firstOrNull =
                    extractStackTrace.firstOrNull() as ComposeStackTraceFrame?
                val locationKey = firstOrNull?.b
                // The error context is queried even with a null key, and the frames it returns are
                // then kept unchanged.
                var errorFrames: List<*> = operationErrorContext.a(
                    locationKey)
                // Both conditions are needed: without a key there is nothing to substitute, and an
                // empty list has no first frame to replace.
                if (locationKey != null && errorFrames.isNotEmpty()) {
                    // the first error frame takes the location key of the writer's frame
                    val firstErrorFrame = errorFrames.first() as ComposeStackTraceFrame
                    val sourceInformation: SourceInformation = firstErrorFrame.a
                    errorFrames = listOf(ComposeStackTraceFrame(sourceInformation, locationKey)) +
                        errorFrames.drop(1)
                }
                // The writer's frames come first and the error frames follow; with no error frames
                // the result is just the writer's trace.
                return extractStackTrace + errorFrames
            }

            // isActive selects exactly one of the two callbacks, so one runs on each invoke.
            3 -> {
                val assistanceProfileState = subject as AssistanceProfileState
                val function = argument as Function0<Unit>
                val function2 = extra as Function0<Unit>
                if (assistanceProfileState.isActive) {
                    function()
                } else {
                    function2()
                }
                return Unit
            }

            // argument is passed to the callback untyped and unchanged.
            4 -> {
                val function = subject as Function1<Any?, Unit>
                val mutableState = extra as MutableState<Boolean>
                // The flag is cleared before the callback runs, so it stays false even when the
                // callback throws.
                mutableState.setValue(false)
                function(argument)
                return Unit
            }

            // Acts on a pending notification permission status and then clears it.
            5 -> {
                val context = subject as Context
                val managedActivityResultLauncher =
                    argument as ManagedActivityResultLauncher<String, Boolean>
                val mutableStatus =
                    extra as MutableState<NotificationPermissionStatus?>
                val status = mutableStatus.value
                // branch number taken from the compiled when-mapping of the status; -1 when unset
                val branch = if (status != null)
                    NotificationPermissionHandlerKt.WhenMappings.`$SwitchMap$ir$priviLor$familybank$ui$model$NotificationPermissionStatus`[status.ordinal]
                else -1
                // Branch 1 opens this app's details screen in the system settings, and branch 2
                // requests POST_NOTIFICATIONS through the launcher. Any other value, including -1,
                // does nothing except the reset below.
                if (branch == 1) {
                    val parse = Uri.fromParts(
                        "package", context.packageName, null)
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse)
                    intent.addFlags(
                        268435456)
                    context.startActivity(intent)
                } else if (branch == 2) {
                    managedActivityResultLauncher.launch(
                        "android.permission.POST_NOTIFICATIONS")
                }
                // The status is set to null on every path, so each status is acted on once, and a
                // new value must be set before this does anything again.
                mutableStatus.value = null
                return Unit
            }

            6 -> {
                val viewModel = subject as MainScreenViewModel
                val baseInfo = argument as BaseInfo
                val mutableState2 = extra as MutableState<Boolean>
                // The boolean state's value is read at the moment of the call and sent with the
                // message version.
                viewModel.onEvent(MainScreenEvent.CloseMessageDialog(
                    baseInfo.messageVersion,
                    mutableState2.value))
                return Unit
            }

            // Reports to the view model that market billing could not be used for this purchase.
            7 -> {
                val subscriptionPlanViewModel = subject as SubscriptionPlanViewModel
                val purchaseRequest = argument as MarketPurchaseRequest
                val context2 = extra as Context
                // The base request from PaymentEnvironmentProvider is copied with failure set, a
                // fixed error code and the purchase's payload, while sku and planId go in as
                // separate event fields.
                subscriptionPlanViewModel.onEvent(SubscriptionPlanEvent.MarketBillingUnavailable(
                    purchaseRequest.sku,
                    purchaseRequest.planId,
                    PaymentEnvironmentProvider.createSubscriptionRequest(context2).copy(
                        isSuccessful = false,
                        errorCode = "SDK_PRE_FLOW_UNAVAILABLE",
                        payload = purchaseRequest.payload)))
                return Unit
            }

            8 -> {
                val function3 = subject as Function2<String,
                        String, Unit>
                val borrower = argument as Borrower
                val mutableBoolean =
                    extra as MutableState<Boolean>
                // The flag is cleared through setStateValue before the callback gets the
                // borrower's id and the literal "repayment".
                LotteryFundBorrowersItemKt.setStateValue(
                    mutableBoolean, false)
                function3(borrower.id, "repayment")
                return Unit
            }

            9 -> {
                val function = subject as Function1<List<AdTraceParameter>, Unit>
                val mutableBoolean2 =
                    extra as MutableState<Boolean>
                // Sends two parameters, Type as Logout and UserId as argument; argument must be a
                // String, or the cast throws before the flag is set.
                function(listOf(AdTraceParameter(
                    "Type",
                    "Logout"),
                    AdTraceParameter("UserId", argument as String)))
                // The flag becomes true only after the callback returns, so it stays unchanged if
                // the callback throws.
                mutableBoolean2.value = true
                return Unit
            }

            10 -> {
                val mutableBoolean3 =
                    subject as MutableState<Boolean>
                val mutableBorrower =
                    argument as MutableState<Borrower?>
                val function4 = extra as Function1<Borrower, Unit>
                // The flag is cleared first, then the callback runs only when a borrower is
                // stored; with null, only the flag changes.
                mutableBoolean3.value = false
                // The state is read twice, so the !! relies on nothing writing to it between the
                // check and the call.
                if (mutableBorrower.value != null) function4(
                    mutableBorrower.value!!)
                return Unit
            }

            11 -> {
                val mutableBoolean4 =
                    subject as UpdateLotteryFundState
                val updateLotteryFundViewModel =
                    argument as UpdateLotteryFundViewModel
                val t = extra as String
                // When isValid is false the case does nothing; otherwise the event carries the
                // string passed in as extra.
                if (mutableBoolean4.isValid) {
                    updateLotteryFundViewModel.onEvent(UpdateLotteryFundEvent.UpdateLotteryFund(
                        t))
                }
                return Unit
            }

            12 -> {
                val groupMessagesViewModel =
                    subject as GroupMessagesViewModel
                val s = argument as String
                val mutableMessageId = extra as MutableState<String>
                // Deletes the message whose id is held in state, with argument as the second event
                // field.
                groupMessagesViewModel.onEvent(GroupMessagesEvent.OnDeleteMessage(
                    mutableMessageId.value,
                    s))
                // The reset comes after the event, so the event gets the id that was read before
                // it is overwritten.
                mutableMessageId.value = ""
                return Unit
            }

            13 -> {
                val messagesViewModel = subject as MessagesViewModel
                val s2 = argument as String
                val mutableConversationContactId =
                    extra as MutableState<String>
                // The field order differs from cases 12 and 14: argument goes first and the
                // state's value second.
                messagesViewModel.onEvent(MessagesEvent.OnDeleteConversation(
                    s2,
                    mutableConversationContactId.value))
                mutableConversationContactId.value = ""
                return Unit
            }

            14 -> {
                val personalChatViewModel = subject as PersonalChatViewModel
                val s3 = argument as String
                val mutableMessageId2 = extra as MutableState<String>
                // Same steps as case 12 for a personal chat: send the event with the stored id and
                // argument, then reset the id.
                personalChatViewModel.onEvent(PersonalChatEvent.OnDeleteMessage(
                    mutableMessageId2.value,
                    s3))
                mutableMessageId2.value = ""
                return Unit
            }

            15 -> {
                val st = subject as StopState
                val context3 = argument as Context
                val mutableHaltSheet = extra as MutableState<StopState>
                // Replaces the sheet state with a copy of st whose fifth field is false, then
                // calls finishAffinity. context must be an Activity, or the cast throws after the
                // state has already changed.
                mutableHaltSheet.setValue(
                    StopState(
                        st.titleEn, st.titlePe, st.messageEn, st.messagePe, false))
                (context3 as Activity).finishAffinity()
                return Unit
            }

            16 -> {
                val function0 = subject as Function0<Unit>
                val onBackPressed = argument as Function0<Unit>?
                val mutableShowDialog =
                    extra as MutableState<Boolean>
                // Nothing runs unless the dialog flag is true, and this case does not change the
                // flag itself.
                if (mutableShowDialog.value) {
                    // function0 always runs before the optional back callback, which is skipped
                    // when it is null.
                    function0()
                    if (onBackPressed != null) {
                        onBackPressed()
                    }
                }
                return Unit
            }

            17 -> {
                val transactionsViewModel =
                    subject as TransactionsViewModel
                val s4 = argument as String
                // Passes argument and extra, both as strings, to loadTransactions with a fixed
                // true as the third argument.
                transactionsViewModel.loadTransactions(s4, extra as String,
                    true)
                return Unit
            }

            // Returns true when more transactions should be loaded: the response has items, more
            // pages remain, no load is running, and the last entry is near the end of the list.
            18 -> {
                val transactionsState =
                    subject as GetAllTransactionsResponse?
                val transactionsState2 = argument as TransactionsState
                val lazyListState = extra as LazyListState
                // A null response counts as empty, so the case returns false.
                val transactionsUi: List<*> =
                    transactionsState?.transactions ?: emptyList<Any?>()
                if (transactionsUi.isNotEmpty() && transactionsState2.hasMorePages && !transactionsState2.isLoading && !transactionsState2.isLoadingMore) {
                    // The layout is read only after all the state checks pass.
                    val layoutInfo: LazyListLayoutInfo = lazyListState.j()
                    val lazyListItemInfo =
                        layoutInfo.l().lastOrNull() as LazyListItemInfo?
                    val totalItemsCount = layoutInfo.h()
                    // This is true once the last entry of l() is within the last four items. For
                    // example, with 20 items the threshold is 16, so a last index of 16 or more
                    // returns true. With 3 items the threshold is clamped to 0. An empty list of
                    // entries gives -1, which never passes.
                    if (totalItemsCount > 0 &&
                        (lazyListItemInfo?.index ?: -1) >= (totalItemsCount - 4).coerceAtLeast(0)
                    ) {
                        return true
                    }
                }
                // Reached when any state check fails or the position threshold is not met.
                return false
            }

            19 -> {
                val mutableTransactionId2 =
                    subject as MutableState<String?>
                val transactionsViewModel2 =
                    argument as TransactionsViewModel
                val t3 = extra as String
                // Deletes the stored transaction when an id is present, using extra as the second
                // event field.
                val transactionId = mutableTransactionId2.value
                if (transactionId != null) {
                    transactionsViewModel2.onEvent(TransactionsEvent.OnDeleteTransaction(
                        transactionId,
                        t3))
                }
                // This runs on both paths, so a new id must be set before a later call deletes
                // anything.
                mutableTransactionId2.value = null
                return Unit
            }

            20 -> {
                val certificatePinner = subject as CertificatePinner
                val peerCertificates = argument as List<*>
                val canonicalHostname = extra as String
                // Returns whatever CertificatePinner.a gives for the pinner, the peer certificate
                // list and the hostname.
                return CertificatePinner.a(certificatePinner, peerCertificates, canonicalHostname)
            }

            else -> {
                // Every caseIndex not matched above, including values below 0 or above 20, ends
                // here and returns ConnectPlan.a's result for the pinner, handshake and address.
                val certificatePinner2 = subject as CertificatePinner
                val handshake = argument as Handshake
                val address = extra as Address
                return ConnectPlan.a(certificatePinner2, handshake, address)
            }
        }
    }
}

/*
 * Runs one of fifteen actions chosen by kind, casting captured and both arguments to the types
 * that action expects. Kinds 0 to 4 and 8 to 12 take p1 as the Composer, kinds 5, 6 and 13 write
 * state or send an event, and kind 7 returns a text inclusion check on two rectangles. Any other
 * kind runs a coroutine flow context check over a SafeCollector. If a caller pairs a kind with the
 * wrong captured or argument types, a cast throws ClassCastException.
 */
package app.ui.animation

import android.content.Context
import android.graphics.RectF
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextInclusionStrategy
import coil3.compose.SingletonAsyncImageKt
import coil3.request.ImageRequest
import ir.priviLor.familybank.ui.components.AssistanceProfileAlertKt
import ir.priviLor.familybank.ui.model.plans.CountdownTime
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertModel
import ir.priviLor.familybank.ui.screen.plans.components.active.ServiceListSectionKt
import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSectionKt
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.models.ConsultationStatus
import ir.privilor.lottery_fund_domain.model.response.backup.BackupPreview
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionRequestAlertDialogKt
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundScreenKt
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.ActionInvoker
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundBackupUiKt
import ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.UpdateFundClickLambda
import ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.UpdateLotteryFundViewModel
import ir.privilor.messages_presantation.screens.personal_chat_screen.`ComposableSingletons$PersonalChatScreenKt`
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel
import ir.privilor.universal_presentation.models.comment_reaction.CommentAndReactionEvent
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Shared two-argument lambda; [kind] selects which captured action runs.
 */
class LambdaDispatcher(
    val kind: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only kind and captured are stored.
    constructor(ignored: Int, kind: Int, captured: Any?) : this(kind, captured)

    /**
     * Returns Unit for every kind except two. Kind 7 returns strategy.a's result, and the default
     * kind returns an Int count.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // The nullable cast lets a null captured value reach ServiceListSection unchanged.
            val count = captured as Int?
            val composer = p1 as Composer
            // Kinds 0, 1, 3, 4, 8 and 10 never read p2 and pass RecomposeScopeImplKt.a(1) instead.
            ServiceListSectionKt.ServiceListSection(count, composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        1 -> {
            val countdown = captured as CountdownTime
            val composer = p1 as Composer
            PriceAndSubscriptionSectionKt.CountdownSection(countdown, composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        2 -> {
            val request = captured as ConsultationRequest
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body runs only when F returns true. With changed = 2, (2 and 3) != 2 is false.
            // With changed = 3 it is true and the low bit passed is 1. When F returns false, x is
            // called instead.
            if (composer.F(changed and 1, (changed and 3) != 2)) {
                val modifier = SizeKt.f(Modifier, 1.0f)
                // The image request builder is made from the Context read through composer.y with
                // AndroidCompositionLocals_androidKt.b.
                val builder = ImageRequest.Builder(composer.y(AndroidCompositionLocals_androidKt.b) as Context)
                // Prefer the request's consultant image, then the call time's consultant image.
                val fullImageUrl = request.consultant?.fullImageUrl
                    ?: request.callTime?.consultant?.fullImageUrl
                // If neither source has a URL, builder.c is set to null.
                builder.c = fullImageUrl
                // Both painter arguments come from fixed drawable resource ids and are loaded
                // through the same composer.
                SingletonAsyncImageKt.b(
                    builder.a(), null, modifier,
                    PainterResources_androidKt.a(2131231001, 0, composer),
                    PainterResources_androidKt.a(2131230952, 0, composer), ContentScale.Companion.d,
                    composer, 432, 6
                )
            } else {
                // Kinds 2, 9, 11 and 12 share this pattern: x runs in place of the body whenever F
                // returns false.
                composer.x()
            }
            Unit
        }
        3 -> {
            val preview = captured as BackupPreview
            val composer = p1 as Composer
            FundBackupUiKt.BackupPreviewItem(preview, composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        4 -> {
            val transition = captured as InfiniteTransition
            val composer = p1 as Composer
            transition.a(RecomposeScopeImplKt.a(1), composer)
            Unit
        }
        5 -> {
            // Kind 5 uses p1 as the pointer change and p2 as its offset.
            val ref = captured as Ref.LongRef
            val change = p1 as PointerInputChange
            val offset = p2 as Offset
            // change.a() is called first. The offset's packed value is then stored in the shared
            // LongRef, so any holder of the same Ref reads the latest offset after the call.
            change.a()
            ref.element = offset.packedValue
            Unit
        }
        6 -> {
            val state = captured as PullRefreshState
            // p1 is the new float value. It is written through the state's e field, and the cast
            // fails if e holds another type.
            val floatValue = p1 as Float
            (state.e as SnapshotMutableFloatStateImpl).l(floatValue)
            Unit
        }
        7 -> {
            val strategy = captured as TextInclusionStrategy
            val first = p1 as RectF
            val second = p2 as RectF
            // Both RectF values are converted with RectHelper_androidKt.e before strategy.a runs.
            // Its result becomes this kind's return value.
            strategy.a(RectHelper_androidKt.e(first), RectHelper_androidKt.e(second))
        }
        8 -> {
            val model = captured as AssistanceProfileAlertModel
            val composer = p1 as Composer
            AssistanceProfileAlertKt.AssistanceProfileAlert(model, composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        9 -> {
            val status = captured as ConsultationStatus
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.F(changed and 1, (changed and 3) != 2)) {
                // The text comes from status.titleRes, so each ConsultationStatus shows its own
                // string.
                TextKt.b(
                    StringResources_androidKt.a(status.titleRes, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                composer.x()
            }
            Unit
        }
        10 -> {
            val model = captured as TransactionRequestAlertModel
            val composer = p1 as Composer
            TransactionRequestAlertDialogKt.TransactionRequestAlertDialog(model, composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        11 -> {
            val fundVm = captured as UpdateLotteryFundViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.F(changed and 1, (changed and 3) != 2)) {
                val text = StringResources_androidKt.a(2131757046, composer)
                // A new UpdateFundClickLambda is built only when m reports a change for fundVm or
                // g returned the Composer.Companion.a sentinel. The new lambda is then passed to
                // H. Otherwise the value read from g is reused as the click handler.
                val instanceChanged = composer.m(fundVm)
                var onClick = composer.g()
                if (instanceChanged || onClick === Composer.Companion.a) {
                    onClick = UpdateFundClickLambda(fundVm, 1)
                    composer.H(onClick)
                }
                AddLotteryFundScreenKt.SubmitFundButton(0, composer, null, text, onClick as () -> Unit)
            } else {
                composer.x()
            }
            Unit
        }
        12 -> {
            val chatVm = captured as PersonalChatViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.F(changed and 1, (changed and 3) != 2)) {
                val instanceChanged = composer.m(chatVm)
                var onClick = composer.g()
                if (instanceChanged || onClick === Composer.Companion.a) {
                    // This follows the same rule as kind 11, with an ActionInvoker of kind 2 bound
                    // to chatVm.
                    onClick = ActionInvoker(2, chatVm)
                    composer.H(onClick)
                }
                IconButtonKt.a(
                    onClick as () -> Unit, null, false, null,
                    `ComposableSingletons$PersonalChatScreenKt`.`lambda-1`,
                    composer, 196608, 30
                )
            } else {
                composer.x()
            }
            Unit
        }
        13 -> {
            val last = captured as CommentAndReactionViewModel
            val msg = p1 as String
            val replyId = p2 as Int
            // The message text and reply id travel together in one SetAddCommentRequest, delivered
            // through the view model's onEvent.
            last.onEvent(
                CommentAndReactionEvent.SetAddCommentRequest(msg, replyId)
            )
            Unit
        }
        else -> {
            // p1 is the running count and p2 is the next element of the emitting coroutine's
            // context. The element is compared against the entry under the same key in the
            // collector's collectContext.
            val collector = captured as kotlinx.coroutines.flow.internal.SafeCollector<*>
            val count = p1 as Int
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            val contextKey = element.key
            val previous = collector.`collectContext`.`get`(contextKey)
            // For the Job key, the emitting job must descend from the collector's job.
            if (contextKey === Job.Key) {
                val previousJob = previous as Job?
                val currentJob: Job? = element as Job?
                var parent: Job? = currentJob
                // Walk up through scope coroutines until the expected job or another job is reached.
                loop@ while (true) {
                    // The walk stops at null, at previousJob, or at the first job that is not a
                    // ScopeCoroutine. Example: emitter job is a ScopeCoroutine whose handle's
                    // parent is previousJob. The walk steps once and stops at previousJob, so no
                    // exception is thrown.
                    when {
                        parent == null -> {
                            parent = null
                            break@loop
                        }
                        parent === previousJob -> break@loop
                        // A ScopeCoroutine is skipped by following the parent of the ChildHandle
                        // read through JobSupport.k. A null handle yields a null parent.
                        parent is ScopeCoroutine<*> -> {
                            val node = parent as ScopeCoroutine<*>
                            val handle = JobSupport.k.get(node) as ChildHandle?
                            parent = handle?.parent
                        }
                        else -> break@loop
                    }
                }
                // Any other stopping point means the emission came from a different coroutine. The
                // message names both the job reached and the expected job.
                if (parent !== previousJob) {
                    throw IllegalStateException(
                        ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                parent) + ", expected child of " + previousJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A matching non-null Job counts once. When both jobs are null, the count is
                // unchanged.
                if (previousJob != null) {
                    count + 1
                } else {
                    count
                }
            } else {
                // A non-Job element must be the very same instance stored in collectContext. A
                // mismatch returns Int.MIN_VALUE instead of a count.
                if (element !== previous) {
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }
        }
    }
}

/*
 * Packs ten unrelated callbacks into one function type: the four untyped constructor slots are
 * cast inside invoke according to caseIndex, so what each slot holds depends entirely on that
 * index, and a value of the wrong type throws ClassCastException only when invoked. Cases 0 to 2
 * handle animation frames, 3 and 4 are disposable effect bodies, 5 handles context menu dismissal,
 * 6 applies a drag delta, 7 reacts to layout coordinates, and case 8 and the fallback fill lazy
 * lists. Any index other than 0 to 8 takes the fallback branch.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.PersonalChatScreen
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.IntSize

import app.composables.ComposableScreenLambda
import ir.priviLor.familybank.ui.screen.plans.PhoneHintIconContent
import ir.priviLor.familybank.ui.screen.plans.PlanListItemContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.RuntimeHelpRegisterKey
import ir.privilor.core_ui.components.toRegisterKey
import ir.privilor.core_ui.model.app_view_model.RuntimeHelpQueueItem
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpLoadState
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import ir.privilor.lottery_fund_presentation.screens.fund_usage.`ComposableSingletons$FundHelpEmptyStateKt`
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpButtonLabel
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpViewModel

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope

/**
 * Function object whose behaviour is chosen by [caseIndex]; the four slots hold the values
 * captured for that case.
 */
class DispatchingLambda(
    val `curveExecutor$iv`: Any?,
    val `schedulerOwner$iv`: Any?,
    val `animationStartTime$iv$iv`: Any?,
    val `anim$iv$iv`: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The when is the return value: most branches yield Unit, while cases 3 and 4 yield
        // whatever onDispose returns.
        return when (caseIndex) {
            0 -> {
                val `anim$iv` = `curveExecutor$iv` as Animatable<Any?, AnimationVector>
                val `new$iv$iv` = `schedulerOwner$iv` as AnimationState<Any?, AnimationVector>
                val `resetAnim$iv` = `animationStartTime$iv$iv` as Function1<Animatable<Any?, AnimationVector>, Unit>?
                val `anyAnimationsNeedFrame$iv` = `anim$iv$iv` as Ref.BooleanRef
                val p1 = p1 as AnimationScope<Any?, AnimationVector>
                // The Animatable's internal state is passed to the scope's updateState before the
                // bounds check reads the scope value.
                p1.updateState(`anim$iv`.internalState)
                val `frameTime$iv` = p1.value
                // A value already inside the bounds comes back unchanged; for example, with bounds
                // 0..100 a value of 120 becomes 100 and the branch below runs, while 40 stays 40
                // and only the reset callback runs.
                val `clampedPlayTime$iv` = `anim$iv`.clampToBounds(`frameTime$iv`)
                if (`clampedPlayTime$iv` != `frameTime$iv`) {
                    // On a bound hit the clamped value goes into both the Animatable and the end
                    // state so they agree, the reset callback runs if present, and the animation
                    // is cancelled.
                    `anim$iv`.internalState.value = `clampedPlayTime$iv`
                    `new$iv$iv`.value = `clampedPlayTime$iv`
                    `resetAnim$iv`?.invoke(`anim$iv`)
                    p1.cancelAnimation()
                    // Nothing here clears this flag, so once a bound is hit it stays true for
                    // whoever holds the BooleanRef.
                    `anyAnimationsNeedFrame$iv`.element = true
                } else {
                    // The reset callback is optional and runs on every frame, whether or not the
                    // value was clamped.
                    `resetAnim$iv`?.invoke(`anim$iv`)
                }
                Unit
            }

            1 -> {
                val `currentPlayTime$delegate` = `curveExecutor$iv` as MutableState<State<Long>?>
                val `transition$iv` = `schedulerOwner$iv` as InfiniteTransition
                val `playTimeScale$iv` = `animationStartTime$iv$iv` as Ref.FloatRef
                val `$this$launchAnimation$iv` = `anim$iv$iv` as CoroutineScope
                val p1 = p1 as Long
                val `$this$withInfiniteAnimationFrameMillis$iv` = p1
                // A non-null play-time override from the state wins over the frame time; the frame
                // time is still what becomes the start time below.
                val `playTime$iv` =
                    `currentPlayTime$delegate`.value?.value ?: `$this$withInfiniteAnimationFrameMillis$iv`
                val `startTime$iv$iv$iv` = `transition$iv`.startTimeNanos
                val `animations$iv` = `transition$iv`._animations
                // Long.MIN_VALUE marks a transition that has not started; that, or a duration
                // scale that differs from the one last seen, restarts the clock at this frame and
                // makes every child restart.
                if (`startTime$iv$iv$iv` == Long.MIN_VALUE || `playTimeScale$iv`.element != `$this$launchAnimation$iv`.coroutineContext.durationScale) {
                    `transition$iv`.startTimeNanos = `$this$withInfiniteAnimationFrameMillis$iv`
                    // Reset all child animations
                    val `content$iv$iv` = `animations$iv`.content
                    val `size$iv$iv` = `animations$iv`.size
                    for (`i$iv$iv` in 0..<`size$iv$iv`) {
                        val `item$iv` =
                            `content$iv$iv`[`i$iv$iv`] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        `item$iv`.startOnTheNextFrame = true
                    }
                    // Remembering the scale makes the restart happen only once per change.
                    `playTimeScale$iv`.element = `$this$launchAnimation$iv`.coroutineContext.durationScale
                }
                // A scale of exactly 0 skips timing entirely and also leaves isRunning untouched.
                if (`playTimeScale$iv`.element == 0f) {
                    // With animations disabled every child jumps straight to its target
                    val `content$iv$iv$iv` = `animations$iv`.content
                    val `size$iv$iv$iv` = `animations$iv`.size
                    for (`i$iv$iv$iv` in 0..<`size$iv$iv$iv`) {
                        val `it$iv` =
                            `content$iv$iv$iv`[`i$iv$iv$iv`] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        `it$iv`.value = `it$iv`.animation.targetValue
                        // Marked to restart, so when the scale becomes non-zero the child begins
                        // again from its own zero.
                        `it$iv`.startOnTheNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the scale; for example, a play time of
                    // 3,000,000,000, a start of 1,000,000,000 and a scale of 2 give 1,000,000,000.
                    val `normalizedPlayTime$iv` =
                        ((`playTime$iv` - `transition$iv`.startTimeNanos) / `playTimeScale$iv`.element).toLong()
                    var `allFinished$iv` = true
                    val `content$iv$iv$iv$iv` = `animations$iv`.content
                    val `size$iv$iv$iv$iv` = `animations$iv`.size
                    for (`i$iv$iv$iv$iv` in 0..<`size$iv$iv$iv$iv`) {
                        val `item$iv$iv` =
                            `content$iv$iv$iv$iv`[`i$iv$iv$iv$iv`] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        if (!`item$iv$iv`.isFinished) {
                            // Cleared as soon as any child is still running; if no child is
                            // running it keeps its previous value.
                            `transition$iv`.refreshChildNeeded = false
                            if (`item$iv$iv`.startOnTheNextFrame) {
                                `item$iv$iv`.startOnTheNextFrame = false
                                // A child starting now records the current normalized time as its
                                // offset, so its own play time begins at 0.
                                `item$iv$iv`.playTimeNanosOffset = `normalizedPlayTime$iv`
                            }
                            // Continuing the example, a child whose offset is 400,000,000 is
                            // evaluated at 600,000,000.
                            val `itemPlayTime$iv` = `normalizedPlayTime$iv` - `item$iv$iv`.playTimeNanosOffset
                            `item$iv$iv`.value = `item$iv$iv`.animation.getValueFromNanos(`itemPlayTime$iv`)
                            `item$iv$iv`.isFinished = `item$iv$iv`.animation.isFinishedFromNanos(`itemPlayTime$iv`)
                        }
                        // Checked after the update, so a child that finishes on this frame already
                        // counts as finished.
                        if (!`item$iv$iv`.isFinished) {
                            `allFinished$iv` = false
                        }
                    }
                    // An empty animation list leaves allFinished true, so the transition reports
                    // that it is not running.
                    `transition$iv`.isRunning = !`allFinished$iv`
                }
                Unit
            }

            2 -> {
                val `previousValue$iv` = `curveExecutor$iv` as Ref.FloatRef
                val `$this$scroll$iv` = `schedulerOwner$iv` as MouseWheelScrollingLogic
                val `delta$iv` = `animationStartTime$iv$iv` as NestedScrollScope
                val `performScroll$iv` = `anim$iv$iv` as (Float) -> Boolean
                val p1 = p1 as AnimationScope<Float, AnimationVector1D>
                // The step is the animated value minus what has already been passed on, so the
                // scope value is treated as a running total.
                val `scroll$iv$iv` =
                    p1.value - `previousValue$iv`.element
                if (!MouseWheelScrollableKt.a(`scroll$iv$iv`)) {
                    val `dispatchedDelta$iv$iv` = `scroll$iv$iv` - `$this$scroll$iv`.c(
                        `delta$iv`,
                        `scroll$iv$iv`
                    )
                    if (!MouseWheelScrollableKt.a(`dispatchedDelta$iv$iv`)) {
                        // All animation stops if we scroll less than intended
                        p1.cancelAnimation()
                        return Unit
                    }
                    // The baseline advances by the full step, not by the amount returned from the
                    // dispatch.
                    `previousValue$iv`.element = `previousValue$iv`.element + `scroll$iv$iv`
                }
                // The callback receives the accumulated total, and a true result cancels the
                // animation.
                val `result$iv` = `performScroll$iv`(`previousValue$iv`.element)
                if (`result$iv`) {
                    p1.cancelAnimation()
                }
                Unit
            }

            3 -> {
                val state = `curveExecutor$iv` as LazyLayoutPrefetchState
                val contentFactory = `schedulerOwner$iv` as LazyLayoutItemContentFactory
                val subcomposeLayoutState = `animationStartTime$iv$iv` as SubcomposeLayoutState
                val scheduler = `anim$iv$iv` as PrefetchScheduler
                p1 as DisposableEffectScope
                // The provider lives only while the effect is active; disposal sets it back to
                // null, and the disposable result returned here becomes the value of invoke.
                state.prefetchHandleProvider =
                    PrefetchHandleProvider(contentFactory, subcomposeLayoutState, scheduler)
                p1.onDispose {
                    state.prefetchHandleProvider = null
                }
            }

            4 -> {
                val state = `curveExecutor$iv` as LegacyTextFieldState
                val warmupValue = `schedulerOwner$iv` as TextInputService
                val currentValue = `animationStartTime$iv$iv` as TextFieldValue
                val imeOptions = `anim$iv$iv` as ImeOptions
                p1 as DisposableEffectScope
                // Input starts only when the field has focus; without focus nothing is started,
                // but the effect still registers its dispose callback.
                if (state.hasFocus) {
                    val processor = state.processor
                    val onValueChange = state.onValueChange
                    val onImeActionPerformed = state.onImeActionPerformed
                    // The reference given to the callback starts empty and receives the session
                    // only after startInput returns.
                    val inputCommands = Ref.ObjectRef<TextInputSession?>()
                    val callback =
                        PersonalChatScreen(
                            processor,
                            onValueChange,
                            inputCommands,
                            3
                        )
                    val platformService = warmupValue.platformTextInputService
                    platformService.startInput(
                        currentValue,
                        imeOptions,
                        callback,
                        onImeActionPerformed
                    )
                    // The new session is stored in the service as the current session, then in the
                    // callback's reference, then on the field state, in that order.
                    val session = TextInputSession(warmupValue, platformService)
                    warmupValue._currentInputSession.set(session)
                    inputCommands.element = session
                    state.inputSession = session
                }
                p1.onDispose {
                }
            }

            5 -> {
                val onDismissRequest = `curveExecutor$iv` as Function0<Unit>
                val dismissAllowed = `schedulerOwner$iv` as Function0<Boolean>?
                val selectionManager = `animationStartTime$iv$iv` as TextFieldSelectionState
                val contextMenuSession = `anim$iv$iv` as TextToolbarState
                p1 as TextContextMenuSession

                // The dismiss request is always sent; closing the menu session depends on the
                // optional check, and a null check counts as allowed.
                onDismissRequest()
                if (dismissAllowed?.invoke() ?: true) {
                    p1.close()
                }
                selectionManager.z(contextMenuSession)
                Unit
            }

            6 -> {
                val left = `curveExecutor$iv` as MutableFloatState
                val right = `schedulerOwner$iv` as MutableFloatState
                val start = `animationStartTime$iv$iv` as Ref.FloatRef
                val end = `anim$iv$iv` as Ref.FloatRef
                p1 as Float

                // The delta and the pending right value are folded into left, and right is reset;
                // for example, left 10, right 5 and delta 3 give left 18 and right 0.
                val newLeft = left.floatValue + p1
                val newRight = right.floatValue + newLeft

                left.floatValue = newRight
                right.floatValue = 0f

                // Left is then kept within start..end, so with an end of 15 the 18 above becomes
                // 15; coerceIn throws IllegalArgumentException if start exceeds end.
                val adjustedLeft = left.floatValue.coerceIn(start.element, end.element)
                left.floatValue = adjustedLeft
                Unit
            }

            7 -> {
                val key = `curveExecutor$iv` as RuntimeHelpQueueItem
                val publishedKey = `schedulerOwner$iv` as RuntimeHelpRegisterKey
                val onStableChange = `animationStartTime$iv$iv` as (RuntimeHelpRegisterKey) -> Unit
                val onItemChanged = `anim$iv$iv` as (RuntimeHelpQueueItem) -> Unit
                // The anchor center is the offset obtained from the coordinates plus half the
                // layout size, and the balloon is a square whose side is the height divided by
                // 1.25, so a height of 100 gives 80 by 80.
                p1 as LayoutCoordinates
                // Register by the anchor center, not its top-left corner.
                val item = key.copy(
                    anchorCenter = p1.r(Offset.Zero)
                        .plus(Offset(p1.size.width / 2f, p1.size.height / 2f)),
                    balloonSize = IntSize(
                        (p1.size.height / 1.25f).roundToInt(),
                        (p1.size.height / 1.25f).roundToInt()
                    )
                )
                val nextKey = item.toRegisterKey()
                // Callbacks fire only when the register key changes, so layout passes that produce
                // the same key cause no calls; onStableChange runs before onItemChanged.
                if (publishedKey != nextKey) {
                    onStableChange(nextKey)
                    onItemChanged(item)
                }
                Unit
            }

            8 -> {
                val uiState = `curveExecutor$iv` as FundHelpState
                val spacing = `schedulerOwner$iv` as Spacing
                val viewModel = `animationStartTime$iv$iv` as FundHelpViewModel
                val modifier = `anim$iv$iv` as String
                p1 as LazyListScope

                // Three fixed items always come first, followed by exactly one more chosen from
                // the state.
                p1.item(content = ComposableLambdaImpl(PhoneHintIconContent(8, spacing), true, -53834797))

                p1.item(content = ComposableLambdaImpl(FundHelpButtonLabel(uiState, 1), true, 1034016060))

                p1.item(content = `ComposableSingletons$FundHelpEmptyStateKt`.a)

                // Non-empty items take priority over the load state, so an error or retry while
                // items exist still shows the list content.
                if (uiState.items.isNotEmpty()) {
                    p1.item(content = ComposableLambdaImpl(FundHelpButtonLabel(uiState, 2), true, 876292315))
                } else if (uiState.loadState == FundHelpLoadState.ERROR || uiState.loadState == FundHelpLoadState.RETRYING) {
                    // Error and retry share one item, built with the view model.
                    p1.item(
                        content = ComposableLambdaImpl(
                            ComposableScreenLambda(uiState, viewModel, false, modifier, 6),
                            true,
                            1799524562
                        )
                    )
                } else if (uiState.loadState == FundHelpLoadState.READY) {
                    // A READY state with no items gets its own item; any other load state falls to
                    // the last branch.
                    p1.item(content = `ComposableSingletons$FundHelpEmptyStateKt`.b)
                } else {
                    p1.item(content = `ComposableSingletons$FundHelpEmptyStateKt`.c)
                }
                Unit
            }

            else -> {
                val sizing = `curveExecutor$iv` as Sizing
                val spacing = `schedulerOwner$iv` as Spacing
                val colors = `animationStartTime$iv$iv` as ColorScheme
                val onShowPhoneBook = `anim$iv$iv` as State<(() -> Unit)?>
                p1 as LazyListScope

                // Each lazy item wraps its content in a ComposableLambdaImpl with a fixed integer
                // key.
                p1.item(
                    content = ComposableLambdaImpl(
                        ComposableScreenLambda(spacing, sizing, colors, 7),
                        true,
                        -1696196645
                    )
                )

                // Two rows share one content lambda, which receives the phone book callback as a
                // State rather than as its current value.
                p1.items(
                    count = 2,
                    itemContent = ComposableLambdaImpl(
                        PlanListItemContent(sizing, spacing, onShowPhoneBook),
                        true,
                        72701042
                    )
                )

                // A trailing item closes the list after the two rows.
                p1.item(content = ComposableLambdaImpl(PhoneHintIconContent(12, spacing), true, -2116711484))
                Unit
            }
        }
    }
}

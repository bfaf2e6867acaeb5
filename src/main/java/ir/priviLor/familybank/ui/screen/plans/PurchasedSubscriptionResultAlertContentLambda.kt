/*
 * Holds three composable lambda bodies for the purchased-subscription result alert in one
 * Function2 class, and stateIndex picks which body invoke runs. Index 0 lays out a padded column
 * with a header, one content block chosen by the alert state, a gap and an action row. Index 1
 * builds a clickable modifier on the given interaction source and calls
 * PurchasedSubscriptionResultAlertContent with it. Index 2 calls that same function with a stored
 * modifier. Each public constructor fixes the index and puts the one argument that differs into
 * target, and invoke casts target back to that type. Every path returns Unit.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import helpers.ComposeNodeHelper
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.privilor.core_ui.Spacing

/** Composable lambda bodies of the purchased subscription result alert, selected by [stateIndex]. */
class PurchasedSubscriptionResultAlertContentLambda private constructor(
    @JvmField val stateIndex: Int,
    @JvmField val target: Any?,
    @JvmField val alertState: PurchasedSubscriptionResultAlertState?,
    @JvmField val isOpen: Boolean,
    @JvmField val isSuccessful: Boolean,
    @JvmField val key: String?,
    @JvmField val effect: Function2<*, *, *>?,
    @JvmField val onDismiss: Function0<Unit>?,
    @JvmField val onAccept: Function0<Unit>?,
    @JvmField val onRetry: Function0<Unit>?,
    @JvmField val onOpenMarket: Function0<Unit>?,
    @JvmField val onClose: Function0<Unit>?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the index-0 body, with the Spacing stored in target; invoke reads its contentPadding
     * and sectionGap. Unlike the other two constructors, this one takes effect before key and
     * isSuccessful after both, so callers must follow this order or pass arguments by name.
     */
    constructor(
        spacing: Spacing,
        alertState: PurchasedSubscriptionResultAlertState?,
        isOpen: Boolean,
        effect: Function2<*, *, *>?,
        key: String?,
        isSuccessful: Boolean,
        onDismiss: Function0<Unit>?,
        onAccept: Function0<Unit>?,
        onRetry: Function0<Unit>?,
        onOpenMarket: Function0<Unit>?,
        onClose: Function0<Unit>?,
    ) : this(
        stateIndex = 0,
        target = spacing,
        alertState = alertState,
        isOpen = isOpen,
        isSuccessful = isSuccessful,
        key = key,
        effect = effect,
        onDismiss = onDismiss,
        onAccept = onAccept,
        onRetry = onRetry,
        onOpenMarket = onOpenMarket,
        onClose = onClose,
    )

    /**
     * Builds the index-1 body, with the interaction source stored in target; invoke passes this
     * same instance to ClickableKt.b, so interactions are shared with whoever created it.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        alertState: PurchasedSubscriptionResultAlertState?,
        isOpen: Boolean,
        isSuccessful: Boolean,
        key: String?,
        effect: Function2<*, *, *>?,
        onDismiss: Function0<Unit>?,
        onAccept: Function0<Unit>?,
        onRetry: Function0<Unit>?,
        onOpenMarket: Function0<Unit>?,
        onClose: Function0<Unit>?,
    ) : this(
        stateIndex = 1,
        target = interactionSource,
        alertState = alertState,
        isOpen = isOpen,
        isSuccessful = isSuccessful,
        key = key,
        effect = effect,
        onDismiss = onDismiss,
        onAccept = onAccept,
        onRetry = onRetry,
        onOpenMarket = onOpenMarket,
        onClose = onClose,
    )

    /**
     * Builds the index-2 body, with the modifier stored in target; invoke forwards it unchanged as
     * the modifier argument of PurchasedSubscriptionResultAlertContent.
     */
    constructor(
        alertState: PurchasedSubscriptionResultAlertState?,
        isOpen: Boolean,
        isSuccessful: Boolean,
        key: String?,
        effect: Function2<*, *, *>?,
        onDismiss: Function0<Unit>?,
        onAccept: Function0<Unit>?,
        onRetry: Function0<Unit>?,
        onOpenMarket: Function0<Unit>?,
        onClose: Function0<Unit>?,
        modifier: Modifier,
        changed: Int,
    ) : this(
        stateIndex = 2,
        target = modifier,
        alertState = alertState,
        isOpen = isOpen,
        isSuccessful = isSuccessful,
        key = key,
        effect = effect,
        onDismiss = onDismiss,
        onAccept = onAccept,
        onRetry = onRetry,
        onOpenMarket = onOpenMarket,
        onClose = onClose,
    )

    /**
     * The casts are unchecked: p1 must be a Composer in every branch and, for indices 0 and 1, p2
     * must be an Int, or a ClassCastException is thrown. Index 2 never reads p2. Any index other
     * than 0 or 1 runs the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (stateIndex) {
            0 -> {
                val spacing = target as Spacing
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is the lowest bit of changed, and the second is true unless
                // the two low bits equal 2. For example, changed = 2 gives (2 and 3) == 2, so
                // false is passed, while changed = 0 or 3 gives true. When this returns false, the
                // layout is skipped and only composer.x runs.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier.Companion.j
                    val fillModifier = SizeKt.f(companion, 1.0f)
                    val contentPadding = spacing.contentPadding
                    // The contentPadding is converted once per argument through SdpHelperKt.a, and
                    // both converted values go to PaddingKt.g, so the two padding arguments are
                    // always equal.
                    val paddedModifier = PaddingKt.g(
                        fillModifier,
                        SdpHelperKt.a(contentPadding, composer),
                        SdpHelperKt.a(contentPadding, composer),
                    )
                    val columnPolicy: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    // The key hash, local map and materialized modifier are computed before the
                    // node step and written into it by the Updater.a calls that follow.
                    val keyHash = composer.z().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If composer.v returns null, ComposablesKt.b is called and a
                    // NullPointerException is thrown, so none of the node setup or content below
                    // runs.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    // composer.w gets nodeFactory only when composer.n is true; otherwise
                    // composer.D runs instead.
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written only when composer.n is true or the value from
                    // composer.g differs from keyHash, so an unchanged hash is not written again.
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)

                    // alertState is read once into a local, so every check below sees the same
                    // value. A null state matches no branch, reaches the final else, fails the
                    // PaymentCancelled check and throws.
                    val state = alertState
                    PurchasedSubscriptionResultAlertHeader(state, isOpen, null, composer, 0)
                    com.google.common.util.concurrent.b.n(contentPadding, composer, companion, composer)
                    // Loading is compared by equality as one object, while the later states are
                    // matched by type. For Loading, no block is built and EffectsKt.e is not
                    // called; only the loading view is shown.
                    if (state == PurchasedSubscriptionResultAlertState.Loading) {
                        // Every composer.O in the state branches is matched by a composer.G before
                        // the branch ends, and each branch uses its own fixed key. A new branch
                        // must keep this pairing.
                        composer.O(28797749)
                        PurchasedSubscriptionResultLoading(null, composer, 0)
                        composer.G()
                    } else {
                        val effectBlock = effect
                        val effectKey = key
                        val empty = Composer.Companion.a
                        if (state is PurchasedSubscriptionResultAlertState.Success) {
                            composer.O(28955539)
                            // Both inputs go through composer.N and are combined with Kotlin's
                            // non-short-circuit or, so each is checked on every pass. The block is
                            // rebuilt and stored with composer.H only when either input changed or
                            // composer.g returned the Composer.Companion.a sentinel; with the same
                            // effect and key, the stored block is reused.
                            val inputsChanged = composer.N(effectBlock) or composer.N(effectKey)
                            var block = composer.g()
                            if (inputsChanged || block === empty) {
                                block = `PurchasedSubscriptionResultAlertDialogKt$PurchasedSubscriptionResultAlertContent$3$1$1$1`(
                                    effectBlock,
                                    effectKey,
                                    null,
                                )
                                composer.H(block)
                            }
                            // Unit is the fixed first argument and the block carries effectBlock
                            // and effectKey, so effect and key reach this call only through the
                            // block's construction.
                            EffectsKt.e(composer, Unit, block as Function2<*, *, *>)
                            // Success is the only state whose details are passed on, together with
                            // isSuccessful.
                            PurchasedSubscriptionResultSuccessContent(state.details, isSuccessful, null, composer, 0)
                            composer.G()
                        } else if (state is PurchasedSubscriptionResultAlertState.MarketActivationSuccess) {
                            composer.O(29593612)
                            // Same cached-block steps as the Success branch, but with the block
                            // class for market activation; the content is a fixed string resource
                            // rather than anything carried by the state.
                            val inputsChanged = composer.N(effectBlock) or composer.N(effectKey)
                            var block = composer.g()
                            if (inputsChanged || block === empty) {
                                block = `PurchasedSubscriptionResultAlertDialogKt$PurchasedSubscriptionResultAlertContent$3$1$2$1`(
                                    effectBlock,
                                    effectKey,
                                    null,
                                )
                                composer.H(block)
                            }
                            EffectsKt.e(composer, Unit, block as Function2<*, *, *>)
                            // The string lookup has its own composer.O and composer.G pair nested
                            // inside the branch's pair, and then the outer composer.G closes the
                            // branch.
                            composer.O(1524990777)
                            val message = StringResources_androidKt.a(2131756677, composer)
                            composer.G()
                            PurchasedSubscriptionResultMessage(message, null, composer, 0)
                            composer.G()
                        } else if (state is PurchasedSubscriptionResultAlertState.NetworkError) {
                            composer.O(30259523)
                            val inputsChanged = composer.N(effectBlock) or composer.N(effectKey)
                            var block = composer.g()
                            if (inputsChanged || block === empty) {
                                block = `PurchasedSubscriptionResultAlertDialogKt$PurchasedSubscriptionResultAlertContent$3$1$3$1`(
                                    effectBlock,
                                    effectKey,
                                    null,
                                )
                                composer.H(block)
                            }
                            EffectsKt.e(composer, Unit, block as Function2<*, *, *>)
                            // A message carried by the state is used as is. Only when it is null
                            // is the string from com.google.common.util.concurrent.b.h used, given
                            // the composer, a key and a resource id. The non-null path still makes
                            // a composer.O and composer.G pair with a different key, so both paths
                            // make the same number of calls.
                            var message = state.message
                            if (message == null) {
                                message = com.google.common.util.concurrent.b.h(composer, 1525012444, 2131756735, composer)
                            } else {
                                composer.O(1525010987)
                                composer.G()
                            }
                            PurchasedSubscriptionResultMessage(message, null, composer, 0)
                            composer.G()
                        } else if (state is PurchasedSubscriptionResultAlertState.ActivationFailed) {
                            composer.O(30968710)
                            val inputsChanged = composer.N(effectBlock) or composer.N(effectKey)
                            var block = composer.g()
                            if (inputsChanged || block === empty) {
                                block = `PurchasedSubscriptionResultAlertDialogKt$PurchasedSubscriptionResultAlertContent$3$1$4$1`(
                                    effectBlock,
                                    effectKey,
                                    null,
                                )
                                composer.H(block)
                            }
                            EffectsKt.e(composer, Unit, block as Function2<*, *, *>)
                            // Same null fallback as the NetworkError branch, but with a different
                            // key and a different resource id for the default text.
                            var message = state.message
                            if (message == null) {
                                message = com.google.common.util.concurrent.b.h(composer, 1525035104, 2131756721, composer)
                            } else {
                                composer.O(1525033647)
                                composer.G()
                            }
                            PurchasedSubscriptionResultMessage(message, null, composer, 0)
                            composer.G()
                        } else {
                            // Any state that reaches this point and is not PaymentCancelled makes
                            // invoke throw the exception returned by a_2.v; this includes null and
                            // any subtype not matched above.
                            if (state != PurchasedSubscriptionResultAlertState.PaymentCancelled) {
                                throw androidx.compose.foundation.text.modifiers.a_2.v(1524950479, composer)
                            }
                            composer.O(31670643)
                            val inputsChanged = composer.N(effectBlock) or composer.N(effectKey)
                            var block = composer.g()
                            if (inputsChanged || block === empty) {
                                block = `PurchasedSubscriptionResultAlertDialogKt$PurchasedSubscriptionResultAlertContent$3$1$5$1`(
                                    effectBlock,
                                    effectKey,
                                    null,
                                )
                                composer.H(block)
                            }
                            EffectsKt.e(composer, Unit, block as Function2<*, *, *>)
                            PurchasedSubscriptionResultMessage(
                                StringResources_androidKt.a(2131756738, composer),
                                null,
                                composer,
                                0,
                            )
                            composer.G()
                        }
                    }
                    // After the state block comes a gap of spacing.sectionGap. The action row then
                    // receives the same state value and all five callbacks, and Loading also
                    // reaches it.
                    com.google.common.util.concurrent.b.n(spacing.sectionGap, composer, companion, composer)
                    PurchasedSubscriptionResultActions(
                        state,
                        onDismiss,
                        onAccept,
                        onRetry,
                        onOpenMarket,
                        onClose,
                        null,
                        composer,
                        0,
                    )
                    // This is the only composer.M in this branch, and it follows the single node
                    // block opened above for the column.
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            1 -> {
                val interactionState = target as MutableInteractionSource
                val composerState = p1 as Composer
                val changedState = p2 as Int
                if (composerState.F(changedState and 1, (changedState and 3) != 2)) {
                    // The value from composer.g is replaced only when it is the
                    // Composer.Companion.a sentinel; then coil3.util.a_2(3) creates it and
                    // composer.H stores it, so later passes reuse the same object.
                    var onClick = composerState.g()
                    if (onClick === Composer.Companion.a) {
                        onClick = coil3.util.a_2(3)
                        composerState.H(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    // The clickable modifier starts from the bare Modifier.Companion.j, so nothing
                    // else from the caller is chained into it.
                    val interactionModifier = ClickableKt.b(
                        Modifier.Companion.j,
                        interactionState,
                        null,
                        true,
                        null,
                        clickAction,
                        24,
                    )

                    // This passes 0 as the last argument, while the index-2 branch passes the
                    // result of RecomposeScopeImplKt.a(1).
                    PurchasedSubscriptionResultAlertContent(
                        alertState,
                        isOpen,
                        isSuccessful,
                        key,
                        effect,
                        onDismiss,
                        onAccept,
                        onRetry,
                        onOpenMarket,
                        onClose,
                        interactionModifier,
                        composerState,
                        0,
                    )
                } else {
                    composerState.x()
                }
                return Unit
            }

            else -> {
                // Ignores p2; the stored modifier and every stored field go to
                // PurchasedSubscriptionResultAlertContent, with flags from
                // RecomposeScopeImplKt.a(1).
                val modifier = target as Modifier
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(1)
                PurchasedSubscriptionResultAlertContent(
                    alertState,
                    isOpen,
                    isSuccessful,
                    key,
                    effect,
                    onDismiss,
                    onAccept,
                    onRetry,
                    onOpenMarket,
                    onClose,
                    modifier,
                    composer,
                    changedFlags,
                )
                return Unit
            }
        }
    }
}

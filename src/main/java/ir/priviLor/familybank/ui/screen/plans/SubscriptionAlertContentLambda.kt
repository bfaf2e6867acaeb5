/*
 * Holds four composable lambda bodies for the subscription alert and services loading dialogs in
 * one Function2 class, and stateIndex picks which body invoke runs. Index 1 lays out a scrolling,
 * padded column with a header, the feature list and a row of one or two buttons. Index 3 draws a
 * full-screen dimmed box that applies a layout direction from isLtr and hosts
 * SubscriptionAlertCardLambda. Indices 0 and 2 call ServicesLoadingDialog and
 * SubscriptionAlertDialog again with the stored arguments. The two untyped slots, target and
 * items, hold different types for each index, and invoke casts them back according to the
 * constructor that set them.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.LayoutDirection
import helpers.ComposeNodeHelper
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing

/** Composable lambda bodies of the subscription alert and services loading dialogs, selected by [stateIndex]. */
class SubscriptionAlertContentLambda private constructor(
    @JvmField val stateIndex: Int,
    @JvmField val target: Any?,
    @JvmField val isLtr: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val showAction: Boolean,
    @JvmField val onPrimaryClick: Function0<Unit>?,
    @JvmField val onSecondaryClick: Function0<Unit>?,
    @JvmField val items: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the index-1 body. target holds the Spacing and items holds the feature list; invoke
     * reads contentPadding, sectionGap and itemGap from the Spacing.
     */
    constructor(
        spacing: Spacing,
        isLtr: Boolean,
        features: List<*>,
        isLoading: Boolean,
        showAction: Boolean,
        onPrimaryClick: Function0<Unit>?,
        onSecondaryClick: Function0<Unit>?,
    ) : this(
        stateIndex = 1,
        target = spacing,
        isLtr = isLtr,
        isLoading = isLoading,
        showAction = showAction,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        items = features,
    )

    /**
     * Builds the index-3 body. target holds onClose and items holds the feature list;
     * onPrimaryClick is used only by the backdrop click in invoke.
     */
    constructor(
        onPrimaryClick: Function0<Unit>?,
        isLtr: Boolean,
        features: List<*>,
        isLoading: Boolean,
        showAction: Boolean,
        onSecondaryClick: Function0<Unit>?,
        onClose: Function0<Unit>?,
    ) : this(
        stateIndex = 3,
        target = onClose,
        isLtr = isLtr,
        isLoading = isLoading,
        showAction = showAction,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        items = features,
    )

    /**
     * Builds the index-2 body. Here target holds the feature list and items holds the modifier,
     * the reverse of where the index-1 and index-3 constructors put the list.
     */
    constructor(
        features: List<*>,
        isLtr: Boolean,
        isLoading: Boolean,
        showAction: Boolean,
        onPrimaryClick: Function0<Unit>?,
        onSecondaryClick: Function0<Unit>?,
        modifier: Modifier,
        changed: Int,
    ) : this(
        stateIndex = 2,
        target = features,
        isLtr = isLtr,
        isLoading = isLoading,
        showAction = showAction,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        items = modifier,
    )

    /**
     * Builds the index-0 body. target holds onClose and items holds the modifier, which invoke
     * passes unchanged to ServicesLoadingDialog.
     */
    constructor(
        isLtr: Boolean,
        isLoading: Boolean,
        showAction: Boolean,
        onPrimaryClick: Function0<Unit>?,
        onSecondaryClick: Function0<Unit>?,
        onClose: Function0<Unit>?,
        modifier: Modifier,
        changed: Int,
    ) : this(
        stateIndex = 0,
        target = onClose,
        isLtr = isLtr,
        isLoading = isLoading,
        showAction = showAction,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        items = modifier,
    )

    /**
     * The shared locals are read before the branch choice: first is target and second is items,
     * and each branch casts them to its own types. A cast that does not match the stored types
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val index = stateIndex
        val companion = Modifier.Companion.j
        val result = Unit
        val first = target
        val second = items
        when (index) {
            0 -> {
                val onClose = first as Function0<Unit>
                val modifier = second as Modifier
                val composer = p1 as Composer
                // Ignores p2; the flags come from RecomposeScopeImplKt.a(1), like the index-2
                // branch.
                val changedFlags = RecomposeScopeImplKt.a(1)
                ServicesLoadingDialog(
                    isLtr,
                    isLoading,
                    showAction,
                    onPrimaryClick,
                    onSecondaryClick,
                    onClose,
                    modifier,
                    composer,
                    changedFlags,
                )
                return result
            }

            1 -> {
                val spacing = first as Spacing
                val features = second as List<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same check on the changed flags as elsewhere: for changed = 2 the second
                // argument is false, and if the call returns false only composer.x runs.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val scrollModifier = ScrollKt.b(SizeKt.f(companion, 1.0f), ScrollKt.a(composer), true)
                    val contentPadding = spacing.contentPadding
                    val paddedModifier = PaddingKt.g(
                        scrollModifier,
                        SdpHelperKt.a(contentPadding, composer),
                        SdpHelperKt.a(contentPadding, composer),
                    )
                    val horizontalArrangement: Arrangement.Horizontal = Arrangement.a
                    val columnPolicy: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.z().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // The four node setters and nodeFactory are kept in locals because the nested
                    // row block below reuses them.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.a(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, materializedModifier, setModifier)

                    val ltr = isLtr
                    // The header takes its arguments in the order 0, composer, null, ltr, unlike
                    // the feature list below, which takes the composer second to last.
                    SubscriptionAlertHeader(0, composer, null, ltr)
                    com.google.common.util.concurrent.b.n(contentPadding, composer, companion, composer)
                    // The feature list receives isLoading, and it is the only place in this branch
                    // that reads that flag.
                    SubscriptionFeatureList(features, ltr, isLoading, null, composer, 0)
                    com.google.common.util.concurrent.b.n(spacing.sectionGap, composer, companion, composer)

                    val rowModifier = SizeKt.f(companion, 1.0f)
                    // The value passed to Arrangement.g comes from spacing.itemGap converted
                    // through SdpHelperKt.a, so the button gap follows the same Spacing as the
                    // padding.
                    val rowPolicy: RowMeasurePolicy = RowKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.itemGap, composer)),
                        Alignment.Companion.j,
                        composer,
                        0,
                    )
                    // The row repeats the column's node steps with its own key hash, local map and
                    // modifier. This branch opens two node blocks, column then row, and ends with
                    // two composer.M calls, one for each.
                    val rowKeyHash = composer.z().hashCode()
                    val rowLocalMap: PersistentCompositionLocalMap = composer.C()
                    val rowMaterializedModifier = ComposedModifierKt.d(composer, rowModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    Updater.a(composer, rowLocalMap, setLocals)
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, rowMaterializedModifier, setModifier)

                    val show = showAction
                    val rowScope = RowScopeInstance.a
                    // When showAction is false, the else still calls composer.O with another key,
                    // so the composer.G that follows pairs with either path. The optional button
                    // runs onPrimaryClick; the SubscriptionPrimaryButton is always present and
                    // runs onSecondaryClick. Both buttons get the same rowScope.a(companion, 1.0f,
                    // true) modifier.
                    if (show) {
                        composer.O(1564037931)
                        val actionText = StringResources_androidKt.a(2131756897, composer)
                        SubscriptionSecondaryButton(0, composer, rowScope.a(companion, 1.0f, true), actionText, onPrimaryClick)
                    } else {
                        composer.O(1558038191)
                    }
                    composer.G()
                    val buttonText = StringResources_androidKt.a(2131756900, composer)
                    SubscriptionPrimaryButton(0, composer, rowScope.a(companion, 1.0f, true), buttonText, onSecondaryClick)
                    composer.M()
                    composer.M()
                } else {
                    composer.x()
                }
                return result
            }

            2 -> {
                val features = first as List<*>
                val modifier = second as Modifier
                val composer = p1 as Composer
                // Ignores p2; the stored features, flags, callbacks and modifier go to
                // SubscriptionAlertDialog with flags from RecomposeScopeImplKt.a(1).
                val changedFlags = RecomposeScopeImplKt.a(1)
                SubscriptionAlertDialog(
                    features,
                    isLtr,
                    isLoading,
                    showAction,
                    onPrimaryClick,
                    onSecondaryClick,
                    modifier,
                    composer,
                    changedFlags,
                )
                return result
            }

            else -> {
                val features = second as List<*>
                val onClose = first as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same flag check as index 1, with the two operands of the first argument swapped;
                // 1 and changed equals changed and 1.
                if (composer.F(1 and changed, (changed and 3) != 2)) {
                    // Dimmed full-screen backdrop; clicking it runs onPrimaryClick
                    val backdropModifier = BackgroundKt.b(
                        ClickableKt.b(SizeKt.d(companion, 1.0f), null, null, false, null, onPrimaryClick, 28),
                        Color.b(0.56f, Color.b),
                        RectangleShapeKt.a,
                    )
                    // A single node block is opened here for the box, matched by the one
                    // composer.M at the end of this branch.
                    val boxPolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val keyHash = composer.z().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(composer, backdropModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)

                    // The value that statics.b builds from LayoutDirection.Ltr when isLtr is true,
                    // and LayoutDirection.Rtl otherwise, is passed to CompositionLocalKt.a
                    // together with the card lambda. The card receives onSecondaryClick and
                    // onClose but not onPrimaryClick, which stays on the backdrop.
                    val statics: StaticProvidableCompositionLocal = CompositionLocalsKt.n
                    val ltr = isLtr
                    CompositionLocalKt.a(
                        statics.b(if (ltr) LayoutDirection.Ltr else LayoutDirection.Rtl),
                        ComposableLambdaKt.c(
                            1009434646,
                            SubscriptionAlertCardLambda(
                                features,
                                isLoading,
                                showAction,
                                ltr,
                                onSecondaryClick,
                                onClose,
                            ),
                            composer,
                        ),
                        composer,
                        56,
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return result
            }
        }
    }
}

/*
 * Packs a choice among several composable calls into a two-argument function object, chosen by an
 * integer kind fixed when the object is built. The constructor stores kind, an id and two
 * arguments. Later, invoke takes the Composer from its first argument, casts the stored arguments
 * to the types that branch needs, makes the call and returns Unit. For kind 8 the work stays in
 * this class: OtherText lays out a row of two plan labels, with id as the selected index and the
 * stored callback for clicks. Kind must match the stored argument types, since a mismatched
 * non-generic type makes its cast throw ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.components.SelectionCallbackAction
import ir.priviLor.familybank.ui.screen.plans.PlanLabel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

/**
 * Runs one of several composable calls, chosen by [kind], with the stored [first] and [second]
 * arguments and [id] as the changed flags or index.
 */
class j(
    @JvmField val id: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 11, which no branch of invoke names, so these objects reach the else branch;
     * for example id 5 with text "x" leads to fundScreen(5, "x", onSelect, ...).
     */
    constructor(id: Int, i: Int, text: String?, onSelect: Function1<*, *>?) : this(id, 11, text, onSelect)

    /**
     * Sets kind 1: provider becomes first and key second, and invoke later passes id and key to
     * provider's call in that order.
     */
    constructor(provider: PagerLazyLayoutItemProvider?, id: Int, key: Any?, i: Int) : this(id, 1, provider, key)

    /**
     * Sets kind 8 so invoke runs OtherText; spacing and onSelectPlan become first and second, and
     * id later decides which plan shows as selected.
     */
    constructor(spacing: Spacing?, id: Int, sizing: Sizing?, onSelectPlan: Function1<*, *>?) : this(id, 8, spacing, onSelectPlan)

    /**
     * Only kind 8 reads arg2, as its changed flags; the other branches derive flags from id
     * through RecomposeScopeImplKt.a, mostly from id or 1, so with id 4 the value passed in is 5.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> (first as androidx.compose.animation.core.Transition<Any?>).a(
                second,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            // Here id is an ordinary argument, and the flags come from RecomposeScopeImplKt.a(1),
            // so they do not depend on id.
            1 -> (first as androidx.compose.foundation.pager.PagerLazyLayoutItemProvider).h(
                id,
                second,
                arg1 as Composer,
                RecomposeScopeImplKt.a(1)
            )
            2 -> androidx.compose.material.TextKt.a(
                first as androidx.compose.ui.text.TextStyle,
                second as Function2<Composer, Int, Unit>,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            3 -> androidx.compose.runtime.CompositionLocalKt.a(
                first as androidx.compose.runtime.ProvidedValue<Any?>,
                second as Function2<Composer, Int, Unit>,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            4 -> androidx.compose.runtime.CompositionLocalKt.b(
                first as Array<androidx.compose.runtime.ProvidedValue<Any?>>,
                second as Function2<Composer, Int, Unit>,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            // Unlike its neighbours, this branch applies or 1 to the result of
            // RecomposeScopeImplKt.a(id) rather than to id itself.
            5 -> (first as androidx.compose.runtime.internal.ComposableLambdaImpl).d(
                second,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id) or 1
            )
            6 -> ir.privilor.ai_presentation.components.AiWaitingCard(
                first as androidx.compose.ui.Modifier,
                second as ir.privilor.ai_domain.model.response.get.AiRequest,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            7 -> ir.privilor.lottery_fund_presentation.components.transaction_request.MessageCard(
                first as androidx.compose.runtime.MutableState<Any?>,
                second as androidx.compose.ui.Modifier,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            // Argument order differs from the other branches: the Composer comes second, and the
            // flags are arg2 cast to Int, which throws if the caller passes anything else.
            8 -> OtherText(
                first as Spacing,
                arg1 as Composer,
                second as Function1<Int, Unit>,
                arg2 as Int
            )
            // In this call the flags come first and the Composer second.
            9 -> ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents.LotteryFundsDashboardState(
                RecomposeScopeImplKt.a(id or 1),
                arg1 as Composer,
                first as Sizing,
                second as Spacing
            )
            10 -> ir.privilor.universal_presentation.components.universal.LoanRequestAlertIcon(
                first as ir.privilor.universal_presentation.models.universal.LoanRequestAlertType,
                second as Modifier,
                arg1 as Composer,
                RecomposeScopeImplKt.a(id or 1)
            )
            else -> ir.priviLor.familybank.notification.fundScreen(
                id,
                first as String,
                second as Function1<Int, Unit>,
                arg1 as Composer,
                RecomposeScopeImplKt.a(1)
            )
        }
        // Every branch falls through to here, so invoke yields Unit whatever kind was chosen.
        return Unit
    }

    /** Row of plan choices; the choice at index [id] is shown as selected. */
    private fun OtherText(
        spacing: Spacing,
        composer: Composer,
        onSelectPlan: (Int) -> Unit,
        changed: Int,
    ) {
        // The second argument is true unless the low two bits of changed are exactly 2: changed 2
        // gives false, while 0, 1 or 3 give true. When F returns false, only the x() call at the
        // end runs.
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val baseModifier: Modifier.Companion = Modifier
            // spacing.tiny feeds both this modifier and the arrangement below, so changing that
            // one field moves both values together.
            val rowModifier = PaddingKt.f(SizeKt.f(baseModifier, 1.0f), SdpHelperKt.a(spacing.tiny, composer))
            val measurePolicy: RowMeasurePolicy = RowKt.a(
                Arrangement.g(SdpHelperKt.a(spacing.tiny, composer)),
                Alignment.Companion.k,
                composer,
                48
            )
            // This hash is read once here and compared again at the hash check below.
            val compositeKeyHash = composer.I()
            val localMap: PersistentCompositionLocalMap = composer.C()
            val materialized = ComposedModifierKt.d(composer, rowModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.v() == null) {
                ComposablesKt.b()
            }
            composer.s()
            // nodeFactory is handed to w only when n() is true; otherwise D() runs and no factory
            // is passed.
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.D()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The hash setter runs when n() is true or when the value from g() differs from the
            // hash read earlier; otherwise it is skipped.
            if (composer.n() || composer.g() != compositeKeyHash) {
                A.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materialized, ComposeUiNode.Companion.d)
            composer.O(641805882)
            // Positions in this list are the plan indices: id 0 selects label_plan_1, id 1 selects
            // label_plan_2, and any other id leaves both unselected.
            val planChoices = listOf(R.string.label_plan_1, R.string.label_plan_2)
            planChoices.forEachIndexed { index, labelRes ->
                val isSelected = id == index
                val itemModifier = SizeKt.h(RowScopeInstance.a(baseModifier, 1.0f, true), SdpHelperKt.a(32, composer))
                val shape: RoundedCornerShape = RoundedCornerShapeKt.b(SdpHelperKt.a(100, composer))
                val color: Long
                // Each branch opens its own group key before reading its colour, and the single
                // G() after them is reached from either path.
                if (isSelected) {
                    composer.O(-1898226068)
                    color = MaterialTheme.a(composer).c
                } else {
                    composer.O(-1898224526)
                    color = MaterialTheme.a(composer).J
                }
                composer.G()
                // Recreate the click callback only when the callback or index changed.
                val callbackChanged = composer.N(onSelectPlan) or composer.j(index)
                // A stored value is reused across passes. The identity check against
                // Composer.Companion.a also forces a new action when g() returns that object.
                var onClick = composer.g()
                if (callbackChanged || onClick === Composer.Companion.a) {
                    // The action captures this item's index and onSelectPlan; the 1 is passed
                    // unchanged.
                    onClick = SelectionCallbackAction(index, 1, onSelectPlan)
                    composer.H(onClick)
                }
                // The content lambda is keyed by -1166177071 and built from this label and its
                // selection state; the trailing 0 and 996 are passed as given.
                SurfaceKt.c(
                    onClick as Function0<Unit>,
                    itemModifier,
                    false,
                    shape,
                    color,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    ComposableLambdaKt.c(-1166177071, PlanLabel(labelRes, isSelected), composer),
                    composer,
                    0,
                    996
                )
            }
            // These two calls run once, after the loop has emitted every plan item, not once per
            // item.
            composer.G()
            composer.M()
        } else {
            // Runs instead of all of the row code above when F returns false.
            composer.x()
        }
    }
}

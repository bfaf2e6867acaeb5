package app.ui.lambdas

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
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

import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.components.SelectionCallbackAction
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.screen.plans.SubscriptionPlanItem
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialog
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsScreens
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormCheckboxCard
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportItem
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.SelectableChip

/**
 * One Function2 serves six content blocks: each constructor sets kind and fills the shared slots
 * p0 to p5, and invoke takes the composer as its first argument and an Int of flags as its second.
 * The changed parameters taken by several constructors are never stored.
 */
class ComposeScreenContent : Function2<Any?, Any?, Any?> {

    // Selects which content block invoke renders
    val kind: Int
    /**
     * The type held in p0, p1 and p2 depends on kind, and each invoke branch casts them back to
     * that type, so a slot filled with a different type for a kind throws ClassCastException when
     * it is drawn.
     */
    val p0: Any?
    val p3: Boolean
    val p1: Any?
    val p4: Boolean
    val p2: Any?
    val p5: Int

    constructor(
        modifier: Modifier,
        serviceType: ServiceType,
        tokenAmount: String,
        isPartial: Boolean,
        position: Int,
        isActive: Boolean,
        changed: Int,
    ) {
        kind = 2
        p2 = modifier
        p1 = serviceType
        p0 = tokenAmount
        p3 = isPartial
        p5 = position
        p4 = isActive
    }

    constructor(
        model: ReviewRatingAlertModel,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        isLtr: Boolean,
        rating: Int,
        contentInteractionSource: MutableInteractionSource,
    ) {
        kind = 1
        p0 = model
        p1 = interactionSource
        p3 = enabled
        p4 = isLtr
        p5 = rating
        p2 = contentInteractionSource
    }

    constructor(
        changed: Int,
        index: Int,
        modifier: Modifier,
        label: String,
        onCheckedChange: (Boolean) -> Unit,
        isSelected: Boolean,
        enabled: Boolean,
    ) {
        kind = 0
        p0 = label
        p3 = isSelected
        p1 = onCheckedChange
        p4 = enabled
        p2 = modifier
        p5 = index
    }

    constructor(
        title: String,
        index: Int,
        value: String,
        isHighlighted: Boolean,
        isEnabled: Boolean,
        onClick: Function0<Unit>,
        changed: Int,
    ) {
        kind = 4
        p0 = title
        p5 = index
        p1 = value
        p3 = isHighlighted
        p4 = isEnabled
        p2 = onClick
    }

    constructor(
        spacing: Spacing,
        selectedIndex: Int,
        highlightFirst: Boolean,
        enabled: Boolean,
        sizing: Sizing,
        onSelect: Function1<Int, Unit>,
    ) {
        kind = 5
        p0 = spacing
        p5 = selectedIndex
        p3 = highlightFirst
        p4 = enabled
        p2 = sizing
        p1 = onSelect
    }

    constructor(
        visible: Boolean,
        isLoading: Boolean,
        title: String,
        model: TransactionsRequestsListAlertModel,
        index: Int,
        onAction: Function1<Any?, Unit>,
        changed: Int,
    ) {
        kind = 3
        p3 = visible
        p4 = isLoading
        p0 = title
        p2 = model
        p5 = index
        p1 = onAction
    }

    /**
     * Constructors only ever set kind to 0 through 5, so the else branch is reached only for kind
     * 5.
     */
    override operator fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> invoke0(a, b)
        1 -> invoke1(a, b)
        2 -> invoke2(a, b)
        3 -> invoke3(a, b)
        4 -> invoke4(a, b)
        else -> invoke5(a, b)
    }

    private fun invoke1(o: Any?, o1: Any?): Any? {
        val model = p0 as ReviewRatingAlertModel
        val source = p1 as MutableInteractionSource
        val contentSource = p2 as MutableInteractionSource
        val composer = o as Composer
        val changed = o1 as Int
        // The body runs only when this call returns true. Its arguments come from the flags in o1:
        // for changed = 2 they are 0 and false, and for changed = 3 they are 1 and true.
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val modifier = SizeKt.d(Modifier, 1.0f)
            val onDismiss = model.onDismiss
            val enabled = p3
            // The overlay fills the full size, and a click on it calls model.onDismiss only while
            // p3 is true.
            val overlay = BackgroundKt.b(
                ClickableKt.b(modifier, source, null, enabled, null, onDismiss, 24),
                Color.b(0.56f, Color.b),
                RectangleShapeKt.a,
            )
            val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
            // The hash is read before the node is emitted, and it is written to the node below
            // only if the node is new or the stored value differs.
            val hashCode = composer.z().hashCode()
            val map: PersistentCompositionLocalMap = composer.C()
            val materialized = ComposedModifierKt.d(composer, overlay)
            val factory = ComposeUiNode.Companion.b
            // Emit the layout node for the box
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(factory)
            } else {
                composer.D()
            }
            Updater.a(composer, policy, ComposeUiNode.Companion.g)
            Updater.a(composer, map, ComposeUiNode.Companion.f)
            val setHash = ComposeUiNode.Companion.j
            if (composer.n() || composer.g() != hashCode) {
                ComposeUtils.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
            }
            Updater.a(composer, materialized, ComposeUiNode.Companion.d)
            // p4 picks the layout direction for everything inside the box: true gives Ltr and
            // false gives Rtl.
            CompositionLocalKt.a(
                CompositionLocalsKt.n.b(if (p4) LayoutDirection.Ltr else LayoutDirection.Rtl),
                ComposableLambdaKt.c(
                    1607465670,
                    androidx.compose.foundation.text.p(model, p5, enabled, contentSource),
                    composer,
                ),
                composer,
                56,
            )
            composer.M()
        } else {
            composer.x()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke4(o: Any?, o1: Any?): Any? {
        val title = p0 as String
        val value = p1 as String
        val onClick = p2 as Function0<Unit>
        val composer = o as Composer
        // o1 is not read here. The flags come from the constant 24577 (0x6001) instead. invoke0,
        // invoke2 and invoke3 follow the same pattern with 1, 1 and 4097.
        val changed = RecomposeScopeImplKt.a(24577)
        FundReportItem(title, p5, value, p3, p4, onClick, composer, changed)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke0(o: Any?, o1: Any?): Any? {
        val label = p0 as String
        val onCheckedChange = p1 as Function1<Boolean, Unit>
        val modifier = p2 as Modifier
        val composer = o as Composer
        FormCheckboxCard(RecomposeScopeImplKt.a(1), p5, composer, modifier, label, onCheckedChange, p3, p4)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke5(o: Any?, o1: Any?): Any? {
        val spacing = p0 as Spacing
        val sizing = p2 as Sizing
        val onSelect = p1 as Function1<Int, Unit>
        val composer = o as Composer
        val changed = o1 as Int
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            // Both the outer padding and the gap between chips are spacing.tiny, so the row fills
            // the width with even spacing.
            val modifier = PaddingKt.f(SizeKt.f(Modifier, 1.0f), SdpHelperKt.a(spacing.tiny, composer))
            val policy: RowMeasurePolicy = RowKt.a(
                Arrangement.g(SdpHelperKt.a(spacing.tiny, composer)),
                Alignment.Companion.k,
                composer,
                48,
            )
            val hashCode = composer.I()
            val map: PersistentCompositionLocalMap = composer.C()
            val materialized = ComposedModifierKt.d(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            // Emit the layout node for the row
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(factory)
            } else {
                composer.D()
            }
            Updater.a(composer, policy, ComposeUiNode.Companion.g)
            Updater.a(composer, map, ComposeUiNode.Companion.f)
            val setHash = ComposeUiNode.Companion.j
            if (composer.n() || composer.g() != hashCode) {
                ComposeUtils.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
            }
            Updater.a(composer, materialized, ComposeUiNode.Companion.d)
            // The chip loop runs between composer.O(-754367822) and composer.G(), so any code
            // added for a chip must stay inside that pair.
            composer.O(-754367822)
            // One chip per screen; the chip at index p5 is the selected one
            LotteryFundsScreens.entries.forEachIndexed { index, screens ->
                val chipModifier = RowScopeInstance.a(Modifier, 1.0f, true)
                val title = StringResources_androidKt.a(screens.titleRes, composer)
                val iconRes = screens.iconRes
                val isSelected = index == p5
                val isHighlighted = index == 0 && p3
                // The non-short-circuit or makes both checks run for every chip. The stored
                // callback is reused unless a check is true or the slot still holds
                // Composer.Companion.a, so each chip keeps the same onClick instance between
                // passes.
                val invalid = composer.N(onSelect) or composer.j(index)
                var callback = composer.g()
                if (invalid || callback == Composer.Companion.a) {
                    callback = SelectionCallbackAction(index, 4, onSelect)
                    composer.H(callback)
                }
                val onClick = callback as Function0<Unit>
                SelectableChip(chipModifier, title, iconRes, isSelected, isHighlighted, p4, spacing, sizing, onClick, composer, 0)
            }
            composer.G()
            composer.M()
        } else {
            composer.x()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke3(o: Any?, o1: Any?): Any? {
        val title = p0 as String
        val model = p2 as TransactionsRequestsListAlertModel
        val onAction = p1 as Function1<Any?, Unit>
        val composer = o as Composer
        val changed = RecomposeScopeImplKt.a(4097)
        TransactionsRequestsListAlertDialog(p3, p4, title, model, p5, onAction, composer, changed)
        return Unit
    }

    private fun invoke2(o: Any?, o1: Any?): Any? {
        val modifier = p2 as Modifier
        val serviceType = p1 as ServiceType
        val tokenAmount = p0 as String
        val composer = o as Composer
        val changed = RecomposeScopeImplKt.a(1)
        SubscriptionPlanItem(modifier, serviceType, tokenAmount, p3, p5, p4, composer, changed)
        return Unit
    }
}

/*
 * Renders one of six Compose content blocks from a single function object whose constructor fixes
 * which block it draws. Each constructor stores its arguments in the shared slots p0 to p5 and
 * sets kind, and invoke dispatches on kind to a private renderer. That renderer casts the slots
 * back to the types its constructor stored, so a slot read only holds the expected type under the
 * matching kind. Callers invoke it with a Composer first and an Int second, and some renderers
 * read that Int as change flags to decide whether to skip.
 */
package app.ui.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.SelectionCallbackAction
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.screen.plans.components.subscription.SubscriptionPlanItem
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialog
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsScreens
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormCheckboxCard
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportItem
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.SelectableChip
import ir.privilor.core_ui.runComposable

/**
 * Implementing the untyped two-argument function type lets one class stand in for any of the six
 * content lambdas, each taking a Composer and an Int.
 */
class ComposeScreenContent : Function2<Any?, Any?, Any?> {

    // Selects which content block invoke renders
    val kind: Int
    /**
     * Holds a String for kinds 0, 2, 3 and 4, the rating model for kind 1 and Spacing for kind 5.
     * p3 and p4 always hold flags and p5 an index, position or rating.
     */
    val p0: Any?
    val p3: Boolean
    /**
     * Holds a callback for kinds 0, 3 and 5, an interaction source for kind 1, a ServiceType for
     * kind 2 and a String for kind 4.
     */
    val p1: Any?
    val p4: Boolean
    /**
     * Holds a Modifier for kinds 0 and 2, an interaction source for kind 1, the alert model for
     * kind 3, a click callback for kind 4 and Sizing for kind 5.
     */
    val p2: Any?
    val p5: Int

    /**
     * Kind 2 stores isPartial in p3, isActive in p4 and position in p5.
     */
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

    /**
     * Kind 1 passes enabled to both the dismiss overlay and the inner content, and isLtr chooses
     * the layout direction.
     */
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

    /**
     * Kind 0 is told apart from kind 4 by its leading Int, where kind 4 starts with a String.
     */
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

    /**
     * Kind 5 takes its selection callback as an Int-accepting function, which invoke5 wraps per
     * chip.
     */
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
     * Only kinds 0 to 5 are ever set, so the else branch is reached only by kind 5.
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
        // The low two bits of changed equal 2 when no input changed, so recomposition is skipped
        // only if the composer also allows skipping. For example, changed 6 gives 6 and 3 = 2 and
        // may skip, while changed 1 always recomposes.
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.runComposable {
            val modifier = Modifier.fillMaxSize(1.0f)
            val onDismiss = model.onDismiss
            val enabled = p3
            // The overlay uses no indication, calls model.onDismiss on tap, and ignores taps when
            // p3 is false. Its 56% opaque black background dims whatever lies behind.
            val overlay = modifier.clickable(source, null, enabled, null, null, onDismiss)
                .background(Color.Black.copy(alpha = 0.56f), RectangleShape)
            // The box the node code emitted, with the overlay modifier and top-start alignment.
            Box(overlay, Alignment.TopStart) {
                // The direction applies only inside this box: p4 true gives left-to-right, false
                // gives right-to-left.
                CompositionLocalProvider(
                    LocalLayoutDirection provides (if (p4) LayoutDirection.Ltr else LayoutDirection.Rtl),
                ) { androidx.compose.foundation.text.p(model, p5, enabled, contentSource)(currentComposer, 0) }
            }
            }
        } else {
            // Skipping to the group end keeps the previously emitted overlay unchanged.
            composer.skipToGroupEnd()
        }
        // Every renderer returns Unit so invoke has a value to give back.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke4(o: Any?, o1: Any?): Any? {
        // The slots go straight to FundReportItem without checking the change flags, with p5 as
        // the index and p3 and p4 as the highlight and enabled flags.
        val title = p0 as String
        val value = p1 as String
        val onClick = p2 as Function0<Unit>
        val composer = o as Composer
        composer.runComposable { FundReportItem(title, p5, value, p3, p4, onClick) }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke0(o: Any?, o1: Any?): Any? {
        val label = p0 as String
        val onCheckedChange = p1 as Function1<Boolean, Unit>
        val modifier = p2 as Modifier
        val composer = o as Composer
        // Pointed at the built card's form: its index p5 names no value there.
        composer.runComposable { FormCheckboxCard(label, p3, onCheckedChange, p4, modifier) }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke5(o: Any?, o1: Any?): Any? {
        // Builds a row of selectable chips, one per LotteryFundsScreens entry, using the same skip
        // rule on the change flags as invoke1.
        val spacing = p0 as Spacing
        val sizing = p2 as Sizing
        val onSelect = p1 as Function1<Int, Unit>
        val composer = o as Composer
        val changed = o1 as Int
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.runComposable {
            // The same spacing.tiny size, scaled by sdp, serves as both the row padding and the
            // gap between chips.
            val modifier = Modifier.fillMaxWidth(1.0f).padding(spacing.tiny.sdp)
            // The row the node code emitted
            Row(modifier, Arrangement.spacedBy(spacing.tiny.sdp), Alignment.CenterVertically) {
            // One chip per screen; the chip at index p5 is the selected one
            LotteryFundsScreens.entries.forEachIndexed { index, screens ->
                val chipModifier = Modifier.weight(1.0f, true)
                val title = stringResource(screens.titleRes)
                val iconRes = screens.iconRes
                // With p5 = 2, only the third chip is selected; p3 true highlights only the chip
                // at index 0.
                val isSelected = index == p5
                val isHighlighted = index == 0 && p3
                // Each chip keeps the same onClick instance between passes while onSelect and its
                // index stay.
                val onClick = remember(onSelect, index) { SelectionCallbackAction(index, 4, onSelect) } as Function0<Unit>
                // A weight of 1 on every chip gives them equal widths, and p4 enables or disables
                // all of them together.
                SelectableChip(chipModifier, title, iconRes, isSelected, isHighlighted, p4, spacing, sizing, onClick)
            }
            }
            }
        } else {
            // On a skipped pass the previously emitted row of chips stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke3(o: Any?, o1: Any?): Any? {
        val title = p0 as String
        val model = p2 as TransactionsRequestsListAlertModel
        val onAction = p1 as Function1<Any?, Unit>
        val composer = o as Composer
        // Pointed at the built dialog, which takes the model alone.
        composer.runComposable { TransactionsRequestsListAlertDialog(model) }
        return Unit
    }

    /**
     * Only p4 and p5 are read here, passed with an unspecified color and an empty trailing lambda.
     */
    private fun invoke2(o: Any?, o1: Any?): Any? {
        val modifier = p2 as Modifier
        val serviceType = p1 as ServiceType
        val tokenAmount = p0 as String
        val composer = o as Composer
        // Pointed at the built plan item with the values it has (selected, count); nothing reaches it.
        composer.runComposable { SubscriptionPlanItem(p4, p5, Color.Unspecified) {} }
        return Unit
    }
}

package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportComparison
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.FundTopIconButtonKt
import outlines.ComposeNodeOutlines

/** Shared composable body for several fund report sections; [kind] selects which one runs. */
class FundReportSectionLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke. The types that first and second must hold depend on kind, and
     * the casts throw ClassCastException on a mismatch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(spacing: Spacing, value: Any?, kind: Int) {
        this.kind = kind
        first = spacing
        second = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String title in first and the section body lambda in second.
                FundReportDetailDialogKt.DetailSection(first as String, second as ComposableLambdaImpl, composer,
                    RecomposeScopeImplKt.a(49))
            }
            1 -> {
                // Both callbacks are forwarded in the order they were stored. Swapping first and
                // second at construction swaps the two actions.
                FundReportRangeSheetKt.RangeSheetActions(first as Function0<Unit>, second as Function0<Unit>, composer,
                    RecomposeScopeImplKt.a(1))
            }
            2 -> {
                val spacing = first as Spacing
                val onClick = second as Function0<Unit>
                // changed = 2 makes the second argument false, while 0, 1 and 3 make it true. When
                // the call is false, only composer.x() runs.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val startPadding = SdpHelperKt.a(spacing.medium, composer)
                    // Only the first padding edge gets spacing.medium and the other three stay 0,
                    // so the button is offset on one side only.
                    val modifier = PaddingKt.j(Modifier.Companion.j, startPadding, 0.0f, 0.0f, 0.0f, 14)
                    val policy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // A null result never falls through, because the NullPointerException is
                    // always thrown after ComposablesKt.b().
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
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is rewritten only on the n() path or when the stored value
                    // differs.
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    FundTopIconButtonKt.FundTopIconButton(null, onClick, `ComposableSingletons$FundReportScreenKt`.a,
                        composer, 384, 1)
                    composer.M()
                } else {
                    composer.x()
                }
            }
            3 -> {
                val spacing = first as Spacing
                val comparison = second as FundReportComparison
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The column itself gets the bare Modifier, with no padding; only the title
                    // below carries padding.
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val modifierCompanion = Modifier.Companion.j
                    val materialized = ComposedModifierKt.d(composer, modifierCompanion)
                    val factory = ComposeUiNode.Companion.b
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
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val title = StringResources_androidKt.a(2131756021, composer)
                    // The title is padded by spacing.large on one axis and spacing.medium on the
                    // other, apart from the rows beneath it.
                    val titleModifier = PaddingKt.g(modifierCompanion, SdpHelperKt.a(spacing.large, composer),
                        SdpHelperKt.a(spacing.medium, composer))
                    val titleStyle = MaterialTheme.c(composer).l
                    TextKt.b(title, titleModifier, 0L, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65500)
                    // The header is emitted first and the rows follow in a fixed order: shares,
                    // loan principal, repayments, net cash flow. Reordering these calls reorders
                    // the table.
                    FundReportScreenKt.ComparisonTableHeader(0, composer)
                    FundReportScreenKt.ComparisonRow(StringResources_androidKt.a(2131756027, composer), comparison.shares,
                        false, composer, 0, 4)
                    FundReportScreenKt.ComparisonRow(StringResources_androidKt.a(2131756022, composer),
                        comparison.loanPrincipal, false, composer, 0, 4)
                    FundReportScreenKt.ComparisonRow(StringResources_androidKt.a(2131756026, composer),
                        comparison.repayments, false, composer, 0, 4)
                    // The net cash flow row passes different trailing arguments from the three
                    // rows above it. Keep them as they are when copying or reordering rows.
                    FundReportScreenKt.ComparisonRow(StringResources_androidKt.a(2131756024, composer),
                        comparison.netCashFlow, false, composer, 384, 0)
                    composer.M()
                } else {
                    composer.x()
                }
            }
            else -> {
                // This is the reverse of the other slots: the text is in first and the Spacing in
                // second, matching the constructor that sets kind 4.
                val spacing = second as Spacing
                val text = first as String
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val horizontal = SdpHelperKt.a(spacing.small, composer)
                    val vertical = SdpHelperKt.a(spacing.extraSmall, composer)
                    val modifier = PaddingKt.g(Modifier.Companion.j, horizontal, vertical)
                    val textStyle = MaterialTheme.c(composer).o
                    val weight = FontWeight.p
                    TextKt.b(text, modifier, MaterialTheme.a(composer).d, 0L, null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composer, 196608, 0, 65496)
                } else {
                    composer.x()
                }
            }
        }
    }

    /**
     * Always builds kind 4, which reaches the else branch. The text is stored in first and the
     * spacing in second.
     */
    constructor(spacing: Spacing, text: String) {
        kind = 4
        second = spacing
        first = text
    }

    /**
     * Used for kinds 0 and 1. Kind 0 needs a String and a ComposableLambdaImpl, and kind 1 needs
     * two no-argument callbacks. changed is not stored.
     */
    constructor(value: Any?, function: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        first = value
        second = function
    }
}

package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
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
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import outlines.ComposeNodeOutlines

/** Shared composable body for several fund report lambdas; [kind] selects which one runs. */
class FundReportContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke. first, second and third hold different types per kind, and a
     * mismatch fails with ClassCastException at the casts in invoke.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(spacing: Spacing, text: String, extra: Any?, kind: Int) {
        this.kind = kind
        first = spacing
        second = text
        third = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val horizontalAlignment = Alignment.Companion.m
        val modifierCompanion = Modifier.Companion.j
        when (kind) {
            0 -> {
                val spacing = first as Spacing
                val title = second as String
                val content = third as ComposableLambdaImpl
                // The second argument comes from the low two bits of changed. changed = 2 gives
                // false, while 0, 1 and 3 give true. When the call returns false, only
                // composer.x() runs.
                if (composer.F(1 and changed, (changed and 3) != 2)) {
                    // The 1.0f size modifier comes before the padding, so spacing.large is applied
                    // inside that size and not around it.
                    val modifier = PaddingKt.f(SizeKt.f(modifierCompanion, 1.0f), SdpHelperKt.a(spacing.large, composer))
                    val policy = ColumnKt.a(Arrangement.g(SdpHelperKt.a(spacing.medium, composer)), horizontalAlignment,
                        composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // A null result never falls through: ComposablesKt.b() runs and then the
                    // NullPointerException is always thrown.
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
                    // The key hash is written only on the n() path or when the stored value
                    // differs from keyHash.
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val titleStyle = MaterialTheme.c(composer).l
                    // The title is emitted before the content, so it always sits above the
                    // caller's content, with spacing.medium between them.
                    TextKt.b(title, null, 0L, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502)
                    content.invoke(composer, 0)
                    composer.M()
                } else {
                    composer.x()
                }
            }
            1 -> {
                // The arguments are passed in swapped order. second holds the title and first
                // holds the message, as the kind-1 constructor stores them.
                FundReportDetailDialogKt.DetailDialog(second as String, first as String, third as Function0<Unit>,
                    composer, RecomposeScopeImplKt.a(1))
            }
            2 -> {
                // Kind 2 needs a FundReportSummaryResponse and a one-argument callback. Kind 3
                // below needs a Modifier and a no-argument callback.
                FundReportScreenKt.SummaryContent(first as FundReportState, second as FundReportSummaryResponse,
                    third as Function1<Any?, Unit>, composer, RecomposeScopeImplKt.a(1))
            }
            3 -> {
                FundReportScreenKt.ReportContent(first as FundReportState, second as Modifier,
                    third as Function0<Unit>, composer, RecomposeScopeImplKt.a(385))
            }
            else -> {
                // Every kind other than 0 to 3 lands here. It expects a Spacing, a label String
                // and a value String.
                val spacing = first as Spacing
                val label = second as String
                val value = third as String
                if (composer.F(1 and changed, (changed and 3) != 2)) {
                    val modifier = PaddingKt.f(modifierCompanion, SdpHelperKt.a(spacing.medium, composer))
                    val policy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, modifier)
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
                    val labelStyle = MaterialTheme.c(composer).m
                    TextKt.b(label, null, 0L, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        labelStyle, composer, 196608, 3120, 55262)
                    val valueStyle = MaterialTheme.c(composer).o
                    TextKt.b(value, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, valueStyle, composer, 0, 3120, 55290)
                    composer.M()
                } else {
                    composer.x()
                }
            }
        }
    }

    /**
     * Used for kinds 2 and 3. changed is not stored, and the flags passed on in invoke are fixed
     * per kind.
     */
    constructor(state: FundReportState, value: Any?, function: Function<*>, changed: Int, kind: Int) {
        this.kind = kind
        first = state
        second = value
        third = function
    }

    /**
     * Always builds kind 1. The message goes into first and the title into second, which is the
     * swapped order the kind-1 branch reads back.
     */
    constructor(title: String, message: String, action: Function0<Unit>, changed: Int) {
        kind = 1
        second = title
        first = message
        third = action
    }
}

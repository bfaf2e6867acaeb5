package ir.privilor.lottery_fund_presentation.screens.fund_report

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import outlines.ComposeNodeOutlines

/** Small fixed fund report pieces that only need [spacing]; [kind] selects which one runs. */
class FundReportLabelLambda(
    @JvmField val kind: Int,
    @JvmField val spacing: Spacing
) : Function2<Composer, Int, Unit> {

    /**
     * kind selects which fixed piece is drawn. Any value other than 0, 1 or 2 draws the image in
     * the else branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // changed = 2 makes the second argument false, while 0, 1 and 3 make it true. When
                // the call is false, only composer.x() runs.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val text = StringResources_androidKt.a(2131756044, composer)
                    val spacing = this.spacing
                    val horizontal = SdpHelperKt.a(spacing.large, composer)
                    val vertical = SdpHelperKt.a(spacing.medium, composer)
                    val modifier = PaddingKt.g(Modifier.Companion.j, horizontal, vertical)
                    val textStyle = MaterialTheme.c(composer).m
                    TextKt.b(text, modifier, 0L, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 196608, 0, 65500)
                } else {
                    composer.x()
                }
            }
            1 -> {
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val spacing = this.spacing
                    val horizontal = SdpHelperKt.a(spacing.large, composer)
                    val vertical = SdpHelperKt.a(spacing.medium, composer)
                    val modifier = PaddingKt.g(Modifier.Companion.j, horizontal, vertical)
                    val text = StringResources_androidKt.a(2131756008, composer)
                    // Unlike kind 0, this text takes its colour from the theme and passes no font
                    // weight, and it uses style l instead of m.
                    val textStyle = MaterialTheme.c(composer).l
                    TextKt.b(text, modifier, MaterialTheme.a(composer).i, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composer, 0, 0, 65528)
                } else {
                    composer.x()
                }
            }
            2 -> {
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The 1.0f size modifier is applied before the padding, so spacing.medium and
                    // spacing.small sit inside that size.
                    val modifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val spacing = this.spacing
                    val paddedModifier = PaddingKt.g(modifier, SdpHelperKt.a(spacing.medium, composer),
                        SdpHelperKt.a(spacing.small, composer))
                    val policy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, paddedModifier)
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
                    // The key hash is written only on the n() path or when the stored value
                    // differs from keyHash.
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // The four header cells are emitted in this order, which fixes their order in
                    // the row. The first cell passes 1.2f and the other three pass 1.0f.
                    FundReportScreenKt.TableHeaderCell(StringResources_androidKt.a(2131755945, composer), 1.2f, true,
                        false, composer, 3462, 8)
                    FundReportScreenKt.TableHeaderCell(StringResources_androidKt.a(2131755944, composer), 1.0f, true,
                        false, composer, 3462, 8)
                    FundReportScreenKt.TableHeaderCell(StringResources_androidKt.a(2131755946, composer), 1.0f, true,
                        false, composer, 3462, 8)
                    FundReportScreenKt.TableHeaderCell(StringResources_androidKt.a(2131755943, composer), 1.0f, true,
                        false, composer, 3462, 8)
                    // All four cells must be emitted before composer.M() so that they stay inside
                    // this row.
                    composer.M()
                } else {
                    composer.x()
                }
            }
            else -> {
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The 1.0f size modifier comes before the spacing.small padding, so the
                    // padding is taken from inside that size.
                    ImageKt.a(PainterResources_androidKt.a(2131231024, 0, composer), null,
                        PaddingKt.f(SizeKt.d(Modifier.Companion.j, 1.0f), SdpHelperKt.a(spacing.small, composer)),
                        null, ContentScale.Companion.b, 0.0f, null, composer, 24624, 104)
                } else {
                    composer.x()
                }
            }
        }
    }
}

package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.google.common.util.concurrent.b
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.FundMoneyUiKt
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.util.MoneyInputLimitsKt
import kotlin.text.StringsKt

/**
 * Kind 0 shows [amount] centered in a box; any other kind shows a label above the formatted [amount].
 */
class TransactionContentComposable(
    val spacing: Spacing,
    val colors: ColorScheme,
    val amount: String,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Kind 0 draws one centered text from amount. Other kinds stack a label, a spacer sized from
     * spacing.contentSpacing, and the amount formatted in the current fund currency.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.d(Modifier, 1f)
                    val modifier2 = PaddingKt.h(SdpHelperKt.a(spacing.contentSpacing, composer), 0f, 2, modifier)
                    val measurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val compositeKeyHash = composer.I()
                    val localMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(
                        composer,
                        modifier2
                    )
                    val nodeConstructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeConstructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != compositeKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    val textStyle = MaterialTheme.c(composer).m
                    val bold = FontWeight.q
                    val color = colors.q
                    val center = TextAlign.Center
                    val textFlags = 196608
                    // Kind 0 shows amount exactly as given, with no parsing or currency
                    // formatting, unlike the other kinds.
                    val amountText = amount
                    TextKt.b(
                        amountText,
                        null,
                        color,
                        0L,
                        null,
                        bold,
                        null,
                        0L,
                        null,
                        center,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        textStyle,
                        composer,
                        textFlags,
                        3120,
                        54746
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }

            else -> {
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier =
                        PaddingKt.g(
                            Modifier,
                            SdpHelperKt.a(spacing.horizontalPadding, composer),
                            SdpHelperKt.a(spacing.verticalPadding, composer)
                        )
                    val measurePolicy2 =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val compositeKeyHash = composer.I()
                    val localMap2 = composer.C()
                    val materializedModifier2 = ComposedModifierKt.d(
                        composer,
                        paddedModifier
                    )
                    val nodeConstructor2 = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeConstructor2)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, measurePolicy2, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap2, ComposeUiNode.Companion.f)
                    val setKeyHash2 = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != compositeKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash2)
                    }
                    Updater.a(composer, materializedModifier2, ComposeUiNode.Companion.d)
                    val paidLabel = StringResources_androidKt.a(2131757002, composer)
                    val labelFlags = 196608
                    val color2 = colors.s
                    val bold2 = FontWeight.q
                    val textStyle3 = MaterialTheme.c(composer).m
                    TextKt.b(
                        paidLabel,
                        null,
                        color2,
                        0L,
                        null,
                        bold2,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle3,
                        composer,
                        labelFlags,
                        0,
                        65498
                    )
                    // This spacer is the only gap between the label and the amount. Its height
                    // tracks spacing.contentSpacing, the same value kind 0 uses for its padding.
                    SpacerKt.a(
                        composer,
                        SizeKt.h(Modifier, SdpHelperKt.a(spacing.contentSpacing, composer))
                    )
                    val amountText2 = amount
                    // When this check on the raw text holds, no parsing happens. Otherwise the
                    // text is parsed against the current currency and formatted.
                    val formattedAmount = if (StringsKt.x(amountText2)) {
                        b.h(
                            composer,
                            -533930491,
                            2131756372,
                            composer
                        )
                    } else {
                        composer.O(-533802740)
                        // The currency comes from the LocalFundCurrency composition local, so
                        // parsing follows whatever currency an ancestor provides. The cast throws
                        // if the provided value is not a FundCurrency.
                        val currency = composer.y(FundMoneyUiKt.LocalFundCurrency) as FundCurrency
                        val inputAmount =
                            MoneyInputLimitsKt.parseMoneyInput(amountText2, currency)
                        // An amount that fails to parse is shown as a formatted zero rather than
                        // failing. The parsed value is converted to a Long before formatting.
                        val amountValue = inputAmount?.toLong() ?: 0L
                        // formatFundMoney receives the Long from the line above, not the raw text,
                        // so display follows the parsed value.
                        val formattedText = FundMoneyUiKt.formatFundMoney(amountValue, null, false, composer, 6)
                        composer.G()
                        formattedText
                    }
                    val textStyle2 = MaterialTheme.c(composer).j
                    val amountFlags = 196608
                    val bold3 = FontWeight.r
                    val color3 = colors.a
                    TextKt.b(
                        formattedAmount,
                        null,
                        color3,
                        0L,
                        null,
                        bold3,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        textStyle2,
                        composer,
                        amountFlags,
                        3120,
                        55258
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
        }
    }
}

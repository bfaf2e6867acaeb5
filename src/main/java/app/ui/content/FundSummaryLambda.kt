package app.ui.content

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.compose.helpers.ComposeUtils
import app.ui.lambdas.ContactCardLambda
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.components.ReviewRatingStarButton
import ir.priviLor.familybank.ui.components.SelectionCallbackAction
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.components.LoanFeePreviewCard
import ir.privilor.lottery_fund_presentation.components.StateUpdateLambda
import ir.privilor.lottery_fund_presentation.util.parseAmount
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/** Composable lambda bodies for three call sites, picked by [switchId]. */
class FundSummaryLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * switchId picks the branch in invoke: 0 is the image card, 1 the rating row, and any other
     * value the loan fee preview.
     */
    val switchId: Int
    val spacing: Any?
    val sizing: Any?
    val number: Int
    /**
     * spacing, sizing and payload are typed Any? because each branch stores different kinds of
     * value in them. Each branch casts them back to what its constructor put there.
     */
    val payload: Any?

    constructor(spacing: Spacing, sizing: Sizing, number: Int, payload: Any?, switchId: Int) {
        this.switchId = switchId
        this.spacing = spacing
        this.sizing = sizing
        this.number = number
        this.payload = payload
    }

    /**
     * This constructor fixes switchId to 2. It reuses spacing for the currency and sizing for the
     * state, and the else branch casts them back in that order.
     */
    constructor(payload: String, currency: FundCurrency, number: Int, state: MutableState<*>) {
        switchId = 2
        this.payload = payload
        this.spacing = currency
        this.number = number
        this.sizing = state
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            0 -> { // card with an image and left-to-right text
                val spacing = this.spacing as Spacing
                val sizing = this.sizing as Sizing
                val text = payload as String
                val composer = p2 as Composer
                val intValue = p3 as Int
                // When this check fails, nothing is emitted and only composer.x() runs.
                if (composer.F(intValue and 1, (intValue and 0x11) != 16)) {
                    val modifier = PaddingKt.f(SizeKt.f(Modifier.Companion.j, 1.0f), SdpHelperKt.a(spacing.medium, composer))
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.z())
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hashCode) {
                        ComposeUtils.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                    val imageModifier = SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(sizing.defaultImageSize(), composer))
                    // number is used as the drawable id here. text serves as both the image's
                    // content description and the card text.
                    ImageKt.a(
                        PainterResources_androidKt.a(number, 0, composer), text, imageModifier, null,
                        ContentScale.Companion.b, 0.0f, null, composer, 24576, 104,
                    )
                    com.google.common.util.concurrent.b.n(spacing.extraLarge, composer, Modifier.Companion.j, composer)
                    // The inner card content is always given LayoutDirection.Ltr, whatever the
                    // surrounding direction is.
                    CompositionLocalKt.a(
                        CompositionLocalsKt.n.b(LayoutDirection.Ltr),
                        ComposableLambdaKt.c(-326471791, ContactCardLambda(text, 1), composer), composer, 56,
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            1 -> { // review rating
                val spacing = this.spacing as Spacing
                val function = payload as Function1<Int, Unit>
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the caller left these bits clear, they are filled from composer.N(scope),
                // which the skip check below reads.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.N(scope)) 4 else 2
                }
                if (composer.F(intValue and 1, (intValue and 0x13) != 18)) {
                    val tiny = SdpHelperKt.a(spacing.tiny, composer)
                    // Four tiny gaps sit between the five stars, so they come off the width first.
                    // With a 300dp width and a 4dp tiny: 300 - 16 = 284, and 284 / 5 = 56.8. The
                    // 46sdp cap then applies unless it converts larger.
                    val availableWidth = scope.d() - 4.0f * tiny
                    val maxStarSize = SdpHelperKt.a(46, composer)
                    // Star size: a fifth of the free width, at most 46sdp and at least 1sdp.
                    val smaller = minOf(Dp(maxStarSize), Dp(availableWidth / 5.0f))
                    val minStarSize = Dp(SdpHelperKt.a(1, composer))
                    val starSize = (if (smaller.compareTo(minStarSize) < 0) minStarSize else smaller).j
                    val maxIconSize = SdpHelperKt.a(32, composer)
                    // The icon is 72% of the star, capped at 32sdp. A 40dp star gives a 28.8dp
                    // icon.
                    val iconSize = minOf(Dp(maxIconSize), Dp(0.72f * starSize)).j
                    val modifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val policy = RowKt.a(Arrangement.h(tiny, Alignment.Companion.n), Alignment.Companion.k, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.z())
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hashCode) {
                        ComposeUtils.applyCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // This group must stay paired with composer.G() after the loop.
                    composer.O(-804390323)
                    var i = 0
                    while (i < 5) {
                        // i is incremented first, so stars are numbered 1 to 5. Star i is active
                        // when i <= number, so 0 lights none and 5 or more lights all.
                        val isActive = ++i <= number
                        val changed = composer.N(function) or composer.j(i)
                        var onClick = composer.g()
                        // The click lambda is rebuilt only when function or i changed, or when the
                        // slot equals Composer.Companion.a. Otherwise the stored lambda is reused.
                        if (changed || onClick == Composer.Companion.a) {
                            onClick = SelectionCallbackAction(i, 0, function)
                            composer.H(onClick)
                        }
                        ReviewRatingStarButton(i, isActive, starSize, iconSize, onClick as Function0<Unit>, null, composer, 0)
                    }
                    composer.G()
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            else -> { // loan fee preview
                val text = payload as String
                val currency = spacing as FundCurrency
                val state = sizing as MutableState<Boolean>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.F(intValue and 1, (intValue and 0x11) != 16)) {
                    // Text that parseAmount cannot read is previewed as an amount of 0.
                    val amount = parseAmount(text, currency) ?: 0L
                    val isDeserving = state.value
                    val changed = composer.N(state)
                    var onToggle = composer.g()
                    // The toggle is rebuilt only when state changed or the slot equals
                    // Composer.Companion.a, so the card keeps the same callback across passes.
                    if (changed || onToggle == Composer.Companion.a) {
                        onToggle = StateUpdateLambda(state, 9)
                        composer.H(onToggle)
                    }
                    LoanFeePreviewCard(
                        amount, number, isDeserving, onToggle as Function1<Boolean, Unit>,
                        null, false, composer, 0, 48,
                    )
                } else {
                    composer.x()
                }
                return Unit
            }
        }
    }
}

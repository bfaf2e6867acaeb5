/*
 * Provides one function object whose invoke renders one of three composable bodies, chosen by a
 * switchId fixed at construction. The first constructor stores spacing, sizing, a number and a
 * payload for an image card (0) or a five-star rating row (1). The second stores an amount text, a
 * currency and a boolean MutableState for a loan fee preview, reusing the spacing and sizing
 * fields to hold them. invoke casts the fields back to the types its branch expects. Each branch
 * then either emits its content or calls skipToGroupEnd when the flag word and composer.skipping
 * allow.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.ReviewRatingStarButton
import ir.priviLor.familybank.ui.components.SelectionCallbackAction
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.components.ContactCardLambda
import ir.privilor.lottery_fund_presentation.components.LoanFeePreviewCard
import ir.privilor.lottery_fund_presentation.components.invoke
import ir.privilor.lottery_fund_presentation.components.StateUpdateLambda
import ir.privilor.lottery_fund_presentation.util.parseAmount
import ir.privilor.core_ui.runComposable

/** Composable lambda bodies for three call sites, picked by [switchId]. */
class FundSummaryLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Any value other than 0 or 1 takes the loan fee branch, which casts spacing to FundCurrency
     * and sizing to MutableState. An object built with the first constructor and such a value
     * therefore throws ClassCastException.
     */
    val switchId: Int
    val spacing: Any?
    val sizing: Any?
    val number: Int
    /**
     * The payload's type depends on the branch: the image description text in 0, an (Int) -> Unit
     * callback in 1, and the amount text in the loan branch.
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
     * Sets switchId to 2, so objects from this constructor always take the loan fee branch;
     * currency and state are kept in the spacing and sizing fields.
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
                // When this check fails, nothing is emitted and only composer.skipToGroupEnd() runs.
                if ((intValue and 0x11) != 16 || !composer.skipping) {
                    val modifier = Modifier.fillMaxWidth().padding(SdpHelperKt.a(spacing.medium, composer).dp)
                    composer.runComposable { Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
                    val imageModifier = Modifier.size(sizing.defaultImageSize.sdp)
                    Image(painterResource(number), text, imageModifier, contentScale = ContentScale.Fit)
                    Spacer(Modifier.height(spacing.extraLarge.sdp))
                    // Only the card is forced to left-to-right; the image and spacer above keep
                    // the surrounding layout direction.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The card lambda is built and invoked in place, and it gets the same text
                        // that serves as the image's content description.
                        ContactCardLambda(spacing, MaterialTheme.colorScheme, text, false, "", 1)()
                    }
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> { // review rating
                val spacing = this.spacing as Spacing
                val function = payload as (Int) -> Unit
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the caller left these bits clear, they are filled from composer.changed(scope),
                // which the skip check below reads.
                if ((intValue and 6) == 0) {
                    // Only scope is compared, because it is the one call argument this branch
                    // reads.
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if ((intValue and 0x13) != 18 || !composer.skipping) {
                    val tiny = SdpHelperKt.a(spacing.tiny, composer)
                    // Four gaps of tiny are subtracted because spacedBy(tiny) puts one gap between
                    // each pair of the five stars.
                    val availableWidth = scope.maxWidth.value - 4.0f * tiny
                    val maxStarSize = SdpHelperKt.a(46, composer)
                    // Star size: a fifth of the free width, at most 46sdp and at least 1sdp.
                    val smaller = minOf(Dp(maxStarSize), Dp(availableWidth / 5.0f))
                    val minStarSize = Dp(SdpHelperKt.a(1, composer))
                    // Example: an availableWidth of 200 gives 40, which is used when maxStarSize
                    // is larger. A negative availableWidth makes smaller negative, so minStarSize
                    // is used.
                    val starSize = (if (smaller.compareTo(minStarSize) < 0) minStarSize else smaller).value
                    val maxIconSize = SdpHelperKt.a(32, composer)
                    // Icons are 72% of the star size, capped at maxIconSize, so a star size of 40
                    // gives 28.8 unless the cap is lower.
                    val iconSize = minOf(Dp(maxIconSize), Dp(0.72f * starSize)).value
                    val modifier = Modifier.fillMaxWidth()
                    composer.runComposable { Row(modifier, Arrangement.spacedBy(tiny.dp, Alignment.CenterHorizontally), Alignment.CenterVertically) {
                    var i = 0
                    while (i < 5) {
                        // i is incremented before the comparison, so stars run from 1 to 5 and
                        // star k is active when k <= number. With number 3, stars 1 to 3 are
                        // active; with 0 or less none are, and with 5 or more all are.
                        val isActive = ++i <= number
                        // The current value is copied into star, so each remembered lambda keeps
                        // its own star number and does not track the changing loop variable.
                        val star = i
                        // The click lambda is rebuilt only when function or i changed. Otherwise the
                        // stored lambda is reused.
                        val onClick = remember(function, star) {
                            SelectionCallbackAction(star, 0, function)
                        }
                        ReviewRatingStarButton(star, isActive, starSize, iconSize, onClick as () -> Unit, Modifier)
                    }
                    } }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // loan fee preview
                val text = payload as String
                val currency = spacing as FundCurrency
                val state = sizing as MutableState<Boolean>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if ((intValue and 0x11) != 16 || !composer.skipping) {
                    // When parseAmount returns null, the card gets an amount of 0.
                    val amount = parseAmount(text, currency) ?: 0L
                    val isDeserving = state.value
                    // Only the state object is compared, not its value. Reading state.value above
                    // already makes this body recompose when the value changes.
                    val changed = composer.changed(state)
                    var onToggle = composer.rememberedValue()
                    // The toggle is rebuilt only when state changed or the slot equals
                    // Composer.Empty, so the card keeps the same callback across passes.
                    if (changed || onToggle == Composer.Empty) {
                        onToggle = StateUpdateLambda(state, 9)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.runComposable {
                        LoanFeePreviewCard(amount, number, isDeserving, onToggle as (Boolean) -> Unit)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

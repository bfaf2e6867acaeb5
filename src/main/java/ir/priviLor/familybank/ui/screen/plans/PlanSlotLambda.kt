/*
 * A composable lambda that draws one of two contents, chosen by which constructor built it. The
 * first constructor sets switchingField to 0 and stores a loading-dialog state and two callbacks.
 * The second sets it to 1 and stores spacing, a subscription and a color scheme. Both reuse the
 * same Any-typed fields, and invoke casts them back according to switchingField. Branch 0 shows
 * ServicesLoadingSurface; every other value draws a subscription card with the plan name,
 * reference id and end date.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.domain.model.response.services.get.payment.Subscription
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.Spacing

class PlanSlotLambda : @Composable () -> Unit {
    /**
     * Only 0 selects the loading surface in invoke; any other value, including the 1 set by the
     * second constructor, takes the subscription branch.
     */
    @JvmField
    val switchingField: Int

    /**
     * spacing, plan and colors are typed Any because each holds a different object per
     * constructor: the loading state, retry callback and close callback, or the spacing,
     * subscription and scheme.
     */
    @JvmField
    val spacing: Any

    @JvmField
    val prefEnglish: Boolean

    @JvmField
    val plan: Any

    @JvmField
    val colors: Any

    /**
     * Stores onTryAgain in plan and onClose in colors, matching the order in which invoke passes
     * them to ServicesLoadingSurface.
     */
    constructor(loadingState: ServiceLoadingDialogState, prefEnglish: Boolean, onTryAgain: () -> Unit, onClose: () -> Unit) {
        this.switchingField = 0
        this.spacing = loadingState
        this.prefEnglish = prefEnglish
        this.plan = onTryAgain
        this.colors = onClose
    }

    constructor(spacing: Spacing, subscription: Subscription, prefEnglish: Boolean, colorScheme: ColorScheme) {
        this.switchingField = 1
        this.spacing = spacing
        this.plan = subscription
        this.prefEnglish = prefEnglish
        this.colors = colorScheme
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Each branch's casts rely on switchingField having been set by the constructor that
        // stored those types; since only these two constructors assign the fields, the pairing
        // holds.
        when (switchingField) {
            0 -> {
                // consumes clicks without acting on them
                val onClick: () -> Unit = remember { {} }
                ServicesLoadingSurface(
                    spacing as ServiceLoadingDialogState,
                    prefEnglish,
                    plan as () -> Unit,
                    colors as () -> Unit,
                    Modifier.clickable(onClick = onClick)
                )
            }
            else -> {
                val spacing = spacing as Spacing
                val subscription = plan as Subscription
                val scheme = colors as ColorScheme
                // The same padding value sets both the column's inner padding and the gap between
                // the two info items.
                val padding = spacing.padding
                Column(
                    modifier = Modifier.padding(horizontal = padding.sdp, vertical = padding.sdp)
                ) {
                    // falls back to the other language when the preferred name is blank
                    var planName: String
                    // If both names are blank, the blank fallback is shown as is, so the title
                    // line renders empty.
                    if (prefEnglish) {
                        planName = subscription.planNameEn
                        if (planName.isBlank()) {
                            planName = subscription.planNameFa
                        }
                    } else {
                        planName = subscription.planNameFa
                        if (planName.isBlank()) {
                            planName = subscription.planNameEn
                        }
                    }
                    Text(
                        text = planName,
                        color = scheme.onSurface,
                        fontWeight = FontWeight.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(spacing.gap.sdp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(padding.sdp)
                    ) {
                        // Equal weights of 1f with fill true give each info item half of the row
                        // width left after spacing.
                        SubscriptionInfoItem(
                            Modifier.weight(1f, true),
                            stringResource(2131756742),
                            subscription.refId.toString()
                        )
                        // endDate is turned into a string first because millisSecToDate takes its
                        // millisecond value as text.
                        SubscriptionInfoItem(
                            Modifier.weight(1f, true),
                            stringResource(2131756749),
                            millisSecToDate(subscription.endDate.toString())
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders one subscription plan as a card of stacked sections, using values the caller has already
 * computed and stored in the constructor. Calling the object composes a full-width column in this
 * order: a header with the plan name, description and a status line, then a toggle showing the
 * service count. The service list appears only while expanded, followed by an optional billing
 * note, a divider, the billing-period tags and the price and subscribe section. The caller owns
 * expandedState, the selected period and priceState, and learns of clicks through onPeriodSelected
 * and onSubscribe.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan
import ir.priviLor.familybank.ui.screen.plans.components.PlanHeaderVisualStatus
import ir.priviLor.familybank.ui.screen.plans.components.PlanItemHeader
import ir.priviLor.familybank.ui.screen.plans.components.subscription.BillingPeriodTag
import ir.priviLor.familybank.ui.screen.plans.components.subscription.BillingPeriodTags
import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSection
import ir.priviLor.familybank.ui.screen.plans.components.subscription.ServiceList
import ir.priviLor.familybank.ui.screen.plans.components.subscription.SubscriptionPlanItem
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.Spacing

/**
 * accentColor is turned into a Color with toULong, so it must hold a packed Compose color as
 * Color.value gives (for example Color.Red.value.toLong()), not a plain 32-bit ARGB number.
 * expandedState is read and written here but belongs to the caller, so its value survives this
 * object being rebuilt.
 */
class PlanCardColumnContent(
    val isActive: Boolean,
    val isEnglish: Boolean,
    val plan: Plan,
    val serviceType: ServiceType?,
    val hasServiceType: Boolean,
    val isPromoted: Boolean,
    val showSubscriptionNote: Boolean,
    val headerStatus: PlanHeaderVisualStatus,
    val accentColor: Long,
    val expandedState: MutableState<Boolean>,
    val spacing: Spacing,
    val planNote: String,
    val billingPeriods: List<String>,
    val selectedPeriod: String,
    val onPeriodSelected: (String) -> Unit,
    val priceState: State<Number>,
    val showPriceDetails: Boolean,
    val isCompact: Boolean,
    val onSubscribe: () -> Unit,
) {

    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: ColumnScope,
    ) {
        Column(Modifier.fillMaxWidth(1.0f)) {

            // The En fields are used when isEnglish is true, otherwise the Fa fields. No other
            // language is handled.
            val localizedPlanName =
                if (isEnglish) plan.nameEn else plan.nameFa

            val localizedPlanDescription =
                if (isEnglish) {
                    plan.descriptionEn
                } else {
                    plan.descriptionFa
                }


            // The first matching branch wins. With a service type and hasServiceType true, the
            // service-type text is used. With serviceType null but hasServiceType true, the
            // promoted branch is skipped, so the subscription note applies if showSubscriptionNote
            // is set, else the service-type text. The promoted text appears only when there is no
            // service type.
            val headerDescription = when {
                serviceType != null &&
                        hasServiceType -> stringResource(R.string.plan_header_service_type)


                isPromoted && !hasServiceType ->
                    stringResource(R.string.plan_header_promoted)

                showSubscriptionNote ->
                    stringResource(R.string.plan_header_subscription_note)

                hasServiceType ->
                    stringResource(R.string.plan_header_service_type_text)

                else -> null
            }

            // The fourth argument is always false from this card, and headerDescription may be
            // null when no branch matched.
            PlanItemHeader(
                isActive,
                localizedPlanName,
                localizedPlanDescription,
                false,
                headerDescription,
                headerStatus,
            )

            // Reading the state's value during composition subscribes to it, so a flip by
            // onToggleExpand recomposes the arrow and the service list below together.
            val isExpanded = expandedState.value
            val servicesCount = plan.services.size
            // The toggle callback is remembered in the composition until the state changes.
            val onToggleExpand = remember(expandedState) { { expandedState.value = !expandedState.value } }
            // The toggle lambda above is keyed on the MutableState object, not its value. Flipping
            // expansion keeps the same callback, and only a different state object replaces it.
            SubscriptionPlanItem(
                isExpanded,
                servicesCount,
                Color(accentColor.toULong()),
                onToggleExpand,
            )


            if (expandedState.value) {
                // The list and its trailing medium spacer are composed only while expanded. When
                // collapsed, the billing note or divider follows the toggle directly.
                ServiceList(plan.services, isEnglish)
                Spacer(
                    Modifier.height(
                        spacing.medium.sdp
                    )
                )
            }

            if (showSubscriptionNote) {
                BillingPeriodTag(planNote)
            }

            // The divider is inset by extraLarge on both sides and drawn in the outline color at
            // 10% alpha.
            HorizontalDivider(
                Modifier.padding(
                    horizontal = spacing.extraLarge.sdp,
                ),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
            )

            BillingPeriodTags(
                billingPeriods,
                selectedPeriod,
                onPeriodSelected,
            )

            // The price passes through toLong before toString, so a fractional price such as
            // 1999.9 shows as "1999". A discount that truncates to 0, such as 0 or 0.5, becomes
            // null, so no discount is shown; a discount of 500 is passed as "500".
            PriceAndSubscriptionSection(
                isActive,
                plan.price.toLong().toString(),
                plan.priceDiscount
                    .toLong()
                    .takeIf { it != 0L }
                    ?.toString(),
                plan.discountEndAt,
                priceState,
                showPriceDetails,
                isCompact,
                onSubscribe,
            )
        }
    }
}

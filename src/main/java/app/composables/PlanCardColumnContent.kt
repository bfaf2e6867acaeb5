package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode

import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.domain.model.response.services.get.plans.Plan
import ir.priviLor.familybank.ui.screen.plans.components.PlanHeaderVisualStatus
import ir.priviLor.familybank.ui.screen.plans.components.PlanItemHeaderKt
import ir.priviLor.familybank.ui.screen.plans.components.subscription.BillingPeriodSelectorKt
import ir.priviLor.familybank.ui.screen.plans.components.subscription.PriceAndSubscriptionSectionKt
import ir.priviLor.familybank.ui.screen.plans.components.subscription.ServiceListSectionKt
import ir.priviLor.familybank.ui.screen.plans.components.subscription.SubscriptionPlanItemKt
import ir.privilor.core.util.ServiceType
import ir.privilor.core_ui.Spacing

/**
 * Column content for a single plan card: header, expandable service list, optional note, divider,
 * billing periods, then price.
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
    val billingPeriods: List<*>,
    val selectedPeriod: String,
    val onPeriodSelected: Function1<*, *>,
    val priceState: State<*>,
    val showPriceDetails: Boolean,
    val isCompact: Boolean,
    val onSubscribe: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // If the change bits show nothing changed, the else branch skips this content and keeps
        // the previous output.
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {

            val contentModifier = SizeKt.f(Modifier.Companion, 1.0f)

            // Emits the column layout node.
            val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.z().hashCode()
            val localMap = composer.C()
            val materializedModifier = ComposedModifierKt.d(composer, contentModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            val applier = composer.v()
            // A layout node cannot be emitted without an applier, so this path always throws.
            if (applier == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            // On first composition a new node is created. On later passes the existing node is
            // reused and only its properties are updated.
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.D()
            }
            Updater.a(composer, policy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written on insert, or when it differs from the value already stored.
            if (composer.n() || composer.g() != compositeKeyHash) {
                ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)

            val localizedPlanName =
                if (isEnglish) plan.nameEn else plan.nameFa

            val localizedPlanDescription =
                if (isEnglish) {
                    plan.descriptionEn
                } else {
                    plan.descriptionFa
                }


            // Branch order decides priority. A present service type wins over promotion, and
            // promotion applies only without a service type. The subscription note comes before
            // the plain service-type text. Otherwise no description is shown.
            val headerDescription = when {
                serviceType != null &&
                        hasServiceType -> com.google.common.util.concurrent.b.h(
                    composer, -1528066627, 2131756918, composer
                )


                isPromoted && !hasServiceType ->
                    com.google.common.util.concurrent.b.h(
                        composer, -1528062391, 2131756925, composer
                    )

                showSubscriptionNote ->
                    com.google.common.util.concurrent.b.h(
                        composer, -1528058428, 2131756920, composer
                    )

                hasServiceType ->
                    com.google.common.util.concurrent.b.h(
                        composer, -1528055201, 2131756940, composer
                    )

                else -> {
                    // Opens and closes an empty group so the group structure matches the branches
                    // that read a string.
                    composer.O(-124988266)
                    composer.G()
                    null
                }
            }

            PlanItemHeaderKt.PlanItemHeader(
                isActive,
                localizedPlanName,
                localizedPlanDescription,
                false,
                headerDescription,
                headerStatus,
                composer,
                3072,
                0
            )

            val isExpanded = expandedState.value
            val servicesCount = plan.services.size
            // The toggle callback is remembered in the composition until the state changes.
            val stateChanged = composer.N(expandedState)
            var onToggleExpand = composer.g()
            if (stateChanged || onToggleExpand == Composer.Companion.a) {
                onToggleExpand = { expandedState.value = !expandedState.value }
                composer.H(onToggleExpand)
            }
            SubscriptionPlanItemKt.SubscriptionPlanItem(
                isExpanded,
                servicesCount,
                accentColor,
                onToggleExpand as Function0<*>,
                composer,
                0
            )


            // Both branches open a group, and the shared G() below closes it. Removing either O()
            // call would leave the groups unbalanced.
            if (expandedState.value) {
                composer.O(-124621225)
                ServiceListSectionKt.ServiceListSection(0, composer, plan.services, isEnglish)
                SpacerKt.a(
                    composer,
                    SizeKt.h(
                        Modifier.Companion,
                        SdpHelperKt.a(spacing.medium, composer)
                    )
                )
            } else {
                composer.O(-130145797)
            }
            composer.G()

            // Same balanced-group pattern as above: the note group is opened in either branch and
            // closed once below.
            if (showSubscriptionNote) {
                composer.O(-124406860)
                SubscriptionPlanItemKt.SubscriptionPlanItemNote(planNote, composer, 0)
            } else {
                composer.O(-130145797)
            }
            composer.G()

            DividerKt.a(
                PaddingKt.h(
                    SdpHelperKt.a(spacing.extraLarge, composer),
                    0.0f,
                    2,
                    Modifier.Companion
                ),
                0.0f,
                Color.b(0.1f, MaterialTheme.a(composer).A_3),
                composer,
                0,
                2
            )

            BillingPeriodSelectorKt.BillingPeriodSelector(
                billingPeriods,
                selectedPeriod,
                onPeriodSelected,
                composer,
                0
            )

            PriceAndSubscriptionSectionKt.PriceAndSubscriptionSection(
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
                composer,
                0
            )
            // Closes the layout node started by s() above.
            composer.M()
        } else {
            composer.x()
        }
    }
}

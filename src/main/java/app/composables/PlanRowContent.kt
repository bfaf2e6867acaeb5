package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.KeyboardArrowDownKt
import androidx.compose.material.icons.filled.KeyboardArrowUpKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight

import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.screen.plans.components.subscription.SubscriptionPlanItemKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsScreenHeaderKt

/**
 * One class with three behaviours, fixed by the constructor through variant. The fields are reused
 * across variants: content holds a Spacing, a callback or a Modifier, and in variant 2 isExpanded
 * holds isEnglish.
 */
class PlanRowContent : (Any?, Any?) -> Any? {

    val variant: Int

    val contentColor: Long
    val isExpanded: Boolean
    val content: Any?
    val count: Int

    /**
     * sizing is accepted but never stored.
     */
    constructor(
        spacing: Spacing,
        isExpanded: Boolean,
        servicesCount: Int,
        contentColor: Long,
        sizing: Sizing?
    ) {
        this.variant = 0
        this.content = spacing
        this.isExpanded = isExpanded
        this.count = servicesCount
        this.contentColor = contentColor
    }

    /**
     * ignoredUnused is not stored.
     */
    constructor(
        isExpanded: Boolean,
        servicesCount: Int,
        accentColor: Long,
        onToggleExpand: Function0<*>,
        ignoredUnused: Int
    ) {
        this.variant = 1
        this.isExpanded = isExpanded
        this.count = servicesCount
        this.contentColor = accentColor
        this.content = onToggleExpand
    }

    constructor(
        contentColor: Long,
        isEnglish: Boolean,
        modifier: Modifier,
        count: Int
    ) {
        this.variant = 2
        this.contentColor = contentColor
        this.isExpanded = isEnglish
        this.content = modifier
        this.count = count
    }

    /**
     * p1 must be a Composer. Only variant 0 reads p2 as the change flags. The result is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        when (variant) {

            0 -> {
                val spacing =
                    content as Spacing

                val composer =
                    p1 as Composer

                val changed =
                    p2 as Int

                // The row is skipped when the change bits under mask 3 equal 2.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val horizontalPadding = SdpHelperKt.a(spacing.extraLarge, composer)
                    val verticalPadding = SdpHelperKt.a(spacing.medium, composer)
                    val rowModifier = PaddingKt.g(Modifier.Companion, horizontalPadding, verticalPadding)

                    // Emits the row layout node.
                    val policy = RowKt.a(Arrangement.g, Alignment.Companion.k, composer, 54)
                    val compositeKeyHash = composer.z().hashCode()
                    val localMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != compositeKeyHash) {
                        ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)

                    val textModifier = RowScopeInstance.a.a(Modifier.Companion, 1.0f, true)
                    // When expanded, a fixed string is shown. When collapsed, the services count
                    // is formatted into the resource string.
                    val text =
                        if (isExpanded) {
                            com.google.common.util.concurrent.b.h(composer, 1402702542, 2131756919, composer)
                        } else {
                            composer.O(1402804377)
                            val showText = StringResources_androidKt.b(2131756933, arrayOf<Any?>(count), composer)
                            composer.G()
                            showText
                        }
                    val style = MaterialTheme.c(composer).m
                    val fontWeight = FontWeight.r
                    TextKt.b(
                        text, textModifier, contentColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 196608, 0, 65496
                    )

                    // The arrow points up while expanded and down while collapsed. It is sized at
                    // 20 sdp.
                    IconKt.b(
                        if (isExpanded) KeyboardArrowUpKt.a() else KeyboardArrowDownKt.a(),
                        null,
                        SizeKt.p(Modifier.Companion, SdpHelperKt.a(20, composer)),
                        contentColor,
                        composer,
                        48,
                        0
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }


            1 -> {
                val onToggleExpand =
                    content as Function0<*>

                val composer =
                    p1 as Composer

                SubscriptionPlanItemKt.SubscriptionPlanItem(
                    isExpanded,
                    count,
                    contentColor,
                    onToggleExpand,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
            }

            else -> {
                val modifier =
                    content as Modifier

                val composer =
                    p1 as Composer


                LotteryFundDetailsScreenHeaderKt.LotteryFundDetailsScreenHeader(
                    contentColor,
                    isExpanded,
                    modifier,
                    composer,
                    RecomposeScopeImplKt.a(count or 1)
                )
            }
        }

        return Unit
    }
}

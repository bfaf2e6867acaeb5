/*
 * Provides a two-argument function object that takes a Composer and change flags and composes one
 * of three pieces of UI, chosen by the variant its constructor fixes. Every constructor fills the
 * same four general fields, whose meaning depends on the variant. Variant 0 keeps a Spacing and
 * draws a padded row with a label and an arrow. Variant 1 keeps a toggle callback and hands off to
 * SubscriptionPlanItem. Variant 2 keeps a Modifier and hands off to
 * LotteryFundDetailsScreenHeader, carrying isEnglish in isExpanded. The top-level PlanRowContent
 * function builds a variant 0 instance and runs it in the current composition with flags 0.
 */
package app.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.screen.plans.components.subscription.SubscriptionPlanItem
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsScreenHeader

class PlanRowContent : (Any?, Any?) -> Any? {

    /**
     * Only the constructors set this: 0, 1 or 2. Content treats every value other than 0 and 1 as
     * the header case.
     */
    val variant: Int

    val contentColor: Long
    val isExpanded: Boolean
    /**
     * Holds a Spacing for variant 0, a callback for variant 1 and a Modifier for variant 2.
     * Content casts it by variant, so a mismatched pair would throw ClassCastException.
     */
    val content: Any?
    val count: Int

    /**
     * Sets variant 0, the service-count row.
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
     * Sets variant 1 and keeps the toggle callback in content for SubscriptionPlanItem.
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

    /**
     * Sets variant 2, storing isEnglish in the isExpanded field that the header branch passes on.
     */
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
     * p1 must be a Composer and p2 the change flags. The result is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A composable lambda compiles to a (Composer, Int) function, so the content runs with the caller's composer.
        (body as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        return Unit
    }

    /**
     * Kept as a composable lambda so invoke can run it with an explicit Composer and flags.
     */
    private val body: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {

        when (variant) {

            0 -> {
                val spacing =
                    content as Spacing

                run {
                    // The row is padded by extraLarge horizontally and medium vertically, both
                    // scaled through sdp.
                    val horizontalPadding = spacing.extraLarge.sdp
                    val verticalPadding = spacing.medium.sdp
                    val rowModifier = Modifier.padding(horizontalPadding, verticalPadding)

                    // Emits the row layout node.
                    Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {

                    // Weight 1 with fill lets the label take all width left after the fixed 20.sdp
                    // arrow, which pushes the arrow to the end of the row.
                    val textModifier = Modifier.weight(1.0f, true)
                    // Expanded shows a fixed string. Collapsed formats the count into another
                    // string, so count 3 passes 3 as the format argument.
                    val text =
                        if (isExpanded) {
                            stringResource(2131756919)
                        } else {
                            val showText = stringResource(2131756933, count)
                            showText
                        }
                    val style = MaterialTheme.typography.labelLarge
                    val fontWeight = FontWeight.Bold
                    Text(
                        text, textModifier, Color(contentColor.toULong()), fontWeight = fontWeight, style = style
                    )

                    // The arrow points up while expanded and down while collapsed. Its content
                    // description is null, so only the text labels the row for accessibility.
                    Icon(
                        if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        null,
                        Modifier.size(20.sdp),
                        Color(contentColor.toULong())
                    )
                    }
                }
            }


            1 -> {
                // Here content must be a no-argument callback, which is the Function0 stored by
                // the variant 1 constructor.
                val onToggleExpand =
                    content as () -> Unit

                SubscriptionPlanItem(
                    isExpanded,
                    count,
                    Color(contentColor.toULong()),
                    onToggleExpand
                )
            }

            else -> {
                val modifier =
                    content as Modifier


                // Unlike the other branches, the color goes through as the raw Long without being
                // turned into a Color.
                LotteryFundDetailsScreenHeader(
                    contentColor,
                    isExpanded,
                    modifier
                )
            }
        }
    }
}

/** The services row of a plan item in the shape its call names: PlanRowContent's variant 0 run in this composition. */
@Composable
fun PlanRowContent(selected: Boolean, count: Int, color: Color, sizing: Sizing, spacing: Spacing) =
    PlanRowContent(spacing, selected, count, color.value.toLong(), sizing).invoke(currentComposer, 0)

package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import outlined.CompositeKeyHashUpdater

/**
 * Renders a row with a weighted text column on the left and a switch on the right. enabled reaches
 * only the switch. alpha reaches only the two texts.
 */
class SwitchRowLambda(
    @JvmField val spacing: Spacing,
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: (Boolean) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val alpha: Float,
    @JvmField val title: String,
    @JvmField val description: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if (p1.F(p2 and 1, (p2 and 3) != 2)) {
            val extraLarge = spacing.extraLarge
            val medium = spacing.medium
            val modifier = PaddingKt.g(
                Modifier,
                SdpHelperKt.a(extraLarge, p1),
                SdpHelperKt.a(medium, p1)
            )
            val rowPolicy = RowKt.a(
                Arrangement.g(SdpHelperKt.a(medium, p1)),
                Alignment.Companion.k,
                p1,
                48
            )

            // Emits the row's layout node by hand.
            val rowKeyHash = p1.I()
            val rowLocalMap = p1.C()
            val rowModifier = ComposedModifierKt.d(p1, modifier)
            // This factory is reused for the nested column node.
            val factory = ComposeUiNode.Companion.b
            if (p1.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            // The row node is opened here and stays open until the final p1.M(). Everything
            // emitted before that call becomes a child of the row.
            p1.s()
            if (p1.n()) {
                p1.w(factory)
            } else {
                p1.D()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(p1, rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.a(p1, rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.j
            if (p1.n() || p1.g() != rowKeyHash) {
                CompositeKeyHashUpdater.update(rowKeyHash, p1, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.a(p1, rowModifier, setModifier)

            // Text column taking the row's remaining width.
            val columnModifier = RowScopeInstance.a.a(
                Modifier, 1f, true
            )
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, p1, 0)
            // The column reuses the setters captured for the row. Only its policy, locals, key
            // hash and modifier differ.
            val columnKeyHash = p1.I()
            val columnLocalMap = p1.C()
            val columnNodeModifier = ComposedModifierKt.d(p1, columnModifier)
            if (p1.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            p1.s()
            if (p1.n()) {
                p1.w(factory)
            } else {
                p1.D()
            }
            Updater.a(p1, columnPolicy, setMeasurePolicy)
            Updater.a(p1, columnLocalMap, setLocalMap)
            if (p1.n() || p1.g() != columnKeyHash) {
                CompositeKeyHashUpdater.update(columnKeyHash, p1, columnKeyHash, setKeyHash)
            }
            Updater.a(p1, columnNodeModifier, setModifier)

            val textBodyLarge = MaterialTheme.c(p1).l
            // Title and description use the same alpha, so changing it dims or restores both
            // together.
            TextKt.b(
                title, null,
                Color.b(alpha, MaterialTheme.a(p1).q),
                0L, null, FontWeight.q, null,
                0L, null, null, 0L, 2, false,
                1, 0, null, textBodyLarge,
                p1, 196608, 3120, 55258
            )
            SpacerKt.a(
                p1,
                SizeKt.h(
                    Modifier,
                    SdpHelperKt.a(spacing.tiny, p1)
                )
            )
            val textBodyMedium = MaterialTheme.c(p1).m
            TextKt.b(
                description,
                null,
                Color.b(alpha, MaterialTheme.a(p1).s),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                textBodyMedium,
                p1,
                0,
                3120,
                55290
            )
            // Closes the column. It has to come before the switch so the switch becomes the
            // column's sibling in the row, not a third line under the description.
            p1.M()

            // The switch gets enabled but not alpha. The texts get alpha but not enabled, so the
            // two must be kept consistent by the caller.
            SwitchKt.a(
                checked,
                onCheckedChange,
                null,
                enabled,
                null,
                p1,
                0,
                108
            )
            // Closes the row node.
            p1.M()
        } else {
            p1.x()
        }
    }
}

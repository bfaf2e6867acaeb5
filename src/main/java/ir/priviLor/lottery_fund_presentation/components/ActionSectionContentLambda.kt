/*
 * Builds one action section for Compose: a full-width padded column holding an icon surface, a
 * spacer, a label and, when both are given, a button. The constructor captures every value the
 * body reads, and invoke takes the Composer and an Int change mask as untyped arguments. The icon
 * content is delegated to ActionIconContentLambda, which receives sizing, isSelected and
 * backgroundColor. The button's content is delegated to ActionTextContentLambda, which receives
 * buttonText. The children are emitted in a fixed order after the column node's setup calls, so
 * swapping them changes the on-screen order.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

class ActionSectionContentLambda(
    val spacing: Spacing,
    val sizing: Sizing,
    val backgroundColor: Long,
    val label: String,
    val buttonText: String?,
    val onButtonClick: Function0<Unit>?,
    val isSelected: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 an Int, or the casts throw ClassCastException. The body runs
     * only when composer.F returns true for the low bit of changed and for whether its low two
     * bits differ from 2; otherwise only composer.x runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion: Modifier.Companion = Modifier
            val fillWidth = SizeKt.f(modifierCompanion, 1.0f)
            // spacing.contentPadding, passed through SdpHelperKt.a, is used here for the column
            // and again before the button, so changing it moves both.
            val padded = PaddingKt.f(fillWidth, SdpHelperKt.a(spacing.contentPadding, composer))
            val horizontalAlignment: BiasAlignment.Horizontal = Alignment.Companion.n
            val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.e, horizontalAlignment, composer, 54)
            val compositeKeyHash = composer.I()
            val localMap: PersistentCompositionLocalMap = composer.C()
            val materialized = ComposedModifierKt.d(composer, padded)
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
            // Keep the node's composite key hash in sync
            if (composer.n() || composer.g() != compositeKeyHash) {
                ComposeUtils.withKeyComposer(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materialized, ComposeUiNode.Companion.d)
            // The icon surface is sized from the fixed value 44 through SdpHelperKt.a, while the
            // button below uses 39; neither comes from sizing.
            val iconModifier = SizeKt.p(modifierCompanion, SdpHelperKt.a(44, composer))
            val shape: RoundedCornerShape = RoundedCornerShapeKt.a
            // backgroundColor reaches the icon twice: here with 0.3f for the surface, and
            // unchanged inside ActionIconContentLambda, which is wrapped under the fixed key
            // 475482764.
            SurfaceKt.a(iconModifier, shape, Color.b(0.3f, backgroundColor), 0L, 0.0f, 0.0f, null,
                ComposableLambdaKt.c(475482764, ActionIconContentLambda(sizing, isSelected, backgroundColor), composer),
                composer, 12582912, 120)
            SpacerKt.a(composer, SizeKt.h(modifierCompanion, SdpHelperKt.a(spacing.iconSpacing, composer)))
            val labelStyle: TextStyle = MaterialTheme.c(composer).l
            val labelWeight = FontWeight.q
            val labelColor = MaterialTheme.a(composer).s
            // The label takes its color, weight and style from MaterialTheme and FontWeight
            // values; only the label text comes from the constructor.
            TextKt.b(label, null, labelColor, 0L, null, labelWeight, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                labelStyle, composer, 196608, 0, 64986)
            // Copying the nullable properties into locals lets the null check below smart-cast
            // them to non-null for ButtonKt.b and ActionTextContentLambda.
            val buttonText = this.buttonText
            val onButtonClick = this.onButtonClick
            // The button is shown only when both its text and its click handler are given
            if (buttonText != null && onButtonClick != null) {
                // Each branch calls composer.O with its own constant and then falls through to the
                // same composer.G call. The call sequence therefore differs between the two
                // branches only in that constant.
                composer.O(124385809)
                com.google.common.util.concurrent.b.n(spacing.contentPadding, composer, modifierCompanion, composer)
                ButtonKt.b(onButtonClick, SizeKt.h(modifierCompanion, SdpHelperKt.a(39, composer)), false, null, null, null,
                    null, ComposableLambdaKt.c(-2114448962, ActionTextContentLambda(0, buttonText), composer), composer,
                    805306368, 508)
            } else {
                composer.O(109417521)
            }
            composer.G()
            composer.M()
        } else {
            // Reached when composer.F returns false; no child is emitted and the previous content
            // stays.
            composer.x()
        }
        return Unit
    }
}

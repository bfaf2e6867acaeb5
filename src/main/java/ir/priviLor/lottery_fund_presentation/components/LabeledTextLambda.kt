/*
 * Holds the arguments for one of two composable bodies in a single Function2 object, and mode
 * picks which body invoke runs. Mode 0 forwards its captured title, flags, actions and modifier to
 * ContentSurface. Mode 1 emits a column holding a status line and a DrawPresentationContent block.
 * The three Any slots change type with mode, and the public constructors pair each mode with
 * matching slot types, which invoke relies on when it casts the slots back.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection

import com.google.common.util.concurrent.b
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.lucky_draw_presentation.components.DrawPresentationContent
import outlined.CompositeKeyHashUpdater

/**
 * Mode 0 re-invokes [ContentSurface] with the captured arguments; any other mode
 * draws the status title column.
 */
class LabeledTextLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val spacingOrFirstAction: Any,
    @JvmField val showSuccess: Boolean,
    @JvmField val showWarning: Boolean,
    @JvmField val highlighted: Boolean,
    @JvmField val colorsOrSecondAction: Any,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val message: String,
    @JvmField val labelOrModifier: Any
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the mode 1 form, storing spacing, colors and label in the shared Any slots so the
     * else branch of invoke can cast them back.
     */
    constructor(
        spacing: Spacing,
        showSuccess: Boolean,
        showWarning: Boolean,
        highlighted: Boolean,
        colors: ColorScheme,
        title: String,
        subtitle: String,
        message: String,
        label: String
    ) : this(1, spacing, showSuccess, showWarning, highlighted, colors, title, subtitle, message, label)

    /**
     * Builds the mode 0 form with the two actions and the modifier in the Any slots; changed is
     * accepted but not stored, and ContentSurface receives RecomposeScopeImplKt.a(1) instead.
     */
    constructor(
        title: String,
        subtitle: String,
        showSuccess: Boolean,
        showWarning: Boolean,
        message: String,
        highlighted: Boolean,
        firstAction: Function0<Unit>,
        secondAction: Function0<Unit>,
        modifier: Modifier,
        changed: Int
    ) : this(0, firstAction, showSuccess, showWarning, highlighted, secondAction, title, subtitle, message, modifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> ContentSurface(
                title,
                subtitle,
                showSuccess,
                showWarning,
                message,
                highlighted,
                spacingOrFirstAction as
                        Function0<Unit>,
                colorsOrSecondAction as Function0<Unit>,
                labelOrModifier as Modifier,
                p1,
                RecomposeScopeImplKt.a(1)
            )

            else -> {
                val spacing = spacingOrFirstAction as Spacing
                val mediumSpacing = spacing.medium
                val colors = colorsOrSecondAction as ColorScheme
                val label = labelOrModifier as String
                // p1.F receives bit 0 of p2 and whether the low two bits of p2 differ from 2; for
                // example p2 = 2 gives (0, false) and p2 = 3 gives (1, true). The column is built
                // only when F returns true; otherwise the else branch just calls p1.x().
                if (p1.F(p2 and 1, (p2 and 3) != 2)) {
                    val modifier = PaddingKt.g(
                        Modifier, SdpHelperKt.a(mediumSpacing, p1),
                        SdpHelperKt.a(spacing.small, p1)
                    )
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, p1, 48)

                    // Emits the column's layout node by hand.
                    val keyHash = p1.I()
                    val localMap = p1.C()
                    val nodeModifier = ComposedModifierKt.d(p1, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // A null result from p1.v() ends the call with NullPointerException before the
                    // node block starts.
                    if (p1.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    p1.s()
                    // p1.n() picks between handing factory to p1.w and calling p1.D, and the same
                    // check below also forces the key-hash write.
                    if (p1.n()) {
                        p1.w(factory)
                    } else {
                        p1.D()
                    }
                    // Node properties are applied in a fixed order: measure policy, then the local
                    // map, then the key hash, then the composed modifier.
                    Updater.a(p1, policy, ComposeUiNode.Companion.g)
                    Updater.a(p1, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written only when p1.n() is true or p1.g() differs from the
                    // hash read at the start of this block.
                    if (p1.n() || p1.g() != keyHash) {
                        CompositeKeyHashUpdater.update(keyHash, p1, keyHash, setKeyHash)
                    }
                    Updater.a(p1, nodeModifier, ComposeUiNode.Companion.d)

                    // Success takes precedence over warning: showSuccess true gives 2131756465
                    // whatever showWarning is, otherwise showWarning false gives 2131756466 and
                    // showWarning true gives 2131756464.
                    val text = StringResources_androidKt.a(
                        if (showSuccess) 2131756465 else if (!showWarning) 2131756466 else 2131756464,
                        p1
                    )
                    val textStyle =
                        MaterialTheme.c(p1).m
                    val fontWeight = FontWeight.q
                    // Only highlighted changes the status text color, switching between two
                    // entries of the captured ColorScheme; the weight and style stay fixed.
                    val textColor = if (highlighted) colors.s else colors.a

                    TextKt.b(
                        text, null, textColor, 0L,
                        null, fontWeight, null, 0L,
                        null, null, 0L, 0, false,
                        0, 0, null, textStyle,
                        p1, 196608, 0, 65498
                    )

                    b.n(
                        mediumSpacing,
                        p1,
                        Modifier,
                        p1
                    )
                    val dir = LayoutDirection.Ltr
                    // DrawPresentationContent receives title, subtitle, message and label along
                    // with highlighted and spacing, and it is wrapped in the composition-local
                    // call built from LayoutDirection.Ltr.
                    CompositionLocalKt.a(
                        CompositionLocalsKt.n.b(dir),
                        ComposableLambdaKt.c(
                            -1089521906,
                            DrawPresentationContent(
                                title,
                                highlighted,
                                spacing,
                                subtitle,
                                message,
                                label
                            ), p1
                        ), p1, 56
                    )
                    p1.M()
                } else {
                    p1.x()
                }
            }
        }
    }
}

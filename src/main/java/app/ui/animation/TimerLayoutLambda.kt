/*
 * Draws a countdown block in Compose. Kind 0 emits a full-width column holding a title text and a
 * b.n call sized by spacing.medium. It then supplies a left-to-right layout direction and runs a
 * new TimerLayoutLambda of kind 1 as the column's content. Any other kind emits a row of
 * TimerSection items spaced by spacing.medium. Both branches follow the same node steps: build the
 * measure policy, check composer.v(), call s, create or reuse the node, apply policy, locals, key
 * hash and modifier through Updater, emit the children, then call M.
 */
package app.ui.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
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
import helpers.LayoutHelpers
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.screen.plans.components.active.TimerSectionKt
import ir.privilor.core_ui.Spacing
import kotlin.jvm.functions.Function2

/**
 * Kind 0 lays out the titled column; any other kind lays out the row of timer sections.
 */
class TimerLayoutLambda(
    val spacing: Spacing,
    val remainingText: String,
    val minutesText: String,
    val secondsText: String,
    val hoursText: String,
    val labelText: String,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // medium is read once and reused for the vertical padding and the b.n call under
                // the title.
                val medium = spacing.medium
                val composer = p1 as Composer
                val changed = p2 as Int
                // F is given the low bit of changed and whether its two low bits differ from 2.
                // Example: changed = 2 gives false, so x runs instead of the layout.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    val paddedModifier = PaddingKt.h(0.0f, SdpHelperKt.a(medium, composer), 1, modifier)
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
                    // This hash is compared with g() at the key-hash check below.
                    val hashCode = composer.z().hashCode()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, paddedModifier)
                    val factory = ComposeUiNode.Companion.b
                    // A null from composer.v() leads to ComposablesKt.b() followed by a thrown
                    // NullPointerException. The node steps below therefore run only with a
                    // non-null value.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    // When n() is true, a new node is built from factory through w. Otherwise D is
                    // called.
                    if (composer.n()) {
                        composer.w(factory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The composite key hash is written for a new node, or when g() no longer
                    // matches the current hash.
                    if (composer.n() || composer.g() != hashCode) {
                        LayoutHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val title = StringResources_androidKt.a(2131755044, composer)
                    val style = MaterialTheme.c(composer).m
                    val weight = FontWeight.r
                    TextKt.b(
                        title, null, MaterialTheme.a(composer).a, 0L, null, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 196608, 0, 65498
                    )
                    // The spacing call is followed by the timer row. That row is wrapped in a
                    // composable lambda created with a fixed key and the kind 1 instance of this
                    // class.
                    com.google.common.util.concurrent.b.n(medium, composer, Modifier, composer)
                    // The timer row is always laid out left to right.
                    CompositionLocalKt.a(
                        CompositionLocalsKt.n.b(LayoutDirection.Ltr),
                        ComposableLambdaKt.c(
                            1407575313,
                            TimerLayoutLambda(spacing, remainingText, minutesText, secondsText, hoursText, labelText, 1),
                            composer
                        ),
                        composer, 56
                    )
                    // M is called after all of the column's children, matching the earlier s call.
                    composer.M()
                } else {
                    composer.x()
                }
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This is the same low-bit and two-bit test as kind 0, with the operands of the
                // first and swapped.
                if (composer.F(1 and changed, (changed and 3) != 2)) {
                    val policy = RowKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.medium, composer)),
                        Alignment.Companion.j, composer, 0
                    )
                    val hashCode = composer.z().hashCode()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, Modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(factory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hashCode) {
                        LayoutHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // Only remainingText is parsed. "abc" gives null and shows nothing, "0" gives
                    // 0 and shows nothing, and "3" shows its TimerSection with the raw text.
                    val t = remainingText.toIntOrNull()
                    if (t == null) {
                        // Each path opens and closes its groups in balance. The null path uses
                        // this group alone. The non-null path opens an inner group for the
                        // positive or non-positive case, closes it, then closes the outer group.
                        composer.O(-2061549449)
                    } else {
                        composer.O(-2061549448)
                        // Only shown while the value is positive.
                        if (t > 0) {
                            composer.O(284790139)
                            TimerSectionKt.TimerSection(
                                remainingText,
                                StringResources_androidKt.a(2131756462, composer),
                                composer, 0
                            )
                        } else {
                            composer.O(281568991)
                        }
                        composer.G()
                    }
                    // This closes the outer group opened in either the null or the non-null path.
                    composer.G()
                    // The next four sections always appear, whatever their text. They run in the
                    // order minutes, seconds, hours, label, each paired with its own string
                    // resource.
                    TimerSectionKt.TimerSection(
                        minutesText,
                        StringResources_androidKt.a(2131756459, composer),
                        composer, 0
                    )
                    TimerSectionKt.TimerSection(
                        secondsText,
                        StringResources_androidKt.a(2131756460, composer),
                        composer, 0
                    )
                    TimerSectionKt.TimerSection(
                        hoursText,
                        StringResources_androidKt.a(2131756461, composer),
                        composer, 0
                    )
                    TimerSectionKt.TimerSection(
                        labelText,
                        StringResources_androidKt.a(2131756463, composer),
                        composer, 0
                    )
                    // M closes the row after its last section, matching the s call above.
                    composer.M()
                } else {
                    composer.x()
                }
            }
        }
        return Unit
    }
}

/*
 * Renders one of three pieces of UI as a composable lambda, a Function2 over a Composer and the
 * changed flags that stores eleven captured values as Any plus a caseId. Each public constructor
 * fixes the caseId, and invoke switches on it, casting the stored values back to the types that
 * constructor accepted. Cases 0 and 1 build a clickable modifier chain with a background and a
 * box, feed them to the composer through Updater calls, and place a nested content lambda inside
 * under a chosen layout direction. Case 2 hands everything straight to AccessoriesSection.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import app.ui.content.ToggleClickAction
import app.compose.helpers.ComposeUtils
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileState
import ir.priviLor.familybank.ui.screen.profile.AssistanceProfileViewModel
import ir.privilor.universal_presentation.components.universal.AccessoriesSection

/**
 * Fields are typed Any because their real types differ per caseId. The private constructor is
 * reached only through the three constructors below, so caseId is always 0, 1 or 2 and each cast
 * in invoke matches what was stored. Reading a field under the wrong case would throw
 * ClassCastException.
 */
class ComponentContentLambda private constructor(
    val interactionSource: Any,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val isLtr: Boolean,
    val title: String,
    val onSecondaryClick: () -> Unit,
    val secondInteractionSource: Any,
    val primaryPainter: Any,
    val secondaryPainter: Any,
    val firstState: Any,
    val secondState: Any,
    val caseId: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds case 1: the two painters and the two no-argument callbacks are stored as given, and
     * both interaction sources are kept, one for the clickable box and one for the a_2 content.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        onClick: () -> Unit,
        enabled: Boolean,
        isLtr: Boolean,
        title: String,
        primaryPainter: Painter,
        secondaryPainter: Painter,
        onSecondaryClick: () -> Unit,
        firstState: () -> Unit,
        secondState: () -> Unit,
        secondInteractionSource: MutableInteractionSource
    ) : this(
        interactionSource,
        onClick,
        enabled,
        isLtr,
        title,
        onSecondaryClick,
        secondInteractionSource,
        primaryPainter,
        secondaryPainter,
        firstState,
        secondState,
        1
    )

    /**
     * Builds case 0 and takes enabled before onClick. The slots named primaryPainter and
     * secondaryPainter actually hold the AssistanceProfileState and the
     * AssistanceProfileViewModel, and firstState and secondState hold MutableState<Painter?>
     * values; all of them are passed on to ActivePlansBody.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        onClick: () -> Unit,
        isLtr: Boolean,
        title: String,
        primaryPainter: AssistanceProfileState,
        secondaryPainter: AssistanceProfileViewModel,
        onSecondaryClick: () -> Unit,
        secondInteractionSource: MutableInteractionSource,
        firstState: MutableState<Painter?>,
        secondState: MutableState<Painter?>
    ) : this(
        interactionSource,
        onClick,
        enabled,
        isLtr,
        title,
        onSecondaryClick,
        secondInteractionSource,
        primaryPainter,
        secondaryPainter,
        firstState,
        secondState,
        0
    )

    /**
     * Builds case 2, where the slots carry the Modifier, the strings and the callbacks that are
     * later passed in order to AccessoriesSection; secondInteractionSource holds a String here.
     */
    constructor(
        interactionSource: Modifier,
        enabled: Boolean,
        isLtr: Boolean,
        title: String,
        secondInteractionSource: String,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        primaryPainter: String,
        secondaryPainter: () -> Unit,
        firstState: (Boolean) -> Unit,
        secondState: (Modifier, String, String) -> Unit,
        caseId: Int
    ) : this(
        interactionSource,
        onClick,
        enabled,
        isLtr,
        title,
        onSecondaryClick,
        secondInteractionSource,
        primaryPainter,
        secondaryPainter,
        firstState,
        secondState,
        2
    )

    // The constructor used decides which of the three bodies runs
    override fun invoke(composer: Composer, changed: Int) {
        when (this.caseId) {
            0 -> {
                // The body runs only when composer.F returns true for two arguments taken from the
                // low bits of changed. For changed = 2 they are 0 and false, and for changed = 3
                // they are 1 and true. If it returns false, control falls through to composer.x()
                // at the end of invoke.
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val modifier = SizeKt.d(Modifier.Companion, 1.0f)
                    // The non-short-circuit or makes sure both composer.d and composer.N are
                    // called on every pass, even when the first one already returns true.
                    val inputsChanged = composer.d(this.enabled) or composer.N(this.onClick)
                    var clickAction = composer.g()
                    // A fresh ToggleClickAction is created and stored via composer.H only when
                    // composer.d or composer.N returns true, or when composer.g() returned
                    // Composer.Companion.a. Otherwise the object from composer.g() is reused, so
                    // the click handler keeps its identity across passes.
                    if (inputsChanged || clickAction == Composer.Companion.a) {
                        clickAction = ToggleClickAction(this.enabled, this.onClick, 3)
                        composer.H(clickAction)
                    }
                    // The click goes to the cached ToggleClickAction rather than straight to
                    // onClick, and the cast to Function0 relies on that object being a no-argument
                    // function.
                    val modifier2 = ClickableKt.b(modifier, this.interactionSource as MutableInteractionSource, null, this.enabled, null, clickAction as Function0<Unit>, 24)
                    val background = BackgroundKt.b(modifier2, Color.b(0.56f, Color.b), RectangleShapeKt.a)
                    val box = BoxKt.d(Alignment.Companion.e, false)
                    // Case 0 derives the key by hashing the Long from composer.z(), while case 1
                    // takes composer.I() as is; both feed the same comparison below.
                    val hashCode = java.lang.Long.hashCode(composer.z())
                    val persistentCompositionLocalMap = composer.C()
                    val modifier3 = ComposedModifierKt.d(composer, background)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) ComposablesKt.b()
                    composer.s()
                    // When composer.n() is true the node constructor goes to composer.w; otherwise
                    // composer.D() is called instead.
                    if (composer.n()) composer.w(constructor) else composer.D()
                    Updater.a(composer, box, ComposeUiNode.Companion.g)
                    Updater.a(composer, persistentCompositionLocalMap, ComposeUiNode.Companion.f)
                    val keyHashSetter = ComposeUiNode.Companion.j
                    // withKeyComposer runs when composer.n() is true or when the value from
                    // composer.g() no longer equals hashCode, so a later pass with an unchanged
                    // key skips it.
                    if (composer.n() || composer.g() != hashCode) {
                        ComposeUtils.withKeyComposer(hashCode, composer, hashCode, keyHashSetter)
                    }
                    Updater.a(composer, modifier3, ComposeUiNode.Companion.d)
                    // isLtr picks the LayoutDirection passed to CompositionLocalsKt.n.b, which
                    // wraps the ActivePlansBody content lambda created by ComposableLambdaKt.c.
                    val layoutDirection = if (this.isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl
                    CompositionLocalKt.a(
                        CompositionLocalsKt.n.b(layoutDirection),
                        ComposableLambdaKt.c(1514322701, ActivePlansBody(this.title, this.primaryPainter as AssistanceProfileState, this.secondaryPainter as AssistanceProfileViewModel, this.onClick, this.onSecondaryClick, this.secondInteractionSource as MutableInteractionSource, this.firstState as MutableState<Painter?>, this.secondState as MutableState<Painter?>), composer),
                        composer, 56
                    )
                    // composer.M() closes out the node work started above, and the return skips
                    // the composer.x() call that only the fall-through path needs.
                    composer.M()
                    return
                }
            }
            // Follows the same structure as case 0 with three differences: the click goes straight
            // to onClick with a different final flag and no cached action, the key comes from
            // composer.I(), and the content lambda is an a_2 instance.
            1 -> {
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val modifier = SizeKt.d(Modifier.Companion, 1.0f)
                    val modifier2 = ClickableKt.b(modifier, this.interactionSource as MutableInteractionSource, null, false, null, this.onClick, 28)
                    val background = BackgroundKt.b(modifier2, Color.b(0.56f, Color.b), RectangleShapeKt.a)
                    val box = BoxKt.d(Alignment.Companion.e, false)
                    val hashCode = composer.I()
                    val persistentCompositionLocalMap = composer.C()
                    val modifier3 = ComposedModifierKt.d(composer, background)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) ComposablesKt.b()
                    composer.s()
                    if (composer.n()) composer.w(constructor) else composer.D()
                    Updater.a(composer, box, ComposeUiNode.Companion.g)
                    Updater.a(composer, persistentCompositionLocalMap, ComposeUiNode.Companion.f)
                    val keyHashSetter = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hashCode) {
                        ComposeUtils.withKeyComposer(hashCode, composer, hashCode, keyHashSetter)
                    }
                    Updater.a(composer, modifier3, ComposeUiNode.Companion.d)
                    val layoutDirection = if (this.enabled) LayoutDirection.Ltr else LayoutDirection.Rtl
                    CompositionLocalKt.a(
                        CompositionLocalsKt.n.b(layoutDirection),
                        ComposableLambdaKt.c(-2055186107, a_2(this.isLtr, this.title, this.primaryPainter as Painter, this.secondaryPainter as Painter, this.onClick, this.onSecondaryClick, this.firstState as Function0<Unit>, this.secondState as Function0<Unit>, this.secondInteractionSource as MutableInteractionSource), composer),
                        composer, 56
                    )
                    composer.M()
                    return
                }
            }
            else -> {
                // Case 2 skips the changed check and the box entirely. It casts every slot back to
                // the parameter types of the third constructor and calls AccessoriesSection with
                // RecomposeScopeImplKt.a(1) as its last argument.
                AccessoriesSection((this.interactionSource as Modifier), this.enabled, this.isLtr, this.title, (this.secondInteractionSource as String), this.onClick, this.onSecondaryClick, (this.primaryPainter as String), (this.secondaryPainter as Function0<Unit>), this.firstState as Function1<Boolean, Unit>, this.secondState as Function3<Modifier, String, String, Unit>, composer, RecomposeScopeImplKt.a(1))
                return
            }
        }
        // Reached only when case 0 or case 1 finds composer.F false, because case 2 and the
        // completed branches return before this point.
        composer.x()
    }
}

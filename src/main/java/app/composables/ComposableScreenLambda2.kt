/*
 * Packs many small Compose content bodies and two gesture callbacks into one two-argument function
 * object. An integer branch, fixed by the constructor, picks which body invoke runs. Each instance
 * holds up to three captured values in firstArg, secondArg and thirdArg and casts them back to the
 * types that branch expects, so a constructor call must pair a branch number with arguments of
 * matching types or invoke fails with a ClassCastException. In the composable arms p1 is the
 * Composer and p2 an Int whose low bits gate the body; in branch 7 p1 and p2 are a pointer change
 * and a drag offset, and in branch 8 p1 is a Float. Lambdas handed to child composables are read
 * back with composer.g and rebuilt and passed to composer.H only when that value equals
 * Composer.Companion.a or a key check returns true.
 */
package app.composables

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResultImpl

import app.compose.helpers.ComposeUtils
import app.lambdas.StateActionLambda
import app.lambdas.TextFieldDecoration
import app.ui.drawer.LottieProgressProvider

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.components.AlertPrimaryButton
import ir.priviLor.familybank.ui.components.AlertSecondaryButton
import ir.priviLor.familybank.ui.components.DeleteConfirmDialogCard
import ir.priviLor.familybank.ui.components.DeleteConfirmDialogDescription
import ir.priviLor.familybank.ui.components.DeleteConfirmDialogTitle
import ir.priviLor.familybank.ui.screen.plans.components.subscription.BillingPeriodSelector
import ir.privilor.ai_presentation.components.AiModelSwitcher
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.InfoAlertImage
import ir.privilor.core_ui.components.StateUpdater
import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_domain.model.response.fund_help.FundHelpItem
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.PaymentMethodSelector
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.CalendarSelector
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpErrorCard
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpExpandableItem
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpViewModel
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundUsageScreen
import ir.privilor.lucky_draw_presentation.components.JoinLuckyDrawDialogContent
import ir.privilor.messages_presantation.components.ChatInputField
import ir.privilor.messages_presantation.model.personal_chat.PersonalChatState
import ir.privilor.messages_presantation.screens.messages_screen.components.MessagesPaginationError
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatAction
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatViewModel
import ir.privilor.transactions_presentaiton.components.ClickableTransactionCard

import kotlin.jvm.internal.Ref

// One Function2 shared by several composable and gesture lambdas; [branch] selects the body.
class ComposableScreenLambda2 : Function2<Any?, Any?, Any?> {

    /**
     * Runs the arm chosen by branch and returns Unit whenever it completes. Any branch number
     * without its own arm, such as the 21 set by the String, String, Sizing constructor, reaches
     * the else arm. p1 and p2 are cast per arm, so the caller must pass the pair that arm expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            // Delegates to BillingPeriodSelector with the captured list, the String in thirdArg
            // and the callback in secondArg. p2 is not read, and RecomposeScopeImplKt.a(1)
            // supplies the final Int argument; the other delegating arms below follow the same
            // shape.
            0 -> {
                val composer = p1 as Composer
                BillingPeriodSelector(firstArg as List<Nothing>, thirdArg as String, secondArg as Function1<Any?, Unit>, composer, RecomposeScopeImplKt.a(1))
            }
            // Lays out one row holding the category icon, a spacing call using spacing.tiny, and
            // the category title.
            1 -> {
                val sizing = firstArg as Sizing
                val category = thirdArg as ConsultationCategory
                val spacing = secondArg as Spacing
                val composer = p1 as Composer
                val intParam = p2 as Int
                // This is the gate shared by the composable arms. Bit 0 of p2, and whether its low
                // two bits differ from 2, go to composer.F. For p2 = 2 these are 0 and false; for
                // p2 = 3 they are 1 and true. When F returns false the arm skips its content and
                // calls composer.x instead.
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    // The row's measure policy is built first because Updater.a below writes it to
                    // the node under ComposeUiNode.Companion.g. keyHash from composer.I is the
                    // value compared in the withKeyComposer check further down.
                    val rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val modifierD = ComposedModifierKt.d(composer, Modifier)
                    // ComposablesKt.b is called when composer.v returns null, before any node work
                    // starts.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    // After composer.s, composer.n decides between creating a node with
                    // composer.w(ComposeUiNode.Companion.b) and calling composer.D. The same
                    // composer.n test is reused in the key check below.
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    // The measure policy, local map and modifier are written to the node in this
                    // order with the g, f and d setters. The keyHash step sits between the local
                    // map and the modifier. Every layout arm in this class repeats this sequence.
                    Updater.a(composer, rowMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    // withKeyComposer runs when composer.n is true or composer.g differs from
                    // keyHash. An existing node whose keyHash is unchanged skips it.
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, modifierD, ComposeUiNode.Companion.d)
                    // The image side is sizing.imageSize passed through SdpHelperKt.a and applied
                    // with SizeKt.p.
                    val imageModifier = SizeKt.p(Modifier, SdpHelperKt.a(sizing.imageSize, composer))
                    // The painter comes from category.iconRes, and category.name is passed as the
                    // content description.
                    ImageKt.a(PainterResources_androidKt.a(category.iconRes, 0, composer), category.name, imageModifier,
                        null, null, 0.0F, null, composer, 0, 120)
                    com.google.common.util.concurrent.b.v(spacing.tiny, composer, Modifier, composer)
                    TextKt.b(StringResources_androidKt.a(category.titleRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    // composer.M closes the row opened above. Each layout node opened in this
                    // class is matched by one composer.M call.
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Lays out a padded column with spacing.medium throughout. It holds a full-width text
            // field that shows label and reports edits to onValueChange, a divider between two
            // spacing calls, a hint text, and a trailing Spacer.
            2 -> {
                val spacing = firstArg as Spacing
                val label = thirdArg as String
                val onValueChange = secondArg as Function1<Any?, Unit>
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    val medium = spacing.medium
                    // The padding is built in two steps, PaddingKt.h and then PaddingKt.j, each
                    // taking medium through SdpHelperKt.a.
                    val modifier = PaddingKt.j(PaddingKt.h(SdpHelperKt.a(medium, composer), 0.0F, 2, Modifier), 0.0F,
                        SdpHelperKt.a(medium, composer), 0.0F, 0.0F, 13)
                    val columnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val modifierD = ComposedModifierKt.d(composer, modifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, modifierD, ComposeUiNode.Companion.d)
                    // The text style is built from MaterialTheme.c(composer).l with the q color of
                    // MaterialTheme.a(composer). The decoration is a TextFieldDecoration capturing
                    // spacing and label, wrapped by ComposableLambdaKt.c under a fixed key.
                    BasicTextFieldKt.c(label, onValueChange, SizeKt.f(Modifier, 1.0F), false,
                        TextStyle.a(MaterialTheme.c(composer).l, MaterialTheme.a(composer).q, 0L, null, null,
                            0L, 0, 0, 0L, null, null, 16777214), null, null, false, 0, 0, null, null, null, null,
                        ComposableLambdaKt.c(-860870413, TextFieldDecoration(spacing, label), composer), composer, 384, 196608,
                        32728)
                    com.google.common.util.concurrent.b.n(medium, composer, Modifier, composer)
                    DividerKt.a(null, 0.0F, 0L, composer, 0, 7)
                    com.google.common.util.concurrent.b.n(medium, composer, Modifier, composer)
                    // The hint uses a fixed string resource id and the m style of MaterialTheme.c.
                    // Its color is Color.b applied to 0.5F and the theme's q color.
                    val hint = StringResources_androidKt.a(2131755055, composer)
                    val hintStyle = MaterialTheme.c(composer).m
                    TextKt.b(hint, null, Color.b(0.5F, MaterialTheme.a(composer).q), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65530)
                    SpacerKt.a(composer, SizeKt.h(Modifier, SdpHelperKt.a(medium, composer)))
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Delegates to PaymentMethodSelector. Here thirdArg is the Modifier and secondArg is
            // the selection callback.
            3 -> {
                val composer = p1 as Composer
                PaymentMethodSelector(firstArg as FundPaymentMethodType, secondArg as Function1<Any?, Unit>, thirdArg as Modifier, composer, RecomposeScopeImplKt.a(1))
            }
            4 -> {
                val composer = p1 as Composer
                // CalendarSelector receives thirdArg first, as a String, then the
                // FundScheduleCalendar held in firstArg.
                CalendarSelector(thirdArg as String, firstArg as FundScheduleCalendar, secondArg as Function1<Any?, Unit>, composer, RecomposeScopeImplKt.a(1))
            }
            // Shows a Lottie animation inside a box aligned by Alignment.Companion.e. The
            // animation's side is 76 passed through SdpHelperKt.a.
            5 -> {
                val state1 = thirdArg as LottieAnimationState
                val result1 = secondArg as LottieCompositionResultImpl
                val composer = p1 as Composer
                val intParam2 = p2 as Int
                if (composer.F(intParam2 and 1, (intParam2 and 3) != 2)) {
                    val boxMeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val modifierD2 = ComposedModifierKt.d(composer, Modifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, boxMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, modifierD2, ComposeUiNode.Companion.d)
                    val animationModifier = SizeKt.p(Modifier, SdpHelperKt.a(76, composer))
                    // composition is read from result1.value each time this arm runs, so it
                    // follows the current state of the composition result.
                    val composition = result1.value
                    // The progress provider is rebuilt only when composer.N(state1) returns true
                    // or the value from composer.g equals Composer.Companion.a. Otherwise the
                    // earlier LottieProgressProvider is reused, cast to Function0<Float>.
                    val stateChanged = composer.N(state1)
                    var progress = composer.g()
                    if (stateChanged || progress === Composer.Companion.a) {
                        progress = LottieProgressProvider(state1, 1)
                        composer.H(progress)
                    }
                    LottieAnimationKt.a(
                        composition,
                        progress as Function0<Float>,
                        animationModifier, false, false, false, false, null, false, null, null, ContentScale.Companion.b, false, false, null, null, false, composer, 0, 48, 129016)
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Delegates to MessagesPaginationError with sizing3, the Spacing held in thirdArg and
            // the Function0 held in secondArg.
            6 -> {
                val sizing3 = firstArg as Sizing
                val composer = p1 as Composer
                MessagesPaginationError(sizing3, thirdArg as Spacing, secondArg as Function0<Unit>, composer, RecomposeScopeImplKt.a(1))
            }
            // This drag callback runs once per change. It reads a position from the node through
            // DelegatableNodeKt.f(dragController).g(0L) and folds any change from the last stored
            // position into dragController.G. It then feeds the velocity tracker and sends a
            // DragDelta.
            7 -> {
                val dragController = firstArg as DragGestureNode
                val latestPointer = thirdArg as Ref.LongRef
                val tracker = secondArg as VelocityTracker
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset

                val pointerPos = DelegatableNodeKt.f(dragController).g(0L)
                // When Offset.c is false for the new and last positions, Offset.h of the two is
                // combined into dragController.G by Offset.i. When Offset.c is true, G is left as
                // is.
                if (!Offset.c(pointerPos, latestPointer.element)) {
                    val posChange = Offset.h(pointerPos, latestPointer.element)
                    dragController.G = Offset.i(dragController.G, posChange)
                }

                // latestPointer is updated only after the comparison, so the next call compares
                // against this call's position. It is a Ref.LongRef held by the instance, so every
                // invocation of this instance shares it.
                latestPointer.element = pointerPos
                // The tracker receives the change together with the G value already updated above,
                // which is why G is adjusted first.
                VelocityTrackerKt.a(tracker, change, dragController.G)
                // The DragDelta carries dragAmount.a. Nothing is sent when dragController.D is
                // null.
                dragController.D?.v(DragEvent.DragDelta(dragAmount.a))
            }
            // This is a nested scroll step. p1 is the available Float, p2 is not read, and
            // previousOverScroll holds a running total that persists across calls through its
            // Ref.FloatRef.
            8 -> {
                val previousOverScroll = firstArg as Ref.FloatRef
                val consumedByPre = thirdArg as ScrollingLogic
                val scrollPixels = secondArg as NestedScrollScope
                val available = p1 as Float
                // The stored total is taken off available before the chain of consumedByPre.f,
                // consumedByPre.j, scrollPixels.a, consumedByPre.i and consumedByPre.f runs. For
                // example, with available 10 and a stored 4, the chain starts from 6.
                val overScrollLeft = consumedByPre.f(consumedByPre.i(scrollPixels.a(consumedByPre.j(consumedByPre.f(available - previousOverScroll.element)))))
                // The chain's result is added to the running total, so the next call subtracts it
                // as well.
                previousOverScroll.element += overScrollLeft
            }
            // Renders DeleteConfirmDialogCard with both callbacks and a clickable modifier bound
            // to interactionSource.
            9 -> {
                val onFirstClick = firstArg as Function0<Unit>
                val onSecondClick = thirdArg as Function0<Unit>
                val interactionSource = secondArg as MutableInteractionSource
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    // The card's click lambda comes from coil3.util.a_2(3) and is built only when
                    // composer.g returns Composer.Companion.a. There is no key check, so later
                    // runs reuse the stored lambda.
                    var rememberedValue = composer.g()
                    if (rememberedValue === Composer.Companion.a) {
                        rememberedValue = coil3.util.a_2(3)
                        composer.H(rememberedValue)
                    }
                    val onCardClick = rememberedValue as Function0<Unit>
                    DeleteConfirmDialogCard(onFirstClick, onSecondClick,
                        ClickableKt.b(Modifier, interactionSource, null, true, null, onCardClick, 24), composer,
                        0)
                } else {
                    composer.x()
                }
            }
            // This is the dialog body: a full-width column padded by spacing.large. It holds the
            // title, the description and a row of two buttons, with spacing calls using large and
            // semiLarge between them.
            10 -> {
                val spacing = firstArg as Spacing
                val onFirstClick = thirdArg as Function0<Unit>
                val onSecondClick = secondArg as Function0<Unit>
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0F)
                    val large = spacing.large
                    val paddedModifier = PaddingKt.g(modifier, SdpHelperKt.a(large, composer),
                        SdpHelperKt.a(large, composer))
                    val columnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    // Unlike most arms, the key hash here comes from composer.z().hashCode()
                    // rather than composer.I(). It feeds the same withKeyComposer check.
                    val keyHash = composer.z().hashCode()
                    val localMap = composer.C()
                    val modifierD = ComposedModifierKt.d(composer, paddedModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, modifierD, ComposeUiNode.Companion.d)
                    DeleteConfirmDialogTitle(null, composer, 0)
                    com.google.common.util.concurrent.b.n(large, composer, Modifier, composer)
                    DeleteConfirmDialogDescription(null, composer, 0)
                    com.google.common.util.concurrent.b.n(spacing.semiLarge, composer, Modifier, composer)
                    val rowModifier = SizeKt.f(Modifier, 1.0F)
                    // The inner row spaces its children with Arrangement.g of spacing.medium. It
                    // repeats the node sequence for its own policy, local map and modifier.
                    val rowMeasurePolicy = RowKt.a(Arrangement.g(SdpHelperKt.a(spacing.medium, composer)), Alignment.Companion.j,
                        composer, 0)
                    val rowKeyHash = composer.z().hashCode()
                    val rowLocalMap = composer.C()
                    val rowModifierD = ComposedModifierKt.d(composer, rowModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, rowLocalMap, ComposeUiNode.Companion.f)
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeUtils.withKeyComposer(rowKeyHash, composer, rowKeyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, rowModifierD, ComposeUiNode.Companion.d)
                    val firstLabel = StringResources_androidKt.a(2131755265, composer)
                    // Both buttons get RowScopeInstance.a(Modifier, 1.0F, true) modifiers. The
                    // primary button is bound to onFirstClick from thirdArg and the secondary to
                    // onSecondClick from secondArg, with labels from two fixed string resources.
                    AlertPrimaryButton(0, composer, RowScopeInstance.a(Modifier, 1.0F, true), firstLabel, onFirstClick)
                    val secondLabel = StringResources_androidKt.a(2131755266, composer)
                    AlertSecondaryButton(0, composer, RowScopeInstance.a(Modifier, 1.0F, true), secondLabel, onSecondClick)
                    // The two composer.M calls close the inner row first and then the outer
                    // column, matching the two nodes opened above.
                    composer.M()
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Delegates to AiModelSwitcher with the AiModelType values from firstArg and thirdArg.
            // Unlike the other delegating arms, it passes RecomposeScopeImplKt.a(7).
            11 -> {
                val composer = p1 as Composer
                AiModelSwitcher(firstArg as AiModelType, thirdArg as AiModelType, secondArg as Function0<Unit>, composer, RecomposeScopeImplKt.a(7))
            }
            12 -> {
                val composer = p1 as Composer
                // InfoAlertImage gets the Painter from firstArg, the String from thirdArg and the
                // Modifier from secondArg.
                InfoAlertImage(firstArg as Painter, thirdArg as String, secondArg as Modifier, composer, RecomposeScopeImplKt.a(1))
            }
            // Draws one icon from the captured ImageVector, sized by sizing1.iconSize through
            // SdpHelperKt.a, with contentDescription taken from thirdArg.
            13 -> {
                val sizing1 = firstArg as Sizing
                val vector = secondArg as ImageVector
                val contentDescription = thirdArg as String
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    IconKt.b(vector, contentDescription, SizeKt.p(Modifier, SdpHelperKt.a(sizing1.iconSize, composer)), 0L, composer, 0, 8)
                } else {
                    composer.x()
                }
            }
            // Renders the captured list as a full-width column of FundHelpExpandableItem rows. At
            // most one row is expanded: the one whose id equals the Long held in state.
            14 -> {
                val list = firstArg as List<*>
                val state: State<*> = thirdArg as MutableState<*>
                val colorScheme = secondArg as ColorScheme
                val composer = p1 as Composer
                val intParam3 = p2 as Int
                if (composer.F(intParam3 and 1, (intParam3 and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0F)
                    val columnMeasurePolicy2 = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val modifierD3 = ComposedModifierKt.d(composer, modifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnMeasurePolicy2, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, modifierD3, ComposeUiNode.Companion.d)
                    // composer.O(754881438) opens a group around the whole loop, and the
                    // composer.G after the loop closes it. Each item also opens and closes its own
                    // group inside it.
                    composer.O(754881438)
                    list.forEachIndexed { idx, element ->
                        val item = element as FundHelpItem
                        // state.value is read for each item as a nullable Long. A null value
                        // leaves every row collapsed, and a value equal to item.id expands only
                        // that row.
                        val selectedId = state.value as Long?
                        val id = item.id
                        val isExpanded = selectedId != null && selectedId == id
                        // The non-short-circuit or runs both composer.N(state) and
                        // composer.m(item) for every item. The click lambda is rebuilt when either
                        // returns true or when the slot value is Composer.Companion.a.
                        val dynKey = composer.N(state) or composer.m(item)
                        var onItemClick = composer.g()
                        if (dynKey || onItemClick === Composer.Companion.a) {
                            // StateActionLambda(18, item, state) becomes the row's click handler
                            // and is passed to FundHelpExpandableItem along with the index.
                            onItemClick = StateActionLambda(18, item, state)
                            composer.H(onItemClick)
                        }
                        FundHelpExpandableItem(item, idx, isExpanded, onItemClick as Function0<Unit>, composer, 0)
                        // Dividers go only between rows. For a list of three, rows 0 and 1 get one
                        // and row 2 gets none; an empty list emits nothing inside the column.
                        if (idx != list.lastIndex) {
                            // Each outcome opens a group under its own key: 624136505 with a
                            // divider and 617147400 without. The composer.G after the if closes
                            // whichever was opened.
                            composer.O(624136505)
                            // The divider's padding reads spacing.large from LocalSpacing through
                            // composer.y rather than from a captured value. Its color is
                            // colorScheme.B.
                            DividerKt.a(
                                PaddingKt.h(
                                    SdpHelperKt.a((composer.y(LocalSpacing) as Spacing).large, composer),
                                    0.0F, 2, Modifier), 0.0F, colorScheme.B, composer, 0, 2)
                        } else {
                            composer.O(617147400)
                        }
                        composer.G()
                    }
                    composer.G()
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // FundHelpErrorCard takes the FundHelpState from firstArg, the Function0 from thirdArg
            // and the Modifier from secondArg.
            15 -> {
                val composer = p1 as Composer
                FundHelpErrorCard(firstArg as FundHelpState, thirdArg as Function0<Unit>, secondArg as Modifier, composer, RecomposeScopeImplKt.a(1))
            }
            16 -> {
                val composer = p1 as Composer
                // FundUsageScreen is called with the String from thirdArg, the Function0 from
                // firstArg and the FundHelpViewModel from secondArg.
                FundUsageScreen(thirdArg as String, firstArg as Function0<Unit>, secondArg as FundHelpViewModel, composer, RecomposeScopeImplKt.a(1))
            }
            // Shows JoinLuckyDrawDialogContent with message, onCancelClick and onJoinClick. Note
            // that the callbacks come from firstArg and secondArg while the text is in thirdArg.
            17 -> {
                val message = thirdArg as String
                val onCancelClick = firstArg as Function0<Unit>
                val onJoinClick = secondArg as Function0<Unit>
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    // As in branch 9, a lambda from coil3.util.a_2(3) is built once, when
                    // composer.g returns Composer.Companion.a. It goes into ClickableKt.c on the
                    // content modifier.
                    var rememberedValue4 = composer.g()
                    if (rememberedValue4 === Composer.Companion.a) {
                        rememberedValue4 = coil3.util.a_2(3)
                        composer.H(rememberedValue4)
                    }
                    JoinLuckyDrawDialogContent(0, composer, ClickableKt.c(6, Modifier, rememberedValue4 as Function0<Unit>, false), message,
                        onCancelClick, onJoinClick)
                } else {
                    composer.x()
                }
            }
            // This is the chat input bar. It is disabled while state.isSending is true and shows
            // the pending messageRequest description, or the empty string when messageRequest or
            // its description is null.
            18 -> {
                val state = firstArg as PersonalChatState
                val viewModel = secondArg as PersonalChatViewModel
                val chatId = thirdArg as String
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    val enabled = !state.isSending
                    val text = state.messageRequest?.description ?: ""
                    // onTextChange is built by androidx.compose.animation.core.h_2(25, viewModel).
                    // It is rebuilt when composer.m(viewModel) returns true or when the slot holds
                    // Composer.Companion.a.
                    val modelChanged = composer.m(viewModel)
                    var onValueChange = composer.g()
                    if (modelChanged || onValueChange === Composer.Companion.a) {
                        onValueChange = androidx.compose.animation.core.h_2(25, viewModel)
                        composer.H(onValueChange)
                    }
                    val onTextChange = onValueChange as Function1<Any?, Unit>
                    // onSend depends on both viewModel and chatId. The plain or evaluates both
                    // checks every time, and either one returning true builds a new
                    // PersonalChatAction(viewModel, chatId, 0).
                    val sendKey = composer.m(viewModel) or composer.N(chatId)
                    var onSend = composer.g()
                    if (sendKey || onSend === Composer.Companion.a) {
                        onSend = PersonalChatAction(viewModel, chatId, 0)
                        composer.H(onSend)
                    }
                    // ChatInputField gets enabled, text and the two handlers. The remaining
                    // arguments are passed as null or 0.
                    ChatInputField(enabled, text, onTextChange,
                        onSend as Function0<Unit>, null, 0, null, composer, 48)
                } else {
                    composer.x()
                }
            }
            // Lays out a padded full-width row with a checkbox bound to isSelected and a label
            // drawn in defaultColorScheme.q.
            19 -> {
                val spacing = firstArg as Spacing
                val isSelected = thirdArg as MutableState<Any?>
                val defaultColorScheme = secondArg as ColorScheme
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0F)
                    val medium = spacing.medium
                    val paddedModifier = PaddingKt.g(modifier, SdpHelperKt.a(medium, composer),
                        SdpHelperKt.a(medium, composer))
                    val rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val modifierD = ComposedModifierKt.d(composer, paddedModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(ComposeUiNode.Companion.b)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, modifierD, ComposeUiNode.Companion.d)
                    // isSelected.value is cast to Boolean, so the state must hold a non-null
                    // Boolean. A null value throws a NullPointerException and any other type a
                    // ClassCastException.
                    val checked = isSelected.value as Boolean
                    val stateChanged = composer.N(isSelected)
                    var onCheckedChange = composer.g()
                    // StateUpdater(isSelected, 17) is the checkbox handler. It is rebuilt when
                    // composer.N(isSelected) returns true or when the slot holds
                    // Composer.Companion.a.
                    if (stateChanged || onCheckedChange === Composer.Companion.a) {
                        onCheckedChange = StateUpdater(isSelected, 17)
                        composer.H(onCheckedChange)
                    }
                    CheckboxKt.a(checked, onCheckedChange as Function1<Any?, Unit>, null, false, null, composer, 0, 60)
                    val label = StringResources_androidKt.a(2131756974, composer)
                    val weightModifier = RowScopeInstance.a(Modifier, 1.0F, true)
                    // The label's modifier starts from RowScopeInstance.a(Modifier, 1.0F, true)
                    // and adds padding of spacing.medium through PaddingKt.h.
                    val labelModifier = PaddingKt.h(SdpHelperKt.a(medium, composer), 0.0F, 2, weightModifier)
                    val labelStyle = MaterialTheme.c(composer).l
                    TextKt.b(label, labelModifier, defaultColorScheme.q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composer, 0, 0, 65528)
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Delegates to ClickableTransactionCard with the Sizing from secondArg, the String
            // from thirdArg and onFileClick from firstArg. In this call the Int argument comes
            // first.
            20 -> {
                val onFileClick = firstArg as Function0<Unit>
                val privateMessageItem = thirdArg as String
                val itemSize = secondArg as Sizing
                val composer = p1 as Composer
                ClickableTransactionCard(RecomposeScopeImplKt.a(1), composer, itemSize, privateMessageItem, onFileClick)
            }
            else -> {
                // This arm is reached by branch 21 and by any other unmatched number. text is a
                // var so that the fallback string can replace it.
                var text = thirdArg as String
                val role = firstArg as String
                val composer = p1 as Composer
                val intParam = p2 as Int
                if (composer.F(intParam and 1, (intParam and 3) != 2)) {
                    // "-1" has no text of its own; a fallback string is picked by role.
                    if (text == "-1") {
                        // The role test is an exact match with Provider. Any other role, including
                        // a differently cased one, takes the second group key and string resource.
                        composer.O(2044686263)
                        val groupKey: Int
                        val stringRes: Int
                        if (role == "Provider") {
                            groupKey = 1867074341
                            stringRes = 2131755385
                        } else {
                            groupKey = 1867077122
                            stringRes = 2131755386
                        }
                        // The fallback string is fetched by com.google.common.util.concurrent.b.h
                        // with the chosen key and resource id. composer.G then closes the group
                        // opened before the role test.
                        text = com.google.common.util.concurrent.b.h(composer, groupKey, stringRes, composer)
                        composer.G()
                    } else {
                        // A text other than -1 still opens and closes an empty group under
                        // 1867079057, so both paths emit exactly one group.
                        composer.O(1867079057)
                        composer.G()
                    }
                    // fontSize is taken from the j style of MaterialTheme.c. The text color is
                    // Color.b applied to 0.5F and the theme's q color, and TextAlign(3) is passed
                    // as the alignment.
                    val fontSize = MaterialTheme.c(composer).j.a.b
                    val contentColor = MaterialTheme.a(composer).q
                    TextKt.b(text, null, Color.b(0.5F, contentColor), fontSize, null, null, null, 0L, null, TextAlign(3), 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 130546)
                } else {
                    composer.x()
                }
            }
        }
        // Unit is returned after every completed arm, including the two gesture arms, which
        // produce no other result.
        return Unit
    }

    /**
     * branch is fixed at construction. Each constructor either hard-codes it (3, 9, 17, 21) or
     * copies it from lastParam or includedActionLabel.
     */
    val branch: Int

    /**
     * These are the three captured values, kept as Any? and cast in invoke. Their meaning depends
     * on branch, and several constructors take them in the order firstArg, thirdArg, secondArg.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(firstArg: FundPaymentMethodType, secondArg: Function1<*, *>, thirdArg: Modifier, lastParam: Int) {
        // Selects branch 3, the PaymentMethodSelector arm, storing the method type, callback and
        // Modifier it casts.
        this.branch = 3
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Parameters arrive in the order firstArg, thirdArg, secondArg but are stored under their own
     * names, so the second positional argument ends up in thirdArg. lastParam becomes branch.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, lastParam: Int) {
        this.branch = lastParam
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Stores the values the same way as the four-argument form, but branch comes from
     * includedActionLabel.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, lastParam: Int, includedActionLabel: Int) {
        this.branch = includedActionLabel
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Types thirdArg as String, as several arms cast it. branch comes from lastParam.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: String, lastParam: Int) {
        this.branch = lastParam
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Takes the String first, storing it as thirdArg. branch comes from includedActionLabel.
     */
    constructor(thirdArg: String, firstArg: Any?, secondArg: Any?, lastParam: Int, includedActionLabel: Int) {
        this.branch = includedActionLabel
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Selects branch 21, which has no arm of its own and so runs the else arm. There thirdArg is
     * the text and firstArg is the role compared with Provider.
     */
    constructor(thirdArg: String, firstArg: String, secondArg: Sizing) {
        this.branch = 21
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Selects branch 17: thirdArg is the dialog message, firstArg the cancel callback and
     * secondArg the join callback.
     */
    constructor(thirdArg: String, firstArg: Function0<*>, secondArg: Function0<*>) {
        this.branch = 17
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Selects branch 9: firstArg and thirdArg are the two dialog callbacks, and secondArg is the
     * interaction source for the card's click modifier.
     */
    constructor(firstArg: Function0<*>, thirdArg: Function0<*>, secondArg: MutableInteractionSource) {
        this.branch = 9
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }
}

/*
 * Picks one of twenty-four bodies by id and runs it with the two values captured at construction
 * plus the two call arguments. Most ids treat p1 as the Composer and either forward the captured
 * pair to a named composable or build a layout node inline. Id 6 instead handles one slot entry
 * against a RememberManager and SlotWriter. Id 21 and the else branch read p1 and p2 as strings
 * and post an event to a view model. All inputs are untyped, so each body casts them to what it
 * expects, and a mismatch between id and captured values shows up only as a failed cast at call
 * time.
 */
package app.ui.animation

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.rounded.CloseKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import app.compose.helpers.ComposeUtils
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionLifecycleCheckerEffect
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.model.plans.CountdownTime
import ir.priviLor.familybank.ui.screen.plans.components.active.ServiceItem
import ir.privilor.consultation_domain.model.response.messages.Message
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.ui.section.add.components.CategorySelector
import ir.privilor.consultation_presentation.ui.section.add.components.ConsultationTypeSelector
import ir.privilor.core.mapper.formatMillisToDate
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.SharedChatInputMetrics
import ir.privilor.core_ui.components.animationSpec
import ir.privilor.login_presentation.components.SmsUserConsent
import ir.privilor.lottery_fund_presentation.components.transaction_request.LoanInfo
import ir.privilor.lottery_fund_presentation.components.transaction_request.LoanInfoCard
import ir.privilor.lottery_fund_presentation.screens.components.SegmentedProgressIndicator
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LogoutDialogImage
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpItemList
import ir.privilor.messages_domain.model.Messages
import ir.privilor.notifications_presentation.models.NotificationType
import ir.privilor.notifications_presentation.screens.NotificationsViewModel
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.universal.HomeSection
import ir.privilor.universal_presentation.components.category.CategoryItem
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertTitleAndMessage
import ir.privilor.universal_presentation.components.universal.ZoomableImage
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertType
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.content.ContentScreenHeader

// بدنه‌ی لامبداهای ترکیبی و رویدادها که بر اساس شناسه انتخاب می‌شوند
class ScreenContentLambda2(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is dropped and only id, first and second are kept, so two instances that
     * differ only in arity behave the same.
     */
    constructor(arity: Int, id: Int, first: Any?, second: Any?) : this(id, first, second)

    /**
     * Arguments come in reverse order compared with the primary constructor, and first must be a
     * String; ids 0, 9 and 21 are the bodies that cast first to String.
     */
    constructor(second: Any?, first: String, id: Int) : this(id, first, second)

    /**
     * The meaning of p1 and p2 depends on id. For composable ids p1 is the Composer, and p2, where
     * it is read, is an Int of change flags. Id 6 uses p1 as a slot index and p2 as the slot
     * entry. Id 21 and the else branch read both as Strings.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is read on every call, but only the box layouts of ids 1 and 15 use it.
        val boxAlignment: BiasAlignment = Alignment.Companion.e
        // Any id outside 0 to 22, negative ones included, falls to the else branch. For example,
        // id 23 casts first to UniversalViewModel and posts a navigation event.
        when (id) {
            // This id and ids 2 to 5, 7, 10 to 13, 19, 20 and 22 have no guard of their own. They
            // cast the captured pair and forward it, with the composer and
            // RecomposeScopeImplKt.a(1), to one composable or scope method, and they ignore p2.
            0 -> {
                val title = first as String
                // The nullable cast lets count be null, while a null title fails the String cast.
                val count = second as Int?
                val composer = p1 as Composer
                ServiceItem(title, count, composer, RecomposeScopeImplKt.a(1))
            }
            // Builds a Box layout node inline whose only child is a countdown text made from the
            // captured CountdownTime.
            1 -> {
                val spacing = first as Spacing
                val time = second as CountdownTime
                val composer = p1 as Composer
                val changed = p2 as Int
                // composer.F gets two values derived from changed: its lowest bit, and whether its
                // two lowest bits differ from 2. For changed = 2 the second value is false, and
                // for changed = 0 or 3 it is true. When F returns false, nothing is emitted and
                // the composer.x() branch runs instead.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The Spacing fields are not used raw: each goes through SdpHelperKt.a with
                    // the composer before it reaches PaddingKt.g.
                    val modifier = PaddingKt.g(
                        SizeKt.f(Modifier, 1.0f),
                        SdpHelperKt.a(spacing.horizontal, composer),
                        SdpHelperKt.a(spacing.vertical, composer)
                    )
                    val policy: MeasurePolicy = BoxKt.d(boxAlignment, false)
                    // This key comes from composer.I(), as in ids 9 and 15. It is compared against
                    // g() below, so both sides must come from the same source.
                    val keyHash = composer.I()
                    // The composition-local map and the materialized modifier are read before the
                    // node is created or reused, and the Updater calls below write them into it.
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // When composer.v() is null, ComposablesKt.b() runs and a NullPointerException
                    // is thrown, so no node is emitted and the call never returns normally.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    // composer.n() chooses between creating a node with the ComposeUiNode
                    // constructor and the D() path. The same n() result also forces the key-hash
                    // write below.
                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }
                    // The Updater calls run in a fixed order: measure policy, local map, the
                    // conditional key hash, then the materialized modifier. Ids 9 and 15 repeat
                    // this exact sequence, so a change to one copy has to be made in all three.
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // When n() is false and g() already equals keyHash, applyCompositeKeyHash is
                    // skipped entirely.
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // The four CountdownTime fields are format arguments in days, hours, minutes,
                    // seconds order. Reordering the array changes which value fills each
                    // placeholder of the string resource.
                    val text = StringResources_androidKt.b(
                        2131756942,
                        arrayOf<Any?>(time.days, time.hours, time.minutes, time.seconds),
                        composer
                    )
                    val style: TextStyle = MaterialTheme.c(composer).n
                    // The weight is passed as its own argument, separately from the style read
                    // above.
                    val weight = FontWeight.r
                    TextKt.b(
                        text, null, MaterialTheme.a(composer).z, 0L, null, weight, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, style, composer, 196608, 3120, 55258
                    )
                    // All content of this box sits after the last Updater.a call and before this
                    // M() call; ids 9 and 15 end their layouts the same way.
                    composer.M()
                } else {
                    // Reached only when the guard is false; the box and its text are not emitted
                    // on this pass.
                    composer.x()
                }
            }
            2 -> {
                val category = first as ConsultationCategory
                val onSelect = second as Function1<*, *>
                val composer = p1 as Composer
                CategorySelector(category, onSelect, composer, RecomposeScopeImplKt.a(1))
            }
            3 -> {
                val type = first as ConsultationType
                val onSelect = second as Function1<*, *>
                val composer = p1 as Composer
                ConsultationTypeSelector(type, onSelect, composer, RecomposeScopeImplKt.a(1))
            }
            4 -> {
                val category = first as Category
                val onClick = second as Function0<*>
                val composer = p1 as Composer
                CategoryItem(category, onClick, composer, RecomposeScopeImplKt.a(1))
            }
            5 -> {
                val scope = first as ContextMenuScope
                val colors = second as ContextMenuColors
                val composer = p1 as Composer
                // The call goes to a method of the captured ContextMenuScope rather than a
                // top-level composable, so the result depends on which scope instance was
                // captured.
                scope.a(colors, composer, RecomposeScopeImplKt.a(1))
            }
            6 -> {
                val manager = first as RememberManager
                val writer = second as SlotWriter
                val slotIndex = p1 as Int
                // The slot entry is matched by runtime type in this order, and an entry of any
                // other type is left untouched. Lifecycle callbacks and remember holders go to the
                // RememberManager, while recompose scopes are handled without it.
                if (p2 is ComposeNodeLifecycleCallback) {
                    manager.g(p2)
                } else if (p2 is RememberObserverHolder) {
                    // A holder whose a field is a ReusableRememberObserver is skipped completely:
                    // neither ComposerKt.g on the slot nor manager.d runs for it.
                    if (p2.a !is ReusableRememberObserver) {
                        ComposerKt.g(writer, slotIndex, p2)
                        manager.d(p2)
                    }
                } else if (p2 is RecomposeScopeImpl) {
                    // A recompose scope gets the same ComposerKt.g call on the writer and slot
                    // index as a holder, followed by its own d() instead of a manager call.
                    ComposerKt.g(writer, slotIndex, p2)
                    p2.d()
                }
            }
            7 -> {
                val state = first as MutablePermissionState
                val event = second as Lifecycle.Event
                val composer = p1 as Composer
                PermissionLifecycleCheckerEffect(state, event, composer, RecomposeScopeImplKt.a(1))
            }
            8 -> {
                val message = first as Message
                val composer = p1 as Composer
                val changed = p2 as Int
                // Ids 8, 16 and 17 draw a date line the same way and differ only in their input.
                // Because formatMillisToDate takes text here, this id converts message.date with
                // toString() first. The color is the theme's q color passed through Color.b with
                // 0.5f.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val text = formatMillisToDate(message.date.toString())
                    val color = MaterialTheme.a(composer).q
                    TextKt.b(
                        text, null, Color.b(0.5f, color), MaterialTheme.c(composer).n.a.b, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                    )
                } else {
                    composer.x()
                }
            }
            9 -> {
                // The captured pair is swapped here: first holds the label text and second the
                // metrics.
                val metrics = second as SharedChatInputMetrics
                val text = first as String
                val composer = p1 as Composer
                val changed = p2 as Int
                val springSpec: SpringSpec<*> = animationSpec
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // Padding, icon size and spacer width all come from the one captured
                    // SharedChatInputMetrics, so a single metrics object sizes the whole row.
                    val modifier = PaddingKt.g(Modifier, metrics.horizontalPadding, metrics.verticalPadding)
                    val verticalAlignment: BiasAlignment.Vertical = Alignment.Companion.k
                    // The icon, spacer and text emitted below are this Row's children in that
                    // order.
                    val policy: RowMeasurePolicy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
                    val keyHash = composer.I()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // The vector is built lazily. CloseKt.a holds the cached instance, so the path
                    // commands run only on the first call that finds it null, and later calls
                    // reuse the stored icon.
                    var icon: ImageVector? = CloseKt.a
                    if (icon == null) {
                        val builder = ImageVector.Builder(
                            "Rounded.Close", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType = VectorKt.a
                        val fill = SolidColor(Color.b)
                        // The commands are applied in the order written, so reordering or dropping
                        // one changes the resulting shape.
                        val path = PathBuilder()
                        path.h(18.3f, 5.71f)
                        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.f(12.0f, 10.59f)
                        path.f(7.11f, 5.7f)
                        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.f(10.59f, 12.0f)
                        path.f(5.7f, 16.89f)
                        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.f(12.0f, 13.41f)
                        path.g(4.89f, 4.89f)
                        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.f(13.41f, 12.0f)
                        path.g(4.89f, -4.89f)
                        path.c(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f)
                        path.a()
                        // The finished path is added to the builder with the solid fill before
                        // builder.d() produces the icon that is cached on the next lines.
                        ImageVector.Builder.c(builder, path.a, fill)
                        icon = builder.d()
                        CloseKt.a = icon
                    }
                    // The icon tint and the label color both read MaterialTheme.a(composer).w, so
                    // the two match within one composition.
                    val tint = MaterialTheme.a(composer).w
                    IconKt.b(icon, null, SizeKt.p(Modifier, metrics.iconSize), tint, composer, 48, 0)
                    SpacerKt.a(composer, SizeKt.t(Modifier, metrics.iconSpacing))
                    val style: TextStyle = MaterialTheme.c(composer).m
                    TextKt.b(
                        text, null, MaterialTheme.a(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 0, 0, 65530
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
            10 -> {
                val onCodeReceived = first as Function1<*, *>
                val onDismiss = second as Function0<*>
                val composer = p1 as Composer
                SmsUserConsent(onCodeReceived, onDismiss, composer, RecomposeScopeImplKt.a(1))
            }
            11 -> {
                val info = first as LoanInfo
                val modifier = second as Modifier
                val composer = p1 as Composer
                LoanInfoCard(info, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            12 -> {
                val painter = first as Painter
                val modifier = second as Modifier
                val composer = p1 as Composer
                LogoutDialogImage(painter, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            13 -> {
                val items = first as List<*>
                val modifier = second as Modifier
                val composer = p1 as Composer
                FundHelpItemList(items, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            14 -> {
                // This id only wraps another composable lambda. When the guard passes, content
                // receives the captured LazyListState, the composer and 0 as its flags.
                val content = first as ComposableLambdaImpl
                val state = second as LazyListState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    content.invoke(state, composer, 0)
                } else {
                    composer.x()
                }
            }
            15 -> {
                // Only second is read, and first is ignored. The box is given the plain Modifier,
                // so unlike id 1 it carries no padding chain.
                val scheme = second as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val policy: MeasurePolicy = BoxKt.d(boxAlignment, false)
                    val keyHash = composer.I()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, Modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // The three size values go through SdpHelperKt.a with the composer before use,
                    // and the color comes from the captured ColorScheme's a field rather than from
                    // MaterialTheme.
                    SegmentedProgressIndicator(
                        SdpHelperKt.a(22, composer), SdpHelperKt.a(2, composer),
                        SdpHelperKt.a(5, composer), null, scheme.a, composer, 0, 64
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
            16 -> {
                val messages = first as Messages
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // Same date line as id 8, but the date field is passed straight in,
                    // TextAlign(1) is supplied, and the last integer differs.
                    val text = formatMillisToDate(messages.date)
                    val color = MaterialTheme.a(composer).q
                    TextKt.b(
                        text, null, Color.b(0.5f, color), MaterialTheme.c(composer).n.a.b, null, null, null, 0L, null,
                        TextAlign(1), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130546
                    )
                } else {
                    composer.x()
                }
            }
            17 -> {
                // This uses the Message type from the messages domain, not the consultation
                // Message of id 8, and its date is passed without toString().
                val message = first as ir.privilor.messages_domain.model.response.Message
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val text = formatMillisToDate(message.date)
                    val color = MaterialTheme.a(composer).q
                    TextKt.b(
                        text, null, Color.b(0.5f, color), MaterialTheme.c(composer).n.a.b, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                    )
                } else {
                    composer.x()
                }
            }
            18 -> {
                val model = first as NotificationsViewModel
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                val changed = p2 as Int
                val contentFlags = 48
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The branch is chosen from the view model's uiState at the moment of
                    // composition, so the emitted content follows whatever notification type that
                    // state holds.
                    val type = model.uiState.notificationType
                    // Comment and Reaction both invoke content with the item id passed through
                    // toInt() and with flags 48. The Boolean argument is true for Comment and
                    // false for Reaction.
                    if (type is NotificationType.Comment) {
                        composer.O(-1481609050)
                        val itemId = type.itemId
                        // With a null itemId the content is skipped, but composer.O still runs
                        // with a key one less than the non-null key. Each branch makes two O calls
                        // followed by two G calls.
                        if (itemId == null) {
                            composer.O(-1481609051)
                        } else {
                            composer.O(-1481609050)
                            content.invoke(itemId.toInt(), true, composer, contentFlags)
                        }
                        composer.G()
                        composer.G()
                    } else if (type is NotificationType.Reaction) {
                        composer.O(-1481408635)
                        val itemId = type.itemId
                        if (itemId == null) {
                            composer.O(-1481408636)
                        } else {
                            composer.O(-1481408635)
                            content.invoke(itemId.toInt(), false, composer, contentFlags)
                        }
                        composer.G()
                        composer.G()
                    } else {
                        // Any other notification type makes one O call and one G call under a
                        // separate key and invokes nothing.
                        composer.O(367858892)
                        composer.G()
                    }
                } else {
                    composer.x()
                }
            }
            19 -> {
                val type = first as LoanRequestAlertType
                val modifier = second as Modifier
                val composer = p1 as Composer
                LoanRequestAlertTitleAndMessage(type, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            20 -> {
                val modifier = first as Modifier
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                // This is the only forwarding id that passes 49 rather than 1 to
                // RecomposeScopeImplKt.a.
                ZoomableImage(modifier, content, composer, RecomposeScopeImplKt.a(49))
            }
            21 -> {
                // This id is an event callback, not a composable. The captured title, the amount
                // in p1 and the description in p2 form one AddLoanRequest, which is sent to the
                // view model held in second.
                val model = second as UniversalViewModel
                val requestTitle = first as String
                val amount = p1 as String
                val description = p2 as String
                model.onEvent(UniversalEvent.AddLoanRequest(requestTitle, amount, description))
            }
            22 -> {
                val onBack = first as Function0<*>
                val onRetry = second as Function0<*>
                val composer = p1 as Composer
                ContentScreenHeader(onBack, onRetry, composer, RecomposeScopeImplKt.a(1))
            }
            else -> {
                // The default branch also posts an event, with p1 as the category id, p2 as the
                // title and the filter taken from the captured HomeSection. Any unmatched id
                // reaches these casts, which fail unless first is a UniversalViewModel.
                val model = first as UniversalViewModel
                val section = second as HomeSection
                val categoryId = p1 as String
                val title = p2 as String
                model.onEvent(UniversalEvent.NavigateToContentsScreen(categoryId, section.filter, title))
            }
        }
        // Each branch that completes falls through to here, so no id returns a value of its own.
        return Unit
    }
}

/*
 * Renders one of seven alert-dialog bodies from a single reusable two-argument lambda. Each
 * constructor fixes caseIndex to a value from 0 to 6 and stores its arguments in ten shared
 * untyped fields. invoke then casts those fields back to the types that case's constructor
 * accepted. Cases 1, 3 and 6 pass straight through to one dialog composable each. Cases 0, 2, 4
 * and 5 build their layout node by node, sharing one setup sequence: a measure policy, a hash, a
 * local map and a modifier are read, a node is created or reused, and each value is applied
 * through Updater before the children are emitted.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import callbacks.ModelCallback
import app.dispatch.TaskDispatcher
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.model.profile.AssistanceProfileAlertModel
import ir.priviLor.familybank.ui.screen.plans.PhoneHintIconContent
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.SwipeToRefreshKt
import ir.privilor.login_presentation.screens.AnimatedHeaderText
import ir.privilor.login_presentation.screens.ContentTransitions
import ir.privilor.lottery_fund_presentation.components.FundDescriptionAlertDialogKt
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialogKt
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestListAlertType
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel
import ir.privilor.lucky_draw_domain.model.response.get.LuckyDraw
import ir.privilor.lucky_draw_presentation.components.LuckyDrawWinnersAlertDialogKt
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialogKt
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertType
import lambdas.IntStateUpdater
import app.compose.helpers.ComposeUtils

/**
 * Every instance handles exactly one layout, chosen once by its constructor, so a caller must use
 * the constructor that matches the body it wants. invoke expects p1 to be a Composer and p2 an Int
 * and casts both, so any other argument types throw ClassCastException. The same field can hold a
 * different type in each case, so the casts in each branch must stay in step with that case's
 * constructor.
 */
class AlertContentLambda : Function2<Any?, Any?, Any?> {
    // Selects which composable body this lambda renders.
    @JvmField val caseIndex: Int
    /**
     * primary holds a different type in each case: ColorScheme in case 5, a State in case 2, a
     * PagerState in case 4, a String in case 6, and a Function0 in cases 0, 1 and 3.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val spacing: Any?
    @JvmField val enabled: Boolean
    /**
     * title is the only payload field that is a String in all seven constructors. Case 2 animates
     * it as the phone hint title, case 4 passes it to the header and the pager content, and case 5
     * uses it as the winner search text.
     */
    @JvmField val title: String
    /**
     * onAction holds a Function1 in cases 0, 1, 5 and 6, a Sizing in case 2, a
     * TransactionsRequestsListAlertModel in case 4, and a String in case 3.
     */
    @JvmField val onAction: Any?
    @JvmField val tertiary: Any?
    @JvmField val rtl: Boolean
    /**
     * extra holds a List in cases 3 and 5, a String subtitle in case 2, a MutableState in case 4,
     * an AssistanceProfileAlertModel in cases 0 and 1, and a Modifier in case 6.
     */
    @JvmField val extra: Any?
    @JvmField val onDismiss: Any?

    constructor(
        primary: ColorScheme,
        spacing: Spacing,
        secondary: LuckyDraw,
        enabled: Boolean,
        title: String,
        onAction: Function1<*, *>,
        tertiary: List<*>,
        rtl: Boolean,
        extra: List<*>,
        onDismiss: Function0<*>,
    ) {
        // This constructor sets up the lucky draw winners body. The ColorScheme goes into primary,
        // the LuckyDraw into secondary, the winners list into tertiary and the participants list
        // into extra.
        this.caseIndex = 5
        this.primary = primary
        this.spacing = spacing
        this.secondary = secondary
        this.enabled = enabled
        this.title = title
        this.onAction = onAction
        this.tertiary = tertiary
        this.rtl = rtl
        this.extra = extra
        this.onDismiss = onDismiss
    }

    /**
     * This constructor sets up the phone hint row. The Sizing is stored in onAction and the click
     * callback in onDismiss. The background, border and accent States go into primary, secondary
     * and tertiary, and the subtitle goes into extra.
     */
    constructor(
        spacing: Spacing,
        onAction: Sizing,
        enabled: Boolean,
        onDismiss: Function0<*>,
        primary: State<*>,
        secondary: State<*>,
        rtl: Boolean,
        tertiary: State<*>,
        title: String,
        extra: String,
    ) {
        this.caseIndex = 2
        this.spacing = spacing
        this.onAction = onAction
        this.enabled = enabled
        this.onDismiss = onDismiss
        this.primary = primary
        this.secondary = secondary
        this.rtl = rtl
        this.tertiary = tertiary
        this.title = title
        this.extra = extra
    }

    /**
     * This constructor sets up the transactions and requests list. onDismiss holds the
     * MutableIntState for the selected tab, not a callback, and the three MutableStates go into
     * secondary, tertiary and extra for the pager content.
     */
    constructor(
        spacing: Spacing,
        title: String,
        onAction: TransactionsRequestsListAlertModel,
        onDismiss: MutableIntState,
        primary: PagerState,
        enabled: Boolean,
        rtl: Boolean,
        secondary: MutableState<*>,
        tertiary: MutableState<*>,
        extra: MutableState<*>,
    ) {
        this.caseIndex = 4
        this.spacing = spacing
        this.title = title
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.primary = primary
        this.enabled = enabled
        this.rtl = rtl
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * This constructor sets up the column that switches between the assistance request form and
     * the profile details. The request form is shown when enabled is true, and the details come
     * from extra together with secondary and tertiary.
     */
    constructor(
        spacing: Spacing,
        enabled: Boolean,
        title: String,
        rtl: Boolean,
        onAction: Function1<*, *>,
        onDismiss: Function0<*>,
        primary: Function0<*>,
        extra: AssistanceProfileAlertModel,
        secondary: Function0<*>,
        tertiary: Function0<*>,
    ) {
        this.caseIndex = 0
        this.spacing = spacing
        this.enabled = enabled
        this.title = title
        this.rtl = rtl
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.primary = primary
        this.extra = extra
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * This constructor feeds the else branch, case 6. The AddRequest value is stored in spacing,
     * and the two String arguments are stored in onDismiss and primary, so the names of those
     * fields say nothing about their contents here.
     */
    constructor(
        spacing: LoanRequestAlertType.AddRequest,
        title: String,
        onDismiss: String,
        primary: String,
        onAction: Function1<*, *>,
        secondary: Function1<*, *>,
        enabled: Boolean,
        tertiary: Function1<*, *>,
        rtl: Boolean,
        extra: Modifier,
        changed: Int,
    ) {
        this.caseIndex = 6
        this.spacing = spacing
        this.title = title
        this.onDismiss = onDismiss
        this.primary = primary
        this.onAction = onAction
        this.secondary = secondary
        this.enabled = enabled
        this.tertiary = tertiary
        this.rtl = rtl
        this.extra = extra
    }

    /**
     * This constructor feeds case 1, which hands every stored value to AssistanceProfileAlert. The
     * Modifier is stored in spacing.
     */
    constructor(
        title: String,
        enabled: Boolean,
        rtl: Boolean,
        onAction: Function1<*, *>,
        onDismiss: Function0<*>,
        primary: Function0<*>,
        secondary: Function0<*>,
        tertiary: Function0<*>,
        extra: AssistanceProfileAlertModel,
        spacing: Modifier,
        changed: Int,
    ) {
        this.caseIndex = 1
        this.title = title
        this.enabled = enabled
        this.rtl = rtl
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
        this.spacing = spacing
    }

    /**
     * This constructor feeds case 3. Four Strings land in spacing, onAction, secondary and
     * tertiary, and invoke reads them back as description, text1, text2 and text3 in that order.
     */
    constructor(
        enabled: Boolean,
        rtl: Boolean,
        title: String,
        spacing: String,
        onAction: String,
        secondary: String,
        tertiary: String,
        extra: List<*>,
        onDismiss: Function0<*>,
        primary: Function0<*>,
        changed: Int,
    ) {
        this.caseIndex = 3
        this.enabled = enabled
        this.rtl = rtl
        this.title = title
        this.spacing = spacing
        this.onAction = onAction
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
        this.onDismiss = onDismiss
        this.primary = primary
    }

    /**
     * invoke branches on caseIndex and always returns Unit. The Composer comes from p1 and the
     * change bits from p2. Cases 1, 3 and 6 read p2 only to cast it, and pass a flags value that
     * RecomposeScopeImplKt.a computes from a fixed constant.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These five values are read once, before the branch, and are shared by every case.
        // emptySlot is the marker that each cached callback or transition value is compared
        // against before it is rebuilt.
        val emptySlot: Any? = Composer.Companion.a
        val boxAlignment: BiasAlignment = Alignment.Companion.e
        val backgroundShape: Shape = RectangleShapeKt.a
        val columnAlignment: BiasAlignment.Horizontal = Alignment.Companion.m
        val baseModifier: Modifier.Companion = Modifier.Companion.j
        // The constructors only ever set caseIndex to 0 through 6, so the else branch is reached
        // only by case 6.
        when (this.caseIndex) {
            0 -> {
                val spacing = this.spacing as Spacing
                val onAction = this.onAction as Function1<*, *>
                val onDismiss = this.onDismiss as Function0<*>
                val primary = this.primary as Function0<*>
                val model = this.extra as AssistanceProfileAlertModel
                val secondary = this.secondary as Function0<*>
                val tertiary = this.tertiary as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is the lowest bit of changed, and the second is true unless
                // the two low bits equal 2. For example, changed 2 or 6 gives 2 and therefore
                // false, while 0, 1 or 3 gives true. When the result is false, only composer.x()
                // runs and nothing is emitted.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier: Modifier = PaddingKt.g(
                        SizeKt.f(baseModifier, 1.0f),
                        SdpHelperKt.a(spacing.large, composer),
                        SdpHelperKt.a(spacing.large, composer)
                    )
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    // This case takes its hash from composer.z().hashCode(), while the other
                    // layout cases read composer.I(). The value is compared and stored again a few
                    // lines below.
                    val hashCode = composer.z().hashCode()
                    val map: PersistentCompositionLocalMap = composer.C()
                    val modifier1: Modifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // When composer.v() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown before any node is set up. The same guard
                    // comes before every node in this file.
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
                    Updater.a(composer, map, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    // The composite key hash is written only when composer.n() is true or the
                    // value read from composer.g() differs from the hash, so a node whose hash is
                    // unchanged skips the write.
                    if (composer.n() || composer.g() != hashCode) {
                        ComposeUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater.a(composer, modifier1, ComposeUiNode.Companion.d)
                    // Each branch is wrapped in its own O/G pair with a distinct key. When enabled
                    // is true the request form gets title, rtl and the three callbacks; otherwise
                    // the details get the model and the other two callbacks.
                    if (enabled) {
                        composer.O(378629816)
                        AssistanceProfileAlertKt.AssistanceRequestForm(
                            title, this.rtl, onAction, onDismiss, primary, composer, 0
                        )
                        composer.G()
                    } else {
                        composer.O(378981139)
                        AssistanceProfileAlertKt.AssistanceProfileDetails(model, secondary, tertiary, composer, 0)
                        composer.G()
                    }
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            1 -> {
                val onAction = this.onAction as Function1<*, *>
                val onDismiss = this.onDismiss as Function0<*>
                val primary = this.primary as Function0<*>
                val secondary = this.secondary as Function0<*>
                val tertiary = this.tertiary as Function0<*>
                val model = this.extra as AssistanceProfileAlertModel
                val modifier = this.spacing as Modifier
                val composer = p1 as Composer
                p2 as Int
                // p2 is not used here. AssistanceProfileAlert receives every stored value in the
                // order its constructor accepted them, with the Modifier that was stored in
                // spacing.
                val flags = RecomposeScopeImplKt.a(12585985)
                AssistanceProfileAlertKt.AssistanceProfileAlert(
                    title, this.enabled, this.rtl, onAction, onDismiss, primary, secondary, tertiary,
                    model, modifier, composer, flags
                )
                return Unit
            }
            2 -> {
                val spacing = this.spacing as Spacing
                val sizing = this.onAction as Sizing
                val onClick = this.onDismiss as Function0<*>
                val backgroundState = this.primary as State<*>
                val borderState = this.secondary as State<*>
                val accentState = this.tertiary as State<*>
                val subtitle = this.extra as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same change-bit check as case 0. When it passes, the body is one
                // row holding a nested circle icon and a column with a label row, the title and
                // the subtitle.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier: Modifier = SizeKt.f(baseModifier, 1.0f)
                    val medium = spacing.medium
                    val extraSmall = spacing.extraSmall
                    // The outer row's modifier is built from the inside out, and each call wraps
                    // the one before it. The order is full width, horizontal padding of medium,
                    // ClipKt with the theme shape, and BackgroundKt with backgroundState's color.
                    // BorderKt with borderState's color comes next, then ClickableKt, padding, and
                    // AnimationModifierKt. Both State values are cast to Color, so a State holding
                    // anything else throws.
                    val modifier1: Modifier = BackgroundKt.b(
                        ClipKt.a(
                            PaddingKt.h(SdpHelperKt.a(medium, composer), 0.0f, 2, modifier),
                            MaterialTheme.b(composer).b
                        ),
                        (backgroundState.value as Color).a,
                        backgroundShape
                    )
                    val modifier2: Modifier = BorderKt.a(
                        SdpHelperKt.a(1, composer),
                        (borderState.value as Color).a,
                        modifier1,
                        MaterialTheme.b(composer).b
                    )
                    // The click flag is the inverse of enabled. For example, enabled true passes
                    // false to ClickableKt.c, and enabled false passes true.
                    val clickEnabled = !enabled
                    // A new TaskDispatcher wrapping onClick is built and handed to composer.H only
                    // when composer.N(onClick) is true or the value read back equals emptySlot.
                    // Otherwise the value already read back is reused as the click callback.
                    val clickChanged = composer.N(onClick)
                    var onClickLambda = composer.g()
                    if (clickChanged || onClickLambda == emptySlot) {
                        onClickLambda = TaskDispatcher(23, onClick)
                        composer.H(onClickLambda)
                    }
                    val modifier3: Modifier = AnimationModifierKt.a(
                        PaddingKt.g(
                            ClickableKt.c(6, modifier2, onClickLambda as Function0<*>, clickEnabled),
                            SdpHelperKt.a(spacing.large, composer),
                            SdpHelperKt.a(medium, composer)
                        ),
                        null,
                        3
                    )
                    val rowAlignment: BiasAlignment.Vertical = Alignment.Companion.k
                    val policy: RowMeasurePolicy =
                        com.google.common.util.concurrent.b.b(medium, composer, rowAlignment, composer, 48)
                    val hash = composer.I()
                    val map: PersistentCompositionLocalMap = composer.C()
                    val modifier4: Modifier = ComposedModifierKt.d(composer, modifier3)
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
                    val setPolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.a(composer, map, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hash) {
                        ComposeUtils.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, modifier4, setModifier)
                    // The icon is a 40-unit circle filled from the theme ColorScheme. Inside it
                    // sits a 32-unit circle whose fill comes from Color.b with 0.1f and the accent
                    // color. Both circles are centred through boxAlignment.
                    val modifier5: Modifier = SizeKt.p(baseModifier, SdpHelperKt.a(40, composer))
                    val circleShape: RoundedCornerShape = RoundedCornerShapeKt.a
                    val modifier6: Modifier = BackgroundKt.b(
                        ClipKt.a(modifier5, circleShape),
                        MaterialTheme.a(composer).p,
                        backgroundShape
                    )
                    val policy1: MeasurePolicy = BoxKt.d(boxAlignment, false)
                    val hash1 = composer.I()
                    val map1: PersistentCompositionLocalMap = composer.C()
                    val modifier7: Modifier = ComposedModifierKt.d(composer, modifier6)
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
                    Updater.a(composer, policy1, setPolicy)
                    Updater.a(composer, map1, setLocals)
                    if (composer.n() || composer.g() != hash1) {
                        ComposeUtils.updateCompositeKeyHash(hash1, composer, hash1, setHash)
                    }
                    Updater.a(composer, modifier7, setModifier)
                    val modifier8: Modifier = BackgroundKt.b(
                        ClipKt.a(SizeKt.p(baseModifier, SdpHelperKt.a(32, composer)), circleShape),
                        Color.b(0.1f, (accentState.value as Color).a),
                        backgroundShape
                    )
                    val policy2: MeasurePolicy = BoxKt.d(boxAlignment, false)
                    val hash2 = composer.I()
                    val map2: PersistentCompositionLocalMap = composer.C()
                    val modifier9: Modifier = ComposedModifierKt.d(composer, modifier8)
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
                    Updater.a(composer, policy2, setPolicy)
                    Updater.a(composer, map2, setLocals)
                    if (composer.n() || composer.g() != hash2) {
                        ComposeUtils.updateCompositeKeyHash(hash2, composer, hash2, setHash)
                    }
                    Updater.a(composer, modifier9, setModifier)
                    // The icon transition has no input check, so ContentTransitions(5) is built
                    // only when the value read back equals emptySlot. It is then reused on every
                    // later pass.
                    var iconTransition = composer.g()
                    if (iconTransition == emptySlot) {
                        iconTransition = ContentTransitions(5)
                        composer.H(iconTransition)
                    }
                    // The icon content is keyed on enabled under the label phone_hint_icon. Its
                    // body, PhoneHintIconContent, receives title, sizing and accentState.
                    AnimatedContentKt.b(
                        enabled, null, iconTransition as Function1<*, *>, null, "phone_hint_icon", null,
                        ComposableLambdaKt.c(
                            1179664460,
                            PhoneHintIconContent(title, sizing, accentState, 1),
                            composer
                        ),
                        composer, 1597824, 42
                    )
                    // These two M calls follow the two nested box setups, and come before the
                    // column starts.
                    composer.M()
                    composer.M()
                    // The column takes the row's remaining width through RowScopeInstance with
                    // weight 1.0f and fill true. Its horizontal alignment is columnAlignment when
                    // rtl is true, and Alignment.Companion.o otherwise.
                    val modifier10: Modifier = RowScopeInstance.a.a(baseModifier, 1.0f, true)
                    val rtl = this.rtl
                    val horizontal: BiasAlignment.Horizontal = if (rtl) columnAlignment else Alignment.Companion.o
                    val policy3: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, horizontal, composer, 0)
                    val hash3 = composer.I()
                    val map3: PersistentCompositionLocalMap = composer.C()
                    val modifier11: Modifier = ComposedModifierKt.d(composer, modifier10)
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
                    Updater.a(composer, policy3, setPolicy)
                    Updater.a(composer, map3, setLocals)
                    if (composer.n() || composer.g() != hash3) {
                        ComposeUtils.updateCompositeKeyHash(hash3, composer, hash3, setHash)
                    }
                    Updater.a(composer, modifier11, setModifier)
                    // The inner row holds the label chip, a spacer of small width and the animated
                    // title, and it is closed by the M call after the title.
                    val policy4: RowMeasurePolicy = RowKt.a(Arrangement.a, rowAlignment, composer, 48)
                    val hash4 = composer.I()
                    val map4: PersistentCompositionLocalMap = composer.C()
                    val modifier12: Modifier = ComposedModifierKt.d(composer, baseModifier)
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
                    Updater.a(composer, policy4, setPolicy)
                    Updater.a(composer, map4, setLocals)
                    if (composer.n() || composer.g() != hash4) {
                        ComposeUtils.updateCompositeKeyHash(hash4, composer, hash4, setHash)
                    }
                    Updater.a(composer, modifier12, setModifier)
                    // The chip style copies a theme text style and passes 1 when rtl is true, 2
                    // otherwise, in the position that TextStyle.a is given here. The chip text
                    // uses the accent color on a background built from Color.b with 0.1f and the
                    // accent, clipped to the theme shape and padded by medium and extraSmall.
                    val label = StringResources_androidKt.a(2131756696, composer)
                    val style: TextStyle = TextStyle.a(
                        MaterialTheme.c(composer).o, 0L, 0L, null, null, 0L, 0,
                        if (rtl) 1 else 2, 0L, null, null, 16711679
                    )
                    val bold: FontWeight = FontWeight.r
                    val accentColor = (accentState.value as Color).a
                    TextKt.b(
                        label,
                        PaddingKt.g(
                            BackgroundKt.b(
                                ClipKt.a(baseModifier, MaterialTheme.b(composer).a),
                                Color.b(0.1f, (accentState.value as Color).a),
                                backgroundShape
                            ),
                            SdpHelperKt.a(medium, composer),
                            SdpHelperKt.a(extraSmall, composer)
                        ),
                        accentColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, style, composer, 196608, 0, 65496
                    )
                    SpacerKt.a(composer, SizeKt.t(baseModifier, SdpHelperKt.a(spacing.small, composer)))
                    // The title and subtitle transitions, ContentTransitions(6) and (7), follow
                    // the same build-once rule as the icon transition. Title and subtitle both
                    // render through AnimatedHeaderText with the same rtl and enabled values, and
                    // differ only in the first argument, 0 or 1.
                    var titleTransition = composer.g()
                    if (titleTransition == emptySlot) {
                        titleTransition = ContentTransitions(6)
                        composer.H(titleTransition)
                    }
                    AnimatedContentKt.b(
                        title, null, titleTransition as Function1<*, *>, null, "phone_hint_title", null,
                        ComposableLambdaKt.c(
                            1228943223,
                            AnimatedHeaderText(0, rtl, enabled),
                            composer
                        ),
                        composer, 1597824, 42
                    )
                    composer.M()
                    SpacerKt.a(composer, SizeKt.h(baseModifier, SdpHelperKt.a(extraSmall, composer)))
                    var subtitleTransition = composer.g()
                    if (subtitleTransition == emptySlot) {
                        subtitleTransition = ContentTransitions(7)
                        composer.H(subtitleTransition)
                    }
                    AnimatedContentKt.b(
                        subtitle, null, subtitleTransition as Function1<*, *>, null, "phone_hint_subtitle", null,
                        ComposableLambdaKt.c(
                            -238360357,
                            AnimatedHeaderText(1, rtl, enabled),
                            composer
                        ),
                        composer, 1597824, 42
                    )
                    // The first call ends the column and the second ends the outer row. Together
                    // with the earlier three, that makes five M calls for the five node setups in
                    // this case.
                    composer.M()
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            3 -> {
                // The four Strings are read back in the order they were stored. With enabled, rtl
                // and title, they go to FundDescriptionAlertDialog alongside the list and the two
                // callbacks.
                val description = this.spacing as String
                val text1 = this.onAction as String
                val text2 = this.secondary as String
                val text3 = this.tertiary as String
                val list = this.extra as List<*>
                val onDismiss = this.onDismiss as Function0<*>
                val primary = this.primary as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                val flags = RecomposeScopeImplKt.a(1)
                FundDescriptionAlertDialogKt.FundDescriptionAlertDialog(
                    this.enabled, this.rtl, title, description, text1, text2, text3, list, onDismiss, primary,
                    composer, flags
                )
                return Unit
            }
            4 -> {
                val spacing = this.spacing as Spacing
                val model = this.onAction as TransactionsRequestsListAlertModel
                val selectedTab = this.onDismiss as MutableIntState
                val pagerState = this.primary as PagerState
                val state2 = this.secondary as MutableState<*>
                val state3 = this.tertiary as MutableState<*>
                val state4 = this.extra as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The column fills the available size through SizeKt.d and is padded by large.
                    // Its children are the header, the tabs and a SwipeToRefresh wrapping the
                    // pager.
                    val modifier: Modifier = PaddingKt.f(
                        SizeKt.d(baseModifier, 1.0f),
                        SdpHelperKt.a(spacing.large, composer)
                    )
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    val hash = composer.I()
                    val map: PersistentCompositionLocalMap = composer.C()
                    val modifier1: Modifier = ComposedModifierKt.d(composer, modifier)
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
                    Updater.a(composer, map, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hash) {
                        ComposeUtils.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    Updater.a(composer, modifier1, ComposeUiNode.Companion.d)
                    // The header shows the model's request and transaction counts. The model's own
                    // onDismiss, not this lambda's onDismiss field, serves as the close action.
                    val requestCount = model.requestCount
                    val transactionCount = model.transactionCount
                    val onClose = model.onDismiss
                    val title = this.title
                    TransactionsRequestsListAlertDialogKt.TransactionsRequestsHeader(
                        title, requestCount, transactionCount, onClose, null, composer, 0
                    )
                    SpacerKt.a(composer, SizeKt.h(baseModifier, SdpHelperKt.a(spacing.large, composer)))
                    // The tab index is read from the MutableIntState held in onDismiss. The
                    // selection callback IntStateUpdater(selectedTab, 1) is rebuilt only when
                    // composer.N(selectedTab) is true or the value read back equals emptySlot.
                    val currentTab = selectedTab.intValue
                    val requestCount1 = model.requestCount
                    val transactionCount1 = model.transactionCount
                    val tabChanged = composer.N(selectedTab)
                    var onTabSelected = composer.g()
                    if (tabChanged || onTabSelected == emptySlot) {
                        onTabSelected = IntStateUpdater(selectedTab, 1)
                        composer.H(onTabSelected)
                    }
                    TransactionsRequestsListAlertDialogKt.TransactionsRequestsTabs(
                        currentTab, requestCount1, transactionCount1, onTabSelected as Function1<*, *>, null,
                        composer, 0
                    )
                    com.google.common.util.concurrent.b.n(spacing.medium, composer, baseModifier, composer)
                    // Loading is derived from the model alone. For example, an alertType of
                    // LOADING passes true, and any other type passes false.
                    val isLoading = model.alertType == TransactionRequestListAlertType.LOADING
                    // The refresh callback ModelCallback(29, model) is cached against the model
                    // through composer.m, so a new model instance gets a new callback.
                    val modelChanged = composer.m(model)
                    var onRefresh = composer.g()
                    if (modelChanged || onRefresh == emptySlot) {
                        onRefresh = ModelCallback(29, model)
                        composer.H(onRefresh)
                    }
                    // The pager content captures pagerState, the model, enabled, rtl, title and
                    // the three MutableStates. It is built as a composable lambda and passed in
                    // the SwipeToRefresh content slot.
                    SwipeToRefreshKt.SwipeToRefresh(
                        null, isLoading, null, onRefresh as Function0<*>,
                        ComposableLambdaKt.c(
                            928856121,
                            TransactionRequestsPagerContent(
                                pagerState, model, this.enabled, this.rtl, title, state2, state3, state4
                            ),
                            composer
                        ),
                        composer, 24576, 5
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            5 -> {
                val scheme = this.primary as ColorScheme
                val spacing = this.spacing as Spacing
                val draw = this.secondary as LuckyDraw
                val onAction = this.onAction as Function1<*, *>
                val winners = this.tertiary as List<*>
                val extraList = this.extra as List<*>
                val onDismiss = this.onDismiss as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the change-bit check passes, the body is a column containing a tinted
                // header box, HeaderDivider, and an inner padded column with the draw details,
                // search, winners, optional participants and an action button.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier: Modifier = SizeKt.f(baseModifier, 1.0f)
                    val vertical: Arrangement.Vertical = Arrangement.c
                    val policy: ColumnMeasurePolicy = ColumnKt.a(vertical, columnAlignment, composer, 0)
                    val hash = composer.I()
                    val map: PersistentCompositionLocalMap = composer.C()
                    val modifier1: Modifier = ComposedModifierKt.d(composer, modifier)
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
                    val setPolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.a(composer, map, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hash) {
                        ComposeUtils.updateCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, modifier1, setModifier)
                    // The header box fills the width. Its background comes from Color.b with 0.26f
                    // and scheme.c, and it is padded by large on both axes. The header string is
                    // drawn in scheme.q, bold, with TextAlign(3).
                    val modifier2: Modifier = BackgroundKt.b(
                        SizeKt.f(baseModifier, 1.0f),
                        Color.b(0.26f, scheme.c),
                        backgroundShape
                    )
                    val large = spacing.large
                    val modifier3: Modifier = PaddingKt.g(
                        modifier2,
                        SdpHelperKt.a(large, composer),
                        SdpHelperKt.a(large, composer)
                    )
                    val policy1: MeasurePolicy = BoxKt.d(boxAlignment, false)
                    val hash1 = composer.I()
                    val map1: PersistentCompositionLocalMap = composer.C()
                    val modifier4: Modifier = ComposedModifierKt.d(composer, modifier3)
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
                    Updater.a(composer, policy1, setPolicy)
                    Updater.a(composer, map1, setLocals)
                    if (composer.n() || composer.g() != hash1) {
                        ComposeUtils.updateCompositeKeyHash(hash1, composer, hash1, setHash)
                    }
                    Updater.a(composer, modifier4, setModifier)
                    val header = StringResources_androidKt.a(2131756506, composer)
                    val headerStyle: TextStyle = MaterialTheme.c(composer).i
                    val bold: FontWeight = FontWeight.r
                    TextKt.b(
                        header, null, scheme.q, 0L, null, bold, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                        null, headerStyle, composer, 196608, 0, 64986
                    )
                    composer.M()
                    LuckyDrawWinnersAlertDialogKt.HeaderDivider(0, composer)
                    val modifier5: Modifier = PaddingKt.g(
                        SizeKt.f(baseModifier, 1.0f),
                        SdpHelperKt.a(large, composer),
                        SdpHelperKt.a(large, composer)
                    )
                    val policy2: ColumnMeasurePolicy = ColumnKt.a(vertical, columnAlignment, composer, 0)
                    val hash2 = composer.I()
                    val map2: PersistentCompositionLocalMap = composer.C()
                    val modifier6: Modifier = ComposedModifierKt.d(composer, modifier5)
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
                    Updater.a(composer, policy2, setPolicy)
                    Updater.a(composer, map2, setLocals)
                    if (composer.n() || composer.g() != hash2) {
                        ComposeUtils.updateCompositeKeyHash(hash2, composer, hash2, setHash)
                    }
                    Updater.a(composer, modifier6, setModifier)
                    val enabled = this.enabled
                    // Prefer the title in the selected language, falling back to the other one when blank
                    var drawTitle: String
                    // For example, with enabled true and a whitespace-only titleEn, titleFa is
                    // shown. With enabled false and a non-blank titleFa, titleFa is shown and
                    // titleEn is never read.
                    if (enabled) {
                        drawTitle = draw.titleEn
                        if (drawTitle.isBlank()) {
                            drawTitle = draw.titleFa
                        }
                    } else {
                        drawTitle = draw.titleFa
                        if (drawTitle.isBlank()) {
                            drawTitle = draw.titleEn
                        }
                    }
                    val titleStyle: TextStyle = MaterialTheme.c(composer).k
                    TextKt.b(
                        drawTitle, null, scheme.q, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65498
                    )
                    com.google.common.util.concurrent.b.n(spacing.medium, composer, baseModifier, composer)
                    LuckyDrawWinnersAlertDialogKt.LuckyDrawInfo(draw, null, composer, 0)
                    com.google.common.util.concurrent.b.n(large, composer, baseModifier, composer)
                    val title = this.title
                    // The search field takes title as its text and onAction as its callback. The
                    // winners list receives the same title together with rtl and enabled.
                    LuckyDrawWinnersAlertDialogKt.WinnerSearchField(title, onAction, null, composer, 0)
                    com.google.common.util.concurrent.b.n(large, composer, baseModifier, composer)
                    val rtl = this.rtl
                    LuckyDrawWinnersAlertDialogKt.WinnersList(winners, title, rtl, enabled, null, composer, 0)
                    // The participants block and its spacer are emitted only when extraList has at
                    // least one item. Each branch opens its own O group with a distinct key, and
                    // the shared G call after the if closes whichever one was opened.
                    if (!extraList.isEmpty()) {
                        composer.O(-1189507959)
                        SpacerKt.a(composer, SizeKt.h(baseModifier, SdpHelperKt.a(large, composer)))
                        LuckyDrawWinnersAlertDialogKt.ParticipantsList(extraList, rtl, null, composer, 0)
                    } else {
                        composer.O(-1198922070)
                    }
                    composer.G()
                    com.google.common.util.concurrent.b.n(spacing.extraLarge, composer, baseModifier, composer)
                    // The final button uses a string resource for its text and the stored
                    // onDismiss as its action.
                    LuckyDrawWinnersAlertDialogKt.ActionButton(
                        0, composer, null,
                        StringResources_androidKt.a(2131756494, composer), onDismiss
                    )
                    composer.M()
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            else -> {
                // This branch unpacks the case 6 constructor's fields. The AddRequest comes from
                // spacing, the two Strings from onDismiss and primary, and the Modifier from
                // extra.
                val request = this.spacing as LoanRequestAlertType.AddRequest
                val text1 = this.onDismiss as String
                val text2 = this.primary as String
                val onAction = this.onAction as Function1<*, *>
                val secondary = this.secondary as Function1<*, *>
                val tertiary = this.tertiary as Function1<*, *>
                val modifier = this.extra as Modifier
                val composer = p1 as Composer
                p2 as Int
                // As in cases 1 and 3, the flags come from a constant rather than from p2.
                // AddLoanRequestAlertDialog receives enabled and rtl interleaved with the three
                // Function1 values, in the order shown.
                val flags = RecomposeScopeImplKt.a(1)
                LoanRequestAlertDialogKt.AddLoanRequestAlertDialog(
                    request, title, text1, text2, onAction, secondary, this.enabled, tertiary, this.rtl,
                    modifier, composer, flags
                )
                return Unit
            }
        }
    }
}

package app.ui.animation

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.CheckKt
import androidx.compose.material.icons.filled.KeyboardArrowDownKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection

import composehelpers.ComposeNodeHelpers
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.model.MainScreenState
import ir.priviLor.familybank.ui.screen.`ComposableSingletons$MainScreenKt`
import ir.priviLor.familybank.ui.screen.DialogActionModel
import ir.priviLor.familybank.ui.screen.MainScreenActionLambda
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.components.active.ServiceListSectionKt
import ir.privilor.ai_presentation.components.AnimatedIndicatorLambda
import ir.privilor.ai_presentation.components.ChatInputFieldKt
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.ColorKt
import ir.privilor.core_ui.FundMoneyUiKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.BaseInfoAlertDialogKt
import ir.privilor.core_ui.components.ServiceMessageSectionKt
import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundActionLambda
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundScreenKt
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundViewModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundPaymentMethodSelectorKt
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.ProfileAlertDialogKt
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.privilor.notifications_presentation.screens.notification.NotificationsScreenKt
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.components.EditTransactionAmountDialogKt
import ir.privilor.universal_presentation.components.content.PremiumContentScreenKt
import ltrtext.LtrTextLambda
import modelicon.ModelIconLambda

/**
 * Composable content lambdas shared by several screens; [caseIndex] selects which one runs.
 */
class ScreenContentLambda private constructor(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val flag: Boolean,
    val caseIndex: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * modifier goes to firstArg and content to secondArg, not in parameter order. This matches
     * what case 12 reads.
     */
    constructor(
        unusedFlags: Int,
        content: ComposableLambdaImpl?,
        modifier: Modifier?,
        onClick: Function0<*>?,
        visible: Boolean
    ) : this(firstArg = modifier, secondArg = content, thirdArg = onClick, flag = visible, caseIndex = 12)

    /**
     * The branch chosen by caseIndex casts the three slots to the types it expects, so the
     * constructor that built the instance must have put each argument in the slot that branch
     * reads. A mismatch fails here on the first invoke, not at construction. Only case 0's Int?,
     * the ServiceStatus? of cases 4 and 8, and case 9's DialogActionModel? accept null. Every
     * other slot is cast to a non-null type, so a null passed to a nullable constructor parameter
     * fails here.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val spacing = firstArg as Spacing
                val title = secondArg as String
                val modelInfo = thirdArg as Int?
                val composer = p1 as Composer
                val changed = p2 as Int
                // `and` binds tighter than `!=`, so the second argument is (changed and 3) != 2.
                // For example, changed = 2 gives false, while 0, 1 or 3 give true. The first
                // argument is the low bit, 0 or 1. When composer.F returns false, only
                // composer.x() runs and no node setup happens.
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val padding = spacing.medium
                    val rowModifier = PaddingKt.g(
                        fillWidth,
                        SdpHelperKt.a(padding, composer),
                        SdpHelperKt.a(padding, composer)
                    )
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val rowKeyHash = composer.z().hashCode()
                    val rowLocalMap = composer.C()
                    val rowMaterialized = ComposedModifierKt.d(composer, rowModifier)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, rowMaterialized, setModifier)

                    // Rounded badge holding the check icon
                    val clipped = ClipKt.a(
                        SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(22, composer)),
                        MaterialTheme.b(composer).c
                    )
                    // flag picks MaterialTheme.a(composer).w for both the badge background and the
                    // icon tint below, otherwise .a for both. Only the factor passed to Color.b
                    // differs between the branches, 0.1f versus 0.12f.
                    val badgeBackground: Long
                    if (flag) {
                        composer.O(-209745923)
                        badgeBackground = Color.b(0.1f, MaterialTheme.a(composer).w)
                        composer.G()
                    } else {
                        composer.O(-209743267)
                        badgeBackground = Color.b(0.12f, MaterialTheme.a(composer).a)
                        composer.G()
                    }
                    val boxModifier = BackgroundKt.b(clipped, badgeBackground, RectangleShapeKt.a)
                    val boxPolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.z().hashCode()
                    val boxLocalMap = composer.C()
                    val boxMaterialized = ComposedModifierKt.d(composer, boxModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, boxPolicy, setMeasurePolicy)
                    Updater.a(composer, boxLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != boxKeyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Updater.a(composer, boxMaterialized, setModifier)
                    val checkIcon = CheckKt.a()
                    val tint: Long
                    if (flag) {
                        composer.O(-1779142891)
                        tint = MaterialTheme.a(composer).w
                    } else {
                        composer.O(-1779141705)
                        tint = MaterialTheme.a(composer).a
                    }
                    // Follows the O call of whichever tint branch ran. Unlike the badge colour
                    // above, the tint branches leave this call to this shared line.
                    composer.G()
                    IconKt.b(
                        checkIcon,
                        null,
                        SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(14, composer)),
                        tint,
                        composer,
                        48,
                        0
                    )
                    // Everything between the box's composer.s() call and this line is the box's
                    // content. The title and service icon that follow belong to the outer row.
                    composer.M()

                    val weighted = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    val textModifier = PaddingKt.h(SdpHelperKt.a(padding, composer), 0.0f, 2, weighted)
                    val textStyle = MaterialTheme.c(composer).m
                    TextKt.b(
                        title, textModifier, Color.b(0.82f, MaterialTheme.a(composer).q), 0L, null, null, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288
                    )
                    ServiceListSectionKt.ServiceItemIcon(modelInfo, composer, 0)
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            1 -> {
                val spacing = firstArg as Spacing
                val value = secondArg as FundCurrency
                val secondaryText = thirdArg as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val withHeight = SizeKt.j(SdpHelperKt.a(42, composer), 0.0f, 2, fillWidth)
                    val rowModifier = PaddingKt.h(SdpHelperKt.a(spacing.large, composer), 0.0f, 2, withHeight)
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, rowModifier)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val weighted = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    // For example, a currency whose currencyName is "Euro" with code "EUR"
                    // produces "Euro (EUR)".
                    val text = FundMoneyUiKt.currencyName(value, composer) + " (" + value.code + ")"
                    val textStyle = MaterialTheme.c(composer).l
                    TextKt.b(
                        text, weighted, if (flag) secondaryText.q else secondaryText.s, 0L, null, null, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288
                    )
                    // The arrow appears only when flag is true. Its tint is secondaryText.s, which
                    // the label uses only when flag is false.
                    if (flag) {
                        composer.O(1060751997)
                        IconKt.b(KeyboardArrowDownKt.a(), null, null, secondaryText.s, composer, 48, 4)
                    } else {
                        composer.O(1056043593)
                    }
                    // Follows exactly one composer.O on either path. The else branch calls O with
                    // nothing after it to keep the pair matched.
                    composer.G()
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            2 -> {
                val spacing = firstArg as Spacing
                val contentPadding = thirdArg as ColorScheme
                val horizontalPadding = secondArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val padding = spacing.small
                    val rowModifier = PaddingKt.g(
                        fillWidth,
                        SdpHelperKt.a(padding, composer),
                        SdpHelperKt.a(padding, composer)
                    )
                    val rowPolicy = com.google.common.util.concurrent.b.b(
                        spacing.extraSmall, composer, Alignment.Companion.k, composer, 48
                    )
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, rowModifier)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    // The indicator gets the same flag that sets the label's weight and colour, so
                    // indicator and text always agree.
                    FundPaymentMethodSelectorKt.SelectionIndicator(
                        0,
                        composer,
                        PaddingKt.h(SdpHelperKt.a(padding, composer), 0.0f, 2, Modifier.Companion.j),
                        flag
                    )
                    val weighted = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    val textStyle = MaterialTheme.c(composer).m
                    val fontWeight = if (flag) FontWeight.q else FontWeight.p
                    TextKt.b(
                        horizontalPadding, weighted, if (flag) contentPadding.d else contentPadding.q, 0L, null,
                        fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120,
                        55256
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            3 -> {
                val spacing = firstArg as Spacing
                val scheduleCalendar = secondArg as FundScheduleCalendar
                val colorScheme = thirdArg as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val modifier = PaddingKt.f(Modifier.Companion.j, SdpHelperKt.a(spacing.medium, composer))
                    // Only FundScheduleCalendar.PERSIAN gets the first resource. Every other
                    // calendar value, including any added to the enum, gets the second.
                    val text = StringResources_androidKt.a(
                        if (scheduleCalendar == FundScheduleCalendar.PERSIAN) 2131755908 else 2131755905,
                        composer
                    )
                    val textStyle = MaterialTheme.c(composer).n
                    val fontWeight = if (flag) FontWeight.r else FontWeight.o
                    TextKt.b(
                        text, modifier, if (flag) colorScheme.d else colorScheme.q, 0L, null, fontWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65496
                    )
                } else {
                    composer.x()
                }
                return Unit
            }

            4 -> {
                val status = firstArg as ServiceStatus?
                val message = secondArg as Function0<Unit>
                val minLoanAmount = thirdArg as Function0<Unit>
                val composer = p1 as Composer

                // p2 is not read here. This branch always delegates, with status allowed to be
                // null.
                PremiumContentScreenKt.PremiumContentScreen(
                    flag,
                    status,
                    message,
                    minLoanAmount,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
                return Unit
            }

            5 -> {
                val viewModel = firstArg as MainScreenViewModel
                val lotteryFundsViewModel = secondArg as LotteryFundsViewModel
                val mainScreenState = thirdArg as MainScreenState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    // selectedIndex must be a valid index into navigationItems, or this line
                    // throws on every pass. The FAB appears only when the selected route is
                    // exactly "funds_screen" and currentScreen is 1. Any other screen value shows
                    // nothing.
                    if (viewModel.screenState.navigationItems[viewModel.screenState.selectedIndex].route == "funds_screen") {
                        val currentScreen = lotteryFundsViewModel.uiState.currentScreen
                        if (currentScreen == 1) {
                            composer.O(317919590)
                            val isDarkTheme = viewModel.screenState.isDarkTheme
                            // flag matters only when isDarkTheme is null. A non-null isDarkTheme
                            // decides the colour on its own.
                            val containerColor = if (isDarkTheme ?: flag) ColorKt.Slate800 else ColorKt.GradientTeal
                            val expanded = mainScreenState.isFabExpanded
                            // The click lambda is kept through composer.H and reused on later
                            // passes. A new MainScreenActionLambda is built only when
                            // composer.m(viewModel) is true or the stored value is
                            // Composer.Companion.a.
                            val viewModelChanged = composer.m(viewModel)
                            var onClick = composer.g()
                            if (viewModelChanged || onClick == Composer.Companion.a) {
                                onClick = MainScreenActionLambda(viewModel, 0)
                                composer.H(onClick)
                            }
                            FloatingActionButtonKt.a(
                                `ComposableSingletons$MainScreenKt`.a,
                                `ComposableSingletons$MainScreenKt`.b,
                                onClick as Function0<Unit>,
                                null,
                                expanded,
                                null,
                                containerColor,
                                0L,
                                null,
                                composer,
                                54,
                                936
                            )
                        } else {
                            composer.O(285528062)
                        }
                    } else {
                        composer.O(285528062)
                    }
                    // Shared by all three paths. Each path calls composer.O exactly once before
                    // reaching it, which is why the two non-FAB paths pass the same key. A new
                    // path must also call composer.O once.
                    composer.G()
                } else {
                    composer.x()
                }
                return Unit
            }

            6 -> {
                val spacing = firstArg as Spacing
                val scrollState = secondArg as Sizing
                val value = thirdArg as AiModelType
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val rowKeyHash = composer.I()
                    val rowLocalMap = composer.C()
                    val rowMaterialized = ComposedModifierKt.d(composer, fillWidth)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, rowMaterialized, setModifier)

                    val surfaceModifier = SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(34, composer))
                    val shape = RoundedCornerShapeKt.a
                    val surfaceColor: Long
                    // flag picks MaterialTheme.a(composer).c, otherwise .r. The same flag is
                    // passed to ModelIconLambda and to the indicator below, so all three follow
                    // one selection state.
                    if (flag) {
                        composer.O(1066472699)
                        surfaceColor = MaterialTheme.a(composer).c
                        composer.G()
                    } else {
                        composer.O(1066567869)
                        surfaceColor = MaterialTheme.a(composer).r
                        composer.G()
                    }
                    SurfaceKt.a(
                        surfaceModifier,
                        shape,
                        surfaceColor,
                        0L,
                        0f,
                        0f,
                        null,
                        ComposableLambdaKt.c(
                            1832834152,
                            ModelIconLambda(value, scrollState, flag, 9),
                            composer
                        ),
                        composer,
                        12582912,
                        120
                    )
                    com.google.common.util.concurrent.b.v(spacing.medium, composer, Modifier.Companion.j, composer)

                    val columnModifier = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    val columnPolicy = ColumnKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.extraSmall, composer)),
                        Alignment.Companion.m,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.C()
                    val columnMaterialized = ComposedModifierKt.d(composer, columnModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != columnKeyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnMaterialized, setModifier)
                    TextKt.b(
                        ChatInputFieldKt.aiModelTitle(value, composer), null, MaterialTheme.a(composer).q, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).m,
                        composer, 0, 0, 65530
                    )
                    // Group key and description string resource per model type
                    val ordinal = value.ordinal
                    val groupKey: Int
                    val descriptionRes: Int
                    // The description is keyed on ordinal, not on the constant. Reordering
                    // AiModelType's constants swaps the texts shown, and a fourth constant
                    // (ordinal 3 or more) reaches the throw. Each model type carries its own group
                    // key into the call below, together with its resource.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Runs only for an ordinal outside 0 to 2, and throws whatever
                                // this call returns.
                                throw androidx.compose.foundation.text.modifiers.a_2.v(259749023, composer)
                            }
                            groupKey = 259755744
                            descriptionRes = 2131755128
                        } else {
                            groupKey = 259753180
                            descriptionRes = 2131755123
                        }
                    } else {
                        groupKey = 259750524
                        descriptionRes = 2131755125
                    }
                    TextKt.b(
                        com.google.common.util.concurrent.b.h(composer, groupKey, descriptionRes, composer), null,
                        MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, MaterialTheme.c(composer).o, composer, 0, 0, 65530
                    )
                    // This call follows the column's two texts. The one after the indicator
                    // follows the row, so content placed between them belongs to the row, not the
                    // column.
                    composer.M()
                    AnimatedVisibilityKt.c(
                        RowScopeInstance.a,
                        flag,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.c(
                            1237476517,
                            AnimatedIndicatorLambda(scrollState, 0),
                            composer
                        ),
                        composer,
                        1572870,
                        30
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            7 -> {
                val message = secondArg as String
                val onClick = firstArg as Function1<String, Unit>
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer

                // p2 is not read. The dialog gets flag together with the message and the callback
                // from firstArg.
                BaseInfoAlertDialogKt.BaseInfoAlertDialog(
                    RecomposeScopeImplKt.a(1),
                    composer,
                    modifier,
                    message,
                    onClick,
                    flag
                )
                return Unit
            }

            8 -> {
                val addLotteryFundViewModel = firstArg as AddLotteryFundViewModel
                val serviceStatus = secondArg as ServiceStatus?
                val state = thirdArg as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, Modifier.Companion.j)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)

                    val pageTitle = StringResources_androidKt.a(2131755089, composer)
                    // The back-click lambda is kept through composer.H. It is rebuilt only when
                    // composer.m(addLotteryFundViewModel) is true or the stored value is
                    // Composer.Companion.a.
                    val viewModelChanged = composer.m(addLotteryFundViewModel)
                    var onButtonBackClick = composer.g()
                    if (viewModelChanged || onButtonBackClick == Composer.Companion.a) {
                        onButtonBackClick = AddLotteryFundActionLambda(0, addLotteryFundViewModel)
                        composer.H(onButtonBackClick)
                    }
                    AddLotteryFundScreenKt.AddLotteryFundTopBar(
                        0,
                        composer,
                        null,
                        pageTitle,
                        onButtonBackClick as Function0<Unit>
                    )

                    // flag picks stopTitleEn, otherwise stopTitleFa. A null serviceStatus gives an
                    // empty string instead of failing.
                    val value: String
                    if (flag) {
                        value = serviceStatus?.stopTitleEn ?: ""
                    } else {
                        value = serviceStatus?.stopTitleFa ?: ""
                    }
                    // A null serviceStatus is coloured like an inactive one, with state.y and
                    // state.z. Only a non-null, active status uses state.c and state.d.
                    ServiceMessageSectionKt.ServiceMessageSection(
                        value,
                        null,
                        false,
                        null,
                        if (serviceStatus != null && serviceStatus.isActive) state.c else state.y,
                        if (serviceStatus != null && serviceStatus.isActive) state.d else state.z,
                        composer,
                        0,
                        14
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            9 -> {
                val dialogAction = firstArg as DialogActionModel?
                val bottomButtonText = secondArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer
                // p2 is not read. dialogAction may be null when it reaches the dialog.
                ProfileAlertDialogKt.ProfileAlertDialog(
                    flag, dialogAction, bottomButtonText, modifier, composer, RecomposeScopeImplKt.a(1)
                )
                return Unit
            }

            10 -> {
                val spacing = firstArg as Spacing
                val title = secondArg as String
                val description = thirdArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2)) {
                    val modifier = PaddingKt.g(
                        Modifier.Companion.j,
                        SdpHelperKt.a(spacing.large, composer),
                        SdpHelperKt.a(spacing.medium, composer)
                    )
                    val columnPolicy = ColumnKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.extraSmall, composer)),
                        Alignment.Companion.m,
                        composer,
                        0
                    )
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)

                    val titleStyle = MaterialTheme.c(composer).o
                    val titleColor: Long
                    // With flag set, the title uses .a and the description uses .d. Without it,
                    // both share .i.
                    if (flag) {
                        composer.O(-723932957)
                        titleColor = MaterialTheme.a(composer).a
                    } else {
                        composer.O(-723931696)
                        titleColor = MaterialTheme.a(composer).i
                    }
                    composer.G()
                    TextKt.b(
                        title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65530
                    )
                    val descriptionStyle = MaterialTheme.c(composer).l
                    val descriptionWeight = FontWeight.r
                    val descriptionColor: Long
                    if (flag) {
                        composer.O(-723923826)
                        descriptionColor = MaterialTheme.a(composer).d
                    } else {
                        composer.O(-723922224)
                        descriptionColor = MaterialTheme.a(composer).i
                    }
                    composer.G()
                    TextKt.b(
                        description, null, descriptionColor, 0L, null, descriptionWeight, null, 0L, null, null, 0L,
                        0, false, 1, 0, null, descriptionStyle, composer, 196608, 3072, 57306
                    )
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            11 -> {
                val key = secondArg as String
                val component1 = firstArg as String
                val component2 = thirdArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2 || !true)) {
                    val fillWidth = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, fillWidth)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(createNode)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)

                    val value: String
                    // key is compared with the selected key held in firstArg. On a match the row
                    // shows two resource strings joined by a space, and key itself is never shown.
                    // Otherwise the row shows the text from thirdArg.
                    if (key == component1) {
                        composer.O(-1494967486)
                        value = StringResources_androidKt.a(2131756634, composer) + " " +
                            StringResources_androidKt.a(2131756635, composer)
                        composer.G()
                    } else {
                        composer.O(-1494707644)
                        value = component2
                        composer.G()
                    }
                    TextKt.b(
                        value, null, 0L, MaterialTheme.c(composer).k.a.b, null, FontWeight.r, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131030
                    )
                    // The LTR-wrapped key is added only for an unselected row with flag set. The
                    // selected row never shows it, whatever flag is.
                    if (key != component1 && flag) {
                        composer.O(-1494391351)
                        CompositionLocalKt.a(
                            CompositionLocalsKt.n.b(
                                LayoutDirection.Ltr
                            ), ComposableLambdaKt.c(
                                -1294370411, LtrTextLambda(
                                    key, 10
                                ), composer
                            ), composer, 56
                        )
                    } else {
                        composer.O(-1504912472)
                    }
                    // Follows exactly one composer.O on either path. The else branch calls O with
                    // no content so the pair stays matched.
                    composer.G()
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }

            12 -> {
                val modifier = firstArg as Modifier
                val content = secondArg as ComposableLambdaImpl
                val onClick = thirdArg as Function0<Unit>
                val composer = p1 as Composer

                // p2 is not read. This is the only branch that passes 385 to
                // RecomposeScopeImplKt.a; the other delegating branches pass 1.
                NotificationsScreenKt.NotificationsScreenContent(
                    RecomposeScopeImplKt.a(385),
                    composer,
                    content,
                    modifier,
                    onClick,
                    flag
                )
                return Unit
            }

            13 -> {
                val username = secondArg as String
                val amount = firstArg as String
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer

                // p2 is not read. username comes from secondArg and amount from firstArg.
                EditTransactionAmountDialogKt.EditTransactionAmountDialog(
                    username,
                    amount,
                    flag,
                    modifier,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
                return Unit
            }

            14 -> {
                val spacing = firstArg as Spacing
                val userSelectedTransaction = thirdArg as Transaction
                val username = secondArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2 || !true)) {
                    val modifier = PaddingKt.g(
                        Modifier.Companion.j,
                        SdpHelperKt.a(spacing.medium, composer),
                        SdpHelperKt.a(spacing.small, composer)
                    )
                    val textStyle = MaterialTheme.c(composer).n
                    val fontWeight = FontWeight.r
                    // Color.e is used when flag is true or originOfMoney is exactly "-1". Any
                    // other string gives Color.b.
                    TextKt.b(
                        username,
                        modifier,
                        if (flag || userSelectedTransaction.originOfMoney == "-1") Color.e else Color.b,
                        0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer,
                        196608, 3120, 55256
                    )
                } else {
                    composer.x()
                }
                return Unit
            }

            else -> {
                // Every caseIndex outside 0 to 14 lands here, not only 15. An unknown index
                // therefore renders this transaction title and fails only when the slots don't
                // cast to Spacing, String and this Transaction.
                val spacing = firstArg as Spacing
                // This Transaction comes from the get_all_transactions package and is a different
                // type from the one case 14 casts to. An instance built with one and routed to the
                // other branch fails this cast.
                val transaction =
                    thirdArg as ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
                val title = secondArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, changed and 3 != 2 || !true)) {
                    val modifier = PaddingKt.g(
                        Modifier.Companion.j,
                        SdpHelperKt.a(spacing.medium, composer),
                        SdpHelperKt.a(spacing.extraSmall, composer)
                    )
                    val textStyle = MaterialTheme.c(composer).n
                    val fontWeight = FontWeight.r
                    // This test is the opposite of case 14's. Case 14 picks Color.e when
                    // originOfMoney equals "-1"; this branch picks Color.e when it does not. A
                    // true flag forces Color.e in both.
                    TextKt.b(
                        title,
                        modifier,
                        if (flag || transaction.originOfMoney != "-1") Color.e else Color.b,
                        0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer,
                        196608, 3120, 55256
                    )
                } else {
                    composer.x()
                }
                return Unit
            }
        }
    }

    /**
     * onClick goes to firstArg and modifier to thirdArg, the reverse of the parameter order. This
     * matches what case 7 reads.
     */
    constructor(
        unusedFlags: Int,
        modifier: Modifier?,
        message: String?,
        onClick: Function1<*, *>?,
        visible: Boolean
    ) : this(firstArg = onClick, secondArg = message, thirdArg = modifier, flag = visible, caseIndex = 7)

    /**
     * currency and colorScheme go to the second and third slots that case 1 reads.
     */
    constructor(
        sizing: Sizing?,
        spacing: Spacing?,
        currency: FundCurrency?,
        selected: Boolean,
        colorScheme: ColorScheme?
    ) : this(firstArg = spacing, secondArg = currency, thirdArg = colorScheme, flag = selected, caseIndex = 1)

    /**
     * sizing is stored in secondArg. Case 6 hands it to both ModelIconLambda and
     * AnimatedIndicatorLambda.
     */
    constructor(
        sizing: Sizing?,
        selected: Boolean,
        spacing: Spacing?,
        modelType: AiModelType?
    ) : this(firstArg = spacing, secondArg = sizing, thirdArg = modelType, flag = selected, caseIndex = 6)

    /**
     * iconRes is stored in thirdArg and read as Int?, so a null iconRes still reaches
     * ServiceItemIcon.
     */
    constructor(
        spacing: Spacing?,
        sizing: Sizing?,
        selected: Boolean,
        title: String?,
        iconRes: Int?
    ) : this(firstArg = spacing, secondArg = title, thirdArg = iconRes, flag = selected, caseIndex = 0)

    /**
     * The caller picks caseIndex, and text goes to secondArg while extra goes to thirdArg. Only
     * cases 0, 2, 10, 14 and the fallback branch read Spacing first and a String second. The index
     * must be one of those, and extra must match the type that branch reads from thirdArg.
     */
    constructor(
        spacing: Spacing?,
        selected: Boolean,
        extra: Any?,
        text: String?,
        index: Int
    ) : this(firstArg = spacing, secondArg = text, thirdArg = extra, flag = selected, caseIndex = index)

    /**
     * Stores the slots in the order given. The only difference from the next constructor is where
     * the Boolean sits.
     */
    constructor(
        first: Any?,
        second: Any?,
        selected: Boolean,
        third: Any?,
        index: Int
    ) : this(firstArg = first, secondArg = second, thirdArg = third, flag = selected, caseIndex = index)

    constructor(
        first: Any?,
        selected: Boolean,
        second: Any?,
        third: Any?,
        index: Int
    ) : this(firstArg = first, secondArg = second, thirdArg = third, flag = selected, caseIndex = index)

    /**
     * selectedKey is stored in firstArg and key in secondArg. Case 11 compares these two slots to
     * decide which text to show.
     */
    constructor(
        key: String?,
        selectedKey: String?,
        text: String?,
        selected: Boolean
    ) : this(firstArg = selectedKey, secondArg = key, thirdArg = text, flag = selected, caseIndex = 11)

    /**
     * amount is stored in firstArg and username in secondArg. Case 13 passes username first to the
     * dialog.
     */
    constructor(
        username: String?,
        amount: String?,
        visible: Boolean,
        modifier: Modifier?,
        unusedFlags: Int
    ) : this(firstArg = amount, secondArg = username, thirdArg = modifier, flag = visible, caseIndex = 13)

    /**
     * onClick is stored in secondArg. Cases 4 and 9 read that slot as a non-null Function0<Unit>.
     */
    constructor(
        visible: Boolean,
        first: Any?,
        onClick: Function0<*>?,
        third: Any?,
        unusedFlags: Int,
        index: Int
    ) : this(firstArg = first, secondArg = onClick, thirdArg = third, flag = visible, caseIndex = index)
}

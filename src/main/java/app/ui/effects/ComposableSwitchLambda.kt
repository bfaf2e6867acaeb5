package app.ui.effects

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.RefreshKt
import androidx.compose.material.icons.outlined.CheckCircleKt
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.RotateKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.domain.model.response.services.get.payment.Subscription
import ir.priviLor.familybank.ui.components.ReviewRatingAlertDialogContent
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.screen.plans.PurchaseSubscriptionTermsAlertDialog
import ir.priviLor.familybank.ui.screen.plans.PurchasedSubscriptionResultAlertDialogKt
import ir.priviLor.familybank.ui.theme.ThemeKt
import ir.privilor.ai_presentation.components.ChatInputFieldKt
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.consultation_domain.model.response.call_time.CallTime
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.models.ConsultationSection
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.DismissAction
import ir.privilor.consultation_presentation.ui.screens.`ComposableSingletons$ConsultationScreenKt`
import ir.privilor.consultation_presentation.ui.section.add.components.CallTimeSelectorKt
import ir.privilor.consultation_presentation.ui.section.list.components.ConsultationRequestItemKt
import ir.privilor.core_ui.ColorKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.SizingKt
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.SpacingKt
import ir.privilor.core_ui.WideSizing
import ir.privilor.core_ui.WideSpacing
import ir.privilor.core_ui.mapper.toHourString
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import ir.privilor.lottery_fund_presentation.components.transaction_request.setStatusButtons
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionsRequestsListAlertDialogKt
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.BorrowersMemberItemKt
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportScreenKt
import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportColumnChart
import ir.privilor.messages_presantation.components.SupportOnlineAlertDialogKt
import ir.privilor.universal_presentation.components.comments.content.MoreRepliesButtonKt
import kotlin.NoWhenBranchMatchedException

// Composable lambda shared by several screens; [kind] selects which body runs.
class ComposableSwitchLambda private constructor(val kind: Int, val enabled: Boolean, val payload: Any?, val extra: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind 15. invoke then reads list as List<String> and list1 as List<Long>.
     */
    constructor(list: List<*>, list1: List<*>, enabled: Boolean, unused: Int) : this(15, enabled, list, list1)
    /**
     * The constructors from here down differ only in parameter order; each forwards its values
     * unchanged to the primary constructor.
     */
    constructor(payload: Any?, enabled: Boolean, extra: Any?, unused: Int, kind: Int) : this(kind, enabled, payload, extra)
    constructor(enabled: Boolean, payload: Any?, extra: Any?, unused: Int, kind: Int) : this(kind, enabled, payload, extra)
    /**
     * The state passed here becomes extra; kinds 4 and 10 read it as State<Float> and
     * State<Boolean>.
     */
    constructor(enabled: Boolean, payload: Any?, state: androidx.compose.runtime.State<*>, kind: Int) : this(kind, enabled, payload, state)
    constructor(payload: Any?, extra: Any?, enabled: Boolean, kind: Int) : this(kind, enabled, payload, extra)
    /**
     * Fixes kind 14. invoke then reads colors as List<Color> and uses only its first two entries.
     */
    constructor(summary: FundReportSummaryResponse, colors: List<*>, enabled: Boolean) : this(14, enabled, summary, colors)

    /**
     * Always returns Unit. p1 must be a Composer in every kind; p2 is cast to Int only in the
     * kinds that draw their own layout (0, 1, 4, 9, 10, 14). The kinds that hand off to another
     * composable never read p2 and pass a fixed argument instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // payload and extra are cast here, not in the constructors, so pairing a kind with the
        // wrong types only fails when this runs, with ClassCastException. Any kind outside 0..16
        // falls through to the else branch.
        when (kind) {
            0 -> {
                val content = payload as ComposableLambdaImpl
                val isWideLayoutState = extra as MutableState<Boolean>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                val colorScheme = ThemeKt.appColorScheme

                // The low two bits of p2 decide the second argument. For example, p2 = 6 gives 6
                // and 3 = 2, so false is passed, while p2 = 5 gives 1, so true is passed.
                if (composerLocal.F(changedLocal and 1, changedLocal and 3 != 2)) {
                    val view = composerLocal.y(AndroidCompositionLocals_androidKt.f) as View
                    val barColor = Color.b(0.22f, MaterialTheme.a(composerLocal).c)
                    // In edit mode no effect is created at all; only the group key differs.
                    if (!view.isInEditMode) {
                        composerLocal.O(-71798881)
                        val color = Color(barColor)
                        val invalid = composerLocal.m(view) or composerLocal.k(barColor) or composerLocal.d(enabled)
                        var effect = composerLocal.g()
                        // The stored effect is replaced only when invalid is true, meaning view,
                        // barColor or enabled changed, or when the slot holds
                        // Composer.Companion.a. Otherwise the earlier StatusBarColorEffect
                        // instance is handed back to EffectsKt.a unchanged.
                        if (invalid || effect == Composer.Companion.a) {
                            effect = StatusBarColorEffect(view, barColor, enabled)
                            composerLocal.H(effect)
                        }
                        EffectsKt.a(view, enabled, color, effect as Function1<*, *>, composerLocal)
                    } else {
                        composerLocal.O(-76734143)
                    }
                    composerLocal.G()
                    // Spacing and sizing are both keyed on isWideLayoutState.value, so they switch
                    // together. Content never sees wide spacing paired with normal sizing.
                    val spacingChanged = composerLocal.d(isWideLayoutState.value)
                    var spacingValue = composerLocal.g()
                    if (spacingChanged || spacingValue == Composer.Companion.a) {
                        spacingValue = if (isWideLayoutState.value) WideSpacing(2) else Spacing(4095)
                        composerLocal.H(spacingValue)
                    }
                    // The wide branch stores a WideSpacing, so WideSpacing must be assignable to
                    // Spacing or this cast throws ClassCastException.
                    val spacing = spacingValue as Spacing
                    val sizingChanged = composerLocal.d(isWideLayoutState.value)
                    var sizingValue = composerLocal.g()
                    if (sizingChanged || sizingValue == Composer.Companion.a) {
                        sizingValue = if (isWideLayoutState.value) WideSizing() else Sizing()
                        composerLocal.H(sizingValue)
                    }
                    // The same rule holds here: WideSizing must be assignable to Sizing for this
                    // cast to succeed.
                    val sizing = sizingValue as Sizing
                    // Both values are provided in one array, so content sees the spacing and
                    // sizing chosen in this same pass.
                    val theme = arrayOf<ProvidedValue<*>>(SpacingKt.LocalSpacing.b(spacing), SizingKt.LocalSizing.b(sizing))
                    CompositionLocalKt.b(theme, content, composerLocal, 8)
                } else {
                    composerLocal.x()
                }
            }
            1 -> {
                val spacing = payload as Spacing
                val callTime = extra as CallTime
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int

                if (composerLocal.F(changedLocal and 1, changedLocal and 3 != 2)) {
                    val modifier = PaddingKt.g(Modifier.Companion.j, SdpHelperKt.a(spacing.horizontalPadding, composerLocal), SdpHelperKt.a(spacing.verticalPadding, composerLocal))
                    val measurePolicy = RowKt.a(Arrangement.g, Alignment.Companion.k, composerLocal, 54)
                    val productScopeD = composerLocal.I()
                    val space = composerLocal.C()
                    val composed = ComposedModifierKt.d(composerLocal, modifier)
                    val node = ComposeUiNode.Companion.b
                    if (composerLocal.v() == null)
                        ComposablesKt.b()
                    composerLocal.s()
                    if (composerLocal.n()) {
                        composerLocal.w(node)
                    } else {
                        composerLocal.D()
                    }
                    Updater.a(composerLocal, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composerLocal, space, ComposeUiNode.Companion.f)
                    val skipHiddenChildren = ComposeUiNode.Companion.j
                    if (composerLocal.n() || composerLocal.g() != productScopeD) {
                        ComposeUtils.applyCompositeKeyHash(productScopeD, composerLocal, productScopeD, skipHiddenChildren)
                    }
                    Updater.a(composerLocal, composed, ComposeUiNode.Companion.d)
                    val measurePolicyColumn = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composerLocal, 0)
                    val productScopeD2 = composerLocal.I()
                    val kCurrentCompositeKeyHash = composerLocal.C()
                    val composed2 = ComposedModifierKt.d(composerLocal, Modifier.Companion.j)
                    if (composerLocal.v() == null)
                        ComposablesKt.b()
                    composerLocal.s()
                    if (composerLocal.n()) {
                        composerLocal.w(node)
                    } else {
                        composerLocal.D()
                    }
                    Updater.a(composerLocal, measurePolicyColumn, ComposeUiNode.Companion.g)
                    Updater.a(composerLocal, kCurrentCompositeKeyHash, ComposeUiNode.Companion.f)
                    if (composerLocal.n() || composerLocal.g() != productScopeD2) {
                        ComposeUtils.applyCompositeKeyHash(productScopeD2, composerLocal, productScopeD2, skipHiddenChildren)
                    }
                    Updater.a(composerLocal, composed2, ComposeUiNode.Companion.d)

                    // The weekday name is drawn first, then the hour range, both in the same
                    // column.
                    val day = StringResources_androidKt.a(CallTimeSelectorKt.weekDayNameRes(callTime.weekDay), composerLocal)
                    val font = FontWeight.r
                    val theme = MaterialTheme.c(composerLocal)
                    TextKt.b(day, null, 0L, 0L, null, font, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.l, composerLocal, 196608, 0, 65502)

                    val args = arrayOf<Any>(toHourString(callTime.fromHour), toHourString(callTime.toHour))
                    // Two arguments fill the format string: the start hour and then the end hour,
                    // each passed through toHourString.
                    val text = StringResources_androidKt.b(2131755061, args, composerLocal)
                    val bodySmall = MaterialTheme.c(composerLocal)
                    TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall.m, composerLocal, 0, 0, 65534)
                    composerLocal.M()

                    // The check icon appears only when enabled; the text column above is drawn
                    // either way.
                    if (enabled) {
                        composerLocal.O(1047629572)
                        val vector = CheckCircleKt.a
                        var image: ImageVector
                        if (vector == null) {
                            // The path coordinates below fall within the 24 by 24 viewport
                            // declared here.
                            var imageVectorBuilder = ImageVector.Builder("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val pathFillType = VectorKt.a

                            val solidColor = SolidColor(Color.b)

                            val pathBuilder = PathBuilder()
                            pathBuilder.h(12.0f, 2.0f)
                            pathBuilder.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            pathBuilder.j(4.48f, 10.0f, 10.0f, 10.0f)
                            pathBuilder.j(10.0f, -4.48f, 10.0f, -10.0f)
                            pathBuilder.i(17.52f, 2.0f, 12.0f, 2.0f)
                            pathBuilder.a()

                            pathBuilder.h(12.0f, 20.0f)
                            pathBuilder.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                            pathBuilder.j(3.59f, -8.0f, 8.0f, -8.0f)
                            pathBuilder.j(8.0f, 3.59f, 8.0f, 8.0f)
                            pathBuilder.j(-3.59f, 8.0f, -8.0f, 8.0f)
                            pathBuilder.a()

                            pathBuilder.h(16.59f, 7.58f)
                            pathBuilder.f(10.0f, 14.17f)
                            pathBuilder.g(-2.59f, -2.58f)
                            pathBuilder.f(6.0f, 13.0f)
                            pathBuilder.g(4.0f, 4.0f)
                            pathBuilder.g(8.0f, -8.0f)
                            pathBuilder.a()

                            ImageVector.Builder.c(imageVectorBuilder, pathBuilder.a, solidColor)
                            image = imageVectorBuilder.d()
                            // Storing the built vector back means the path construction below runs
                            // only while CheckCircleKt.a is null. Every later call reuses that
                            // same instance.
                            CheckCircleKt.a = image
                        } else {
                            image = vector
                        }
                        IconKt.b(image, null, null, 0L, composerLocal, 48, 12)
                    } else {
                        composerLocal.O(1039799871)
                    }
                    composerLocal.G()
                    composerLocal.M()
                } else {
                    composerLocal.x()
                }
            }
            2 -> {
                // The hand-off kinds from here on take their arguments in the called function's
                // own order. enabled is always forwarded as is.
                CallTimeSelectorKt.CallTimeOption(payload as CallTime, enabled, extra as () -> Unit, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            3 -> {
                ConsultationRequestItemKt.ConsultationRequestItem(payload as ConsultationRequest, enabled, extra as () -> Unit, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            4 -> {
                val iconSize = (payload as Spacing).iconSize
                val rotationState = extra as androidx.compose.runtime.State<Float>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                if (composerLocal.F(changedLocal and 1, changedLocal and 3 != 2)) {
                    val measurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val productScopeD = composerLocal.I()
                    val space = composerLocal.C()
                    val composed = ComposedModifierKt.d(composerLocal, Modifier.Companion.j)
                    val node = ComposeUiNode.Companion.b
                    if (composerLocal.v() == null)
                        ComposablesKt.b()
                    composerLocal.s()
                    if (composerLocal.n()) {
                        composerLocal.w(node)
                    } else {
                        composerLocal.D()
                    }
                    Updater.a(composerLocal, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composerLocal, space, ComposeUiNode.Companion.f)
                    val skipHiddenChildren = ComposeUiNode.Companion.j
                    if (composerLocal.n() || composerLocal.g() != productScopeD) {
                        ComposeUtils.applyCompositeKeyHash(productScopeD, composerLocal, productScopeD, skipHiddenChildren)
                    }
                    Updater.a(composerLocal, composed, ComposeUiNode.Companion.d)
                    // Only the enabled branch reads rotationState.value. When disabled, the icon
                    // keeps the same size but has no rotation.
                    if (enabled) {
                        composerLocal.O(-98546975)
                        val vectorRefreshKt = RefreshKt.a()
                        val tint = MaterialTheme.a(composerLocal)
                        IconKt.b(
                            vectorRefreshKt,
                            null,
                            RotateKt.a(
                                SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(iconSize, composerLocal)),
                                (rotationState.value as Number).toFloat()
                            ),
                            tint.a,
                            composerLocal,
                            48,
                            0
                        )
                        composerLocal.G()
                    } else {
                        composerLocal.O(-98176308)
                        val vectorRefreshKt2 = RefreshKt.a()
                        val tint2 = MaterialTheme.a(composerLocal)
                        IconKt.b(
                            vectorRefreshKt2,
                            null,
                            SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(iconSize, composerLocal)),
                            tint2.a,
                            composerLocal,
                            48,
                            0
                        )
                        composerLocal.G()
                    }
                    composerLocal.M()
                } else {
                    composerLocal.x()
                }
            }
            5 -> {
                ReviewRatingAlertDialogContent(payload as ReviewRatingAlertModel, enabled, extra as Modifier, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            6 -> {
                // Here payload is the callback, taking a Boolean, and extra is the modifier.
                PurchaseSubscriptionTermsAlertDialog(enabled, payload as (Boolean) -> Unit, extra as Modifier, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            7 -> {
                PurchasedSubscriptionResultAlertDialogKt.PurchasedSubscriptionResultAlertDialog(payload as PurchasedSubscriptionResultAlertState, enabled, extra as Modifier, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            8 -> {
                PurchasedSubscriptionResultAlertDialogKt.PurchasedSubscriptionDetails(payload as Subscription, enabled, extra as Modifier, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            9 -> {
                val modelType = payload as AiModelType
                val sizing = extra as Sizing
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                if (composerLocal.F(changedLocal and 1, changedLocal and 3 != 2)) {
                    val measurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val productScopeD = composerLocal.I()
                    val space = composerLocal.C()
                    val composed = ComposedModifierKt.d(composerLocal, Modifier.Companion.j)
                    val node = ComposeUiNode.Companion.b
                    if (composerLocal.v() == null)
                        ComposablesKt.b()
                    composerLocal.s()
                    if (composerLocal.n()) {
                        composerLocal.w(node)
                    } else {
                        composerLocal.D()
                    }
                    Updater.a(composerLocal, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composerLocal, space, ComposeUiNode.Companion.f)
                    val skipHiddenChildren = ComposeUiNode.Companion.j
                    if (composerLocal.n() || composerLocal.g() != productScopeD) {
                        ComposeUtils.applyCompositeKeyHash(productScopeD, composerLocal, productScopeD, skipHiddenChildren)
                    }
                    Updater.a(composerLocal, composed, ComposeUiNode.Companion.d)
                    // Icons are chosen by ordinal, so reordering the AiModelType constants changes
                    // which drawable each model gets. A fourth constant throws
                    // NoWhenBranchMatchedException here.
                    val iconResId = when (modelType.ordinal) {
                        0 -> 2131230953
                        1 -> 2131230946
                        2 -> 2131231017
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val painterResource = PainterResources_androidKt.a(iconResId, 0, composerLocal)
                    val modelName = ChatInputFieldKt.modelDisplayName(modelType, composerLocal)
                    if (enabled) {
                        composerLocal.O(1964562495)
                        val tint = MaterialTheme.a(composerLocal)
                        composerLocal.G()
                        IconKt.a(
                            painterResource,
                            modelName,
                            SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(20, composerLocal)),
                            tint.a,
                            composerLocal,
                            0,
                            0
                        )
                    } else {
                        composerLocal.O(1964664950)
                        val tint2 = MaterialTheme.a(composerLocal)
                        composerLocal.G()
                        IconKt.a(
                            painterResource,
                            modelName,
                            SizeKt.p(Modifier.Companion.j, SdpHelperKt.a(20, composerLocal)),
                            tint2.s,
                            composerLocal,
                            0,
                            0
                        )
                    }
                    composerLocal.M()
                } else {
                    composerLocal.x()
                }
            }
            10 -> {
                val viewModel = payload as ConsultationViewModel
                val expandedState = extra as androidx.compose.runtime.State<Boolean>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                if (composerLocal.F(changedLocal and 1, changedLocal and 3 != 2)) {
                    // The button exists only in the ConsultationRequest section. Other sections
                    // leave an empty group, so switching sections removes the button rather than
                    // hiding it.
                    if (viewModel.currentUiState().section == ConsultationSection.ConsultationRequest) {
                        composerLocal.O(-69752432)
                        // enabled changes only the container color here; the click action is the
                        // same either way.
                        val containerColor = if (enabled) ColorKt.fabColorEnabled else ColorKt.fabColorDisabled
                        val expanded = expandedState.value

                        val invalid = composerLocal.m(viewModel)
                        var clickAction = composerLocal.g()
                        // The click action is rebuilt only when invalid is true or the slot holds
                        // Composer.Companion.a. As long as the view model stays the same, the
                        // button keeps one DismissAction instance.
                        if (invalid || clickAction == Composer.Companion.a) {
                            clickAction = DismissAction(viewModel, 1)
                            composerLocal.H(clickAction)
                        }

                        FloatingActionButtonKt.a(
                            `ComposableSingletons$ConsultationScreenKt`.a,
                            `ComposableSingletons$ConsultationScreenKt`.b,
                            clickAction as () -> Unit,
                            null,
                            expanded,
                            null,
                            containerColor,
                            0L,
                            null,
                            composerLocal,
                            54,
                            936
                        )
                    } else {
                        composerLocal.O(-77363769)
                    }
                    composerLocal.G()
                } else {
                    composerLocal.x()
                }
            }
            11 -> {
                setStatusButtons(enabled, payload as () -> Unit, extra as () -> Unit, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            12 -> {
                // This call takes the scope argument first and the payload last, unlike the
                // hand-offs above it. Keep that order if the signature changes.
                TransactionsRequestsListAlertDialogKt.TransactionsRequestsListTitle(RecomposeScopeImplKt.a(49), p1 as androidx.compose.runtime.Composer, extra as Modifier, payload as String, enabled)
            }
            13 -> {
                // Same argument order as kind 12, with payload read as Sizing.
                BorrowersMemberItemKt.BorrowersMemberItemContent(RecomposeScopeImplKt.a(1), p1 as androidx.compose.runtime.Composer, extra as Modifier, payload as Sizing, enabled)
            }
            14 -> {
                val fundReportSummary = payload as FundReportSummaryResponse
                val colorsList = extra as List<Color>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int

                if (composerLocal.F(changedLocal and 1, changedLocal and 3 != 2)) {
                    val shareStatus = fundReportSummary.shareStatus
                    val paidPeopleCount = shareStatus.paidPeopleCount
                    val unrecordedPeopleCount = shareStatus.unrecordedPeopleCount
                    // colorsList must hold at least two entries or this throws
                    // IndexOutOfBoundsException. Entries past the second are ignored.
                    val colorA = colorsList[0].a
                    val colorB = colorsList[1].a
                    // The counts come straight from shareStatus, and enabled is passed through
                    // unchanged.
                    FundReportScreenKt.ShareStatusChart(paidPeopleCount, unrecordedPeopleCount, colorA, colorB, enabled, composerLocal, 0)
                } else {
                    composerLocal.x()
                }
            }
            15 -> {
                // Kind 15 is built by the two-list constructor, so payload holds the labels and
                // extra holds the values.
                FundReportColumnChart(payload as List<String>, extra as List<Long>, enabled, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            16 -> {
                SupportOnlineAlertDialogKt.SupportOnlineIcon(enabled, payload as Painter, extra as Modifier, p1 as androidx.compose.runtime.Composer, RecomposeScopeImplKt.a(1))
            }
            else -> {
                // Reached by every kind not listed above. payload must be a Modifier and extra a
                // () -> Unit.
                MoreRepliesButtonKt.MoreRepliesButton(RecomposeScopeImplKt.a(1), p1 as androidx.compose.runtime.Composer, payload as Modifier, extra as () -> Unit, enabled)
            }
        }
        return Unit
    }
}

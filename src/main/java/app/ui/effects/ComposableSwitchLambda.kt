/*
 * Holds a kind number, an enabled flag and two untyped slots, payload and extra, and acts as a
 * Function2 that, given a Composer and a changed bitmask, runs one of seventeen numbered
 * composable bodies or a fallback. Each secondary constructor maps its arguments onto the primary
 * one and drops any Int named unused; two of them fix the kind themselves, 15 for two lists and 14
 * for a fund report summary. invoke casts payload and extra to whatever the chosen kind expects,
 * so a kind paired with slots of the wrong type fails with ClassCastException during composition.
 * Several kinds test the changed bits and the composer's skipping flag before running, and wrap
 * conditional parts in replace groups with distinct keys so the slot table lines up from one
 * recomposition to the next.
 */
package app.ui.effects

import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.domain.model.response.services.get.payment.Subscription
import ir.priviLor.familybank.ui.model.plans.PurchasedSubscriptionResultAlertState
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.screen.plans.PurchaseSubscriptionTermsAlertDialog
import ir.priviLor.familybank.ui.screen.plans.PurchasedSubscriptionResultAlertContent
import ir.priviLor.familybank.ui.screen.plans.SubscriptionDetails
import ir.privilor.ai_presentation.components.modelDisplayName
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.consultation_domain.model.response.call_time.CallTime
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.models.ConsultationSection
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.DismissAction
import ir.privilor.consultation_presentation.ui.screens.ConsultationScreenSingletons
import ir.privilor.consultation_presentation.ui.section.add.components.CallTimeOption
import ir.privilor.consultation_presentation.ui.section.list.components.ConsultationRequestItem
import ir.privilor.core_ui.fabColorDisabled
import ir.privilor.core_ui.fabColorEnabled
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.WideSizing
import ir.privilor.core_ui.WideSpacing
import ir.privilor.core_ui.mapper.toHourString
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import ir.privilor.lottery_fund_presentation.components.transaction_request.setStatusButtons
import ir.privilor.lottery_fund_presentation.screens.fund_report.TwoValueComparisonChart
import ir.privilor.lottery_fund_presentation.screens.fund_report.components.FundReportColumnChart
import ir.privilor.universal_presentation.components.comments.content.MoreRepliesButton
import kotlin.NoWhenBranchMatchedException
import ir.privilor.core_ui.runComposable

// Composable lambda shared by several screens; [kind] selects which body runs.
class ComposableSwitchLambda private constructor(val kind: Int, val enabled: Boolean, val payload: Any?, val extra: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind 15 and drops the trailing Int; a call such as (labels, values, true, 0) yields
     * kind 15 with payload set to labels and extra set to values.
     */
    constructor(list: List<*>, list1: List<*>, enabled: Boolean, unused: Int) : this(15, enabled, list, list1)
    /**
     * This constructor and the three after it only reorder their parameters into the primary
     * constructor and pass their own kind through; the position of the Boolean and the State
     * parameter type are what tell the overloads apart.
     */
    constructor(payload: Any?, enabled: Boolean, extra: Any?, unused: Int, kind: Int) : this(kind, enabled, payload, extra)
    constructor(enabled: Boolean, payload: Any?, extra: Any?, unused: Int, kind: Int) : this(kind, enabled, payload, extra)
    /**
     * The State given here lands in extra, which kinds 4 and 10 read back as a State.
     */
    constructor(enabled: Boolean, payload: Any?, state: androidx.compose.runtime.State<*>, kind: Int) : this(kind, enabled, payload, state)
    constructor(payload: Any?, extra: Any?, enabled: Boolean, kind: Int) : this(kind, enabled, payload, extra)
    /**
     * Fixes kind 14, storing the summary as payload and the colour list as extra; that branch
     * reads the first two entries of the list.
     */
    constructor(summary: FundReportSummaryResponse, colors: List<*>, enabled: Boolean) : this(14, enabled, summary, colors)

    /**
     * p1 must be the Composer and p2 the Int changed bitmask; kinds 2, 3, 5 to 8, 11 to 13, 15, 16
     * and the fallback never look at p2, so they run their call without a skip check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val content = payload as @Composable () -> Unit
                val isWideLayoutState = extra as MutableState<Boolean>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int

                // The low two bits of changedLocal equal 2 when the caller reports no changed
                // arguments; if that holds and the composer is skipping, the body is not run and
                // skipToGroupEnd keeps the earlier output. For example, changedLocal=2 with
                // skipping=true skips, while changedLocal=0 runs whatever the skipping flag says.
                // Kinds 1, 4, 9, 10 and 14 use the same test.
                if ((changedLocal and 3) != 2 || !composerLocal.skipping) composerLocal.runComposable {
                    val view = LocalView.current as View
                    val barColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.22f)
                    // In an edit-mode preview the status bar effect is left out; the two branches
                    // open groups with different keys so their slots never mix, and the single
                    // endReplaceGroup after them closes whichever one was opened.
                    if (!view.isInEditMode) {
                        composerLocal.startReplaceGroup(-71798881)
                        val color = barColor
                        // The non-short-circuit or makes all three changed calls run, so each
                        // records its current value in its slot even when an earlier one has
                        // already reported a change.
                        val invalid = composerLocal.changed(view) or composerLocal.changed(barColor) or composerLocal.changed(enabled)
                        var effect = composerLocal.rememberedValue()
                        // The stored effect is replaced only when invalid is true, meaning view,
                        // barColor or enabled changed, or when the slot holds
                        // Composer.Empty. Otherwise the earlier StatusBarColorEffect
                        // instance is handed back to DisposableEffect unchanged.
                        if (invalid || effect == Composer.Empty) {
                            effect = ThemeStatusBarEffect(view, barColor, enabled)
                            composerLocal.updateRememberedValue(effect)
                        }
                        // DisposableEffect disposes and starts again when view, enabled or the bar
                        // colour changes; its body calls the remembered effect with the
                        // DisposableEffectScope and expects a DisposableEffectResult back.
                        DisposableEffect(view, enabled, color) { (effect as ThemeStatusBarEffect)(this) as DisposableEffectResult }
                    } else {
                        composerLocal.startReplaceGroup(-76734143)
                    }
                    composerLocal.endReplaceGroup()
                    // Reading isWideLayoutState.value during composition subscribes this scope to
                    // the state, so flipping it recomposes and rebuilds both the spacing and the
                    // sizing below.
                    val spacingChanged = composerLocal.changed(isWideLayoutState.value)
                    var spacingValue = composerLocal.rememberedValue()
                    if (spacingChanged || spacingValue == Composer.Empty) {
                        // A true value gives WideSpacing(2) and false a default Spacing(); the
                        // cast on the next use requires both to be Spacing.
                        spacingValue = if (isWideLayoutState.value) WideSpacing(2) else Spacing()
                        composerLocal.updateRememberedValue(spacingValue)
                    }
                    val spacing = spacingValue as Spacing
                    val sizingChanged = composerLocal.changed(isWideLayoutState.value)
                    var sizingValue = composerLocal.rememberedValue()
                    if (sizingChanged || sizingValue == Composer.Empty) {
                        // True gives WideSizing() and false gives Sizing(); this value is
                        // remembered in its own slot with its own changed check, apart from
                        // spacing.
                        sizingValue = if (isWideLayoutState.value) WideSizing() else Sizing()
                        composerLocal.updateRememberedValue(sizingValue)
                    }
                    val sizing = sizingValue as Sizing
                    val theme = arrayOf<ProvidedValue<*>>(LocalSpacing provides spacing, LocalSizing provides sizing)
                    // Every composable that content calls sees the chosen spacing and sizing
                    // through LocalSpacing and LocalSizing.
                    CompositionLocalProvider(*theme, content = content)
                } else {
                    composerLocal.skipToGroupEnd()
                }
            }
            1 -> {
                val spacing = payload as Spacing
                val callTime = extra as CallTime
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int

                if ((changedLocal and 3) != 2 || !composerLocal.skipping) composerLocal.runComposable {
                    // Both paddings come from the Spacing passed as payload and are scaled with
                    // sdp, so a horizontalPadding of 8 becomes 8.sdp.
                    val modifier = Modifier.padding(spacing.horizontalPadding.sdp, spacing.verticalPadding.sdp)
                    // The row and column the node code emitted
                    Row(modifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Column(Modifier, Arrangement.Top, Alignment.Start) {

                    // The weekday name is drawn first, then the hour range, both in the same
                    // column.
                    // The built call times carry the day's name as its text (the add section shows it so).
                    val day = callTime.weekDay
                    // The day is drawn bold in bodyMedium, and the hour range below it uses the
                    // smaller bodySmall.
                    val font = FontWeight.Bold
                    val theme = MaterialTheme.typography
                    Text(day, fontWeight = font, style = theme.bodyMedium)

                    // Both hours go through toHourString and fill the format arguments of the
                    // string resource in order, the from hour first and the to hour second.
                    val args = arrayOf<Any>(callTime.fromHour.toHourString(), callTime.toHour.toHourString())
                    val text = stringResource(2131755061, *args)
                    val bodySmall = MaterialTheme.typography
                    Text(text, style = bodySmall.bodySmall)
                    }

                    // When enabled, the option gets a check icon; the empty group in the else
                    // branch means endReplaceGroup below has a group to close in either state.
                    if (enabled) {
                        composerLocal.startReplaceGroup(1047629572)
                        // material-icons' Outlined.CheckCircle (the first commit inlined the library's build and cache of it here).
                        val image = Icons.Outlined.CheckCircle
                        // A null content description makes the check icon decorative for
                        // accessibility services.
                        Icon(image, null)
                    } else {
                        composerLocal.startReplaceGroup(1039799871)
                    }
                    composerLocal.endReplaceGroup()
                    }
                } else {
                    composerLocal.skipToGroupEnd()
                }
            }
            // Forwards the call time, the enabled flag and extra as the click callback to
            // CallTimeOption.
            2 -> {
                (p1 as Composer).runComposable { CallTimeOption(payload as CallTime, enabled, extra as () -> Unit) }
            }
            // Same hand-off shape as kind 2, with the request as payload and extra as its
            // callback.
            3 -> {
                // Pointed at the built item, whose index no caller of this kind has (0).
                (p1 as Composer).runComposable { ConsultationRequestItem(payload as ConsultationRequest, 0, enabled, extra as () -> Unit) }
            }
            4 -> {
                // payload supplies only the icon size, and both the rotating and the upright
                // variants use it.
                val iconSize = (payload as Spacing).iconSize
                val rotationState = extra as androidx.compose.runtime.State<Float>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                if ((changedLocal and 3) != 2 || !composerLocal.skipping) composerLocal.runComposable {
                    // The box the node code emitted
                    Box(Modifier, Alignment.TopStart) {
                    // While enabled, the icon is rotated by the state's current degrees, so a
                    // value of 90 turns it a quarter turn. Reading the state here subscribes this
                    // scope to it, and each new angle recomposes the icon. When not enabled the
                    // state is never read and the icon stays upright.
                    if (enabled) {
                        composerLocal.startReplaceGroup(-98546975)
                        val vectorRefreshKt = Icons.Filled.Refresh
                        val tint = MaterialTheme.colorScheme
                        Icon(
                            vectorRefreshKt,
                            null,
                            Modifier.size(iconSize.sdp).rotate(
                                (rotationState.value as Number).toFloat()
                            ),
                            tint.primary,
                        )
                        composerLocal.endReplaceGroup()
                    } else {
                        // A separate group key for the upright icon keeps its slots apart from
                        // those of the rotating variant.
                        composerLocal.startReplaceGroup(-98176308)
                        val vectorRefreshKt2 = Icons.Filled.Refresh
                        val tint2 = MaterialTheme.colorScheme
                        Icon(
                            vectorRefreshKt2,
                            null,
                            Modifier.size(iconSize.sdp),
                            tint2.primary,
                        )
                        composerLocal.endReplaceGroup()
                    }
                    }
                } else {
                    composerLocal.skipToGroupEnd()
                }
            }
            // remember keeps one MutableInteractionSource across recompositions of this lambda, so
            // the same instance is handed over each time.
            5 -> {
                // Pointed at the built rating card (ComposeScreenContent kind 1's content), which takes no modifier.
                val model = payload as ReviewRatingAlertModel
                (p1 as Composer).runComposable { androidx.compose.foundation.text.p(model, model.state.rating, enabled, remember { MutableInteractionSource() })(currentComposer, 0) }
            }
            6 -> {
                // Here payload is the callback, taking a Boolean, and extra is the modifier.
                // Pointed at the built terms dialog: its dismiss answers false, its purchase true; this kind carries no plan texts.
                val onResult = payload as (Boolean) -> Unit
                (p1 as Composer).runComposable { PurchaseSubscriptionTermsAlertDialog("", "", "", { onResult(false) }, { onResult(true) }, extra as Modifier) }
            }
            7 -> {
                // Pointed at the built result card (enabled as its isLtr); this kind hands it no callbacks.
                val state = payload as PurchasedSubscriptionResultAlertState
                (p1 as Composer).runComposable {
                    // The third argument is true only when the state is a Success, so any other
                    // state passes false.
                    PurchasedSubscriptionResultAlertContent(state, enabled, state is PurchasedSubscriptionResultAlertState.Success, null, { _, _ -> }, {}, {}, {}, {}, {}, extra as Modifier)
                }
            }
            // Hands the subscription, the enabled flag and extra as a Modifier straight to
            // SubscriptionDetails.
            8 -> {
                (p1 as Composer).runComposable { SubscriptionDetails(payload as Subscription, enabled, extra as Modifier) }
            }
            9 -> {
                val modelType = payload as AiModelType
                val sizing = extra as Sizing
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                if ((changedLocal and 3) != 2 || !composerLocal.skipping) composerLocal.runComposable {
                    // The box the node code emitted
                    Box(Modifier, Alignment.TopStart) {
                    // The icon is chosen by enum position: ordinals 0, 1 and 2 map to fixed
                    // drawables, and any later ordinal throws NoWhenBranchMatchedException instead
                    // of drawing.
                    val iconResId = when (modelType.ordinal) {
                        0 -> 2131230953
                        1 -> 2131230946
                        2 -> 2131231017
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val painterResource = painterResource(iconResId)
                    // The display name serves as the icon's content description, so accessibility
                    // services announce the model.
                    val modelName = modelDisplayName(modelType)
                    // Enabled tints the icon with the primary colour and disabled with
                    // onSurfaceVariant; the size is 20.sdp in both cases.
                    if (enabled) {
                        composerLocal.startReplaceGroup(1964562495)
                        val tint = MaterialTheme.colorScheme
                        composerLocal.endReplaceGroup()
                        Icon(
                            painterResource,
                            modelName,
                            Modifier.size(20.sdp),
                            tint.primary,
                        )
                    } else {
                        composerLocal.startReplaceGroup(1964664950)
                        val tint2 = MaterialTheme.colorScheme
                        composerLocal.endReplaceGroup()
                        Icon(
                            painterResource,
                            modelName,
                            Modifier.size(20.sdp),
                            tint2.onSurfaceVariant,
                        )
                    }
                    }
                } else {
                    composerLocal.skipToGroupEnd()
                }
            }
            10 -> {
                val viewModel = payload as ConsultationViewModel
                val expandedState = extra as androidx.compose.runtime.State<Boolean>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int
                if ((changedLocal and 3) != 2 || !composerLocal.skipping) {
                    // The button is shown only while the consultation request section is selected;
                    // any other section opens an empty group, and endReplaceGroup below closes
                    // whichever group was opened.
                    if (viewModel.state.selectedSection == ConsultationSection.ConsultationRequest) {
                        composerLocal.startReplaceGroup(-69752432)
                        // enabled only picks between the two shared FAB colours; the click action
                        // is passed to the button in both cases.
                        val containerColor = if (enabled) fabColorEnabled else fabColorDisabled
                        // Reading expandedState.value subscribes this scope, so toggling it
                        // recomposes the button between its expanded and collapsed forms.
                        val expanded = expandedState.value

                        val invalid = composerLocal.changed(viewModel)
                        var clickAction = composerLocal.rememberedValue()
                        // The click action is rebuilt only when invalid is true or the slot holds
                        // Composer.Empty. As long as the view model stays the same, the
                        // button keeps one DismissAction instance.
                        if (invalid || clickAction == Composer.Empty) {
                            clickAction = DismissAction(viewModel, 1)
                            composerLocal.updateRememberedValue(clickAction)
                        }

                        composerLocal.runComposable { ExtendedFloatingActionButton(
                            ConsultationScreenSingletons.a,
                            ConsultationScreenSingletons.b,
                            clickAction as () -> Unit,
                            expanded = expanded,
                            containerColor = containerColor,
                        ) }
                    } else {
                        composerLocal.startReplaceGroup(-77363769)
                    }
                    composerLocal.endReplaceGroup()
                } else {
                    composerLocal.skipToGroupEnd()
                }
            }
            // Passes enabled and the two callbacks, payload first and extra second, to
            // setStatusButtons.
            11 -> {
                (p1 as Composer).runComposable { setStatusButtons(enabled, payload as () -> Unit, extra as () -> Unit) }
            }
            12 -> {
                // This call takes the scope argument first and the payload last, unlike the
                // hand-offs above it. Keep that order if the signature changes.
                // No file holds the title; the plain title text in its modifier (enabled changes nothing).
                (p1 as Composer).runComposable { Text(payload as String, extra as Modifier, style = MaterialTheme.typography.titleMedium) }
            }
            13 -> {
                // Same argument order as kind 12, with payload read as Sizing.
                // No file holds this content: the box of its modifier, a sizing icon wide (enabled changes nothing).
                (p1 as Composer).runComposable { Box((extra as Modifier).size((payload as Sizing).iconSize.sdp)) }
            }
            14 -> {
                val fundReportSummary = payload as FundReportSummaryResponse
                val colorsList = extra as List<Color>
                val composerLocal = p1 as Composer
                val changedLocal = p2 as Int

                if ((changedLocal and 3) != 2 || !composerLocal.skipping) {
                    // Both counts are read from the share status and converted to Long when they
                    // are handed to the chart.
                    val shareStatus = fundReportSummary.shareStatus
                    val paidPeopleCount = shareStatus.paidPeopleCount
                    val unrecordedPeopleCount = shareStatus.unrecordedPeopleCount
                    // The list must hold at least two colours, or the index throws
                    // IndexOutOfBoundsException. Color.value is a ULong, and toLong keeps its
                    // bits, so the chart receives each packed colour as a signed Long.
                    val colorA = colorsList[0].value.toLong()
                    val colorB = colorsList[1].value.toLong()
                    // The counts come straight from shareStatus, and enabled is passed through
                    // unchanged.
                    // Pointed at the built two-column chart.
                    composerLocal.runComposable { TwoValueComparisonChart(paidPeopleCount.toLong(), unrecordedPeopleCount.toLong(), colorA, colorB, enabled) }
                } else {
                    composerLocal.skipToGroupEnd()
                }
            }
            15 -> {
                // Kind 15 is built by the two-list constructor, so payload holds the labels and
                // extra holds the values.
                // Pointed at the built chart, which takes no labels: the values in the theme's primary colour.
                (p1 as Composer).runComposable { FundReportColumnChart(extra as List<Long>, listOf(MaterialTheme.colorScheme.primary), enabled) }
            }
            16 -> {
                // No file holds the icon: the painter in its modifier, dimmed while not enabled.
                (p1 as Composer).runComposable {
                    Icon(payload as Painter, null, extra as Modifier, if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            else -> {
                (p1 as Composer).runComposable { MoreRepliesButton(payload as Modifier, extra as () -> Unit, enabled) }
            }
        }
        // Each kind that finishes returns Unit here, which satisfies Function2's Any? result;
        // nothing the composables produce is passed back.
        return Unit
    }
}

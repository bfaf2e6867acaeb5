/*
 * Renders one of sixteen small Compose UI pieces, chosen by caseIndex, from a single callable
 * object whose invoke receives the Composer as p1 and a change mask as p2. Each secondary
 * constructor places its arguments into the three untyped slots plus flag, and either fixes
 * caseIndex or takes it from the caller. invoke then casts the slots to the types that branch
 * expects, so a slot holding the wrong type throws ClassCastException only when composition
 * reaches that branch. Cases 4, 7, 9, 12 and 13 never read p2 and always compose. The other
 * branches call skipToGroupEnd when the change mask and composer allow skipping. The fields are
 * set once and never change.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.model.MainScreenState
import ir.priviLor.familybank.ui.screen.CreateFundFabIcon
import ir.priviLor.familybank.ui.screen.CreateFundFabText
import ir.priviLor.familybank.ui.screen.DialogActionModel
import ir.priviLor.familybank.ui.screen.MainScreenActionLambda
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.components.active.ServiceItemIcon
import ir.privilor.ai_presentation.components.AnimatedIndicatorLambda
import ir.privilor.ai_presentation.components.modelDisplayName
import ir.privilor.ai_presentation.models.AiModelType
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.GradientTeal
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Slate800
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.BaseInfoAlertDialog
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.core_ui.currencyName
import ir.privilor.core_ui.model.loan.FundScheduleCalendar
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundActionLambda
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundTopBar
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.AddLotteryFundViewModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.RadioIndicator
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.ProfileAlertDialog
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.LotteryFundsViewModel
import ir.privilor.notifications_presentation.screens.notification.NotificationsScreenContent
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.components.AmountCard
import ir.privilor.universal_presentation.components.content.PremiumContentScreen
import ltrtext.LtrTextLambda
import modelicon.ModelIconLambda
import ir.privilor.core_ui.runComposable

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
     * Fixes caseIndex at 12. The modifier goes to firstArg, content to secondArg and onClick to
     * thirdArg, matching the casts in case 12. unusedFlags is not stored.
     */
    constructor(
        unusedFlags: Int,
        content: ComposableLambda?,
        modifier: Modifier?,
        onClick: Function0<*>?,
        visible: Boolean
    ) : this(firstArg = modifier, secondArg = content, thirdArg = onClick, flag = visible, caseIndex = 12)

    /**
     * p1 must be a Composer in every branch, and p2 must be an Int in the branches that read it.
     * Each branch returns Unit. Any caseIndex other than 0 to 14 falls through to the else branch,
     * which expects the get_all_transactions Transaction in thirdArg.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val spacing = firstArg as Spacing
                val title = secondArg as String
                // modelInfo may be null. It is passed unchanged to ServiceItemIcon at the end of
                // the row.
                val modelInfo = thirdArg as Int?
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed are 2 and the composer
                // is skipping; otherwise the row is drawn.
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val fillWidth = Modifier.fillMaxWidth()
                    val padding = spacing.medium
                    // The two-argument padding applies spacing.medium to both the horizontal and
                    // the vertical sides of the row.
                    val rowModifier = fillWidth.padding(padding.sdp, padding.sdp)
                    // The row lays out three children from start to end: the badge box, the
                    // weighted title and the service icon. All are centred vertically.
                    Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {

                    // Rounded badge holding the check icon
                    val clipped = Modifier.size(22.sdp).clip(MaterialTheme.shapes.medium)
                    // flag picks the error colour for both the badge background and the icon tint
                    // below, otherwise primary for both. Only the alpha differs between the
                    // branches, 0.1f versus 0.12f.
                    val badgeBackground: Color
                    if (flag) {
                        badgeBackground = MaterialTheme.colorScheme.error.copy(alpha = 0.1f)
                    } else {
                        badgeBackground = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                    }
                    // The badge is clipped to the theme's medium shape before the background is
                    // drawn, so the rectangular fill is cut to that rounded outline.
                    val boxModifier = clipped.background(badgeBackground, RectangleShape)
                    // The 14.sdp check icon is centred inside the 22.sdp badge.
                    Box(boxModifier, Alignment.Center) {
                    val checkIcon = Icons.Filled.Check
                    val tint: Color
                    if (flag) {
                        tint = MaterialTheme.colorScheme.error
                    } else {
                        tint = MaterialTheme.colorScheme.primary
                    }
                    Icon(
                        checkIcon,
                        null,
                        Modifier.size(14.sdp),
                        tint,
                    )
                    }
                    // The title and service icon that follow belong to the outer row.

                    val weighted = Modifier.weight(1.0f, true)
                    // A weight of 1 with fill true makes the title take all the width the badge
                    // and icon leave, which pushes ServiceItemIcon to the row's end. The title
                    // also gets horizontal padding of spacing.medium.
                    val textModifier = weighted.padding(horizontal = padding.sdp)
                    val textStyle = MaterialTheme.typography.labelLarge
                    // The title is limited to one line, is ellipsised when too long, and uses
                    // onSurface at alpha 0.82.
                    Text(
                        title, textModifier, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.82f),
                        overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle,
                    )
                    // This call runs whatever the flag value, so the icon is shown for selected
                    // and unselected rows alike.
                    ServiceItemIcon(modelInfo)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Case 1 needs firstArg to be Spacing, secondArg a FundCurrency and thirdArg a
                // ColorScheme, as the constructor at 612 stores them.
                val spacing = firstArg as Spacing
                val value = secondArg as FundCurrency
                val secondaryText = thirdArg as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val fillWidth = Modifier.fillMaxWidth()
                    // The row is at least 42.sdp tall even when the text is shorter, and gets
                    // horizontal padding of spacing.large.
                    val withHeight = fillWidth.heightIn(min = 42.sdp)
                    val rowModifier = withHeight.padding(horizontal = spacing.large.sdp)
                    Row(rowModifier, Arrangement.Start, Alignment.CenterVertically) {
                    val weighted = Modifier.weight(1.0f, true)
                    // The label joins the currency name and its code. For example, a name N and
                    // code C give "N (C)".
                    val text = currencyName(value) + " (" + value.code + ")"
                    val textStyle = MaterialTheme.typography.bodySmall
                    // With flag set, the label uses onSurface. Otherwise it uses onSurfaceVariant.
                    // It is limited to one ellipsised line and given weight 1 so that the arrow
                    // keeps its place at the end.
                    Text(
                        text, weighted, if (flag) secondaryText.onSurface else secondaryText.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle,
                    )
                    // The arrow appears only when flag is true. Its tint is onSurfaceVariant, which
                    // the label uses only when flag is false.
                    if (flag) {
                        Icon(Icons.Filled.KeyboardArrowDown, null, tint = secondaryText.onSurfaceVariant)
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val spacing = firstArg as Spacing
                // Case 2 reads thirdArg as the ColorScheme and secondArg as the label String,
                // whatever the local names suggest.
                val contentPadding = thirdArg as ColorScheme
                val horizontalPadding = secondArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val fillWidth = Modifier.fillMaxWidth()
                    val padding = spacing.small
                    // Like case 0, but with spacing.small on both sides instead of spacing.medium.
                    val rowModifier = fillWidth.padding(padding.sdp, padding.sdp)
                    // spacedBy puts spacing.extraSmall between the radio indicator and the label,
                    // in addition to the indicator's own horizontal padding.
                    Row(rowModifier, Arrangement.spacedBy(spacing.extraSmall.sdp), Alignment.CenterVertically) {
                    // flag is passed as the indicator's state, so the radio, the label colour and
                    // the label weight all follow the same value.
                    RadioIndicator(
                        flag,
                        Modifier.padding(horizontal = padding.sdp),
                    )
                    val weighted = Modifier.weight(1.0f, true)
                    val textStyle = MaterialTheme.typography.labelLarge
                    // A selected row raises the label from Medium to SemiBold, and its colour
                    // switches from onSurface to onPrimaryContainer.
                    val fontWeight = if (flag) FontWeight.SemiBold else FontWeight.Medium
                    Text(
                        horizontalPadding, weighted, if (flag) contentPadding.onPrimaryContainer else contentPadding.onSurface,
                        fontWeight = fontWeight, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle,
                    )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val spacing = firstArg as Spacing
                // The calendar value is read here and used only to choose one of two string
                // resources.
                val scheduleCalendar = secondArg as FundScheduleCalendar
                val colorScheme = thirdArg as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val modifier = Modifier.padding(spacing.medium.sdp)
                    // Only FundScheduleCalendar.PERSIAN picks the first resource. Every other
                    // calendar value picks the second.
                    val text = stringResource(
                        if (scheduleCalendar == FundScheduleCalendar.PERSIAN) 2131755908 else 2131755905
                    )
                    val textStyle = MaterialTheme.typography.labelMedium
                    // flag makes the text Bold and onPrimaryContainer. Otherwise it is Normal and
                    // onSurface. No line limit is set, so long text wraps.
                    val fontWeight = if (flag) FontWeight.Bold else FontWeight.Normal
                    Text(
                        text, modifier, if (flag) colorScheme.onPrimaryContainer else colorScheme.onSurface,
                        fontWeight = fontWeight, style = textStyle,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // status may be null and is passed as is. message and minLoanAmount must be
                // non-null Function0 values or the casts fail.
                val status = firstArg as ServiceStatus?
                val message = secondArg as Function0<Unit>
                val minLoanAmount = thirdArg as Function0<Unit>
                val composer = p1 as Composer

                // Case 4 neither reads p2 nor checks whether the composer is skipping, so the
                // screen composes on every call.
                composer.runComposable {
                // The arguments go in the order flag, status, message, minLoanAmount.
                PremiumContentScreen(
                    flag,
                    status,
                    message,
                    minLoanAmount,
                )
                }
                return Unit
            }

            5 -> {
                val viewModel = firstArg as MainScreenViewModel
                val lotteryFundsViewModel = secondArg as LotteryFundsViewModel
                // mainScreenState is read only for isFabExpanded below.
                val mainScreenState = thirdArg as MainScreenState
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // selectedItem must be a valid index into items, or this line throws on every
                    // pass. The FAB appears only when the selected route is exactly
                    // "funds_screen" and the funds tab's selected page is 1. Any other page shows
                    // nothing.
                    if (viewModel.state.items[viewModel.state.selectedItem].route == "funds_screen") {
                        // lotteryFundsSelectedTab is read only after the route check passes, so
                        // other routes never touch lotteryFundsViewModel's state.
                        val currentScreen = lotteryFundsViewModel.state.lotteryFundsSelectedTab
                        if (currentScreen == 1) {
                            val isDarkTheme = viewModel.state.isDarkTheme
                            // isDarkTheme is nullable, and flag stands in only when it is null.
                            // For example, null with flag true gives Slate800, false gives
                            // GradientTeal whatever flag is, and true gives Slate800.
                            val containerColor = if (isDarkTheme ?: flag) Slate800 else GradientTeal
                            // isFabExpanded is passed as the FAB's expanded state.
                            // CreateFundFabText and CreateFundFabIcon supply its text and icon
                            // content.
                            val expanded = mainScreenState.isFabExpanded
                            // The click lambda is remembered and rebuilt only when viewModel
                            // changes.
                            val onClick = remember(viewModel) { MainScreenActionLambda(viewModel, 0) }
                            ExtendedFloatingActionButton(
                                CreateFundFabText,
                                CreateFundFabIcon,
                                onClick,
                                expanded = expanded,
                                containerColor = containerColor,
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val spacing = firstArg as Spacing
                // secondArg is cast to Sizing and handed to both ModelIconLambda and
                // AnimatedIndicatorLambda.
                val scrollState = secondArg as Sizing
                val value = thirdArg as AiModelType
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val fillWidth = Modifier.fillMaxWidth()
                    Row(fillWidth, Arrangement.Start, Alignment.CenterVertically) {

                    // The icon sits in a 34.sdp circular Surface whose colour is chosen from flag.
                    val surfaceModifier = Modifier.size(34.sdp)
                    val shape = CircleShape
                    val surfaceColor: Color
                    // flag picks primaryContainer, otherwise surfaceVariant. The same flag is
                    // passed to ModelIconLambda and to the indicator below, so all three follow
                    // one selection state.
                    if (flag) {
                        surfaceColor = MaterialTheme.colorScheme.primaryContainer
                    } else {
                        surfaceColor = MaterialTheme.colorScheme.surfaceVariant
                    }
                    Surface(
                        surfaceModifier,
                        shape,
                        surfaceColor,
                    ) {
                        // ModelIconLambda is built with value, the Sizing, flag and 9, then
                        // invoked directly with the current composer and a change mask of 0 as the
                        // Surface's content.
                        ModelIconLambda(value, scrollState, flag, 9).invoke(currentComposer, 0)
                    }
                    // A fixed spacing.medium gap separates the circular icon from the text column.
                    Spacer(Modifier.width(spacing.medium.sdp))

                    // The column takes weight 1 so that the indicator after it stays at the row's
                    // end.
                    val columnModifier = Modifier.weight(1.0f, true)
                    Column(columnModifier, Arrangement.spacedBy(spacing.extraSmall.sdp), Alignment.Start) {
                    // The model's display name comes from modelDisplayName(value), in onSurface
                    // with labelLarge.
                    Text(
                        modelDisplayName(value), color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // Description string resource per model type
                    val ordinal = value.ordinal
                    val descriptionRes: Int
                    // The description is keyed on ordinal, not on the constant. Reordering
                    // AiModelType's constants swaps the texts shown, and a fourth constant
                    // (ordinal 3 or more) reaches the throw.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Ordinal 2 maps to this resource, ordinal 1 to the one in the next
                            // branch, and ordinal 0 to the last one.
                            descriptionRes = 2131755128
                        } else {
                            descriptionRes = 2131755123
                        }
                    } else {
                        descriptionRes = 2131755125
                    }
                    // The description follows the name with spacing.extraSmall between them, in
                    // onSurfaceVariant with labelSmall.
                    Text(
                        stringResource(descriptionRes), color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    }
                    // The indicator follows the column, inside the row.
                    AnimatedVisibility(flag) {
                        // The indicator lambda is invoked with the AnimatedVisibility scope as its
                        // receiver, so it is composed only while flag keeps the block visible.
                        AnimatedIndicatorLambda(scrollState, 0).invoke(this, currentComposer, 0)
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val message = secondArg as String
                val onClick = firstArg as Function1<String, Unit>
                // The casts match the constructor at 604: onClick in firstArg, message in
                // secondArg and modifier in thirdArg.
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer

                // Case 7 does not read p2, so the dialog composes on every call.
                composer.runComposable {
                // flag is passed last to BaseInfoAlertDialog, after the modifier, message and
                // onClick.
                BaseInfoAlertDialog(
                    modifier,
                    message,
                    onClick,
                    flag
                )
                }
                return Unit
            }

            8 -> {
                val addLotteryFundViewModel = firstArg as AddLotteryFundViewModel
                val serviceStatus = secondArg as ServiceStatus?
                val state = thirdArg as ColorScheme
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // The column stacks the top bar above the service message, aligned to the
                    // start.
                    Column(Modifier, Arrangement.Top, Alignment.Start) {

                    // The top bar title comes from a fixed string resource, whatever the service
                    // status.
                    val pageTitle = stringResource(2131755089)
                    // The back-click lambda is remembered and rebuilt only when the view model
                    // changes.
                    val onButtonBackClick = remember(addLotteryFundViewModel) { AddLotteryFundActionLambda(0, addLotteryFundViewModel) }
                    AddLotteryFundTopBar(
                        pageTitle,
                        onButtonBackClick,
                    )

                    val value: String
                    if (flag) {
                        // flag picks the English stop title and no flag picks the Farsi one. A
                        // null serviceStatus gives an empty string in both cases.
                        value = serviceStatus?.stopTitleEn ?: ""
                    } else {
                        value = serviceStatus?.stopTitleFa ?: ""
                    }
                    // A null serviceStatus is coloured like an inactive one, with the error
                    // container colours. Only a non-null, active status uses the primary ones.
                    ServiceMessageSection(
                        value,
                        systemContainerColor = if (serviceStatus != null && serviceStatus.isActive) state.primaryContainer else state.errorContainer,
                        systemTextColor = if (serviceStatus != null && serviceStatus.isActive) state.onPrimaryContainer else state.onErrorContainer,
                    )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // dialogAction may be null. bottomButtonText must be a Function0 and modifier a
                // Modifier, as the constructor at 678 stores them.
                val dialogAction = firstArg as DialogActionModel?
                val bottomButtonText = secondArg as Function0<Unit>
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer
                // Case 9 does not read p2, so ProfileAlertDialog composes on every call.
                composer.runComposable {
                ProfileAlertDialog(
                    flag, dialogAction, bottomButtonText, modifier
                )
                }
                return Unit
            }

            10 -> {
                val spacing = firstArg as Spacing
                val title = secondArg as String
                val description = thirdArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // The padding is spacing.large horizontally and spacing.medium vertically.
                    val modifier = Modifier.padding(
                        spacing.large.sdp,
                        spacing.medium.sdp
                    )
                    // The title and description stack with spacing.extraSmall between them,
                    // aligned to the start.
                    Column(modifier, Arrangement.spacedBy(spacing.extraSmall.sdp), Alignment.Start) {

                    val titleStyle = MaterialTheme.typography.labelSmall
                    val titleColor: Color
                    // With flag set, the title uses primary and the description
                    // onPrimaryContainer. Without it, both share onSecondaryContainer.
                    if (flag) {
                        titleColor = MaterialTheme.colorScheme.primary
                    } else {
                        titleColor = MaterialTheme.colorScheme.onSecondaryContainer
                    }
                    // The title has no line limit and no explicit weight.
                    Text(
                        title, color = titleColor, style = titleStyle,
                    )
                    val descriptionStyle = MaterialTheme.typography.bodySmall
                    // The description is Bold whatever the flag value, and is cut to one line with
                    // the default overflow.
                    val descriptionWeight = FontWeight.Bold
                    val descriptionColor: Color
                    if (flag) {
                        descriptionColor = MaterialTheme.colorScheme.onPrimaryContainer
                    } else {
                        descriptionColor = MaterialTheme.colorScheme.onSecondaryContainer
                    }
                    Text(
                        description, color = descriptionColor, fontWeight = descriptionWeight, maxLines = 1,
                        style = descriptionStyle,
                    )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val key = secondArg as String
                val component1 = firstArg as String
                // The casts match the constructor at 659: the selected key in firstArg, key in
                // secondArg and the display text in thirdArg.
                val component2 = thirdArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val fillWidth = Modifier.fillMaxWidth()
                    Column(fillWidth, Arrangement.Top, Alignment.CenterHorizontally) {

                    val value: String
                    // When key equals the selected key, the two fixed resources are joined with a
                    // single space and component2 is ignored. Otherwise component2 is shown.
                    if (key == component1) {
                        value = stringResource(2131756634) + " " +
                            stringResource(2131756635)
                    } else {
                        value = component2
                    }
                    // The text uses bodyMedium's font size only, not its full style, and is Bold.
                    Text(
                        value, fontSize = MaterialTheme.typography.bodyMedium.fontSize, fontWeight = FontWeight.Bold,
                    )
                    // The key line appears only when key differs from the selected key and flag is
                    // set. A matching key never shows it, whatever flag is.
                    if (key != component1 && flag) {
                        // The key is composed under a left-to-right layout direction, whatever the
                        // surrounding direction is.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr
                        ) {
                            // LtrTextLambda is built with key and 10, then invoked directly with
                            // the current composer and a change mask of 0.
                            LtrTextLambda(
                                key, 10
                            ).invoke(currentComposer, 0)
                        }
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val modifier = firstArg as Modifier
                val content = secondArg as ComposableLambda
                // onClick must be a non-null Function0<Unit>. The constructor at 89 accepts null,
                // but this cast would then fail.
                val onClick = thirdArg as Function0<Unit>
                val composer = p1 as Composer

                // p2 is not read.
                composer.runComposable {
                // The arguments go in the order content, modifier, onClick, flag, so the order
                // differs from the one in which the slots are stored.
                NotificationsScreenContent(
                    content,
                    modifier,
                    onClick,
                    flag
                )
                }
                return Unit
            }

            13 -> {
                val username = secondArg as String
                val amount = firstArg as String
                val modifier = thirdArg as Modifier
                val composer = p1 as Composer

                // p2 is not read. username comes from secondArg and amount from firstArg; the
                // card shows username over the amount, primary while flag is set.
                composer.runComposable {
                // flag is the third argument, and the modifier comes from thirdArg.
                AmountCard(
                    username,
                    amount,
                    flag,
                    modifier,
                )
                }
                return Unit
            }

            14 -> {
                val spacing = firstArg as Spacing
                // thirdArg must be the Transaction from the response package, not the
                // get_all_transactions one used by the else branch.
                val userSelectedTransaction = thirdArg as Transaction
                val username = secondArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // The padding is spacing.medium horizontally and spacing.small vertically.
                    val modifier = Modifier.padding(
                        spacing.medium.sdp,
                        spacing.small.sdp
                    )
                    // The username is Bold labelMedium, on one ellipsised line.
                    val textStyle = MaterialTheme.typography.labelMedium
                    val fontWeight = FontWeight.Bold
                    // White is used when flag is true or originOfMoney is exactly "-1". Any other
                    // string gives Black.
                    Text(
                        username,
                        modifier,
                        if (flag || userSelectedTransaction.originOfMoney == "-1") Color.White else Color.Black,
                        fontWeight = fontWeight, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val spacing = firstArg as Spacing
                // This branch casts to the get_all_transactions Transaction type, so passing case
                // 14's type here throws.
                val transaction =
                    thirdArg as ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
                val title = secondArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // The padding is spacing.medium horizontally and spacing.extraSmall
                    // vertically. Case 14 uses spacing.small vertically.
                    val modifier = Modifier.padding(
                        spacing.medium.sdp,
                        spacing.extraSmall.sdp
                    )
                    val textStyle = MaterialTheme.typography.labelMedium
                    val fontWeight = FontWeight.Bold
                    // This test is the opposite of case 14's. Case 14 picks White when
                    // originOfMoney equals "-1"; this branch picks White when it does not. A
                    // true flag forces White in both.
                    Text(
                        title,
                        modifier,
                        if (flag || transaction.originOfMoney != "-1") Color.White else Color.Black,
                        fontWeight = fontWeight, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Fixes caseIndex at 7. onClick goes to firstArg, message to secondArg and modifier to
     * thirdArg, matching case 7's casts. unusedFlags is not stored.
     */
    constructor(
        unusedFlags: Int,
        modifier: Modifier?,
        message: String?,
        onClick: Function1<*, *>?,
        visible: Boolean
    ) : this(firstArg = onClick, secondArg = message, thirdArg = modifier, flag = visible, caseIndex = 7)

    /**
     * Fixes caseIndex at 1. The sizing parameter is not stored. Case 1 reads the currency and the
     * colour scheme from the second and third slots.
     */
    constructor(
        sizing: Sizing?,
        spacing: Spacing?,
        currency: FundCurrency?,
        selected: Boolean,
        colorScheme: ColorScheme?
    ) : this(firstArg = spacing, secondArg = currency, thirdArg = colorScheme, flag = selected, caseIndex = 1)

    /**
     * Fixes caseIndex at 6. sizing goes to secondArg, which case 6 casts to Sizing, and the model
     * type goes to thirdArg.
     */
    constructor(
        sizing: Sizing?,
        selected: Boolean,
        spacing: Spacing?,
        modelType: AiModelType?
    ) : this(firstArg = spacing, secondArg = sizing, thirdArg = modelType, flag = selected, caseIndex = 6)

    /**
     * Fixes caseIndex at 0. sizing is not stored, the title goes to secondArg, and the nullable
     * icon resource goes to thirdArg for ServiceItemIcon.
     */
    constructor(
        spacing: Spacing?,
        sizing: Sizing?,
        selected: Boolean,
        title: String?,
        iconRes: Int?
    ) : this(firstArg = spacing, secondArg = title, thirdArg = iconRes, flag = selected, caseIndex = 0)

    /**
     * The caller chooses caseIndex, and nothing checks it against the slot types. The text goes to
     * secondArg, so this fits branches that cast secondArg to String, such as 2, 10, 14 and the
     * else branch.
     */
    constructor(
        spacing: Spacing?,
        selected: Boolean,
        extra: Any?,
        text: String?,
        index: Int
    ) : this(firstArg = spacing, secondArg = text, thirdArg = extra, flag = selected, caseIndex = index)

    /**
     * Stores its arguments in order, with the caller's index. It differs from the constructor at
     * 651 only in where the selected parameter sits.
     */
    constructor(
        first: Any?,
        second: Any?,
        selected: Boolean,
        third: Any?,
        index: Int
    ) : this(firstArg = first, secondArg = second, thirdArg = third, flag = selected, caseIndex = index)

    /**
     * Stores first, second and third in the matching slots. Any cast mismatch shows up only when
     * invoke reaches the chosen branch.
     */
    constructor(
        first: Any?,
        selected: Boolean,
        second: Any?,
        third: Any?,
        index: Int
    ) : this(firstArg = first, secondArg = second, thirdArg = third, flag = selected, caseIndex = index)

    /**
     * Fixes caseIndex at 11. selectedKey goes to firstArg and key to secondArg, which case 11
     * compares for equality, and the text goes to thirdArg.
     */
    constructor(
        key: String?,
        selectedKey: String?,
        text: String?,
        selected: Boolean
    ) : this(firstArg = selectedKey, secondArg = key, thirdArg = text, flag = selected, caseIndex = 11)

    /**
     * amount is stored in firstArg and username in secondArg. Case 13 passes username first to the
     * amount card.
     */
    constructor(
        username: String?,
        amount: String?,
        visible: Boolean,
        modifier: Modifier?,
        unusedFlags: Int
    ) : this(firstArg = amount, secondArg = username, thirdArg = modifier, flag = visible, caseIndex = 13)

    /**
     * onClick goes to secondArg. This fits cases 4 and 9, which cast secondArg to Function0<Unit>.
     * unusedFlags is not stored, and index sets caseIndex.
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

/*
 * Packs nine different screen items into one two-argument function object and picks which one to
 * draw from caseIndex. Each constructor either fixes caseIndex or, for the shared content
 * constructor, copies it from the caller, and stores its arguments in the same untyped slots:
 * data, extra, label and callback, plus the two Booleans. invoke reads p1 as the Composer in every
 * branch and then casts the slots back to the types that branch expects. Only cases 0, 5 and 7
 * read p2 as the changed-flags word and may skip to the group's end. A constructor and its branch
 * must therefore agree slot by slot, or the casts in invoke throw.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem
import ir.privilor.lottery_fund_presentation.components.LotteryDetailsDialog
import ir.privilor.lottery_fund_presentation.components.transaction_request.StatusBadge
import ir.privilor.lottery_fund_presentation.screens.fund_report.EventCountLabel
import ir.privilor.lottery_fund_presentation.screens.fund_report.LabelValueColumn
import ir.privilor.lottery_fund_presentation.screens.fund_report.LoanDetailBody
import ir.privilor.lottery_fund_presentation.screens.fund_report.RepaymentStatus
import ir.privilor.lottery_fund_presentation.screens.fund_report.StatusBadge
import ir.privilor.lottery_fund_presentation.screens.fund_report.toFundTransactionStatusLabel
import ir.privilor.lottery_fund_presentation.screens.fund_report.formatDate
import ir.privilor.lucky_draw_presentation.components.CountdownTimer
import ir.privilor.lucky_draw_presentation.components.ScrollEdgeProbe
import ir.privilor.lucky_draw_presentation.components.WinnersHeader
import ir.privilor.lucky_draw_presentation.components.WinnersTableBuilder
import ir.privilor.lucky_draw_presentation.components.WinnersTableHalf
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.comments.section.ReplyItem
import ir.privilor.universal_presentation.components.contents.showContentHorizontalItem
import ir.privilor.universal_presentation.components.contents.showContentOverlayItem
import ir.privilor.universal_presentation.components.contents.showContentVerticalItem
import ir.privilor.core_ui.runComposable

/**
 * Implements Function2 with untyped parameters, so the compiler checks nothing at the call site.
 * invoke always casts p1 to Composer, and in three branches it casts p2 to Int. A caller must pass
 * them in that order.
 */
class ScreenItemLambda : kotlin.Function2<kotlin.Any?, kotlin.Any?, kotlin.Unit> {
    /**
     * Set once per instance and never changed, so a single object always draws the same branch.
     * The shared content constructor copies this value from its caller. Only 1 or 3 match the
     * slots that constructor fills, because any other value reaches a branch whose casts expect
     * different types.
     */
    @JvmField val caseIndex: kotlin.Int
    /**
     * Holds a Spacing in cases 0 and 5, a List in 1, 2, 3 and 7, a String in 6, a
     * GetLoanDetailsResponse in 4 and a Comment in 8.
     */
    @JvmField val data: kotlin.Any
    /**
     * Holds a ColorScheme in cases 0 and 7, a Content in 1 and 3, a List in 2, a
     * FundReportDetailItem in 5, a String in 6 and a Function0 in 4 and 8.
     */
    @JvmField val extra: kotlin.Any
    /**
     * Holds a String in every case except 2, where it carries the Content, and 8, where it carries
     * the reply action.
     */
    @JvmField val label: kotlin.Any
    /**
     * Not always a function despite the name. It holds a String in cases 5 and 6 and a Sizing in
     * case 7, and the matching branches read it as those types.
     */
    @JvmField val callback: kotlin.Any
    /**
     * Primitive flags, read directly by each branch. Their meaning changes per case, for example
     * the switch's enabled flag in case 0 or the dialog's first argument in case 4.
     */
    @JvmField val isChecked: kotlin.Boolean
    @JvmField val isEnabled: kotlin.Boolean
    /**
     * Builds the comment reply item. Its index 8 has no branch of its own, so invoke handles it in
     * the else branch.
     */
    constructor(
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean,
        data: Comment,
        extra: kotlin.Function0<kotlin.Unit>,
        label: kotlin.Function0<kotlin.Unit>,
        callback: kotlin.Function0<kotlin.Unit>,
        flags: kotlin.Int
    ) {
        caseIndex = 8
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.data = data
        this.extra = extra
        this.label = label
        this.callback = callback
    }
    /**
     * Builds the labelled switch row for case 0. It is the only constructor that takes a
     * Function1, which case 0 casts back and hands to the Switch to receive the new checked value.
     */
    constructor(
        data: Spacing,
        isChecked: kotlin.Boolean,
        extra: ColorScheme,
        label: kotlin.String,
        isEnabled: kotlin.Boolean,
        callback: kotlin.Function1<kotlin.Boolean, kotlin.Unit>
    ) {
        caseIndex = 0
        this.data = data
        this.isChecked = isChecked
        this.extra = extra
        this.label = label
        this.isEnabled = isEnabled
        this.callback = callback
    }
    // Shared by the horizontal (1) and vertical (3) content items.
    constructor(
        isChecked: kotlin.Boolean,
        label: kotlin.String,
        data: kotlin.collections.List<*>,
        extra: Content,
        isEnabled: kotlin.Boolean,
        callback: kotlin.Function<*>,
        flags: kotlin.Int,
        caseIndex: kotlin.Int
    ) {
        // The index comes from the caller. Case 1 later casts callback to a Function5 and case 3
        // casts it to a Function6, so the function passed here must have the arity of the index
        // passed with it.
        this.caseIndex = caseIndex
        this.isChecked = isChecked
        this.label = label
        this.data = data
        this.extra = extra
        this.isEnabled = isEnabled
        this.callback = callback
    }
    /**
     * Builds the overlay content item for case 2. data and extra are both lists, so swapping them
     * still compiles, but the item would then read the names list as ids and the ids list as
     * names.
     */
    constructor(
        isChecked: kotlin.Boolean,
        data: kotlin.collections.List<*>,
        extra: kotlin.collections.List<*>,
        label: Content,
        isEnabled: kotlin.Boolean,
        callback: kotlin.Function5<*, *, *, *, *, *>,
        flags: kotlin.Int
    ) {
        caseIndex = 2
        this.isChecked = isChecked
        this.data = data
        this.extra = extra
        this.label = label
        this.isEnabled = isEnabled
        this.callback = callback
    }
    /**
     * Builds the countdown timer for case 6. It takes four Strings followed by the two flags, so
     * overload resolution tells it apart from the other constructors by that shape alone.
     */
    constructor(
        label: kotlin.String,
        data: kotlin.String,
        extra: kotlin.String,
        callback: kotlin.String,
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean,
        flags: kotlin.Int
    ) {
        caseIndex = 6
        this.label = label
        this.data = data
        this.extra = extra
        this.callback = callback
        this.isChecked = isChecked
        this.isEnabled = isEnabled
    }
    /**
     * Builds the loan details dialog for case 4. extra becomes the revoke action and callback the
     * dismiss action. Both are Function0, so passing them in the wrong order still compiles.
     */
    constructor(
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean,
        data: GetLoanDetailsResponse,
        label: kotlin.String,
        extra: kotlin.Function0<kotlin.Unit>,
        callback: kotlin.Function0<kotlin.Unit>,
        flags: kotlin.Int
    ) {
        caseIndex = 4
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.data = data
        this.label = label
        this.extra = extra
        this.callback = callback
    }
    /**
     * Builds the report row for case 5. Like the switch constructor it takes a Spacing first, and
     * the two are told apart by the types of their later parameters: FundReportDetailItem and
     * String here, ColorScheme and Function1 there.
     */
    constructor(
        data: Spacing,
        isChecked: kotlin.Boolean,
        extra: FundReportDetailItem,
        isEnabled: kotlin.Boolean,
        label: kotlin.String,
        callback: kotlin.String
    ) {
        caseIndex = 5
        this.data = data
        this.isChecked = isChecked
        this.extra = extra
        this.isEnabled = isEnabled
        this.label = label
        this.callback = callback
    }
    /**
     * Builds the winners table for case 7. The Sizing is stored in callback, and case 7 reads its
     * emptyStateHeight, listMaxHeight and edgeShadowHeight from there.
     */
    constructor(
        data: kotlin.collections.List<*>,
        callback: Sizing,
        label: kotlin.String,
        extra: ColorScheme,
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean
    ) {
        caseIndex = 7
        this.data = data
        this.callback = callback
        this.label = label
        this.extra = extra
        this.isChecked = isChecked
        this.isEnabled = isEnabled
    }
    /**
     * Cases 1, 2, 3, 4, 6 and the else branch never read p2, so any value is accepted there. Cases
     * 0, 5 and 7 throw if p2 is not an Int.
     */
    override operator fun invoke(p1: kotlin.Any?, p2: kotlin.Any?) : Unit {
        when (caseIndex) {
            0 -> {
                val spacing = data as Spacing
                val colorScheme = extra as ColorScheme
                val switchLabel = label as kotlin.String
                val onCheckedChange = callback as kotlin.Function1<kotlin.Boolean, kotlin.Unit>
                val composer = p1 as Composer
                val versionFlag = p2 as kotlin.Int
                // The body runs unless (versionFlag and 0x3) == 2 and the composer can skip; for
                // example, p2 = 2 or p2 = 6 may skip and p2 = 3 always runs. A skipped body only
                // skips to the group's end.
                if ((versionFlag and 0x3) != 2 || !composer.skipping) {
                    composer.runComposable {
                    // The padding is asymmetric: large at the start, medium at the end, and small
                    // above and below.
                    val start = spacing.large.sdp
                    val end = spacing.medium.sdp
                    val modifier = Modifier.padding(
                        start,
                        spacing.small.sdp,
                        end,
                        spacing.small.sdp
                    )
                    // The row the node code emitted
                    Row(modifier, Arrangement.spacedBy(spacing.medium.sdp), Alignment.CenterVertically) {
                    // A weight of 1 with fill set to true gives the text all the width the switch
                    // leaves. A long label is then cut off with an ellipsis instead of pushing the
                    // switch out of the row.
                    val textModifier = Modifier.weight(1.0f, true)
                    val textStyle = MaterialTheme.typography.labelLarge
                    // The label color follows isChecked: colorScheme.onSurface when checked,
                    // colorScheme.onSurfaceVariant otherwise.
                    Text(
                        switchLabel, textModifier, if (isChecked) colorScheme.onSurface else colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 2,
                        style = textStyle
                    )
                    // The switch receives isEnabled as its checked value and isChecked as its
                    // enabled flag. Both are Boolean, so a swap still compiles.
                    Switch(isEnabled, onCheckedChange, enabled = isChecked)
                    }
                    }
                } else {
                    // The row emitted on the previous pass is kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
            // isEnabled is passed as the card's selection flag and the callback as its click. The
            // callback must be a Function5 here.
            1 -> {
                val isFilter = isChecked as kotlin.Boolean
                val leadingLabel = label as kotlin.String
                val items = data as kotlin.collections.List<kotlin.String>
                val itemFactory = extra as Content
                val selectLastItem = callback as kotlin.Function5<Content?, kotlin.Boolean?, kotlin.String?, kotlin.String?, kotlin.String?, kotlin.Unit>
                val composer = p1 as Composer
                // No flags are checked here, so this item is composed again on every invocation,
                // whatever p2 holds.
                composer.runComposable {
                showContentHorizontalItem(
                    isSelected = isFilter,
                    label = leadingLabel,
                    usageNames = items,
                    content = itemFactory,
                    isEnabled = isEnabled,
                    onClick = selectLastItem
                )
                }
            }
            // Here label holds the Content factory and extra holds the selected items. isEnabled
            // becomes the card's selection flag.
            2 -> {
                val isFilter = isChecked as kotlin.Boolean
                val items = data as kotlin.collections.List<*>
                val selectedItems = extra as kotlin.collections.List<*>
                val itemFactory = label as Content
                // The constructor already declared callback as a Function5, so this cast only
                // narrows its type parameters to the ones the overlay item takes.
                val callback = callback as kotlin.Function5<Content?, kotlin.Boolean?, kotlin.String?, kotlin.String?, kotlin.String?, kotlin.Unit>
                val composable = p1 as Composer
                composable.runComposable {
                showContentOverlayItem(
                    isSelected = isFilter,
                    providerNames = items,
                    usageIds = selectedItems,
                    item = itemFactory,
                    isEnabled = isEnabled,
                    onClick = callback
                )
                }
            }
            // Differs from case 1 in the function it calls and in its callback, which must take
            // six arguments. isEnabled is passed as the isEnglish argument.
            3 -> {
                val isFilter = isChecked as kotlin.Boolean
                val leadingLabel = label as kotlin.String
                val items = data as kotlin.collections.List<kotlin.String>
                val itemFactory = extra as Content
                val selectLastItem = callback as kotlin.Function6<Content?, kotlin.Boolean?, kotlin.String?, kotlin.String?, kotlin.String?, kotlin.String?, kotlin.Unit>
                val composer = p1 as Composer
                composer.runComposable {
                showContentVerticalItem(
                    isSelected = isFilter,
                    label = leadingLabel,
                    usageNames = items,
                    content = itemFactory,
                    isEnglish = isEnabled,
                    onClick = selectLastItem
                )
                }
            }
            4 -> {
                val showDialog = isChecked as kotlin.Boolean
                val showActions = isEnabled as kotlin.Boolean
                // Only the loan constructor stores a GetLoanDetailsResponse, so this cast succeeds
                // only for objects built by that constructor.
                val loanDetails = data as GetLoanDetailsResponse
                val loanId = label as kotlin.String
                val onRevokeClick = extra as kotlin.Function0<kotlin.Unit>
                val onDismiss = callback as kotlin.Function0<kotlin.Unit>
                val composer = p1 as Composer
                // Pointed at the built dialog, its arguments in the constructor's order.
                composer.runComposable {
                LotteryDetailsDialog(
                    showDialog,
                    showActions,
                    loanDetails,
                    loanId,
                    onRevokeClick,
                    onDismiss
                )
                }
            }
            // Here data is the Spacing, extra the report item and label the title. callback holds
            // the report's time zone, with which the dates are formatted, rather than a function.
            // In every choice below, isChecked takes precedence over isEnabled.
            5 -> {
                val spacing = data as Spacing
                val item = extra as FundReportDetailItem
                val title = label as kotlin.String
                val dateFormat = callback as kotlin.String
                // Despite the names, versionFlag2 is the Composer and versionFlag3 is the
                // changed-flags Int. The skip test below is the same one case 0 uses.
                val versionFlag2 = p1 as Composer
                val versionFlag3 = p2 as kotlin.Int
                if ((versionFlag3 and 0x3) != 2 || !versionFlag2.skipping) {
                    versionFlag2.runComposable {
                    val columnModifier = Modifier.fillMaxWidth(1.0f)
                    // Large padding is applied on every side of the full-width column.
                    val paddedModifier = columnModifier.padding(spacing.large.sdp)
                    val fontWeight = FontWeight.Bold
                    // The column the node code emitted; inside it, the header row holds the
                    // status and the info column, whose title row ends with its trailing content.
                    Column(paddedModifier, Arrangement.spacedBy(spacing.medium.sdp), Alignment.Start) {

                    val headerModifier = Modifier.fillMaxWidth(1.0f)
                    Row(headerModifier, Arrangement.spacedBy(spacing.medium.sdp), Alignment.CenterVertically) {
                    // The status is drawn at the start of the header row. The info column after it
                    // takes all remaining width through its weight.
                    RepaymentStatus(item.repaymentScheduleStatus, isChecked, isEnabled)

                    val infoModifier = Modifier.weight(1.0f, true)
                    Column(infoModifier, Arrangement.spacedBy(spacing.extraSmall.sdp), Alignment.Start) {

                    val titleRowModifier = Modifier.fillMaxWidth(1.0f)
                    Row(titleRowModifier, Arrangement.spacedBy(spacing.small.sdp), Alignment.CenterVertically) {
                    val titleModifier = Modifier.weight(1.0f, true)
                    val titleStyle = MaterialTheme.typography.bodySmall
                    // The title stays on a single line and is cut off with an ellipsis, so the
                    // trailing badge or count keeps its place at the end of the row.
                    Text(
                        title, titleModifier, fontWeight = fontWeight, overflow = TextOverflow.Ellipsis, softWrap = false,
                        maxLines = 1, style = titleStyle
                    )
                    // Trailing content of the title row follows a fixed order. The summary (the
                    // repayment schedule's badge) shows when isChecked, the status badge when only
                    // isEnabled, and otherwise the event count when item.eventCount is non-null.
                    if (isChecked) {
                        StatusBadge(item)
                    } else if (isEnabled) {
                        StatusBadge(item.status.toFundTransactionStatusLabel())
                    } else {
                        // With the null check and the ?: 0 fallback, EventCountLabel always
                        // receives a non-null Int. A null count draws nothing at all rather than a
                        // zero.
                        if (item.eventCount != null) {
                            val eventCount = item.eventCount
                            EventCountLabel(eventCount ?: 0)
                        }
                    }
                    }
                    // The phone line is shown only when item.phone is not blank.
                    if (!item.phone.isBlank()) {
                        val phone = item.phone
                        val phoneStyle = MaterialTheme.typography.labelLarge
                        Text(
                            phone, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis,
                            softWrap = false, maxLines = 1, style = phoneStyle
                        )
                    }
                    }
                    }

                    // The body repeats the header's three-way choice. isChecked shows the loan
                    // body and three money columns, isEnabled alone shows the price and date, and
                    // neither shows the amount and the last event date.
                    if (isChecked) {
                        // The expanded details are the loan's dates (the built loan body).
                        LoanDetailBody(item, dateFormat)
                        // Three equal weights split the row into thirds. Each third pairs a string
                        // resource label with an amount formatted by formatFundMoneyText.
                        val detailsModifier = Modifier.fillMaxWidth(1.0f)
                        Row(detailsModifier, Arrangement.spacedBy(spacing.medium.sdp), Alignment.Top) {
                        LabelValueColumn(
                            modifier = Modifier.weight(1.0f, true),
                            label = stringResource(2131756064),
                            value = formatFundMoneyText(item.loanRepayable)
                        )
                        LabelValueColumn(
                            modifier = Modifier.weight(1.0f, true),
                            label = stringResource(2131756041),
                            value = formatFundMoneyText(item.repaidAmount)
                        )
                        LabelValueColumn(
                            modifier = Modifier.weight(1.0f, true),
                            label = stringResource(2131756040),
                            value = formatFundMoneyText(item.outstandingAmountAtEnd)
                        )
                        }
                    } else if (isEnabled) {
                        val priceModifier = Modifier.fillMaxWidth(1.0f)
                        // SpaceBetween keeps the price at the start and the date at the end of the
                        // row.
                        Row(priceModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                        Text(
                            formatFundMoneyText(item.transactionPrice), fontWeight = fontWeight,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        val date = item.date
                        // Without a date, only the price is shown. The date is formatted in the
                        // time zone held in callback.
                        if (date != null) {
                            val dateText = formatDate(dateFormat, date.toLong())
                            val dateStyle = MaterialTheme.typography.labelSmall
                            Text(dateText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = dateStyle)
                        }
                        }
                    } else {
                        // A zero amount is treated as missing.
                        val transactionAmount = item.amount?.takeIf { it != "0" }
                        // Only an exact "0" is dropped, so "00" or "0.0" still shows. With amount
                        // "0" and no lastEventAt the row is not drawn at all, and with amount
                        // "1500" and no lastEventAt only the amount appears, at the start of the
                        // row.
                        if (transactionAmount != null || item.lastEventAt != null) {
                            val amountModifier = Modifier.fillMaxWidth(1.0f)
                            Row(amountModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                            if (transactionAmount != null) {
                                Text(
                                    formatFundMoneyText(transactionAmount), fontWeight = fontWeight,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                            val lastEventAt = item.lastEventAt
                            if (lastEventAt != null) {
                                // Like the price row's date, lastEventAt is converted to a Long
                                // before formatDate applies the stored format.
                                val dateText = formatDate(dateFormat, lastEventAt.toLong())
                                val dateStyle = MaterialTheme.typography.labelSmall
                                Text(dateText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = dateStyle)
                            }
                            }
                        }
                    }
                    }
                    }
                } else {
                    versionFlag2.skipToGroupEnd()
                }
            }
            6 -> {
                // The constructor takes label, data, extra and callback in that order, so callers
                // pass the timer's four values in that order. Swapping two of these String
                // arguments still compiles.
                val years = label as kotlin.String
                val days = data as kotlin.String
                val hours = extra as kotlin.String
                val minutes = callback as kotlin.String
                val isFilter = isChecked as kotlin.Boolean
                // The two Booleans reach the timer after the four strings, isChecked first,
                // matching their order in the constructor.
                val selectLastItem = isEnabled as kotlin.Boolean
                val composable = p1 as Composer
                // Pointed at the built timer, its arguments in the constructor's order.
                composable.runComposable {
                CountdownTimer(
                    years,
                    days,
                    hours,
                    minutes,
                    isFilter,
                    selectLastItem
                )
                }
            }
            7 -> {
                val winners = data as kotlin.collections.List<*>
                val sizing = callback as Sizing
                val emptyText = label as kotlin.String
                val colors = extra as ColorScheme
                val composable = p1 as Composer
                val versionFlag = p2 as kotlin.Int
                // The same skip rule as cases 0 and 5 applies: the table is rebuilt unless the
                // flags' low bits equal 2 and the composer can skip.
                if ((versionFlag and 0x3) != 2 || !composable.skipping) {
                    composable.runComposable {
                    val columnModifier = Modifier.fillMaxWidth(1.0f)
                    // The column the node code emitted
                    Column(columnModifier, Arrangement.Top, Alignment.Start) {
                    // The header is drawn above both the empty message and the table.
                    WinnersHeader()
                    // An empty list draws a fixed-height box of emptyStateHeight instead of the
                    // table, so neither the list state nor the edge probes are created.
                    if (winners.isEmpty()) {
                        val emptyModifier = Modifier.fillMaxWidth(1.0f).height(sizing.emptyStateHeight.sdp)
                        Box(emptyModifier, Alignment.Center) {
                        val messageId: kotlin.Int
                        // emptyText is only tested here and never drawn. A blank value picks one
                        // message resource and any non-blank value picks the other.
                        if (emptyText.isBlank()) {
                            messageId = 2131756500
                        } else {
                            messageId = 2131756499
                        }
                        val message = stringResource(messageId)
                        val messageStyle = MaterialTheme.typography.bodySmall
                        val fontWeight = FontWeight.Bold
                        Text(
                            message, color = colors.onSurfaceVariant, fontWeight = fontWeight, textAlign = TextAlign.Center,
                            style = messageStyle
                        )
                        }
                    } else {
                        // The scroll state is remembered across recompositions, so the table keeps
                        // its position when winners or the flags change.
                        val listState = rememberLazyListState()
                        // Each probe State is built on the first pass and remembered. Later passes
                        // reuse it, so it stays tied to the listState of the first pass.
                        val showTopEdge = remember { derivedStateOf(ScrollEdgeProbe(listState, 0)) } as State<*>
                        val showBottomEdge = remember { derivedStateOf(ScrollEdgeProbe(listState, 1)) } as State<*>
                        val boxModifier = Modifier.fillMaxWidth(1.0f)
                        // heightIn caps the table at listMaxHeight but lets a short table stay
                        // shorter.
                        val limitedModifier = boxModifier.heightIn(max = sizing.listMaxHeight.sdp)
                        Box(limitedModifier, Alignment.TopStart) {
                        val listModifier = Modifier.fillMaxWidth(1.0f)
                        // The table content is rebuilt when winners, isChecked or isEnabled
                        // change, so each change produces a new WinnersTableBuilder.
                        val listContent = remember(winners, isChecked, isEnabled) { WinnersTableBuilder(winners, isChecked, isEnabled) }
                        // The LazyColumn shares listState with both probes, so scrolling the list
                        // updates the derived edge values read below.
                        LazyColumn(
                            listModifier, listState,
                            content = listContent as kotlin.Function1<LazyListScope, kotlin.Unit>
                        )
                        // The probe built with 0 drives the WinnersTableHalf passed true, and the
                        // probe built with 1 drives the one passed false. Both halves use
                        // colors.surfaceVariant and sizing.edgeShadowHeight.
                        val topVisible = showTopEdge.value as kotlin.Boolean
                        if (topVisible) {
                            // Modifier.align is available because this runs inside the Box scope.
                            // Drawn after the list, the top edge sits over it at TopCenter.
                            val edgeModifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(1.0f)
                                .height(sizing.edgeShadowHeight.sdp)
                            WinnersTableHalf(colors.surfaceVariant, true, edgeModifier)
                        }
                        // The bottom edge mirrors the top one: it is pinned at BottomCenter and
                        // drawn only while its probe reports true.
                        if (showBottomEdge.value as kotlin.Boolean) {
                            val edgeModifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(1.0f)
                                .height(sizing.edgeShadowHeight.sdp)
                            WinnersTableHalf(colors.surfaceVariant, false, edgeModifier)
                        }
                        }
                    }
                    }
                    }
                } else {
                    // The winners column emitted on the previous pass is kept unchanged.
                    composable.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for caseIndex 8 and for any value outside 0 to 7. An unknown index is
                // therefore treated as a Comment item and fails at these casts if the fields hold
                // anything else.
                val showDialog = isChecked as kotlin.Boolean
                val showActions = isEnabled as kotlin.Boolean
                // The Comment is cast from data. extra, label and callback become the report,
                // reply and delete actions in that order, matching the order in which the Comment
                // constructor stores them.
                val comment = data as Comment
                val onReportClick = extra as kotlin.Function0<kotlin.Unit>
                val onReplyClick = label as kotlin.Function0<kotlin.Unit>
                val onDeleteClick = callback as kotlin.Function0<kotlin.Unit>
                val composer = p1 as Composer
                // No skip test is made here either, so the reply item is composed again on every
                // invocation.
                composer.runComposable {
                ReplyItem(
                    showDialog = showDialog,
                    showActions = showActions,
                    comment = comment,
                    onReportClick = onReportClick,
                    onReplyClick = onReplyClick,
                    onDeleteClick = onDeleteClick
                )
                }
            }
        }
    }
}

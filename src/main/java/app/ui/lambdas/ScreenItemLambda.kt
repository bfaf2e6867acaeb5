package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import helpers.ComposeNodeHelper

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportDetailItem
import ir.privilor.lottery_fund_presentation.components.LotteryDetailsDialog
import ir.privilor.lottery_fund_presentation.screens.fund_report.DetailRow
import ir.privilor.lottery_fund_presentation.screens.fund_report.EventCountLabel
import ir.privilor.lottery_fund_presentation.screens.fund_report.ExpandedItemDetails
import ir.privilor.lottery_fund_presentation.screens.fund_report.ItemSummary
import ir.privilor.lottery_fund_presentation.screens.fund_report.RepaymentStatus
import ir.privilor.lottery_fund_presentation.screens.fund_report.StatusBadge
import ir.privilor.lottery_fund_presentation.screens.fund_report.statusLabel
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

import kotlin.text.StringsKt

/**
 * One callable that renders one of several screen pieces, picked by caseIndex, which each
 * constructor fixes. The six payload fields are typed Any and mean different things in each case.
 * invoke casts them back, so a field holding the wrong type for its case fails with
 * ClassCastException at the cast, not at construction.
 */
class ScreenItemLambda : kotlin.Function2<kotlin.Any?, kotlin.Any?, kotlin.Unit> {
    @JvmField val caseIndex: kotlin.Int
    @JvmField val data: kotlin.Any
    @JvmField val extra: kotlin.Any
    @JvmField val label: kotlin.Any
    @JvmField val callback: kotlin.Any
    @JvmField val isChecked: kotlin.Boolean
    @JvmField val isEnabled: kotlin.Boolean
    constructor(
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean,
        data: Comment,
        extra: kotlin.Function0<kotlin.Unit>,
        label: kotlin.Function0<kotlin.Unit>,
        callback: kotlin.Function0<kotlin.Unit>,
        flags: kotlin.Int
    ) {
        // Comment case. In invoke, extra, label and callback become onReportClick, onReplyClick
        // and onDeleteClick.
        caseIndex = 8
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.data = data
        this.extra = extra
        this.label = label
        this.callback = callback
    }
    constructor(
        data: Spacing,
        isChecked: kotlin.Boolean,
        extra: ColorScheme,
        label: kotlin.String,
        isEnabled: kotlin.Boolean,
        callback: kotlin.Function1<kotlin.Boolean, kotlin.Unit>
    ) {
        // Switch row case. callback receives the new checked value, and isChecked also picks the
        // label color.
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
        // caseIndex must be 1 or 3. Any other value reaches a branch that casts the list or the
        // Content to an unrelated type. The callback's arity must also match: case 1 casts it to
        // Function5 and case 3 to Function6.
        this.caseIndex = caseIndex
        this.isChecked = isChecked
        this.label = label
        this.data = data
        this.extra = extra
        this.isEnabled = isEnabled
        this.callback = callback
    }
    constructor(
        isChecked: kotlin.Boolean,
        data: kotlin.collections.List<*>,
        extra: kotlin.collections.List<*>,
        label: Content,
        isEnabled: kotlin.Boolean,
        callback: kotlin.Function5<*, *, *, *, *, *>,
        flags: kotlin.Int
    ) {
        // Overlay case. label holds the Content factory and extra the selected items.
        caseIndex = 2
        this.isChecked = isChecked
        this.data = data
        this.extra = extra
        this.label = label
        this.isEnabled = isEnabled
        this.callback = callback
    }
    constructor(
        label: kotlin.String,
        data: kotlin.String,
        extra: kotlin.String,
        callback: kotlin.String,
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean,
        flags: kotlin.Int
    ) {
        // Countdown case. The four Strings are stored as label, data, extra and callback, in
        // parameter order.
        caseIndex = 6
        this.label = label
        this.data = data
        this.extra = extra
        this.callback = callback
        this.isChecked = isChecked
        this.isEnabled = isEnabled
    }
    constructor(
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean,
        data: GetLoanDetailsResponse,
        label: kotlin.String,
        extra: kotlin.Function0<kotlin.Unit>,
        callback: kotlin.Function0<kotlin.Unit>,
        flags: kotlin.Int
    ) {
        // Loan dialog case. label holds the loan id.
        caseIndex = 4
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.data = data
        this.label = label
        this.extra = extra
        this.callback = callback
    }
    constructor(
        data: Spacing,
        isChecked: kotlin.Boolean,
        extra: FundReportDetailItem,
        isEnabled: kotlin.Boolean,
        label: kotlin.String,
        callback: kotlin.String
    ) {
        // Fund report row case. callback holds the date pattern text.
        caseIndex = 5
        this.data = data
        this.isChecked = isChecked
        this.extra = extra
        this.isEnabled = isEnabled
        this.label = label
        this.callback = callback
    }
    constructor(
        data: kotlin.collections.List<*>,
        callback: Sizing,
        label: kotlin.String,
        extra: ColorScheme,
        isChecked: kotlin.Boolean,
        isEnabled: kotlin.Boolean
    ) {
        // Winners table case. callback holds the Sizing and label the empty-state text.
        caseIndex = 7
        this.data = data
        this.callback = callback
        this.label = label
        this.extra = extra
        this.isChecked = isChecked
        this.isEnabled = isEnabled
    }
    /**
     * p1 must be a Composer in every case. p2 is read only in cases 0, 5 and 7, where it must be a
     * non-null Int. The other cases ignore it.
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
                // This parses as (versionFlag and 0x3) != 2, because named infix functions bind
                // tighter than !=. For example, p2 = 2 or p2 = 6 gives false and p2 = 3 gives
                // true. F also receives the low bit. When F returns false, the body is skipped and
                // only x() runs.
                if (composer.F(
                        versionFlag and 0x1 ,
                        versionFlag and 0x3 != 2
                    )
                ) {
                    val start = SdpHelperKt.a(spacing.large, composer)
                    val end = SdpHelperKt.a(spacing.medium, composer)
                    val modifier = PaddingKt.i(
                        Modifier.Companion.j,
                        start,
                        SdpHelperKt.a(spacing.small, composer),
                        end,
                        SdpHelperKt.a(spacing.small, composer)
                    )
                    val rowPolicy = com.google.common.util.concurrent.b.b(
                        spacing.medium, composer, Alignment.Companion.k, composer, 48
                    )
                    val rowKeyHash = composer.I()
                    val rowLocalMap = composer.C()
                    val rowModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If v() returns null, b() is called and a NullPointerException is thrown even
                    // when b() returns normally. Nothing after this check runs in that state.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, rowLocalMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // setCompositeKeyHash runs only when n() is true or g() differs from the value
                    // taken from I() before s(). Otherwise nothing is written.
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, rowModifier, ComposeUiNode.Companion.d)
                    val textModifier = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    val textStyle = MaterialTheme.c(composer).m
                    // The label color follows isChecked: colorScheme.q when checked, colorScheme.s
                    // otherwise.
                    TextKt.b(
                        switchLabel, textModifier, if (isChecked) colorScheme.q else colorScheme.s, 0L, null,
                        FontWeight.p, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer,
                        196608, 3120, 55256
                    )
                    // The switch receives isEnabled as its first argument and isChecked as its
                    // fourth. Both are Boolean, so a swap still compiles.
                    SwitchKt.a(isEnabled, onCheckedChange, null, isChecked, null, composer, 0, 108)
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // isEnabled is passed as selectLastItem and the callback as check. The callback must
            // be a Function5 here.
            1 -> {
                val isFilter = isChecked as kotlin.Boolean
                val leadingLabel = label as kotlin.String
                val items = data as kotlin.collections.List<*>
                val itemFactory = extra as Content
                val selectLastItem = callback as kotlin.Function5<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Unit>
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(
                    1
                )
                showContentHorizontalItem(
                    isFilter = isFilter,
                    label = leadingLabel,
                    items = items,
                    itemFactory = itemFactory,
                    selectLastItem = isEnabled,
                    check = selectLastItem,
                    composer = composer,
                    changedFlags = changedFlags
                )
            }
            // Here label holds the Content factory and extra holds the selected items. isEnabled
            // becomes backDropVisible.
            2 -> {
                val isFilter = isChecked as kotlin.Boolean
                val items = data as kotlin.collections.List<*>
                val selectedItems = extra as kotlin.collections.List<*>
                val itemFactory = label as Content
                val callback = callback as kotlin.Function5<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Unit>
                val composable = p1 as Composer
                val versionFlag = RecomposeScopeImplKt.a(
                    1
                )
                showContentOverlayItem(
                    isFilter = isFilter,
                    items = items,
                    selectedItems = selectedItems,
                    generateContent = itemFactory,
                    backDropVisible = isEnabled,
                    information = callback,
                    composer = composable,
                    changedFlags = versionFlag
                )
            }
            3 -> {
                val isFilter = isChecked as kotlin.Boolean
                val leadingLabel = label as kotlin.String
                val items = data as kotlin.collections.List<*>
                val itemFactory = extra as Content
                val selectLastItem = callback as kotlin.Function6<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Unit>
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(
                    1
                )
                showContentVerticalItem(
                    isFilter = isFilter,
                    label = leadingLabel,
                    items = items,
                    itemFactory = itemFactory,
                    selectLastItem = isEnabled,
                    check = selectLastItem,
                    composer = composer,
                    changedFlags = changedFlags
                )
            }
            // label carries loanId, extra carries onRevokeClick and callback carries onDismiss.
            4 -> {
                val showDialog = isChecked as kotlin.Boolean
                val showActions = isEnabled as kotlin.Boolean
                val loanDetails = data as GetLoanDetailsResponse
                val loanId = label as kotlin.String
                val onRevokeClick = extra as kotlin.Function0<kotlin.Unit>
                val onDismiss = callback as kotlin.Function0<kotlin.Unit>
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(
                    1
                )
                LotteryDetailsDialog(
                    showDialog = showDialog,
                    showActions = showActions,
                    loanDetails = loanDetails,
                    loanId = loanId,
                    onRevokeClick = onRevokeClick,
                    onDismiss = onDismiss,
                    composer = composer,
                    changedFlags = changedFlags
                )
            }
            // Here data is the Spacing, extra the report item and label the title. callback holds
            // the date pattern text rather than a function. In every choice below, isChecked takes
            // precedence over isEnabled.
            5 -> {
                val spacing = data as Spacing
                val item = extra as FundReportDetailItem
                val title = label as kotlin.String
                val dateFormat = callback as kotlin.String
                val versionFlag2 = p1 as Composer
                val versionFlag3 = p2 as kotlin.Int
                if (versionFlag2.F(
                        versionFlag3 and 0x1 ,
                        versionFlag3 and 0x3 != 2
                    )
                ) {
                    val columnModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val paddedModifier = PaddingKt.f(columnModifier, SdpHelperKt.a(spacing.large, versionFlag2))
                    val columnPolicy = ColumnKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.medium, versionFlag2)),
                        Alignment.Companion.m,
                        versionFlag2,
                        0
                    )
                    val columnKeyHash = versionFlag2.I()
                    val columnLocalMap = versionFlag2.C()
                    val columnMaterialized = ComposedModifierKt.d(versionFlag2, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (versionFlag2.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // Each s() in this case pairs with exactly one later M() in the same branch,
                    // innermost first. The title row's M() follows its trailing content, and the
                    // info column's and header row's follow the phone line. Any added or removed
                    // branch must keep that count balanced.
                    versionFlag2.s()
                    if (versionFlag2.n()) {
                        versionFlag2.w(nodeFactory)
                    } else {
                        versionFlag2.D()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(versionFlag2, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(versionFlag2, columnLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (versionFlag2.n() || versionFlag2.g() != columnKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, versionFlag2, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(versionFlag2, columnMaterialized, setModifier)

                    val headerModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val headerPolicy = com.google.common.util.concurrent.b.b(
                        spacing.medium, versionFlag2, Alignment.Companion.k, versionFlag2, 48
                    )
                    val headerKeyHash = versionFlag2.I()
                    val headerLocalMap = versionFlag2.C()
                    val headerMaterialized = ComposedModifierKt.d(versionFlag2, headerModifier)
                    if (versionFlag2.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    versionFlag2.s()
                    if (versionFlag2.n()) {
                        versionFlag2.w(nodeFactory)
                    } else {
                        versionFlag2.D()
                    }
                    Updater.a(versionFlag2, headerPolicy, setMeasurePolicy)
                    Updater.a(versionFlag2, headerLocalMap, setLocalMap)
                    if (versionFlag2.n() || versionFlag2.g() != headerKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(headerKeyHash, versionFlag2, headerKeyHash, setKeyHash)
                    }
                    Updater.a(versionFlag2, headerMaterialized, setModifier)
                    RepaymentStatus(0, versionFlag2, item.repaymentScheduleStatus, isChecked, isEnabled)

                    val infoModifier = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    val infoPolicy = com.google.common.util.concurrent.b.a(
                        spacing.extraSmall, versionFlag2, Alignment.Companion.m, versionFlag2, 0
                    )
                    val infoKeyHash = versionFlag2.I()
                    val infoLocalMap = versionFlag2.C()
                    val infoMaterialized = ComposedModifierKt.d(versionFlag2, infoModifier)
                    if (versionFlag2.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    versionFlag2.s()
                    if (versionFlag2.n()) {
                        versionFlag2.w(nodeFactory)
                    } else {
                        versionFlag2.D()
                    }
                    Updater.a(versionFlag2, infoPolicy, setMeasurePolicy)
                    Updater.a(versionFlag2, infoLocalMap, setLocalMap)
                    if (versionFlag2.n() || versionFlag2.g() != infoKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(infoKeyHash, versionFlag2, infoKeyHash, setKeyHash)
                    }
                    Updater.a(versionFlag2, infoMaterialized, setModifier)

                    val titleRowModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val titleRowPolicy = com.google.common.util.concurrent.b.b(
                        spacing.small, versionFlag2, Alignment.Companion.k, versionFlag2, 48
                    )
                    val titleRowKeyHash = versionFlag2.I()
                    val titleRowLocalMap = versionFlag2.C()
                    val titleRowMaterialized = ComposedModifierKt.d(versionFlag2, titleRowModifier)
                    if (versionFlag2.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    versionFlag2.s()
                    if (versionFlag2.n()) {
                        versionFlag2.w(nodeFactory)
                    } else {
                        versionFlag2.D()
                    }
                    Updater.a(versionFlag2, titleRowPolicy, setMeasurePolicy)
                    Updater.a(versionFlag2, titleRowLocalMap, setLocalMap)
                    if (versionFlag2.n() || versionFlag2.g() != titleRowKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(titleRowKeyHash, versionFlag2, titleRowKeyHash, setKeyHash)
                    }
                    Updater.a(versionFlag2, titleRowMaterialized, setModifier)
                    val titleModifier = RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true)
                    val titleStyle = MaterialTheme.c(versionFlag2).l
                    val fontWeight = FontWeight.r
                    TextKt.b(
                        title, titleModifier, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, titleStyle, versionFlag2, 196608, 3120, 55260
                    )
                    // Trailing content of the title row follows a fixed order. The summary shows
                    // when isChecked, the status badge when only isEnabled, and otherwise the
                    // event count when item.eventCount is non-null. Every branch, including the
                    // empty one, calls O() with a constant and is followed by one G().
                    if (isChecked) {
                        versionFlag2.O(-1023795221)
                        ItemSummary(item, versionFlag2, 0)
                        versionFlag2.G()
                    } else if (isEnabled) {
                        versionFlag2.O(-1023793083)
                        StatusBadge(statusLabel(item.status, versionFlag2), versionFlag2, 0)
                        versionFlag2.G()
                    } else {
                        if (item.eventCount != null) {
                            versionFlag2.O(-1023789824)
                            val eventCount = item.eventCount
                            EventCountLabel(eventCount ?: 0, 0, versionFlag2)
                        } else {
                            versionFlag2.O(-1743409621)
                        }
                        versionFlag2.G()
                    }
                    versionFlag2.M()
                    // The phone line is shown only when StringsKt.x(item.phone) is false. Either
                    // way, one O() and one G() run.
                    if (!StringsKt.x(item.phone)) {
                        versionFlag2.O(-2038368762)
                        val phone = item.phone
                        val phoneStyle = MaterialTheme.c(versionFlag2).m
                        TextKt.b(
                            phone, null, MaterialTheme.a(versionFlag2).s, 0L, null, null, null, 0L, null, null, 0L,
                            2, false, 1, 0, null, phoneStyle, versionFlag2, 0, 3120, 55290
                        )
                    } else {
                        versionFlag2.O(-2109206521)
                    }
                    versionFlag2.G()
                    versionFlag2.M()
                    versionFlag2.M()

                    // The lower section follows the same precedence. Expanded details plus three
                    // money rows show when isChecked, price and date when only isEnabled, and
                    // otherwise the amount and last-event row.
                    if (isChecked) {
                        versionFlag2.O(1939100611)
                        ExpandedItemDetails(item, versionFlag2, 0)
                        val detailsModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                        val detailsPolicy = RowKt.a(
                            Arrangement.g(SdpHelperKt.a(spacing.medium, versionFlag2)),
                            Alignment.Companion.j,
                            versionFlag2,
                            0
                        )
                        val detailsKeyHash = versionFlag2.I()
                        val detailsLocalMap = versionFlag2.C()
                        val detailsMaterialized = ComposedModifierKt.d(versionFlag2, detailsModifier)
                        if (versionFlag2.v() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        versionFlag2.s()
                        if (versionFlag2.n()) {
                            versionFlag2.w(nodeFactory)
                        } else {
                            versionFlag2.D()
                        }
                        Updater.a(versionFlag2, detailsPolicy, setMeasurePolicy)
                        Updater.a(versionFlag2, detailsLocalMap, setLocalMap)
                        if (versionFlag2.n() || versionFlag2.g() != detailsKeyHash) {
                            ComposeNodeHelper.setCompositeKeyHash(detailsKeyHash, versionFlag2, detailsKeyHash, setKeyHash)
                        }
                        Updater.a(versionFlag2, detailsMaterialized, setModifier)
                        // In order, the three rows show loanRepayable, repaidAmount and
                        // outstandingAmountAtEnd, each passed through formatFundMoneyText.
                        DetailRow(
                            0,
                            versionFlag2,
                            RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true),
                            StringResources_androidKt.a(2131756064, versionFlag2),
                            formatFundMoneyText(item.loanRepayable, null, versionFlag2, 0, 6)
                        )
                        DetailRow(
                            0,
                            versionFlag2,
                            RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true),
                            StringResources_androidKt.a(2131756041, versionFlag2),
                            formatFundMoneyText(item.repaidAmount, null, versionFlag2, 0, 6)
                        )
                        DetailRow(
                            0,
                            versionFlag2,
                            RowScopeInstance.a.a(Modifier.Companion.j, 1.0f, true),
                            StringResources_androidKt.a(2131756040, versionFlag2),
                            formatFundMoneyText(item.outstandingAmountAtEnd, null, versionFlag2, 0, 6)
                        )
                        versionFlag2.M()
                        versionFlag2.G()
                    } else if (isEnabled) {
                        versionFlag2.O(-1599994656)
                        val priceModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                        val pricePolicy = RowKt.a(Arrangement.g, Alignment.Companion.k, versionFlag2, 54)
                        val priceKeyHash = versionFlag2.I()
                        val priceLocalMap = versionFlag2.C()
                        val priceMaterialized = ComposedModifierKt.d(versionFlag2, priceModifier)
                        if (versionFlag2.v() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        versionFlag2.s()
                        if (versionFlag2.n()) {
                            versionFlag2.w(nodeFactory)
                        } else {
                            versionFlag2.D()
                        }
                        Updater.a(versionFlag2, pricePolicy, setMeasurePolicy)
                        Updater.a(versionFlag2, priceLocalMap, setLocalMap)
                        if (versionFlag2.n() || versionFlag2.g() != priceKeyHash) {
                            ComposeNodeHelper.setCompositeKeyHash(priceKeyHash, versionFlag2, priceKeyHash, setKeyHash)
                        }
                        Updater.a(versionFlag2, priceMaterialized, setModifier)
                        TextKt.b(
                            formatFundMoneyText(item.transactionPrice, null, versionFlag2, 0, 6), null, 0L, 0L,
                            null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            MaterialTheme.c(versionFlag2).k, versionFlag2, 196608, 0, 65502
                        )
                        val date = item.date
                        // Without a date, only the price is shown. The date is formatted with the
                        // pattern held in callback.
                        if (date == null) {
                            versionFlag2.O(247488098)
                        } else {
                            versionFlag2.O(247488099)
                            val dateText = formatDate(dateFormat, date.toLong())
                            val dateStyle = MaterialTheme.c(versionFlag2).o
                            TextKt.b(
                                dateText, null, MaterialTheme.a(versionFlag2).s, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, dateStyle, versionFlag2, 0, 0, 65530
                            )
                        }
                        versionFlag2.G()
                        versionFlag2.M()
                        versionFlag2.G()
                    } else {
                        versionFlag2.O(1940264878)
                        // A zero amount is treated as missing.
                        val transactionAmount = item.amount?.takeIf { it != "0" }
                        // Only the exact text "0" is dropped, so "0.0" or "00" still show. The row
                        // is skipped only when both the amount and lastEventAt are missing. If one
                        // of them is present, the row appears with just that one.
                        if (transactionAmount == null && item.lastEventAt == null) {
                            versionFlag2.O(1868010605)
                        } else {
                            versionFlag2.O(1940409431)
                            val amountModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                            val amountPolicy = RowKt.a(Arrangement.g, Alignment.Companion.k, versionFlag2, 54)
                            val amountKeyHash = versionFlag2.I()
                            val amountLocalMap = versionFlag2.C()
                            val amountMaterialized = ComposedModifierKt.d(versionFlag2, amountModifier)
                            if (versionFlag2.v() == null) {
                                ComposablesKt.b()
                                throw NullPointerException()
                            }
                            versionFlag2.s()
                            if (versionFlag2.n()) {
                                versionFlag2.w(nodeFactory)
                            } else {
                                versionFlag2.D()
                            }
                            Updater.a(versionFlag2, amountPolicy, setMeasurePolicy)
                            Updater.a(versionFlag2, amountLocalMap, setLocalMap)
                            if (versionFlag2.n() || versionFlag2.g() != amountKeyHash) {
                                ComposeNodeHelper.setCompositeKeyHash(amountKeyHash, versionFlag2, amountKeyHash, setKeyHash)
                            }
                            Updater.a(versionFlag2, amountMaterialized, setModifier)
                            if (transactionAmount == null) {
                                versionFlag2.O(-1687850266)
                            } else {
                                versionFlag2.O(-1687850265)
                                TextKt.b(
                                    formatFundMoneyText(transactionAmount, null, versionFlag2, 0, 6), null, 0L, 0L,
                                    null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    MaterialTheme.c(versionFlag2).k, versionFlag2, 196608, 0, 65502
                                )
                            }
                            versionFlag2.G()
                            val lastEventAt = item.lastEventAt
                            if (lastEventAt == null) {
                                versionFlag2.O(-1687637823)
                            } else {
                                versionFlag2.O(-1687637822)
                                val dateText = formatDate(dateFormat, lastEventAt.toLong())
                                val dateStyle = MaterialTheme.c(versionFlag2).o
                                TextKt.b(
                                    dateText, null, MaterialTheme.a(versionFlag2).s, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, dateStyle, versionFlag2, 0, 0, 65530
                                )
                            }
                            versionFlag2.G()
                            versionFlag2.M()
                        }
                        versionFlag2.G()
                        versionFlag2.G()
                    }
                    // Pairs with the outer column's s() and runs after both sections.
                    versionFlag2.M()
                } else {
                    versionFlag2.x()
                }
            }
            6 -> {
                // The constructor takes label, data, extra and callback in that order, so callers
                // pass years, days, hours and minutes in that order. Swapping two of these String
                // arguments still compiles.
                val years = label as kotlin.String
                val days = data as kotlin.String
                val hours = extra as kotlin.String
                val minutes = callback as kotlin.String
                val isFilter = isChecked as kotlin.Boolean
                val selectLastItem = isEnabled as kotlin.Boolean
                val composable = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(
                    1
                )
                CountdownTimer(
                    years = years,
                    days = days,
                    hours = hours,
                    minutes = minutes,
                    isFilter = isFilter,
                    selectLastItem = selectLastItem,
                    composer = composable,
                    changedFlags = changedFlags
                )
            }
            7 -> {
                // In this case callback carries the Sizing and label the empty-state text; neither
                // is a function.
                val winners = data as kotlin.collections.List<*>
                val sizing = callback as Sizing
                val emptyText = label as kotlin.String
                val colors = extra as ColorScheme
                val composable = p1 as Composer
                val versionFlag = p2 as kotlin.Int
                if (composable.F(
                        versionFlag and 0x1 ,
                        versionFlag and 0x3 != 2
                    )
                ) {
                    val columnModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composable, 0)
                    val columnKeyHash = composable.I()
                    val columnLocalMap = composable.C()
                    val columnMaterialized = ComposedModifierKt.d(composable, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composable.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composable.s()
                    if (composable.n()) {
                        composable.w(nodeFactory)
                    } else {
                        composable.D()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composable, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(composable, columnLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composable.n() || composable.g() != columnKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, composable, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composable, columnMaterialized, setModifier)
                    WinnersHeader(0, composable)
                    // An empty list shows a box of height sizing.emptyStateHeight with a message,
                    // instead of the table and its edge probes.
                    if (winners.isEmpty()) {
                        composable.O(-793639568)
                        val emptyModifier = SizeKt.h(
                            SizeKt.f(Modifier.Companion.j, 1.0f),
                            SdpHelperKt.a(sizing.emptyStateHeight, composable)
                        )
                        val emptyPolicy = BoxKt.d(Alignment.Companion.e, false)
                        val emptyKeyHash = composable.I()
                        val emptyLocalMap = composable.C()
                        val emptyMaterialized = ComposedModifierKt.d(composable, emptyModifier)
                        if (composable.v() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composable.s()
                        if (composable.n()) {
                            composable.w(nodeFactory)
                        } else {
                            composable.D()
                        }
                        Updater.a(composable, emptyPolicy, setMeasurePolicy)
                        Updater.a(composable, emptyLocalMap, setLocalMap)
                        if (composable.n() || composable.g() != emptyKeyHash) {
                            ComposeNodeHelper.setCompositeKeyHash(emptyKeyHash, composable, emptyKeyHash, setKeyHash)
                        }
                        Updater.a(composable, emptyMaterialized, setModifier)
                        val groupKey: kotlin.Int
                        val messageId: kotlin.Int
                        // emptyText is never displayed itself. It only decides which of two string
                        // resources is shown.
                        if (StringsKt.x(emptyText)) {
                            groupKey = -580845653
                            messageId = 2131756500
                        } else {
                            groupKey = -580706587
                            messageId = 2131756499
                        }
                        val message = com.google.common.util.concurrent.b.h(composable, groupKey, messageId, composable)
                        val messageStyle = MaterialTheme.c(composable).l
                        val fontWeight = FontWeight.r
                        TextKt.b(
                            message, null, colors.s, 0L, null, fontWeight, null, 0L, null, TextAlign(3), 0L, 0,
                            false, 0, 0, null, messageStyle, composable, 196608, 0, 64986
                        )
                        composable.M()
                        composable.G()
                    } else {
                        composable.O(-792651443)
                        val listState = LazyListStateKt.a(0, 3, composable)
                        // Each probe State is built only when the slot read by g() holds
                        // Composer.Companion.a, and it is then stored with H(). Later passes reuse
                        // it, so it stays tied to the listState of the first pass. Keep the top
                        // probe before the bottom one, since both come from consecutive g() reads.
                        var topEdgeValue = composable.g()
                        val emptySlot = Composer.Companion.a
                        if (topEdgeValue === emptySlot) {
                            topEdgeValue = SnapshotStateKt.d(ScrollEdgeProbe(listState, 0))
                            composable.H(topEdgeValue)
                        }
                        val showTopEdge = topEdgeValue as State<*>
                        var bottomEdgeValue = composable.g()
                        if (bottomEdgeValue === emptySlot) {
                            bottomEdgeValue = SnapshotStateKt.d(ScrollEdgeProbe(listState, 1))
                            composable.H(bottomEdgeValue)
                        }
                        val showBottomEdge = bottomEdgeValue as State<*>
                        val boxModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                        val limitedModifier = SizeKt.j(
                            0.0f,
                            SdpHelperKt.a(sizing.listMaxHeight, composable),
                            1,
                            boxModifier
                        )
                        val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
                        val boxKeyHash = composable.I()
                        val boxLocalMap = composable.C()
                        val boxMaterialized = ComposedModifierKt.d(composable, limitedModifier)
                        if (composable.v() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composable.s()
                        if (composable.n()) {
                            composable.w(nodeFactory)
                        } else {
                            composable.D()
                        }
                        Updater.a(composable, boxPolicy, setMeasurePolicy)
                        Updater.a(composable, boxLocalMap, setLocalMap)
                        if (composable.n() || composable.g() != boxKeyHash) {
                            ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, composable, boxKeyHash, setKeyHash)
                        }
                        Updater.a(composable, boxMaterialized, setModifier)
                        val listModifier = SizeKt.f(Modifier.Companion.j, 1.0f)
                        // This uses `or` rather than `||`, so m() and both d() calls run every
                        // time, even when an earlier one returns true. The table content is
                        // rebuilt when invalid is true or when nothing is stored yet, so a change
                        // to winners, isChecked or isEnabled produces a new WinnersTableBuilder.
                        val invalid = composable.m(winners) or composable.d(isChecked) or composable.d(isEnabled)
                        var listContent = composable.g()
                        if (invalid || listContent === emptySlot) {
                            listContent = WinnersTableBuilder(winners, isChecked, isEnabled)
                            composable.H(listContent)
                        }
                        LazyDslKt.b(
                            listModifier, listState, null, false, null, null, null, false, null,
                            listContent as kotlin.Function1<LazyListScope, kotlin.Unit>, composable, 6, 508
                        )
                        // The probe built with 0 drives the WinnersTableHalf passed true, and the
                        // probe built with 1 drives the one passed false. Both halves use colors.r
                        // and sizing.edgeShadowHeight.
                        val topVisible = showTopEdge.value as kotlin.Boolean
                        val boxScope = BoxScopeInstance.a
                        if (topVisible) {
                            composable.O(643225361)
                            val edgeModifier = SizeKt.h(
                                SizeKt.f(boxScope.a(Modifier.Companion.j, Alignment.Companion.b), 1.0f),
                                SdpHelperKt.a(sizing.edgeShadowHeight, composable)
                            )
                            WinnersTableHalf(colors.r, true, edgeModifier, composable, 48)
                        } else {
                            composable.O(625467290)
                        }
                        composable.G()
                        if (showBottomEdge.value as kotlin.Boolean) {
                            composable.O(643736365)
                            val edgeModifier = SizeKt.h(
                                SizeKt.f(boxScope.a(Modifier.Companion.j, Alignment.Companion.h), 1.0f),
                                SdpHelperKt.a(sizing.edgeShadowHeight, composable)
                            )
                            WinnersTableHalf(colors.r, false, edgeModifier, composable, 48)
                        } else {
                            composable.O(625467290)
                        }
                        composable.G()
                        composable.M()
                        composable.G()
                    }
                    composable.M()
                } else {
                    composable.x()
                }
            }
            else -> {
                // Reached for caseIndex 8 and for any value outside 0 to 7. An unknown index is
                // therefore treated as a Comment item and fails at these casts if the fields hold
                // anything else. Unlike the other forwarding cases, it passes 7 to
                // RecomposeScopeImplKt.a instead of 1.
                val showDialog = isChecked as kotlin.Boolean
                val showActions = isEnabled as kotlin.Boolean
                val comment = data as Comment
                val onReportClick = extra as kotlin.Function0<kotlin.Unit>
                val onReplyClick = label as kotlin.Function0<kotlin.Unit>
                val onDeleteClick = callback as kotlin.Function0<kotlin.Unit>
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.a(
                    7
                )
                ReplyItem(
                    showDialog = showDialog,
                    showActions = showActions,
                    comment = comment,
                    onReportClick = onReportClick,
                    onReplyClick = onReplyClick,
                    onDeleteClick = onDeleteClick,
                    composer = composer,
                    changedFlags = changedFlags
                )
            }
        }
    }
}

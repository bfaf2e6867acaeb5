/*
 * Builds one of fifteen Compose UI fragments from a single Function2<Composer, Int, Unit> object.
 * Each constructor stores an integer kind and up to four values in the slots first to fourth.
 * invoke switches on kind, casts the slots back to concrete types and emits the matching fragment.
 * Kinds 1, 2, 5, 6, 8, 12 and 13 hand their four values to another composable. Kinds 0, 3, 4, 7,
 * 9, 10 and 11 and the fallback branch build their own rows, columns, boxes, lists, texts,
 * surfaces or an app bar, each emitting layout nodes through one repeated sequence of composer and
 * Updater calls. Slot order differs between constructors, so a constructor and the branch for its
 * kind must agree on what each slot holds, or the casts in invoke throw.
 */
package app.ui.lambdas

import android.graphics.Bitmap
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.ui.content.SizedContentLambda
import helpers.ComposeNodeHelpers
import topbar.TopBarTitleContent

import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.components.ReviewRatingBody
import ir.priviLor.familybank.ui.model.rating.ReviewRatingAlertModel
import ir.priviLor.familybank.ui.model.rating.ReviewRatingSection
import ir.priviLor.familybank.ui.model.rating.ReviewRatingState
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.TopBarShadowDefaults
import ir.privilor.core_ui.components.topBarShadow
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.backup.BackupExportWarning
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_domain.model.response.report.FundReportSummaryResponse
import ir.privilor.lottery_fund_presentation.components.FundDetailLambda
import ir.privilor.lottery_fund_presentation.components.FundScrollFadeLazyList
import ir.privilor.lottery_fund_presentation.components.LoanHeader
import ir.privilor.lottery_fund_presentation.components.transaction_request.ImageSelector
import ir.privilor.lottery_fund_presentation.components.transaction_request.StatusBadge
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionRequestActions
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionRequestDialogContent
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpLoadState
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertModel
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsLambdas
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportAttentionCallback
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportAttentionItem
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportLabelLambda
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportSelection
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportState
import ir.privilor.lottery_fund_presentation.screens.fund_report.formatSelectionDate
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpButtonLabel
import ir.privilor.transactions_presentaiton.components.showMoreVertItem
import ir.privilor.universal_domain.model.response.universal.Slide
import ir.privilor.universal_presentation.components.universal.BottomSheet
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.category.CategoryIconButtonContent

import kotlin.collections.ArraysKt
import kotlin.collections.CollectionsKt

import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several screens; [kind] selects which content is emitted
 * and the four slots hold that content's captured values.
 */
class ComposableLambdaContent : Function2<Composer, Int, Unit> {

    /**
     * Chooses the branch in invoke. Values 0 to 13 each have their own branch. Every other value,
     * including the 14 set by the title/subtitle/view-model constructor, falls to the else branch
     * that builds the app bar.
     */
    @JvmField
    val kind: Int

    /**
     * The slots are typed Any? and only get a concrete type when invoke casts them for the current
     * kind. For example, second is a Sizing for kinds 10 and 14, a List for kinds 3 and 4, and a
     * Bitmap? for kinds 6 and 7.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(sizing: Sizing, spacing: Spacing, state: FundReportState, selection: FundReportSelection?) {
        // Sizing goes to second and spacing to first, which is the order the kind 10 branch reads
        // them. A null selection leaves out the date-range text in that branch.
        kind = 10
        second = sizing
        first = spacing
        third = state
        fourth = selection
    }

    /**
     * Several slots are cast to generic function types such as () -> Unit or (Bitmap?) -> Unit. At
     * runtime only the raw function interface is checked, so a function with the wrong parameter
     * type passes the cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 3 and 9 compare values read from composer.g() against this object by identity.
        // When they match, or when the watched inputs changed, a new lambda is built and handed to
        // composer.H.
        val empty = Composer.Companion.a
        // rowScope is used only by kinds 0 and 10 for their rowScope.a call. verticalAlignment
        // goes to the row policies of kinds 0, 7 and 10. horizontalAlignment goes to the column
        // policies of kinds 4, 7, 9 and 10. Kind 11 uses Alignment.Companion.n instead.
        val rowScope = RowScopeInstance
        val verticalAlignment = Alignment.Companion.k
        val horizontalAlignment = Alignment.Companion.m
        when (kind) {
            // Reads spacing, sizing, palette and title from first to fourth. Emits a row holding a
            // fixed-size surface followed by the title text.
            0 -> {
                val spacing = first as Spacing
                val sizing = second as Sizing
                val palette = third as ColorScheme
                val title = fourth as String
                // The two arguments come from the low bits of changed. changed = 2 gives F(0,
                // false), changed = 3 gives F(1, true) and changed = 0 gives F(0, true). When F
                // returns false, the whole body is skipped and only composer.x() runs. Every
                // self-built branch starts with this same test.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // spacing.extraLarge is run through SdpHelperKt.a twice: once for the padding
                    // modifier and once inside the call that builds the row's measure policy,
                    // together with verticalAlignment and the flag 48.
                    val modifier = PaddingKt.f(Modifier, SdpHelperKt.a(spacing.extraLarge, composer))
                    val policy = com.google.common.util.concurrent.b.b(spacing.extraLarge, composer, verticalAlignment,
                        composer, 48)
                    // Emits the row node inline, the way the Compose compiler expands layout calls.
                    val keyHash = composer.I()
                    // keyHash and localMap are read before the node is started. keyHash is
                    // compared with composer.g() after the node is entered, to decide whether the
                    // key-hash setter must run.
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // When composer.v() returns null, ComposablesKt.b() is called before anything
                    // is emitted. Every node in this class repeats this guard.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    // composer.n() chooses between w(nodeFactory) and D(). The same n() result
                    // also forces the key-hash step further down, regardless of the g()
                    // comparison.
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // Node properties are applied in a fixed order: measure policy, locals map,
                    // key hash, then modifier. The key hash is applied only when n() is true or
                    // g() differs from keyHash. Every layout node built in this class uses this
                    // same order.
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // The surface is sized with SdpHelperKt.a(44). Its colour is palette.p passed
                    // through Color.b with 0.78f, and its border is one scaled unit wide in
                    // palette.a with 0.22f. Its content is SizedContentLambda(8, sizing), wrapped
                    // by ComposableLambdaKt.c under key 6165046.
                    SurfaceKt.a(
                        SizeKt.p(Modifier, SdpHelperKt.a(44, composer)),
                        RoundedCornerShapeKt.a,
                        Color.b(0.78f, palette.p),
                        0L,
                        0.0f,
                        0.0f,
                        BorderStrokeKt.a(SdpHelperKt.a(1, composer), Color.b(0.22f, palette.a)),
                        ComposableLambdaKt.c(6165046, SizedContentLambda(8, sizing), composer),
                        composer,
                        12582912,
                        56
                    )
                    // The title gets rowScope.a(Modifier, 1.0f, true), palette.s, FontWeight.p and
                    // TextAlign(5). Because it is emitted after the surface, it sits to the
                    // surface's right inside the same row node.
                    val titleModifier = rowScope.a(Modifier, 1.0f, true)
                    val titleStyle = MaterialTheme.c(composer).l
                    TextKt.b(title, titleModifier, palette.s, 0L, null, FontWeight.p, null, 0L, null, TextAlign(5), 0L,
                        0, false, 0, 0, null, titleStyle, composer, 196608, 0, 64984)
                    // This M call pairs with the s call that opened the row node. Nothing emitted
                    // after it belongs to the row.
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Reads content, modifier, an optional prefetch state and a measure policy from the
            // slots, in that order, and passes them straight to LazyLayoutKt.a. A null third slot
            // is allowed by the cast.
            1 -> {
                val content = first as Function0<*>
                val modifier = second as Modifier
                val state = third as LazyLayoutPrefetchState?
                val nestedMeasurePolicy = fourth as LazyLayoutMeasurePolicy
                // The delegating branches pass RecomposeScopeImplKt.a with a fixed value, 1 here
                // and 433 in kind 8, instead of forwarding the received changed bits.
                LazyLayoutKt.a(content, modifier, state, nestedMeasurePolicy, composer, RecomposeScopeImplKt.a(1))
            }
            // Forwards the rating model, section, state and modifier from first to fourth
            // unchanged to ReviewRatingBody.
            2 -> {
                val model = first as ReviewRatingAlertModel
                val section = second as ReviewRatingSection
                val state = third as ReviewRatingState
                val modifier = fourth as Modifier
                ReviewRatingBody(model, section, state, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            // Shows a placeholder box when items is empty, otherwise a scrolling list built from
            // items and onItemClick. spacing and palette come from first and third.
            3 -> {
                val items = second as List<*>
                val spacing = first as Spacing
                val onItemClick = fourth as Function1<*, *>
                val palette = third as ColorScheme
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // An empty list yields a box sized by SizeKt.f and SizeKt.h (140 scaled units)
                    // holding one text. A list with at least one element yields
                    // FundScrollFadeLazyList.
                    if (items.isEmpty()) {
                        // Each side of this if calls O with its own key and ends with G, so the
                        // two sides never share a key.
                        composer.O(254679354)
                        val modifier = PaddingKt.f(
                            SizeKt.h(SizeKt.f(Modifier, 1.0f), SdpHelperKt.a(140, composer)),
                            SdpHelperKt.a(spacing.extraLarge, composer)
                        )
                        val policy = BoxKt.d(Alignment.Companion.e, false)
                        val keyHash = composer.I()
                        val localMap = composer.C()
                        val nodeModifier = ComposedModifierKt.d(composer, modifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.v() == null) {
                            ComposablesKt.b()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.w(nodeFactory)
                        } else {
                            composer.D()
                        }
                        Updater.a(composer, policy, ComposeUiNode.Companion.g)
                        Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                        val setKeyHash = ComposeUiNode.Companion.j
                        if (composer.n() || composer.g() != keyHash) {
                            ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                        // The placeholder text comes from a string resource. It is drawn in
                        // palette.s with TextAlign(3) inside the box, whose policy uses
                        // Alignment.Companion.e.
                        val emptyText = StringResources_androidKt.a(2131755445, composer)
                        val emptyStyle = MaterialTheme.c(composer).l
                        TextKt.b(emptyText, null, palette.s, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false,
                            0, 0, null, emptyStyle, composer, 0, 0, 65018)
                        composer.M()
                        composer.G()
                    } else {
                        composer.O(255291077)
                        // The fade colour comes from MaterialTheme.a(composer).p, not from the
                        // palette slot used by the placeholder side.
                        val fadeColor = MaterialTheme.a(composer).p
                        val modifier = SizeKt.f(Modifier, 1.0f)
                        val gap = spacing.medium
                        // spacing.medium is used for both padding values and for the item
                        // arrangement, so the list's edges and the gaps between items match.
                        val paddedModifier = PaddingKt.g(modifier, SdpHelperKt.a(gap, composer),
                            SdpHelperKt.a(gap, composer))
                        val arrangement = Arrangement.g(SdpHelperKt.a(gap, composer))
                        // The Kotlin or on booleans does not short-circuit, so composer.m(items)
                        // and composer.N(onItemClick) are both called on every pass, whatever the
                        // first returns.
                        val inputsChanged = composer.m(items) or composer.N(onItemClick)
                        var listContent = composer.g()
                        if (inputsChanged || listContent === empty) {
                            // A new FundDetailLambda is created only when items or onItemClick
                            // changed, or when g returned empty. Otherwise the object read from g
                            // is reused as the list content.
                            listContent = FundDetailLambda(0, items, onItemClick)
                            composer.H(listContent)
                        }
                        // The stored object is cast to (Any?) -> Unit. Only the Function1
                        // interface is checked here.
                        FundScrollFadeLazyList(fadeColor, paddedModifier, null, null, arrangement,
                            listContent as (Any?) -> Unit, composer, 0, 12)
                        composer.G()
                    }
                } else {
                    composer.x()
                }
            }
            // Builds a column that reports backup-export warnings: a title, a count line, up to
            // three individual warning lines and, when there are more, a remainder line. currency
            // is used for the money values.
            4 -> {
                val spacing = first as Spacing
                val palette = third as ColorScheme
                val warnings = second as List<*>
                val currency = fourth as FundCurrency
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // Padding takes extraLarge as its first value and medium as its second. medium
                    // is also the column's item gap.
                    val outer = spacing.extraLarge
                    val gap = spacing.medium
                    val modifier = PaddingKt.g(Modifier, SdpHelperKt.a(outer, composer), SdpHelperKt.a(gap, composer))
                    val policy = ColumnKt.a(Arrangement.g(SdpHelperKt.a(gap, composer)), horizontalAlignment, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                    // The title uses palette.m, FontWeight.r and MaterialTheme.c(composer).l. The
                    // count line below uses style m and TextAlign(4).
                    val title = StringResources_androidKt.a(2131755635, composer)
                    val titleStyle = MaterialTheme.c(composer).l
                    TextKt.b(title, null, palette.m, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65498)
                    // The count string is formatted with the full list size. Five warnings produce
                    // a count of 5, even though at most three are listed below it.
                    val countText = StringResources_androidKt.b(2131755632, arrayOf<Any>(warnings.size), composer)
                    val countStyle = MaterialTheme.c(composer).m
                    TextKt.b(countText, null, palette.m, 0L, null, null, null, 0L, null, TextAlign(4), 0L, 0, false, 0,
                        0, null, countStyle, composer, 0, 0, 65018)
                    // This O call wraps the whole warning loop and is closed by the G call right
                    // after the loop, however many items the loop emits.
                    composer.O(-1379120779)
                    // Only the first three warnings are listed individually.
                    val iterator = CollectionsKt.V(warnings, 3).iterator()
                    while (iterator.hasNext()) {
                        // Each element is cast to BackupExportWarning. An element of any other
                        // type throws at this cast.
                        val warning = iterator.next() as BackupExportWarning
                        // Two codes get dedicated text. Every other code, including an unexpected
                        // one, gets a generic text with no format arguments. Each case opens with
                        // its own O key and closes with G.
                        when (warning.code) {
                            "REPAYMENT_EXCEEDS_LOAN_TARGET" -> {
                                composer.O(-89355695)
                                // A null loanTransactionId is replaced so that the format string
                                // always receives four arguments.
                                val loanTransactionId = warning.loanTransactionId ?: ""
                                // The repaid, repayable and excess amounts are each formatted with
                                // the same currency, in that order, after the transaction id.
                                val text = StringResources_androidKt.b(
                                    2131755634,
                                    arrayOf<Any>(
                                        loanTransactionId,
                                        warning.totalRepaidAmount.formatFundMoneyText(currency, composer, 384, 0),
                                        warning.totalRepayableAmount.formatFundMoneyText(currency, composer, 384, 0),
                                        warning.excessAmount.formatFundMoneyText(currency, composer, 384, 0)
                                    ),
                                    composer
                                )
                                val style = MaterialTheme.c(composer).n
                                TextKt.b(text, null, palette.m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, style, composer, 0, 0, 65530)
                                composer.G()
                            }
                            "BACKUP_VALIDATION_WARNING" -> {
                                composer.O(-88561909)
                                val text = StringResources_androidKt.a(2131755619, composer)
                                val style = MaterialTheme.c(composer).n
                                TextKt.b(text, null, palette.m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, style, composer, 0, 0, 65530)
                                composer.G()
                            }
                            else -> {
                                composer.O(-88215701)
                                val text = StringResources_androidKt.a(2131755636, composer)
                                val style = MaterialTheme.c(composer).n
                                TextKt.b(text, null, palette.m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, style, composer, 0, 0, 65530)
                                composer.G()
                            }
                        }
                    }
                    composer.G()
                    // The remainder line appears only above three warnings. With five, three lines
                    // are listed and the remainder is formatted with 2. With exactly three,
                    // nothing more is shown.
                    if (warnings.size > 3) {
                        composer.O(198558979)
                        val moreText = StringResources_androidKt.b(2131755633, arrayOf<Any>(warnings.size - 3), composer)
                        val moreStyle = MaterialTheme.c(composer).n
                        TextKt.b(moreText, null, palette.m, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, moreStyle, composer, 0, 0, 65530)
                    } else {
                        // The else side opens an O with a different key and emits nothing. The G
                        // call that follows closes whichever side ran.
                        composer.O(167098474)
                    }
                    composer.G()
                    // Closes the column node opened at the start of this branch.
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // fundName and details may be null. Both are passed, with onDismiss and modifier, to
            // LoanHeader unchanged.
            5 -> {
                val fundName = fourth as String?
                val details = first as GetLoanDetailsResponse?
                val onDismiss = second as () -> Unit
                val modifier = third as Modifier
                LoanHeader(fundName, details, onDismiss, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            // Forwards the alert model, the optional bitmap, the optional text and the modifier to
            // TransactionRequestActions. The modifier sits in third and the text in fourth.
            6 -> {
                val uiState = first as TransactionRequestAlertModel
                val selectedImageBitmap = second as Bitmap?
                val text = fourth as String?
                val modifier = third as Modifier
                TransactionRequestActions(uiState, selectedImageBitmap, text, modifier, composer, RecomposeScopeImplKt.a(1))
            }
            // Builds a column holding a row (title and status badge), a spacing element and an
            // image selector. The badge text depends on whether a bitmap is already selected.
            7 -> {
                val spacing = first as Spacing
                val selectedImageBitmap = second as Bitmap?
                val onImagePicked = fourth as (Bitmap?) -> Unit
                val palette = third as ColorScheme
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // Both padding values come from spacing.extraLarge. The column's policy uses
                    // Arrangement.c and horizontalAlignment.
                    val modifier = PaddingKt.g(Modifier, SdpHelperKt.a(spacing.extraLarge, composer),
                        SdpHelperKt.a(spacing.extraLarge, composer))
                    val policy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // The four node setters are kept in locals because the nested row node below
                    // applies them again. It also reuses nodeFactory.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, nodeModifier, setModifier)
                    // The row's s call comes before the column's closing M, so the row is a child
                    // of the column. Its policy uses Arrangement.g, verticalAlignment and the flag
                    // 54.
                    val rowModifier = SizeKt.f(Modifier, 1.0f)
                    val rowPolicy = RowKt.a(Arrangement.g, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.I()
                    val rowLocalMap = composer.C()
                    val rowNodeModifier = ComposedModifierKt.d(composer, rowModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    Updater.a(composer, rowLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, rowNodeModifier, setModifier)
                    val title = StringResources_androidKt.a(2131757005, composer)
                    val titleStyle = MaterialTheme.c(composer).l
                    TextKt.b(title, null, palette.q, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65498)
                    // A null bitmap selects one text resource and group key. A non-null bitmap
                    // selects the other pair. Both values go to the helper that produces the badge
                    // text.
                    val badgeGroupKey: Int
                    val badgeTextId: Int
                    if (selectedImageBitmap == null) {
                        badgeGroupKey = -2077176257
                        badgeTextId = 2131757003
                    } else {
                        badgeGroupKey = -2077049281
                        badgeTextId = 2131757004
                    }
                    StatusBadge(com.google.common.util.concurrent.b.h(composer, badgeGroupKey, badgeTextId, composer),
                        null, composer, 0)
                    // This first M closes the row. The spacing element and ImageSelector are
                    // therefore added to the column below the row, not inside it.
                    composer.M()
                    // The gap between the row and the image selector is taken from spacing.medium.
                    com.google.common.util.concurrent.b.n(spacing.medium, composer, Modifier, composer)
                    // ImageSelector receives the current bitmap and onImagePicked, so a picked or
                    // cleared image is reported back through that callback.
                    ImageSelector(6, selectedImageBitmap, composer, SizeKt.f(Modifier, 1.0f), onImagePicked)
                    // This second M closes the column opened at the start of the branch.
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Passes the alert model and the two MutableState objects from second and third to
            // TransactionRequestDialogContent. The states are cast without an element type.
            8 -> {
                val uiState = first as TransactionRequestAlertModel
                val firstState = second as MutableState<*>
                val secondState = third as MutableState<*>
                val modifier = fourth as Modifier
                TransactionRequestDialogContent(uiState, firstState, secondState, modifier, composer,
                    RecomposeScopeImplKt.a(433))
            }
            // Builds an attention column for the fund report. It shows a title, then either one
            // surface when nothing needs attention, or up to two selectable items for overdue and
            // due-soon people.
            9 -> {
                val spacing = first as Spacing
                val summary = second as FundReportSummaryResponse
                // Only attentionFilter is read from the state. It is compared with "loans_overdue"
                // and "loans_due_soon" to decide which item shows as selected.
                val selectedFilter = (third as FundReportState).attentionFilter
                val onFilterClick = fourth as (String) -> Unit
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier = PaddingKt.f(Modifier, SdpHelperKt.a(spacing.extraLarge, composer))
                    val policy = ColumnKt.a(Arrangement.g(SdpHelperKt.a(spacing.medium, composer)), horizontalAlignment,
                        composer, 0)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                    val title = StringResources_androidKt.a(2131755931, composer)
                    val titleStyle = MaterialTheme.c(composer).l
                    TextKt.b(title, null, 0L, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502)
                    // The surface appears only when both counts are zero or below. Overdue 0 with
                    // due soon 3 skips the surface and shows only the due-soon item. Overdue 2
                    // with due soon 0 shows only the overdue item.
                    if (summary.attention.overduePeopleCount <= 0 && summary.attention.dueSoonPeopleCount <= 0) {
                        composer.O(126478931)
                        // The surface has no modifier, a shape with 12 scaled units and a colour
                        // of MaterialTheme.a(composer).h at 0.35f. Its content is
                        // FundReportLabelLambda(1, spacing).
                        SurfaceKt.a(
                            null,
                            RoundedCornerShapeKt.b(SdpHelperKt.a(12, composer)),
                            Color.b(0.35f, MaterialTheme.a(composer).h),
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            ComposableLambdaKt.c(-1935858599, FundReportLabelLambda(1, spacing), composer),
                            composer,
                            12582912,
                            121
                        )
                        composer.G()
                    } else {
                        composer.O(124941703)
                        // Each item sits between its own O and G. Both item sides use key 68542442
                        // when their item is absent.
                        if (summary.attention.overduePeopleCount > 0) {
                            composer.O(124979895)
                            val overdueTitle = StringResources_androidKt.a(2131756013, composer)
                            val overdueCount = summary.attention.overduePeopleCount
                            val overdueSubtitle: String?
                            if (summary.attention.maxOverdueDays > 0) {
                                composer.O(125243333)
                                overdueSubtitle = "${StringResources_androidKt.a(2131756002, composer)}: ${
                                    StringResources_androidKt.b(2131756014,
                                        arrayOf<Any>(summary.attention.maxOverdueDays), composer)
                                }"
                                composer.G()
                            } else {
                                // This side opens and closes an O/G pair with nothing inside and
                                // leaves the subtitle null.
                                composer.O(125438725)
                                composer.G()
                                overdueSubtitle = null
                            }
                            val isSelected = selectedFilter == "loans_overdue"
                            // As in kind 3, the callback is rebuilt only when N(onFilterClick)
                            // reports a change or g returns empty. Overdue uses tag 4 in
                            // FundReportAttentionCallback and due soon uses tag 5.
                            val callbackChanged = composer.N(onFilterClick)
                            var callback = composer.g()
                            if (callbackChanged || callback === empty) {
                                callback = FundReportAttentionCallback(4, onFilterClick)
                                composer.H(callback)
                            }
                            // The fifth argument is true for the overdue item and false for the
                            // due-soon item. Everything else is passed the same way for both.
                            FundReportAttentionItem(overdueTitle, overdueCount, overdueSubtitle, isSelected, true,
                                callback as () -> Unit, composer, 24576)
                        } else {
                            composer.O(68542442)
                        }
                        composer.G()
                        if (summary.attention.dueSoonPeopleCount > 0) {
                            composer.O(125788871)
                            val dueSoonTitle = StringResources_androidKt.a(2131755955, composer)
                            val dueSoonCount = summary.attention.dueSoonPeopleCount
                            // Unlike the overdue subtitle, this subtitle is always present. It is
                            // formatted with summary.dueSoonThresholdDays rather than with a
                            // count.
                            val dueSoonSubtitle = StringResources_androidKt.b(2131755956,
                                arrayOf<Any>(summary.dueSoonThresholdDays), composer)
                            val isSelected = selectedFilter == "loans_due_soon"
                            val callbackChanged = composer.N(onFilterClick)
                            var callback = composer.g()
                            if (callbackChanged || callback === empty) {
                                callback = FundReportAttentionCallback(5, onFilterClick)
                                composer.H(callback)
                            }
                            FundReportAttentionItem(dueSoonTitle, dueSoonCount, dueSoonSubtitle, isSelected, false,
                                callback as () -> Unit, composer, 24576)
                        } else {
                            composer.O(68542442)
                        }
                        composer.G()
                        // The first G closes the due-soon group. The second closes the O opened
                        // when the attention items were chosen over the surface.
                        composer.G()
                    }
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Builds a header row with a gradient background. A weighted column shows the period
            // text and an optional date range, and a small surface follows the column.
            10 -> {
                val sizing = second as Sizing
                val spacing = first as Spacing
                val windowState = third as FundReportState
                val selectionSnapshot = fourth as FundReportSelection?
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    // The gradient colours are MaterialTheme.a(composer).c at 0.34f, then
                    // MaterialTheme.a(composer).I. They go through ArraysKt.c to
                    // Brush.Companion.a, and the brush background is applied before the padding.
                    val colors = arrayOf(
                        Color(Color.b(0.34f, MaterialTheme.a(composer).c)),
                        Color(MaterialTheme.a(composer).I)
                    )
                    val backgroundModifier = PaddingKt.g(
                        BackgroundKt.a(modifier, Brush.Companion.a(ArraysKt.c(colors), 0.0f, 0.0f, 14), null, 6),
                        SdpHelperKt.a(spacing.extraLarge, composer),
                        SdpHelperKt.a(spacing.medium, composer)
                    )
                    val policy = RowKt.a(Arrangement.g, verticalAlignment, composer, 54)
                    val keyHash = composer.I()
                    val localMap = composer.C()
                    val nodeModifier = ComposedModifierKt.d(composer, backgroundModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, nodeModifier, setModifier)
                    // The column gets rowScope.a(Modifier, 1.0f, true). Its item gap comes from
                    // spacing.beta, not medium.
                    val columnModifier = rowScope.a(Modifier, 1.0f, true)
                    val columnPolicy = ColumnKt.a(Arrangement.g(SdpHelperKt.a(spacing.beta, composer)),
                        horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.C()
                    val columnNodeModifier = ComposedModifierKt.d(composer, columnModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != columnKeyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnNodeModifier, setModifier)
                    composer.O(326127123)
                    // selection, meta and summary all come from windowState. selectionSnapshot
                    // from the fourth slot is used only for the date-range line.
                    val selection = windowState.selection
                    val meta = windowState.meta
                    val summary = windowState.summary
                    val periodText: String
                    // A null selection shows one fixed text. Otherwise the choice depends on
                    // selection.kind and on the start and end periods.
                    if (selection == null) {
                        composer.O(437178839)
                        periodText = StringResources_androidKt.a(2131756047, composer)
                        composer.G()
                        composer.G()
                    } else {
                        composer.O(-124445378)
                        composer.G()
                        // Only the exact string "period" takes the detailed path. Any other kind
                        // shows a single fixed text built through b.h.
                        if (selection.kind == "period") {
                            composer.O(437306187)
                            val startPeriod = selection.startPeriod
                            val endPeriod = selection.endPeriod
                            // The open-end test comes first. If the end is open and both periods
                            // are null, null == null counts as equal and the open-end text wins.
                            // Without an open end, null periods fall to the last else.
                            if (summary?.range?.endIsOpen == true && startPeriod == endPeriod) {
                                periodText = com.google.common.util.concurrent.b.h(composer, -124436091, 2131755928,
                                    composer)
                            } else if (startPeriod != null && endPeriod != null && startPeriod == endPeriod) {
                                composer.O(-124432655)
                                periodText = StringResources_androidKt.b(2131756037, arrayOf<Any>(startPeriod), composer)
                                composer.G()
                            } else if (startPeriod != null && endPeriod != null) {
                                composer.O(-124429292)
                                periodText = StringResources_androidKt.b(2131756036, arrayOf<Any>(startPeriod, endPeriod),
                                    composer)
                                composer.G()
                            } else {
                                periodText = com.google.common.util.concurrent.b.h(composer, -124426561, 2131756020,
                                    composer)
                            }
                            composer.G()
                        } else {
                            periodText = com.google.common.util.concurrent.b.h(composer, -124424444, 2131755950, composer)
                        }
                        composer.G()
                    }
                    val periodStyle = MaterialTheme.c(composer).l
                    TextKt.b(periodText, null, 0L, 0L, null, FontWeight.r, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, periodStyle, composer, 196608, 0, 65502)
                    // The range line is emitted only when selectionSnapshot is non-null. Otherwise
                    // an O call with a different key emits nothing, and the G call that follows
                    // closes either side.
                    if (selectionSnapshot != null) {
                        val startMillis = selectionSnapshot.startMillis
                        composer.O(789500381)
                        // When meta or its timezone is null, "Asia/Tehran" is used. The end date
                        // uses the same fallback.
                        val titleRef = meta?.timezone ?: "Asia/Tehran"
                        val startText = formatSelectionDate(titleRef, startMillis)
                        val endText: String
                        // With an open end, a fixed text replaces the formatted end date, and
                        // endMillis is never read.
                        if (summary?.range?.endIsOpen == true) {
                            endText = com.google.common.util.concurrent.b.h(composer, -1221453071, 2131756062, composer)
                        } else {
                            composer.O(-1221451444)
                            // An end after the start is moved back 1 ms: start 1000, end 5000
                            // shows 4999. An end equal to or before the start shows the start
                            // itself: end 1000 or 900 both show 1000. The displayed end therefore
                            // never precedes the start.
                            val displayEndMillis = if (selectionSnapshot.endMillis > startMillis) selectionSnapshot.endMillis - 1L else startMillis
                            val endTimezone = meta?.timezone ?: "Asia/Tehran"
                            endText = formatSelectionDate(endTimezone, displayEndMillis)
                            composer.G()
                        }
                        // startText, a spaced em dash and endText are passed to k to build the
                        // range string.
                        val rangeText = androidx.compose.foundation.text.modifiers.a_2.k(startText, " \u2014 ", endText)
                        val rangeStyle = MaterialTheme.c(composer).m
                        // The range text uses MaterialTheme.a(composer).s and style m, with the
                        // arguments 2 and 1 and the flag 3120.
                        TextKt.b(rangeText, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L,
                            2, false, 1, 0, null, rangeStyle, composer, 0, 3120, 55290)
                    } else {
                        composer.O(766875899)
                    }
                    composer.G()
                    // Closes the inner column. The surface below therefore becomes the row's
                    // second child, and the final M closes the row.
                    composer.M()
                    // The surface is 34 scaled units, coloured MaterialTheme.a(composer).c at
                    // 0.3f, and holds LotteryFundDetailsLambdas(sizing, 15).
                    SurfaceKt.a(
                        SizeKt.p(Modifier, SdpHelperKt.a(34, composer)),
                        RoundedCornerShapeKt.a,
                        Color.b(0.3f, MaterialTheme.a(composer).c),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.c(-2066019646, LotteryFundDetailsLambdas(sizing, 15), composer),
                        composer,
                        12582912,
                        120
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Kind 11 is handled in renderHelpContent, which reads the same slots and runs the
            // same changed-bit test.
            11 -> renderHelpContent(composer, changed)
            // The title comes from fourth and the optional subtitle from first. The icon, the
            // click callback and both texts are passed to showMoreVertItem.
            12 -> {
                val title = fourth as String
                val subtitle = first as String?
                val icon = second as ImageVector
                val onClick = third as () -> Unit
                showMoreVertItem(title, subtitle, icon, onClick, composer, RecomposeScopeImplKt.a(1))
            }
            // Forwards the slide, coroutine scope, sheet state and dismiss callback to BottomSheet
            // in that order.
            13 -> {
                val bottomSlide = first as Slide
                val scope = second as CoroutineScope
                val sheetState = third as SheetState
                val onDismiss = fourth as () -> Unit
                BottomSheet(bottomSlide, scope, sheetState, onDismiss, composer, RecomposeScopeImplKt.a(1))
            }
            else -> {
                // Handles kind 14 and any other value outside 0 to 13. first is cast to a non-null
                // String here, so a null subtitle throws.
                val sizing = second as Sizing
                val title = fourth as String
                val subtitle = first as String
                val viewModel = third as UniversalViewModel
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The top-bar shadow style is requested with false and applied as the app
                    // bar's modifier.
                    val modifier = Modifier.topBarShadow(TopBarShadowDefaults.style(false, composer, 1))
                    val containerColor = MaterialTheme.a(composer).c
                    // The bar colours are built from MaterialTheme.a(composer).c at 0.22f through
                    // TopAppBarDefaults.b.
                    val colors = TopAppBarDefaults.b(Color.b(0.22f, containerColor), composer)
                    // The bar gets two composable lambdas: TopBarTitleContent with title, subtitle
                    // and sizing, and CategoryIconButtonContent with the view model, sizing and 0,
                    // under keys 363953612 and -424854066.
                    AppBarKt.a(
                        ComposableLambdaKt.c(363953612, TopBarTitleContent(title, subtitle, sizing), composer),
                        modifier,
                        ComposableLambdaKt.c(-424854066, CategoryIconButtonContent(viewModel, sizing, 0), composer),
                        null,
                        0.0f,
                        null,
                        colors,
                        null,
                        composer,
                        390,
                        184
                    )
                } else {
                    composer.x()
                }
            }
        }
    }

    /**
     * The subtitle goes to first and the title to fourth, the reverse of the parameter order,
     * matching the reads in the else branch of invoke.
     */
    constructor(sizing: Sizing, title: String, subtitle: String, viewModel: UniversalViewModel) {
        kind = 14
        second = sizing
        fourth = title
        first = subtitle
        third = viewModel
    }

    /**
     * The bitmap may be null, which selects the badge text shown before an image is picked in the
     * kind 7 branch.
     */
    constructor(spacing: Spacing, bitmap: Bitmap?, onImagePicked: Function1<*, *>, palette: ColorScheme) {
        kind = 7
        first = spacing
        second = bitmap
        fourth = onImagePicked
        third = palette
    }

    /**
     * Spacing is always placed in first and palette in third. The caller supplies kind and the
     * other two slots, and this slot order matches what kinds 4 and 11 read.
     */
    constructor(spacing: Spacing, palette: ColorScheme, secondValue: Any?, fourthValue: Any?, kind: Int) {
        this.kind = kind
        first = spacing
        third = palette
        second = secondValue
        fourth = fourthValue
    }

    /**
     * Fills the slots in parameter order for kind 0: spacing, sizing, palette, title.
     */
    constructor(spacing: Spacing, sizing: Sizing, palette: ColorScheme, title: String) {
        kind = 0
        first = spacing
        second = sizing
        third = palette
        fourth = title
    }

    /**
     * summary is placed in second, the whole state in third and the filter callback in fourth,
     * matching the kind 9 reads.
     */
    constructor(
        spacing: Spacing,
        summary: FundReportSummaryResponse,
        state: FundReportState,
        onFilterClick: Function1<*, *>,
        sizing: Sizing
    ) {
        kind = 9
        first = spacing
        second = summary
        third = state
        fourth = onFilterClick
    }

    /**
     * The modifier is placed in third and the text in fourth, the order the kind 6 branch reads
     * them back.
     */
    constructor(model: TransactionRequestAlertModel, bitmap: Bitmap?, text: String?, modifier: Modifier, flags: Int) {
        kind = 6
        first = model
        second = bitmap
        fourth = text
        third = modifier
    }

    /**
     * Stores all four values as given, with no type check. A mismatch with the kind's expected
     * layout shows up only as a ClassCastException when invoke runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The text always goes to fourth. This matches kinds 5 and 12, whose branches read a String
     * from fourth.
     */
    constructor(text: String?, first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        fourth = text
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Items go to second, spacing to first, the click callback to fourth and the palette to third,
     * as the kind 3 branch expects.
     */
    constructor(items: List<*>, sizing: Sizing, spacing: Spacing, onItemClick: Function1<*, *>, palette: ColorScheme) {
        kind = 3
        second = items
        first = spacing
        fourth = onItemClick
        third = palette
    }

    /**
     * Emits a column with a title, a message and a retry button. onRetryClick comes from second
     * and the help state from fourth.
     */
    private fun renderHelpContent(composer: Composer, changed: Int) {
        val spacing = first as Spacing
        val palette = third as ColorScheme
        val onRetryClick = second as () -> Unit
        val helpState = fourth as FundHelpState
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            // Padding uses spacing.extraLarge on all sides. The column policy is built from
            // spacing.medium, Alignment.Companion.n and the flag 48.
            val padding = SdpHelperKt.a(spacing.extraLarge, composer)
            val modifier = PaddingKt.f(Modifier, padding)
            val policy = com.google.common.util.concurrent.b.a(spacing.medium, composer, Alignment.Companion.n,
                composer, 48)
            val keyHash = composer.I()
            val localMap = composer.C()
            val nodeModifier = ComposedModifierKt.d(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.v() == null) {
                ComposablesKt.b()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.D()
            }
            Updater.a(composer, policy, ComposeUiNode.Companion.g)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.n() || composer.g() != keyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
            val title = StringResources_androidKt.a(2131755848, composer)
            val titleStyle = MaterialTheme.c(composer).l
            // The title uses palette.q and FontWeight.q. The message below uses palette.s, style n
            // and TextAlign(3).
            TextKt.b(title, null, palette.q, 0L, null, FontWeight.q, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65498)
            val message = StringResources_androidKt.a(2131755847, composer)
            val messageStyle = MaterialTheme.c(composer).n
            TextKt.b(message, null, palette.s, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                messageStyle, composer, 0, 0, 65018)
            // The button is enabled unless helpState.loadState is RETRYING, so retries cannot be
            // started while one is in progress. Its label is FundHelpButtonLabel(helpState, 0),
            // and onRetryClick is its click action.
            ButtonKt.a(
                onRetryClick,
                null,
                helpState.loadState != FundHelpLoadState.RETRYING,
                null,
                null,
                null,
                null,
                null,
                null,
                ComposableLambdaKt.c(301099270, FundHelpButtonLabel(helpState, 0), composer),
                composer,
                805306368,
                506
            )
            // Closes the column node opened at the top of this method.
            composer.M()
        } else {
            composer.x()
        }
    }
}

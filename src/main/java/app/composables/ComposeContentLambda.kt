/*
 * Renders one of nineteen Compose bodies from a single Function2<Composer, Int, Unit> object,
 * picked by the integer previousHeild. Each constructor fixes the selector and writes its captured
 * values into the three Any? slots and the one Int slot. invoke later casts those slots back to
 * the types its branch expects, so a constructor and the branch it targets must agree slot by
 * slot. Selectors 0, 1, 2 and 12 build their layout node by node here, while the other branches
 * hand the slots to a named composable, usually with the Int slot passed through
 * RecomposeScopeImplKt.a. Any selector outside 0 to 18 renders the fund list.
 */
package app.composables

import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.`ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt`
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.components.ReviewRatingSectionContent
import ir.priviLor.familybank.ui.components.ReviewRatingStarsLayout
import ir.priviLor.familybank.ui.model.rating.ReviewRatingSection
import ir.priviLor.familybank.ui.model.rating.ReviewRatingState
import ir.priviLor.familybank.ui.screen.DialogActionModel
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.chat.ConsultationChatSection
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.mapper.formatThousands
import ir.privilor.login_presentation.model.login_screen.OtpChannel
import ir.privilor.login_presentation.screens.CheckCodeSection
import ir.privilor.lottery_fund_presentation.components.ContactsAlertDialog
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.ContactsAlertDialogModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundBackupUi
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.PageIndicator
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundScreenHeader
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.ProfileAlertDialog
import ir.privilor.lottery_fund_presentation.screens.lottery_funds_screen.componnents.LotteryFundsList

/**
 * Composable content lambda shared by many call sites; [previousHeild] selects the body that runs
 * and the other fields carry that body's captured values.
 */
class ComposeContentLambda private constructor(
    @JvmField val previousHeild: Int,
    @JvmField val changed: Any?,
    @JvmField val tempContext: Any?,
    @JvmField val tempFormattedAmount: Int,
    @JvmField val tempAnnotatedString2: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Targets selector 0: spacing goes into changed, formattedAmount into tempContext,
     * annotatedString into tempAnnotatedString2 and l into tempFormattedAmount; the sizing
     * argument is not stored.
     */
    constructor(l: Int, sizing: Sizing, spacing: Spacing, formattedAmount: String?, annotatedString: String?) :
        this(0, spacing, formattedAmount, l, annotatedString)

    /**
     * Targets selector 16, which calls PageIndicator with l as its first argument, followed by
     * spacing, sizing and modifier; flags is not stored.
     */
    constructor(l: Int, spacing: Spacing, sizing: Sizing, modifier: Modifier, flags: Int) :
        this(16, spacing, sizing, l, modifier)

    /**
     * Targets selector 4; content lands in tempAnnotatedString2 and l in tempFormattedAmount,
     * which that branch passes as the last argument to ContextMenuUi_androidKt.b rather than
     * folding it into the flags value.
     */
    constructor(modifier: Modifier, colors: ContextMenuColors, content: Function1<*, *>, flags: Int, l: Int) :
        this(4, modifier, colors, l, content)

    /**
     * Targets selector 8: modifier, local and content are read back in that order, and l is or-ed
     * with 1 before going through RecomposeScopeImplKt.a.
     */
    constructor(modifier: Modifier, local: ProvidableCompositionLocal<*>, content: ComposableLambdaImpl, l: Int) :
        this(8, modifier, local, l, content) {
        val defaultContent = `ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt`.a
    }

    /**
     * Targets selector 13; text is stored in tempContext and the nullable integer in
     * tempAnnotatedString2, matching the casts in that branch, and l becomes the Int argument to
     * ConsultationChatSection.
     */
    constructor(viewModel: ConsultationViewModel, integer: Int?, text: String?, l: Int, flags: Int) :
        this(13, viewModel, text, l, integer)

    /**
     * The caller chooses the selector; spacing becomes changed, first becomes tempContext and
     * second becomes tempAnnotatedString2, which is the layout expected by branches that cast
     * changed to Spacing, such as 1, 2, 12 and 14.
     */
    constructor(spacing: Spacing, first: Any?, l: Int, second: Any?, selector: Int) :
        this(selector, spacing, first, l, second)

    /**
     * Generic mapping: first, second and third go to changed, tempContext and tempAnnotatedString2
     * in that order, and l goes to the Int slot; selector 9, for example, expects an
     * OffsetProvider, an Alignment and a ComposableLambdaImpl in those positions.
     */
    constructor(first: Any?, second: Any?, third: Any?, l: Int, selector: Int) :
        this(selector, first, second, l, third)

    /**
     * Same as the previous overload except that first and second trade places, so first ends up in
     * tempContext and second in changed; the swapped flag only selects this overload and is not
     * stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, l: Int, selector: Int, swapped: Boolean) :
        this(selector, second, first, l, third)

    /**
     * Stores text in tempContext, second in changed and first in tempAnnotatedString2; with
     * selector 17, text becomes the title, first the subtitle, and second must be the Function0
     * click handler.
     */
    constructor(text: String?, first: Any?, second: Any?, l: Int, selector: Int) :
        this(selector, second, text, l, first)

    /**
     * Targets selector 3: content goes to changed, title to tempContext and body to
     * tempAnnotatedString2, matching the argument order that branch gives FundBackupUi.
     */
    constructor(title: String?, body: String?, content: ComposableLambdaImpl, l: Int) :
        this(3, content, title, l, body)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Read once before dispatch so that the layout branches share the same values;
        // emptyModifier starts every modifier chain built below.
        val boxAlignment = Alignment.Companion.a
        val emptyModifier = Modifier.Companion.j
        // Each branch casts the slots back with as, so a slot holding the wrong type, or null
        // where a non-null type is cast, makes invoke throw at that cast rather than at
        // construction.
        when (previousHeild) {
            0 -> {
                // Selector 0 renders a credit amount card: a padded column holding a title row
                // with an optional Surface, and an amount row with an optional second price row.
                val spacing = changed as Spacing
                val medium = spacing.medium
                // formattedAmount decides three things below: whether the title row gets its
                // Surface, which value the large text shows, and whether the second price row is
                // emitted.
                val formattedAmount = tempContext as String?
                val annotatedString = tempAnnotatedString2 as String?
                if (composer.F(changedFlags and 0x01, (changedFlags and 0x03) != 0x02)) {
                    val extraTiny = spacing.extraTiny
                    // Both spacing values pass through SdpHelperKt.a with the composer before use;
                    // medium and extraTiny are the two values handed to PaddingKt.g, and extraTiny
                    // also feeds the column's Arrangement.g.
                    val horizontalPadding = SdpHelperKt.a(medium, composer)
                    val verticalPadding = SdpHelperKt.a(extraTiny, composer)
                    val paddedModifier = PaddingKt.g(emptyModifier, horizontalPadding, verticalPadding)
                    val columnPolicy = ColumnKt.a(
                        Arrangement.g(SdpHelperKt.a(extraTiny, composer)),
                        Alignment.Companion.m, composer, 0
                    )
                    // Every column and row in this branch follows the same order: capture the hash
                    // and composer.C, resolve the modifier, check composer.v, call composer.s,
                    // then composer.w or composer.D, then apply the policy, locals, hash and
                    // modifier through Updater.a. The title, amount, price and second price rows
                    // repeat this unchanged, so any edit here has to be copied to each of them.
                    val columnKeyHash = composer.z().hashCode()
                    val columnLocals = composer.C()
                    val columnModifier = ComposedModifierKt.d(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // A null from composer.v calls ComposablesKt.b and then throws
                    // NullPointerException, which stops composition of this card at that point.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    // composer.n chooses between composer.w with nodeFactory and composer.D; the
                    // same check is made again before the hash update.
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    val setPolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.a(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The hash step is skipped unless composer.n is true or composer.g differs
                    // from the captured hash; with n false and g equal to columnKeyHash,
                    // withKeyComposer is not called.
                    if (composer.n() || composer.g() != columnKeyHash) {
                        ComposeUtils.withKeyComposer(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, columnModifier, setModifier)

                    // Title row
                    val titleRowModifier = SizeKt.f(emptyModifier, 1.0f)
                    val titleRowAlignment = Alignment.Companion.k
                    val titleRowPolicy = RowKt.a(Arrangement.g, titleRowAlignment, composer, 54)
                    val titleRowKeyHash = composer.z().hashCode()
                    val titleRowLocals = composer.C()
                    val titleRowNodeModifier = ComposedModifierKt.d(composer, titleRowModifier)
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
                    Updater.a(composer, titleRowPolicy, setPolicy)
                    Updater.a(composer, titleRowLocals, setLocals)
                    if (composer.n() || composer.g() != titleRowKeyHash) {
                        ComposeUtils.withKeyComposer(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, titleRowNodeModifier, setModifier)
                    // The title text comes from R.string.credit_amount with fontWeight taken from
                    // FontWeight.r, the same weight that the large amount text reuses below.
                    val title = StringResources_androidKt.a(R.string.credit_amount, composer)
                    val titleStyle = MaterialTheme.c(composer).n
                    val fontWeight = FontWeight.r
                    TextKt.b(
                        title, null, MaterialTheme.a(composer).s, 0L, null, fontWeight, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, titleStyle, composer, 196608, 3120, 55258
                    )
                    // Only a non-null formattedAmount adds the Surface, whose content lambda
                    // receives spacing and tempFormattedAmount; when it is null, only a group key
                    // is opened and then closed.
                    if (formattedAmount != null) {
                        composer.O(-1727895294)
                        SurfaceKt.a(
                            null, MaterialTheme.b(composer).c, Color.b(0.46f, MaterialTheme.a(composer).l),
                            0L, 0.0f, 0.0f,
                            BorderStrokeKt.a(
                                SdpHelperKt.a(1, composer),
                                Color.b(0.1f, MaterialTheme.a(composer).j)
                            ),
                            ComposableLambdaKt.c(
                                -825862066, SurfaceContentLambda(spacing, tempFormattedAmount, 0), composer
                            ),
                            composer, 12582912, 57
                        )
                    } else {
                        composer.O(-1734676854)
                    }
                    // composer.G closes whichever O key the branch above opened, and composer.M
                    // then closes the title row node. In this branch, each composer.O is matched
                    // by exactly one composer.G on every path, so a new branch needs its own O key
                    // and a G on both sides.
                    composer.G()
                    composer.M()

                    // Amount row
                    val amountRowModifier = SizeKt.f(emptyModifier, 1.0f)
                    val amountRowAlignment = Alignment.Companion.l
                    // The amount row's policy comes from com.google.common.util.concurrent.b.b,
                    // given the medium spacing, amountRowAlignment and flag 48; that alignment is
                    // shared by both price rows nested inside it.
                    val amountRowPolicy = com.google.common.util.concurrent.b.b(
                        medium, composer, amountRowAlignment, composer, 48
                    )
                    val amountRowKeyHash = composer.z().hashCode()
                    val amountRowLocals = composer.C()
                    val amountRowNodeModifier = ComposedModifierKt.d(composer, amountRowModifier)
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
                    Updater.a(composer, amountRowPolicy, setPolicy)
                    Updater.a(composer, amountRowLocals, setLocals)
                    if (composer.n() || composer.g() != amountRowKeyHash) {
                        ComposeUtils.withKeyComposer(amountRowKeyHash, composer, amountRowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, amountRowNodeModifier, setModifier)

                    // priceArrangement and amountRowAlignment are reused for the second price row,
                    // so both nested rows are built with identical policy inputs.
                    val priceArrangement = Arrangement.a
                    val priceRowPolicy = RowKt.a(priceArrangement, amountRowAlignment, composer, 48)
                    val priceRowKeyHash = composer.z().hashCode()
                    val priceRowLocals = composer.C()
                    val priceRowNodeModifier = ComposedModifierKt.d(composer, emptyModifier)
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
                    Updater.a(composer, priceRowPolicy, setPolicy)
                    Updater.a(composer, priceRowLocals, setLocals)
                    if (composer.n() || composer.g() != priceRowKeyHash) {
                        ComposeUtils.withKeyComposer(priceRowKeyHash, composer, priceRowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, priceRowNodeModifier, setModifier)

                    // Shows the formatted discounted amount when present, otherwise the formatted full amount
                    var displayedAmount: String?
                    if (formattedAmount == null) {
                        // With no formattedAmount, displayedAmount stays null, so the next check
                        // falls back to annotatedString.
                        composer.O(-2067136162)
                        composer.G()
                        displayedAmount = null
                    } else {
                        composer.O(-1452155133)
                        // For formattedAmount "900" and annotatedString "1000", the large text
                        // shows formatThousands("900") and the second price row shows
                        // formatThousands("1000").
                        displayedAmount = formatThousands(formattedAmount)
                        composer.G()
                    }
                    if (displayedAmount == null) {
                        composer.O(-1452154045)
                        // Reached when formattedAmount is null, so annotatedString alone supplies
                        // the large text and no second price row is emitted.
                        displayedAmount = formatThousands(annotatedString)
                    } else {
                        composer.O(-1452155626)
                    }
                    composer.G()
                    val amountStyle = MaterialTheme.c(composer).h
                    TextKt.b(
                        displayedAmount, null, MaterialTheme.a(composer).q, 0L, null, fontWeight, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, amountStyle, composer, 196608, 3120, 55258
                    )
                    // Only the currency label gets this extraTiny padding value; the amount text
                    // beside it is given no modifier.
                    val currencyModifier = PaddingKt.j(
                        emptyModifier, 0.0f, 0.0f, 0.0f, SdpHelperKt.a(extraTiny, composer), 7
                    )
                    val currency = StringResources_androidKt.a(R.string.tomman, composer)
                    val currencyStyle = MaterialTheme.c(composer).n
                    TextKt.b(
                        currency, currencyModifier, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 1, 0, null, currencyStyle, composer, 0, 3072, 57336
                    )
                    // Closes the price row that holds the large amount and its currency label.
                    composer.M()

                    // Struck-through full amount next to a discounted one
                    if (formattedAmount != null) {
                        // Emitted only when formattedAmount is non-null; it always formats
                        // annotatedString, so when formattedAmount is null the full amount appears
                        // only once, in the large text.
                        composer.O(1907596079)
                        val oldPriceRowPolicy = RowKt.a(priceArrangement, amountRowAlignment, composer, 48)
                        val oldPriceRowKeyHash = composer.z().hashCode()
                        val oldPriceRowLocals = composer.C()
                        val oldPriceRowNodeModifier = ComposedModifierKt.d(composer, emptyModifier)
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
                        Updater.a(composer, oldPriceRowPolicy, setPolicy)
                        Updater.a(composer, oldPriceRowLocals, setLocals)
                        if (composer.n() || composer.g() != oldPriceRowKeyHash) {
                            ComposeUtils.withKeyComposer(
                                oldPriceRowKeyHash, composer, oldPriceRowKeyHash, setKeyHash
                            )
                        }
                        Updater.a(composer, oldPriceRowNodeModifier, setModifier)
                        val oldAmount = formatThousands(annotatedString)
                        val oldAmountStyle = MaterialTheme.c(composer).m
                        // Both texts in this row use the same theme color combined with 0.62f and
                        // the same decoration value; they differ only in text style.
                        val oldAmountColor = Color.b(0.62f, MaterialTheme.a(composer).s)
                        val strikeThrough = TextDecoration.d
                        TextKt.b(
                            oldAmount, null, oldAmountColor, 0L, null, null, null, 0L, strikeThrough, null, 0L, 2,
                            false, 1, 0, null, oldAmountStyle, composer, 100663296, 3120, 55034
                        )
                        val oldCurrency = StringResources_androidKt.a(R.string.tomman, composer)
                        val oldCurrencyStyle = MaterialTheme.c(composer).o
                        TextKt.b(
                            oldCurrency, null, Color.b(0.62f, MaterialTheme.a(composer).s), 0L, null, null, null,
                            0L, strikeThrough, null, 0L, 0, false, 1, 0, null, oldCurrencyStyle, composer,
                            100663296, 3072, 57082
                        )
                        composer.M()
                    } else {
                        composer.O(1898363411)
                    }
                    composer.G()
                    // These two M calls close the amount row and then the outer column; the column
                    // opened first, so it closes last.
                    composer.M()
                    composer.M()
                } else {
                    // Skipped path: composer.x is called instead of rebuilding the card.
                    composer.x()
                }
            }
            // Selectors 1 and 2 draw the same padded box holding one image whose painter comes
            // from resource id tempFormattedAmount; they differ only in the model type read from
            // tempAnnotatedString2.
            1 -> {
                val spacing = changed as Spacing
                val sizing = tempContext as Sizing
                val request = tempAnnotatedString2 as ConsultationRequestDetailsAlertModel
                if (composer.F(changedFlags and 0x01, (changedFlags and 0x03) != 0x02)) {
                    val paddedModifier = PaddingKt.f(emptyModifier, SdpHelperKt.a(spacing.medium, composer))
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    // Unlike the column branches, the hash here comes from composer.I rather than
                    // composer.z().hashCode(); it is then compared with composer.g in the same
                    // way.
                    val keyHash = composer.I()
                    val locals = composer.C()
                    val boxModifier = ComposedModifierKt.d(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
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
                    Updater.a(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, locals, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, boxModifier, ComposeUiNode.Companion.d)
                    // The image size is sizing.iconSize() passed through SdpHelperKt.a, and the
                    // surrounding box is padded by the medium spacing.
                    val iconModifier = SizeKt.p(emptyModifier, SdpHelperKt.a(sizing.iconSize(), composer))
                    // request.item.type is passed as the second argument of ImageKt.a; selector 2
                    // passes request.type from a ConsultationRequest in the same position.
                    ImageKt.a(
                        PainterResources_androidKt.a(tempFormattedAmount, 0, composer), request.item.type,
                        iconModifier, null, null, 0.0f, null, composer, 0, 120
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
            2 -> {
                val spacing = changed as Spacing
                val sizing = tempContext as Sizing
                val request = tempAnnotatedString2 as ConsultationRequest
                if (composer.F(changedFlags and 0x01, (changedFlags and 0x03) != 0x02)) {
                    val paddedModifier = PaddingKt.f(emptyModifier, SdpHelperKt.a(spacing.medium, composer))
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    val keyHash = composer.I()
                    val locals = composer.C()
                    val boxModifier = ComposedModifierKt.d(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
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
                    Updater.a(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, locals, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, boxModifier, ComposeUiNode.Companion.d)
                    val iconModifier = SizeKt.p(emptyModifier, SdpHelperKt.a(sizing.iconSize(), composer))
                    ImageKt.a(
                        PainterResources_androidKt.a(tempFormattedAmount, 0, composer), request.type,
                        iconModifier, null, null, 0.0f, null, composer, 0, 120
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
            // Forwards to FundBackupUi; tempFormattedAmount is or-ed with 1 before
            // RecomposeScopeImplKt.a, so 4 becomes 5 and 5 stays 5.
            3 -> {
                val title = tempContext as String
                val body = tempAnnotatedString2 as String
                val content = changed as ComposableLambdaImpl
                FundBackupUi(title, body, content, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            // Unlike its neighbours, this branch passes a constant RecomposeScopeImplKt.a(1) as
            // the flags and hands tempFormattedAmount over as a separate last argument.
            4 -> {
                val modifier = changed as Modifier
                val colors = tempContext as ContextMenuColors
                val content = tempAnnotatedString2 as Function1<*, *>
                ContextMenuUi_androidKt.b(
                    modifier, colors, content, composer, RecomposeScopeImplKt.a(1), tempFormattedAmount
                )
            }
            // Selectors 5 through 9 forward their three slots in slot order to library
            // composables, each with tempFormattedAmount or 1 passed through
            // RecomposeScopeImplKt.a.
            5 -> {
                val colors = changed as ContextMenuColors
                val modifier = tempContext as Modifier
                val content = tempAnnotatedString2 as ComposableLambdaImpl
                ContextMenuUi_androidKt.a(colors, modifier, content, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            6 -> {
                val modifier = changed as Modifier
                val alignment = tempContext as Alignment
                val content = tempAnnotatedString2 as ComposableLambdaImpl
                BoxWithConstraintsKt.a(modifier, alignment, content, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            7 -> {
                val session = changed as TextContextMenuSession
                val provider = tempContext as TextContextMenuDataProvider
                val onDismiss = tempAnnotatedString2 as Function0<*>
                DefaultTextContextMenuDropdownProvider_androidKt.c(
                    session, provider, onDismiss, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1)
                )
            }
            8 -> {
                val modifier = changed as Modifier
                val local = tempContext as ProvidableCompositionLocal<*>
                val defaultContent = `ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt`.a
                val content = tempAnnotatedString2 as ComposableLambdaImpl
                BasicTextContextMenuProviderKt.a(
                    modifier, local, content, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1)
                )
            }
            9 -> {
                val provider = changed as OffsetProvider
                val alignment = tempContext as Alignment
                val content = tempAnnotatedString2 as ComposableLambdaImpl
                AndroidSelectionHandles_androidKt.a(
                    provider, alignment, content, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1)
                )
            }
            // Here the 1 is or-ed into the value returned by RecomposeScopeImplKt.a rather than
            // into its argument, and tempContext and tempAnnotatedString2 go to content.g uncast
            // as its first two arguments.
            10 -> {
                val content = changed as ComposableLambdaImpl
                content.g(tempContext, tempAnnotatedString2, composer, RecomposeScopeImplKt.a(tempFormattedAmount) or 1)
            }
            // Forwards the section, state and modifier to ReviewRatingSectionContent in slot
            // order.
            11 -> {
                val reviewRatingSection = changed as ReviewRatingSection
                val reviewRatingState = tempContext as ReviewRatingState
                val modifier = tempAnnotatedString2 as Modifier
                ReviewRatingSectionContent(
                    reviewRatingSection, reviewRatingState, modifier, composer,
                    RecomposeScopeImplKt.a(tempFormattedAmount or 1)
                )
            }
            // Selector 12 builds a full-width padded column containing a question text, a gap, the
            // stars, another gap and a label describing the current rating held in
            // tempFormattedAmount.
            12 -> {
                val spacing = changed as Spacing
                val scheme = tempContext as ColorScheme
                // The callback goes to ReviewRatingStarsLayout unchanged, and the Int slot is a
                // val, so this instance keeps showing the same rating until it is replaced by one
                // built with a new value.
                val onRatingChange = tempAnnotatedString2 as Function1<Int, Unit>
                if (composer.F(changedFlags and 0x01, (changedFlags and 0x03) != 0x02)) {
                    val fullWidthModifier = SizeKt.f(emptyModifier, 1.0f)
                    val medium = spacing.medium
                    val large = spacing.large
                    // medium and large pass through SdpHelperKt.a and reach PaddingKt.g in that
                    // order; large also appears again as the first spacer value.
                    val paddedModifier = PaddingKt.g(
                        fullWidthModifier, SdpHelperKt.a(medium, composer), SdpHelperKt.a(large, composer)
                    )
                    val columnAlignment = Alignment.Companion.n
                    val columnPolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 48)
                    val keyHash = composer.z().hashCode()
                    val locals = composer.C()
                    val columnModifier = ComposedModifierKt.d(composer, paddedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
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
                    Updater.a(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, locals, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != keyHash) {
                        ComposeUtils.withKeyComposer(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.a(composer, columnModifier, ComposeUiNode.Companion.d)
                    // The question and the rating label both use TextAlign(3) and take their
                    // colors from the passed ColorScheme rather than from MaterialTheme.
                    val question = StringResources_androidKt.a(2131756806, composer)
                    val questionStyle = MaterialTheme.c(composer).m
                    TextKt.b(
                        question, null, scheme.q, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                        0, null, questionStyle, composer, 0, 0, 65018
                    )
                    // com.google.common.util.concurrent.b.n is called with large before the stars
                    // and with medium after them.
                    com.google.common.util.concurrent.b.n(large, composer, emptyModifier, composer)
                    // tempFormattedAmount is both the rating given to the stars and the value
                    // tested for the label, so the two always reflect the same number.
                    ReviewRatingStarsLayout(tempFormattedAmount, onRatingChange, null, composer, 0)
                    com.google.common.util.concurrent.b.n(spacing.medium, composer, emptyModifier, composer)
                    // Ratings 1..5 get a formatted label, anything else the fallback text
                    val ratingLabel = if (1 <= tempFormattedAmount && tempFormattedAmount < 6) {
                        // Only ratings 1 to 5 take this path: for a rating of 4 the format
                        // resource receives arrayOf(4), while 0, 6 or a negative value reach b.h,
                        // which supplies the fallback string under its own group key.
                        composer.O(364434472)
                        val label = StringResources_androidKt.b(2131756810, arrayOf<Any>(tempFormattedAmount), composer)
                        composer.G()
                        label
                    } else {
                        com.google.common.util.concurrent.b.h(composer, 364621619, 2131756805, composer)
                    }
                    val ratingLabelStyle = MaterialTheme.c(composer).l
                    TextKt.b(
                        ratingLabel, null, scheme.s, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                        0, null, ratingLabelStyle, composer, 0, 0, 65018
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }
            13 -> {
                val viewModel = changed as ConsultationViewModel
                val integer = tempAnnotatedString2 as Int?
                val text = tempContext as String
                // This branch passes the fixed value RecomposeScopeImplKt.a(0x09) instead of
                // deriving flags from tempFormattedAmount, which goes to ConsultationChatSection
                // as its fourth argument.
                val defaults = RecomposeScopeImplKt.a(0x09)
                ConsultationChatSection(viewModel, integer, text, tempFormattedAmount, composer, defaults)
            }
            // Forwards the code, channel and spacing to CheckCodeSection; the Int slot is used
            // only to build the flag value.
            14 -> {
                val code = tempContext as String
                val otpChannel = tempAnnotatedString2 as OtpChannel
                val spacing = changed as Spacing
                CheckCodeSection(code, otpChannel, spacing, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            // ContactsAlertDialog takes its model from changed and two strings from tempContext
            // and tempAnnotatedString2, and both strings are cast as non-null.
            15 -> {
                val model = changed as ContactsAlertDialogModel
                val first = tempContext as String
                val second = tempAnnotatedString2 as String
                ContactsAlertDialog(model, first, second, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            16 -> {
                val spacing = changed as Spacing
                val sizing = tempContext as Sizing
                val modifier = tempAnnotatedString2 as Modifier
                // Uses the constant RecomposeScopeImplKt.a(0x31); tempFormattedAmount becomes
                // PageIndicator's first argument rather than part of the flags.
                val defaults = RecomposeScopeImplKt.a(0x31)
                PageIndicator(tempFormattedAmount, spacing, sizing, modifier, composer, defaults)
            }
            // The title and subtitle come from tempContext and tempAnnotatedString2 and the click
            // handler from changed, each cast as non-null.
            17 -> {
                val title = tempContext as String
                val subtitle = tempAnnotatedString2 as String
                val onClick = changed as Function0<Unit>
                LotteryFundScreenHeader(title, subtitle, onClick, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            // ProfileAlertDialog gets its text from tempContext, the DialogActionModel from
            // changed and the modifier from tempAnnotatedString2.
            18 -> {
                val text = tempContext as String
                val dialogActionModel = changed as DialogActionModel
                val modifier = tempAnnotatedString2 as Modifier
                ProfileAlertDialog(text, dialogActionModel, modifier, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
            else -> {
                // Reached by any selector not matched above, such as 19 or -1; changed must hold a
                // Spacing, tempContext a Sizing and tempAnnotatedString2 a Function0.
                val sizing = tempContext as Sizing
                val spacing = changed as Spacing
                val onClick = tempAnnotatedString2 as Function0<Unit>
                LotteryFundsList(sizing, spacing, onClick, composer, RecomposeScopeImplKt.a(tempFormattedAmount or 1))
            }
        }
    }
}

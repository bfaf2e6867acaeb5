/*
 * Draws a lottery fund's export dialog in Compose by emitting layout nodes directly through the
 * Composer. One class serves as a composable body with two modes chosen by kind. Each secondary
 * constructor fills the shared slots in its own order, and invoke casts the loosely typed slots
 * back to the types its mode needs. Mode 0 builds a height-capped column holding a format card, a
 * weighted list of cards and a button row whose export action captures most of the inputs. Mode 1
 * builds a full-screen tinted box that dismisses on tap and centres a bordered Surface whose
 * content is DialogSurfaceContent.
 */
package ir.privilor.lottery_fund_presentation.components

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.ai_presentation.ui.screens.DialogSurfaceContent
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import kotlinx.coroutines.CoroutineScope

// kind 0 draws the export dialog body, kind 1 draws the dimmed backdrop with the dialog surface.
@Suppress("all")
class ExportFundDialogLambda private constructor(
    val kind: Int,
    val dimension: Float,
    val spacing: Spacing,
    val fileTypeOrScrimSource: Any?,
    val exporting: Boolean,
    val onDismiss: () -> Unit,
    val sizing: Sizing,
    val message: String,
    val statusOrText: Any?,
    val colorScheme: ColorScheme,
    val currenciesOrText: Any?,
    val responseOrCurrency: Any?,
    val loadingOrDialogSource: Any?,
    val contextOrText: Any?,
    val scopeOrText: Any?,
    val title: String,
    val onResult: Function1<*, *>,
    val launcherOrAction: Any?,
    val onComplete: () -> Unit,
    val extraStateOrText: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes kind to 0. fileTypeState, status, rows, response, loadingState, context, scope,
     * launcher and extraState go into Any? slots and are cast back in invoke. Mixing up their
     * order compiles, but composition then fails with a ClassCastException.
     */
    constructor(
        dimension: Float,
        spacing: Spacing,
        fileTypeState: MutableState<ExportFundFileType>,
        exporting: Boolean,
        onDismiss: () -> Unit,
        sizing: Sizing,
        message: String,
        status: ServiceStatus?,
        colorScheme: ColorScheme,
        rows: List<*>,
        response: GetLotteryFundDetailsResponse,
        loadingState: MutableState<Boolean>,
        context: Context,
        scope: CoroutineScope,
        title: String,
        onResult: Function1<*, *>,
        launcher: ManagedActivityResultLauncher<*, *>,
        onComplete: () -> Unit,
        extraState: MutableState<*>
    ) : this(
        0, dimension, spacing, fileTypeState, exporting, onDismiss, sizing, message, status, colorScheme, rows,
        response, loadingState, context, scope, title, onResult, launcher, onComplete, extraState
    )

    /**
     * Fixes kind to 1 and stores the values in a different order. scrimSource goes to
     * fileTypeOrScrimSource and dialogSource to loadingOrDialogSource. firstDetail goes to
     * extraStateOrText, secondDetail to statusOrText, thirdDetail to currenciesOrText and currency
     * to responseOrCurrency. fourthDetail, fifthDetail and onAction go to contextOrText,
     * scopeOrText and launcherOrAction. The else branch of invoke reads these slots back in
     * exactly this layout.
     */
    constructor(
        colorScheme: ColorScheme,
        scrimSource: MutableInteractionSource,
        onDismiss: () -> Unit,
        sizing: Sizing,
        dimension: Float,
        dialogSource: MutableInteractionSource,
        spacing: Spacing,
        message: String,
        title: String,
        firstDetail: String,
        secondDetail: String,
        thirdDetail: String,
        currency: FundCurrency,
        onResult: Function1<*, *>,
        exporting: Boolean,
        onComplete: () -> Unit,
        fourthDetail: String,
        fifthDetail: String,
        onAction: () -> Unit
    ) : this(
        1, dimension, spacing, scrimSource, exporting, onDismiss, sizing, message, secondDetail, colorScheme,
        thirdDetail, currency, dialogSource, fourthDetail, fifthDetail, title, onResult, onAction, onComplete,
        firstDetail
    )

    /**
     * intValue carries the caller's Compose change flags. Any kind other than 0 falls into the
     * else branch, and only the second constructor's slot layout matches what that branch casts.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                // The generic casts are unchecked: a MutableState of another type only fails
                // later, when .value is used as ExportFundFileType.
                val fileTypeState = fileTypeOrScrimSource as MutableState<ExportFundFileType>
                val status = statusOrText as ServiceStatus?
                val rows = currenciesOrText as List<*>
                val response = responseOrCurrency as GetLotteryFundDetailsResponse
                val loadingState = loadingOrDialogSource as MutableState<Boolean>
                val context = contextOrText as Context
                val scope = scopeOrText as CoroutineScope
                val launcher = launcherOrAction as ManagedActivityResultLauncher<*, *>
                val extraState = extraStateOrText as MutableState<*>
                // The low two bits report whether the caller saw a change. For example, intValue 2
                // gives (2 and 3) == 2, so the first argument is false and the composer may skip
                // the body. intValue 0 or 3 makes it true and forces a run.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val contentGap = spacing.contentGap
                    // Here dimension caps the column height in dp, while mode 1 uses the same
                    // field as a vertical scale factor. The height cap is what later lets the
                    // weighted list shrink.
                    val columnModifier = Modifier.heightIn(max = Dp(dimension))
                        .padding(SdpHelperKt.getSdp(contentGap, composer))
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.currentCompositeKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // invalidApplier is only reached if the applier fails the type check, and that
                    // check runs before any node is started.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // When inserting on first composition a new node is created. On recomposition
                    // the node already in the slot table is reused and only its properties are
                    // updated below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is written only on insert or when it differs from the
                    // remembered one, so an unchanged node avoids an extra apply.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // Reading fileTypeState.value here subscribes this scope, so choosing another
                    // file type recomposes the body.
                    ReceiptFormatCard(fileTypeState.value, exporting, null, composer, 0)
                    Spacer(Modifier.height(SdpHelperKt.getSdp(contentGap, composer)), composer, 0)
                    // weight(1f, false) lets the list take at most the height left under the cap
                    // after the fixed children. It can be shorter when its content is short, so
                    // the spacer and buttons below stay inside the dialog.
                    val listModifier = fundScrollFade(
                        MaterialTheme.getColorScheme(composer).surface,
                        with(ColumnScopeInstance) { Modifier.fillMaxWidth(1f).weight(1f, false) }
                    )
                    // Children of the list column are spaced by contentGap. This is the same gap
                    // that pads the outer column and sizes the spacers.
                    val listPolicy = columnMeasurePolicy(
                        Arrangement.spacedBy(SdpHelperKt.getSdp(contentGap, composer)),
                        Alignment.Start,
                        composer,
                        0
                    )
                    val listHash = composer.currentCompositeKeyHash
                    val listLocals = composer.currentCompositionLocalMap
                    val listMaterialized = composer.materializeModifier(listModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(listPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(listLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != listHash) {
                        composer.updateRememberedValue(listHash)
                        composer.apply(listHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(listMaterialized, ComposeUiNode.SetModifier)
                    // While exporting, the list shows only LoadingInfoCard and none of the form
                    // cards.
                    if (exporting) {
                        composer.startReplaceGroup(-700062150)
                        LoadingInfoCard(0, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-699910436)
                        // For a blank message the section is skipped entirely. For a non-blank
                        // one, a null status or an inactive status both choose the error container
                        // colours. Only status?.isActive() == true gives the primary colours.
                        if (message.isNotBlank()) {
                            composer.startReplaceGroup(-699888581)
                            val statusColor =
                                if (status?.isActive() == true) colorScheme.primaryContainer else colorScheme.errorContainer
                            val contentColor =
                                if (status?.isActive() == true) colorScheme.onPrimaryContainer else colorScheme.onErrorContainer
                            ServiceMessageSection(
                                message, null, false, null, statusColor, contentColor, composer, 0, 14
                            )
                        } else {
                            // The empty branch still opens a replace group, so both paths close
                            // with the single endReplaceGroup that follows and the slot table
                            // stays balanced.
                            composer.startReplaceGroup(-711792178)
                        }
                        composer.endReplaceGroup()
                        val selectedType = fileTypeState.value
                        // The callback is remembered and rebuilt only when a different
                        // fileTypeState instance arrives. It is a StateUpdateLambda of kind 0,
                        // which writes the picked type straight into fileTypeState.
                        val typeStateChanged = composer.changed(fileTypeState)
                        var onTypeChange = composer.rememberedValue()
                        if (typeStateChanged || onTypeChange === Composer.Empty) {
                            onTypeChange = StateUpdateLambda(fileTypeState, 0)
                            composer.updateRememberedValue(onTypeChange)
                        }
                        CurrencyChip(selectedType, onTypeChange as (ExportFundFileType) -> Unit, null, composer, 0)
                        // The currency comes from response.lottery.currencyCode, and the row is
                        // left out entirely when rows is empty.
                        if (rows.isNotEmpty()) {
                            composer.startReplaceGroup(-698829218)
                            CurrencyRow(
                                rows,
                                FundCurrency.fromCode(response.lottery.currencyCode),
                                null,
                                composer,
                                0
                            )
                        } else {
                            composer.startReplaceGroup(-711792178)
                        }
                        composer.endReplaceGroup()
                        // The notice appears for every file type whose hidesNotice is false. The
                        // value is read again here, so it reflects a change made through the chip
                        // in the same frame.
                        if (!fileTypeState.value.hidesNotice) {
                            composer.startReplaceGroup(-698460566)
                            ImportantNoticeCard(null, composer, 0)
                        } else {
                            composer.startReplaceGroup(-711792178)
                        }
                        composer.endReplaceGroup()
                        // The member, transaction and message counts are the sizes of the lists in
                        // response.
                        SummaryCard(
                            response.lottery.fundName,
                            response.members.size,
                            response.transactions.size,
                            response.messages.size,
                            null,
                            composer,
                            0
                        )
                        // Closes the group opened for the non-exporting branch; the group stays
                        // open across all of the form cards above.
                        composer.endReplaceGroup()
                    }
                    // Ends the list column. The spacer and buttons that follow are children of the
                    // outer column again.
                    composer.endNode()
                    Spacer(Modifier.height(SdpHelperKt.getSdp(contentGap, composer)), composer, 0)
                    // While exporting, the two-button row is replaced by one full-width button
                    // wired to onDismiss.
                    if (exporting) {
                        composer.startReplaceGroup(-874961705)
                        val fullWidth = Modifier.fillMaxWidth(1f)
                        ButtonKt.b(
                            onDismiss,
                            fullWidth.height(SdpHelperKt.getSdp(39, composer)),
                            false,
                            RoundedCornerShape(SdpHelperKt.getSdp(12, composer)),
                            null,
                            null,
                            null,
                            `ComposableSingletons$ExportFundAlertDialogKt`.`lambda-1`,
                            composer,
                            805306368,
                            500
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-874130936)
                        val rowModifier = Modifier.fillMaxWidth(1f)
                        val rowPolicy = rowMeasurePolicy(
                            Arrangement.spacedBy(SdpHelperKt.getSdp(spacing.buttonGap, composer)),
                            Alignment.Top,
                            composer,
                            0
                        )
                        val rowHash = composer.currentCompositeKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materializeModifier(rowModifier)
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            composer.updateRememberedValue(rowHash)
                            composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                        // Both flags are false while loadingState holds true. Because .value is
                        // read here, the row recomposes when loading starts or ends.
                        val cancelEnabled = !loadingState.value
                        val cancelModifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
                        ButtonKt.b(
                            onDismiss,
                            cancelModifier.height(SdpHelperKt.getSdp(39, composer)),
                            cancelEnabled,
                            RoundedCornerShape(SdpHelperKt.getSdp(12, composer)),
                            null,
                            null,
                            null,
                            `ComposableSingletons$ExportFundAlertDialogKt`.`lambda-2`,
                            composer,
                            805306368,
                            496
                        )
                        val exportEnabled = !loadingState.value
                        val exportModifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
                            .height(SdpHelperKt.getSdp(39, composer))
                        val exportShape = RoundedCornerShape(SdpHelperKt.getSdp(12, composer))
                        // Each comparison is joined with or rather than ||, so every changed call
                        // runs on every pass. Short-circuiting would skip later comparisons and
                        // misalign the slots they consume. changedInstance is used for plain
                        // objects, and changed is used for states, strings, booleans and lambdas.
                        val inputsChanged = composer.changedInstance(status) or composer.changedInstance(context) or
                            composer.changed(exporting) or composer.changed(loadingState) or
                            composer.changedInstance(scope) or composer.changedInstance(response) or
                            composer.changed(fileTypeState) or composer.changedInstance(sizing) or
                            composer.changed(title) or composer.changed(onDismiss) or
                            composer.changed(onResult) or composer.changedInstance(launcher) or
                            composer.changed(onComplete)
                        var onExport = composer.rememberedValue()
                        // The click action is rebuilt only on first composition or when any
                        // compared input changes. Otherwise the remembered instance is reused and
                        // keeps the values it captured earlier.
                        if (inputsChanged || onExport === Composer.Empty) {
                            val action = ExportClickAction(
                                status, context, launcher, onResult, onComplete, exporting, loadingState, scope,
                                extraState, onDismiss, response, fileTypeState, sizing, title
                            )
                            composer.updateRememberedValue(action)
                            onExport = action
                        }
                        ButtonKt.a(
                            onExport as () -> Unit,
                            exportModifier,
                            exportEnabled,
                            exportShape,
                            null,
                            null,
                            null,
                            null,
                            null,
                            `ComposableSingletons$ExportFundAlertDialogKt`.`lambda-3`,
                            composer,
                            805306368,
                            496
                        )
                        // Closes the button row node, then the branch group opened for the
                        // non-exporting buttons.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // Ends the outer column that was started at the top of this branch.
                    composer.endNode()
                } else {
                    // When skipping, the nodes from the last composition are kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scrimSource = fileTypeOrScrimSource as MutableInteractionSource
                val dialogSource = loadingOrDialogSource as MutableInteractionSource
                val firstDetail = extraStateOrText as String
                val secondDetail = statusOrText as String
                val thirdDetail = currenciesOrText as String
                val currency = responseOrCurrency as FundCurrency
                val fourthDetail = contextOrText as String
                val fifthDetail = scopeOrText as String
                val onAction = launcherOrAction as () -> Unit
                // This uses the same flag check as mode 0, so unchanged flags let the composer
                // skip the whole backdrop.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The scrim colour is drawn at 56% alpha across the full screen. Passing a
                    // null indication means a tap dismisses without a ripple, and the background
                    // is placed before clickable so the whole area responds.
                    val scrimModifier = Modifier.fillMaxSize(1f)
                        .background(colorScheme.scrim.copy(alpha = 0.56f), RectangleShape)
                        .clickable(scrimSource, null, onClick = onDismiss)
                    // The box centres its single child, the dialog surface, within the tinted
                    // area.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.currentCompositeKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(scrimModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    // The dialog is 90% of the width but never wider than 373 sdp. dimension
                    // scales only the vertical axis as it is drawn, so for example 0.5f halves the
                    // drawn height while the layout size stays the same.
                    val dialogModifier = Modifier.fillMaxWidth(0.9f)
                        .widthIn(max = SdpHelperKt.getSdp(373, composer))
                        .scale(1f, dimension)
                    // Swallows clicks on the dialog so they don't reach the dismissing backdrop.
                    var swallowClicks = composer.rememberedValue()
                    // This value is remembered without keys, so the same empty lambda instance is
                    // kept across recompositions.
                    if (swallowClicks === Composer.Empty) {
                        swallowClicks = {}
                        composer.updateRememberedValue(swallowClicks)
                    }
                    // The surface uses an 18 sdp rounded shape, the theme's surface colour and an
                    // outline border at 22% alpha. Its content is a remembered composable lambda,
                    // so DialogSurfaceContent gets the text, currency and callbacks without the
                    // Surface call being recreated.
                    Surface(
                        dialogModifier.clickable(dialogSource, null, onClick = swallowClicks as () -> Unit),
                        RoundedCornerShape(SdpHelperKt.getSdp(18, composer)),
                        colorScheme.surface,
                        Color.Unspecified,
                        SdpHelperKt.getSdp(5, composer),
                        SdpHelperKt.getSdp(16, composer),
                        BorderStroke(SdpHelperKt.getSdp(1, composer), colorScheme.outline.copy(alpha = 0.22f)),
                        rememberComposableLambda(
                            -1153813637,
                            true,
                            DialogSurfaceContent(
                                spacing, message, title, firstDetail, secondDetail, thirdDetail, currency,
                                onResult, exporting, onComplete, fourthDetail, fifthDetail, onAction
                            ),
                            composer
                        ),
                        composer,
                        12582912,
                        8
                    )
                    // Closes the backdrop box node that holds the surface.
                    composer.endNode()
                } else {
                    // When skipping, the backdrop from the last composition is kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

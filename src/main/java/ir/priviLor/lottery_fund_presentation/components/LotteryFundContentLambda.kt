/*
 * Renders, as a Compose content lambda, either a fund violation report form or a lottery fund
 * header, depending on which constructor built the instance. Both constructors fill the same
 * untyped slots with different kinds of values: form state holders in one case, header strings and
 * a Lottie composition in the other. invoke chooses the composable by mode, and that composable
 * casts each slot back to the type its constructor stored there. The form only reads and writes
 * the MutableState objects it was handed, so typing, menu opening, item selection and width
 * measurement all reach the caller. The caller decides when errors show and what counts as
 * loading.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieComposition

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.StyledDropdownMenu
import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.LotteryFundHeader

/**
 * Serves two contents: mode 0 is the violation report form, mode 1 the lottery fund header.
 * In mode 1 the object slots hold the header's texts and its Lottie composition.
 */
class LotteryFundContentLambda : (Composer, Int) -> Unit {
    /**
     * Set to 0 by the form constructor and 1 by the header constructor; invoke renders the form
     * only for 0 and the header for every other value.
     */
    val mode: Int
    val spacing: Spacing
    /**
     * The slots typed Any? hold different kinds per mode. Here, mode 0 stores the currently
     * reported type and mode 1 stores the header title.
     */
    val reportType: Any?
    val sizing: Sizing
    val dialogModel: Any?
    val hideReasonError: Boolean
    val reasonState: Any?
    val reasonErrorState: Any?
    val typeMenuWidthState: Any?
    val dropdownWidth: Float
    val showErrorsState: Any?
    val typeMenuExpandedState: Any?
    val selectedTypeState: Any?

    constructor(
        spacing: Spacing,
        reportType: FundViolationReportType?,
        sizing: Sizing,
        dialogModel: FundViolationReportDialogModel,
        hideReasonError: Boolean,
        reasonState: MutableState<String>,
        reasonErrorState: MutableState<Boolean>,
        typeMenuWidthState: MutableIntState,
        dropdownWidth: Float,
        showErrorsState: MutableState<Boolean>,
        typeMenuExpandedState: MutableState<Boolean>,
        selectedTypeState: MutableState<FundViolationReportType?>
    ) {
        // The caller's state holders are stored as references, so every write made by the form
        // lands in the caller's state.
        this.mode = 0
        this.spacing = spacing
        this.reportType = reportType
        this.sizing = sizing
        this.dialogModel = dialogModel
        this.hideReasonError = hideReasonError
        this.reasonState = reasonState
        this.reasonErrorState = reasonErrorState
        this.typeMenuWidthState = typeMenuWidthState
        this.dropdownWidth = dropdownWidth
        this.showErrorsState = showErrorsState
        this.typeMenuExpandedState = typeMenuExpandedState
        this.selectedTypeState = selectedTypeState
    }

    /**
     * Each header argument goes into a form-named slot: width into dropdownWidth, flag into
     * hideReasonError, extraText into typeMenuWidthState. FundHeader reads them back by the same
     * mapping, so changing one side without the other causes a ClassCastException at composition.
     */
    constructor(
        title: String?,
        subtitle: String?,
        firstDetail: String?,
        secondDetail: String?,
        thirdDetail: String?,
        fourthDetail: String?,
        spacing: Spacing,
        sizing: Sizing,
        lottieComposition: LottieComposition?,
        width: Float,
        flag: Boolean,
        extraText: String?,
        changed: Int
    ) {
        this.mode = 1
        this.reportType = title
        this.dialogModel = subtitle
        this.reasonState = firstDetail
        this.reasonErrorState = secondDetail
        this.showErrorsState = thirdDetail
        this.typeMenuExpandedState = fourthDetail
        this.spacing = spacing
        this.sizing = sizing
        // The Lottie composition shares the slot that mode 0 uses for the selected-type state.
        this.selectedTypeState = lottieComposition
        this.dropdownWidth = width
        this.hideReasonError = flag
        this.typeMenuWidthState = extraText
    }

    /**
     * The lambda is built per call, and the composer and change flags received here pass straight
     * through to it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit =
            if (mode == 0) {{ ReportForm() }} else {{ FundHeader() }}
        // A @Composable () -> Unit is compiled to a (Composer, Int) -> Unit
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * These casts hold only for an instance built by the form constructor. On a header instance,
     * the non-null cast of dialogModel fails.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ReportForm() {
        // The button label and the missing-type error read this construction-time value, not
        // selectedType. A menu choice therefore shows up only after the caller rebuilds the lambda
        // with the new selection.
        val type = reportType as FundViolationReportType?
        val model = dialogModel as FundViolationReportDialogModel
        val reason = reasonState as MutableState<String>
        val reasonError = reasonErrorState as MutableState<Boolean>
        val typeMenuWidth = typeMenuWidthState as MutableIntState
        val showErrors = showErrorsState as MutableState<Boolean>
        val typeMenuExpanded = typeMenuExpandedState as MutableState<Boolean>
        val selectedType = selectedTypeState as MutableState<FundViolationReportType?>

        Column(
            Modifier.padding(spacing.large.sdp),
            Arrangement.spacedBy(spacing.medium.sdp),
            Alignment.Start
        ) {
            Text(
                text = stringResource(2131756102),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.labelLarge
            )
            // The Box reports its measured width in pixels into typeMenuWidth. The menu below
            // stays closed until that value is above zero.
            Box(
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged { typeMenuWidth.intValue = it.width }
            ) {
                // Tapping only sets the expanded flag. The button is disabled while the dialog
                // model reports loading.
                OutlinedButton(
                    onClick = { typeMenuExpanded.value = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.sdp),
                    enabled = !model.isLoading,
                    shape = RoundedCornerShape(14.sdp),
                    border = BorderStroke(
                        1.sdp,
                        if (showErrors.value && type == null) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                        }
                    )
                ) {
                    Text(text = type?.toString().orEmpty())
                }
                // The menu needs both the expanded flag and a measured width, so it never opens
                // before the first layout. Its width comes from the caller's dropdownWidth in dp,
                // not from the measured pixels.
                StyledDropdownMenu(
                    typeMenuExpanded.value && typeMenuWidth.intValue > 0,
                    { typeMenuExpanded.value = false },
                    Modifier
                        .width(dropdownWidth.dp)
                        .heightIn(max = 320.sdp)
                ) {
                    // There is one item per enum entry, in declaration order, labelled by
                    // toString. Choosing an item stores it and closes the menu in the same click.
                    FundViolationReportType.entries.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.toString()) },
                            onClick = {
                                selectedType.value = item
                                typeMenuExpanded.value = false
                            }
                        )
                    }
                }
            }
            if (showErrors.value && type == null) {
                Text(
                    text = stringResource(2131756107),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Every edit clears reasonError, so a shown reason error disappears as soon as the
            // user types again.
            OutlinedTextField(
                value = reason.value,
                onValueChange = {
                    reason.value = it
                    reasonError.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 132.sdp),
                enabled = !model.isLoading,
                label = { Text(stringResource(R.string.fund_violation_report_reason_label)) },
                placeholder = { Text(stringResource(R.string.fund_violation_report_reason_placeholder)) },
                supportingText = {
                    if (reasonError.value && !hideReasonError) {
                        Text(stringResource(R.string.fund_violation_report_reason_error))
                    }
                },
                isError = reasonError.value && !hideReasonError,
                singleLine = false,
                maxLines = 6,
                minLines = 4,
                shape = RoundedCornerShape(14.sdp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surface,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                    disabledContainerColor = MaterialTheme.colorScheme.surface,
                    errorContainerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f),
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                )
            )
        }
    }

    /**
     * Each slot is cast back in the exact order the header constructor filled it.
     */
    @Composable
    private fun FundHeader() {
        LotteryFundHeader(
            reportType as String?,
            dialogModel as String?,
            reasonState as String?,
            reasonErrorState as String?,
            showErrorsState as String?,
            typeMenuExpandedState as String?,
            spacing,
            sizing,
            selectedTypeState as LottieComposition?,
            dropdownWidth,
            hideReasonError,
            typeMenuWidthState as String?
        )
    }
}

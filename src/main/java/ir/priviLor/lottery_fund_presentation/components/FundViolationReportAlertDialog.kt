/*
 * Shows a full-width modal for reporting a fund violation: the user picks a report type from a
 * dropdown, types a description, and sends both through callbacks on the passed model.
 * ShowFundViolationReportDialog owns the form state. It keeps the type as its enum name so the
 * choice survives recreation, and it judges validity from the trimmed description length.
 * ViolationReportHeader and ViolationReportBackdrop draw the top sections, and getTitleResId
 * supplies the label for each type in both the field and the menu. The dialog exists only while a
 * non-null model is passed, and the submit button stays disabled while the model reports
 * isSubmitting.
 */
package ir.privilor.lottery_fund_presentation.components

import ir.privilor.lottery_fund_domain.model.FundViolationReportRules
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundViolationReportDialogModel

/**
 * Dismissal and submission only call the model's onDismiss and onSubmit, so hiding the dialog
 * depends on the caller passing null afterwards.
 */
@Composable
fun ShowFundViolationReportDialog(
    model: FundViolationReportDialogModel?
) {
    // Returning early skips every remember call below, so when the model turns null the saved
    // slots leave composition and a later dialog starts with an empty form.
    if (model == null) return

    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // Screen height in dp scaled to 94%; on an 800dp screen the surface may grow to 752dp before
    // it stops.
    val dialogMaxHeight = LocalConfiguration.current.screenHeightDp * 0.94f

    // The chosen type is stored as its enum name, a String, so rememberSaveable can keep it across
    // configuration changes without a custom saver.
    var selectedTypeName by rememberSaveable { mutableStateOf<String?>(null) }
    var description by rememberSaveable { mutableStateOf("") }
    // The menu's open flag uses plain remember, so an open menu closes after recreation while the
    // chosen type and the text survive.
    val isVisible = remember { mutableStateOf(false) }
    // Measured width in pixels of the type field, used to size its dropdown
    val sheet = remember { mutableIntStateOf(0) }
    val metrics = LocalDensity.current
    // Converts the measured pixel width to dp for the menu; for example, 1080 px at density 3.0
    // gives 360dp. The value is 0 until the first measure, but the menu opens only after a click,
    // by which time the field has been laid out.
    val sheetOffset = with(metrics) { sheet.intValue.toDp() }

    var successMessage by rememberSaveable { mutableStateOf("") }
    var errorMessage by rememberSaveable { mutableStateOf("") }

    // Maps the saved name back to the enum by comparing names; a name that matches no current
    // value gives null, which shows as an empty field.
    val selectedType = selectedTypeName?.let { typeName ->
        FundViolationReportType.values().firstOrNull { it.name == typeName }
    }

    // Only the validity check uses the trimmed text; the text field and onSubmit both receive the
    // raw description as typed.
    val cleanDescription = description.trim()
    // Length is counted after trimming. For example, "  abc  " counts as 3, so it needs at least
    // 10 non-edge characters to pass, and at most 2000 (the domain's FundViolationReportRules).
    val isDescriptionValid = cleanDescription.length in
        FundViolationReportRules.MIN_DESCRIPTION_LENGTH..FundViolationReportRules.MAX_DESCRIPTION_LENGTH

    // A back press or outside tap calls onDismiss; usePlatformDefaultWidth = false lets the
    // Surface below fill the window width instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = { model.onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = dialogMaxHeight.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.large.sdp),
                verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
            ) {
                // The header's close icon gets isDescriptionValid as its enabled flag, so it
                // responds only while the trimmed description is within the allowed length.
                ViolationReportHeader(
                    isEnabled = isDescriptionValid,
                    onClose = {
                        model.onDismiss()
                    },
                )

                ViolationReportBackdrop()

                // Writes its own width on every size change, which recomposes sheetOffset so the
                // dropdown below matches the field's width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { sheet.intValue = it.width }
                ) {
                    // Tapping the label opens the menu; with no type chosen, the label is an empty
                    // string.
                    Text(
                        text = selectedType?.let { stringResource(getTitleResId(it)) }.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { isVisible.value = true }
                    )
                    DropdownMenu(
                        expanded = isVisible.value,
                        onDismissRequest = { isVisible.value = false },
                        modifier = Modifier.width(sheetOffset)
                    ) {
                        // Lists every report type in enum declaration order; picking one saves its
                        // name, which recomputes selectedType on the next composition, and closes
                        // the menu.
                        FundViolationReportType.values().forEach { type ->
                            DropdownMenuItem(
                                text = { Text(text = stringResource(getTitleResId(type))) },
                                onClick = {
                                    selectedTypeName = type.name
                                    isVisible.value = false
                                }
                            )
                        }
                    }
                }

                // Stores the text exactly as typed; trimming happens only in cleanDescription.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    modifier = Modifier.fillMaxWidth()
                )

                // Sends the report; with no type chosen it goes as OTHER.
                Button(
                    onClick = { model.onSubmit(selectedType ?: FundViolationReportType.OTHER, description) },
                    enabled = isDescriptionValid && !model.isSubmitting,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.confirm))
                }
            }
        }
    }
}

/**
 * Draws the dialog's top card: a warning badge, a one-line title, a subtitle cut to two lines, and
 * a close icon that is clickable only while isEnabled is true. The card is clipped to rounded
 * corners before its background is drawn, so the vertical gradient from a faint error tint to a
 * faint surface variant stays inside the corners.
 */
@Composable
fun ViolationReportHeader(isEnabled: Boolean, onClose: () -> Unit) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.sdp))
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.34f),
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                    )
                )
            )
            .padding(spacing.large.sdp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier.size(42.sdp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.errorContainer
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onErrorContainer
                    )
                }
            }

            // weight(1f) gives the texts whatever width remains after the fixed 42 and 36 sdp
            // icons, so a long title ellipsizes instead of pushing the close button out of the
            // row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
            ) {
                Text(
                    text = stringResource(R.string.fund_violation_report_dialog_title),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = stringResource(R.string.fund_violation_report_dialog_subtitle),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            IconButton(
                enabled = isEnabled,
                onClick = onClose,
                modifier = Modifier.size(36.sdp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws a lightly tinted rounded strip that holds only an info icon; it sits between the header
 * and the type field.
 */
@Composable
fun ViolationReportBackdrop() {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.sdp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f)
    ) {
        Row(
            modifier = Modifier.padding(spacing.medium.sdp),
            horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * Returns the label string for a report type, and is used by both the field text and each menu
 * item. The when has no else branch, so adding a value to FundViolationReportType stops
 * compilation until that value gets a label here.
 */
@StringRes
fun getTitleResId(type: FundViolationReportType): Int {
    return when (type) {
        FundViolationReportType.MANAGER_MISCONDUCT -> R.string.fund_violation_type_manager_misconduct
        FundViolationReportType.IDENTITY_FRAUD -> R.string.fund_violation_type_identity_fraud
        FundViolationReportType.SUSPICIOUS_FINANCIAL_ACTIVITY -> R.string.fund_violation_type_suspicious_financial_activity
        FundViolationReportType.UNAUTHORIZED_PAYMENT_REQUEST -> R.string.fund_violation_type_unauthorized_payment_request
        FundViolationReportType.RULES_VIOLATION -> R.string.fund_violation_type_rules_violation
        FundViolationReportType.PRIVACY_MISUSE -> R.string.fund_violation_type_privacy_misuse
        FundViolationReportType.HARASSMENT -> R.string.fund_violation_type_harassment
        FundViolationReportType.OTHER -> R.string.fund_violation_type_other
    }
}

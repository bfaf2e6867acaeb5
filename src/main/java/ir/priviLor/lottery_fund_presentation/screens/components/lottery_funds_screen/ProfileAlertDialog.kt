package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.screen.DialogActionModel
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_funds.LotteryFundsState
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FormTextField

/** One field of the profile form: [title] over the input, [subtitle] the field's error if not blank. */
@Composable
fun ProfileAlertDialog(
    modifier: Modifier,
    title: String,
    subtitle: String,
    enabled: Boolean,
    onSubmit: () -> Unit,
    dialogState: DialogActionModel,
    onValueChange: (String) -> Unit,
    value: String,
    isLastField: Boolean = false,
) {
    val focusManager = LocalFocusManager.current
    FormTextField(
        value = value,
        label = title,
        isEnabled = enabled && !dialogState.isLoading,
        isLastField = isLastField,
        hint = subtitle.ifBlank { null },
        onDone = onSubmit,
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
        onValueChange = onValueChange,
        modifier = modifier,
    )
}

@Composable
fun ProfileAlertDialogHeader() {
    Text(stringResource(R.string.show_user_profile), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
}

/**
 * The funds tab's profile dialog, shown while [state] holds its model: the profile form over the
 * draft the view model keeps (first and last name capped as LimitedTextChangeListener caps them),
 * each field's error, and save and close.
 */
@Composable
fun EditProfileAlertDialog(model: ProfileAlertDialogModel, state: LotteryFundsState, spacing: Spacing) {
    val draft = state.updateProfileRequest
    val dialogState = DialogActionModel(state.isLoading)
    val firstName = remember { mutableStateOf(draft?.firstName.orEmpty()) }
    val lastName = remember { mutableStateOf(draft?.lastName.orEmpty()) }
    Dialog(onDismissRequest = model.onClose) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column {
                LotteryFundDetailsContent(
                    spacing = spacing,
                    title = stringResource(R.string.signup_email_label),
                    subtitle = state.emailError?.asString().orEmpty(),
                    enabled = true,
                    onConfirm = model.onEdit,
                    profileState = dialogState,
                    updateField = model.setFileEmail,
                    numberFieldValue = draft?.email.orEmpty(),
                    captchaTitle = stringResource(R.string.identification_code_label),
                    captchaSubtitle = state.identificationError?.asString().orEmpty(),
                    updateCaptcha = model.setFileIdentificationCode,
                    captchaValue = draft?.identificationCode.orEmpty(),
                    commissionTitle = stringResource(R.string.signup_first_name_label),
                    commissionSubtitle = state.firstNameError?.asString().orEmpty(),
                    updateCommission = remember(model) { LimitedTextChangeListener(model, firstName, 0) },
                    commissionValue = draft?.firstName.orEmpty(),
                    messageTitle = stringResource(R.string.signup_last_name_label),
                    messageSubtitle = state.lastNameError?.asString().orEmpty(),
                    updateMessage = remember(model) { LimitedTextChangeListener(model, lastName, 1) },
                    messageValue = draft?.lastName.orEmpty(),
                )
                Row(
                    Modifier.fillMaxWidth().padding(spacing.extraLarge.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                ) {
                    Button(onClick = model.onEdit, enabled = !state.isLoading) { Text(stringResource(R.string.save)) }
                    TextButton(onClick = model.onClose) { Text(stringResource(R.string.dialog_cancel)) }
                }
            }
        }
    }
}

/** The profile form's save button: [onClick] while [enabled] and [dialogState] isn't saving. */
@Composable
fun ProfileAlertDialog(enabled: Boolean, dialogState: DialogActionModel?, onClick: () -> Unit, modifier: Modifier) {
    Button(onClick, modifier, enabled = enabled && dialogState?.isLoading != true) { Text(stringResource(R.string.save)) }
}

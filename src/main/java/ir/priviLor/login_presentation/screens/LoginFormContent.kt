package ir.privilor.login_presentation.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.components.AddExistsMemberAlertDialog
import ir.privilor.lottery_fund_presentation.components.AddExistsMemberButtons
import ir.privilor.lottery_fund_presentation.components.AddExistsMemberHeader
import ir.privilor.lottery_fund_presentation.components.AddExistsMemberPhoneField
import ir.privilor.lottery_fund_presentation.components.ServiceAccessDialog
import ir.privilor.lottery_fund_presentation.components.ServiceAccessTitle

@Composable
internal fun LoginFormContent(
    modifier: Modifier,
    spacing: Spacing,
    sizing: Sizing,
    title: String,
    firstName: String,
    firstNameError: String,
    onFirstNameChange: (String) -> Unit,
    focusManager: FocusManager,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    lastName: String,
    lastNameError: String,
    onLastNameChange: (String) -> Unit,
    email: String,
    emailError: String,
    onEmailChange: (String) -> Unit,
    number: String,
    numberError: String,
    onNumberChange: (String) -> Unit,
) {
    // Modifier order matters. The top padding sits outside the clip, so it acts as a margin. Clip
    // comes before background, so the fill follows the medium shape, and the border uses the same
    // shape. The inner padding comes after the border, so the fields are inset from it.
    // animateContentSize is last, so changes in the column's measured size animate.
    Column(
        modifier =
            modifier
                .padding(top = spacing.medium.sdp)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surface)
                .border(1.sdp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f), MaterialTheme.shapes.medium)
                .padding(horizontal = spacing.medium.sdp, vertical = spacing.medium.sdp)
                .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))
        SignUpHeader(spacing)
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        SignUpTitle(sizing, spacing, title)
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.sdp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f),
        )
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        // Every field submits on the keyboard action only while isLoading is false, so repeated
        // presses cannot start a second submission while one is running.
        SignUpTextField(
            Modifier.fillMaxWidth(),
            firstName,
            stringResource(2131756196),
            stringResource(2131756882),
            firstNameError,
            KeyboardType.Text,
            ImeAction.Next,
            onFirstNameChange,
            { focusManager.moveFocus(FocusDirection.Down) },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        SignUpTextField(
            Modifier.fillMaxWidth(),
            lastName,
            stringResource(2131756195),
            stringResource(2131756882),
            lastNameError,
            KeyboardType.Text,
            ImeAction.Next,
            onLastNameChange,
            { focusManager.moveFocus(FocusDirection.Down) },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        SignUpTextField(
            Modifier.fillMaxWidth(),
            email,
            stringResource(2131756194),
            stringResource(2131756881),
            emailError,
            KeyboardType.Email,
            ImeAction.Next,
            onEmailChange,
            { focusManager.moveFocus(FocusDirection.Down) },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // This is the last field, so Done clears focus instead of moving down.
        SignUpTextField(
            Modifier.fillMaxWidth(),
            number,
            stringResource(2131756191),
            stringResource(2131756881),
            numberError,
            KeyboardType.Number,
            ImeAction.Done,
            onNumberChange,
            { focusManager.clearFocus() },
            { if (!isLoading) onSubmit() },
        )
        Spacer(modifier = Modifier.height(spacing.large.sdp))
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AddExistsMemberContent(
    status: ServiceStatus,
    spacing: Spacing,
    title: String,
    description: String,
    phoneNumber: String,
    phoneNumberError: String,
    onEvent: (String?, Boolean) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    contactsPermission: PermissionState,
    onPickContact: () -> Unit,
    onCancel: () -> Unit,
    showServiceAccessDialog: MutableState<Boolean>,
    onServiceAccessRequired: () -> Unit,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    onCancelRequest: () -> Unit,
    permissionRequested: MutableState<Boolean>,
    showAddMemberDialog: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The service status title spans the full width, outside the padded inner column.
        ServiceAccessTitle(status)

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(spacing.large.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        ) {
            AddExistsMemberHeader(title, description)
            AddExistsMemberPhoneField(
                phoneNumber,
                phoneNumberError,
                { onEvent(it, false) },
                {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
                {
                    // If the contacts permission is granted, the picker opens directly. Otherwise
                    // permissionRequested is set before the system request is launched, and this
                    // path does not open the picker.
                    if (contactsPermission.status.isGranted) {
                        onPickContact()
                    } else {
                        permissionRequested.value = true
                        contactsPermission.launchPermissionRequest()
                    }
                },
            )
            // Both dialog buttons close the dialog before reporting. Confirm reports true and
            // dismiss reports false.
            AddExistsMemberAlertDialog(
                showAddMemberDialog.value,
                {
                    showAddMemberDialog.value = false
                    onEvent(null, true)
                },
                {
                    showAddMemberDialog.value = false
                    onEvent(null, false)
                },
            )
            ServiceAccessDialog(showServiceAccessDialog.value)
            // Mobile numbers are 11 digits and start with "09"
            val isPhoneNumberValid =
                phoneNumber.length == 11 && phoneNumber[0] == '0' && phoneNumber[1] == '9'
            // isPhoneNumberValid is true only for an 11-character value starting with "09".
            // Because && short-circuits, phoneNumber[0] and [1] are read only once the length is
            // 11.
            AddExistsMemberButtons(isPhoneNumberValid, onCancel) {
                // An inactive service always opens the access dialog, even while loading.
                // Otherwise the same button submits when idle and cancels the running request
                // while loading.
                if (!status.isActive) {
                    showServiceAccessDialog.value = true
                    onServiceAccessRequired()
                } else if (!isLoading) {
                    // After submitting, the event is reported with null and false, and then the
                    // add-member dialog opens.
                    onSubmit()
                    onEvent(null, false)
                    showAddMemberDialog.value = true
                } else {
                    onCancelRequest()
                }
            }
        }
    }
}

/*
 * Lays out a form for adding an existing member by phone number: a service-stop banner above a
 * padded column holding the header, phone field, confirmation dialog, service-access title and
 * action buttons. It keeps no state of its own. Three MutableState flags owned by the caller
 * (service-access dialog, add-member dialog, permission requested) are read and written here, and
 * text edits and dialog answers go back through onEvent. The main button picks its action from
 * service status and the loading flag: it opens the access dialog, submits, or cancels a running
 * request.
 */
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
import ir.privilor.lottery_fund_presentation.components.ServiceStopMessage
import ir.privilor.lottery_fund_presentation.components.ServiceAccessTitle

/**
 * The opt-in is required because PermissionState and isGranted come from the accompanist
 * permissions API, which is marked experimental.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AddExistsMemberContent(
    status: ServiceStatus?,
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
    // The outer column has no padding, so the stop banner spans the full width while the inner
    // column below is padded.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ServiceStopMessage(status)

        // Padding and gap between children both use spacing.large, converted through sdp.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(spacing.large.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.large.sdp),
        ) {
            AddExistsMemberHeader(title, description)
            // The three lambdas handle text changes, the keyboard action and the contact-picker
            // action, in that order.
            AddExistsMemberPhoneField(
                phoneNumber,
                phoneNumberError,
                { onEvent(it, false) },
                {
                    // The keyboard controller is nullable, so the call is skipped when none is
                    // available.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
                {
                    // With permission already granted, the picker opens directly.
                    if (contactsPermission.status.isGranted) {
                        onPickContact()
                    } else {
                        // The flag is set before the request launches so the caller, which owns
                        // it, can see that a request came from here.
                        permissionRequested.value = true
                        contactsPermission.launchPermissionRequest()
                    }
                },
            )
            AddExistsMemberAlertDialog(
                showAddMemberDialog.value,
                {
                    // Both dialog answers close the dialog first and differ only in the flag sent
                    // to onEvent: true on this path.
                    showAddMemberDialog.value = false
                    onEvent(null, true)
                },
                {
                    // The other answer sends null with false.
                    showAddMemberDialog.value = false
                    onEvent(null, false)
                },
                Modifier,
            )
            // The service-access title follows the same flag that the submit path sets.
            ServiceAccessTitle(showServiceAccessDialog.value)
            // Mobile numbers are 11 digits and start with "09"
            val isPhoneNumberValid =
                phoneNumber.length == 11 && phoneNumber[0] == '0' && phoneNumber[1] == '9'
            // The button is enabled only by the format check. For example, an 11-character "09..."
            // string passes, while "9123" fails at the length test. The length test runs first, so
            // indexing positions 0 and 1 cannot throw on short or empty input.
            AddExistsMemberButtons(isPhoneNumberValid, onCancel) {
                // `!= true` treats a null status the same as an inactive one, so a missing status
                // also opens the access dialog.
                if (status?.isActive != true) {
                    showServiceAccessDialog.value = true
                    onServiceAccessRequired()
                } else if (!isLoading) {
                    // The order is submit, then report with the flag false, then open the
                    // confirmation dialog.
                    onSubmit()
                    onEvent(null, false)
                    showAddMemberDialog.value = true
                } else {
                    // While loading, the same button cancels the running request instead of
                    // submitting again.
                    onCancelRequest()
                }
            }
        }
    }
}

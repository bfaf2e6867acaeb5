/*
 * A single function object holds three untyped arguments and a case number, and invoke casts the
 * arguments to the types the chosen case expects before it acts. Case 0 puts non-blank text on the
 * clipboard, case 1 runs an action and closes a dialog, case 2 requests a permission or runs a
 * callback once it is granted, and any other number confirms and closes a dialog. The caller must
 * pass the arguments in the order the case reads them, or the cast throws a ClassCastException.
 */
package ir.privilor.lottery_fund_presentation.components

import android.content.ClipData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// caseId selects which of the dialog actions runs on invoke.
@OptIn(ExperimentalPermissionsApi::class)
class AlertDialogAction(val firstArg: Any, val secondArg: Any, val thirdArg: Any, val caseId: Int) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                val text = this.firstArg as String
                val scope = this.secondArg as CoroutineScope
                val clipboard = this.thirdArg as ClipboardManager
                // Empty or whitespace-only text copies nothing and launches no coroutine.
                if (!text.isBlank()) {
                    scope.launch {
                        // The same string is used as both the label and the content of the
                        // plain-text clip. The write happens inside a coroutine of the given
                        // scope, not directly on the calling stack.
                        clipboard.setClip(ClipEntry(ClipData.newPlainText(text, text)))
                    }
                }
            }
            1 -> {
                val onAction = this.firstArg as () -> Unit
                val onResult = this.secondArg as (String, Any?) -> Unit
                val dialogVisible = this.thirdArg as MutableState<Boolean>
                // The steps run in order: the action first, then the result callback with an empty
                // string and null, and only then is the dialog hidden.
                onAction.invoke()
                onResult.invoke("", null)
                dialogVisible.value = false
            }
            2 -> {
                val permissionState = this.firstArg as PermissionState
                val onGranted = this.secondArg as () -> Unit
                val requestShown = this.thirdArg as MutableState<Boolean>
                val status = permissionState.status
                // Any status other than Granted marks the request as shown and launches the system
                // request. Granted clears that flag and runs the callback at once.
                if (status != PermissionStatus.Granted) {
                    requestShown.value = true
                    permissionState.launchPermissionRequest()
                } else {
                    requestShown.value = false
                    onGranted.invoke()
                }
            }
            else -> {
                val onConfirm = this.firstArg as () -> Unit
                val dialogVisible = this.secondArg as MutableState<Boolean>
                val confirmedState = this.thirdArg as MutableState<Boolean>
                // Both states are written before onConfirm runs, so the callback already sees the
                // dialog hidden and confirmed set to true.
                dialogVisible.value = false
                setBooleanState(confirmedState, true)
                onConfirm.invoke()
            }
        }
    }
}

// The confirm branch's state write.
internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

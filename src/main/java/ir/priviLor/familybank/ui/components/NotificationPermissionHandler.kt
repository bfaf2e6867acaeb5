/*
 * Asks for the notification permission on Android 13 and later, and reports success through
 * onPermissionGranted. On older versions the callback fires once and nothing is asked. A nullable
 * status state drives the NotificationRequest card. A startup check sets OPEN_ALERT when the
 * permission is missing; the card's OK button then starts the system request, and a denial
 * switches the state to OPEN_SETTINGS so the next OK opens the app's settings. Dismissing the card
 * or granting the permission clears the state and hides the card.
 */
package ir.priviLor.familybank.ui.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import ir.priviLor.familybank.ui.model.NotificationPermissionStatus

@Composable
fun NotificationPermissionHandler(
    modifier: Modifier = Modifier,
    onPermissionGranted: () -> Unit
) {
    val context = LocalContext.current
    val activity = context as? Activity

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // The Unit key runs the callback once when the composable enters the screen, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            onPermissionGranted.invoke()
        }
        return
    }

    // Null means no card is shown.
    val needPostNotificationPermission = remember { mutableStateOf<NotificationPermissionStatus?>(null) }
    // The launcher is registered during composition, so it exists before any click can call
    // launch.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            needPostNotificationPermission.value = null
            onPermissionGranted.invoke()
        } else {
            println("Permission not granted")
            if (activity?.shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) == true
            ) {
                needPostNotificationPermission.value = NotificationPermissionStatus.OPEN_SETTINGS
            } else {
                needPostNotificationPermission.value = NotificationPermissionStatus.OPEN_SETTINGS
            }
        }
    }

    // If the permission is already granted, the callback fires and the card is never shown.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted.invoke()
        } else {
            needPostNotificationPermission.value = NotificationPermissionStatus.OPEN_ALERT
        }
    }

    NotificationRequest(
        modifier = modifier,
        status = needPostNotificationPermission.value,
        onOkClick = {
            when (needPostNotificationPermission.value) {
                NotificationPermissionStatus.OPEN_ALERT ->
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)

                NotificationPermissionStatus.OPEN_SETTINGS -> openSetting(context)

                // A null status hides the card, so this branch does nothing.
                null -> {}
            }
        },
        onCancelClick = {
            needPostNotificationPermission.value = null
        }
    )
}

/** Opens the app's notification settings, where a denied permission can be turned on. */
fun openSetting(context: Context) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
    // EXTRA_APP_PACKAGE names which app's notification page to open.
    context.startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

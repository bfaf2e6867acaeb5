/*
 * Renders the notification prompt card for a given status, or nothing when the status is null.
 * Inside a rounded, elevated card it stacks a title, a message and a row of two buttons. The title
 * is the same for both statuses. The message and the main button's label follow the status. Both
 * button clicks go straight to the caller, which owns the status and decides what each click does.
 * Spacing and elevation come from the theme's spacing and sizing locals and are scaled with sdp.
 */
package ir.priviLor.familybank.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.model.NotificationPermissionStatus
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

@Composable
fun NotificationRequest(
    modifier: Modifier,
    status: NotificationPermissionStatus?,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // With a null status the whole card is skipped, and the spacing and sizing locals are never
    // read.
    status?.let {
        val localSpacing = localSpacing.current
        val localSizing = localSizing.current

        Card(
            modifier = modifier
                .padding(localSpacing.medium.sdp),
            shape = MaterialTheme.shapes.extraLarge,
            elevation = CardDefaults.cardElevation(
                defaultElevation = localSizing.elevation.sdp,
            ),
            content = {
                Column(
                    modifier = Modifier
                        .padding(localSpacing.medium.sdp)
                ) {
                    Row(
                        modifier = Modifier
                            .padding(bottom = localSpacing.small.sdp)
                    ) {
                        // The title text is fixed and does not change with the status.
                        Text(
                            AppText.Permissions.NOTIFICATION_REQUEST_TITLE.asTextSource()
                                .asString(),
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(bottom = localSpacing.medium.sdp)
                    ) {
                        // As an expression this when must cover every status value, so a new
                        // NotificationPermissionStatus value must get a message here before this
                        // compiles.
                        Text(
                            text = when (status) {
                                NotificationPermissionStatus.OPEN_SETTINGS ->
                                    AppText.Common.OPEN_SETTINGS.asTextSource().asString()

                                NotificationPermissionStatus.OPEN_ALERT ->
                                    AppText.System.ENABLE_NOTIFICATION.asTextSource().asString()
                            },
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                    Row {
                        // The weighted empty Box takes all free width, pushing both buttons to the
                        // end of the row.
                        Box(modifier = Modifier.weight(1f))
                        TextButton(onClick = onCancelClick) {
                            Text(
                                text = AppText.Common.NO_THANKS.asTextSource().asString(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        // Padding on an empty Spacer gives it twice spacing.small on each axis, so
                        // the gap between the buttons is twice the small spacing.
                        Spacer(modifier = Modifier.padding(localSpacing.small.sdp))
                        Button(
                            onClick = onOkClick
                        ) {
                            // The label matches the message above: OPEN_SETTINGS shows the
                            // open-settings text, and any other status shows the
                            // enable-notification text.
                            Text(
                                text = if (status == NotificationPermissionStatus.OPEN_SETTINGS)
                                    AppText.Common.OPEN_SETTINGS.asTextSource().asString()
                                else
                                    AppText.System.ENABLE_NOTIFICATION.asTextSource().asString(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        )
    }
}

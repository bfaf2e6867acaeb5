/*
 * Shows the add-existing-member content from the login module as a modal card over a dimmed scrim.
 * It passes AddExistsMemberContent the phone field state, the permission state and the callbacks
 * it was given. Tapping the scrim calls onDismiss, and the card swallows its own taps through an
 * empty remembered handler so they don't reach the scrim. The MutableState flags are owned by the
 * caller and only forwarded here.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.accompanist.permissions.PermissionState
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.screens.AddExistsMemberContent

/**
 * The opt-in is required because PermissionState belongs to Accompanist's permissions API, which
 * is marked experimental and needs explicit opt-in before it can be used.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionScreenContent(
    colorScheme: ColorScheme,
    scrimInteractionSource: MutableInteractionSource,
    onDismiss: () -> Unit,
    cardScaleY: Float,
    cardInteractionSource: MutableInteractionSource,
    serviceStatus: ServiceStatus?,
    spacing: Spacing,
    title: String,
    description: String,
    phoneNumber: String,
    phoneNumberError: String,
    onPhoneNumberChange: (String?, Boolean) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    permissionState: PermissionState,
    onRequestPermission: () -> Unit,
    showPermissionRationale: MutableState<Boolean>,
    onSubmit: () -> Unit,
    isLoading: Boolean,
    onOpenSettings: () -> Unit,
    onRetry: () -> Unit,
    isPhoneFieldFocused: MutableState<Boolean>,
    showContactPicker: MutableState<Boolean>,
) {
    // No enabled flag is set on this clickable, so the scrim dismisses on every tap, including
    // while isLoading is true.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.scrim.copy(alpha = 0.56f), RectangleShape)
            .clickable(
                interactionSource = scrimInteractionSource,
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.Center
    ) {
        // Swallows clicks on the card so they don't reach the scrim
        val consumeClick: () -> Unit = remember { {} }

        // The card takes 90% of the width up to 373.sdp. It is drawn vertically scaled by
        // cardScaleY without changing its layout size, and its outline border is at 24% alpha.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = 373.sdp)
                .scale(1f, cardScaleY)
                .clickable(
                    interactionSource = cardInteractionSource,
                    indication = null,
                    onClick = consumeClick
                ),
            shape = RoundedCornerShape(18.sdp),
            color = colorScheme.surface,
            tonalElevation = 5.sdp,
            shadowElevation = 16.sdp,
            border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.24f))
        ) {
            // This is a positional call. onDismiss goes twelfth, right after onRequestPermission,
            // which is not where it sits in this function's own parameter list. Several neighbors
            // are also same-typed Strings or MutableState<Boolean>, so any reordering of either
            // signature can mismatch values without a compile error.
            AddExistsMemberContent(
                serviceStatus,
                spacing,
                title,
                description,
                phoneNumber,
                phoneNumberError,
                onPhoneNumberChange,
                keyboardController,
                focusManager,
                permissionState,
                onRequestPermission,
                onDismiss,
                showPermissionRationale,
                onSubmit,
                isLoading,
                onOpenSettings,
                onRetry,
                isPhoneFieldFocused,
                showContactPicker
            )
        }
    }
}

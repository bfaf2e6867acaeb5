/*
 * Lays out a form of four text fields beneath a header: commission and message side by side, then
 * the number field and the captcha field, each on the full width. Every field is a
 * ProfileAlertDialog that shares one profileState and one onConfirm callback. Each field has its
 * own value and update lambda, so the caller keeps all text state and receives edits through those
 * lambdas. The enabled flag reaches the first three fields only, while the captcha field is always
 * enabled and is the one marked as the last field.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.priviLor.familybank.ui.screen.DialogActionModel

@Composable
fun LotteryFundDetailsContent(
    spacing: Spacing,
    title: String,
    subtitle: String,
    enabled: Boolean,
    onConfirm: () -> Unit,
    profileState: DialogActionModel,
    updateField: (String) -> Unit,
    numberFieldValue: String,
    captchaTitle: String,
    captchaSubtitle: String,
    updateCaptcha: (String) -> Unit,
    captchaValue: String,
    commissionTitle: String,
    commissionSubtitle: String,
    updateCommission: (String) -> Unit,
    commissionValue: String,
    messageTitle: String,
    messageSubtitle: String,
    updateMessage: (String) -> Unit,
    messageValue: String,
) {
    // Equal extraLarge padding on every side frames the whole form. Children stack from the top,
    // separated by explicit Spacers instead of an arrangement.
    Column(
        modifier = Modifier.padding(
            horizontal = spacing.extraLarge.sdp,
            vertical = spacing.extraLarge.sdp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        /* ───────────────── Header ───────────────── */

        ProfileAlertDialogHeader()

        // Medium-height Spacers separate the header, the paired row and each full-width field.
        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(
                spacing.medium.sdp
            )
        ) {
            // Weights .90 and 1.1 add up to 2.0, so after the medium gap the commission field gets
            // 45% of the row and the message field 55%. For example, with 200 units left they get
            // 90 and 110.
            ProfileAlertDialog(
                modifier = Modifier.weight(.90f),
                title = commissionTitle,
                subtitle = commissionSubtitle,
                enabled = enabled,
                onSubmit = onConfirm,
                dialogState = profileState,
                onValueChange = updateCommission,
                value = commissionValue
            )

            ProfileAlertDialog(
                modifier = Modifier.weight(1.1f),
                title = messageTitle,
                subtitle = messageSubtitle,
                enabled = enabled,
                onSubmit = onConfirm,
                dialogState = profileState,
                onValueChange = updateMessage,
                value = messageValue
            )
        }

        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        // The number field is bound to the generic title, subtitle, updateField and
        // numberFieldValue parameters.
        ProfileAlertDialog(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            onSubmit = onConfirm,
            dialogState = profileState,
            onValueChange = updateField,
            value = numberFieldValue
        )

        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        // enabled is fixed to true here, so the captcha stays editable even when the other three
        // fields are disabled. isLastField is set only on this field.
        ProfileAlertDialog(
            modifier = Modifier.fillMaxWidth(),
            title = captchaTitle,
            subtitle = captchaSubtitle,
            enabled = true,
            onSubmit = onConfirm,
            dialogState = profileState,
            onValueChange = updateCaptcha,
            value = captchaValue,
            isLastField = true
        )
    }
}

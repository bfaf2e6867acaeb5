/*
 * Draws one audit log entry as a row with an accent bar, a tinted icon circle and a text column,
 * and separately a single-line input paired with a square icon button. The entry takes its colors
 * and icon from the AuditVisual it is given, and reads the action type, date, target name and
 * extra data from the FundAuditLogItem. The caller passes the user name, note and amounts as ready
 * strings, and this code only formats them with resources and formatFundMoneyText. All sizes go
 * through the Spacing and Sizing values and the sdp extension, so they scale together.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.formatFundMoneyText
import ir.privilor.lottery_fund_domain.model.response.audit.FundAuditLogItem
import ir.privilor.lottery_fund_presentation.R

/**
 * Which optional parts show depends on nullness and blankness: the note and amounts appear only
 * when non-null, and the related member only when targetName is not blank.
 */
@Composable
fun AuditLogItemContent(
    item: FundAuditLogItem,
    visual: AuditVisual,
    spacing: Spacing,
    sizing: Sizing,
    userName: String,
    note: String?,
    previousAmount: String?,
    amount: String?
) {
    // Top alignment keeps the bar and the circle at the top of the entry when the text column
    // grows taller than they are.
    Row(
        modifier = Modifier.padding(spacing.medium.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.Top
    ) {
        // RoundedCornerShape(100) is a percent value, so the 4 by 46 sdp bar gets fully rounded
        // ends.
        Box(
            modifier = Modifier
                .width(4.sdp)
                .height(46.sdp)
                .clip(RoundedCornerShape(100))
                .background(visual.accent)
        )
        // The circle uses the accent at 30% alpha behind an icon in the full accent, so one visual
        // color drives both.
        Surface(
            modifier = Modifier.size(36.sdp),
            shape = CircleShape,
            color = visual.accent.copy(alpha = 0.3f)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = visual.icon,
                    contentDescription = null,
                    tint = visual.accent,
                    modifier = Modifier.size(sizing.small.sdp)
                )
            }
        }

        // This column is the only weighted child of the row, so it takes all the width left after
        // the bar and the circle, whatever the weight value is.
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.spacedBy(spacing.small.sdp)
        ) {
            // The match is exact and case-sensitive, so any other spelling or a new action type
            // shows the unknown-action text instead of failing.
            val actionTextId = when (item.actionType) {
                "FUND_CREATED" -> R.string.audit_action_fund_created
                "FUND_UPDATED" -> R.string.audit_action_fund_updated
                "BACKUP_RESTORED" -> R.string.audit_action_backup_restored
                "MEMBER_ADDED" -> R.string.audit_action_member_added
                "MEMBER_UPDATED" -> R.string.audit_action_member_updated
                "MEMBER_REMOVED" -> R.string.audit_action_member_removed
                "TRANSACTION_CREATED" -> R.string.audit_action_transaction_created
                "TRANSACTION_DELETED" -> R.string.audit_action_transaction_deleted
                "TRANSACTION_UPDATED" -> R.string.audit_action_transaction_updated
                "PAYMENT_REPORT_APPROVED" -> R.string.audit_action_payment_report_approved
                "PAYMENT_REPORT_REJECTED" -> R.string.audit_action_payment_report_rejected
                else -> R.string.audit_action_unknown
            }
            Text(
                text = stringResource(id = actionTextId),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
            // The date is turned into text before millisSecToDate reads it, so item.date must
            // print in the form that mapper expects.
            Text(
                text = stringResource(
                    id = R.string.audit_user_at,
                    userName,
                    item.date.toString().millisSecToDate()
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
            // This check keeps the spaced row out of the layout when there is neither a note nor a
            // target name. An empty but non-null note still counts as present, while a target name
            // of only spaces does not.
            if (note != null || item.targetName.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The note element comes first and keeps its own width, so the member text to
                    // its right gets whatever space is left.
                    note?.let {
                        AuditLogAlertDialogWithNote(
                            backgroundColor = visual.accent.copy(alpha = 0.3f),
                            borderColor = visual.accent,
                            sizing = sizing,
                            spacing = spacing,
                            note = it
                        )
                    }
                    if (item.targetName.isNotBlank()) {
                        // The weight makes the member text fill the rest of the row, and the
                        // single line is cut with an ellipsis rather than pushing the note away.
                        Text(
                            text = stringResource(
                                id = R.string.audit_related_member,
                                item.targetName
                            ),
                            modifier = Modifier.weight(0.5f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            // Both amounts give a change line, for example previous "1000" and amount "1500" pass
            // both formatted values to audit_amount_change. An amount alone shows just that value.
            // A previous amount without a current amount shows nothing.
            if (previousAmount != null && amount != null) {
                AuditLogAlertDialog(
                    note = stringResource(
                        id = R.string.audit_amount_change,
                        formatFundMoneyText(previousAmount),
                        formatFundMoneyText(amount)
                    ),
                    borderColor = visual.accent,
                    spacing = spacing,
                    sizing = sizing
                )
            } else if (amount != null) {
                AuditLogAlertDialog(
                    note = stringResource(
                        id = R.string.audit_amount,
                        formatFundMoneyText(amount)
                    ),
                    borderColor = visual.accent,
                    spacing = spacing,
                    sizing = sizing
                )
            }
            // Only fund updates report how many fields changed. Other action types never read the
            // data map here.
            if (item.actionType == "FUND_UPDATED") {
                // "changedFields" holds a comma separated list of the edited fields
                val changedFields = item.data["changedFields"]
                // Blank pieces are skipped, so "name, ,goal," splits into "name", " ", "goal" and
                // "" and counts 2. A missing key yields null and an empty string yields one blank
                // piece, and both give 0.
                val fieldCount = changedFields?.split(',')
                    ?.count { it.isNotBlank() } ?: 0
                // A zero count hides the line, so an update with no listed fields shows no text.
                if (fieldCount > 0) {
                    Text(
                        text = stringResource(
                            id = R.string.audit_fields_changed,
                            fieldCount
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * The field is controlled: it only shows value and reports edits through onValueChange, so the
 * caller must store the new text and pass it back. onDone runs on the keyboard's Done action, and
 * onActionClick runs when the icon square is tapped.
 */
@Composable
fun TextFieldWithActionButton(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    onDone: () -> Unit,
    onActionClick: () -> Unit,
    spacing: Spacing,
    sizing: Sizing,
    colorScheme: ColorScheme
) {
    // Bottom alignment lines up the bottom of the button with the bottom of the field, which is
    // taller than the 48 sdp button.
    Row(
        modifier = Modifier.padding(spacing.large.sdp),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.Bottom
    ) {
        // With the weight, the field takes all the width the fixed-size button leaves. The phone
        // keyboard type only picks the keyboard layout and does not filter what is typed.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(0.5f),
            textStyle = TextStyle.Default.copy(
                color = colorScheme.onSurface,
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                textAlign = TextAlign.Center
            ),
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            shape = RoundedCornerShape(12.sdp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = colorScheme.surface,
                unfocusedContainerColor = colorScheme.surface,
                cursorColor = colorScheme.primary,
                focusedBorderColor = colorScheme.primary,
                unfocusedBorderColor = colorScheme.outline.copy(alpha = 0.32f),
                focusedLabelColor = colorScheme.primary,
                unfocusedLabelColor = colorScheme.onSurfaceVariant
            )
        )
        // The clip comes before clickable so the press ripple stays inside the rounded square. The
        // Surface shape separately draws the 14% primary fill and the 28% primary border with the
        // same 12 sdp corners.
        Surface(
            modifier = Modifier
                .size(48.sdp)
                .clip(RoundedCornerShape(12.sdp))
                .clickable(onClick = onActionClick),
            shape = RoundedCornerShape(12.sdp),
            color = colorScheme.primary.copy(alpha = 0.14f),
            border = BorderStroke(1.sdp, colorScheme.primary.copy(alpha = 0.28f))
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    tint = colorScheme.primary,
                    modifier = Modifier.size(sizing.medium.sdp)
                )
            }
        }
    }
}

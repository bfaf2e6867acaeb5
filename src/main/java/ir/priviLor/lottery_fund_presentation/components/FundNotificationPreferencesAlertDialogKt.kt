/*
 * Compose UI for a tall dialog that edits a fund's notification preferences.
 * FundNotificationPreferencesDialog takes a nullable model and keeps a local editable copy of its
 * preferences in remembered state. The header's check button is enabled only while that copy
 * differs from the model's value, and pressing it passes the copy to model.onSave. Below the
 * header, the dialog shows either a loading block or a lazy list of preference rows that receives
 * the same state, followed by a confirm section. The card composables give those rows a shared
 * surface style, and disabled options are drawn at 0.42 alpha.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.MutableState
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel

/**
 * A full-width card with a labelled switch. The enabled flag only gates the switch, so the card
 * itself is never dimmed.
 */
@Composable
internal fun NotificationToggleCard(
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current

    // A translucent primaryContainer fill and a faint primary border set the toggle apart from the
    // option cards, which use surfaceVariant and outline colors.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.sdp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.48f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.primary.copy(alpha = 0.24f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the label all the width left after the switch is measured, so a long
            // label wraps instead of pushing the switch out of the row.
            Text(
                text = stringResource(R.string.notification_preferences_toggle_label),
                modifier = Modifier.weight(1f)
            )
            // The switch only reports the requested value. The caller must store it and pass it
            // back as checked, or the switch will not move.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        }
    }
}

/**
 * A selectable option card that shows a title and description beside a radio button, with the
 * whole row dimmed while disabled.
 */
@Composable
internal fun NotificationOptionCard(
    title: String,
    description: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    // Disabled options are drawn dimmed
    val alpha = if (enabled) 1f else 0.42f

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.sdp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.26f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.10f)),
    ) {
        // The alpha is applied to the Row inside the Surface, so the texts and radio button dim
        // together while the card's fill and border keep full strength.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
                .padding(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title)
                Text(
                    text = description,
                )
            }
            // The Surface has no click handler of its own, so only the radio button selects the
            // option, and it ignores clicks while disabled.
            RadioButton(
                selected = selected,
                onClick = onClick,
                enabled = enabled
            )
        }
    }
}

/**
 * Entry point of the dialog. Saving and closing go only through the model's onSave and onDismiss
 * callbacks.
 */
@Composable
fun FundNotificationPreferencesDialog(
    model: FundNotificationPreferencesDialogModel?
) {
    // A null model draws nothing, and the rest of the body, including the remembered copy, is
    // skipped.
    if (model == null) return
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // The dialog height is 94% of the screen height in dp. For example, an 800dp-high screen gives
    // 752dp, which is used below as the column's fixed height.
    val modalHeight = LocalConfiguration.current.screenHeightDp * 0.94f
    // The copy is keyed on model.preferences. When the model delivers a different value, the copy
    // is rebuilt from it and unsaved edits are dropped; with an equal value, the edits survive
    // recomposition.
    val currentPreferences = remember(model.preferences) { mutableStateOf(model.preferences) }
    // True once the edited preferences differ from the ones the dialog was opened with
    val hasChanged = currentPreferences.value != model.preferences

    // A back press or outside tap only calls model.onDismiss and does not save the copy. Setting
    // usePlatformDefaultWidth to false removes the platform's width cap on the dialog.
    Dialog(
        onDismissRequest = { model.onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface {
            Column(modifier = Modifier.height(modalHeight.dp)) {
                // The check button saves the current copy, and it stays enabled only while
                // hasChanged is true, so an unchanged set cannot be saved from here.
                DialogHeader(enabled = hasChanged, onClick = { model.onSave(currentPreferences.value) })
                // While fetching, the fixed-height loading block replaces the list. Otherwise the
                // list gets weight 1f and fills the height left between the header and the confirm
                // section.
                if (model.isFetching) LoadingContent()
                else NotificationPreferenceRows(currentPreferences, model, Modifier.weight(1f))
                ConfirmButtonSection(onClick = { })
            }
        }
    }
}

/**
 * A bottom block with a centered hint above a button that runs whatever onClick it is given.
 */
@Composable
internal fun ConfirmButtonSection(
    onClick: () -> Unit
) {
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    // The fixed 220.sdp height keeps the hint and button centered in a constant block, the same
    // height as the loading block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.notification_preferences_confirm_hint),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        Button(onClick = onClick) {
            Text(stringResource(R.string.notification_preferences_confirm_button))
        }
    }
}


/**
 * A header strip with an icon, a title, a description and a check button whose enabled state and
 * action come from the caller.
 */
@Composable
internal fun DialogHeader(
    enabled: Boolean,
    onClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // The clip comes before the background so the gradient is cut to the rounded corners. The
    // padding comes last so it insets the content rather than the gradient.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.sdp))
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    )
                )
            )
            .padding(spacing.extraLarge.sdp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier.size(42.sdp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary
            ) {
                Icon(
                    imageVector = Icons.Filled.Notifications,
                    contentDescription = null
                )
            }
            // Weight with fill gives the texts all the width between the icon and the check
            // button. Together with maxLines and ellipsis, this cuts long strings instead of
            // widening the row.
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(spacing.extraSmall.sdp)
            ) {
                Text(
                    text = stringResource(R.string.notification_preferences_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = stringResource(R.string.notification_preferences_description),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The button stays disabled until the caller reports a change, and a click goes
            // straight to the caller's callback.
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(36.sdp),
                enabled = enabled
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * A placeholder shown in place of the preference list while the model reports a fetch in progress.
 */
@Composable
internal fun LoadingContent() {
    val sizing = LocalSizing.current
    val spacing = LocalSpacing.current
    // It uses the same 220.sdp height and centering as the confirm section, so the spinner and its
    // text sit in a block of the same size.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.sdp),
            strokeWidth = 2.sdp
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        Text(
            text = stringResource(R.string.notification_preferences_loading),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** The fund's notification kinds: all on or off, then each kind (off while all are off), FundDetailLambda's notificationPreferencesContent. */
@Composable
internal fun NotificationPreferenceRows(
    preferences: MutableState<FundNotificationPreferences>,
    model: FundNotificationPreferencesDialogModel,
    modifier: Modifier,
) {
    // The dialog's remembered state is passed down unchanged. Any value the list content writes
    // into it therefore changes hasChanged and enables the header's save button.
    LazyColumn(modifier, content = notificationPreferencesContent(model, preferences))
}

/** Row [index] of the preferences list: FundDialogSlotLambda's row 0-7. */
@Composable
internal fun NotificationPreferenceRow(
    index: Int,
    model: FundNotificationPreferencesDialogModel,
    state: MutableState<FundNotificationPreferences>,
) = FundDialogSlotLambda(index, model, state)()

/**
 * The switch form of the option card that FundDialogSlotLambda's rows call: the radio card's surface round the first
 * commit's switch row, SwitchRowLambda (its texts dimmed as the radio card's while disabled).
 */
@Composable
internal fun NotificationOptionCard(title: String, subtitle: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Surface(Modifier.fillMaxWidth(), RoundedCornerShape(14.sdp), MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.26f),
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.10f))) {
        // The dimming value here is the same 0.42 used by the radio card. It is passed into the
        // row together with the spacing read from LocalSpacing at this point in composition.
        SwitchRowLambda(LocalSpacing.current, checked, onCheckedChange, enabled, if (enabled) 1f else 0.42f, title, subtitle)()
    }

/*
 * Groups small numbered UI pieces for the plans screen behind one class. A kind number selects
 * either a lazy-list key rule, reached through invoke, or a composable body, reached through
 * Content. Each kind answers in only one of those entry points, so callers must pair a kind with
 * the matching one. Kinds without a branch return Unit from invoke and emit nothing from Content.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.consultation_domain.model.response.messages.Message
import ir.privilor.core_ui.components.BaseInfoAlertDialog
import ir.privilor.lottery_fund_domain.model.local.Contact
import ir.privilor.lottery_fund_presentation.components.ViolationReportBackdrop
import ir.privilor.lottery_fund_presentation.components.LoadingContent
import ir.privilor.lottery_fund_presentation.components.ExportFundAlertDialog

/**
 * kind is a val, so a given instance keeps producing the same key rule or the same UI.
 */
private class PlansScreenSlotLambda(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    // Item keys for lazy lists: p1 is the item index, p2 the item.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // p2 must be a Message or the cast throws. The index p1 is ignored, so the key follows the
        // message when the list reorders.
        4 -> (p2 as Message).let { it.date + it.id }
        // p1 must be an Int and p2 a Contact. For example, index 2, a null phone, first name A and
        // last name B give contact_2__A_B. The index prefix keeps contacts with identical fields
        // apart, since lazy-list keys must be unique.
        11 -> (p1 as Int).let { index -> (p2 as Contact).let { "contact_${index}_${it.phone.orEmpty()}_${it.firstName}_${it.lastName}" } }
        else -> Unit
    }

    /**
     * This must run inside composition, because its branches read the current string resources and
     * theme.
     */
    @Composable
    fun Content() {
        when (kind) {
            0 -> ServicesLoadingDialog()
            1 -> Divider()
            2 -> Text(stringResource(R.string.contacts), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
            3 -> Icon(Icons.Filled.Edit, null)
            5 -> BaseInfoAlertDialog()
            6 -> Icon(Icons.AutoMirrored.Filled.ArrowForward, stringResource(R.string.view_details_action), tint = MaterialTheme.colorScheme.primary)
            7 -> Text(stringResource(R.string.no_destination_bank_payload), style = MaterialTheme.typography.bodyMedium)
            9 -> Text(stringResource(R.string.fund_no_members), style = MaterialTheme.typography.bodyMedium)
            10 -> Text(stringResource(R.string.fund_no_notifications), style = MaterialTheme.typography.bodyMedium)
            12 -> ExportFundAlertDialog()
            // Kinds 13, 15, 18, 21 and 22 wrap a 22.sdp icon in a centred Box. They are tinted
            // primary, except 18, which uses error, and 21, which uses secondary.
            13 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) { Icon(painterResource(R.drawable.check), null, Modifier.size(22.sdp), tint = MaterialTheme.colorScheme.primary) }
            // Kinds 14, 16 and 19 draw the same 20.sdp close icon, and only 16 and 19 give it a
            // content description.
            14 -> Icon(Icons.Filled.Close, null, Modifier.size(20.sdp), tint = MaterialTheme.colorScheme.onSurface)
            15 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) { Icon(Icons.Filled.Notifications, null, Modifier.size(22.sdp), tint = MaterialTheme.colorScheme.primary) }
            16 -> Icon(Icons.Filled.Close, stringResource(R.string.close), Modifier.size(20.sdp), tint = MaterialTheme.colorScheme.onSurface)
            17 -> LoadingContent()
            18 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) { Icon(Icons.Outlined.Warning, null, Modifier.size(22.sdp), tint = MaterialTheme.colorScheme.error) }
            19 -> Icon(Icons.Filled.Close, stringResource(R.string.close), Modifier.size(20.sdp), tint = MaterialTheme.colorScheme.onSurface)
            20 -> ViolationReportBackdrop()
            21 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) { Icon(Icons.Filled.Person, stringResource(R.string.members), Modifier.size(22.sdp), tint = MaterialTheme.colorScheme.secondary) }
            22 -> Box(modifier = Modifier, contentAlignment = Alignment.Center) { Icon(Icons.Filled.Person, stringResource(R.string.user_icon), Modifier.size(22.sdp), tint = MaterialTheme.colorScheme.primary) }
            // This empty state uses bodySmall, unlike the bodyMedium empty states of kinds 7, 9
            // and 10.
            23 -> Text(stringResource(R.string.fund_no_messages), style = MaterialTheme.typography.bodySmall)
            else -> Unit
        }
    }
}

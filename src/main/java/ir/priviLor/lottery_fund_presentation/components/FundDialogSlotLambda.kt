/*
 * Renders one slot of a dialog, picked by caseIndex, from a model and state that arrive untyped
 * and are cast inside each branch. Cases 0 to 7 read a FundNotificationPreferences held in a
 * MutableState and a FundNotificationPreferencesDialogModel. Case 0 draws the master toggle, and
 * each of the other seven binds one preference flag to a NotificationOptionCard. Every option row
 * is enabled only while allEnabled is true and the model is not loading, so switching the master
 * toggle off disables all of them. Any other index draws a one-line label for a
 * FundViolationReportType with a trailing arrow, and needs p1 to be a RowScope.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ir.dravivia.sdpcompose.sdp
import ir.privilor.lottery_fund_domain.model.FundViolationReportType
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundNotificationPreferencesDialogModel

/**
 * محتوای ردیف‌های دیالوگ تنظیمات اعلان صندوق (۰ تا ۷) و دکمهٔ انتخاب نوع تخلف (بقیه)؛
 * [caseIndex] شاخه را تعیین می‌کند.
 */
class FundDialogSlotLambda(
    private val caseIndex: Int,
    private val model: Any?,
    private val state: Any?,
) {
    /**
     * The suppression covers the casts to MutableState<FundNotificationPreferences>. Generic
     * arguments are erased at runtime, so only the raw MutableState type is checked at the cast,
     * and a state holding another type fails later, when st.value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any? = null) {
        // Each branch casts model and state to the types that branch needs. Pairing a caseIndex
        // with the wrong objects throws ClassCastException during composition.
        when (caseIndex) {
            0 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                // The master toggle is disabled only while loading. Unlike the option rows it does
                // not depend on allEnabled, so it can always be switched back on.
                NotificationToggleCard(
                    checked = st.value.allEnabled,
                    enabled = !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 4) },
                )
            }
            // The option rows share one pattern: title and subtitle from string resources, checked
            // from a single flag, and a StateUpdateLambda built with a different integer per row.
            // For example, allEnabled = false and isLoading = false gives enabled = false && true
            // = false.
            1 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755883)
                val rowSubtitle = stringResource(2131755882)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.messagesEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 8) },
                )
            }
            2 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755885)
                val rowSubtitle = stringResource(2131755884)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.paymentReportsEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 5) },
                )
            }
            3 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755870)
                val rowSubtitle = stringResource(2131755869)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.financialActivityEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 7) },
                )
            }
            4 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755874)
                val rowSubtitle = stringResource(2131755873)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.loanActivityEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 1) },
                )
            }
            5 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755887)
                val rowSubtitle = stringResource(2131755886)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.repaymentRemindersEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 2) },
                )
            }
            6 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755880)
                val rowSubtitle = stringResource(2131755879)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.membershipFundChangesEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 6) },
                )
            }
            7 -> {
                val m = model as FundNotificationPreferencesDialogModel
                val st = state as MutableState<FundNotificationPreferences>
                val rowTitle = stringResource(2131755876)
                val rowSubtitle = stringResource(2131755875)
                NotificationOptionCard(
                    title = rowTitle,
                    subtitle = rowSubtitle,
                    checked = st.value.lotteryResultsEnabled,
                    enabled = st.value.allEnabled && !m.isLoading,
                    onCheckedChange = remember(st) { StateUpdateLambda(st, 3) },
                )
            }
            else -> {
                // The model is nullable here, and null means no violation type is chosen yet.
                val selectedType = model as FundViolationReportType?
                val rowScope = p1 as RowScope
                // With no selection the text falls back to a fixed string resource in
                // onSurfaceVariant, and with a selection it shows that type's title in onSurface.
                // weight(1f) through the RowScope gives the text all free width, so the arrow
                // stays at the end, and long titles are cut to one line with an ellipsis.
                Text(
                    text = selectedType?.let { stringResource(getTitleResId(it)) }
                        ?: stringResource(2131756105),
                    color = if (selectedType == null) MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = with(rowScope) { Modifier.weight(1f) },
                )
                // contentDescription is null, so accessibility services read only the text beside
                // the arrow.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(20.sdp),
                )
            }
        }
    }
}

/*
 * Wraps one of five composables as a (Composer, Int) function and picks the branch from index. The
 * fields are typed Any, and each branch casts secondary and primary to the types its composable
 * takes, so the stored values must match the index. A mismatch fails with a ClassCastException
 * when content runs. The three secondary constructors fix index at 3, 2 and 0, so index 1 and the
 * fallback branch are reached only through the primary constructor.
 */
package R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.screen.plans.ServiceList
import ir.priviLor.familybank.ui.screen.plans.ServiceStatusRow
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportContent
import ir.privilor.messages_presantation.screens.messages_screen.components.MessageItem

class SwitchRowLambda(
    val secondary: Any,
    val checked: Boolean,
    val enabled: Boolean,
    val primary: Any,
    changed: Int,
    val index: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Sets index 3: primary is the Spacing for the switch row, secondary becomes its
     * onCheckedChange callback, and changed is fixed at 0.
     */
    constructor(primary: Spacing, checked: Boolean, secondary: (Boolean) -> Unit, enabled: Boolean) :
            this(secondary, checked, enabled, primary, 0, 3)

    /**
     * Sets index 2, so secondary must be a single ServiceStatus and primary a Modifier for
     * ServiceStatusRow.
     */
    constructor(checked: Boolean, secondary: ServiceStatus, enabled: Boolean, primary: Modifier, changed: Int) :
            this(secondary, checked, enabled, primary, changed, 2)

    /**
     * Sets index 0 for MessageItem, with secondary holding the Sizing and primary holding the
     * Spacing.
     */
    constructor(checked: Boolean, enabled: Boolean, secondary: Sizing, primary: Spacing, changed: Int) :
            this(secondary, checked, enabled, primary, changed, 0)

    // A composable lambda compiles to a (Composer, Int) function, so it can be run with the given composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when(index){
            0 -> MessageItem(
                isSelected = checked,
                isEnabled = enabled,
                sizing = secondary as Sizing,
                spacing = primary as Spacing
            )
            // Because of type erasure, the List<ServiceStatus> cast is checked only as a List at
            // runtime, so the element types are not verified here.
            1 -> ServiceList(
                secondary as List<ServiceStatus>,
                checked,
                enabled,
                primary as Modifier
            )
            2 -> ServiceStatusRow(
                checked,
                secondary as ServiceStatus,
                enabled,
                primary as Modifier
            )
            3 -> {
                // Pads extraLarge on all sides and puts medium spacing between the text column and
                // the switch.
                Row(
                    modifier = Modifier.padding((primary as Spacing).extraLarge.sdp),
                    horizontalArrangement = Arrangement.spacedBy((primary as Spacing).medium.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text column take whatever width the Switch leaves, which
                    // pushes the Switch to the end of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.enable_service_loan),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height((primary as Spacing).tiny.sdp))
                        Text(
                            text = stringResource(R.string.enable_loan_screen),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The switch holds no state of its own: it shows checked and reports taps
                    // through secondary, and checked is a val, so a new instance with the new
                    // value is needed for the toggle to move.
                    Switch(
                        checked = checked,
                        onCheckedChange = secondary as (Boolean) -> Unit,
                        enabled = enabled
                    )
                }
            }
            else -> FundReportContent(
                lazyListState = secondary as LazyListState,
                userScrollEnabled = checked,
                isSortedDesc = enabled,
                onToggleSort = primary as () -> Unit
            )
        }
    }
}

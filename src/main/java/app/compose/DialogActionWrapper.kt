/*
 * Renders one of five composables chosen by an integer kind, passing each one the same two
 * booleans and one untyped value. The value is cast to whatever the chosen branch needs, so the
 * caller must pair each kind with a matching value: a () -> Unit for 0, a Modifier for 1, a
 * (Boolean) -> Unit for 2, a Sizing for 3 and a String for any other kind. A value of another type
 * fails its cast when the content is composed.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.ui.section.add.components.SubmitButton
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_presentation.components.DisplayAlertDialog
import ir.privilor.lottery_fund_presentation.components.NotificationOptionCard
import ir.privilor.lottery_fund_presentation.screens.fund_report.FundReportScreen

/**
 * The meaning of enabled and highlighted changes per branch; for kind 2, enabled is passed as
 * hasNotification and highlighted is passed as enabled.
 */
class DialogActionWrapper(
    private val kind: Int,
    private val enabled: Boolean,
    private val highlighted: Boolean,

    private val value: Any,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                SubmitButton(enabled, highlighted, value as () -> Unit)
            }

            1 -> {
                DisplayAlertDialog(
                    modifier = value as Modifier,
                    enabled = enabled,
                    highlighted = highlighted
                )
            }

            2 -> {
                NotificationOptionCard(
                    hasNotification = enabled,
                    onCheckedChange = value as (Boolean) -> Unit,
                    enabled = highlighted
                )
            }

            3 -> {
                Box(contentAlignment = Alignment.Center) {
                    val size = (value as Sizing).statusIconSize.sdp
                    // enabled picks both the icon and its description, and highlighted picks only
                    // the tint: for example, enabled = true and highlighted = false gives a Check
                    // with the online description, tinted DarkGray.
                    Icon(
                        modifier = Modifier.size(size),
                        imageVector = if (enabled) Icons.Filled.Check else Icons.Filled.Close,
                        contentDescription = if (enabled) stringResource(R.string.description_online) else stringResource(
                            R.string.description_offline
                        ),
                        tint = if (highlighted) Color.White else Color.DarkGray
                    )
                }
            }

            else -> {
                // Every kind other than 0 to 3, negatives included, lands here, and highlighted is
                // passed on as fetchPresent.
                FundReportScreen(
                    type = value as String,
                    enabled = enabled,
                    fetchPresent = highlighted
                )
            }
        }
    }
}

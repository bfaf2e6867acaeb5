/*
 * Renders audit content for the kind set at construction, casting the one captured value to the
 * type that kind needs. Kind 0 centers an icon tinted from an AuditVisual. Kind 1 draws a
 * FundAuditLogItemRow. Any other kind shows FundNotificationPreferencesContent with a dismiss
 * callback. The secondary constructor yields kind 0.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_domain.model.response.audit.FundAuditLogItem

class AuditContentLambda(
    val kind: Int,
    val captured: Any?
) {
    constructor(sizing: Sizing, visual: AuditVisual) : this(0, visual)

    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                val visual = captured as AuditVisual
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = visual.icon,
                        contentDescription = null,
                        modifier = Modifier.size(18.sdp),
                        tint = visual.accent
                    )
                }
            }
            1 -> {
                val log = captured as FundAuditLogItem
                FundAuditLogItemRow(log)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = captured as (() -> Unit)
                FundNotificationPreferencesContent(onDismiss)
            }
        }
    }
}

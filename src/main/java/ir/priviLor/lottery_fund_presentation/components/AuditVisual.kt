package ir.privilor.lottery_fund_presentation.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs an accent color with an icon, used by the audit log rows.
 */
data class AuditVisual(
    val accent: Color,
    val icon: ImageVector,
)

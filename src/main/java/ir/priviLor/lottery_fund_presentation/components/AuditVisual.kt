package ir.privilor.lottery_fund_presentation.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs an accent color with an icon, usable only inside this file.
 */
private data class AuditVisual(
    val accent: Color,
    val icon: ImageVector,
)

/*
 * Draws the add-fund header: a row inset from the start edge by spacing.medium sdp that holds a
 * single FundTopIconButton, which calls onBackClick when tapped.
 */
package ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.FundTopIconButton

/**
 * The colour scheme is only passed on to the button's content; the row itself applies no colours.
 */
@Composable
fun FundHeaderContent(
    spacing: Spacing,
    onBackClick: () -> Unit,
    surfaceColors: ColorScheme,
) {
    Row(
        modifier = Modifier.padding(start = spacing.medium.sdp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button's content slot is filled with ActivePlanSurfaceContent, drawn with
        // surfaceColors.
        FundTopIconButton(onClick = onBackClick) {
            ActivePlanSurfaceContent(surfaceColors)
        }
    }
}

/*
 * Adds three colour labels to a flow row, each pairing a localized name with the colour it
 * describes.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ir.priviLor.familybank.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.PlanColorsRowContent(
    accentColor: Color,
    textColor: Color,
    subtleColor: Color,
) {
    // Labels come in a fixed order of accent, text and subtle; each reads its name from a string
    // resource and takes its own colour parameter.
    PlanLabel(
        stringResource(
            id = R.string.plan_color_accent,
        ),
        color = accentColor,
    )
    PlanLabel(
        stringResource(
            id = R.string.plan_color_text,
        ),
        color = textColor,
    )
    PlanLabel(
        stringResource(
            id = R.string.plan_color_subtle,
        ),
        color = subtleColor,
    )
}

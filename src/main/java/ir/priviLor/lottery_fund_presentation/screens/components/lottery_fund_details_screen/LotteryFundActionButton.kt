/*
 * Draws a tappable circular icon button whose tint arrives as raw packed color bits and is rebuilt
 * into a Color before the Icon is drawn inside a clipped, padded Box. A second entry point takes
 * the same bits as a signed Long and reinterprets them as ULong before delegating, so both
 * signatures draw the same button.
 */
package ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import ir.dravivia.sdpcompose.sdp
import ir.privilor.lottery_fund_presentation.R

@Composable
fun LotteryFundActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    vector: ImageVector,
    tint: ULong,
    onClick: () -> Unit,
) {
    // Color(ULong) takes the argument as a Color's packed value, so callers pass Color.value (as
    // the member card does with onSurfaceVariant), not an ARGB int.
    val tintColor = Color(tint)
    // Modifier order matters: clip comes before clickable so the ripple and touch area follow the
    // circle, and padding comes after so the 8.sdp gap lies inside the tappable area.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(8.sdp)
    ) {
        Icon(
            imageVector = vector,
            contentDescription = stringResource(R.string.app_name),
            tint = tintColor
        )
    }
}

/** The button under a plain JVM signature (the tint as a Long), for the Java restart lambda `LotteryFundSectionLambda`. */
@Composable
@JvmName("LotteryFundActionButton")
fun LotteryFundActionButtonBits(modifier: Modifier, enabled: Boolean, selected: Boolean, vector: ImageVector, tint: Long, onClick: () -> Unit) =
    LotteryFundActionButton(modifier, enabled, selected, vector, tint.toULong(), onClick)

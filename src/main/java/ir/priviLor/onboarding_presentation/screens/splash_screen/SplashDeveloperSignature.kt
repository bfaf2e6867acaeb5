/*
 * Draws a centered, fixed-width signature block: a bold title between two thin bars, and below it
 * a smaller, widely spaced subtitle between two dots. DeveloperSignature reads the screen width
 * once and picks the block width and both font sizes from the same two thresholds. It picks colors
 * from the theme flag and hands the subtitle color to every bar and dot so they match.
 */
package ir.privilor.onboarding_presentation.screens.splash_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws a 1.5dp bar with fully rounded ends in the given color at 0.78 alpha; its length comes
 * from the caller's modifier, here a row weight.
 */
@Composable
fun FadingDivider(modifier: Modifier, color: Color) {
    Box(modifier = modifier.height(1.5.dp).background(color.copy(alpha = 0.78f), RoundedCornerShape(50)))
}

@Composable
fun DeveloperSignature(isDarkTheme: Boolean, modifier: Modifier) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // The bands use strict less-than checks, so exactly 360dp falls in the middle band and exactly
    // 420dp in the widest; for example, a 400dp screen gives a 252dp block.
    val targetWidth =
            when {
                screenWidth < 360 -> 224
                screenWidth < 420 -> 252
                else -> 284
            }

    // Title size follows the same bands (21, 23 or 25sp), and the Text sets its line height equal
    // to the font size to keep the title row tight.
    val titleSize =
            when {
                screenWidth < 360 -> 21.sp
                screenWidth < 420 -> 23.sp
                else -> 25.sp
            }

    val subtitleSize =
            when {
                screenWidth < 360 -> 8.sp
                screenWidth < 420 -> 8.5.sp
                else -> 9.sp
            }

    val titleColor = if (isDarkTheme) Color(0xFFEAF8FF) else Color(0xFF2B6F8F)

    val subtitleColor = if (isDarkTheme) Color(0xFFB8D7E8) else Color(0xFF4D8DAA)

    // Opacities stack: on a light theme a bar shows at 0.66 times 0.78, about 0.51.
    Column(
            modifier = modifier.width(targetWidth.dp).alpha(if (isDarkTheme) 0.82f else 0.66f),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Both bars take weight 1, so they split the width left beside the title equally and
            // keep the title centered.
            FadingDivider(modifier = Modifier.weight(1f), color = subtitleColor)

            // One line with clipping, so a title wider than its share of the block is cut rather
            // than wrapped.
            Text(
                    text = "Example Studio",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = titleColor,
                    fontSize = titleSize,
                    fontWeight = FontWeight.Bold,
                    lineHeight = titleSize,
                    letterSpacing = 0.25.sp,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
            )

            FadingDivider(modifier = Modifier.weight(1f), color = subtitleColor)
        }

        Row(
                modifier = Modifier.padding(top = 7.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            PresentationSignatureDot(color = subtitleColor)

            Text(
                    text = "Powered by Example Studio",
                    modifier = Modifier.padding(horizontal = 7.dp),
                    color = subtitleColor,
                    fontSize = subtitleSize,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 11.sp,
                    letterSpacing = 2.4.sp,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
            )

            PresentationSignatureDot(color = subtitleColor)
        }
    }
}

/**
 * Draws a 3.5dp circle in the given color at 0.88 alpha, placed at both ends of the subtitle.
 */
@Composable
fun PresentationSignatureDot(color: Color) {
    Box(modifier = Modifier.size(3.5.dp).background(color.copy(alpha = 0.88f), CircleShape))
}

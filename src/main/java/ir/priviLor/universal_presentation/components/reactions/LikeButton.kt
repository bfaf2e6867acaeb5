/*
 * Draws a tappable like control: a heart icon above a compact count, both animated from the
 * isLiked and count values passed in. It keeps no like state of its own. A tap only calls onClick,
 * and the button changes only when new isLiked or count values arrive.
 */
package ir.privilor.universal_presentation.components.reactions

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.universal_presentation.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Composable
fun LikeButton(
    isLiked: Boolean,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = LocalSpacing.current
    val context = LocalContext.current

    // جهش آیکون
    val scale by animateFloatAsState(
        targetValue = if (isLiked) 1.2f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f), label = "",
    )
    // Fades between the error colour when liked and onSurfaceVariant when not. The count text uses
    // this value only while liked, so on unliking the text changes colour at once while the icon
    // is still fading.
    val iconTint by animateColorAsState(
        targetValue = if (isLiked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        label = "",
    )

    // شمارنده ترنزیشن
    val animatedCount by animateIntAsState(
        targetValue = count,
        label = "",
    )

    // Defined locally so it can read context for the suffix strings. It formats the animated
    // count, so while the count animates, intermediate values such as 999 and 1_000 are shown in
    // turn.
    fun Int.formatCount(): String {
        // Locale.US pins the decimal separator to a dot on any device locale. "#.#" keeps at most
        // one fraction digit.
        val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        fun Float.compactString(): String {
            // 2_000 becomes 2.0f, whose remainder is 0, so it prints "2". 1_500 becomes 1.5f and
            // prints "1.5".
            return if (this % 1 == 0f) toInt().toString() else format.format(this)
        }

        // The million check must come first, or 2_500_000 would print as "2500" with the k suffix.
        // Values under 1_000, including zero and negatives, print as plain integers.
        return when {
            this >= 1_000_000 -> (this / 1_000_000f).compactString() + context.getString(R.string.m)
            this >= 1_000 -> (this / 1_000f).compactString() + context.getString(R.string.k)
            else -> toString()
        }
    }
    // indication = null drops the ripple, so the bounce and tint are the only tap feedback. The
    // remembered interaction source survives recomposition.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(spacing.extraLarge.sdp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = spacing.large.sdp, vertical = spacing.small.sdp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        // The scale springs to 1.2x with damping 0.5, so it overshoots before settling.
        Icon(
            imageVector = if (isLiked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
            contentDescription = "Like",
            tint = iconTint,
            modifier = Modifier
                .size(spacing.giant.sdp)
                .scale(scale),
        )
        Spacer(Modifier.width(spacing.extraTiny.sdp))
        Text(
            text = animatedCount.formatCount(),
            style = MaterialTheme.typography.labelMedium,
            color = if (isLiked) iconTint else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}

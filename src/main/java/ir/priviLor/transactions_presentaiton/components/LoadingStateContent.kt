/*
 * Shows the loading placeholder for the transactions screen. LoadingStateContent puts a progress
 * spinner and two centered lines of text inside TransactionBackgroundSurface. That surface draws a
 * tinted, bordered card with a diagonal fading gradient behind whatever content it is given.
 * Spacing and Sizing come in as parameters, not from a theme, so every dimension here comes from
 * those objects scaled through sdp.
 */
package ir.privilor.transactions_presentaiton.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.transactions_presentaiton.R

/**
 * A private card wrapper that draws its content lambda inside a Box, so the gradient sits directly
 * behind that content.
 */
@Composable
private fun TransactionBackgroundSurface(
    modifier: Modifier = Modifier,
    spacing: Spacing,
    sizing: Sizing,
    content: @Composable () -> Unit
) {
  // One base color is used at four strengths: 25% alpha for the card fill, 45% for the border, and
  // full and 65% alpha for the first two gradient stops.
  val turquoiseBase = Color(0xFF7FE3E3)
  Card(
    modifier = modifier,
    shape = RoundedCornerShape(spacing.superLarge.sdp),
    colors = CardDefaults.cardColors(
      containerColor = turquoiseBase.copy(alpha = 0.25f)
    ),
    border = BorderStroke(sizing.tiny.sdp, turquoiseBase.copy(alpha = 0.45f)),
  ) {
    // The Box has no size modifier, so it wraps its content and the gradient covers only that
    // area. Offset.Infinite as the end point stretches the gradient to the box's bottom-right
    // corner. The gradient fades from the solid color at the top-left to transparent, where the
    // translucent card fill shows through.
    Box(
      modifier = Modifier.background(
        Brush.linearGradient(
          colors = listOf(
            turquoiseBase,
            turquoiseBase.copy(alpha = 0.65f),
            Color.Transparent,
          ),
          start = Offset.Zero,
          end = Offset.Companion.Infinite,
        )
      )
    ) {
      content()
    }
  }
}

@Composable
internal fun LoadingStateContent(
    spacing: Spacing,
    sizing: Sizing
) {
  TransactionBackgroundSurface(spacing = spacing, sizing = sizing) {
    // The column fills the card width, so the spinner and texts are centered across the whole
    // card, and the large vertical padding sets the placeholder's height.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = spacing.extraLarge.sdp, vertical = spacing.giant.sdp),
      verticalArrangement = Arrangement.spacedBy(spacing.small.sdp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      CircularProgressIndicator(
        modifier = Modifier.size(sizing.indicatorSize.sdp),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = sizing.strokeWidth.sdp,
      )
      Text(
        text = stringResource(R.string.loading_transactions),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Companion.Bold,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Companion.Center,
      )
      Text(
        text = stringResource(R.string.please_wait),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Companion.Center,
      )
    }
  }
}

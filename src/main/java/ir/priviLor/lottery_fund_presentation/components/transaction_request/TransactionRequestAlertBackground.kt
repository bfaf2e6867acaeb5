/*
 * Draws a full-screen dimmed backdrop for the transaction request dialog and centers the dialog
 * content on it. A tap on the backdrop calls the model's onDismiss, while the dialog carries its
 * own no-op click handler and a graphics layer that applies overlayAlpha. visibleState and
 * selectedState are only passed on to TransactionRequestDialogContent, and this class neither
 * reads nor writes them.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionRequestAlertModel

class TransactionRequestAlertBackground(
  private val interactionSource: MutableInteractionSource,
  private val model: TransactionRequestAlertModel,
  private val visibleState: MutableState<Bitmap?>,
  private val selectedState: MutableState<String>,
  private val overlayInteractionSource: MutableInteractionSource,
  private val overlayAlpha: Float
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // indication = null means the backdrop shows no ripple when tapped, and the 0.56 alpha black
    // fill dims everything behind the Box.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .clickable(interactionSource = interactionSource, indication = null, onClick = model.onDismiss)
        .background(Color.Black.copy(alpha = 0.56f), RectangleShape),
      contentAlignment = Alignment.Center
    ) {
      // Swallows clicks on the dialog so they don't reach the dismissing background
      val consumeClick: () -> Unit = remember { {} }
      val modifier = Modifier.clickable(
        interactionSource = overlayInteractionSource,
        indication = null,
        onClick = consumeClick
      )
      // Keyed on overlayAlpha, so the lambda is rebuilt only when the alpha changes; for example,
      // 0.5f draws the dialog at half opacity inside the layer.
      val layerBlock: GraphicsLayerScope.() -> Unit = remember(overlayAlpha) { { alpha = overlayAlpha } }
      TransactionRequestDialogContent(
        model,
        visibleState,
        selectedState,
        modifier.graphicsLayer(layerBlock)
      )
    }
  }
}

/*
 * Serves two separate roles chosen by what payload holds. As a five-argument callback, it reads
 * payload as the TransactionsViewModel lazy and sends a repayment request (kind 0) or a
 * receive-share request (any other kind), setting each request before the event that acts on it.
 * As a composable, it reads payload as a Slide and draws the slide's full image under gesture
 * transforms. A caller must use the invoke that matches the payload, because the other one's cast
 * throws ClassCastException.
 */
package ir.priviLor.familybank

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.ViewModelLazy
import coil3.compose.AsyncImage
import ir.privilor.transactions_presentaiton.models.TransactionsEvent
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.universal_domain.model.response.universal.Slide

internal class TransactionsActionLambda(
    private val kind: Int,
    private val payload: Any,
) : Function5<String, String, String, String, Int, Unit> {
    override fun invoke(
        phone: String,
        price: String,
        token: String,
        lotteryId: String,
        count: Int,
    ) {
        // The cast runs before kind is checked, so it fails for any kind when payload is a Slide.
        val viewModel = payload as ViewModelLazy<TransactionsViewModel>
        when (kind) {
            0 -> {
                // The repayment request takes lotteryId before phone and carries count ahead of
                // the token and price.
                viewModel.value.onEvent(
                    TransactionsEvent.OnRepaymentRequestSet(
                        lotteryId,
                        phone,
                        count,
                        token,
                        price,
                    ),
                )
                viewModel.value.onEvent(TransactionsEvent.OnRepayment)
            }

            else -> {
                // The receive-share request puts phone before lotteryId, in the opposite order
                // from the repayment one.
                viewModel.value.onEvent(
                    TransactionsEvent.OnReceiveShareRequestSet(
                        phone,
                        lotteryId,
                        count,
                        token,
                        price,
                    ),
                )
                viewModel.value.onEvent(TransactionsEvent.OnReceiveShare)
            }
        }
    }

    // Shows the slide's image scaled, moved and turned by the given gesture values.
    @Composable
    operator fun invoke(
        scale: Float,
        offset: Offset,
        rotation: Float,
    ) {
        val slide = payload as Slide
        // graphicsLayer applies the transforms at draw time around the layer's centre, so the
        // image still lays out at full size, and Fit keeps the whole image visible within that
        // size. Example: scale 2, offset (100, 0) and rotation 90 draw the image twice as large,
        // shifted 100 px right and turned a quarter clockwise.
        AsyncImage(
            model = slide.fullSource,
            contentDescription = null,
            modifier =
                Modifier
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y,
                        rotationZ = rotation,
                    ).fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

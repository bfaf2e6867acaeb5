/*
 * Composes the empty state of a fund's message list: an EmptyScreen made horizontally draggable
 * with the shared DraggableState, titled with one of two string resources. Starting a drag does
 * nothing, and ending a drag calls onRetry. The title is chosen from canSendMessage, the fund's
 * memberCanSendMessage flag and isManagerView, and each title composes under its own group key.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import ir.privilor.core_ui.components.EmptyScreen
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import kotlinx.coroutines.CoroutineScope

class FundEmptyStateContent(
    val dragState: DraggableState,
    val onRetry: () -> Unit,
    val canSendMessage: Boolean,
    val fundDetailsResponse: GetLotteryFundDetailsResponse,
    val isManagerView: Boolean
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // The body runs unless the caller's changed mask has its low two bits equal to 2, meaning
        // nothing changed, and the composer also allows skipping. In that case skipToGroupEnd
        // keeps the previous output.
        if ((i and 3) != 2 || !composer.skipping) {
            val orientation = Orientation.Horizontal
            // The no-op start callback is remembered once so the draggable modifier gets the same
            // instance on every pass. The two remembered slots are read in a fixed order, and that
            // order must not change between passes.
            var startValue = composer.rememberedValue()
            if (startValue == Composer.Empty) {
                val created: suspend CoroutineScope.(Offset) -> Unit = {}
                startValue = created
                composer.updateRememberedValue(startValue)
            }
            val start = startValue as suspend CoroutineScope.(Offset) -> Unit
            val onRetry = onRetry
            val retryChanged = composer.changed(onRetry)
            var endValue = composer.rememberedValue()
            // The end callback is rebuilt when onRetry changes, so a finished drag always calls
            // the onRetry from the latest composition.
            if (retryChanged || endValue == Composer.Empty) {
                val created: suspend CoroutineScope.(Float) -> Unit = { onRetry() }
                endValue = created
                composer.updateRememberedValue(endValue)
            }
            val end = endValue as suspend CoroutineScope.(Float) -> Unit
            val modifier = Modifier.draggable(
                dragState,
                orientation,
                onDragStarted = start,
                onDragStopped = end
            )
            val groupKey: Int
            val message: Int
            // The first resource is used when canSendMessage is false and either members may send
            // ("1") or the viewer is a manager; otherwise the second is used. For example,
            // canSendMessage false with the flag "0" and no manager view gives the second.
            // Separate group keys give each title its own group when the choice flips.
            if (!canSendMessage && (fundDetailsResponse.lottery.memberCanSendMessage == "1" || isManagerView)) {
                groupKey = -887789973
                message = 2131756408
            } else {
                groupKey = -887786375
                message = 2131756409
            }
            // The icon keeps its default; the text is read inside the message's own group.
            val emptyScreen: @Composable () -> Unit = { EmptyScreen(modifier, title = stringResource(message)) }
            composer.startReplaceGroup(groupKey)
            (emptyScreen as (Composer, Int) -> Unit).invoke(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

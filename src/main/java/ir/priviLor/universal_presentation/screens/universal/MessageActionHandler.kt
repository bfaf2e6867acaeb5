/*
 * Handles a tap on a message card. It reports the whole message text as an ad-trace event, then
 * acts on the action named in the text: a route, a scroll to a recorded item offset, an external
 * view intent for a URL, or the in-app web page screen. Null text does nothing at all.
 */
package ir.privilor.universal_presentation.screens.universal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntOffset
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.util.UiEvent
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageActionHandler(
    val messageText: String?,
    val viewModel: UniversalViewModel,
    val onRoute: (UiEvent.Navigate) -> Unit,
    val scrollTarget: String?,
    val context: Context,
    val scope: CoroutineScope,
    val offsets: SnapshotStateList<IntOffset>,
    val scrollState: ScrollState
) : () -> Unit {

    override fun invoke() {
        if (messageText != null) {
            val event = UniversalEvent.SendAdTraceEvent(
                "37txzy",
                listOf(AdTraceParameter("Message", messageText))
            )
            viewModel.onEvent(event)
            // The message is ';'-separated: the fourth part is the action, the fifth its argument.
            val parts = messageText.split(';')
            // For example, "a;b;c;route;home" splits into five parts and navigates to "home". Text
            // with four or fewer parts is only traced, and any parts after the fifth are ignored.
            if (parts.size > 4) {
                // An action name that matches none of the cases has no effect.
                when (parts[3]) {
                    "route" -> onRoute(UiEvent.Navigate(parts[4]))
                    "scroll" -> if (scrollTarget != null) {
                        // scrollTarget only has to be non-null; the index scrolled to comes from
                        // the message text.
                        scope.launch {
                            // A non-numeric argument, or an index past the recorded offsets, gives
                            // null, and then no scroll happens.
                            val target = parts[4].toIntOrNull()?.let { offsets.getOrNull(it) }
                            if (target != null) {
                                scrollState.animateScrollTo(target.y)
                            }
                        }
                    }
                    "url" -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(parts[4]))
                        try {
                            // If no activity can handle the URI, the exception is swallowed and
                            // the tap does nothing visible.
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    "web" -> viewModel.onEvent(UniversalEvent.NavigateToWebPageScreen(parts[4]))
                }
            }
        }
    }
}

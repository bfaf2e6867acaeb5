/*
 * Turns composable lambdas into invokable objects. One factory calls the content unchanged; the
 * other centers it in an 18sdp box, which is itself centered in all available space.
 */
package app.ui.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Sizing

fun interface BoxedLambda {

    @Composable
    operator fun invoke()

    companion object {

        // Adds no layout of its own, so the content measures and draws exactly as given.
        fun wrap(content: @Composable () -> Unit): BoxedLambda = BoxedLambda {
            content()
        }

        // The icon box always uses a fixed 18sdp size; sizing is accepted but not read.
        fun wrapIcon(sizing: Sizing, content: @Composable () -> Unit): BoxedLambda =
            BoxedLambda {
                // Fills whatever space the caller gives and centers the inner box, keeping the
                // icon mid-slot in wider areas.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(
                        modifier = Modifier.size(18.sdp),
                        contentAlignment = Alignment.Center,
                    ) {
                        content()
                    }
                }
            }
    }
}

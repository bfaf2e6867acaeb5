package ir.priviLor.familybank

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.ExternalResource
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Test helper. Compose's AndroidUiDispatcher.Main lives on for the whole Robolectric sandbox, while
 * Robolectric empties the main looper between tests. When a test ends with a dispatch posted but not
 * yet run (a ViewModel's last state write, an animation frame), the dispatcher keeps its "scheduled"
 * flags set for a message that no longer exists and never runs anything again, and every later
 * Compose test times out waiting for idle. Before each test this clears the stale flags and posts
 * the dispatcher again, so the tasks it still holds run on this test's looper.
 */
class ComposeDispatcherReset : ExternalResource() {
    override fun before() {
        val dispatcher = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext) {}
    }
}

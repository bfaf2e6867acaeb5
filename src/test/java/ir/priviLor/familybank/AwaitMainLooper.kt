package ir.priviLor.familybank

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Test helper: runs the main looper until [what] holds; after 10 s it fails, naming [state]. */
fun awaitMainLooper(state: () -> Any? = { null }, what: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!what()) {
        check(System.currentTimeMillis() < end) { "timed out; state ${state()}" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

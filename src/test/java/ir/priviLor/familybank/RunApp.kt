package ir.priviLor.familybank

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * Runs the program (not part of the test suite): starts the stub server, launches MainActivity under
 * Robolectric, waits until the splash has led on (or run.app.ms passes), prints the screen's Compose
 * semantics tree and writes target/screen.png. -Drun.app.user=true first signs a user up and stores it.
 *     mvn -q test -Dtest=RunApp [-Drun.app.user=true]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @Test fun run() {
        val server = StubServer().start()
        System.setProperty("app.base_url", server.baseUrl)
        if (System.getProperty("run.app.user") == "true") StubSignIn.signUpAndStore(server)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        runCatching {
            rule.waitUntil(System.getProperty("run.app.ms", "10000").toLong()) {
                rule.onAllNodesWithText("Example Studio").fetchSemanticsNodes().isEmpty()
            }
        }
        rule.waitForIdle()
        println(rule.onAllNodes(isRoot())[0].printToString())
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: target/screen.png")
        server.stop()
    }
}

package ir.priviLor.familybank

import org.junit.rules.ExternalResource
import stubs.server.StubServer

/** Test helper: runs the stub server (stubs/server) around a test or a test class, the app's base URL pointed at it;
 *  [clock] is the server's time. */
class StubServerRule(private val clock: () -> Long = System::currentTimeMillis) : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(clock = clock).start()
        System.setProperty("app.base_url", server.baseUrl)
    }

    override fun after() = server.stop()
}

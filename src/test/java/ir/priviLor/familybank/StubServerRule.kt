package ir.priviLor.familybank

import org.junit.rules.ExternalResource
import stubs.server.StubServer

/** Test helper: runs the stub server (stubs/server) around a test or a test class, the app's base URL pointed at it. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer().start()
        System.setProperty("app.base_url", server.baseUrl)
    }

    override fun after() = server.stop()
}

/*
 * Renders UniversalScreen over a UniversalViewModel that is built from the real universal module
 * providers and points at a stub server. The server is started once for the class, and one user is
 * signed up on it then. One test checks that the home tab shows the categories, content and slides
 * the stub holds. The other sends GetContents events page by page and checks how the view model's
 * list grows and then stops. await waits on the view model's state and then drains the main
 * looper, so state writes are applied before assertions.
 */
package ir.privilor.universal_presentation

import ir.priviLor.familybank.awaitMainLooper
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import ir.priviLor.familybank.FamilyBankApp
import ir.priviLor.familybank.StubSignIn
import ir.privilor.core.di.NetworkModule
import ir.privilor.universal_data.di.UniversalModule
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import ir.privilor.universal_presentation.screens.universal.UniversalScreen
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.universal

/** The home tab: UniversalScreen over UniversalViewModel, its real use cases and data source, and the stub server. */
@RunWith(RobolectricTestRunner::class)
class UniversalScreenTest {
    /**
     * Created when the companion object is first used. Both tests share this server and this
     * signed-up user, and the server is stopped after the last test.
     */
    companion object {
        val server = StubServer().start()
        val user = StubSignIn.signUp(server)
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    /**
     * Order 0 puts the dispatcher reset outside the Compose rule.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    /**
     * createComposeRule hosts the content in its own activity, so setContent can render the screen
     * without launching MainActivity.
     */
    @get:Rule(order = 1) val rule = createComposeRule()
    private val vm = UniversalViewModel(UniversalModule().run {
        // Set before the Retrofit instance is built, as in the notifications test, so the data
        // source reaches this stub.
        System.setProperty("app.base_url", server.baseUrl)
        provideUniversalUseCases(provideRemoteUniversalDataSource(provideUniversalApi(
            NetworkModule.provideRetrofitInstance(NetworkModule.provideHttpClient()))))
    }, ApplicationProvider.getApplicationContext<FamilyBankApp>().coreUseCases, EventBus())

    private fun await(what: () -> Boolean) {
        awaitMainLooper({ vm.getState() }, what)
        // runs what the last state write posted to the main looper (Compose's apply notification), which a
        // test's end would otherwise drop
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun homeTabShowsTheSectionsTheServerMade() {
        rule.setContent {
            UniversalScreen(rememberNavController(), null, false, user.firstName, user.lastName, user.phone, null, false,
                false, false, null, null, null, vm, {}, {}, {}, {}, user.token, user.id)
        }
        val home = server.universal
        // The "Funds" text appearing is taken as the sign that the home data has loaded and been
        // shown.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Funds").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(home.categories.first { it.type == "provider" }.nameFa).assertExists() // the provider card shows nameFa
        // Takes the first content of the first row's category. [0] allows the same title to appear
        // in more than one place on the screen.
        rule.onAllNodesWithText(home.contentsOf(home.rows.first().categoryId).first().titleEn)[0].assertExists()
        rule.onNodeWithText(home.slides.first().nameEn).assertExists()
    }

    /**
     * The test expects a first page of 5 items and a second page that brings the list up to all of
     * the category's contents, in the stub's order. A third request returns an empty page, which
     * resets contentsLastPage to 0 and leaves the list as it was.
     */
    @Test fun contentsPagesAppendUntilAnEmptyPageEndsTheList() {
        val category = server.universal.categories.first()
        val all = server.universal.contentsOf(category.id).map { it.id.toString() }
        fun page(n: Int, until: () -> Boolean) {
            // Requests page [n] of the category for the shared user, passing "-1" as the fourth
            // argument.
            vm.onEvent(UniversalEvent.GetContents(user.token, category.id.toString(), n, "-1", user.id))
            await(until)
        }
        page(1) { vm.getState().getContentsResponse?.contents?.size == 5 }
        page(2) { vm.getState().getContentsResponse?.contents?.size == all.size }
        assertEquals(all, vm.getState().getContentsResponse?.contents?.map { it.id })
        assertEquals(2, vm.getState().contentsLastPage)
        page(3) { vm.getState().contentsLastPage == 0 }
        assertEquals(all.size, vm.getState().getContentsResponse?.contents?.size)
    }
}
